/*
 * Runs phone number verification in two steps against the server and drives a
 * NumberVerificationView. requestCode sends a request with code 23, and the token in its reply is
 * kept as expectedCode. verifyCode checks the entered code against that token locally, then sends
 * it with code 22; on success it records the verification and opens the add-patient screen. Both
 * calls check connectivity first, and the shared call field holds whichever request was enqueued
 * last.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.useraccount.NumberVerificationActivity;
import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.apiClient.apiResponse.NumberVerificationResponse;
import controllers.marham.marhammed.apiClient.apiResponse.TokenResponse;
import controllers.marham.marhammed.apiClient.dataModels.BookingDetails;
import controllers.marham.marhammed.contracts.NumberVerificationView;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.FileHelper;

public class NumberVerificationPresenter extends ServerResponse implements ServerResponseCallback {

    private Context context;
    private NumberVerificationView view;
    /**
     * Filled only by a successful code-23 response; until then every entered code fails
     * validation.
     */
    private String expectedCode;
    private BookingDetails userData;
    private ResponseCallback<ServerResponse> call;

    public NumberVerificationPresenter(Context context, NumberVerificationView view) {
        this.context = context;
        this.view = view;
    }

    private boolean isCodeValid() {
        // Example: with expectedCode "1234", entering "1234" passes, while "123" fails on length
        // and "4321" fails on comparison.
        return view.getVerificationCode().length() == 4 && expectedCode != null && view.getVerificationCode().equals(expectedCode);
    }

    public BookingDetails getUserData() {
        return userData;
    }

    public void loadUserData() {
        // The context must be a NumberVerificationActivity; the extra is read under
        // BookingDetails.TAG and is null when absent.
        userData = (BookingDetails) ((NumberVerificationActivity) context).getIntent().getParcelableExtra(BookingDetails.TAG);
    }

    public void requestCode() {
        if (!AppUtils.getInstance().isNetworkAvailable(context)) {
            view.showNoInternetMessage(R.string.no_internet);
            return;
        }
        String userId = FileHelper.getInstance().getCurrentLoggedInUserId(context);
        call = new ResponseCallback<>(this, context, 23);
        new MarhamApiClient().fetchPatientSpeciality(userId).enqueue(call);
    }

    public void verifyCode() {
        if (!AppUtils.getInstance().isNetworkAvailable(context)) {
            view.showNoInternetMessage(R.string.no_internet);
            return;
        }
        // A code that fails the local check never reaches the server.
        if (!isCodeValid()) {
            view.showInvalidCodeError();
            return;
        }
        String userId = FileHelper.getInstance().getCurrentLoggedInUserId(context);
        String code = view.getVerificationCode();
        // No dismiss listener is passed, so this loader cannot cancel the request.
        view.showAPICallLoader("Submitting Code", null);
        call = new ResponseCallback<>(this, context, 22);
        new MarhamApiClient().verifyNumber(userId, code).enqueue(call);
    }

    @Override
    public void onSuccess(ServerResponse response) {
        switch (response.getRequestCode()) {
            case 23:
                if (response.getReturn_status().equals("Success!")) {
                    TokenResponse r = (TokenResponse) response;
                    // The token becomes the code the user must type.
                    expectedCode = r.getToken();
                    view.showCodeSentMessage();
                } else {
                    view.showAPIError(R.string.unexpected_error);
                }
                break;
            case 22:
                if (response.getReturn_status().equals("Success!")) {
                    view.stopAPICallLoader(context);
                    // The verified state is stored before the add-patient screen opens.
                    FileHelper.getInstance().userVerifiedNumber(context);
                    view.openAddPatient();
                } else {
                    view.stopAPICallLoader(context);
                    // On rejection, the server's own message is shown.
                    NumberVerificationResponse r = (NumberVerificationResponse) response;
                    view.showAPIError(r.getMessage());
                }
                break;
        }
    }

    @Override
    public void onFailure(ServerResponse response) {
        switch (response.getRequestCode()) {
            case 23:
                // Only an error is shown, because no loader was opened for the code request.
                view.showAPIError(R.string.failed_to_connect);
                break;
            case 22:
                view.stopAPICallLoader(context);
                view.showAPIError(R.string.failed_to_connect);
                break;
        }
    }
}
