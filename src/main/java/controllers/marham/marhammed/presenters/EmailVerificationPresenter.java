/*
 * Backs an email verification screen by sending the user's email and code to the server and
 * reacting to the answer. `loadExtras` first copies the phone number, name and entry point from
 * the launching intent. `sendVerification` then posts the email and code together with that stored
 * phone under request code 10. `onSuccess` and `onFailure` handle only that code, so the view
 * always leaves its busy state, and only a "Success!" status opens the OTP screen.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import controllers.marham.marhammed.activities.general.EmailVerificationActivity;
import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.listeners.ProfileListener;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.Constants;

import java.util.HashMap;

public class EmailVerificationPresenter implements ServerResponseCallback {
    private Context context;
    private ProfileListener view;

    private String openedVia;

    private String verificationPhone;

    private String name;

    private ResponseCallback<ServerResponse> apiCallback;

    public EmailVerificationPresenter(Context context, ProfileListener view) {
        this.context = context;
        this.view = view;
    }

    public String getName() {
        return name;
    }

    public String getOpenedVia() {
        return openedVia;
    }

    public String getVerificationPhone() {
        return verificationPhone;
    }

    /**
     * Delegates entirely to the `AppUtils` singleton, so the accepted email format is whatever
     * that helper enforces.
     */
    public boolean isValidEmail(String emailAddress){
        return AppUtils.getInstance().isValidEmail(emailAddress);
    }

    /**
     * The context must be an `EmailVerificationActivity`, or the cast throws. Each field changes
     * only when its extra is present, so a missing extra keeps the earlier value, which is null if
     * none was ever set.
     */
    public void loadExtras(){
        Bundle extras = ((EmailVerificationActivity)context).getIntent().getExtras();
        if (extras!= null) {
            if (extras.getString("openedVia") != null) {
                openedVia = extras.getString("openedVia");
            }

            if (extras.getString("verificationPhoneNumber") != null) {
                verificationPhone = extras.getString("verificationPhoneNumber");
            }

            if (extras.getString("name") != null) {
                name = extras.getString("name");
            }
        }
    }



    /**
     * Call `loadExtras` first, since the phone sent here is the stored `verificationPhone`.
     * Without it the map holds a null phone. The "sendViaCall" entry is always "0".
     */
    public void sendVerification(String email, String code){
        HashMap<String, String> map = new HashMap<>();
        map.put(Constants.PHONE, verificationPhone);
        map.put("sendViaCall", "0");
        map.put(Constants.EMAIL, email);
        map.put(Constants.CODE, code);
        // The view is put in its busy state before the request is enqueued. Each callback for code
        // 10, success or failure, undoes it with `setViewsAfterCallingAPI`.
        view.setViewsBeforeCallingAPI();

        MarhamApiClient apiClient = new MarhamApiClient();
        apiClient.sendEmailVerification(map).enqueue(apiCallback = new ResponseCallback<ServerResponse>(this, context, 10));
    }


    @Override
    public void onFailure(ServerResponse response) {

        // A failed call only restores the views and shows no message, unlike both success
        // branches.
        if (response.getRequestCode() == 10) {
            view.setViewsAfterCallingAPI();
        }
    }

    @Override
    public void onSuccess(ServerResponse response) {
        if (response.getRequestCode() == 10) {
            // Both branches call setViewsAfterCallingAPI and show the server message. Only the exact status
            // "Success!" also calls openOtpScreen.
            if (response.getReturn_status().equals("Success!")) {

                view.setViewsAfterCallingAPI();
                view.openOtpScreen();
                Toast toast = Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT);
                toast.show();
            } else {
                view.setViewsAfterCallingAPI();
                Toast toast = Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT);
                toast.show();

            }
        }
    }

}
