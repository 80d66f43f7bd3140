/*
 * Wraps a server reply whose data is one Slots object, the same shape as
 * NewTimeSlotsServerResponse.
 */
package controllers.marham.marhammed.apiClient.apiResponse.hospitalDayAndTimeServerResponse;

import androidx.annotation.Keep;

import controllers.marham.marhammed.apiClient.dataModels.Slots;
import controllers.marham.marhammed.model.ServerResponse;

@Keep
public class HospitalDayAndTimeServerResponse extends ServerResponse {
    private Slots data;

    public Slots getData() {
        return data;
    }
}
