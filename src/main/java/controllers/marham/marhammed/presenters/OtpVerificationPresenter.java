/*
 * Runs the phone-OTP step for OTPActivityOfAppointmentBookingFlow. readIntentExtras loads the
 * phone number, entry point, source ID and insurance code, and resolveScreenName turns the entry
 * point into the screen label that every event bundle carries. requestOtp sends a code under
 * request code 10 and verifyOtp checks it under request code 158. Those answers, and a login
 * answer under request code 11, come back through onSuccess or onFailure, which branch on the
 * request code. A sent code starts a one-minute CountDownTimer that blocks resending, a verified
 * code opens the name screen, and a successful login saves the session and finishes with
 * RESULT_OK.
 */
package controllers.marham.marhammed.presenters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;

import controllers.marham.marhammed.OTPVerificationResponse;
import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.UserNameActivity;
import controllers.marham.marhammed.activities.general.OTPActivityOfAppointmentBookingFlow;
import controllers.marham.marhammed.apiClient.ApiClient;
import controllers.marham.marhammed.apiClient.apiResponse.useraccount.LoginData;
import controllers.marham.marhammed.apiClient.apiResponse.useraccount.NewLoginResponse;
import controllers.marham.marhammed.apiClient.apiResponse.useraccount.UserData;
import controllers.marham.marhammed.contracts.profile.OtpVerificationView;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.utils.AppConstants;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.Constants;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.utils.MixpanelHelper;
import controllers.marham.marhammed.utils.SharedPreferenceHelper;

import java.util.HashMap;
import java.util.Objects;

public class OtpVerificationPresenter implements ServerResponseCallback {

    /**
     * Entry-point code read from the intent; resolveScreenName switches on it and the verification
     * success bundle passes it on.
     */
    private String openedVia;
    private OtpVerificationView view;
    private Context context;
    /**
     * Sent with every OTP request; stays empty, with the flag at "0", unless the intent carried an
     * insurance_code, which sets the flag to "1".
     */
    private String insuranceCode = "";
    private String insuranceFlag = "0";
    private String phoneNumber, sourceId;
    private OTPActivityOfAppointmentBookingFlow activity;
    private ResponseCallback<ServerResponse> pendingRequest;
    private CountDownTimer countDownTimer;
    /**
     * Starting value only: startCountdown overwrites it with 60000 before each timer.
     */
    private long timeoutMillis = 10* 60 * 1000;
    private String openedFromScreen;
    private String fcmToken;
    /**
     * True until the first onSuccess call of any request code returns; a failed send or failed
     * verification on that first answer closes the screen.
     */
    private boolean firstAttempt=true;

