package controllers.marham.marhammed.contracts;

import controllers.marham.marhammed.apiClient.dataModels.ForumPost;

import java.util.List;

public interface ForumEditorView extends BaseView {
    void showQuestions(List<ForumPost> forumPosts);
    void showAnswers(List<ForumPost> forumPosts);
    void showDrafts(List<ForumPost> forumPosts);
    void hideEditor();
    void showPublishButton();
    void hidePublishButton();
    void showDiscardDialog();
    void updateRecyclerView(List<ForumPost> forumPosts);
}
