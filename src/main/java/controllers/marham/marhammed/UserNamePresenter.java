/*
 * Drives OTP login from the name screen. It reads the launching intent's extras into fields, sends
 * the phone, code, name and device details to the login endpoint, and reacts to the reply. A
 * successful reply saves the session, profile percentage and corporate data, pushes analytics
 * identities and events, may open the next screen, and then finishes the activity with RESULT_OK;
 * a failed one logs events and shows the server message. readIntentExtras and requestFcmToken
 * should run before verifyOtp, because the request and the reply handling read the fields they
 * fill. Request code 11 ties each reply to its request.
 */
package controllers.marham.marhammed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.google.firebase.messaging.FirebaseMessaging;

import controllers.marham.marhammed.activities.PersonalInfoActivity;
import controllers.marham.marhammed.activities.UserNameActivity;
import controllers.marham.marhammed.activities.general.DashboardRevampActivity;
import controllers.marham.marhammed.apiClient.ApiClient;
import controllers.marham.marhammed.apiClient.apiResponse.useraccount.LoginData;
import controllers.marham.marhammed.apiClient.apiResponse.useraccount.NewLoginResponse;
import controllers.marham.marhammed.apiClient.apiResponse.useraccount.UserData;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.Constants;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.utils.MixpanelHelper;

import java.util.HashMap;
import java.util.Objects;

public class UserNamePresenter implements ServerResponseCallback {
    /**
     * Loading is shown when a request starts and hidden on every reply path for code 11.
     */
    private UserNameView view;
    /**
     * Must be a UserNameActivity, because readIntentExtras and onSuccess cast it to that type.
     */
    private Context context;
    private String openedVia;
    private String userName;
    private String phoneNumber;
    private String otpCode;
    private String isInternationalPatient;
    private String patientDetail;
    /**
     * Holds the last callback passed to enqueue; it reports back to this presenter with request
     * code 11.
     */
    private ResponseCallback<ServerResponse> responseCallback;
    /**
     * Starts empty, so the insurance check in verifyOtp is false unless the intent supplies "1".
     */
    private String insuranceCheckBox = "";
    private String insuranceCode;
    /**
     * Filled asynchronously by requestFcmToken; stays null until Firebase returns a token.
     */
    private String fcmToken;
    /**
     * Sent in every login analytics bundle as opened_from_screen.
     */
    private String openedFromScreen = "Username Screen";

    public UserNamePresenter(UserNameView view, Context context){
        this.view = view;
        this.context = context;
    }

