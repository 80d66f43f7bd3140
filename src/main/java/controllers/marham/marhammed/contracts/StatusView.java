/*
 * An empty subtype of BaseView whose inherited callbacks all default to doing nothing.
 */
package controllers.marham.marhammed.contracts;

public interface StatusView extends BaseView {
}
