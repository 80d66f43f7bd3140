/*
 * Carries one api_key value that callers can set but not read back.
 */
package controllers.marham.marhammed.model.paymob.token;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class PaymobTokenSendRequest implements Serializable {
    private String api_key;

    public void setApi_key(String api_key) {
        this.api_key = api_key;
    }
}
