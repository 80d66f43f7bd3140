/*
 * Loads a user's reimbursement claims, filtered by status and date, and sends a follow-up request
 * for a single claim. fetchClaimStatuses posts the user ID with the current status and date
 * filters under code 148. loadClaim posts a claim ID under code 170 and, when that succeeds,
 * fetches the list again. Both callbacks reset the views first and then branch on the request
 * code. getClaim maps a flat list position onto the grouped claims held through setClaims.
 * readIntent picks up the notification flag and any claim passed in the intent.
 */
package controllers.marham.marhammed.presenters.reimbursement;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.reimbursement.ClaimStatusActivity;
import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.apiClient.apiResponse.reimbursement.claimStatus.ClaimStatus;
import controllers.marham.marhammed.apiClient.apiResponse.reimbursement.claimStatus.ClaimStatusData;
import controllers.marham.marhammed.apiClient.apiResponse.reimbursement.claimStatus.ClaimStatusServerResponse;
import controllers.marham.marhammed.contracts.reimbursement.ClaimStatusView;
import controllers.marham.marhammed.listeners.ServerResponse2Callback;
import controllers.marham.marhammed.model.ServerResponse2;
import controllers.marham.marhammed.net.Response2Callback;
import controllers.marham.marhammed.utils.FileHelper;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ClaimStatusPresenter implements ServerResponse2Callback {

    Context context;
    ClaimStatusView view;
    /**
     * Holds the callback of the most recent request of either kind.
     */
    private Response2Callback<ServerResponse2> callback;
    /**
     * Set from the intent or through setClaimStatusData. After each successful list load, it is
     * also shown when its status is 4 or 5.
     */
    private ClaimStatusData claimStatusData;
    private List<ClaimStatus> claims = new ArrayList<>();
    /**
     * Defaults to "0" and stays so unless readIntent finds the extra.
     */
    private String openedViaNotification = "0";
    /**
     * status and date are sent unchanged with every list request until setStatusFilter or
     * setDateFilter changes them.
     */
    int status = 0;
    String date = "";

    public ClaimStatusPresenter(Context context, ClaimStatusView view) {
        this.context = context;
        this.view = view;
    }

    public void loadClaim(int responseId) {
        view.setViewsBeforeCallingApi();
        HashMap<String, String> apiMap = new HashMap<>();
        // The user ID is read from storage through the application context.
        apiMap.put("user_id", FileHelper.getInstance().getCurrentLoggedInUserId(context.getApplicationContext()));
        // Only the claim ID is sent beside the user ID, under a key taken from a string resource.
        apiMap.put(context.getString(R.string.id), String.valueOf(responseId));
        MarhamApiClient marhamApiClient = new MarhamApiClient(context);
        marhamApiClient.postServerRequestTwo(apiMap)
                .enqueue(callback = new Response2Callback<>(this,
                        context, 170));
    }

    public void fetchClaimStatuses() {
        view.setViewsBeforeCallingApi();

        // Object values let the status filter go as an int while user_id and date go as strings.
        HashMap<String, Object> apiMap = new HashMap<>();
        apiMap.put("user_id", FileHelper.getInstance().getCurrentLoggedInUserId(context.getApplicationContext()));
        apiMap.put(context.getString(R.string.Status), status);
        apiMap.put(context.getString(R.string.date_key), date);
        MarhamApiClient marhamApiClient = new MarhamApiClient(context);
        marhamApiClient.fetchClaimStatus(apiMap).enqueue(callback = new Response2Callback<>(this, context, 148));

    }

    /**
     * Treats the grouped claims as one flat list in which each group takes a header position
     * followed by its claims. Header positions and positions past the end return null. For groups
     * of 2 and 3 claims: position 0 is the first header, 1 and 2 are the first group's claims, 3
     * is the second header, 4 to 6 are its claims, and 7 onward returns null.
     */
    public ClaimStatusData getClaim(int i) {
        int n = 0;
        for (ClaimStatus claimStatus : claims) {
            int total = claimStatus.getClaim_list().size() + 1;
            if (i >= n && i < n + total) {
                if (i == n){
                    return null;
                }
                if ((i - n - 1)>=0 && (i-n-1)<claimStatus.getClaim_list().size()){
                    return claimStatus.getClaim_list().get(i - n - 1);
                }
            }
            // n becomes the flat position of the next group's header.
            n = n + total;
        }
        return null;
    }

    public String getOpenedViaNotification() {
        return openedViaNotification;
    }

    /**
     * monthCount is zero-based, so 0 gives January, named in the default locale. An index outside
     * the array throws.
     */
    public String getMonthName(int monthCount) {
        DateFormatSymbols dfs = new DateFormatSymbols();
        String[] months = dfs.getMonths();
        return months[monthCount];
    }

    public void readIntent() {
        Bundle bundle = ((ClaimStatusActivity) context).getIntent().getExtras();
        // The extras key comes from a string resource. A missing bundle or a missing value falls
        // back to "0".
        if (bundle != null && bundle.getString(context.getResources().getString(R.string.opened_via_notification_receiver)) != null) {
            openedViaNotification = bundle.getString(context.getResources().getString(R.string.opened_via_notification_receiver));
        } else {
            openedViaNotification = "0";
        }

        // claimStatusData is replaced only when the intent carries one, so a value set earlier
        // survives otherwise.
        if (bundle != null && bundle.getSerializable(ClaimStatusData.class.getCanonicalName()) != null){
            claimStatusData = (ClaimStatusData) bundle.getSerializable(ClaimStatusData.class.getCanonicalName());
        }

    }

    public void setClaims(List<ClaimStatus> response) {
        // Stores the caller's list itself. getClaim reads whatever that list holds later.
        this.claims = response;
    }

    public void setClaimStatusData(ClaimStatusData data) {
        claimStatusData = data;
    }

    public void setDateFilter(String date) {
        this.date = date;
    }

    public void setStatusFilter(int status) {
        this.status = status;
    }

    @Override
    public void onFailure(ServerResponse2 response) {
        // Views are reset for every request code before branching.
        view.setViewsAfterCallingApi();
        switch (response.getRequestCode()) {
            case 170: {
                Toast.makeText(context, context.getString(R.string.some_thing_went_wrong), Toast.LENGTH_LONG).show();
            }
            break;
            case 148: {
                // A failed list load offers a retry, while a failed single-claim request only
                // shows a message.
                view.showTryAgainLayout();
            }
            break;
        }


    }

    @Override
    public void onSuccess(ServerResponse2 response) {
        view.setViewsAfterCallingApi();
        switch (response.getRequestCode()) {
            case 170: {
                if (response.isSuccess()) {
                    Toast.makeText(context, response.getMessage(), Toast.LENGTH_LONG).show();
                    // Fetches the list again with the status and date filters as they stand now.
                    fetchClaimStatuses();
                } else {
                    Toast.makeText(context, context.getString(R.string.some_thing_went_wrong), Toast.LENGTH_LONG).show();
                }
            }
            break;
            case 148: {
                if (response.isSuccess()) {
                    // A successful code 148 reply must be a ClaimStatusServerResponse, or the cast
                    // throws.
                    ClaimStatusServerResponse serverResponse = (ClaimStatusServerResponse) response;
                    view.showClaimStatuses(serverResponse.getData());

                    //view show claim
                    if (claimStatusData!=null && (claimStatusData.getStatus() == 4 || claimStatusData.getStatus() == 5)) {
                        view.showClaimStatusData(claimStatusData);
                    }
                } else {
                    // An unsuccessful list reply hides the statuses, and no stored claim is shown.
                    view.hideClaimStatuses();
                }
            }
            break;
        }
    }
}
