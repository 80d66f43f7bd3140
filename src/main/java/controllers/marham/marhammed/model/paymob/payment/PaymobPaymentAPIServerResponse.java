/*
 * ServerResponse subclass whose only added field is a token string, read through getToken.
 */
package controllers.marham.marhammed.model.paymob.payment;

import androidx.annotation.Keep;

import controllers.marham.marhammed.model.ServerResponse;

@Keep
public class PaymobPaymentAPIServerResponse extends ServerResponse {
    private String token;

    public String getToken() {
        return token;
    }
}
