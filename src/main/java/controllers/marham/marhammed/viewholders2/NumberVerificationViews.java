/*
 * Binds the phone number verification screen from the activity: the back button, a sub-heading
 * text, the field for the verification code, and the done and retry buttons. Each view is looked
 * up once, in the constructor, and the getters return the stored references. The activity must
 * therefore have its layout set before it creates this object.
 */
package controllers.marham.marhammed.viewholders2;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyEditText;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;

public class NumberVerificationViews extends BaseViews {
    private MyImageView backButton;
    private BodyText subHeadingText;
    private MyButton doneButton, retryButton;
    private BodyEditText verificationCodeField;

    public NumberVerificationViews(BaseActivity activity) {
        super(activity);

        backButton = activity.findViewById(R.id.backBtn);
        subHeadingText = activity.findViewById(R.id.phone_number_verification_activity_sub_heading);
        verificationCodeField = activity.findViewById(R.id.phone_number_verification_activity_verfication_code_edittext);
        doneButton = activity.findViewById(R.id.phone_number_verification_activity_done_button);
        retryButton = activity.findViewById(R.id.phone_number_verification_activity_retry_button);
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public BodyEditText getVerificationCodeField() {
        return verificationCodeField;
    }

    public BodyText getSubHeadingText() {
        return subHeadingText;
    }

    /**
     * The getter's name differs from the field name retryButton; both refer to the view bound from
     * the retry button id.
     */
    public MyButton getVerificationRetryButton() {
        return retryButton;
    }

    public MyButton getDoneButton() {
        return doneButton;
    }

}
