/*
 * Two hooks a view runs before and after an API call.
 */
package controllers.marham.marhammed.listeners;

public interface BaseViewCallbacks {
    void setViewsBeforeCallingApi();
    void setViewsAfterCallingApi();
}
