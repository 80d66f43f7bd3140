/*
 * ServerResponse subclass whose data payload is a list of PatientHistory records.
 */
package controllers.marham.marhammed.model;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class PatientHistoryResponse extends ServerResponse {
    private List<PatientHistory> data;

    public List<PatientHistory> getData() {
        return data;
    }
}
