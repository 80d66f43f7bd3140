/*
 * Reply form contract: read the text, flag it as empty, or finish with the posted Reply.
 */
package controllers.marham.marhammed.contracts;

import controllers.marham.marhammed.apiClient.dataModels.Reply;

public interface ReplyView extends BaseView {
    void finishWithReply(Reply reply);
    String getCommentText();
    void showEmptyCommentError();
}
