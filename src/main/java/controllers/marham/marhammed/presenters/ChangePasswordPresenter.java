/*
 * Drives a change-password screen: readIntentExtras takes the email and token the screen was
 * started with, validatePasswords reads both password fields from the view and marks errors, and
 * changePassword sends the email, new password and token while showing a loader. The reply comes
 * back through onSuccess or onFailure, matched on request code 61. On success a toast shows the
 * status and the activity finishes; otherwise the server's message or a connection error is shown.
 * readIntentExtras and a passing validatePasswords should run before changePassword, because the
 * request uses the fields they fill. The context is cast to ChangePasswordActivity, so it must be
 * one.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.ChangePasswordActivity;
import controllers.marham.marhammed.apiClient.ApiClient;
import controllers.marham.marhammed.apiClient.apiResponse.StatusDAO;
import controllers.marham.marhammed.contracts.ChangePasswordView;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import retrofit2.Call;

public class ChangePasswordPresenter extends ServerResponse implements ServerResponseCallback {

    private Context context;
    private ChangePasswordView view;
    private String password;
    private String confirmPassword;
    private String email;
    private String token;

    /**
     * Set by the dismiss listener so that a failure caused by the user's own cancel shows no
     * connection error.
     */
    private Boolean dismissed = false;

    private ResponseCallback<ServerResponse> apiCallback;

    private Call<StatusDAO> passwordCall;
    // Cancels the pending request when the loader dialog is dismissed.
    private DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialogInterface) {
            // Guarded because the loader can be dismissed before any request object exists.
            if (passwordCall != null) {
                dismissed = true;
                passwordCall.cancel();
            }
        }
    };


    public ChangePasswordPresenter(Context context, ChangePasswordView view) {
        this.context = context;
        this.view = view;
    }

    public void changePassword() {
        view.showAPICallLoader(context.getString(controllers.marham.marhammed.R.string.requesting_server_msg), dismissListener);
        // Cleared before each new call so that a cancel from an earlier dialog does not silence
        // this request's errors.
        dismissed = false;
        passwordCall = new ApiClient("https://www.clinic.example/api/password/").fetchStatus(email, password, token);
        // Request code 61 tags this call; onSuccess and onFailure switch on it to find their
        // branch.
        passwordCall.enqueue(apiCallback = new ResponseCallback<>(this, context, 61));

    }

    public String getEmail() {
        return email;
    }

    /**
     * Returns false if any check fails, and sets each failing field's error. Both checks run, but
     * they cannot both fail: "abc" gets only the length error, because the match check needs more
     * than 5 characters, while "abcdef" with confirm "abcdeg" gets only the mismatch error.
     */
    public Boolean validatePasswords() {
        Boolean status = true;
        password = view.getPassword();
        confirmPassword = view.getConfirmPassword();
        if (password.length() < 6) {
            view.setPasswordError(context.getString(controllers.marham.marhammed.R.string.invalid_password_length_error));
            status = false;
        }
        if (password.length() > 5 && !password.equals(confirmPassword)) {
            view.setConfirmPasswordError(context.getString(controllers.marham.marhammed.R.string.passwords_do_not_match_error));
            status = false;
        }

        return status;
    }

    public void readIntentExtras() {
        Intent intent = ((ChangePasswordActivity) context).getIntent();
        email = intent.getStringExtra("email");
        token = intent.getStringExtra("token");
    }

    @Override
    public void onFailure(ServerResponse response) {
        switch (response.getRequestCode()) {
            case 61:
                // Nothing is shown if the context is gone.
                if (context == null) return;
                view.stopAPICallLoader(context);
                // A cancel made by dismissing the loader also arrives here, and the dismissed flag
                // keeps it quiet.
                if (!dismissed)
                    view.showAPIError(controllers.marham.marhammed.R.string.failed_to_connect);
                break;
        }
    }

    @Override
    public void onSuccess(ServerResponse response) {
        switch (response.getRequestCode()) {
            case 61:
                if (context == null) return;
                // Only the exact status text "Success!" counts as success. Any other status is
                // handled as a server-side error, and the message from the reply body is shown.
                if (response.getReturn_status().equals("Success!")) {
                    view.stopAPICallLoader(context);
                    Toast.makeText(context, response.getReturn_status(), Toast.LENGTH_LONG).show();
                    ((ChangePasswordActivity)context).finish();
                }
                else {
                    view.stopAPICallLoader(context);
                    // The cast relies on the code-61 reply being the StatusDAO type that the
                    // password call was declared with.
                    StatusDAO statusResponse = (StatusDAO) response;
                    view.showAPIError(statusResponse.getMessage());
                }
                break;
        }
    }
}
