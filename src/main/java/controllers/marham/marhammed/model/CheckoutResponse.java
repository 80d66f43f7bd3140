/*
 * Wraps a list of CheckoutPaymentResponse entries in checkoutPaymentRespons so the whole group can
 * go through Java serialization.
 */
package controllers.marham.marhammed.model;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class CheckoutResponse implements Serializable{

    /**
     * The setter stores the list reference as given. For serialization, the list implementation
     * must be serializable too.
     */
    private List<CheckoutPaymentResponse> checkoutPaymentRespons;

    public List<CheckoutPaymentResponse> getCheckoutPaymentRespons() {
        return checkoutPaymentRespons;
    }

    public void setCheckoutPaymentRespons(List<CheckoutPaymentResponse> checkoutPaymentRespons) {
        this.checkoutPaymentRespons = checkoutPaymentRespons;
    }
}
