/*
 * Finds the posts screen's parent layout, swipe-to-refresh container, posts list and empty-state
 * text inside a given view, and returns each through a getter. It takes a plain View rather than
 * an activity, so it can be built on any inflated layout root that holds these ids.
 */
package controllers.marham.marhammed.viewholders2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;

public class PostsViewHolder extends BaseViews {

    private RelativeLayout parentLayout;
    private RecyclerView postsRecyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private BodyText noPostsText;

    /**
     * The view given to BaseViews is also the root searched for all four ids; an id missing under
     * it leaves that field null.
     */
    public PostsViewHolder(View view) {
        super(view);
        parentLayout = view.findViewById(R.id.parent_layout);
        swipeRefreshLayout = view.findViewById(R.id.activity_main_swipe_refresh_layout);
        noPostsText = view.findViewById(R.id.posts_fragment_no_posts_found_textview);
        postsRecyclerView = view.findViewById(R.id.posts_fragment_recyclerview);
    }

    public RelativeLayout getParentLayout() {
        return parentLayout;
    }

    public RecyclerView getPostsRecyclerView() {
        return postsRecyclerView;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    public BodyText getNoPostsText() {
        return noPostsText;
    }
}
