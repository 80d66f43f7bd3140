/*
 * ServerResponse subclass whose data payload is one GetMedicalData object, exposed read-only
 * through getData.
 */
package controllers.marham.marhammed.data.patientprofiling;

import androidx.annotation.Keep;

import controllers.marham.marhammed.model.ServerResponse;

@Keep
public class UserMedicalRecordResponse extends ServerResponse {
    private GetMedicalData data;

    public GetMedicalData getData() {
        return data;
    }
}
