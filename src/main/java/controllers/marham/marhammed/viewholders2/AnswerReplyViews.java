/*
 * Finds the back button, the reply text field and the confirm button once, in the constructor, and
 * hands those same view references out through getters. Callers read the typed text and attach
 * click handling themselves.
 */
package controllers.marham.marhammed.viewholders2;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyEditText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;

public class AnswerReplyViews extends BaseViews {

    private MyImageView backButton;
    private MyButton confirmButton;
    private BodyEditText answerCommentField;

    /**
     * Each lookup runs only here, so the activity's layout must already hold these three ids when
     * this object is built.
     */
    public AnswerReplyViews(BaseActivity activity) {
        super(activity);

        backButton = activity.findViewById(R.id.backBtn);
        answerCommentField = activity.findViewById(R.id.write_answer_reply_activity_comment_edittext);
        confirmButton = activity.findViewById(R.id.write_answer_reply_activity_confirm_button);
    }

    public MyButton getConfirmButton() {
        return confirmButton;
    }

    public BodyEditText getCommentEditText() {
        return answerCommentField;
    }

    public MyImageView getBackButton() {
        return backButton;
    }
}
