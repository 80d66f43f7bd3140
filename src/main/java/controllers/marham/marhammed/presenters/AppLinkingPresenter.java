/*
 * Handles the answer to a login-and-appointment request tagged with request code 59 for
 * AppLinkingHandlerActivity. Callers should run readIntent and fetchFcmToken before an answer
 * arrives. The kept intent supplies the link that is reopened in a custom tab when anything goes
 * wrong. The kept token is saved with the user's sign-in values on success. A successful answer
 * sends the view to the waiting area or the appointment list, and every other outcome for code 59
 * falls back to the link and finishes the activity.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.AppLinkingHandlerActivity;
import controllers.marham.marhammed.apiClient.apiResponse.UserLoginAndAppointmentServerResponse;
import controllers.marham.marhammed.contracts.AppointmentActionsView;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.utils.AppConstants;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.FileHelper;

public class AppLinkingPresenter extends ServerResponse implements ServerResponseCallback {

    private AppointmentActionsView view;
    private Context context;
    private Intent intent;
    private String fcmToken;

    public AppLinkingPresenter(Context context,AppointmentActionsView view){
        this.context=context;
        this.view=view;
    }

    /**
     * Fetches the Firebase Messaging token asynchronously, so fcmToken stays null until the
     * listener fires and onSuccess saves null if the server answers first.
     */
    public void fetchFcmToken(){
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(new OnSuccessListener<String>() {
            @Override
            public void onSuccess(String s) {
                fcmToken = s;
            }
        });
    }


    public void clearSession(){
        FileHelper.getInstance().clearSessionsData(context);
    }

    public void readIntent(){
        // Casts context, so the presenter must be built with an AppLinkingHandlerActivity;
        // finishActivity later reads the link's data URI from the intent kept here.
        intent=((AppLinkingHandlerActivity)context).getIntent();
    }

    @Override
    public void onFailure(ServerResponse response) {
        // Answers tagged with any other request code are ignored.
        if (response.getRequestCode() == 59) {
            if (context == null) {
                return;
            }
            // The message depends on connectivity: no network gives failed_to_connect, otherwise
            // unexpected_error; both paths then leave through finishActivity.
            if (!AppUtils.getInstance().isNetworkAvailable(context)) {
                view.showAPIError(R.string.failed_to_connect);
                finishActivity();
            }
            else{
                view.showAPIError(R.string.unexpected_error);
                finishActivity();
            }
        }
    }

    @Override
    public void onSuccess(ServerResponse response) {
        if (response.getRequestCode() == 59) {
            if (context == null) {
                return;
            }
            if (response.getReturn_status().equals(AppConstants.getInstance().RETURN_STATUS_SUCCESS)) {

                UserLoginAndAppointmentServerResponse serverResponse= (UserLoginAndAppointmentServerResponse) response;

                view.hideProgressBarOnSuccess();
                FileHelper.getInstance().saveSignInValues(context,serverResponse.getData().getUser(),fcmToken);

                // Only a sub-status ID equal to the string "3" opens the waiting area; any other
                // value opens the appointment list.
                if(serverResponse.getData().getAppointment().getAppointmentSubStatusID().equals("3")){
                    view.openWaitingArea(serverResponse.getData().getAppointment());
                }
                else {
                    view.openAppointmentList(serverResponse.getData().getAppointment());
                }

            }
            else{
                finishActivity();
            }
        }
    }



    /**
     * Opens the intent's data URI in a custom tab, hides the progress bar and finishes the
     * activity, so intent must already be set by readIntent.
     */
    private void finishActivity(){
        AppUtils.getInstance().openCustomTab(context,intent.getData().toString());
        view.hideProgressBarOnFailure();
        ((AppLinkingHandlerActivity)context).finish();
    }
}
