package controllers.marham.marhammed.contracts;

import android.view.View;

import controllers.marham.marhammed.apiClient.dataModels.Comment;

public interface CommentView extends BaseView {
    void showComment(Comment comment);
    String getCommentText();
    void clearCommentInput();
    View getAnchorView();
}
