/*
 * Finds the widgets of an email verification screen once in the activity's current layout and
 * exposes them through getters. The activity uses these references to read the typed email, handle
 * the verify and back buttons, and show or hide the progress layout and the parent layout.
 */
package controllers.marham.marhammed.viewholders2;

import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyEditText;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;

public class EmailVerificationView extends BaseViews {

    private MyImageView backButton;

    private BodyEditText emailInputField;
    private MyButton verifyButton;
    private RelativeLayout progressBarLayout;
    private BodyText headingText;
    private ConstraintLayout parentLayout;

    /**
     * The activity's content view must already contain these ids. findViewById returns null for a
     * missing id, and for email_input_field the setTextSize call below would then throw a
     * NullPointerException during construction.
     */
    public EmailVerificationView(BaseActivity context) {
        super(context);
        emailInputField = context.findViewById(R.id.email_input_field);
        // Sets the input's text size in code, which replaces any size the layout XML gave this
        // field.
        emailInputField.setTextSize(14f);
        verifyButton = context.findViewById(R.id.verify_button);
        progressBarLayout = context.findViewById(R.id.progress_bar_layout);
        headingText=context.findViewById(R.id.heading_textview);
        parentLayout=context.findViewById(R.id.parent_layout);
        backButton=context.findViewById(R.id.backBtn);
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public BodyEditText getEmailField() {
        return emailInputField;
    }

    public BodyText getHeadingText() {
        return headingText;
    }

    public ConstraintLayout getParentLayout() {
        return parentLayout;
    }

    public RelativeLayout getProgressBarLayout() {
        return progressBarLayout;
    }

    public MyButton getVerifyButton() {
        return verifyButton;
    }

}
