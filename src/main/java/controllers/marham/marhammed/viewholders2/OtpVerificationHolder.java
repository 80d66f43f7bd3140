/*
 * Holds the views of a code verification screen: four digit fields, a verify button, a timer text,
 * message, call and send-again retry options, and login attempt texts. Every view is found in the
 * activity once, in the constructor, and the holder only returns them. Filling the digits, running
 * the timer and switching the retry layouts are left to its user.
 */
package controllers.marham.marhammed.viewholders2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyEditText;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.customViews.NumberBodyText;

public class OtpVerificationHolder extends BaseViews {

    private View centralProgressBar;
    private MyImageView backButton;
    /**
     * Four separate fields, one per digit position, each with its own getter. Nothing in this
     * class moves focus between them or joins their text.
     */
    private BodyEditText firstDigitField, secondDigitField, thirdDigitField, fourthDigitField;
    /**
     * The only final field, so Java requires the constructor to assign it exactly once. It is
     * reachable through both getVerifyButton and getSubmitButton.
     */
    private final MyButton verifyButton;
    private BodyText messageText, timerText, headingText, loginAttemptsField, loginAttemptsText;
    private NumberBodyText phoneNumberText;
    private TextView sendAgainText;
    /**
     * These LinearLayouts act as containers or tap areas, but this class attaches no click
     * listener to any of them.
     */
    private LinearLayout msgMePinButton, callMePinButton, sendAgainLayout, attemptsLayout;
    private LinearLayout phoneRetryLayout, retryEmailVerificationLayout;

    /**
     * Every lookup depends on the activity's content view already being set; an id absent from it
     * leaves that field null.
     */
    public OtpVerificationHolder(BaseActivity activity) {
        super(activity);

        centralProgressBar = activity.findViewById(R.id.central_progress_bar_container);
        phoneNumberText = activity.findViewById(R.id.phone_number_text_view);
        phoneRetryLayout = activity.findViewById(R.id.phone_retry_layout);

        msgMePinButton = activity.findViewById(R.id.msg_me_pin_button);
        callMePinButton = activity.findViewById(R.id.call_me_pin_button);
        timerText = activity.findViewById(R.id.timer_text_view);
        attemptsLayout = activity.findViewById(R.id.attempts_layout);
        sendAgainLayout = activity.findViewById(R.id.ll_send_again);
        sendAgainText = activity.findViewById(R.id.send_again);
        loginAttemptsField = activity.findViewById(R.id.login_attempts_field);
        loginAttemptsText = activity.findViewById(R.id.login_attempts_text_view);

        retryEmailVerificationLayout = activity.findViewById(R.id.retry_email_verification_layout);
        firstDigitField = activity.findViewById(R.id.first_digit_edit_text);
        secondDigitField = activity.findViewById(R.id.second_digit_edit_text);
        headingText = activity.findViewById(R.id.heading_textview);
        thirdDigitField = activity.findViewById(R.id.third_digit_edit_text);
        fourthDigitField = activity.findViewById(R.id.fourth_digit_edit_text);
        backButton = activity.findViewById(R.id.backBtn);
        verifyButton = activity.findViewById(R.id.verify_buttton);
        messageText = activity.findViewById(R.id.message_text_view);

    }

    public LinearLayout getAttemptsLayout() {
        return attemptsLayout;
    }

    public LinearLayout getSendAgainLayout() {
        return sendAgainLayout;
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public LinearLayout getCallMePinButton() {
        return callMePinButton;
    }

    public View getCentralProgressBar() {
        return centralProgressBar;
    }

    public BodyEditText getFirstDigitField() {
        return firstDigitField;
    }

    public BodyEditText getFourthDigitField() {
        return fourthDigitField;
    }

    public BodyText getHeadingText() {
        return headingText;
    }

    public BodyText getLoginAttemptsField() {
        return loginAttemptsField;
    }

    public BodyText getLoginAttemptsText() {
        return loginAttemptsText;
    }

    public MyButton getVerifyButton() {
        return verifyButton;
    }

    /**
     * Returns messageText; no separate title view is bound in this class.
     */
    public BodyText getTitleText() {
        return messageText;
    }

    public LinearLayout getMsgMePinButton() {
        return msgMePinButton;
    }

    public NumberBodyText getPhoneNumberText() {
        return phoneNumberText;
    }

    public LinearLayout getRetryEmailVerificationLayout() {
        return retryEmailVerificationLayout;
    }

    public LinearLayout getPhoneRetryLayout() {
        return phoneRetryLayout;
    }

    public BodyEditText getSecondDigitField() {
        return secondDigitField;
    }

    public TextView getSendAgainText() {
        return sendAgainText;
    }

    public BodyEditText getThirdDigitField() {
        return thirdDigitField;
    }

    public BodyText getTimerText() {
        return timerText;
    }

    /**
     * Returns the same object as getVerifyButton, so a listener set through either getter applies
     * to the one button.
     */
    public MyButton getSubmitButton() {
        return verifyButton;
    }
}
