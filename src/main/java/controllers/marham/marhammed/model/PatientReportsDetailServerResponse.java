/*
 * Adds one PatientReports payload, read through getData, to the ServerResponse it extends.
 */
package controllers.marham.marhammed.model;

import androidx.annotation.Keep;

@Keep
public class PatientReportsDetailServerResponse extends ServerResponse {

    private PatientReports data;

    public PatientReports getData ()
    {
        return data;
    }

}
