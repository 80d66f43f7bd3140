/*
 * Contract with a single callback that receives one String value.
 */
package controllers.marham.marhammed.contracts.profile;

public interface ValueReceiverView {
    void showValue(String value);
}
