/*
 * Resolves the views of a PIN entry screen from the activity once and hands them out through
 * getters, including one edit field for each of four digits. The holder does no input handling
 * itself. Moving focus between digit fields, reading the entered PIN and updating the timer text
 * all belong to the caller. verifyButton is final, and the other fields are never reassigned after
 * construction.
 */
package controllers.marham.marhammed.viewholders2;

import android.view.View;
import android.widget.ScrollView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyEditText;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;

public class PinVerificationViews extends BaseViews {
    /**
     * Typed as a plain View, so only generic View calls, such as setVisibility, are available
     * without a cast.
     */
    private View progressBarContainer;
    private ScrollView scrollView;
    private MyButton logOutButton;
    private BodyText messageTextView;
    private BodyEditText firstDigitEditText;
    private BodyEditText secondDigitEditText;
    private BodyText headingTextView;
    private BodyEditText thirdDigitEditText;
    private BodyEditText fourthDigitEditText;
    private MyImageView backButton;
    private final MyButton verifyButton;
    private BodyText timerTextView;
    private MyButton msgMePinButton;
    private MyButton callMePinButton;

    /**
     * The activity's content view must contain each id, because findViewById returns null for a
     * missing id. Nothing here dereferences the results, so a missing view shows up only when a
     * caller uses its getter.
     */
    public PinVerificationViews(BaseActivity baseActivity) {
        super(baseActivity);
        progressBarContainer = baseActivity.findViewById(R.id.central_progress_bar_container);
        scrollView = baseActivity.findViewById(R.id.scroll_view);
        logOutButton = baseActivity.findViewById(R.id.log_out_button);
        messageTextView = baseActivity.findViewById(R.id.message_text_view);
        firstDigitEditText = baseActivity.findViewById(R.id.first_digit_edit_text);
        secondDigitEditText = baseActivity.findViewById(R.id.second_digit_edit_text);
        headingTextView = baseActivity.findViewById(R.id.heading_textview);
        thirdDigitEditText = baseActivity.findViewById(R.id.third_digit_edit_text);
        fourthDigitEditText = baseActivity.findViewById(R.id.fourth_digit_edit_text);
        backButton = baseActivity.findViewById(R.id.backBtn);
        verifyButton = baseActivity.findViewById(R.id.verify_buttton);
        timerTextView = baseActivity.findViewById(R.id.timer_text_view);
        msgMePinButton = baseActivity.findViewById(R.id.msg_me_pin_button);
        callMePinButton = baseActivity.findViewById(R.id.call_me_pin_button);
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

    /**
     * Each digit getter returns its own field, matched by id. This holder links none of the
     * fields, so moving focus from one to the next is up to the caller.
     */
    public BodyEditText getFirstDigitEditText() {
        return firstDigitEditText;
    }

    public BodyEditText getFourthDigitEditText() {
        return fourthDigitEditText;
    }

    public BodyText getHeadingTextView() {
        return headingTextView;
    }

    public MyButton getLogOutButton() {
        return logOutButton;
    }

    /**
     * Both getVerifyButton and getVerifyPinButton return this same final button, so a click
     * listener set through one replaces a listener set through the other.
     */
    public MyButton getVerifyButton() {
        return verifyButton;
    }

    public BodyText getMessageTextView() {
        return messageTextView;
    }

    public MyButton getMsgMePinButton() {
        return msgMePinButton;
    }

    public ScrollView getScrollView() {
        return scrollView;
    }

    public BodyEditText getSecondDigitEditText() {
        return secondDigitEditText;
    }

    public BodyEditText getThirdDigitEditText() {
        return thirdDigitEditText;
    }

    public BodyText getTimerTextView() {
        return timerTextView;
    }

    public MyButton getVerifyPinButton() {
        return verifyButton;
    }
}
