/*
 * Wraps a token string and a nested PaymobProfile on top of the ServerResponse base.
 */
package controllers.marham.marhammed.model.paymob.token;

import androidx.annotation.Keep;

import controllers.marham.marhammed.model.ServerResponse;

@Keep
public class PaymobTokenAPIServerResponse extends ServerResponse {
    private PaymobProfile profile;

    public PaymobProfile getProfile() {
        return profile;
    }

    public String getToken() {
        return token;
    }

    public void setProfile(PaymobProfile profile) {
        this.profile = profile;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * PaymobProfile does not override toString, so the profile part prints in Object's
     * class-name-and-hash form rather than showing its fields.
     */
    @Override
    public String toString() {
        return "ClassPojo [profile = " + profile + ", token = " + token + "]";
    }

    private String token;
}
