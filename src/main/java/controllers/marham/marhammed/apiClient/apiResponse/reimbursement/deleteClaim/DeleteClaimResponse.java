/*
 * Adds nothing to ServerResponse2, so the reply is read only through the inherited fields.
 */
package controllers.marham.marhammed.apiClient.apiResponse.reimbursement.deleteClaim;

import androidx.annotation.Keep;

import controllers.marham.marhammed.model.ServerResponse2;

@Keep
public class DeleteClaimResponse extends ServerResponse2 {
}
