/*
 * Shows a paged, pull-to-refresh list of forum posts served by ForumPostsPresenter through
 * ForumListView callbacks. onCreateView requests page 1. The first result arrives in showPosts,
 * which builds the adapter and a PaginationScrollListener that requests later pages. Those later
 * pages come back through updateRecyclerView and the load-more placeholder calls. The root view is
 * also handed to BaseFragment, so the inherited progress and retry helpers can find their widgets.
 */
package controllers.marham.marhammed.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.forum.DetailPostActivity;
import controllers.marham.marhammed.adapters.ForumPostAdapter;
import controllers.marham.marhammed.apiClient.dataModels.ForumPost;
import controllers.marham.marhammed.callbacks2.PaginationScrollListener;
import controllers.marham.marhammed.callbacks2.ToggleListener;
import controllers.marham.marhammed.contracts.ForumListView;
import controllers.marham.marhammed.presenters.ForumPostsPresenter;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.utils.SharedPreferenceHelper;
import controllers.marham.marhammed.viewholders2.PostsViewHolder;

import java.util.List;

/**
 * Forum post list. The ARG_LIST_TYPE argument picks which posts are loaded, so create the fragment
 * through newInstance.
 */
public class ForumPostFragment extends BaseFragment implements ForumListView {

    private PostsViewHolder binding;
    private View rootView;
    private ForumPostsPresenter presenter;

    /**
     * Selecting and deselecting a post both open its detail screen, so the toggle state itself is
     * never used.
     */
    private ToggleListener adapterListener = new ToggleListener() {
        @Override
        public void onItemSelected(int position) {
            // getPost takes the adapter position, which must match the presenter's post order.
            openPostDetail(presenter.getPost(position));
        }

        @Override
        public void onItemDeselected(int position) {
            openPostDetail(presenter.getPost(position));
        }
    };

    private void openPostDetail(ForumPost post) {
        Intent intent = new Intent(getActivity(), DetailPostActivity.class);
        // The whole post travels in the intent under ForumPost.BUNDLE_KEY, for DetailPostActivity
        // to read.
        intent.putExtra(ForumPost.BUNDLE_KEY, post);
        startActivity(intent);
    }

    private void initPresenterAndBinding() {
        presenter = new ForumPostsPresenter(this, this);
        // rootView must already be inflated, since the view holder looks its widgets up in it.
        binding = new PostsViewHolder(rootView);
    }

    private static final String ARG_LIST_TYPE = "param1";

    public ForumPostFragment() {
    }

    public static ForumPostFragment newInstance(String listType) {
        ForumPostFragment fragment = new ForumPostFragment();
        Bundle args = new Bundle();
        args.putString(ARG_LIST_TYPE, listType);
        fragment.setArguments(args);
        return fragment;
    }

    private void loadPosts(int page) {
        // If no arguments were set, getArguments() is null and this throws. A null list type
        // returns with no request, and an unrecognised value also loads nothing.
        String listType = getArguments().getString(ARG_LIST_TYPE);
        if (listType == null)
            return;

        switch (listType) {
            case "1":
                // Type "1" sends empty strings for the first three filter arguments.
                presenter.loadPosts("", "", "", page);
                break;
            case "2":
                // Type "2" fills the first argument with the logged-in user ID from FileHelper.
                String userId = FileHelper.getInstance().getCurrentLoggedInUserId(getContext());
                presenter.loadPosts(userId, "", "", page);
                break;
            case "3":
                // Type "3" reads "userID" and "dID" from shared preferences, each with the key as
                // its default, and passes them as the first two arguments.
                String userIdForFollowingRequest = SharedPreferenceHelper.getInstance().getSharedPreferenceString(getContext(), "userID", "userID");
                String currentDoctorId = SharedPreferenceHelper.getInstance().getSharedPreferenceString(getContext(), "dID", "dID");
                presenter.loadPosts(userIdForFollowingRequest, currentDoctorId, "", page);
        }
    }

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            refreshPosts();
        }
    };

    private void setListeners() {
        binding.getSwipeRefreshLayout().setOnRefreshListener(refreshListener);
        binding.getRetryButton().setOnClickListener(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_forum_post, container, false);
        super.setFragmentView(rootView);
        initPresenterAndBinding();
        // Needs the presenter from initPresenterAndBinding. The swipe and retry listeners are
        // attached only after the first request is made.
        loadPosts(1);
        setListeners();
        return rootView;
    }

    @Override
    public void showLoadMorePlaceholder(List<ForumPost> posts) {
        // Announces one item inserted at index posts.size(); for a 20-post list, that is position
        // 20.
        binding.getPostsRecyclerView().getAdapter().notifyItemInserted(posts.size());
    }

    @Override
    public void showPosts(List<ForumPost> posts) {

        LinearLayoutManager layoutManager = new LinearLayoutManager(rootView.getContext(),
                LinearLayoutManager.VERTICAL, false);

        binding.getPostsRecyclerView().setLayoutManager(layoutManager);

        ForumPostAdapter adapter = new ForumPostAdapter(rootView.getContext(), posts, adapterListener);
        binding.getPostsRecyclerView().setAdapter(adapter);
        // Removes earlier scroll listeners, so each new showPosts call, for example after a
        // refresh, leaves exactly one pagination listener, and each page is requested only once.
        binding.getPostsRecyclerView().clearOnScrollListeners();
        binding.getPostsRecyclerView().addOnScrollListener(new PaginationScrollListener(layoutManager) {
            @Override
            public void loadMore(int nextPage) {
                loadPosts(nextPage);
            }
        });

    }

    @Override
    public void hideLoadMorePlaceholder(List<ForumPost> posts) {
        // Mirrors showLoadMorePlaceholder by removing the item at index posts.size().
        binding.getPostsRecyclerView().getAdapter().notifyItemRemoved(posts.size());
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    public void refreshPosts() {
        // The spinner is turned on first, then the presenter state is reset, and only then is page
        // 1 requested.
        setRefreshing(true);
        presenter.refresh();
        loadPosts(1);
    }

    @Override
    public void showPostsLoading() {
        // INVISIBLE rather than GONE, so the layout keeps its space while loading.
        binding.getParentLayout().setVisibility(View.INVISIBLE);
    }

    @Override
    public void hidePostsLoading() {
        binding.getParentLayout().setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoPosts() {
        binding.getNoPostsText().setVisibility(View.VISIBLE);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        binding.getSwipeRefreshLayout().setRefreshing(refreshing);
    }

    @Override
    public void updateRecyclerView(List<ForumPost> forumPosts) {
        // The new range starts at the adapter's current item count: with 20 items and 10 new
        // posts, positions 20 to 29 are announced.
        binding.getPostsRecyclerView().getAdapter().notifyItemRangeInserted(binding.getPostsRecyclerView().getAdapter().getItemCount(), forumPosts.size());
    }

    @Override
    public void hideNoPosts() {
        // Also makes the list visible, which undoes any earlier hiding of the recycler view.
        binding.getPostsRecyclerView().setVisibility(View.VISIBLE);
        binding.getNoPostsText().setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.central_retry_button:
                // Unlike refreshPosts, the retry reloads page 1 without calling
                // presenter.refresh() and without showing the swipe spinner.
                loadPosts(1);
        }
    }
}
