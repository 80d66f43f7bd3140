/*
 * Single callback that receives the checked KuickPayPaymentsPoint when one is selected.
 */
package controllers.marham.marhammed.listeners.callbacks;

import controllers.marham.marhammed.model.payments.KuickPayPaymentsPoint;

public interface KuickPayPointListener {
    void onKuickPayPointSelected(KuickPayPaymentsPoint checkedPaymentsPoint);
}
