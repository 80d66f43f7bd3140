package controllers.marham.marhammed.contracts;

import controllers.marham.marhammed.apiClient.dataModels.Comment;
import controllers.marham.marhammed.apiClient.dataModels.ForumPost;

import java.util.List;

public interface ForumDetailView extends BaseView {
    void removeCommentAt(int pos);
    String getReplyText();
    void showReplies(List<Comment> replies);
    void showPostWithComments(ForumPost forumPost, List<Comment> comments);
    void showCommentError(String message);
    void hideCommentInput();
    void appendComments(List<Comment> comments);
    void scrollToComment(int itemCount);
    void showCommentsEmpty(List<Comment> comments);
}