    private void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }

    /**
     * Identifies the analytics user by id and then sets profile properties; City comes from the
     * locally saved city choice, not from the reply.
     */
    private void setAnalyticsUserProperties(LoginData loginData) {
        MixpanelHelper.getInstance().getMixpanel().identify(loginData.getUserData().getId());
        MixpanelHelper.getInstance().getMixpanel().getPeople().set("Name", loginData.getUserData().getName());
        MixpanelHelper.getInstance().getMixpanel().getPeople().set("Email", loginData.getUserData().getEmail());
        MixpanelHelper.getInstance().getMixpanel().getPeople().set("City", FileHelper.getInstance().
                getUserSelectedCity(context));
        MixpanelHelper.getInstance().getMixpanel().getPeople().set("Phone_number", loginData.getUserData().getPhone());
    }

    private void saveCorporateUserData(UserData userData) {
        FileHelper.getInstance().saveCorporateData(context, userData);
    }

    /**
     * Writes the login mode, the session, the full user data and the FCM token held at that
     * moment, which may still be null.
     */
    private void saveUserSession(UserData userData){
        FileHelper.getInstance().setLoginMode(context, "signUp");
        FileHelper.getInstance().createSession(context, userData.getId(), userData.getEmail(), userData.getName());
        FileHelper.getInstance().saveCurrentUserData(context, userData);
        FileHelper.getInstance().saveFCMtoken(context, fcmToken);
    }

    /**
     * isInternationalPatient is reduced to "1" or "0": anything other than exactly "1", including
     * null, becomes "0".
     */
    private void putLoginExtras(Bundle bundle){
        bundle.putString("opened_from_screen", openedFromScreen);
        if (Objects.equals(isInternationalPatient, "1")){
            bundle.putString("isInternationalPatient", "1");
        }else {
            bundle.putString("isInternationalPatient", "0");
        }
    }

    public Context getContext() {
        return context;
    }

    public String getUserName() {
        return userName;
    }

    public String getOpenedVia() {
        return openedVia;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void requestFcmToken() {
        // The token arrives later and only on success; a failed fetch leaves fcmToken unchanged.
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(s -> setFcmToken(s));
    }

    public String getOtpCode() {
        return otpCode;
    }

    /**
     * Each field is overwritten only when its extra is present, so an absent extra keeps the
     * field's default, such as null for openedVia.
     */
    public void readIntentExtras(){
        Bundle extras = ((UserNameActivity)context).getIntent().getExtras();
        if (extras != null) {
            if (extras.getString("openedVia")!= null){
                openedVia = extras.getString("openedVia");
            }

            if (extras.getString("name")!= null){
                userName = extras.getString("name");
            }

            if (extras.getString("name_exists")!= null){
                Objects.equals(extras.getString("name_exists"), "true");
            }

            if (extras.getString("phone_number")!= null){
                phoneNumber = extras.getString("phone_number");
            }

            if (extras.getString("code")!= null){
                otpCode = extras.getString("code");
            }

            if(extras.getString(Constants.IS_INTERNATIONAL_PATIENT)!= null){
                isInternationalPatient = extras.getString(Constants.IS_INTERNATIONAL_PATIENT);
            }

            if (extras.getString(Constants.PATIENT_DETAIL)!= null){
                patientDetail = extras.getString(Constants.PATIENT_DETAIL);
            }

            if(extras.getString("insuranceCheckBoxClicked")!= null){
                insuranceCheckBox = extras.getString("insuranceCheckBoxClicked");
            }

            if (extras.getString("insurance_code")!= null){
                insuranceCode = extras.getString("insurance_code");
            }
        }
    }

    public void verifyOtp(String phone, String code, int appType, int deviceType, String deviceToken, String name) {
        view.showLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        params.put("appType", String.valueOf(appType));
        params.put("deviceType", String.valueOf(deviceType));
        // A token passed in by the caller wins; otherwise the Firebase token from requestFcmToken
        // is sent, and that can still be null.
        if(deviceToken != null) {
            params.put("deviceToken", deviceToken);
        }else{
            params.put("deviceToken", fcmToken);
        }

        // Patient detail is sent only for international patients and is left out of the request
        // otherwise.
        if(Objects.equals(isInternationalPatient, "1")){
            params.put(Constants.IS_INTERNATIONAL_PATIENT,"1");
            params.put(Constants.PATIENT_DETAIL,patientDetail);
        }
        params.put("name", name);

        // The checkbox value is always sent. The insurance code goes along only when the checkbox
        // is "1" and the code is non-empty, and short-circuiting means isEmpty is reached only in
        // that case.
        if(Objects.equals(insuranceCheckBox, "1") && !insuranceCode.isEmpty()){
            params.put(Constants.INSURANCE_CHECKBOX_CLICKED, insuranceCheckBox);
            params.put(Constants.INSURANCE_CODE, insuranceCode);
        }else{
            params.put(Constants.INSURANCE_CHECKBOX_CLICKED, insuranceCheckBox);
        }

        // Request code 11 tags this call so that onSuccess and onFailure can tell its reply apart.
        new ApiClient("q", "1","1","1",context).loginWithOtp(params).enqueue(responseCallback = new ResponseCallback<>(this, context, 11));
    }

    @Override
    public void onFailure(ServerResponse failureResponse) {
        // Only code 11 is handled; replies with any other code are ignored, including hiding the
        // loading indicator.
        switch (failureResponse.getRequestCode()){
            case 11:
                view.hideLoading();
                Toast.makeText(context, failureResponse.getMessage(), Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void onSuccess(ServerResponse successResponse) {
        Bundle bundle;
        switch (successResponse.getRequestCode()){
            case 11:
                // Only the exact status "Success!" counts as a login; any other text goes to the
                // failure branch.
                if(successResponse.getReturn_status().equals("Success!")){
                    view.hideLoading();
                    NewLoginResponse newLoginResponse = (NewLoginResponse)successResponse;

                    // The saved profile percentage is replaced only when the reply carries a
                    // non-empty value.
                    if(newLoginResponse.getData().getUserData().getProfile_completion_percentage()!=null && !newLoginResponse.getData().getUserData().getProfile_completion_percentage().isEmpty()){
                        FileHelper.getInstance().setProfileCompletionPercentage(getContext(), newLoginResponse.getData().getUserData().getProfile_completion_percentage());
                    }
                    bundle = new Bundle();
                    putLoginExtras(bundle);
                    bundle.putString("is_first_login", newLoginResponse.getData().getUserData().getIsFirstLogin());
                    AppUtils.getInstance().sendEvent(context, "user_log_in_with_otp_successful", bundle, 1);

                    // Saves the session, including the FCM token captured so far, before reporting
                    // the user to analytics and MoEngage.
                    saveUserSession(newLoginResponse.getData().getUserData());
                    setAnalyticsUserProperties(newLoginResponse.getData());
                    AppUtils.setMoEngageLoginUser(getContext(),newLoginResponse.getData());

                    // Corporate data is saved only when the flag is exactly "1"; a null or any
                    // other value skips it.
                    if(newLoginResponse.getData().getUserData() != null && newLoginResponse.getData().getUserData().getIsCorporateUser() != null){
                        if(newLoginResponse.getData().getUserData().getIsCorporateUser().equals("1")){
                            saveCorporateUserData(newLoginResponse.getData().getUserData());
                        }
                    }

                    Intent intent = new Intent();
                    // openedVia must be non-null here, since switching on a null String throws.
                    // Only "29" opens another screen; any other value just finishes with
                    // RESULT_OK.
                    switch (getOpenedVia()){
                        case "29":
                            // Example: isFirstLogin "0" with percentage "100" opens the dashboard,
                            // while isFirstLogin "1", or a percentage of "80", opens personal info
                            // with openedVia "29" added.
                            if(!Objects.equals(newLoginResponse.getData().getUserData().getIsFirstLogin(), "1") && Objects.equals(newLoginResponse.getData().getUserData().getProfile_completion_percentage(), "100")){
                                AppUtils.getInstance().startActivityWithBundle(context, DashboardRevampActivity.class,bundle);
                            }else{
                                bundle.putString("openedVia","29");
                                AppUtils.getInstance().startActivityWithBundle(context, PersonalInfoActivity.class,bundle);
                            }

                            break;
                    }

                    ((UserNameActivity)context).setResult(Activity.RESULT_OK, intent);
                    ((UserNameActivity)context).finish();

                }else{
                    // Failure logs both the OTP-failed and sign-up-failed events before showing
                    // the server message.
                    bundle = new Bundle();
                    putLoginExtras(bundle);
                    AppUtils.getInstance().sendEvent(context, "user_log_in_with_otp_failed", bundle, 1);

                    view.hideLoading();
                    AppUtils.getInstance().sendEvent(context, "user_sign_up_failed", null, 1);
                    NewLoginResponse newLoginResponse = (NewLoginResponse)successResponse;
                    Toast.makeText(context, newLoginResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
