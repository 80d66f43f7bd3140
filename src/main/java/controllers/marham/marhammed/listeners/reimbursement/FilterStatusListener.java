/*
 * Callback that receives the chosen reimbursement filter status.
 */
package controllers.marham.marhammed.listeners.reimbursement;

import controllers.marham.marhammed.apiClient.apiResponse.reimbursement.filterStatus.FilterStatus;

public interface FilterStatusListener {
        void onFilterSelected(FilterStatus filterStatus);
    }
