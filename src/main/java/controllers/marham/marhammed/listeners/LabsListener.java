/*
 * Before and after API hooks plus delivery of the loaded Labs list.
 */
package controllers.marham.marhammed.listeners;

import controllers.marham.marhammed.model.Labs;

import java.util.List;

public interface LabsListener {
    void setViewsBeforeCallingApi();
    void setViewsAfterCallingApi();
    void onLabsLoaded(List<Labs> response);
}
