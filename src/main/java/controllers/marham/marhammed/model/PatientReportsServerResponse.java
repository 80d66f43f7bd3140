/*
 * Adds a list of PatientReports, read through getData, to the ServerResponse it extends.
 */
package controllers.marham.marhammed.model;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class PatientReportsServerResponse extends ServerResponse {

    private List<PatientReports> data;

    public List<PatientReports> getData ()
    {
        return data;
    }
}
