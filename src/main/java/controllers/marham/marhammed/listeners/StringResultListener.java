/*
 * API hooks around a call that yields a String message.
 */
package controllers.marham.marhammed.listeners;

public interface StringResultListener {
    void setViewsBeforeCallingApi();
    void setViewsAfterCallingApi();
    void onResult(String message);
}
