/*
 * Wraps a MarhamDashboard as the data payload; there is a getter and no setter, so it can only be
 * read here.
 */
package controllers.marham.marhammed.apiClient.apiResponse;

import androidx.annotation.Keep;

import controllers.marham.marhammed.apiClient.apiResponse.childVaccination.MarhamDashboard;
import controllers.marham.marhammed.model.ServerResponse;

@Keep
public class MarhamDashboardServerResponse extends ServerResponse {
    private MarhamDashboard data;
    public MarhamDashboard getData() {
        return data;
    }
}
