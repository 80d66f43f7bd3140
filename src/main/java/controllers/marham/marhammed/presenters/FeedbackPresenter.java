/*
 * Drives a feedback form: it validates the name, email, phone and message held by a
 * ContactFormView, sends them to the server and reports the outcome. submitFeedback checks
 * connectivity, shows a loader dialog whose dismissal cancels the request, and enqueues a call
 * tagged with code 67. The cancelled flag is shared by the dismiss listener and the callbacks, so
 * a result that arrives after the user dismissed the loader is dropped. On success the server
 * message is shown as a toast and the hosting FeedbackActivity is finished. The context must be
 * that activity, because readIntentExtras and onSuccess cast it.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Toast;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.FeedbackActivity;
import controllers.marham.marhammed.apiClient.ApiClient;
import controllers.marham.marhammed.apiClient.apiResponse.StatusResponse;
import controllers.marham.marhammed.contracts.ContactFormView;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.utils.AppConstants;
import controllers.marham.marhammed.utils.AppUtils;

import java.util.Objects;

public class FeedbackPresenter extends ServerResponse implements ServerResponseCallback {
    private Context context;
    private ContactFormView view;
    /**
     * Set by readIntentExtras to the notification extra, or to "0" when the extras or that key are
     * missing.
     */
    private String openedViaNotification = "0";
    private retrofit2.Call<StatusResponse> feedbackCall;
    private ResponseCallback<ServerResponse> pendingCall;
    private boolean cancelled = false;


    public FeedbackPresenter(Context context, ContactFormView view){
        this.context = context;
        this.view = view;
    }

    public String getOpenedViaNotification() {
        return openedViaNotification;
    }

    /**
     * The context is cast to FeedbackActivity, so a presenter built with any other Context throws
     * ClassCastException here.
     */
    public void readIntentExtras() {
        Bundle extras = ((FeedbackActivity) context).getIntent().getExtras();
        if (extras != null && extras.getString(context.getResources().getString(R.string.opened_via_notification_receiver)) != null) {
            openedViaNotification = extras.getString(context.getResources().getString(R.string.opened_via_notification_receiver));
        }else {
            openedViaNotification = "0";
        }
    }

    /**
     * Every field is checked instead of stopping at the first failure, so the view can mark all
     * bad fields at once. The result is false if any check failed.
     */
    public Boolean validateInputs(){

        Boolean isValid = true;


        if (!AppUtils.getInstance().isValidName(view.getName())){
            view.setNameError(R.string.invalid_name);
            isValid = false;
        }

        if (!AppUtils.getInstance().isValidEmail(view.getEmail())){
            view.setEmailError(R.string.invalid_email);
            isValid = false;
        }

        if (!AppUtils.getInstance().isValidPhone(view.getPhone())){
            view.setPhoneError(R.string.invalid_phone_number);
            isValid = false;
        }

        if (AppUtils.getInstance().isBlank(view.getMessage())){
            view.setMessageError(R.string.invalid_empty_field);
            isValid = false;
        }

        return isValid;
    }

    public void submitFeedback(){
        if(!AppUtils.getInstance().isNetworkAvailable(context)){
            view.showNoInternetMessage(R.string.no_internet);
        }else{
            // The flag is reset before the new request, so a dismissal during an earlier
            // submission does not suppress this request's result.
            cancelled = false;
            view.showAPICallLoader(context.getString( R.string.submitting_data), dismissListener);
            feedbackCall = new ApiClient().fetchChildVaccinationStatus(view.getName(), view.getEmail(), view.getPhone(), view.getMessage());
            // Code 67 is what onSuccess and onFailure compare against to pick out this request.
            pendingCall = new ResponseCallback<ServerResponse>(this, context,67);
            feedbackCall.enqueue(pendingCall);
        }
    }

    // Cancels the pending request when the loader dialog is dismissed.
    private DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            if(feedbackCall != null){
                feedbackCall.cancel();
                // cancelled is set only when a call exists. It is reset when a new request is
                // submitted.
                cancelled = true;
            }
        }
    };

    @Override
    public void onFailure(ServerResponse response) {
        if (response.getRequestCode() == 67) {
            // The loader is stopped before the cancelled check, so it closes in both cases. Only
            // the connection-error message is skipped for a cancelled call.
            if (context == null) return;
            view.stopAPICallLoader(context);
            if (cancelled) return;
            view.stopAPICallLoader(context);
            view.showNoInternetMessage(R.string.failed_to_connect);
        }
    }

    @Override
    public void onSuccess(ServerResponse response) {
        if (response.getRequestCode() == 67) {
            if (context == null) return;
            if (cancelled) return;
            String returnStatus = response.getReturn_status();
            Objects.requireNonNull(AppConstants.getInstance());
            // On a non-success status the server message goes to showAPIError and the loader is
            // not stopped on this branch.
            if (returnStatus.equals("Success!")) {
                view.stopAPICallLoader(context);
                // The response is cast to StatusResponse. finish then closes the feedback screen
                // after the toast, which needs the context to be the FeedbackActivity.
                StatusResponse signInResponse = (StatusResponse) response;

                Toast.makeText(context, signInResponse.getMessage(), Toast.LENGTH_LONG).show();
                ((FeedbackActivity)context).finish();

            } else {
                StatusResponse signInResponse = (StatusResponse) response;
                view.showAPIError(signInResponse.getMessage());
            }
        }
    }
}
