/*
 * Looks up the back button, log-out button, phone number input and submit button of a phone number
 * screen from the activity once, in the constructor, and returns them through getters.
 */
package controllers.marham.marhammed.appointments;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyEditText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.viewholders2.BaseViews;

public class PhoneNumberScreen extends BaseViews {

    private MyImageView backButton;
    private MyButton logOutButton;
    private BodyEditText phoneNumberEditText;
    private MyButton submitPhoneNumberButton;

    /**
     * findViewById on the activity searches its content view, so the activity must set its layout
     * before this constructor runs. Any missing id leaves that field null.
     */
    public PhoneNumberScreen(BaseActivity baseActivity) {
        super(baseActivity);

        //Image Views
        backButton = baseActivity.findViewById(R.id.backBtn);

        //Buttons
        logOutButton = baseActivity.findViewById(R.id.log_out_button);
        phoneNumberEditText = baseActivity.findViewById(R.id.phone_number_edit_text);
        submitPhoneNumberButton = baseActivity.findViewById(R.id.submit_phone_number_button);
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public MyButton getLogOutButton() {
        return logOutButton;
    }

    public BodyEditText getPhoneNumberEditText() {
        return phoneNumberEditText;
    }

    public MyButton getSubmitPhoneNumberButton() {
        return submitPhoneNumberButton;
    }
}
