/*
 * Before and after API hooks plus one delivered String value.
 */
package controllers.marham.marhammed.listeners;

public interface StringValueListener {
    void setViewsBeforeCallingApi();
    void setViewsAfterCallingApi();
    void onValue(String value);
}
