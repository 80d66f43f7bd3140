/*
 * Validates and submits a contact form from ProfileFieldsView. submitForm checks connectivity,
 * shows a loader whose dismissal cancels the in-flight call, and enqueues the request with code
 * 83. The reply handlers consume the dismissed flag, so a reply to a cancelled call changes
 * nothing on screen. degreeId and specialityId are sent as "0" unless set before submitting. The
 * context must be an AreYouDoctorActivity so that it can be finished after a successful
 * submission.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.AreYouDoctorActivity;
import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.apiClient.apiResponse.ResultResponse;
import controllers.marham.marhammed.contracts.ProfileFieldsView;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.utils.AppConstants;
import controllers.marham.marhammed.utils.AppUtils;
import retrofit2.Call;

public class AreYouDoctorPresenter extends ServerResponse implements ServerResponseCallback {

    private Context context;
    private ProfileFieldsView view;
    private String degreeId = "0";
    private String specialityId = "0";

    private ResponseCallback<ServerResponse> responseHandler;

    private Call<ResultResponse> apiCall;
    /**
     * Set only when a dismissal cancels a live call. The next code 83 callback clears it and
     * returns without touching the view.
     */
    private boolean dismissed;

    // Cancels the pending request when the loader dialog is dismissed
    private DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            // apiCall is null when nothing is pending, because both reply handlers clear it, so a
            // dismissal at that point leaves dismissed false.
            if (apiCall != null) {
                apiCall.cancel();
                dismissed = true;
            }
        }
    };

    public AreYouDoctorPresenter(Context context, ProfileFieldsView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Runs every check without stopping at the first failure, so each invalid field gets its own
     * error. Returns false when any check fails.
     */
    public Boolean validateForm() {
        Boolean isValid = true;

        if (!AppUtils.getInstance().isValidName(view.getName())) {
            isValid = false;
            view.setNameError(R.string.field_required);
        }

        if (!AppUtils.getInstance().isValidEmail(view.getEmailAddress())) {
            isValid = false;
            view.setEmailError(R.string.invalid_email);
        }

        if (!AppUtils.getInstance().isValidPhone(view.getPhoneInput())) {
            isValid = false;
            view.setPhoneError(R.string.field_required);
        }

        if (AppUtils.getInstance().isBlank(view.getCityInput())) {
            isValid = false;
            view.setCityError(R.string.field_required);
        }

        return isValid;
    }

    public void submitForm()
    {
        if(!AppUtils.getInstance().isNetworkAvailable(context))
        {
            view.showNoInternetMessage(R.string.no_internet);
        }
        else {
            view.showAPICallLoader(context.getString(R.string.submitting_data), dismissListener);
            MarhamApiClient apiClient = new MarhamApiClient();
            String city=view.getSpecialityInput();
            String leadfrom=view.getPmdcInput();

            // Arguments are sent in this order: name, email, phone, city, info, the speciality
            // input, the PMDC input, degreeId and specialityId.
            apiCall = apiClient.fetchNinefieldResponse(view.getName(),view.getEmailAddress(),view.getPhoneInput(),view.getCityInput(), view.getInfoInput(),city,leadfrom,degreeId,specialityId);

            // apiCall is kept in a field so that dismissListener can cancel this exact call.
            apiCall.enqueue(responseHandler = new ResponseCallback<>(this,context,83));
        }
    }

    public void setDegreeId(String degreeId) {
        this.degreeId = degreeId;
    }

    public void setSpecialityId(String specialityId) {
        this.specialityId = specialityId;
    }

    @Override
    public void onFailure(ServerResponse response) {

        switch (response.getRequestCode()){
            case 83:
                if (context == null) {
                    return;
                }

                // A cancelled call's failure is swallowed here; the loader was already dismissed
                // by the user.
                if(dismissed)
                {
                    dismissed = false;
                    return;
                }

                // Clearing apiCall stops a later dismissal from cancelling a finished call or
                // setting dismissed.
                apiCall = null;
                view.stopAPICallLoader(context);
                view.showNoInternetMessage(R.string.failed_to_connect);

                break;

        }

    }

    @Override
    public void onSuccess(ServerResponse response) {

        switch (response.getRequestCode()) {
            case 83:

                if(context==null)
                {
                    return;
                }

                if(dismissed)
                {
                    dismissed = false;
                    return;
                }

                apiCall = null;
                // On success, the server message appears as a long toast and the activity
                // finishes. Any other status shows the message as an API error. Both branches read
                // the reply as a ResultResponse.
                if (response.getReturn_status().equals(AppConstants.getInstance().SUCCESS_KEY)) {
                    view.stopAPICallLoader(context);
                    ResultResponse serverResponse = (ResultResponse) response;

                    Toast.makeText(context, serverResponse.getMessage(), Toast.LENGTH_LONG).show();

                   ((AreYouDoctorActivity)context).finish();

                }
                else {
                    ResultResponse serverResponse = (ResultResponse) response;

                    view.showAPIError(serverResponse.getMessage());

                }
                break;
        }
    }
}
