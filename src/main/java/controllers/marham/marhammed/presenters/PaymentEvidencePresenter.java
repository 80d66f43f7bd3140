/*
 * Handles payment evidence for an order: readIntentExtras pulls the order, appointment, video
 * consultation, doctor and source screen from an
 * EasyPaisaPaymentMethodForAppointmentsLabsAndMedicines intent and builds the PhotoModule. Then
 * uploadEvidence (request code 3) or submitAccountNumber (request code 97) sends the order to the
 * server. Replies reach onSuccess and onFailure, which restore the view through onRetry. A
 * successful upload starts the video call, and a successful account submission reports call
 * details with the stored account number. Both requests read order, so readIntentExtras must have
 * found an OrderObject first.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.payments.EasyPaisaPaymentMethodForAppointmentsLabsAndMedicines;
import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.apiClient.dataModels.videoconsultation.VideoConsultanceModel;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.listeners.VideoCallListener;
import controllers.marham.marhammed.model.OrderObject;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.Constants;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.utils.PhotoModule;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PaymentEvidencePresenter implements ServerResponseCallback {
    /**
     * Receives loading-state changes, call details and the video-call start.
     */
    private VideoCallListener view;
    private Context context;
    /**
     * Read by both requests for its order and program ids.
     */
    private OrderObject order;
    private ResponseCallback<ServerResponse> responseCallback;
    private Appointment appointment;
    private VideoConsultanceModel videoConsultation;
    private String sourceScreen;
    private String paymentPhone;
    /**
     * Set by submitAccountNumber and passed to onCallDetails after a successful code-97 reply.
     */
    private String accountNumber;
    private DoctorInfo doctorInfo;

    /**
     * Created at the end of readIntentExtras; null before that call.
     */
    private PhotoModule photoModule;

    public PaymentEvidencePresenter(VideoCallListener view, Context context) {
        this.view = view;
        this.context = context;
    }

    /**
     * Called only after a successful code-97 reply; passes the appointment, a fixed "1" and the
     * stored account number.
     */
    private void submitPaymentRequest() {
        view.onCallDetails(appointment, "1", accountNumber);
    }

    public void uploadEvidence(String paymentReference, String imagePath) {
        // Each form field is sent as a text part typed application/json; the user id comes from
        // the stored session.
        RequestBody userId = RequestBody.create(MediaType.parse("application/json"),
                FileHelper.getInstance().getCurrentLoggedInUserId(context));
        RequestBody messageType = RequestBody.create(MediaType.parse("application/json"), "1");
        // order must be non-null here, since its ids are read directly.
        RequestBody orderId = RequestBody.create(MediaType.parse("application/json"), order.getOrderId());
        RequestBody programId = RequestBody.create(MediaType.parse("application/json"), order.getProgramId());
        RequestBody isAppointmentEvidence = RequestBody.create(MediaType.parse("application/json"), "1");
        RequestBody isLapsOrder = RequestBody.create(MediaType.parse("application/json"), "1");

        // The image path is parsed as a Uri and compressed into a multipart part named
        // "evidenceFile".
        MultipartBody.Part imagePart = PhotoModule.compressAndConvertFileToFormatRequiredByWebService(context,
                Uri.parse(imagePath), "evidenceFile");

        // Views are switched to their loading state before the request; onRetry in each callback
        // switches them back.
        view.setViewsBeforeCallingAPI();
        MarhamApiClient marhamApiClient = new MarhamApiClient();
        // Request code 3 routes the reply to the upload branches of onSuccess and onFailure.
        marhamApiClient.postMultipartForm(messageType, imagePart, orderId, programId, userId, isAppointmentEvidence, isLapsOrder)
                .enqueue(responseCallback = new ResponseCallback<>(this, context, 3));
    }

    public Appointment getAppointment() {
        return appointment;
    }

    public DoctorInfo getDoctorInfo() {
        return doctorInfo;
    }

    public String getSourceScreen() {
        return sourceScreen;
    }

    public OrderObject getOrder() {
        return order;
    }

    public PhotoModule getPhotoModule() {
        return photoModule;
    }

    public String getPaymentPhone() {
        return paymentPhone;
    }

    public VideoConsultanceModel getVideoConsultation() {
        return videoConsultation;
    }

    public void readIntentExtras() {
        // Each value is assigned only when its extra is present, leaving earlier values otherwise.
        if (((EasyPaisaPaymentMethodForAppointmentsLabsAndMedicines) context).getIntent().getStringExtra(Constants.SOURCE_SCREEN_KEY) != null) {
            sourceScreen = ((EasyPaisaPaymentMethodForAppointmentsLabsAndMedicines) context).getIntent().getStringExtra(Constants.SOURCE_SCREEN_KEY);
        }

        // getExtras() must be non-null here, because these reads dereference it directly.
        if (((EasyPaisaPaymentMethodForAppointmentsLabsAndMedicines) context).getIntent().getExtras().getSerializable(VideoConsultanceModel.class.getCanonicalName()) != null) {
            videoConsultation = (VideoConsultanceModel) ((EasyPaisaPaymentMethodForAppointmentsLabsAndMedicines) context).getIntent().getExtras().getSerializable(VideoConsultanceModel.class.getCanonicalName());
        }

        if (((EasyPaisaPaymentMethodForAppointmentsLabsAndMedicines) context).getIntent().getParcelableExtra(DoctorInfo.class.getCanonicalName()) != null) {
            doctorInfo = (DoctorInfo) ((EasyPaisaPaymentMethodForAppointmentsLabsAndMedicines) context).getIntent().getParcelableExtra(DoctorInfo.class.getCanonicalName());
        }

        if (((EasyPaisaPaymentMethodForAppointmentsLabsAndMedicines) context).getIntent().getExtras().getSerializable(Appointment.class.getCanonicalName()) != null) {
            appointment = (Appointment) ((EasyPaisaPaymentMethodForAppointmentsLabsAndMedicines) context).getIntent().getExtras().getSerializable(Appointment.class.getCanonicalName());
        }

        if (((EasyPaisaPaymentMethodForAppointmentsLabsAndMedicines) context).getIntent().getExtras().getSerializable(OrderObject.class.getCanonicalName()) != null) {
            order = (OrderObject) ((EasyPaisaPaymentMethodForAppointmentsLabsAndMedicines) context).getIntent().getExtras().getSerializable(OrderObject.class.getCanonicalName());
        }

        // Built on every call, even if no extras matched; the context must be an
        // AppCompatActivity.
        photoModule = new PhotoModule((AppCompatActivity) context, view.getRootView());
    }

    public void setSelectedCountryCode(String s) {

    }

    /**
     * Stored and exposed through getPaymentPhone; neither request in this class sends it.
     */
    public void setPaymentPhone(String completeNumber) {
        this.paymentPhone = completeNumber;
    }

    public void submitAccountNumber(String accountNumber) {
        // Stored before the request so a successful code-97 reply can pass it on.
        this.accountNumber = accountNumber;

        view.setViewsBeforeCallingAPI();
        MarhamApiClient marhamApiClient = new MarhamApiClient();
        HashMap<String, String> param = new HashMap<>();
        // Parameter keys are read from string resources, and messageType is fixed at "1".
        param.put(context.getString(R.string.orderId), order.getOrderId());
        param.put(context.getString(R.string.accountNumber), accountNumber);
        param.put(context.getString(R.string.programId), order.getProgramId());
        param.put(context.getString(R.string.messageType), "1");
        // This callback is built without a context, unlike the one for the upload.
        marhamApiClient.postServerRequestEleven(param)
                .enqueue(responseCallback = new ResponseCallback<>(this, 97));
    }

    @Override
    public void onFailure(ServerResponse serverResponse) {
        // Both failures only restore the views through onRetry; no message is shown.
        switch (serverResponse.getRequestCode()) {
            case 3:
                view.onRetry();
                break;
            case 97:
                view.onRetry();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(ServerResponse serverResponse) {
        switch (serverResponse.getRequestCode()) {
            case 3:
                if (serverResponse.getReturn_status().equals("Success!")) {
                    // On success the payment is tracked with the order's FnF flag, the views are
                    // restored, the message is toasted and the video call starts with the intent
                    // objects, any of which may be null if the intent lacked it.
                    AppUtils.getInstance().trackPaymentSuccess(context, order.getIsFnFOrder());
                    view.onRetry();
                    Toast.makeText(context, serverResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    view.onVideoCallStart(videoConsultation, appointment, doctorInfo);
                } else {
                    view.onRetry();
                }
                break;
            case 97:
                // onRetry runs before the status check, so the views are restored for both
                // outcomes; success uses a short toast, failure a long one.
                view.onRetry();
                if (serverResponse.getReturn_status().equals("Success!")) {
                    Toast.makeText(context, serverResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    submitPaymentRequest();
                } else {
                    Toast.makeText(context, serverResponse.getMessage(), Toast.LENGTH_LONG).show();
                }
            default:
                break;
        }
    }
}
