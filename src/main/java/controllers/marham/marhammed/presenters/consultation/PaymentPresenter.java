/*
 * Drives the payment screen in EasyPaisaAndBankTransferActivity. loadIntentExtras first copies the
 * appointment, doctor, consultation, account number, reference code and button choice from the
 * intent, since every request reads appointment. The screen then either submits account details
 * (code 97) or uploads payment evidence (code 3). Replies return to onSuccess and onFailure, which
 * switch on the request code and tell the AppointmentActionsListener to restore views, show
 * toasts, open the thank-you screen, confirm the appointment or finish the activity. A successful
 * account submission calls requestPayment, which hands the collected details back through
 * view.onPaymentDetails.
 */
package controllers.marham.marhammed.presenters.consultation;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.videoconsultation.EasyPaisaAndBankTransferActivity;
import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.apiClient.apiResponse.AppointmentDataServerResponse;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.apiClient.dataModels.videoconsultation.VideoConsultanceModel;
import controllers.marham.marhammed.listeners.AppointmentActionsListener;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.Constants;
import controllers.marham.marhammed.utils.PhotoModule;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Implements ServerResponseCallback so that ResponseCallback instances built with `this` deliver
 * replies here.
 */
public class PaymentPresenter implements ServerResponseCallback {
    /**
     * Must be an EasyPaisaAndBankTransferActivity, because loadIntentExtras and the finishing
     * branches cast it to that type.
     */
    public Context context;
    private ResponseCallback<ServerResponse> apiCallback;
    /**
     * Read from the intent and passed to trackPaymentSuccess only when an evidence upload
     * succeeds.
     */
    public String referenceCode;
    private AppointmentActionsListener view;
    private Appointment appointment;
    private DoctorInfo doctorInfo;
    private String paymentButtonClicked;
    private String accountNumber;
    private PhotoModule photoModule;
    private String extraNote;
    private VideoConsultanceModel videoConsultation;
    private String sourceScreen;
    /**
     * Set only by submitAccountDetails, so it is null in requestPayment if that method never ran.
     */
    private String cnic;

    public PaymentPresenter(Context context,
                            AppointmentActionsListener view,
                            View pdfView) {

        this.context = context;
        this.view = view;
    }

    /**
     * Called only from the success path shared by codes 7 and 97. It forwards the account number
     * and CNIC stored by submitAccountDetails.
     */
    private void requestPayment() {
        view.onPaymentDetails(appointment, paymentButtonClicked, accountNumber, cnic);
    }

    /**
     * Evidence goes up as a multipart form. Code 3 picks the branch in onSuccess and onFailure,
     * and both branches call view.setViewsAfterCallingAPI() to undo the loading state set below.
     */
    public void uploadEvidence(String evidenceNote, String evidenceFilePath) {
        // The note and the appointment's appt id go as plain parts typed application/json.
        RequestBody transactionDetails = RequestBody.create(MediaType.parse("application/json"), evidenceNote);
        RequestBody consultationId = RequestBody.create(MediaType.parse("application/json"), appointment.getApptID());
        // The path is parsed as a Uri; PhotoModule compresses the file and wraps it as the
        // multipart part named "evidenceFile".
        MultipartBody.Part filePart = PhotoModule.compressAndConvertFileToFormatRequiredByWebService
                (context,
                        Uri.parse(evidenceFilePath),
                        "evidenceFile");

        RequestBody user_id = RequestBody.create(MediaType.parse("application/json"), "1");
        RequestBody handler = RequestBody.create(MediaType.parse("application/json"), "1");

        // The loading state is set before enqueueing so that either reply branch can revert it.
        view.setViewsBeforeCallingAPI();
        new MarhamApiClient().postMultipartFormAlt(transactionDetails, consultationId, filePart, user_id, handler).enqueue(apiCallback = new ResponseCallback<>(this,
                context,
                3));
    }

    public Appointment getAppointment() {
        return appointment;
    }

    public String getSourceScreen() {
        return sourceScreen;
    }

    public Context getContext() {
        return context;
    }

    public DoctorInfo getDoctorInfo() {
        return doctorInfo;
    }

