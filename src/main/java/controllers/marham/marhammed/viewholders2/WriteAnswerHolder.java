/*
 * Holds the views of a screen for writing an answer: the root layout, a text input, a confirm
 * button, a back button and an attachment image. All of them are found once from the activity.
 */
package controllers.marham.marhammed.viewholders2;

import android.widget.RelativeLayout;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyEditText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;

public class WriteAnswerHolder extends BaseViews {

    private RelativeLayout parentLayout;
    private BodyEditText commentEditText;
    private MyButton confirmButton;
    private MyImageView backButton;
    /**
     * attachmentImage is public and is also returned by getAttachmentImageView, so both routes
     * reach the same view.
     */
    public MyImageView attachmentImage;

    public WriteAnswerHolder(BaseActivity activity) {
        super(activity);

        parentLayout = activity.findViewById(R.id.parent_layout);
        commentEditText = activity.findViewById(R.id.write_answer_reply_activity_comment_edittext);
        confirmButton = activity.findViewById(R.id.write_answer_reply_activity_confirm_button);
        backButton = activity.findViewById(R.id.backBtn);
        attachmentImage = activity.findViewById(R.id.attachment_imageview);

    }

    /**
     * The getter names differ from the field names: getSubmitButton returns confirmButton,
     * getAnswerEditText returns commentEditText and getRootLayout returns parentLayout.
     */
    public MyButton getSubmitButton() {
        return confirmButton;
    }

    public BodyEditText getAnswerEditText() {
        return commentEditText;
    }

    public MyImageView getAttachmentImageView() {
        return attachmentImage;
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public RelativeLayout getRootLayout() {
        return parentLayout;
    }
}
