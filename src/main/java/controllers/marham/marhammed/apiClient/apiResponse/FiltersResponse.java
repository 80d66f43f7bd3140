/*
 * Wraps a FiltersList as the data payload of a ServerResponse; @Keep keeps its fields through
 * shrinking.
 */
package controllers.marham.marhammed.apiClient.apiResponse;

import androidx.annotation.Keep;

import controllers.marham.marhammed.apiClient.dataModels.FiltersList;
import controllers.marham.marhammed.model.ServerResponse;

@Keep
public class FiltersResponse extends ServerResponse {
    private FiltersList data;

    public FiltersList getData() {
        return data;
    }

    public void setData(FiltersList data) {
        this.data = data;
    }

}
