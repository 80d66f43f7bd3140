/*
 * One id and status-label pair, read-only from outside the package because it has getters only.
 */
package controllers.marham.marhammed.apiClient.apiResponse.reimbursement.filterStatus;

import androidx.annotation.Keep;

@Keep
public class FilterStatus {
   int id;
    String status;

    public int getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }
}
