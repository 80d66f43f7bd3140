/*
 * Wraps a server reply whose data is a list of DiseasesWithSpecialities entries, alongside the
 * fields inherited from ServerResponse.
 */
package controllers.marham.marhammed.apiClient.apiResponse;

import androidx.annotation.Keep;

import controllers.marham.marhammed.apiClient.dataModels.DiseasesWithSpecialities;
import controllers.marham.marhammed.model.ServerResponse;

import java.util.List;

@Keep
public class DiseasesWithSpecialitiesServerResponse extends ServerResponse {
    private List<DiseasesWithSpecialities> data;

    public List<DiseasesWithSpecialities> getData() {
        return data;
    }
}