    public OtpVerificationPresenter(OtpVerificationView view, Context context,OTPActivityOfAppointmentBookingFlow activity) {
        this.view = view;
        this.context = context;
        this.activity=activity;
    }
    /**
     * Identifies the analytics user by the returned ID and sets name, email, saved city and phone
     * as profile properties.
     */
    private void trackUserLogin(LoginData loginData) {
        MixpanelHelper.getInstance().getMixpanel().identify(loginData.getUserData().getId());
        MixpanelHelper.getInstance().getMixpanel().getPeople().set("Name",loginData.getUserData().getName());
        MixpanelHelper.getInstance().getMixpanel().getPeople().set("Email",loginData.getUserData().getEmail());
        MixpanelHelper.getInstance().getMixpanel().getPeople().set("City", FileHelper.getInstance().getUserSelectedCity(context));
        MixpanelHelper.getInstance().getMixpanel().getPeople().set("Phone_number",loginData.getUserData().getPhone());
    }
    private void saveCorporateUser(UserData data) {
        FileHelper.getInstance().saveCorporateData(context, data);

    }
    /**
     * Stores login mode, session, user data and the FCM token; the token is null if fetchFcmToken
     * has not finished yet.
     */
    private void saveSignUpSession(UserData data) {
        FileHelper.getInstance().setLoginMode(context, AppConstants.getInstance().LOGINMODESIGNUP);
        FileHelper.getInstance().createSession(context, data.getId(), data.getEmail(), data.getName());
        FileHelper.getInstance().saveCurrentUserData(context, data);
        FileHelper.getInstance().saveFCMtoken(context, fcmToken);
    }
    /**
     * sendViaCall 0 records "sms", 1 records "call", and any other value records no sent_via; for
     * example requestOtp(number, 1) with no source ID gives sent_via=call and
     * isInternationalPatient=0.
     */
    private void putVerificationExtras(Bundle bundle,int sendViaCall){
        if(sendViaCall == 0){//sent via sms
            bundle.putString("sent_via","sms");
        }
        else if(sendViaCall == 1){//sent via call
            bundle.putString("sent_via","call");
        }
        bundle.putString("opened_from_screen",openedFromScreen);
        if(getSourceId() != null && !getSourceId().trim().isEmpty()){
            bundle.putString("isInternationalPatient","1");
        }
        else{
            bundle.putString("isInternationalPatient","0");
        }
    }
    /**
     * Same screen and international-patient fields as putVerificationExtras but without sent_via;
     * a source ID that is blank after trimming counts as absent.
     */
    private void putScreenExtras(Bundle bundle){
        bundle.putString("opened_from_screen",openedFromScreen);
        if(getSourceId() != null && !getSourceId().trim().isEmpty()){
            bundle.putString("isInternationalPatient","1");
        }
        else{
            bundle.putString("isInternationalPatient","0");
        }
    }
    private void setResendButtonState(int colorId, boolean clickState){
        view.setResendEnabled(colorId,clickState);
    }
    /**
     * getOpenedVia must be non-null, since a switch on a null String throws NullPointerException;
     * codes without a case leave openedFromScreen unchanged, null until set, while "29" for
     * example gives dashboard_screen_my_medical_report_button.
     */
    public void resolveScreenName(){
        switch (getOpenedVia()){
            case "1":
                openedFromScreen= "book_appointment";
                break;
            case "2":
                openedFromScreen="book_vc";
                break;
            case "3":
                openedFromScreen= "dashboard_screen_view_appointment_button";
                break;
            case "4":
                openedFromScreen= "dashboard_screen_appointment_stat_button_from_drawer";
                break;
            case "29":
                openedFromScreen= "dashboard_screen_my_medical_report_button";
                break;
            case "16":
                openedFromScreen= "dashboard_screen_login_button_from_top";
                break;
            case "15":
                openedFromScreen= "dashboard_screen_login_button_from_drawer";
                break;
            case "31":
                openedFromScreen= "medapp_wallet";
                break;
            case "10":
                openedFromScreen= "forum_ask_question_screen";
                break;
            case "11":
                openedFromScreen= "forum_post_detail_screen";
            case "12":
                openedFromScreen= "forum_post_detail_screen";
                break;
            case "21":
                openedFromScreen= "email_verification_screen";
                break;
        }
    }

