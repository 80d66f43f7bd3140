/*
 * Collects a report about a doctor. It uses five 0/1 option flags set by the screen, a phone
 * number and a comment read from the ReportDoctorView, and the doctor's name and id from the
 * intent. submitReport validates in a fixed order, shows a loader that can be dismissed, and sends
 * the request tagged 82. The reply comes back through onSuccess or onFailure; success finishes the
 * activity, while dismissing the loader cancels the call and silences the failure path.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.doctor.ReportInfoActivity;
import controllers.marham.marhammed.apiClient.ApiClient;
import controllers.marham.marhammed.apiClient.apiResponse.PlainServerResponse;
import controllers.marham.marhammed.contracts.ReportDoctorView;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.utils.AppConstants;
import controllers.marham.marhammed.utils.AppUtils;
import retrofit2.Call;

public class ReportInfoPresenter extends ServerResponse implements ServerResponseCallback {



    private ReportDoctorView reportView;
    private Context context;
    private String docName;
    /**
     * 1 marks a checked option. loadIntentData resets all five to 0, so setOptionN calls made
     * before it are lost.
     */
    private int option1,option2,option3,option4,option5;
    private String docId;

    private ResponseCallback<ServerResponse> reportCallback;
    /**
     * The call of the most recent submitReport. It is never reset to null, so dismissing the
     * loader later still cancels it and sets dismissed.
     */
    private Call<PlainServerResponse> pendingCall;
    private boolean dismissed;

    public ReportInfoPresenter(Context context, ReportDoctorView reportView) {

        this.context = context;
        this.reportView = reportView;
    }

    /**
     * Dismissing the loader while a request exists calls cancel on pendingCall and sets dismissed.
     * After that, the failure callback neither stops the loader nor shows an error. dismissed is
     * cleared when a new report is sent.
     */
    private DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            if (pendingCall != null) {
                pendingCall.cancel();
                dismissed = true;
            }
        }
    };


    public String getDocName() {
        return this.docName;
    }

    /**
     * The context must be a ReportInfoActivity. The doctor's name and id are read under the
     * DOC_NAME and DOC_ID keys from AppConstants.
     */
    public void loadIntentData() {

        Intent intent = ((ReportInfoActivity) context).getIntent();

        docName = intent.getStringExtra(AppConstants.getInstance().DOC_NAME);
        docId = ((ReportInfoActivity)context).getIntent().getStringExtra(AppConstants.getInstance().DOC_ID);

        option1 = 0;
        option2 = 0;
        option3 = 0;
        option4 = 0;
        option5 = 0;
    }

    /**
     * The checks run in the order phone, options, network, and each one returns before the loader
     * appears. For example, an invalid phone with no option checked shows only the phone error.
     */
    public void submitReport() {
        if (!AppUtils.getInstance().isValidPhone(reportView.getPhoneNumber())) {
            reportView.showPhoneNumberError();
            return;
        }

        if(!anyOptionSelected()){
            reportView.showUserError(R.string.please_select_any_one_check_box);
            return;
        }

        // check Internet connection
        if (!AppUtils.getInstance().isNetworkAvailable(context)) {
            reportView.showNoInternetMessage(R.string.no_internet);
            return;
        }

        // show Loader
        reportView.showAPICallLoader("Requesting HEALTHDESK", dismissListener);
        // Cleared for each new request, so a failure of this call is reported even if an earlier
        // loader was dismissed.
        dismissed = false;

        ApiClient apiClient = new ApiClient();

        // pendingCall is assigned before enqueue, so a dismiss during the request finds it.
        pendingCall =
                apiClient.fetchSlotsByIndex(docId, reportView.getReportComment(), reportView.getPhoneNumber(),option1,option2,option3,option4,option5);

        reportCallback = new ResponseCallback<ServerResponse>(this, context, 82);

        pendingCall.enqueue(reportCallback);
    }

    /**
     * Only an exact value of 1 counts as selected. With option3 = 2 and the rest 0, the result is
     * false.
     */
    private boolean anyOptionSelected() {
        if(option1==1 || option2 ==1 || option3 == 1 || option4 == 1 || option5 == 1){
            return true;
        }else {
            return false;
        }
    }

    public void setOption3(int option3) {
        this.option3 = option3;
    }

    public void setOption5(int option5) {
        this.option5 = option5;
    }

    public void setOption4(int option4) {
        this.option4 = option4;
    }

    public void setOption2(int option2) {
        this.option2 = option2;
    }

    public void setOption1(int option1) {
        this.option1 = option1;
    }

    /**
     * When the loader was dismissed, nothing runs for code 82: it is not stopped again and no
     * error is shown.
     */
    @Override
    public void onFailure(ServerResponse serverResponse) {

        switch (serverResponse.getRequestCode()) {
            case 82:
                // stop loader
                if (context == null) {
                    // context is null, probably activity has finished;
                    return;
                }

                if (!dismissed) {
                    reportView.stopAPICallLoader(context);
                    reportView.showAPIError(R.string.failed_to_connect);
                }
                break;
        }
    }

    @Override
    public void onSuccess(ServerResponse serverResponse) {

        switch (serverResponse.getRequestCode()) {
            case 82:
                if (context == null) {
                    // context is null, probably activity has finished;
                    return;
                }

                // Both branches cast to PlainServerResponse and stop the loader. Success toasts
                // the server message and finishes the activity. Any other status shows the server
                // message as an error and keeps the screen open.
                if (serverResponse.getReturn_status().equals(AppConstants.getInstance().SUCCESS_RESPONSE)) {
                    PlainServerResponse response = (PlainServerResponse) serverResponse;

                    reportView.stopAPICallLoader(context);
                    Toast.makeText(context, response.getMessage(), Toast.LENGTH_LONG).show();
                    ((ReportInfoActivity) context).finish();

                } else {
                    PlainServerResponse response = (PlainServerResponse) serverResponse;
                    reportView.stopAPICallLoader(context);
                    reportView.showAPIError(response.getMessage());
                }
                break;
        }
    }
}
