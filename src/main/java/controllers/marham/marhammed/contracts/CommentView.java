/*
 * Comment form contract: the presenter reads the text, flags it as empty, or finishes with the
 * posted Comment; getAnchorView returns a View.
 */
package controllers.marham.marhammed.contracts;

import android.view.View;

import controllers.marham.marhammed.apiClient.dataModels.Comment;

public interface CommentView extends BaseView {
    void finishWithComment(Comment comment);
    String getCommentText();
    void showEmptyCommentError();
    View getAnchorView();
}
