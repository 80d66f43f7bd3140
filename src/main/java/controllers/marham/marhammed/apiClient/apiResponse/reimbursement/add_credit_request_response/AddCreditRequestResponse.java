/*
 * Pairs the ServerResponse2 fields with one AddCreditRequestData, which is set through the
 * constructor or setData and returned unchanged by getData.
 */
package controllers.marham.marhammed.apiClient.apiResponse.reimbursement.add_credit_request_response;

import androidx.annotation.Keep;

import controllers.marham.marhammed.model.ServerResponse2;

@Keep
public class AddCreditRequestResponse extends ServerResponse2 {

    private AddCreditRequestData data;

    public AddCreditRequestResponse(AddCreditRequestData data) {
        this.data = data;
    }

    public AddCreditRequestData getData() {
        return data;
    }

    public void setData(AddCreditRequestData data) {
        this.data = data;
    }
}
