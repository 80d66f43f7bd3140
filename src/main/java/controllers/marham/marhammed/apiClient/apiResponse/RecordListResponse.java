/*
 * Adds a ContactInfo list under the field records, read by getRecords; the element type matches
 * EntryListResponse, but the field name differs.
 */
package controllers.marham.marhammed.apiClient.apiResponse;

import controllers.marham.marhammed.apiClient.dataModels.ContactInfo;
import controllers.marham.marhammed.model.ServerResponse;

import java.util.List;

public class RecordListResponse extends ServerResponse {

    private List<ContactInfo> records;

    public List<ContactInfo> getRecords() {
        return records;
    }
}
