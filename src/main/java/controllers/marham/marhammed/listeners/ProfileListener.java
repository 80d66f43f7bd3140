package controllers.marham.marhammed.listeners;

/**
 * Declares a before-call view hook, a refresh notice and a retry, none taking arguments.
 */
public interface ProfileListener {
    void setViewsBeforeCallingAPI();
    void openOtpScreen();
    void setViewsAfterCallingAPI();
}
