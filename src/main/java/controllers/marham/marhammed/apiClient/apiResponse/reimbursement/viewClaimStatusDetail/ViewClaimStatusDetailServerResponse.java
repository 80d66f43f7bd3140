/*
 * Carries one ViewClaimStatusDetail payload. The field is package-private with no setter, so
 * outside code reads it only through getData.
 */
package controllers.marham.marhammed.apiClient.apiResponse.reimbursement.viewClaimStatusDetail;

import androidx.annotation.Keep;

import controllers.marham.marhammed.model.ServerResponse2;

@Keep
public class ViewClaimStatusDetailServerResponse extends ServerResponse2 {
    ViewClaimStatusDetail data;

    public ViewClaimStatusDetail getData() {
        return data;
    }
}
