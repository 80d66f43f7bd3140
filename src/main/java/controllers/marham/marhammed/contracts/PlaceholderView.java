/*
 * Declares nothing of its own; every callback comes from BaseView and does nothing by default.
 */
package controllers.marham.marhammed.contracts;

public interface PlaceholderView extends BaseView {
}
