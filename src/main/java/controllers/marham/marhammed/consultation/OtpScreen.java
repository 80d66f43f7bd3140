/*
 * Binds the views of a PIN verification screen: four single-digit input boxes, a verify button,
 * buttons to request the PIN by message or by call, a timer label, the phone number, a log-out
 * button, a central progress container and a scroll view. Each view is found once in the
 * constructor and returned by getters. The class keeps no other state.
 */
package controllers.marham.marhammed.consultation;

import android.view.View;
import android.widget.ScrollView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyEditText;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.viewholders2.BaseViews;

public class OtpScreen extends BaseViews {
    private View progressBarContainer;
    private ScrollView scrollView;

    private MyButton logOutButton;
    /**
     * This is the only final field, so it is assigned exactly once, in the constructor, and two
     * getters return this same button.
     */
    private final MyButton verifyButton;
    private MyButton msgMePinButton;
    private MyButton callMePinButton;

    private MyImageView backButton;

    /**
     * There are four boxes, one per digit, each with its own getter. No getter returns the PIN as
     * a whole, so reading it means taking all four in order.
     */
    private BodyEditText firstDigitEdit;
    private BodyEditText secondDigitEdit;
    private BodyEditText thirdDigitEdit;
    private BodyEditText fourthDigitEdit;

    private BodyText headingText;
    private BodyText timerText;
    private BodyText phoneNumberText;

    /**
     * The order of lookups does not matter, since none depends on another. What matters is that
     * the activity's layout is set before this runs.
     */
    public OtpScreen(BaseActivity activity) {
        super(activity);

        progressBarContainer = activity.findViewById(R.id.central_progress_bar_container);
        scrollView = activity.findViewById(R.id.scroll_view);
        logOutButton = activity.findViewById(R.id.log_out_button);

        phoneNumberText = activity.findViewById(R.id.phone_number_text_view);

        firstDigitEdit = activity.findViewById(R.id.first_digit_edit_text);
        secondDigitEdit = activity.findViewById(R.id.second_digit_edit_text);

        headingText = activity.findViewById(R.id.heading_textview);

        thirdDigitEdit = activity.findViewById(R.id.third_digit_edit_text);
        fourthDigitEdit = activity.findViewById(R.id.fourth_digit_edit_text);

        backButton = activity.findViewById(R.id.backBtn);

        // The resource ID is used as it stands in R. Renaming it in the layout without changing it
        // here fails to compile.
        verifyButton = activity.findViewById(R.id.verify_buttton);

        timerText = activity.findViewById(R.id.timer_text_view);

        msgMePinButton = activity.findViewById(R.id.msg_me_pin_button);
        callMePinButton = activity.findViewById(R.id.call_me_pin_button);
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public MyButton getCallMePinButton() {
        return callMePinButton;
    }

    public View getProgressBarContainer() {
        return progressBarContainer;
    }

    public BodyEditText getFirstDigitEdit() {
        return firstDigitEdit;
    }

    public BodyEditText getFourthDigitEdit() {
        return fourthDigitEdit;
    }

    public BodyText getHeadingText() {
        return headingText;
    }

    public MyButton getLogOutButton() {
        return logOutButton;
    }

    public MyButton getVerifyButton() {
        return verifyButton;
    }

    public MyButton getMsgMePinButton() {
        return msgMePinButton;
    }

    public BodyText getPhoneNumberText() {
        return phoneNumberText;
    }

    public ScrollView getScrollView() {
        return scrollView;
    }

    public BodyEditText getSecondDigitEdit() {
        return secondDigitEdit;
    }

    public BodyEditText getThirdDigitEdit() {
        return thirdDigitEdit;
    }

    public BodyText getTimerText() {
        return timerText;
    }

    /**
     * Returns the same verifyButton as getVerifyButton, so a listener set through one getter is
     * seen through the other.
     */
    public MyButton getVerifyPinButton() {
        return verifyButton;
    }
}
