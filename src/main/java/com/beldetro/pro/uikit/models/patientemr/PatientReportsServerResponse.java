/*
 * Reply to the patient-reports request: the shared status fields plus the report list Gson fills
 * from the data key.
 */
package com.beldetro.pro.uikit.models.patientemr;

import androidx.annotation.Keep;

import com.beldetro.pro.uikit.models.ServerResponse;

import java.util.List;

@Keep
public class PatientReportsServerResponse extends ServerResponse {

    private List<PatientReports> data;

    public List<PatientReports> getData() {
        return data;
    }
}
