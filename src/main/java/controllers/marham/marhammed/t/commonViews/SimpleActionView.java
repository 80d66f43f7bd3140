/*
 * Declares the same two methods as ActionView, but separately, and neither interface extends the
 * other.
 */
package controllers.marham.marhammed.t.commonViews;

import controllers.marham.marhammed.contracts.BaseView;

public interface SimpleActionView extends BaseView {

    void disableAction();

    void enableAction();

}
