/*
 * Loads the reviews of one doctor, taken from the launching intent, and drives a ReviewsListener
 * through its progress, retry, empty and list states. readDoctorFromIntent must run before
 * fetchReviews, which checks connectivity and then sends a request tagged 92. The reply comes back
 * through onSuccess or onFailure, and each of them first returns early when context is null.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;
import android.content.Intent;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.doctor.DoctorReviewsActivity;
import controllers.marham.marhammed.apiClient.ApiClient;
import controllers.marham.marhammed.apiClient.apiResponse.ReviewsServerResponse;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.listeners.ReviewsListener;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.utils.AppConstants;
import controllers.marham.marhammed.utils.AppUtils;

public class DoctorReviewsPresenter implements ServerResponseCallback {

    private ReviewsListener view;
    private Context context;
    private DoctorInfo doctor;
    /**
     * Replaced by every fetchReviews call that passes the connectivity check.
     */
    private ResponseCallback<ServerResponse> reviewsCallback;

    public DoctorReviewsPresenter(Context context, ReviewsListener view) {
        this.context = context;
        this.view = view;
    }

    public DoctorInfo getDoctor() {
        return doctor;
    }

    /**
     * Without a network, only the no-internet message is shown and no request or progress state
     * begins. The request sends only the doctor's DlID with null as the second argument, so doctor
     * must already be set.
     */
    public void fetchReviews(String loggedInUserId) {

        // check internet connectivity
        if (!AppUtils.getInstance().isNetworkAvailable(context)) {
            // show a No Internet error message and return
            view.showNoInternetMessage(R.string.no_internet);
            return;
        }

        view.hideTryAgainButton();
        view.showReviewsProgress();

        new ApiClient().fetchReviews(doctor.getDlID(), null)
                .enqueue(reviewsCallback = new ResponseCallback<ServerResponse>(this, context, 92));

    }

    /**
     * The context must be a DoctorReviewsActivity. When the extra is absent, doctor keeps its
     * previous value, which is null on a fresh presenter.
     */
    public void readDoctorFromIntent() {
        Intent intent = ((DoctorReviewsActivity) context).getIntent();
        if (intent.getParcelableExtra(DoctorInfo.BUNDLE_KEY) != null) {
            doctor = (DoctorInfo) ((DoctorReviewsActivity) context).getIntent().getParcelableExtra(DoctorInfo.BUNDLE_KEY);
        }
    }


    /**
     * A transport failure hides the progress, offers retry and shows the generic failed_to_connect
     * text rather than any server message.
     */
    @Override
    public void onFailure(ServerResponse serverResponse) {
        switch (serverResponse.getRequestCode()) {
            case 92:
                if (context == null) {
                    // context is null, probably activity has finished;
                    return;
                }
                // hide loader

                view.hideProgressBar();
                view.showTryAgainButton();

                view.showAPIError(R.string.failed_to_connect);
                break;
        }
    }

    @Override
    public void onSuccess(ServerResponse serverResponse) {
        switch (serverResponse.getRequestCode()) {

            case 92:
                if (context == null) {
                    // context is null, probably activity has finished;
                    return;
                }

                // showReviewsList runs before the data check. Null data and a non-success status
                // both end in showNoReviews. Otherwise the same data is passed to onReviewUpdated
                // and then to onReviewLoaded.
                if (serverResponse.getReturn_status().equals(AppConstants.getInstance().SUCCESS_RESPONSE)) {
                    // first ensure status is success, then process data
                    ReviewsServerResponse response = (ReviewsServerResponse) serverResponse;

                    view.showReviewsList();

                    if (response.getData() == null) {
                        view.showNoReviews();
                    } else {
                        view.onReviewUpdated(response.getData());
                        view.onReviewLoaded(response.getData());
                    }

                } else {
                    view.showNoReviews();
                }
                break;
        }
    }
}
