/*
 * Adds a list of ContactInfo held in a field named entries; getData returns that same list, and
 * null when unset.
 */
package controllers.marham.marhammed.apiClient.apiResponse;

import controllers.marham.marhammed.apiClient.dataModels.ContactInfo;
import controllers.marham.marhammed.model.ServerResponse;

import java.util.List;

public class EntryListResponse extends ServerResponse {

    private List<ContactInfo> entries;

    public List<ContactInfo> getData(){
        return entries;
    }
}
