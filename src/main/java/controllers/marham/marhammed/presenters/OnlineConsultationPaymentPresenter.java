/*
 * Drives the payment step of an online consultation on the
 * EasyPaisaPaymentMethodForOnlineConsultation screen. readIntentExtras has to run first: it fills
 * the payment method, consultation, doctor info, appointment and file name from the intent, then
 * creates the PhotoModule. submitAccountNumber posts the account number under request code 97 and,
 * on success, moves on to login-code verification. uploadEvidence posts a multipart evidence file
 * under request code 3 and, on success, records the payment and opens the thank-you screen.
 * onSuccess and onFailure also handle request code 14, which, on success, opens the thank-you
 * screen unless the appointment is a call-my-doctor one.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.videoconsultation.EasyPaisaPaymentMethodForOnlineConsultation;
import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.apiClient.dataModels.videoconsultation.VideoConsultanceModel;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.listeners.VideoConsultationListener;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.Constants;
import controllers.marham.marhammed.utils.PhotoModule;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class OnlineConsultationPaymentPresenter implements ServerResponseCallback {
    private VideoConsultationListener view;
    private Context context;
    private Appointment appointment;
    private DoctorInfo doctorInfo;
    private String imageUri;
    /**
     * accountNumber is set only by submitAccountNumber and is read back by returnToCaller once the
     * account-number request succeeds.
     */
    private String accountNumber, paymentMethod;
    private ResponseCallback<ServerResponse> callback;
    private VideoConsultanceModel consultation;
    private String fileName;
    private PhotoModule photoModule;

    public OnlineConsultationPaymentPresenter(VideoConsultationListener view, Context context) {
        this.view = view;

        this.context = context;
    }

    /**
     * Passes the appointment, the flag "1" and the account number saved by submitAccountNumber to
     * the verification screen; it is only reached from a successful code-97 reply.
     */
    private void returnToCaller() {
        view.openLoginCodeVerification(appointment, "1", accountNumber);
    }

    /**
     * Each text field is sent as its own RequestBody with the application/json media type. The
     * appointment must already be loaded by readIntentExtras, since its id is read here.
     * fileForUpload is parsed as a URI string, then compressed and attached under the part name
     * evidenceFile.
     */
    public void uploadEvidence(String notes, String fileForUpload) {

        RequestBody info = RequestBody.create(MediaType.parse("application/json"), notes);
        RequestBody appt = RequestBody.create(MediaType.parse("application/json"), appointment.getApptID());
        RequestBody type = RequestBody.create(MediaType.parse("application/json"), "1");
        RequestBody flag = RequestBody.create(MediaType.parse("application/json"), "1");
        MultipartBody.Part multimedia = PhotoModule.compressAndConvertFileToFormatRequiredByWebService(context, Uri.parse(fileForUpload), "evidenceFile");


        // The loading state is set only after the parts are built, so an error while compressing
        // the file happens before the view shows loading.
        view.setViewsBeforeCallingAPI();
        MarhamApiClient marhamApiClient = new MarhamApiClient();
        marhamApiClient.postMultipartFormAlt(info, appt, multimedia,
                type, flag)
                .enqueue(callback = new ResponseCallback<>(this, context, 3));
    }

    public Appointment getAppointment() {
        return appointment;
    }

    public Context getContext() {
        return context;
    }

    public DoctorInfo getDoctorInfo() {
        return doctorInfo;
    }

    public String getPaymentType() {
        return paymentMethod;
    }

    public PhotoModule getImageHelper() {
        return photoModule;
    }

    public String getImageUri() {
        return imageUri;
    }

    public VideoConsultanceModel getVideoConsultanceModel() {
        return consultation;
    }

    public void setCountryCode(String notes) {

    }

    /**
     * Each field is assigned only when its extra is present, so a missing extra leaves the field
     * null. The Serializable reads assume the intent has an extras bundle, and the context must be
     * the payment activity because of the casts.
     */
    public void readIntentExtras() {

        if (((EasyPaisaPaymentMethodForOnlineConsultation) context).getIntent().getStringExtra(Constants.PAYMENT_METHOD) != null) {
            paymentMethod = ((EasyPaisaPaymentMethodForOnlineConsultation) context).getIntent().getStringExtra(Constants.PAYMENT_METHOD);
        }
        if (((EasyPaisaPaymentMethodForOnlineConsultation) context).getIntent().getExtras().getSerializable(VideoConsultanceModel.class.getCanonicalName()) != null) {
            consultation = (VideoConsultanceModel) ((EasyPaisaPaymentMethodForOnlineConsultation) context).getIntent().getExtras().
                    getSerializable(VideoConsultanceModel.class.getCanonicalName());
        }
        if (((EasyPaisaPaymentMethodForOnlineConsultation) context).getIntent().getParcelableExtra(DoctorInfo.class.getCanonicalName()) != null) {
            doctorInfo = (DoctorInfo) ((EasyPaisaPaymentMethodForOnlineConsultation) context).getIntent().getParcelableExtra(DoctorInfo.class.getCanonicalName());
        }
        if (((EasyPaisaPaymentMethodForOnlineConsultation) context).getIntent().getExtras().getSerializable(Appointment.class.getCanonicalName()) != null) {
            appointment = (Appointment) ((EasyPaisaPaymentMethodForOnlineConsultation) context).getIntent().getExtras().
                    getSerializable(Appointment.class.getCanonicalName());
        }
        if (((EasyPaisaPaymentMethodForOnlineConsultation) context).getIntent().getStringExtra(Constants.FILE_NAME) != null) {
            fileName = ((EasyPaisaPaymentMethodForOnlineConsultation) context).getIntent().getStringExtra(Constants.FILE_NAME);
        }
        // PhotoModule is created here, so getImageHelper returns null until readIntentExtras has
        // run.
        photoModule = new PhotoModule((AppCompatActivity) context, view.getRootView());
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    /**
     * The account number is stored before the request so returnToCaller can pass it on later. The
     * form keys come from string resources, and this ResponseCallback is built without the
     * context, unlike the other requests here.
     */
    public void submitAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
        view.setViewsBeforeCallingAPI();
        MarhamApiClient marhamApiClient = new MarhamApiClient();
        HashMap<String, String> info = new HashMap<>();
        info.put(context.getString(R.string.onlineConsultationId), appointment.getOnlineConsultationId());
        info.put(context.getString(R.string.accountNumber), accountNumber);
        info.put(context.getString(R.string.messageType), "1");
        marhamApiClient.postFormRequest(info)
                .enqueue(callback = new ResponseCallback<>(this, 97));
    }

    @Override
    public void onFailure(ServerResponse response) {
        // For code 14, setViewsAfterCallingAPI runs and the message is toasted when present. For codes 97 and 3,
        // only setViewsAfterCallingAPI runs.
        switch (response.getRequestCode()) {
            // For code 14, the message is toasted only when present.
            case 14:
                view.setViewsAfterCallingAPI();
                if (response.getMessage() != null) {
                    Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
            case 97:
                view.setViewsAfterCallingAPI();
                break;
            case 3:
                view.setViewsAfterCallingAPI();
                break;

        }
    }

    @Override
    public void onSuccess(ServerResponse response) {

        switch (response.getRequestCode()) {
            case 14:
                // On success the message is toasted before the view leaves its loading state.
                if (response.getReturn_status().equals("Success!")) {
                    if (response.getMessage() != null) {
                        Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    view.setViewsAfterCallingAPI();
                    // A null call-my-doctor flag, or any value other than "1", starts the video
                    // consultation. With "1", only the toast and setViewsAfterCallingAPI happen.
                    if (appointment.getIsCallMyDoctor() != null) {
                        if (!appointment.getIsCallMyDoctor().equals("1")) {
                            view.openPaymentThankYou(consultation, appointment, doctorInfo);
                        }
                    } else {
                        view.openPaymentThankYou(consultation, appointment, doctorInfo);
                    }
                } else {
                    // A non-success status on code 14 toasts any message and then closes the
                    // payment screen.
                    if (response.getMessage() != null) {
                        Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    ((EasyPaisaPaymentMethodForOnlineConsultation) context).finish();
                }
                break;
            case 97:
                view.setViewsAfterCallingAPI();
                // setViewsAfterCallingAPI runs before the status check, so the view leaves its loading state
                // either way. A failure message uses the long toast and keeps the user on this
                // screen.
                if (response.getReturn_status().equals("Success!")) {

                    Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();

                    returnToCaller();
                } else {
                    Toast.makeText(context, response.getMessage(), Toast.LENGTH_LONG).show();
                }

                break;
            case 3:
                if (response.getReturn_status().equals("Success!")) {
                    // The payment is tracked with the file name from the intent before any view
                    // update, so it is recorded even if a later view call fails.
                    AppUtils.getInstance().trackPaymentSuccess(context, fileName);
                    view.setViewsAfterCallingAPI();

                    {
                        Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();

                        // The consultation starts only after a successful evidence upload. A
                        // non-success status only calls setViewsAfterCallingAPI.
                        view.openPaymentThankYou(consultation, appointment, doctorInfo);
                        // hideLoader runs after the thank-you screen has been opened.
                        view.hideLoader();

                    }
                } else {
                    // A non-success upload only restores the view, so the user stays on this
                    // screen and can retry.
                    view.setViewsAfterCallingAPI();
                }


                break;
        }
    }


}
