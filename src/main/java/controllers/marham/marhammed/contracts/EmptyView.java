/*
 * Declares nothing beyond BaseView, whose callbacks all do nothing by default.
 */
package controllers.marham.marhammed.contracts;

public interface EmptyView extends BaseView {
}