    public String getPaymentButtonClicked() {
        return paymentButtonClicked;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public PhotoModule getPhotoModule() {
        return photoModule;
    }

    public String getExtraNote() {
        return extraNote;
    }

    public VideoConsultanceModel getVideoConsultation() {
        return videoConsultation;
    }

    /**
     * The context must be the payment activity. getExtras() must be non-null, or the two
     * getSerializable calls throw. The PhotoModule is built here from the view's root view, so
     * getPhotoModule returns null until this runs.
     */
    public void loadIntentExtras() {
        accountNumber = ((EasyPaisaAndBankTransferActivity) context).getIntent().getStringExtra(Constants.ACCOUNT_NUMBER);
        videoConsultation = (VideoConsultanceModel) ((EasyPaisaAndBankTransferActivity) context).getIntent().getExtras().
                getSerializable(VideoConsultanceModel.class.getCanonicalName());
        doctorInfo = ((EasyPaisaAndBankTransferActivity) context).getIntent().getParcelableExtra(DoctorInfo.class.getCanonicalName());
        appointment = (Appointment) ((EasyPaisaAndBankTransferActivity) context).getIntent().getExtras().
                getSerializable(Appointment.class.getCanonicalName());
        paymentButtonClicked = ((EasyPaisaAndBankTransferActivity) context).getIntent().getStringExtra("paymentButtonClicked");
        photoModule = new PhotoModule((AppCompatActivity) context, view.getRootView());
        sourceScreen = ((EasyPaisaAndBankTransferActivity) context).getIntent().
                getStringExtra(Constants.SOURCE_SCREEN);
        referenceCode = ((EasyPaisaAndBankTransferActivity) context).getIntent().getStringExtra
                (Constants.REFERENCE_CODE);
    }

    public void setExtraNote(String extraNote) {
        this.extraNote = extraNote;
    }

    /**
     * Stores the account number and CNIC before the request so that requestPayment can read them
     * when the reply arrives.
     */
    public void submitAccountDetails(String accountNumber, String cnic) {
        this.accountNumber = accountNumber;
        this.cnic = cnic;
        view.setViewsBeforeCallingAPI();

        MarhamApiClient api = new MarhamApiClient();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(context.getString(R.string.onlineConsultationId), appointment.getOnlineConsultationId());
        hashMap.put(context.getString(R.string.accountNumber), accountNumber);
        hashMap.put(context.getString(R.string.messageType), "1");
        hashMap.put(context.getString(R.string.cnic), cnic);

        // Code 97 has a success branch only; onFailure ignores this code.
        api.postFormRequest(hashMap)
                .enqueue(apiCallback = new ResponseCallback<>(this, 97));
    }

    @Override
    public void onFailure(ServerResponse data) {
        // Codes 3 and 14 restore the views and toast (14 only when a message exists). Code 7
        // restores and finishes the activity. Any other code, 97 included, is ignored here.
        switch (data.getRequestCode()) {
            case 3:
                view.setViewsAfterCallingAPI();
                Toast.makeText(context, data.getMessage(), Toast.LENGTH_SHORT).show();
                break;
            case 7:
                view.setViewsAfterCallingAPI();
                ((EasyPaisaAndBankTransferActivity) context).finish();
                break;
            case 14:
                view.setViewsAfterCallingAPI();
                if (data.getMessage() != null) {
                    Toast.makeText(context, data.getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    public void onStatusChanged(String status) {
    }

    @Override
    public void onSuccess(ServerResponse data) {
        switch (data.getRequestCode()) {
            case 3:
                // The order matters: the payment is tracked with referenceCode, the views are
                // restored, the thank-you screen opens, and the loader is hidden last.
                if (data.getReturn_status().equals("Success!")) {
                    AppUtils.getInstance().trackPaymentSuccess(context, referenceCode);
                    view.setViewsAfterCallingAPI();
                    Toast.makeText(context, data.getMessage(), Toast.LENGTH_SHORT).show();
                    view.openPaymentThankYou(videoConsultation, appointment, doctorInfo);
                    view.hideLoader();
                } else {
                    view.setViewsAfterCallingAPI();
                }
                break;

            case 7:
                if (data.getReturn_status().equals("Success!")) {
                    AppointmentDataServerResponse appointmentDataServerResponse = (AppointmentDataServerResponse) data;
                    // Sub status "2" opens the thank-you screen, "3" confirms the appointment, and
                    // "1" or any other value changes nothing here. A successful reply then still
                    // goes through the code 97 handling below.
                    if (appointmentDataServerResponse.getData().getSubStatusId().equals("2")) {
                        view.openPaymentThankYou(videoConsultation, appointment, doctorInfo);
                    } else if (appointmentDataServerResponse.getData().getSubStatusId().equals("3")) {
                        view.onAppointmentConfirmed(appointment);
                    } else if (appointmentDataServerResponse.getData().getSubStatusId().equals("1")) {
                    }
                }
                // falls through: both requests finish with the same handling
            case 97:
                // Views are restored before the status check, so both outcomes leave the screen
                // out of its loading state.
                view.setViewsAfterCallingAPI();
                if (data.getReturn_status().equals("Success!")) {
                    Toast.makeText(context, data.getMessage(), Toast.LENGTH_SHORT).show();
                    requestPayment();
                } else {
                    Toast.makeText(context, data.getMessage(), Toast.LENGTH_LONG).show();
                }
                break;

            case 14:
                if (data.getReturn_status().equals("Success!")) {
                    // The views are restored only when the reply has a message; a successful reply
                    // with a null message keeps the loading views.
                    if (data.getMessage() != null) {
                        view.setViewsAfterCallingAPI();
                    }
                    view.setPaymentSubmittedStatus(appointment);
                    view.sendPaymentSubmittedEvent();
                    // The flag "1" sends the user to appointment confirmation. Any other value, or
                    // null, opens the thank-you screen instead.
                    if (appointment.getIsCallMyDoctor() != null) {
                        if (appointment.getIsCallMyDoctor().equals("1")) {
                            view.onAppointmentConfirmed(appointment);
                        } else {
                            view.openPaymentThankYou(videoConsultation, appointment, doctorInfo);
                        }
                    } else {
                        view.openPaymentThankYou(videoConsultation, appointment, doctorInfo);
                    }
                } else {
                    Toast.makeText(context, data.getMessage(), Toast.LENGTH_SHORT).show();
                    ((EasyPaisaAndBankTransferActivity) context).finish();
                }
                break;
        }
    }

}
