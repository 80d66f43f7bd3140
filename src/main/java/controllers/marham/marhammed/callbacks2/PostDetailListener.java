/*
 * Callbacks for a post detail screen: comment-level actions take a position, and post-level
 * actions such as answering, attaching an image or deleting the post take none.
 */
package controllers.marham.marhammed.callbacks2;

import java.util.List;

public interface PostDetailListener {

    void onViewProfileClicked(int position);

    void onDeleteCommentClicked(int position);

    void onReplyClicked(int position);

    void onImageClicked(List<String> list, int position);

    void onCommentLikeToggled(int position, boolean isSelected);

    void onPostAnswerClicked();

    void onAttachImageClicked();

    void onDeletePostClicked();
}
