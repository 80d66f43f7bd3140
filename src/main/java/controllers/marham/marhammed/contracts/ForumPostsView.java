package controllers.marham.marhammed.contracts;

import controllers.marham.marhammed.apiClient.dataModels.ForumPost;

import java.util.List;

public interface ForumPostsView extends BaseView {
    void showTrendingPosts(List<ForumPost> forumPosts);
    void showRecentPosts(List<ForumPost> forumPosts);
    void showMyPosts(List<ForumPost> forumPosts);
    void clearPosts();
    void updateRecyclerView(List<ForumPost> forumPosts);
    void showPostsEmpty();
}
