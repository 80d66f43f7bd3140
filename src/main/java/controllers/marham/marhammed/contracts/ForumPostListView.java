/*
 * Searched forum posts contract: show results, report insertions and removals with the current
 * list, show loading, empty or try-again states, and update with more posts.
 */
package controllers.marham.marhammed.contracts;

import controllers.marham.marhammed.apiClient.dataModels.ForumPost;

import java.util.List;

public interface ForumPostListView extends BaseView {
    void notifyPostInserted(List<ForumPost> forumPosts);
    void showSearchedPosts(List<ForumPost> forumPosts);
    void notifyPostRemoved(List<ForumPost> forumPosts);
    void showNoPosts();
    void showPostsLoading();
    void hidePostsLoading();
    void showTryAgainLayout();
    void updateRecyclerView(List<ForumPost> forumPosts);
}
