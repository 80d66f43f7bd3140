/*
 * Forum list contract: show posts or a no-posts state, control pull-to-refresh, and add or remove
 * a load-more placeholder by passing the current list.
 */
package controllers.marham.marhammed.contracts;

import controllers.marham.marhammed.apiClient.dataModels.ForumPost;

import java.util.List;

public interface ForumListView extends BaseView {
    void showLoadMorePlaceholder(List<ForumPost> posts);
    void showPosts(List<ForumPost> posts);
    void hideLoadMorePlaceholder(List<ForumPost> posts);
    void showPostsLoading();
    void hidePostsLoading();
    void showNoPosts();
    void setRefreshing(boolean refreshing);
    void updateRecyclerView(List<ForumPost> forumPosts);
    void hideNoPosts();
}
