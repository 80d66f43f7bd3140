/*
 * Searches forum questions. Typing shows or hides a clear button, and the keyboard's search action
 * resets the ChildPostsPresenter, passes the trimmed query and loads page 1. The presenter answers
 * through the ForumPostsView callbacks: showRecentPosts installs the list and its pagination,
 * later pages arrive through the insert and range notifications, and the empty-state text is shown
 * or hidden. onCreate creates the presenter and view holder before setting listeners, since the
 * listeners use both.
 */
package controllers.marham.marhammed.activities.forum;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.adapters.ForumPostAdapter;
import controllers.marham.marhammed.apiClient.dataModels.ForumPost;
import controllers.marham.marhammed.contracts.ForumPostsView;
import controllers.marham.marhammed.callbacks2.PaginationScrollListener;
import controllers.marham.marhammed.callbacks2.ToggleListener;
import controllers.marham.marhammed.presenters.ChildPostsPresenter;
import controllers.marham.marhammed.viewholders2.SearchViewHolder;

import java.util.List;

public class SearchQuestionActivity extends BaseActivity implements ForumPostsView {
    /**
     * Both select and deselect open the detail screen, so a tap opens the post whichever way the
     * toggle goes.
     */
    private ToggleListener itemClickListener = new ToggleListener() {
        @Override
        public void onItemSelected(int position) {
            openPostDetail(searchPresenter.getPost(position));
        }

        @Override
        public void onItemDeselected(int position) {
            openPostDetail(searchPresenter.getPost(position));
        }
    };

    private ChildPostsPresenter searchPresenter;
    private SearchViewHolder binding;


    private void openPostDetail(ForumPost forumPost) {
        Intent intent = new Intent(this, DetailPostActivity.class);
        intent.putExtra(ForumPost.BUNDLE_KEY, forumPost);
        startActivity(intent);

    }


    private void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);

    }

    /**
     * The presenter is reset, then given the trimmed query, then asked for page 1. This order
     * keeps a new search from appending to the previous results.
     */
    private void performSearch(View v) {
        searchPresenter.refresh();
        searchPresenter.setPostId(binding.getSearchEditText().getText().toString().trim());
        searchPresenter.loadPosts(1);
        hideKeyboard(v);

    }

    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                performSearch(v);
            }
            // The method returns false even after a search, so the editor's default handling of
            // the action still runs.
            return false;
        }
    };

    private void setListeners() {
        binding.getBackButton().setOnClickListener(this);
        binding.getCancelButton().setOnClickListener(this);
        binding.getSearchEditText().setOnEditorActionListener(editorActionListener);
        binding.getSearchEditText().addTextChangedListener(searchTextWatcher);
    }

    @Override
    public void showLoadingRow(List<ForumPost> forumPosts) {
        // The loading row is reported at the list's size. With 10 posts it is position 10.
        binding.getSearchRecyclerView().getAdapter().notifyItemInserted(forumPosts.size());
    }

    @Override
    public void showRecentPosts(List<ForumPost> forumPosts) {
        // A new layout manager and adapter are installed per result set. Old scroll listeners are
        // cleared so only one requests more pages, and it shares this layout manager to track
        // position.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.getSearchRecyclerView().setLayoutManager(linearLayoutManager);
        binding.getSearchRecyclerView().setAdapter(new ForumPostAdapter(this, forumPosts, itemClickListener));
        binding.getSearchRecyclerView().clearOnScrollListeners();
        binding.getSearchRecyclerView().addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            public void loadMore(int page) {
                searchPresenter.loadPosts(page);
            }
        });
    }

    public void hideClearButton() {
        binding.getCancelButton().setVisibility(View.GONE);
    }

    public void showClearButton() {
        binding.getCancelButton().setVisibility(View.VISIBLE);
    }

    private TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The clear button is visible exactly while the field holds text. Clearing it from
            // onClick also hides the button through this path.
            if ((s.length() == 0)) {
                hideClearButton();
            } else {
                showClearButton();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    @Override
    public void hideLoadingRow(List<ForumPost> forumPosts) {
        // The removal is reported at forumPosts.size(), the same position showLoadingRow reported.
        binding.getSearchRecyclerView().getAdapter().notifyItemRemoved(forumPosts.size());
    }

    @Override
    public void hideNoPostsText() {
        binding.getNoPostsText().setVisibility(View.GONE);
    }


    @Override
    public void onClick(View v) {
        // Two independent checks compare view ids, so each button is matched on its own.
        if (v.getId() == binding.getBackButton().getId()) {
            finish();
        }
        if (v.getId() == binding.getCancelButton().getId()) {
            binding.getSearchEditText().setText("");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_question);
        searchPresenter = new ChildPostsPresenter(this, this);
        binding = new SearchViewHolder(this);
        binding.getHeadingText().setText(getResources().getString(R.string.search_questions));
        hideProgressBar();
        setListeners();
    }

    @Override
    public void showSessionExpiryMessage() {
        // The base handling runs first, then a short toast is shown.
        super.showSessionExpiryMessage();
        Toast.makeText(this, "Session Expired", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void updateRecyclerView(List<ForumPost> forumPosts) {
        // The insert range starts at the adapter's current item count and covers forumPosts.size()
        // items. With 20 items and 10 posts it reports positions 20 to 29.
        binding.getSearchRecyclerView().getAdapter().notifyItemRangeInserted(binding.getSearchRecyclerView().getAdapter().getItemCount(), forumPosts.size());
    }

    @Override
    public void showPostsEmpty() {
        binding.getNoPostsText().setVisibility(View.VISIBLE);
    }
}
