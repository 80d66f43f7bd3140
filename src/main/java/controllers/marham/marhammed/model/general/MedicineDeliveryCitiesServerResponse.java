/*
 * Wraps the medicine delivery cities payload in the shared server response type. It adds one data
 * field, which stays null until it is set through its accessor.
 */
package controllers.marham.marhammed.model.general;

import androidx.annotation.Keep;

import controllers.marham.marhammed.model.ServerResponse;

@Keep
public class MedicineDeliveryCitiesServerResponse extends ServerResponse {
    private MedicineDeliveryCities data;

    public MedicineDeliveryCities getData() {
        return data;
    }

    public void setData(MedicineDeliveryCities data) {
        this.data = data;
    }
}
