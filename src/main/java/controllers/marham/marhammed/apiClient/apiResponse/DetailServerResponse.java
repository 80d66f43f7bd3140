/*
 * Carries an ItemListResponse in the field details; it can only be read, since there is no setter.
 */
package controllers.marham.marhammed.apiClient.apiResponse;

import controllers.marham.marhammed.apiClient.dataModels.ItemListResponse;
import controllers.marham.marhammed.model.ServerResponse;

public class DetailServerResponse extends ServerResponse {

    private ItemListResponse details;

    public ItemListResponse getDetails() {
        return this.details;
    }

}
