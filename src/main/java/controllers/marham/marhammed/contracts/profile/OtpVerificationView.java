package controllers.marham.marhammed.contracts.profile;

public interface OtpVerificationView {
    void enableSubmitClick();
    void hideResendOptions();
    void showTimerText(String name);
    void showEmailCodeHeading();
    /**
     * Gender comes as an int, with the selection state in a separate boolean.
     */
    void setResendEnabled(int genderIntVal, boolean selectedVal);

    void setViewsBeforeCallingAPI();
    void setViewsAfterCallingAPI();
    void showSmsCodeHeading();
    String getInput();
    void showResendOptions(String phone);

    void showTimerEndText(String email);
}
