/*
 * BaseView extension adding a pair of calls that enable or disable an action.
 */
package controllers.marham.marhammed.t.commonViews;

import controllers.marham.marhammed.contracts.BaseView;

public interface ActionView extends BaseView {

    void enableAction();

    void disableAction();

}
