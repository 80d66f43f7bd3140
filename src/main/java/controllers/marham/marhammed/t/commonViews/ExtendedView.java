/*
 * Adds no members to BaseView, so implementing it means implementing BaseView alone.
 */
package controllers.marham.marhammed.t.commonViews;

import controllers.marham.marhammed.contracts.BaseView;

public interface ExtendedView extends BaseView {

}
