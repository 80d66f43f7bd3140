/*
 * Drives the forgot-password request for a VerificationView. verify checks the e-mail or phone
 * input according to verificationType. sendRequest then shows a cancellable loader and enqueues a
 * status request under request code 81, whose reply reaches onSuccess or onFailure.
 * setVerificationType must be called with 1 or 2 before verify, because any other value makes
 * verify do nothing. Dismissing the loader cancels the pending call and sets the cancelled flag,
 * which onFailure reads to hide the connection error for a request the user cancelled.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.useraccount.ForgetPasswordActivity;
import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.apiClient.apiResponse.StatusDAO;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.contracts.VerificationView;
import controllers.marham.marhammed.utils.AppConstants;
import controllers.marham.marhammed.utils.AppUtils;
import retrofit2.Call;

import java.util.HashMap;
import java.util.Objects;

public class ForgotPasswordPresenter extends ServerResponse implements ServerResponseCallback {

    private Context context;
    private VerificationView view;
    /**
     * Set only by the dismiss listener and cleared at each sendRequest, so it always refers to the
     * latest request.
     */
    private Boolean cancelled = false;
    // 1: e-mail, 2: phone
    private int verificationType = 0;

    public ForgotPasswordPresenter(Context context, VerificationView view) {
        this.context = context;
        this.view = view;
    }

    private Call<StatusDAO> statusCall;
    private ResponseCallback<ServerResponse> callback;
    /**
     * Attached to the loader dialog. If the dialog closes while a call exists, that call is
     * cancelled, and Retrofit reports a cancelled call as a failure, which arrives in onFailure
     * with the flag already set.
     */
    private DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            if (statusCall != null)
            {
                cancelled = true;
                statusCall.cancel();
            }
        }
    };

    private void sendRequest() {
        view.showAPICallLoader(context.getString(R.string.requesting_server_msg), dismissListener);
        // The parameters always carry verificationType. Type 1 also adds the e-mail input and an
        // appType of "1".
        HashMap<String, String> params = new HashMap<>();
        params.put("verificationType", String.valueOf(verificationType));
        if (verificationType == 1) {
            params.put("email", view.getEmailInput());
            params.put("appType", "1");
        } else if (verificationType == 2) {
            params.put("email", "");
        }
        // Cleared before the new call is created, so a cancellation of an earlier request cannot
        // hide this request's error.
        cancelled = false;
        statusCall = new MarhamApiClient().fetchStatusTwo(params);
        statusCall.enqueue(callback = new ResponseCallback<>(this, context, 81));
    }

    private void verifyEmail() {
        if (AppUtils.getInstance().isValidEmail(view.getEmailInput())) {
            sendRequest();
        } else
            view.showInvalidEmailError();
    }

    private void verifyPhone() {
        if (AppUtils.getInstance().isValidPhone(view.getPhoneInput())) {
            sendRequest();
        } else
            view.showInvalidPhoneError();
    }

    public void setVerificationType(int type) {
        verificationType = type;
    }

    public void verify() {
        if (verificationType == 1) {
            verifyEmail();
        } else if (verificationType == 2)
            verifyPhone();
    }

    @Override
    public void onFailure(ServerResponse response) {
        // Any code-81 failure closes the loader, but the error is shown only when the call was not
        // cancelled by dismissing the dialog.
        if (response.getRequestCode() == 81) {
            if (context == null)
                return;
            view.stopAPICallLoader(context);
            if (cancelled == false) view.showAPIError(R.string.failed_to_connect);
        }
    }

    @Override
    public void onSuccess(ServerResponse response) {
        if (response.getRequestCode() == 81) {
            if (context == null)
                return;
            String returnStatus = response.getReturn_status();
            Objects.requireNonNull(AppConstants.getInstance());
            // On success, the server message is shown as a long toast. The context is then cast to
            // ForgetPasswordActivity and finished, so this presenter must be built with that
            // activity as its context.
            if (returnStatus.equals("Success!")) {
                view.stopAPICallLoader(context);
                StatusDAO statusDAO = (StatusDAO)response;
                Toast.makeText(context, statusDAO.getMessage(), Toast.LENGTH_LONG).show();
                ((ForgetPasswordActivity)context).finish();
            } else {
                view.stopAPICallLoader(context);
                StatusDAO statusDAO = (StatusDAO)response;
                view.showAPIError(statusDAO.getMessage());
            }
        }
    }
}
