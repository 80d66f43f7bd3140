/*
 * Runs two account actions for the phone number screen: logging out and submitting the user's
 * phone number. Each action shows a loader on the view, builds a fresh MarhamApiClient and
 * enqueues a request through a ResponseCallback tagged with a request code, 47 for logout and 46
 * for the number. onSuccess and onFailure branch on that code. A successful logout clears session
 * data and opens SplashActivity, and a successful submission stores the number and opens
 * DashboardRevampActivity; both then finish the host. On success the context is cast to
 * GetPhoneNumberActivity, so it has to be that activity.
 */
package controllers.marham.marhammed.presenters.booking;

import android.app.Activity;
import android.content.Context;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.DashboardRevampActivity;
import controllers.marham.marhammed.activities.general.SplashActivity;
import controllers.marham.marhammed.activities.useraccount.GetPhoneNumberActivity;
import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.apiClient.apiResponse.SimpleResponse;
import controllers.marham.marhammed.apiClient.apiResponse.StatusDAO;
import controllers.marham.marhammed.contracts.appointment.PhoneNumberView;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.FileHelper;

public class AccountActionsPresenter extends ServerResponse implements ServerResponseCallback {

    private PhoneNumberView view;
    private Context context;

    /**
     * Replaced by each call, so it holds only the callback of the latest request.
     */
    private ResponseCallback<ServerResponse> apiCallback;

    public AccountActionsPresenter(Context context, PhoneNumberView view) {
        this.context = context;
        this.view = view;
    }

    public void logOut() {
        view.showAPICallLoader(context.getString(R.string.log_out), null);
        MarhamApiClient apiClient = new MarhamApiClient();
        String userId = FileHelper.getInstance().getCurrentLoggedInUserId(context);
        String fcmToken = FileHelper.getInstance().getFCMtoken(context);
        // Request code 47 marks the logout response in onSuccess and onFailure.
        apiCallback = new ResponseCallback<>(this, context, 47);
        apiClient.fetchStatusFour(userId, fcmToken, "1", "1").enqueue(apiCallback);
    }

    @Override
    public void onSuccess(ServerResponse response) {
        if (response.getRequestCode() == 47) {
            if (response.getReturn_status().equals("Success!")) {
                // Skips stopping the loader once the activity is finishing; session clearing and
                // navigation still run.
                if (!((Activity) context).isFinishing()) {
                    view.stopAPICallLoader(context);
                }
                FileHelper.getInstance().clearSessionsData(context);
                AppUtils.getInstance().startActivityOf(context, SplashActivity.class);

                ((GetPhoneNumberActivity) context).finish();
            } else if (response.getReturn_status().equals("Failed")) {
                // A "Failed" status is read as StatusDAO to show its message; any other status
                // only stops the loader.
                StatusDAO thankYouAppointmentDetailsServerResponse = (StatusDAO) response;
                view.showAPIError(thankYouAppointmentDetailsServerResponse.getMessage());
                view.stopAPICallLoader(context);
            } else {
                view.stopAPICallLoader(context);
            }
        } else if (response.getRequestCode() == 46) {
            if (response.getReturn_status().equals("Success!")) {
                // getPhoneNumber returns the phone number that was validated and sent in
                // sendPhoneNumber.
                String number = view.getPhoneNumber();
                FileHelper.getInstance().userProvideNumber(context, number);
                AppUtils.getInstance().startActivityOf(context, DashboardRevampActivity.class);

                ((GetPhoneNumberActivity) context).finish();
            } else {
                // Any status other than "Success!" is read as SimpleResponse so its message can be
                // shown before the loader stops.
                SimpleResponse thankYouAppointmentDetailsServerResponse = (SimpleResponse) response;
                view.showAPIError(thankYouAppointmentDetailsServerResponse.getMessage());
                view.stopAPICallLoader(context);
            }
        }

    }

    @Override
    public void onFailure(ServerResponse response) {
        // Failures with any other request code are ignored; for 46 and 47 the loader is stopped
        // and a connection error is shown.
        if (response.getRequestCode() == 47 || response.getRequestCode() == 46) {
            view.stopAPICallLoader(context);
            view.showAPIError(R.string.failed_to_connect);
        }
    }

    /**
     * Checks the network first and the number's format second. If either check fails it returns
     * before showing a loader or sending anything, so the view shows only the matching message.
     */
    public void sendPhoneNumber() {
        if (!AppUtils.getInstance().isNetworkAvailable(context)) {
            view.showNoInternetMessage(R.string.no_internet);
            return;
        }

        if(!AppUtils.getInstance().isValidPhone(view.getPhoneNumber())) {
            view.showPhoneNumberError();
            return;
        }

        String userId = FileHelper.getInstance().getCurrentLoggedInUserId(context);
        String mobileNumber = view.getPhoneNumber();

        view.showAPICallLoader(context.getString(R.string.send_phone_number_msg), null);
        MarhamApiClient apiClient = new MarhamApiClient();
        // Tags the request with 46 so that onSuccess stores the number and opens the dashboard.
        apiCallback = new ResponseCallback<>(this, context, 46);
        apiClient.fetchReimbursementUser(userId, mobileNumber).enqueue(apiCallback);
    }
}
