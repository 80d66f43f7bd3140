/*
 * Response wrapper holding a list of ClinicInfo items, returned as stored.
 */
package controllers.marham.marhammed.apiClient.dataModels;

import java.util.List;

public class ItemListResponse {
    private List<ClinicInfo> items;

    public List<ClinicInfo> getItems() { return items; }
}
