/*
 * Submits a hospital review built from the rating set on the presenter and the text the view holds
 * at submission time. submitExperience checks the session first, then the network, then shows a
 * cancellable loader and sends the request; the answer returns to onSuccess or onFailure. The
 * pending call, the dismissed flag and the loader's dismiss listener are shared, so closing the
 * loader cancels the request and hides its result. readHospitalExtra must run before
 * submitExperience.
 */
package controllers.marham.marhammed.presenters.hospital;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Toast;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.useraccount.LoginRevampedActivity;
import controllers.marham.marhammed.apiClient.ApiClient;
import controllers.marham.marhammed.apiClient.apiResponse.StatusDAO;
import controllers.marham.marhammed.apiClient.dataModels.hospital.HospitalTimings;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.t.hospitalViews.TextProviderView;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.FileHelper;
import retrofit2.Call;

/**
 * Sends a hospital review under request code 98: the heart rating (1 or 0) and the text. A
 * logged-out user is sent to login with request code 5 first; the screen submits again on its
 * result.
 */
public class ShareExperiencePresenter extends ServerResponse implements ServerResponseCallback {

    private Context context;
    private TextProviderView view;
    private HospitalTimings hospital;
    /**
     * Defaults to 0 and is sent as its decimal text, e.g. "1".
     */
    private int rating;
    private Call<StatusDAO> pendingCall;
    private boolean dismissed = false;

    // Dismissing the loader cancels the pending request, and no result of it is shown.
    private DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialogInterface) {
            if (pendingCall != null) {
                pendingCall.cancel();
                dismissed = true;
            }
        }
    };

    public ShareExperiencePresenter(Context context, TextProviderView view) {
        this.context = context;
        this.view = view;
    }

    public void readHospitalExtra(Activity activity) {
        hospital = activity.getIntent().getParcelableExtra(HospitalTimings.BUNDLE_KEY);
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public void submitExperience() {
        String userId = FileHelper.getInstance().getCurrentLoggedInUserId(context);
        // An empty id means no one is logged in; a null one would throw here.
        if (userId.isEmpty()) {
            Bundle bundle = new Bundle();
            // The openedVia value matches request code 5 of the login screen started below.
            bundle.putString("openedVia", "5");
            AppUtils.getInstance().openActivityForResult((Activity) context, LoginRevampedActivity.class, 5, bundle);
            return;
        }
        if (!AppUtils.getInstance().isNetworkAvailable(context)) {
            view.showNoInternetMessage(R.string.no_internet);
            return;
        }
        view.showAPICallLoader(context.getString(R.string.submitting_data), dismissListener);
        // Cleared after the loader is shown, so the new request starts unmarked.
        dismissed = false;
        pendingCall = new ApiClient().addHospitalReview(userId, hospital.getHospitalID(), String.valueOf(rating),
                view.getExperienceText(), FileHelper.getInstance().getUserEmail(context));
        // Both callbacks act only on request code 98.
        pendingCall.enqueue(new ResponseCallback<ServerResponse>(this, context, 98));
    }

    @Override
    public void onFailure(ServerResponse response) {
        if (context == null || response.getRequestCode() != 98) return;
        view.stopAPICallLoader(context);
        // The error shows only when the user did not close the loader.
        if (!dismissed) view.showAPIError(R.string.failed_to_connect);
    }

    /**
     * Success shows the server's message and closes the form.
     */
    @Override
    public void onSuccess(ServerResponse response) {
        // A cancelled request returns here without stopping the loader.
        if (context == null || response.getRequestCode() != 98 || dismissed) return;
        view.stopAPICallLoader(context);
        if ("Success!".equals(response.getReturn_status())) {
            // A long toast keeps the message visible after finish closes the screen.
            Toast.makeText(context, response.getMessage(), Toast.LENGTH_LONG).show();
            ((Activity) context).finish();
        } else {
            view.showAPIError(response.getMessage());
        }
    }
}
