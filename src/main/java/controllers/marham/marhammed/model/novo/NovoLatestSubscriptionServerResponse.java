/*
 * Response wrapping a NovoLatestSubscription in data and adding its own boolean success field,
 * read through getSuccess.
 */
package controllers.marham.marhammed.model.novo;

import androidx.annotation.Keep;

import controllers.marham.marhammed.model.ServerResponse;

@Keep
public class NovoLatestSubscriptionServerResponse  extends ServerResponse {
    private NovoLatestSubscription data;

    /**
     * success is a primitive, so it reads false whenever it was never set.
     */
    private boolean success;

    public NovoLatestSubscription getData() {
        return data;
    }

    public boolean getSuccess() {
        return success;
    }

    public void setData(NovoLatestSubscription data) {
        this.data = data;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

}
