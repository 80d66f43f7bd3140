/*
 * Submits a hospital appointment request built from form fields plus the hospital id read from the
 * launching intent, and closes the activity when the server accepts it. loadHospitalIdFromIntent
 * must run before submitBooking, or the hospital id entry is sent as null. While the request runs,
 * a loader dialog is shown with dismissListener attached. Dismissing that dialog cancels the
 * pending call and sets dismissed, so the reply that arrives later stops the loader and shows
 * nothing more. All replies are matched by request code 36.
 */
package controllers.marham.marhammed.presenters.hospital;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.hospital.BookHospitalAppointmentActivity;
import controllers.marham.marhammed.apiClient.ApiClient;
import controllers.marham.marhammed.apiClient.apiResponse.StatusResponse;
import controllers.marham.marhammed.t.hospitalViews.ExtensionView;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.utils.AppUtils;
import retrofit2.Call;

import java.util.HashMap;

public class BookHospitalAppointmentPresenter extends ServerResponse implements
        ServerResponseCallback {

    private String hospitalId;
    private ExtensionView view;
    private ResponseCallback<ServerResponse> callback;
    private Context context;
    private boolean dismissed = false;
    /**
     * dismissed is set only when a call was pending, and cleared when a new booking is sent.
     */
    private DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialogInterface) {
            if (pendingCall != null) {
                pendingCall.cancel();
                dismissed = true;
            }
        }
    };
    /**
     * Holds the latest booking call so a dialog dismissal can cancel it; it is replaced on each
     * submit and is not cleared after a reply.
     */
    private Call<StatusResponse> pendingCall;

    public BookHospitalAppointmentPresenter(Context context,
                                            ExtensionView view) {
        this.context = context;
        this.view = view;
    }

    public void submitBooking(String disease, String problem, String name,
                              String email, String phone) {
        // With no network, no loader is shown and no call is made; only the no-internet error
        // appears.
        if (!AppUtils.getInstance().isNetworkAvailable(context)) {
            view.showAPIError(R.string.no_internet);
        } else {
            view.showAPICallLoader(context.getString(R.string.submitting_data),
                    dismissListener);

            ApiClient client = new ApiClient();
            // Parameter names come from string resources, and hospital_id_key is the same resource
            // used to read the id from the intent.
            HashMap<String, String> params = new HashMap<>();
            params.put(context.getString(R.string.disease_key), disease);
            params.put(context.getString(R.string.problem_key), problem);
            params.put(context.getString(R.string.name_key), name);
            params.put(context.getString(R.string.email_key), email);
            params.put(context.getString(R.string.phone_key), phone);
            params.put(context.getString(R.string.hospital_id_key), hospitalId);

            // Cleared before the new call, so a dismissal of an earlier loader cannot silence this
            // request's reply.
            dismissed = false;
            pendingCall = client.fetchChildVaccinationB(params);
            // Request code 36 lets onSuccess and onFailure recognise this booking reply.
            callback = new ResponseCallback<>(this, context, 36);
            pendingCall.enqueue(callback);
        }
    }

    public void loadHospitalIdFromIntent() {
        BookHospitalAppointmentActivity activity = (BookHospitalAppointmentActivity) context;
        Intent intent = activity.getIntent();
        Bundle bundle = intent.getExtras();
        // The activity must be started with extras that hold the hospital id; without extras,
        // getExtras returns null and this line throws.
        hospitalId = bundle.getString(context.getString(R.string.hospital_id_key));
    }

    @Override
    public void onFailure(ServerResponse response) {
        int requestCode = response.getRequestCode();
        if (requestCode == 36) {
            if (context == null)
                return;

            // The loader is stopped before the dismissed check so it closes even for a cancelled
            // call, while the connection message appears only when the user did not dismiss it.
            view.stopAPICallLoader(context);
            if (dismissed)
                return;
            view.showNoInternetMessage(R.string.failed_to_connect);
        }
    }

    @Override
    public void onSuccess(ServerResponse response) {
        int requestCode = response.getRequestCode();
        if (requestCode == 36) {
            if (context == null)
                return;

            // After a dismissal the reply is dropped entirely, because the user has already closed
            // the loader.
            if (dismissed)
                return;
            // Only the exact status "Success!" counts as accepted; any other status shows the
            // server's message and keeps the screen open.
            if (response.getReturn_status()
                    .equals("Success!")) {
                view.stopAPICallLoader(context);
                StatusResponse thisrespnse = (StatusResponse) response;
                AppUtils.getInstance().showToastMessage(context,
                        context.getString(R.string.request_submitted),
                        thisrespnse.getMessage());
                // Finishing the activity relies on the context being this activity; the cast
                // throws otherwise.
                BookHospitalAppointmentActivity activity = (BookHospitalAppointmentActivity) context;
                activity.finish();
            } else {
                StatusResponse thisrespnse = (StatusResponse) response;
                view.stopAPICallLoader(context);
                view.showAPIError(thisrespnse.getMessage());
            }
        }
    }

}
