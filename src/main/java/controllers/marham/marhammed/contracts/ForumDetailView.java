/*
 * Forum post detail contract: show the post with its comments, then report single changes by
 * position or count so the list can update in place. Loading rows are added and removed by passing
 * the updated comment list.
 */
package controllers.marham.marhammed.contracts;

import controllers.marham.marhammed.apiClient.dataModels.Comment;
import controllers.marham.marhammed.apiClient.dataModels.ForumPost;

import java.util.List;

public interface ForumDetailView extends BaseView {
    void notifyCommentChanged(int pos);
    String getReplyText();
    void notifyLoadingRowInserted(List<Comment> replies);
    void showPostWithComments(ForumPost forumPost, List<Comment> comments);
    void showMessage(String message);
    void refreshComments();
    void notifyLoadingRowRemoved(List<Comment> comments);
    void notifyCommentRemoved(int itemCount);
    void showComments(List<Comment> comments);
}
