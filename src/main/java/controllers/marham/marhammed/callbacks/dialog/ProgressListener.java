/*
 * Receives integer progress updates and a separate completion notification.
 */
package controllers.marham.marhammed.callbacks.dialog;

public interface ProgressListener {

    void onProgress(int progress);

    void onFinished();
}
