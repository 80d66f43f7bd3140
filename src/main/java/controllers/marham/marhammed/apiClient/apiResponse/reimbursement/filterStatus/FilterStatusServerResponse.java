/*
 * Carries a list of FilterStatus id-and-label pairs. The list has no setter, and getData returns
 * it as stored.
 */
package controllers.marham.marhammed.apiClient.apiResponse.reimbursement.filterStatus;

import androidx.annotation.Keep;

import controllers.marham.marhammed.model.ServerResponse2;

import java.util.List;

@Keep
public class FilterStatusServerResponse extends ServerResponse2 {
    List<FilterStatus> data;

    public List<FilterStatus> getData() {
        return data;
    }
}
