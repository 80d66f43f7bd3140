/*
 * A before-call hook, a refresh request and delivery of one String value.
 */
package controllers.marham.marhammed.listeners;

public interface StringListener {
    void setViewsBeforeCallingAPI();
    void onRefresh();
    void onStringReceived(String value);

}
