package controllers.marham.marhammed.contracts;

import controllers.marham.marhammed.apiClient.dataModels.Reply;

public interface ReplyView extends BaseView {
    void showReply(Reply reply);
    String getSearchText();
    void clearInput();
}
