/*
 * Loads the details of one reimbursement claim and passes them to the view. setClaimStatus must be
 * called before fetchClaimStatusDetail, which sends that claim's id together with the logged-in
 * user's id. The reply, tagged 169, arrives in onSuccess or onFailure, and both hide the progress
 * bar before anything else. buildReasonText is a separate helper that formats claim reasons as a
 * numbered list.
 */
package controllers.marham.marhammed.presenters.reimbursement;

import android.app.Activity;
import android.content.Context;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.apiClient.apiResponse.reimbursement.claimStatus.ClaimStatusData;
import controllers.marham.marhammed.apiClient.apiResponse.reimbursement.viewClaimStatusDetail.DisplayClaimReason;
import controllers.marham.marhammed.apiClient.apiResponse.reimbursement.viewClaimStatusDetail.ViewClaimStatusDetailServerResponse;
import controllers.marham.marhammed.contracts.reimbursement.ClaimStatusDetailView;
import controllers.marham.marhammed.listeners.ServerResponse2Callback;
import controllers.marham.marhammed.model.ServerResponse2;
import controllers.marham.marhammed.net.Response2Callback;
import controllers.marham.marhammed.utils.FileHelper;

import java.util.HashMap;
import java.util.List;

public class ClaimStatusDetailPresenter implements ServerResponse2Callback {

    Context context;
    ClaimStatusDetailView view;
    ClaimStatusData claimStatus;
    private Response2Callback<ServerResponse2> pendingRequest;

    public ClaimStatusDetailPresenter(Context context, Activity activity, ClaimStatusDetailView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Numbers each reason from 1 on its own line, then adds a blank line and the message when the
     * message is non-null. Reasons "A" and "B" with message "M" give "1. A\n2. B\n\nM"; an empty
     * list with a null message gives "".
     */
    public String buildReasonText(List<DisplayClaimReason> displayClaimReasons,
                                  String displayMessage) {
        StringBuilder stringBuilder = new StringBuilder();

        // The counter runs from 1 to size, so the printed number is i while the reason read is at
        // index i - 1.
        for (int i = 1; i <= displayClaimReasons.size(); i++) {
            stringBuilder.append(i).append(". ").append(displayClaimReasons.get(i - 1).text).append("\n");
        }

        if (displayMessage != null) {
            stringBuilder.append("\n").append(displayMessage);
        }

        return stringBuilder.toString();

    }

    public void fetchClaimStatusDetail() {
        view.showProgressBar();
        HashMap<String, String> formData = new HashMap<>();
        formData.put("user_id", FileHelper.getInstance().getCurrentLoggedInUserId(context));
        // claimStatus must already be set, or this line throws. The id key comes from string
        // resources.
        formData.put(context.getString(R.string.id), String.valueOf(claimStatus.getClaim_id()));
        MarhamApiClient apiClient = new MarhamApiClient(context);
        // The callback is stored before the request is enqueued, and tag 169 is what the handlers
        // below match on.
        pendingRequest = new Response2Callback<>(this, context, 169);
        apiClient.fetchViewClaimStatusDetail(formData).enqueue(pendingRequest);
    }

    public void setClaimStatus(ClaimStatusData claimStatus) {
        this.claimStatus = claimStatus;
    }

    @Override
    public void onFailure(ServerResponse2 response) {
        view.hideProgressBar();
        // Only code 169 is handled.
        switch (response.getRequestCode()) {
            case 169:
                view.hideNoRecordFoundLayout();
                break;

        }

    }

    @Override
    public void onSuccess(ServerResponse2 response) {
        view.hideProgressBar();
        switch (response.getRequestCode()) {
            case 169:
                // An unsuccessful reply makes the same view call as a failed request.
                if(response.isSuccess()) {
                    // The cast assumes a successful code 169 reply is the claim detail type.
                    ViewClaimStatusDetailServerResponse viewClaimStatusDetailServerResponse =
                            (ViewClaimStatusDetailServerResponse) response;

                    view.showClaimDetail(viewClaimStatusDetailServerResponse.getData());
                }
                else {
                    view.hideNoRecordFoundLayout();
                }
                break;
        }
    }
}
