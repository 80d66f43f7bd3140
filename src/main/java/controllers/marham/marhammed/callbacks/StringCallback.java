/*
 * Callback delivering a single string result, such as a message.
 */
package controllers.marham.marhammed.callbacks;

public interface StringCallback {

    void onResult(String message);
}
