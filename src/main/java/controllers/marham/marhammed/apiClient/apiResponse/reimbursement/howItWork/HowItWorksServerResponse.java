/*
 * The payload is one HowItWorksData. The field is public, so it can be read directly or through
 * getData.
 */
package controllers.marham.marhammed.apiClient.apiResponse.reimbursement.howItWork;

import androidx.annotation.Keep;

import controllers.marham.marhammed.model.ServerResponse2;

@Keep
public class HowItWorksServerResponse extends ServerResponse2 {
    public HowItWorksData data;

    public HowItWorksData getData() {
        return data;
    }
}
