/*
 * Wraps a server reply whose data is one PatientHistory object, alongside the fields inherited
 * from ServerResponse.
 */
package controllers.marham.marhammed.apiClient.apiResponse;

import androidx.annotation.Keep;

import controllers.marham.marhammed.model.PatientHistory;
import controllers.marham.marhammed.model.ServerResponse;

@Keep
public class NewPatientSummaryServerResponse extends ServerResponse {
    private PatientHistory data;

    public PatientHistory getData() {
        return data;
    }
}
