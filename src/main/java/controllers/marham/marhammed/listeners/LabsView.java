/*
 * Shows a Labs list or an empty state, or hides the list, with API hooks.
 */
package controllers.marham.marhammed.listeners;

import controllers.marham.marhammed.model.Labs;

import java.util.List;

public interface LabsView {
    void showLabs(List<Labs> labs);
    void showEmptyLabs();
    void hideLabs();
    void setViewsBeforeCallingApi();
    void setViewsAfterCallingApi();
}
