/*
 * Drives an order payment screen. It loads the order, appointment, doctor and video-consultation
 * data from the hosting activity's intent, sends either an evidence file or account details to the
 * server, and turns server replies into calls on the AppointmentActionListener view. Each request
 * is queued with a ResponseCallback built with a numeric code: 3 for the evidence upload and 97
 * for account details. onSuccess and onFailure branch on getRequestCode. readIntentExtras has to
 * run before uploadEvidence, submitAccountDetails or any reply handler that reads order, because
 * order is only set there.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.AppointmentDetailsActivity;
import controllers.marham.marhammed.activities.general.payments.LabAndMedicineEasyPaisaAndJazzCashActivity;
import controllers.marham.marhammed.apiClient.ApiClient;
import controllers.marham.marhammed.apiClient.apiResponse.AppointmentDataServerResponse;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.apiClient.dataModels.videoconsultation.VideoConsultanceModel;
import controllers.marham.marhammed.listeners.AppointmentActionListener;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.OrderObject;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.Constants;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.utils.PhotoModule;

import java.util.HashMap;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class OrderPaymentPresenter implements ServerResponseCallback {
    private Context context;
    private Appointment appointment;
    private DoctorInfo doctorInfo;
    private OrderObject order;
    /**
     * accountNumber and paymentButtonClicked are read from the intent, and submitAccountDetails
     * overwrites accountNumber. cnic is set only by submitAccountDetails. proceedWithPayment
     * forwards all three. mobileNumber is set only through setMobileNumber.
     */
    private String accountNumber, paymentButtonClicked, mobileNumber, cnic;
    /**
     * Holds the most recently queued ResponseCallback; each new request replaces it.
     */
    private ResponseCallback<ServerResponse> apiCallback;
    private AppointmentActionListener view;
    private PhotoModule photoModule;
    private String consumerNumber;

    private VideoConsultanceModel videoConsultanceModel;

    /**
     * The context is cast to AppCompatActivity here, so any other kind of Context throws
     * ClassCastException. The view must already be able to return its appointment view.
     */
    public OrderPaymentPresenter(Context context, AppointmentActionListener orderPaymentVew, View mainView) {
        this.context = context;
        this.view = orderPaymentVew;

        photoModule = new PhotoModule((AppCompatActivity) context, this.view.getAppointmentView());
    }

    /**
     * Called only from a successful code-97 reply, so accountNumber and cnic hold the values
     * submitAccountDetails stored before sending.
     */
    private void proceedWithPayment() {

        view.onAppointmentDetails(appointment, paymentButtonClicked, accountNumber, cnic);
    }

    /**
     * Sends a multipart form of seven parts. The plain values are wrapped as request bodies typed
     * application/json, and PhotoModule compresses the file at evidenceFileUri and attaches it
     * under the part name "evidenceFile". order must already be loaded, since its id and program
     * id are sent.
     */
    public void uploadEvidence(String cnic, String evidenceFileUri) {
        RequestBody userIdPart = RequestBody.create(MediaType.parse("application/json"), FileHelper.getInstance().getCurrentLoggedInUserId(context));
        RequestBody messageTypePart = RequestBody.create(MediaType.parse("application/json"), "28");
        RequestBody apptIdPart = RequestBody.create(MediaType.parse("application/json"), order.getOrderId());
        RequestBody programIdPart = RequestBody.create(MediaType.parse("application/json"), order.getProgramId());
        RequestBody maxCountPart = RequestBody.create(MediaType.parse("application/json"), "1");
        RequestBody isNewPart = RequestBody.create(MediaType.parse("application/json"), "1");
        MultipartBody.Part interestPart = PhotoModule.compressAndConvertFileToFormatRequiredByWebService(context, Uri.parse(evidenceFileUri), "evidenceFile");
        // The view enters its busy state before the request is queued; code-3 replies call
        // view.onRefresh on both success and failure.
        view.setViewsBeforeCallingAPI();
        new ApiClient()
                .postMultipartForm(messageTypePart, interestPart, apptIdPart, programIdPart, userIdPart, maxCountPart, isNewPart)
                .enqueue(apiCallback = new ResponseCallback<>(this, context, 3));
    }


    // Checks the program id; no branch acts on it.
    public void validateProgram() {

        if (order.getProgramId().equals("8") || order.getProgramId().equals("9")) {

        } else if (order.getProgramId().equals("10") || order.getProgramId().equals("4")) {


        } else if (order.getProgramId().equals("16")) {

        }
    }


    public Appointment getAppointment() {
        return appointment;
    }

    public void onPaymentChanged(String paymentName) {

    }



    public String getConsumerNumber() {
        return consumerNumber;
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

    public OrderObject getOrder() {
        return order;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public PhotoModule getPhotoModule() {
        return photoModule;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public VideoConsultanceModel getVideoConsultanceModel() {
        return videoConsultanceModel;
    }

    /**
     * Objects.requireNonNull throws when the intent carries no extras at all. order is replaced
     * only when an OrderObject extra is present; if none was ever loaded, order is null and the
     * last line throws NullPointerException. The other extras are assigned as they come, so an
     * absent one leaves its field null.
     */
    public void readIntentExtras() {
        Bundle extras = ((LabAndMedicineEasyPaisaAndJazzCashActivity) context).getIntent().getExtras();

        if (Objects.requireNonNull(extras).getSerializable(OrderObject.class.getCanonicalName()) != null) {
            order = (OrderObject) ((LabAndMedicineEasyPaisaAndJazzCashActivity) context).getIntent().getExtras().getSerializable(OrderObject.class.getCanonicalName());
        }

        accountNumber = ((LabAndMedicineEasyPaisaAndJazzCashActivity) context).getIntent().getStringExtra(Constants.KEY_ACCOUNT_NUMBER);

        videoConsultanceModel = (VideoConsultanceModel) ((LabAndMedicineEasyPaisaAndJazzCashActivity) context).getIntent().getExtras().getSerializable(VideoConsultanceModel.class.getCanonicalName());
        doctorInfo = ((LabAndMedicineEasyPaisaAndJazzCashActivity) context).getIntent().getParcelableExtra(DoctorInfo.class.getCanonicalName());
        appointment = (Appointment) ((LabAndMedicineEasyPaisaAndJazzCashActivity) context).getIntent().getExtras().getSerializable(Appointment.class.getCanonicalName());
        paymentButtonClicked = ((LabAndMedicineEasyPaisaAndJazzCashActivity) context).getIntent().getStringExtra("paymentButtonClicked");
        // Builds a new PhotoModule in place of the one made by the constructor.
        photoModule = new PhotoModule((AppCompatActivity) context, this.view.getAppointmentView());
        consumerNumber = order.getConsumer_number();
    }

    @Override
    public void onFailure(ServerResponse serverResponse) {
        // Every handled code refreshes the view. Codes 3, 14 and 97 also show the server message
        // as a short toast, while 7 finishes the activity instead. Other codes are ignored.
        switch (serverResponse.getRequestCode()) {
            case 3:
                view.onRefresh();
                Toast.makeText(context, serverResponse.getMessage(), Toast.LENGTH_SHORT).show();
                break;
            case 14:
                view.onRefresh();
                Toast.makeText(context, serverResponse.getMessage(), Toast.LENGTH_SHORT).show();
                break;

            case 7:
                view.onRefresh();
                ((LabAndMedicineEasyPaisaAndJazzCashActivity) context).finish();
                break;

            case 97:
                view.onRefresh();
                Toast.makeText(context, serverResponse.getMessage(), Toast.LENGTH_SHORT).show();
                break;


        }
    }

    @Override
    public void onSuccess(ServerResponse serverResponse) {
        switch (serverResponse.getRequestCode()) {
            case 7:
                if (serverResponse.getReturn_status().equals("Success!")) {
                    AppointmentDataServerResponse appointmentDataServerResponse = (AppointmentDataServerResponse) serverResponse;
                    // The cast requires a code-7 reply to be an AppointmentDataServerResponse.
                    // Sub-status "2" opens the video consultation with the models read from the
                    // intent, and "3" reports the appointment as cancelled. "1" or any other value
                    // changes nothing.
                    if (appointmentDataServerResponse.getData().getSubStatusId().equals("2")) {
                        view.onVideoConsultation(videoConsultanceModel, appointment, doctorInfo);
                    } else if (appointmentDataServerResponse.getData().getSubStatusId().equals("3")) {
                        view.onAppointmentCancelled(appointment);
                    } else if (appointmentDataServerResponse.getData().getSubStatusId().equals("1")) {

                    }
                }
                break;
            case 14:
                if (serverResponse.getReturn_status().equals("Success!")) {
                    Toast.makeText(context, serverResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    view.onRefresh();
                    // For program "10", a new Appointment holding only the order id as its
                    // appointment id goes with the order to AppointmentDetailsActivity under
                    // FLAG_ACTIVITY_CLEAR_TOP, and then this activity finishes. The same bundle is
                    // also handed to the view. Other programs give the view an empty bundle and
                    // report the placed order.
                    if (order.getProgramId().equals("10")) {
                        Bundle bundle = new Bundle();
                        Appointment appointment = new Appointment();
                        appointment.setApptID(order.getOrderId());
                        bundle.putSerializable(OrderObject.class.getCanonicalName(), order);
                        bundle.putSerializable(Appointment.class.getCanonicalName(), appointment);
                        AppUtils.getInstance().startActivityWithFlagsAndExtras((LabAndMedicineEasyPaisaAndJazzCashActivity) context,
                                AppointmentDetailsActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP, bundle);
                        ((LabAndMedicineEasyPaisaAndJazzCashActivity) context).finish();
                        view.onBundleReceived(bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        view.onBundleReceived(bundle);
                        view.onOrderPlaced(order);
                    }
                } else {
                    Toast.makeText(context, serverResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    view.onRefresh();
                }
                break;
            case 97:
                // The view is refreshed before the status is checked, so both outcomes leave it
                // refreshed. Success moves on to proceedWithPayment, and failure shows the message
                // as a long toast.
                view.onRefresh();
                if (serverResponse.getReturn_status().equals("Success!")) {
                    Toast.makeText(context, serverResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    proceedWithPayment();
                } else {
                    Toast.makeText(context, serverResponse.getMessage(), Toast.LENGTH_LONG).show();
                }
                break;
            case 3:
                if (serverResponse.getReturn_status().equals("Success!")) {
                    // Payment success is recorded with the order's isFnFOrder flag before the view
                    // is refreshed.
                    AppUtils.getInstance().trackPaymentSuccess(context, order.getIsFnFOrder());
                    view.onRefresh();
                    Toast.makeText(context, serverResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    // Program "10" opens AppointmentDetailsActivity with an appointment carrying
                    // only the order id; unlike code 14, no order goes in this bundle. It then
                    // finishes the activity and closes the view. Other programs report the updated
                    // order.
                    if (order.getProgramId().equals("10")) {
                        Bundle bundle = new Bundle();
                        Appointment appointment = new Appointment();
                        appointment.setApptID(order.getOrderId());
                        bundle.putSerializable(Appointment.class.getCanonicalName(), appointment);
                        AppUtils.getInstance().startActivityWithFlagsAndExtras((LabAndMedicineEasyPaisaAndJazzCashActivity) context,
                                AppointmentDetailsActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP, bundle);
                        ((LabAndMedicineEasyPaisaAndJazzCashActivity) context).finish();
                        view.onClose();
                    } else {
                        view.onOrderUpdated(order);
                    }
                    // Runs for every successful code-3 reply. It passes the field appointment read
                    // from the intent, because the local Appointment built for program "10" exists
                    // only inside that branch.
                    view.onAppointmentUpdated(appointment);
                } else {
                    view.onRefresh();
                }
                break;
        }
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    /**
     * Stores the account number and CNIC for proceedWithPayment. It then posts the order id,
     * account number, program id, message type and CNIC under keys taken from string resources.
     * The reply is handled under request code 97, and this ResponseCallback is built without the
     * context argument the upload passes.
     */
    public void submitAccountDetails(String accountNumber, String cnic) {
        this.accountNumber = accountNumber;
        this.cnic = cnic;
        view.setViewsBeforeCallingAPI();
        ApiClient apiClient = new ApiClient();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(context.getString(R.string.orderId), order.getOrderId());
        hashMap.put(context.getString(R.string.accountNumber), accountNumber);
        hashMap.put(context.getString(R.string.programId), order.getProgramId());
        hashMap.put(context.getString(R.string.messageType), "1");
        hashMap.put(context.getString(R.string.cnic), cnic);
        apiClient.postServerRequestEleven(hashMap).enqueue(apiCallback = new ResponseCallback<>(this, 97));
    }
}