    public Context getContext() {
        return context;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getOpenedVia() {
        return openedVia;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }


    /**
     * Null until startCountdown runs; a holder of the returned timer can cancel it.
     */
    public CountDownTimer getCountDownTimer() {
        return countDownTimer;
    }

    public void fetchFcmToken(){
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(new OnSuccessListener<String>() {
            @Override
            public void onSuccess(String s) {
                fcmToken = s;
            }
        });
    }

    /**
     * Requires context to be an OTPActivityOfAppointmentBookingFlow; only extras that are present
     * overwrite the defaults, and an insurance_code also switches insuranceFlag to "1" for later
     * requests.
     */
    public void readIntentExtras() {
        Bundle data = ((OTPActivityOfAppointmentBookingFlow) context).getIntent().getExtras();
        if (data != null) {
            if (data.getString("openedVia") != null) {
                openedVia = data.getString("openedVia");
            }
            if (data.getString("verificationPhoneNumber") != null) {
                phoneNumber = data.getString("verificationPhoneNumber");
            }
            if (data.getString("name") != null) {
                String name = data.getString("name");
            }
            if (data.getString(Constants.SOURCE_ID) != null) {
                sourceId = data.getString(Constants.SOURCE_ID);
            }
            if (data.getString("insurance_code") != null) {
                insuranceCode = data.getString("insurance_code");
                insuranceFlag = "1";// if user came from insurance
            }
        }

    }
    @Override
    public void onFailure(ServerResponse response) {
        // Submit is re-enabled for every answer, including request codes the switch does not
        // handle.
        view.enableSubmitClick();
        switch (response.getRequestCode()) {
            case 10:
            case 11:
            case 158:{
                // Failures for all three request codes are treated the same: a toast with the
                // server message and the views reset.
                Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                view.setViewsAfterCallingAPI();
            }
            break;
        }
    }

    @Override
    public void onSuccess(ServerResponse response) {
        view.enableSubmitClick();
        switch (response.getRequestCode()) {
            case 11: {
                // The cast comes before the status check, so both branches rely on a code-11
                // answer being a NewLoginResponse.
                NewLoginResponse loginResponse = (NewLoginResponse) response;
                if (response.getReturn_status().equals(AppConstants.getInstance().RETURN_STATUS_SUCCESS)) {
                    Bundle bundle = new Bundle();
                    putScreenExtras(bundle);
                    bundle.putString("is_first_login",loginResponse.getData().getUserData().getIsFirstLogin());
                    AppUtils.getInstance().sendEvent(context,"user_log_in_with_otp_successful",bundle,1);
                    view.setViewsAfterCallingAPI();
                    // Session and token are saved before tracking and the corporate check, and the
                    // activity finishes last, so the saved session exists by the time the caller
                    // receives RESULT_OK.
                    saveSignUpSession(loginResponse.getData().getUserData());
                    trackUserLogin(loginResponse.getData());
                    AppUtils.setMoEngageLoginUser(getContext(),loginResponse.getData());
                    // Corporate data is saved only when user data exists and its isCorporateUser
                    // equals "1".
                    if(loginResponse.getData().getUserData()!= null
                            && loginResponse.getData().getUserData().getIsCorporateUser() != null
                            && loginResponse.getData().getUserData().getIsCorporateUser().equals("1")){
                        saveCorporateUser(loginResponse.getData().getUserData());
                    }
                    Intent iOpen = new Intent();
                    ((OTPActivityOfAppointmentBookingFlow)context).setResult(Activity.RESULT_OK, iOpen);
                    ((OTPActivityOfAppointmentBookingFlow)context).finish();

                } else {
                    Bundle bundle = new Bundle();
                    putScreenExtras(bundle);
                    // A failed login sends two events, the OTP login failure with screen extras
                    // and a sign-up failure with no bundle, then shows the server message.
                    AppUtils.getInstance().sendEvent(context,"user_log_in_with_otp_failed",bundle,1);
                    view.setViewsAfterCallingAPI();
                    AppUtils.getInstance().sendEvent(context,"user_sign_up_failed",null,1);
                    Toast.makeText(context, loginResponse.getMessage(), Toast.LENGTH_SHORT).show();

                }
            }
            break;
            case 10: {
                if (response.getReturn_status().equals("Success!")) {
                    Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                    view.setViewsAfterCallingAPI();
                    // Both outcomes start the resend countdown and show the server message; a
                    // non-success status on the very first answer also closes the screen.
                    startCountdown();
                } else {
                    view.setViewsAfterCallingAPI();
                    startCountdown();
                    Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                    if(firstAttempt){
                        ((OTPActivityOfAppointmentBookingFlow)context).finish();
                    }


                }
            }
            break;
            case 158: {
                // Views are reset before the result is checked, so both branches start from the
                // reset state.
                OTPVerificationResponse verificationResponse = (OTPVerificationResponse) response;
                view.setViewsAfterCallingAPI();
                if (verificationResponse.isSuccess()) {
                    Bundle bundle;
                    bundle=new Bundle();
                    // phone_number holds the normalized form, because verifyOtp rewrites the
                    // field; code is read again from the view at this point.
                    bundle.putString("phone_number",getPhoneNumber());
                    bundle.putString("code",view.getInput());
                    if(getSourceId()!=null&& !getSourceId().trim().isEmpty()){
                        bundle.putString(Constants.IS_SOURCE_ID,"1");
                        bundle.putString(Constants.SOURCE_ID,sourceId);
                    }
                    else{
                        bundle.putString(Constants.IS_SOURCE_ID,"0");
                    }
                    if(Objects.equals(insuranceFlag, "1")){
                        bundle.putString("insuranceCheckBoxClicked","1");
                        bundle.putString("insurance_code",insuranceCode);
                    }
                    // name_exists is "true" only for a non-null, non-empty returned name, and the
                    // name itself is passed along only then.
                    if (verificationResponse.getData().getName() != null&& !Objects.equals(verificationResponse.getData().getName(), "")) {
                        bundle.putString("name",verificationResponse.getData().getName());
                        bundle.putString("name_exists","true");
                    }
                    else{
                        bundle.putString("name_exists","false");
                    }
                    // openedVia is passed on as read from the intent, and left out when it is
                    // null.
                    if(getOpenedVia() != null){
                       if(Objects.equals(getOpenedVia(), "29")){
                            bundle.putString("openedVia","29");
                        }
                       else{
                           bundle.putString("openedVia",getOpenedVia());
                       }
                    }

                    // Opens the name screen with request code 8; its result decides this screen's.
                    AppUtils.getInstance().startActivityForResultFrom(activity,UserNameActivity.class,8,bundle);
                } else {
                    Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                    if(firstAttempt){
                        ((OTPActivityOfAppointmentBookingFlow)context).finish();
                    }
                }
            }

            break;
        }
        // Runs after every request code, handled or not, so closing on failure applies to the
        // first answer only.
        firstAttempt=false;
    }

    /**
     * Stores the number as typed, logs the request event, then sends a normalized copy: a leading
     * 0 becomes +92, so "0123" is sent as "+92123" while phoneNumber keeps "0123".
     */
    public void requestOtp(String phoneNo, int sendViaCall){
        phoneNumber=phoneNo;
        Bundle bundle=new Bundle();
        putVerificationExtras(bundle,sendViaCall);
        AppUtils.getInstance().sendEvent(context,"user_log_in_requested_otp",bundle,1);
        HashMap<String, String> map = new HashMap<>();
        if(phoneNo.startsWith("0")){
            phoneNo="+92"+phoneNo.substring(1);
        }
        map.put(Constants.PHONENO,phoneNo);
        map.put("sendViaCall",String.valueOf(sendViaCall));
        map.put(Constants.ISINSURANCE,insuranceFlag);
        map.put(Constants.INSURANCE_CODE,insuranceCode);
        // Source ID fields are added only for a non-blank source ID; unlike verifyOtp, no
        // IS_SOURCE_ID of "0" is sent otherwise.
        if(getSourceId()!=null&& !getSourceId().trim().isEmpty()){
            map.put(Constants.IS_SOURCE_ID,"1");
            map.put(Constants.SOURCE_ID,sourceId);
        }
        view.setViewsBeforeCallingAPI();
    ApiClient apiClient = new ApiClient(0,context);
    // Request code 10 sends the answer to the send-code branches of onSuccess and onFailure.
    apiClient.postServerRequestSeventeen(map).enqueue(pendingRequest = new ResponseCallback<>(this,context,10));
    }
    /**
     * Only swaps the heading, to the email-code one; the resend button's state is set by
     * startCountdown.
     */
    public void showResendButton(){
        view.showEmailCodeHeading();
    }
    public void hideResendButton(){
        view.showSmsCodeHeading();
    }
    /**
     * Keeps the remaining time under futureMilliSeconds: it is reset to 60000 here, read back as
     * the timer length, updated on each one-second tick and set to 0 on finish; resend stays grey
     * and disabled until onFinish enables it.
     */
    public void startCountdown(){
        timeoutMillis = 60 * 1000;
        SharedPreferenceHelper.getInstance().setSharedPreferenceLong(context,"futureMilliSeconds",timeoutMillis);
        long futureMilliSeconds = SharedPreferenceHelper.getInstance().getSharedPreferenceLong(context,"futureMilliSeconds",timeoutMillis);

        setResendButtonState(R.color.sharp_grey,false);
        countDownTimer=new CountDownTimer( futureMilliSeconds,1000){

            @Override
            public void onTick(long l) {
                // Shows whole seconds modulo 60 with two digits, so for l = 45300 the text is "45
                // seconds".
                long seconds = l / 1000;
                @SuppressLint("DefaultLocale") String formatedSeconds = String.format("%02d seconds", seconds%60);
                view.showTimerText(formatedSeconds);
                view.hideResendOptions();
                SharedPreferenceHelper.getInstance().setSharedPreferenceLong(context,"futureMilliSeconds",l);
            }

            @Override
            public void onFinish() {
                view.showTimerEndText("0 seconds");
                SharedPreferenceHelper.getInstance().setSharedPreferenceLong(context,"futureMilliSeconds",0);
                // Resend options "21" are shown when the intent carried a source ID and "22"
                // otherwise; this reads the intent again rather than the sourceId field.
                if(((OTPActivityOfAppointmentBookingFlow)context).getIntent().getExtras().getString(Constants.SOURCE_ID) != null){
                    view.showResendOptions("21");
                }
                else{
                    view.showResendOptions("22");
                }
                setResendButtonState(R.color.colorPrimary,true);
            }
        }.start();
    }

    /**
     * phoneNumber must be set; a leading 0 is replaced with +92 in the field itself, so the number
     * stays normalized for the request-code-158 handling, and IS_SOURCE_ID is always sent, as "0"
     * when there is no source ID.
     */
    public void verifyOtp(){
        HashMap<String, String> map = new HashMap<>();
        if(getPhoneNumber().startsWith("0")){
            phoneNumber="+92"+getPhoneNumber().substring(1);
        }
        map.put("phone_number",phoneNumber);
        map.put("code",view.getInput());
        if(getSourceId()!=null&& !getSourceId().trim().isEmpty()){
            map.put(Constants.IS_SOURCE_ID,"1");
            map.put(Constants.SOURCE_ID,getSourceId());
        }
        else{
            map.put(Constants.IS_SOURCE_ID,"0");
        }
        String loginData = map.toString();
        ApiClient apiClient = new ApiClient(context);
        // Request code 158 sends the answer to the verification branch of onSuccess.
        apiClient.verifyOtp(map).enqueue(pendingRequest = new ResponseCallback<>(this,context,158));
    }
}
