/*
 * Extends ServerResponse with an AllAppointments payload. Unlike the other response wrappers here,
 * the payload can also be replaced through setData, and @Keep keeps the class past code shrinking.
 */
package controllers.marham.marhammed.apiClient.apiResponse.useraccount;

import androidx.annotation.Keep;

import controllers.marham.marhammed.model.ServerResponse;

@Keep
public class AllAppointmentsServerResponse extends ServerResponse {

    private AllAppointments data;

    public AllAppointments getData() {
        return data;
    }

    public void setData(AllAppointments data) {
        this.data = data;
    }
}
