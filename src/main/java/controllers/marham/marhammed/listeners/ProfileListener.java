package controllers.marham.marhammed.listeners;

/**
 * Declares before-call and after-call view hooks and a call to open the OTP screen, none taking
 * arguments.
 */
public interface ProfileListener {
    void setViewsBeforeCallingAPI();
    void openOtpScreen();
    void setViewsAfterCallingAPI();
}
