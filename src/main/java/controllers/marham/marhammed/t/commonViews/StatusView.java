/*
 * BaseView extension for request states: setup before the call, success, and showing or hiding a
 * dialog.
 */
package controllers.marham.marhammed.t.commonViews;

import controllers.marham.marhammed.contracts.BaseView;

public interface StatusView extends BaseView {

    void setViewsBeforeCallingAPI();

    void showDialog();

    void setViewsIfSuccess();

    void hideDialog();

}
