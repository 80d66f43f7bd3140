/*
 * Uploads a chosen prescription image for an appointment as a multipart request and reports the
 * result through a PrescriptionUploadView. setFileUri and readPrescriptionId must run before
 * uploadPrescription. That method checks for a file and a network, builds the form parts, shows a
 * loader whose dismissal cancels the upload, and enqueues it under code 79. The dismissed flag
 * links the dismiss listener to onFailure, so an upload cancelled from the loader is not reported
 * as an error. On success the presenter sets UserAppointmentsPresenter.dataLoaded and hands the
 * returned value to finishWithImageUrl.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.useraccount.PrescriptionActivity;
import controllers.marham.marhammed.apiClient.ApiClient;
import controllers.marham.marhammed.apiClient.apiResponse.MessageResponse;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.presenters.booking.UserAppointmentsPresenter;
import controllers.marham.marhammed.utils.AppConstants;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.PhotoModule;
import controllers.marham.marhammed.utils.SharedPreferenceHelper;
import controllers.marham.marhammed.contracts.PrescriptionUploadView;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PrescriptionUploadPresenter extends ServerResponse implements ServerResponseCallback {

    private Context context;
    private Uri fileUri;
    private PhotoModule photoModule;
    private ResponseCallback<ServerResponse> callback;
    private PrescriptionUploadView view;
    private String prescriptionId;
    /**
     * Kept so the dismiss listener can cancel the upload; it has package-private access.
     */
    retrofit2.Call<MessageResponse> apiCall;
    /**
     * Set by the dismiss listener and cleared when an upload starts. While true, failures of
     * request 79 are not shown.
     */
    private boolean dismissed;

    public PrescriptionUploadPresenter(Context context, PrescriptionUploadView view) {
        this.context = context;
        this.view = view;
        // The context must be an AppCompatActivity, and the view must already return its parent
        // layout at construction time.
        this.photoModule = new PhotoModule((AppCompatActivity) context, this.view.getParentLayout());
    }

    public void setFileUri(Uri fileUri) {
        this.fileUri = fileUri;
    }

    // dismissing the loader cancels the running upload
    private DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(final DialogInterface dialog) {
            if (apiCall != null) {
                dismissed = true;
                apiCall.cancel();
            }
        }
    };

    public PhotoModule getPhotoModule() {
        return photoModule;
    }

    public void readPrescriptionId() {
        // Read from the intent under apptIdKey; it is null when the extra is absent.
        prescriptionId = ((PrescriptionActivity) context).getIntent().getStringExtra(AppConstants.getInstance().apptIdKey);
    }

    public void uploadPrescription() {
        // A null uri stops the upload before any network check or loader.
        if (fileUri == null) {
            view.showAPIError("Nothing Selected, Please Choose Something to Upload");
        } else if (AppUtils.getInstance().isNetworkAvailable(context)) {
            // Each text field becomes its own part with media type application/json.
            // prescriptionId fills the first part, a fixed "1" the second, and the stored user id,
            // or "0" when none is stored, the third.
            RequestBody requestFile =
                    RequestBody.create(
                            MediaType.parse("application/json"),
                            prescriptionId
                    );

            RequestBody mobileNumber =
                    RequestBody.create(
                            MediaType.parse("application/json"),
                            "1"
                    );

            RequestBody userId =
                    RequestBody.create(
                            MediaType.parse("application/json"),
                            SharedPreferenceHelper.getInstance().getSharedPreferenceString(context, "userId", "0")
                    );

            // The image is compressed and wrapped as a part named "file".
            MultipartBody.Part fileToUpload = PhotoModule.compressAndConvertFileToFormatRequiredByWebService(context, fileUri, "file");
            view.showAPICallLoader(context.getString(R.string.uploading_picture), dismissListener);
            // Reset after the loader is shown and before the call starts, so a dismissal from an
            // earlier upload cannot hide this upload's failure.
            dismissed = false;
            apiCall = new ApiClient().uploadWithFreshClient(requestFile, mobileNumber, userId, fileToUpload);
            // Code 79 marks this upload in both callbacks.
            apiCall.enqueue(callback = new ResponseCallback<>(this, context, 79));
        } else {
            view.showNoInternetMessage(R.string.no_internet);
        }
    }

    @Override
    public void onFailure(ServerResponse serverResponse) {
        if (serverResponse.getRequestCode() == 79) {
            if (context == null) {
                return;
            }
            // the call was cancelled through the loader's dismiss listener
            if (dismissed)
                return;
            view.stopAPICallLoader(context);
            view.showAPIError(R.string.failed_to_connect);
        }
    }

    @Override
    public void onSuccess(ServerResponse serverResponse) {
        if (serverResponse.getRequestCode() == 79) {
            if (context == null) {
                return;
            }
            // Only "Success!" is treated as success; any other status shows the server's message
            // as the error.
            if (serverResponse.getReturn_status().equals("Success!")) {
                view.stopAPICallLoader(context);
                MessageResponse messageResponse = (MessageResponse) serverResponse;
                // Sets a static flag on UserAppointmentsPresenter before this screen finishes.
                UserAppointmentsPresenter.dataLoaded = true;
                Toast.makeText(context, messageResponse.getMessage(), Toast.LENGTH_LONG).show();
                // getMessage3 supplies the value passed on as the image url.
                view.finishWithImageUrl(messageResponse.getMessage3());
            } else {
                view.stopAPICallLoader(context);

                MessageResponse messageResponse = (MessageResponse) serverResponse;
                view.showAPIError(messageResponse.getMessage());

            }
        }

    }
}
