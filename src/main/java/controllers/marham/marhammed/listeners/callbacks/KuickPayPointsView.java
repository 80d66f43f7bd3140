/*
 * View hooks for loading KuickPayPaymentsPoint entries: progress, a try-again button, the loaded
 * points, and a no-internet message passed as a resource id.
 */
package controllers.marham.marhammed.listeners.callbacks;

import controllers.marham.marhammed.model.payments.KuickPayPaymentsPoint;

import java.util.List;

public interface KuickPayPointsView {
    void setViewsBeforeCallingAPI();
    void showTryAgainButton();
    void hideTryAgainButton();
    void hideProgressBar();
    void updatePoints(List<KuickPayPaymentsPoint> paymentsPoints);
    void showNoInternetMessage(int resId);
}
