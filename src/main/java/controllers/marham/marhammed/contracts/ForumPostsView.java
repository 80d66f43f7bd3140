/*
 * Recent forum posts contract: show posts or an empty text, add or remove a loading row with the
 * current list, and update the list.
 */
package controllers.marham.marhammed.contracts;

import controllers.marham.marhammed.apiClient.dataModels.ForumPost;

import java.util.List;

public interface ForumPostsView extends BaseView {
    void showLoadingRow(List<ForumPost> forumPosts);
    void showRecentPosts(List<ForumPost> forumPosts);
    void hideLoadingRow(List<ForumPost> forumPosts);
    void hideNoPostsText();
    void updateRecyclerView(List<ForumPost> forumPosts);
    void showPostsEmpty();
}
