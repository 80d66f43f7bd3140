/*
 * Question form contract: the presenter reads question, caption and description through getters
 * and answers with a matching show or clear call for each error. Picked images travel as Uri
 * lists, and getPreviewView hands back a View.
 */
package controllers.marham.marhammed.contracts;

import android.net.Uri;
import android.view.View;

import java.util.List;

public interface AskQuestionView extends BaseView {
    String getCaption();
    void clearAskingForError();
    void showImages(List<Uri> images);
    void showCaptionTooShortError();
    void showQuestionTooShortError();
    View getPreviewView();
    String getQuestion();
    void clearCaptionError();
    void showAskingForEmptyError();
    void showDescriptionEmptyError();
    void clearDescriptionError();
    void setImageList(List<Uri> images);
    void clearQuestionError();
    String getDescription();
}
