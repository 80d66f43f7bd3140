/*
 * Wraps a server reply whose data is a list of City entries, on top of the inherited
 * ServerResponse fields.
 */
package controllers.marham.marhammed.apiClient.apiResponse;

import androidx.annotation.Keep;

import controllers.marham.marhammed.apiClient.dataModels.City;
import controllers.marham.marhammed.model.ServerResponse;

import java.util.List;

@Keep
public class AllCitiesResponse extends ServerResponse {
    private List<City> data;

    public List<City> getData() {
        return data;
    }
}
