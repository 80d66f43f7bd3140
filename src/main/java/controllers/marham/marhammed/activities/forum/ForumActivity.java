/*
 * Shows forum posts in a tabbed pager whose pages come from the presenter, and lets the user
 * search them from a text field whose results list takes the pager's place. Every listener goes
 * through one ForumPresenter. A search resets it, passes the trimmed query and loads page 1, and
 * the presenter then reports back through the ForumPostListView callbacks, which build and update
 * the results list. Clearing the field or pressing back returns to the pager. In onCreate the
 * presenter and extras come first, then the view holder, the pager adapter, the tab titles and the
 * listeners, since each step uses the one before.
 */
package controllers.marham.marhammed.activities.forum;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.DashboardRevampActivity;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.adapters.ForumPostAdapter;
import controllers.marham.marhammed.apiClient.dataModels.ForumPost;
import controllers.marham.marhammed.contracts.ForumPostListView;
import controllers.marham.marhammed.fragments.ForumPostFragment;
import controllers.marham.marhammed.callbacks2.PaginationScrollListener;
import controllers.marham.marhammed.callbacks2.ToggleListener;
import controllers.marham.marhammed.presenters.ForumPresenter;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.viewholders2.HealthForumViews;
import controllers.marham.marhammed.viewpager.FragmentsPagerAdapter;

import java.util.List;

public class ForumActivity extends BaseActivity implements ForumPostListView, TabLayout.OnTabSelectedListener {

    /**
     * Selecting a row opens the presenter's post at that adapter position, so adapter positions
     * must match the presenter's list. Deselecting does nothing.
     */
    private ToggleListener itemClickListener = new ToggleListener() {
        @Override
        public void onItemSelected(int position) {
            openPostDetail(forumPresenter.getPost(position));
        }

        @Override
        public void onItemDeselected(int position) {

        }
    };
    private ForumPresenter forumPresenter;
    private HealthForumViews binding;

    /**
     * Request code 1 is the one onActivityResult checks before refreshing posts.
     */
    private void launchAskQuestion() {
        Intent intent = new Intent(this, AskQuestionActivity.class);
        startActivityForResult(intent, 1);
    }

    private void openPostDetail(ForumPost forumPost) {
        Intent intent = new Intent(this, DetailPostActivity.class);
        intent.putExtra(ForumPost.BUNDLE_KEY, forumPost);
        startActivity(intent);

    }

    // Visibilities in order: view pager, tabs, searched posts, no-record layout, try-again layout.
    private void setViewVisibilities(int pagerVisibility, int tabsVisibility, int resultsVisibility, int noRecordVisibility, int retryVisibility) {
        binding.getViewPager().setVisibility(pagerVisibility);
        binding.getTabs().setVisibility(tabsVisibility);
        binding.getSearchedPostsList().setVisibility(resultsVisibility);
        binding.getNoRecordLayout().setVisibility(noRecordVisibility);
        binding.getTryAgainLayout().setVisibility(retryVisibility);
    }

