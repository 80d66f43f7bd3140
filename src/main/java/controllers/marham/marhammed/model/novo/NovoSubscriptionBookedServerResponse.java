/*
 * Response carrying a single NovoSubscription in data; its shape matches
 * NovoSubcriptionServerResponse, so the two hold the same kind of payload.
 */
package controllers.marham.marhammed.model.novo;

import androidx.annotation.Keep;

import controllers.marham.marhammed.model.ServerResponse2;

@Keep
public class NovoSubscriptionBookedServerResponse extends ServerResponse2 {
    private NovoSubscription data;


    public NovoSubscription getData() {
        return data;
    }

    public void setData(NovoSubscription data) {
        this.data = data;
    }
}
