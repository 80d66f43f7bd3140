/*
 * Adds before and after API hooks to BaseView.
 */
package controllers.marham.marhammed.listeners;

import controllers.marham.marhammed.contracts.BaseView;

public interface ViewStateListener extends BaseView {
    void setViewsBeforeCallingApi();
    void setViewsAfterCallingApi();
}