    private void hideKeyboard(TextView v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);

    }

    /**
     * Analytics are sent only on ACTION_DOWN, so one tap logs one event and not one per move.
     * Returning false leaves the event unconsumed, so the EditText still takes focus and places
     * the cursor itself.
     */
    private boolean onSearchFieldTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            AppUtils.getInstance().sendEvent(ForumActivity.this, "forum_list_tap_search_question", null, 1);
        }
        v.setFocusableInTouchMode(true);

        return false;
    }

    private void setSearchEditorActionListener() {
        binding.getSearchEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    AppUtils.getInstance().setSoftInputAdjustPan(ForumActivity.this);
                    // The empty check is on the trimmed text, so whitespace-only input counts as
                    // empty.
                    if (binding.getSearchEditText().getText().toString().trim().length() == 0) {
                        Toast.makeText(ForumActivity.this, "Search bar is empty", Toast.LENGTH_SHORT).show();
                    } else {
                        // Shows only the results list and clears any earlier no-record or retry
                        // state before the new load starts.
                        setViewVisibilities(View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE);
                        // The presenter is reset before the query is set and page 1 is requested,
                        // so a new search does not carry over state from the last one.
                        forumPresenter.refresh();
                        forumPresenter.setPostId(binding.getSearchEditText().getText().toString().trim());
                        forumPresenter.loadPosts(1);
                        hideKeyboard(textView);
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Titles are set after setupWithViewPager because that call rebuilds the tabs from the
     * adapter. With one tab it is titled "All Posts", with two they are "All Posts" and "My
     * Posts", and any other count keeps the adapter's titles. A null tab from getTabAt is caught
     * rather than allowed to crash setup.
     */
    private void setupTabs() {
        binding.getTabs().setupWithViewPager(binding.getViewPager());
        try {
            int tabCount = binding.getTabs().getTabCount();
            if (tabCount == 1) {
                binding.getTabs().getTabAt(0).setText("All Posts");
            } else if (tabCount == 2) {
                binding.getTabs().getTabAt(0).setText("All Posts");
                binding.getTabs().getTabAt(1).setText("My Posts");
            }
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }
    }

    private void setupPagerAdapter() {
        // The fragment list is also read by index in onActivityResult, which casts index 1 to
        // ForumPostFragment.
        binding.getViewPager().setAdapter(new FragmentsPagerAdapter(getSupportFragmentManager(), forumPresenter.createFragments()));
    }

    /**
     * Only swaps the results list for the pager and tabs. The watcher that calls it hides the
     * no-record and retry layouts itself.
     */
    private void showPostList() {
        binding.getSearchedPostsList().setVisibility(View.GONE);
        binding.getViewPager().setVisibility(View.VISIBLE);
        binding.getTabs().setVisibility(View.VISIBLE);
    }

    private void setListeners() {
        binding.getBackButton().setOnClickListener(this);
        setSearchEditorActionListener();
        binding.getTabs().addOnTabSelectedListener(this);
        binding.getSearchEditText().setOnTouchListener((view, motionEvent) -> onSearchFieldTouch(view, motionEvent));
        binding.getPostButton().setOnClickListener(this);
        binding.getSearchEditText().addTextChangedListener(searchTextWatcher);
        binding.getCentralRetryButton().setOnClickListener(this);

    }

    /**
     * Emptying the field, which includes setText(null) from the back handling, brings the pager
     * back. Any edit at all also hides the retry and no-record layouts, since they belong to the
     * previous query.
     */
    private TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (editable.toString().length() == 0) {

                showPostList();
            }
            if (binding.getTryAgainLayout().getVisibility() == View.VISIBLE) {
                binding.getTryAgainLayout().setVisibility(View.GONE);
            }
            if (binding.getNoRecordLayout().getVisibility() == View.VISIBLE) {
                binding.getNoRecordLayout().setVisibility(View.GONE);
            }
        }
    };

    /**
     * The ForumPostListView callbacks below are mapped onto this screen's search views. They call
     * getAdapter() on the results list, so showSearchedPosts must have set an adapter first.
     */
    @Override
    public void notifyPostInserted(List<ForumPost> forumPosts) {
        // The insert is reported at the list's size. With 10 posts it is position 10, one past the
        // last index of the list passed in.
        binding.getSearchedPostsList().getAdapter().notifyItemInserted(forumPosts.size());
    }

    @Override
    public void showSearchedPosts(List<ForumPost> forumPosts) {
        // Each call installs a new layout manager and adapter. The scroll listener must be given
        // this same layout manager to track position, and clearing first keeps only one pagination
        // listener.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.getSearchedPostsList().setLayoutManager(linearLayoutManager);
        // Each call installs a new adapter and layout manager, and replaces any earlier scroll
        // listener with one that loads the page it is given.
        binding.getSearchedPostsList().setAdapter(new ForumPostAdapter(this, forumPosts, itemClickListener));
        binding.getSearchedPostsList().clearOnScrollListeners();
        binding.getSearchedPostsList().addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            public void loadMore(int page) {
                forumPresenter.loadPosts(page);
            }
        });
    }

    @Override
    public void notifyPostRemoved(List<ForumPost> forumPosts) {
        // The removal is reported at forumPosts.size(). With 10 posts it is position 10.
        binding.getSearchedPostsList().getAdapter().notifyItemRemoved(forumPosts.size());

    }

    /**
     * The post-list states show on this screen's search views.
     */
    @Override
    public void showNoPosts() {
        binding.getNoRecordLayout().setVisibility(View.VISIBLE);
    }

    @Override
    public void showPostsLoading() {
        binding.getProgressLayout().setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePostsLoading() {
        binding.getProgressLayout().setVisibility(View.GONE);
    }

    @Override
    public void showTryAgainLayout() {
        binding.getTryAgainLayout().setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The refresh runs only for request 1 with RESULT_OK, and only when there is a second
        // fragment. That fragment is the "My Posts" tab when there are two tabs.
        if (requestCode == 1 && resultCode == RESULT_OK && forumPresenter.getFragments().size() > 1) {
            ForumPostFragment forumPostFragment = (ForumPostFragment) forumPresenter.getFragments().get(1);
            forumPostFragment.refreshPosts();
        }
    }

    @Override
    public void onBackPressed() {
        // The results branch shows the pager but not the tabs. Clearing a non-empty field fires
        // afterTextChanged, and showPostList then shows the tabs. If the field is already empty,
        // the tabs stay hidden.
        if (binding.getSearchedPostsList().getVisibility() == View.VISIBLE) {
            binding.getSearchedPostsList().setVisibility(View.GONE);
            binding.getViewPager().setVisibility(View.VISIBLE);
            if (binding.getSearchEditText().getText().toString().length() != 0) {
                binding.getSearchEditText().setText(null);
            }
        } else if (forumPresenter.getOpenedViaNotificationId().equals("1")) {
            AppUtils.getInstance().startActivityWithFlag(this, DashboardRevampActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            finish();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // The back button repeats the results-list handling of onBackPressed and otherwise
        // delegates to it.
        switch (v.getId()) {
            case R.id.back_button:
                if (binding.getSearchedPostsList().getVisibility() == View.VISIBLE) {
                    binding.getSearchedPostsList().setVisibility(View.GONE);
                    binding.getViewPager().setVisibility(View.VISIBLE);

                    if (binding.getSearchEditText().getText().toString().length() != 0) {
                        binding.getSearchEditText().setText(null);
                    }
                } else {
                    onBackPressed();
                }
                break;
            case R.id.post_button:
                AppUtils.getInstance().sendEvent(ForumActivity.this, "forum_list_tap_post", null, 2);
                launchAskQuestion();
                break;
            case R.id.central_retry_button:
                // The retry layout is hidden and posts reloaded only when a network is available.
                // The presenter's load mode is passed as the page argument.
                if (AppUtils.getInstance().isNetworkAvailable(this)) {
                    binding.getTryAgainLayout().setVisibility(View.GONE);
                    forumPresenter.loadPosts(forumPresenter.getLoadMode());
                } else {
                    Toast.makeText(this, getResources().getString(R.string.check_connection), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_forum);

        forumPresenter = new ForumPresenter(this, this);
        forumPresenter.loadExtras();
        binding = new HealthForumViews(this);
        setupPagerAdapter();
        setupTabs();
        setListeners();
    }

    @Override
    public void onTabSelected(TabLayout.Tab position) {
        // Position 0 and position 1 each log their own analytics event. Other positions log
        // nothing.
        if (position.getPosition() == 0) {
            AppUtils.getInstance().sendEvent(this, "forum_list_tap_all_questions", null, 1);
        } else if (position.getPosition() == 1) {
            AppUtils.getInstance().sendEvent(this, "forum_list_tap_your_questions", null, 1);
        }
    }

    @Override
    public void updateRecyclerView(List<ForumPost> forumPosts) {
        // The insert range starts at the adapter's current count and spans the new posts. With 20
        // items and 10 new posts it reports positions 20 to 29.
        binding.getSearchedPostsList().getAdapter().notifyItemRangeInserted(binding.getSearchedPostsList().getAdapter().getItemCount(), forumPosts.size());
    }

    /**
     * This is a no-op, as is onTabUnselected, because only selection is logged.
     */
    @Override
    public void onTabReselected(TabLayout.Tab position) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab position) {

    }
}
