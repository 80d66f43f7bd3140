/*
 * Dialog button callbacks: confirm, notify me, cancel and book now.
 */
package controllers.marham.marhammed.callbacks.dialog;

public interface DialogActions {

    void onConfirm();

    void onNotifyMeClicked();

    void cancel();

    void onBookNowClicked();
}
