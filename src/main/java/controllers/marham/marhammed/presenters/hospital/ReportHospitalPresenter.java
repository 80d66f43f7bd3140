/*
 * Collects a wrong-details report from its form and submits it. The screen reads the hospital with
 * readHospitalExtra, feeds the fields through the setters, calls validateInput and only then calls
 * submitReport, which reads the hospital's id without a null check. The pending call, the
 * dismissed flag and the loader's dismiss listener are shared between submitReport and the two
 * callbacks. Because of this, a request the user cancels by closing the loader shows no result.
 */
package controllers.marham.marhammed.presenters.hospital;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.apiClient.ApiClient;
import controllers.marham.marhammed.apiClient.apiResponse.StatusDAO;
import controllers.marham.marhammed.apiClient.dataModels.hospital.HospitalTimings;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.t.hospitalViews.ReportHospitalView;
import controllers.marham.marhammed.utils.AppUtils;
import retrofit2.Call;

/**
 * Holds a report of wrong hospital details and sends it under request code 97. The options for
 * timings, fee and address are 1 when checked and 0 when not.
 */
public class ReportHospitalPresenter extends ServerResponse implements ServerResponseCallback {

    private Context context;
    private ReportHospitalView view;
    private HospitalTimings hospital;
    /**
     * All three default to 0. validateInput needs at least one to be exactly 1, and submitReport
     * sends each as "0" or "1".
     */
    private int optionOne, optionTwo, optionThree;
    /**
     * Not checked by validateInput and sent as set; it stays null if setRemarks never runs.
     */
    private String remarks;
    private String phoneNumber;
    private Call<StatusDAO> pendingCall;
    /**
     * Reset before each submission and set only by the dismiss listener; both callbacks read it.
     */
    private boolean dismissed = false;

    // Dismissing the loader cancels the pending request, and no result of it is shown.
    private DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialogInterface) {
            // Before the first submission there is no call, so closing a dialog then leaves the
            // flag unset.
            if (pendingCall != null) {
                pendingCall.cancel();
                dismissed = true;
            }
        }
    };

    public ReportHospitalPresenter(Context context, ReportHospitalView view) {
        this.context = context;
        this.view = view;
    }

    public void readHospitalExtra(Activity activity) {
        hospital = activity.getIntent().getParcelableExtra(HospitalTimings.BUNDLE_KEY);
    }

    public HospitalTimings getHospital() {
        return hospital;
    }

    public void setOptionOne(int optionOne) {
        this.optionOne = optionOne;
    }

    public void setOptionTwo(int optionTwo) {
        this.optionTwo = optionTwo;
    }

    public void setOptionThree(int optionThree) {
        this.optionThree = optionThree;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * The phone number must be valid and at least one option checked.
     */
    public boolean validateInput() {
        // Checked before the options. For example, "0300-1234567" loses its hyphen, leaves 11
        // digits and passes, while "12345" fails.
        if (!AppUtils.getInstance().isValidPhone(phoneNumber)) {
            view.setPhoneError(context.getString(R.string.invalid_phone_number));
            return false;
        }
        // With all three at 0 the form asks for a box to be ticked.
        if (optionOne != 1 && optionTwo != 1 && optionThree != 1) {
            view.showMessage(context.getString(R.string.please_select_any_one_check_box));
            return false;
        }
        return true;
    }

    public void submitReport() {
        if (!AppUtils.getInstance().isNetworkAvailable(context)) {
            view.showNoInternetMessage(R.string.no_internet);
            return;
        }
        view.showAPICallLoader(context.getString(R.string.submitting_data), dismissListener);
        // Cleared after the loader is shown, so this request starts unmarked whatever happened to
        // an earlier loader.
        dismissed = false;
        pendingCall = new ApiClient().reportIncorrectHospitalInfo(hospital.getHospitalID(), String.valueOf(optionOne),
                String.valueOf(optionTwo), String.valueOf(optionThree), remarks, phoneNumber);
        pendingCall.enqueue(new ResponseCallback<ServerResponse>(this, context, 97));
    }

    @Override
    public void onFailure(ServerResponse response) {
        if (context == null || response.getRequestCode() != 97) return;
        view.stopAPICallLoader(context);
        // The loader is stopped either way, but the error shows only for a request the user did
        // not cancel.
        if (!dismissed) view.showAPIError(R.string.failed_to_connect);
    }

    /**
     * Success shows the server's message and closes the form.
     */
    @Override
    public void onSuccess(ServerResponse response) {
        // A cancelled request returns here before the loader is stopped, so nothing more is shown.
        if (context == null || response.getRequestCode() != 97 || dismissed) return;
        view.stopAPICallLoader(context);
        if ("Success!".equals(response.getReturn_status())) {
            // The message shows and the screen then closes, which needs the context to be an
            // Activity.
            view.showMessage(response.getMessage());
            ((Activity) context).finish();
        } else {
            view.showAPIError(response.getMessage());
        }
    }
}
