/*
 * Holds a list of PayloadResponse on top of ServerResponse.
 */
package controllers.marham.marhammed.apiClient.apiResponse;

import controllers.marham.marhammed.apiClient.dataModels.PayloadResponse;
import controllers.marham.marhammed.model.ServerResponse;

import java.util.List;

public class ListServerResponse extends ServerResponse {

    private List<PayloadResponse> items;

    /**
     * It is named getData but returns the items field, so the list is read from items.
     */
    public List<PayloadResponse> getData() {
        return this.items;
    }

}
