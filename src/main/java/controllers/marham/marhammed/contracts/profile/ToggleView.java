/*
 * Contract with two argument-less callbacks, one for cancelling and one for finishing.
 */
package controllers.marham.marhammed.contracts.profile;

public interface ToggleView {
    void onCancel();
    void onDone();
}
