/*
 * One-time code contract outside BaseView: read the input, show an SMS or email heading and timer
 * texts, enable resend options by position, and set up views around the request.
 */
package controllers.marham.marhammed.contracts.profile;

public interface OtpVerificationView {
    void enableSubmitClick();
    void hideResendOptions();
    void showTimerText(String text);
    void showEmailCodeHeading();
    void setResendEnabled(int position, boolean status);

    void setViewsBeforeCallingAPI();
    void setViewsAfterCallingAPI();
    void showSmsCodeHeading();
    String getInput();
    void showResendOptions(String userType);

    void showTimerEndText(String text);
}
