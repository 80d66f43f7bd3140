/*
 * Carries the four string values of a mobile withdrawal request. All four are set in the
 * constructor, and outside the package they can only be read through getters.
 */
package controllers.marham.marhammed.model;

import androidx.annotation.Keep;

@Keep
public class WithdrawMobileApiParams {
    String amount;
    String userId;
    String paymentMethodName;
    String phoneNumber;


    /**
     * The arguments run userId, amount, method, phone, which is not the field order, so swapping
     * the first two still compiles but stores the wrong values.
     */
    public WithdrawMobileApiParams(String userId, String amount, String paymentMethodName, String phoneNumber) {
        this.userId = userId;
        this.amount = amount;
        this.paymentMethodName = paymentMethodName;
        this.phoneNumber = phoneNumber;
    }

    public String getAmount() {
        return amount;
    }

    public String getPaymentMethodName() {
        return paymentMethodName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getUserId() {
        return userId;
    }

}
