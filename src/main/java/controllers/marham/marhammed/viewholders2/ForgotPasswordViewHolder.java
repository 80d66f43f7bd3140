/*
 * Holds the forgot-password screen's heading, email and phone inputs, back button and done button,
 * each looked up once by id on the activity given to the constructor. The activity then reads
 * input and attaches click handling through the getters.
 */
package controllers.marham.marhammed.viewholders2;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyEditText;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;

public class ForgotPasswordViewHolder extends BaseViews {
    private BodyText headingText;
    private BodyEditText emailField, phoneField;
    private MyImageView backButton;
    private MyButton doneButton;

    /**
     * All five lookups search the activity's current layout, so an id that layout does not contain
     * leaves that field null and its getter returns null.
     */
    public ForgotPasswordViewHolder(BaseActivity activity) {
        super(activity);
        headingText = activity.findViewById(R.id.heading_textview);
        emailField = activity.findViewById(R.id.email_edittext);
        phoneField = activity.findViewById(R.id.phone_edittext);
        backButton = activity.findViewById(R.id.backBtn);
        doneButton = activity.findViewById(R.id.forgot_password_activity_done_button);
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public BodyEditText getEmailField() {
        return emailField;
    }

    public BodyText getHeadingText() {
        return headingText;
    }

    public BodyEditText getPhoneField() {
        return phoneField;
    }

    public MyButton getDoneButton(){
        return doneButton;
    }
}
