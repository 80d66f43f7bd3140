/*
 * Declares nothing beyond BaseView, whose callbacks all default to doing nothing.
 */
package controllers.marham.marhammed.contracts;

public interface ConnectionView extends BaseView {
}
