/*
 * Binds the views of the change-password screen from the given activity and exposes them through
 * getters, so the activity can read the email, password and confirmation input and wire the back
 * and done buttons without repeating findViewById. All lookups happen once, in the constructor, so
 * the activity's content view must already be set when this object is created; otherwise every
 * field is left null.
 */
package controllers.marham.marhammed.viewholders2;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyEditText;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;

public class ChangePasswordViews extends BaseViews {
    private MyImageView backButton;
    private BodyText headingText;
    private BodyEditText emailField, passwordField, confirmPasswordField;
    private MyButton doneButton;

    /**
     * Apart from backBtn and heading_textview, which other view classes in this package also look
     * up, each id here is specific to this screen's layout.
     */
    public ChangePasswordViews(BaseActivity activity) {
        super(activity);

        backButton = activity.findViewById(R.id.backBtn);
        headingText = activity.findViewById(R.id.heading_textview);
        emailField = activity.findViewById(R.id.change_password_activity_email_edittext);
        passwordField = activity.findViewById(R.id.change_password_activity_password_edittext);
        confirmPasswordField = activity.findViewById(R.id.change_password_activity_confirm_password_edittext);
        doneButton = activity.findViewById(R.id.change_password_activity_done_button);
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public MyButton getDoneButton() {
        return doneButton;
    }

    public BodyEditText getConfirmPasswordField() {
        return confirmPasswordField;
    }

    public BodyEditText getEmailField() {
        return emailField;
    }

    public BodyText getHeadingText() {
        return headingText;
    }

    public BodyEditText getPasswordField() {
        return passwordField;
    }

}
