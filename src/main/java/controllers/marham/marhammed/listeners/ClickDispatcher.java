/*
 * Static entry points, each taking an ItemClickListener, a tapped item and its position.
 * ItemClickListener's default UserMedicalData overload forwards to dispatchUserMedicalClick.
 */
package controllers.marham.marhammed.listeners;

import controllers.marham.marhammed.apiClient.apiResponse.reimbursement.claimStatus.ClaimStatusData;
import controllers.marham.marhammed.data.patientprofiling.UserMedicalData;

public final class ClickDispatcher {

    public static void dispatchClaimStatusClick(ItemClickListener listener, ClaimStatusData item, int position) {
    }

    public static void dispatchUserMedicalClick(ItemClickListener listener, UserMedicalData item, int position) {
    }
}
