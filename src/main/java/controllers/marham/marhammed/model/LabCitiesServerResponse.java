/*
 * ServerResponse subclass whose data payload is a LabCitiesData wrapper around cities.
 */
package controllers.marham.marhammed.model;

import androidx.annotation.Keep;

@Keep
public class LabCitiesServerResponse extends ServerResponse {
    private LabCitiesData data;

    public LabCitiesData getData() {
        return data;
    }
}
