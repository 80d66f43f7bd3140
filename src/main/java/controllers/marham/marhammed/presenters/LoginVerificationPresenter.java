/*
 * Drives a phone-number login by one-time code: it reads launch extras, validates the form,
 * requests a code, runs a resend countdown and, once the code is accepted, saves the session and
 * returns a result to the launching activity. Requests go through MarhamApiClient with a
 * ResponseCallback tagged by request code (77 from sendVerificationCode, 10 from
 * submitVerificationCode, 11 from loginWithOtp), and onSuccess and onFailure route on that code.
 * readIntentExtras must run before resolveOpenedFromScreen, which switches on openedVia.
 * fetchFcmToken should run before loginWithOtp so the stored token can stand in for a null device
 * token.
 */
package controllers.marham.marhammed.presenters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.useraccount.LoginRevampedActivity;
import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.apiClient.apiResponse.NumberVerificationResponse;
import controllers.marham.marhammed.apiClient.apiResponse.SimpleResponse;
import controllers.marham.marhammed.apiClient.apiResponse.TokenResponse;
import controllers.marham.marhammed.apiClient.apiResponse.useraccount.NewLoginResponse;
import controllers.marham.marhammed.apiClient.apiResponse.useraccount.UserData;
import controllers.marham.marhammed.contracts.FormView;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.Constants;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.utils.SharedPreferenceHelper;

import java.util.HashMap;

/**
 * Presenter for the OTP login and number verification screen. The view's accessors are used as
 * they stand: getInsuranceCode supplies the OTP, getNumberLength is range-checked for the phone,
 * and setInsuranceCodeError, setEmailFieldError and setNumberFieldError carry the matching error text. Server results
 * come back by request code: 10, 11, 76, 77 or 78.
 */
public class LoginVerificationPresenter extends ServerResponse implements ServerResponseCallback {
    /**
     * Used for strings, preferences and toasts, and cast to LoginRevampedActivity for the intent
     * extras, setResult and finish, so it must be that activity.
     */
    private Context context;
    private FormView view;
    /**
     * Holds the callback of the most recent request; each request method replaces it.
     */
    private ResponseCallback<ServerResponse> responseCallback;
    /**
     * Assigned by startCountdown; null until a code-10 request succeeds.
     */
    private CountDownTimer countDownTimer;
    /**
     * Null until the success listener in fetchFcmToken fires; saveUserSession stores it and
     * loginWithOtp sends it when no device token is passed.
     */
    private String fcmToken;
    /**
     * String code taken from the launch intent; resolveOpenedFromScreen maps it to a screen name.
     */
    private String openedVia;
    private String likeSource;
    private String position;
    /**
     * Stays null unless resolveOpenedFromScreen matches openedVia; sent as "opened_from_screen"
     * with the code-11 analytics events.
     */
    private String openedFromScreen;
    /**
     * Set from the launch intent with any "+92" prefix removed, or overwritten by loginWithOtp.
     */
    private String phoneNumber;
    /**
     * 60000 ms, so each countdown runs 60 seconds; startCountdown writes this as the starting
     * value.
     */
    private long oneHalfMinuteTimeoutInMillis = 60000L;

    public LoginVerificationPresenter(Context context, FormView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * The OTP must be exactly 14 characters. Passing null to setInsuranceCodeError clears a previous error.
     */
    private boolean isOtpValid() {
        String otpCode = view.getInsuranceCode();
        // The raw string is measured without trimming, so a 13- or 15-character code fails and
        // surrounding spaces count toward the length.
        if (otpCode.length() == 14) {
            view.setInsuranceCodeError(null);
            return true;
        } else {
            view.setInsuranceCodeError(context.getString(R.string.invalid_14_digit_code_error));
            return false;
        }
    }

    /**
     * The text checked here comes from view.getEmailFieldText(), and the error is written back
     * through setEmailFieldError.
     */
    private boolean isEmailValid() {
        // The email rule is whatever AppUtils.isValidEmail applies; only the failure branch writes
        // to the field error.
        if (AppUtils.getInstance().isValidEmail(view.getEmailFieldText())) {
            return true;
        } else {
            view.setEmailFieldError(context.getString(R.string.invalid_email));
            return false;
        }
    }

    /**
     * Accepts 4 to 12 inclusive, so 3 and 13 both fail. The phone error is shown through
     * setNumberFieldError and cleared with null.
     */
    private boolean isPhoneValid() {
        if (view.getNumberLength() >= 4 && view.getNumberLength() <= 12) {
            view.setNumberFieldError(null);
            return true;
        } else {
            view.setNumberFieldError(context.getString(R.string.invalid_phone_number));
            return false;
        }
    }

    /**
     * Called only from the code-11 success path, when the user's isCorporateUser value is exactly
     * "1".
     */
    private void saveCorporateUser(UserData userData) {
        FileHelper.getInstance().saveCorporateData(context, userData);
    }

    /**
     * Records the login mode as "signUp", opens a session from id, email and name, then stores the
     * full user data and the FCM token, which is still null if fetchFcmToken has not completed.
     */
    private void saveUserSession(UserData userData) {
        FileHelper.getInstance().setLoginMode(context, "signUp");
        FileHelper.getInstance().createSession(context, userData.getId(),
                userData.getEmail(), userData.getName());
        FileHelper.getInstance().saveCurrentUserData(context, userData);
        FileHelper.getInstance().saveFCMtoken(context, fcmToken);
    }

    /**
     * Puts openedFromScreen as it stands, so the value is null when resolveOpenedFromScreen found
     * no match.
     */
    private void addOpenedFromScreen(Bundle bundle) {
        bundle.putString("opened_from_screen", openedFromScreen);
    }


    private void startCountdown() {
        // Writing the full timeout first makes every countdown restart at 60 seconds, whatever
        // remaining time an earlier timer left under the same key; the read that follows returns
        // this value.
        SharedPreferenceHelper.getInstance().setSharedPreferenceLong(context, "futureMilliSeconds", oneHalfMinuteTimeoutInMillis);

        long futureMilliSeconds = SharedPreferenceHelper.getInstance().getSharedPreferenceLong(context, "futureMilliSeconds", oneHalfMinuteTimeoutInMillis);

        // Resend is disabled and turned red for the whole run; onFinish restores the primary color
        // and enables it again.
        setResendButtonState(R.color.red, false);
        countDownTimer = new CountDownTimer(futureMilliSeconds, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates: 9500 ms remaining gives 9, shown as "09 seconds",
                // while the first tick at 60000 ms shows "60 seconds".
                String v = String.format("%02d seconds",
                        (int) (millisUntilFinished / 1000));
                view.setTimerText(v);

                // Saving the remaining time on each one-second tick keeps the stored value in step
                // with the visible countdown.
                SharedPreferenceHelper.getInstance().setSharedPreferenceLong(context, "futureMilliSeconds", millisUntilFinished);
            }

            @Override
            public void onFinish() {
                view.setTimerEndText("0 seconds");
                // Storing 0 marks the countdown as expired before the resend button is enabled
                // again.
                SharedPreferenceHelper.getInstance().setSharedPreferenceLong(context, "futureMilliSeconds", 0);
                setResendButtonState(R.color.colorPrimary, true);
            }
        }.start();

    }

    private void setResendButtonState(int colorId, boolean isEnabled) {
        this.view.setResendButtonsState(colorId, isEnabled);
    }

    /**
     * openedVia must be non-null, because a switch on a null String throws NullPointerException.
     * Codes 11 and 12 both map to the post detail screen, and an unmatched code leaves
     * openedFromScreen unchanged.
     */
    public void resolveOpenedFromScreen() {
        switch (openedVia) {
            case "10":
                openedFromScreen = "forum_ask_question_screen";
                break;
            case "11":
                openedFromScreen = "forum_post_detail_screen";
                break;
            case "12":
                openedFromScreen = "forum_post_detail_screen";
                break;
            case "29":
                openedFromScreen = "dashboard_screen_my_medical_report_button";
                break;
            case "3":
                openedFromScreen = "dashboard_screen_view_appointment_button";
                break;
            case "15":
                openedFromScreen = "dashboard_screen_login_button_from_drawer";
                break;
            case "16":
                openedFromScreen = "dashboard_screen_login_button_from_top";
                break;
            case "4":
                openedFromScreen = "dashboard_screen_appointment_stat_button_from_drawer";
                break;
            case "17":
                openedFromScreen = "doctor_review_screen";
                break;
            case "18":
                openedFromScreen = "hospital_review_screen";
                break;
            case "31":
                openedFromScreen = "dashboard_marham_wallet";
                break;
            default:
                break;
        }
    }

    public String getLikeSource() {
        return likeSource;
    }

    public String getOpenedVia() {
        return openedVia;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPosition() {
        return position;
    }

    public CountDownTimer getCountDownTimer() {
        return countDownTimer;
    }

    public void readIntentExtras() {
        // With no extras the fields keep their current values; the cast fails if the context is
        // not a LoginRevampedActivity.
        Bundle extras = ((LoginRevampedActivity) context).getIntent().getExtras();
        if (extras != null) {

            // Each field is replaced only when its extra is present, so a missing key never clears
            // a value set earlier.
            if (extras.getString("openedVia") != null) {
                openedVia = extras.getString("openedVia");
            }

            if (extras.getString("position") != null) {
                position = extras.getString("position");
            }

            if (extras.getString("like") != null) {
                likeSource = extras.getString("like");
            }

            if (extras.getString("name") != null) {
                String name = extras.getString("name");
            }

            if (extras.getString("verificationPhoneNumber") != null) {
                String verificationPhoneNumber = extras.getString("verificationPhoneNumber");
                // Strip the country prefix
                if (verificationPhoneNumber.startsWith("+92")) {
                    // For example "+921234567890" becomes "1234567890"; a number written without
                    // the prefix, such as one starting with 0, is kept as given.
                    phoneNumber = verificationPhoneNumber.substring(3);
                } else {
                    phoneNumber = verificationPhoneNumber;
                }
            }

        }
    }

    public String getOpenedFromScreen() {
        return openedFromScreen;
    }

    public void fetchFcmToken() {
        // The token arrives asynchronously and no failure listener is attached, so on failure
        // fcmToken stays null.
        FirebaseMessaging.getInstance().getToken()
                .addOnSuccessListener(new OnSuccessListener<String>() {
                    @Override
                    public void onSuccess(String instanceIdResult) {
                        fcmToken = instanceIdResult;
                    }
                });
    }

    /**
     * Three paths. With remember-me set, the phone and then the OTP are checked. Otherwise, with
     * isInternationalCountryCode set, the phone and then the email are checked. Otherwise only the phone is
     * checked. Checks stop at the first failure, so a later field's error text is not refreshed.
     */
    public boolean isInputValid() {
        // The initial false is overwritten in every branch below.
        boolean validForm = false;
        // The first path is chosen when view.isInsuranceChecked() is true; otherwise
        // view.isInternationalCountryCode() decides whether the email is also checked.
        if (view.isInsuranceChecked()) {
            // The phone is checked first in all three paths, so an invalid phone means the OTP or
            // email check never runs.
            if (!isPhoneValid()) {
                validForm = false;
            } else if (!isOtpValid()) {
                validForm = false;
            } else {
                validForm = true;
            }
        } else {
            if (view.isInternationalCountryCode()) {
                if (!isPhoneValid()) {
                    validForm = false;
                } else if (!isEmailValid()) {
                    validForm = false;
                } else {
                    validForm = true;
                }
            } else {
                if (!isPhoneValid()) {
                    validForm = false;
                } else {
                    validForm = true;
                }
            }
        }
        return validForm;
    }

    @Override
    public void onFailure(ServerResponse serverResponse) {
        // Only codes 76, 77 and 78 change the view; a failure on any other code, including 10 and
        // 11, falls to default with no effect.
        switch (serverResponse.getRequestCode()) {
            case 76:
            case 77:
                view.stopAPICallLoader(context);
                view.showAPIError(R.string.failed_to_connect);
                break;
            case 78:
                // With a null context the handler returns before touching the view.
                if (context == null)
                    return;
                view.stopAPICallLoader(context);
                view.showAPIError(R.string.failed_to_connect);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(ServerResponse serverResponse) {
        NumberVerificationResponse numberVerificationResponse;
        TokenResponse tokenResponse;
        SimpleResponse simpleResponse;
        switch (serverResponse.getRequestCode()) {
            case 76:
                // The status must equal "Success!" exactly, case included; any other value takes
                // the error branch and shows the server's message.
                if (serverResponse.getReturn_status().equals("Success!")) {
                    view.stopAPICallLoader(context);

                    // The cast requires the code-76 response to arrive as a
                    // NumberVerificationResponse.
                    numberVerificationResponse = (NumberVerificationResponse) serverResponse;

                    // The number is marked verified in stored data before the number field is
                    // reset and the code field is enabled.
                    FileHelper.getInstance().userVerifiedNumber(context);

                    Toast.makeText(context, numberVerificationResponse.getMessage(), Toast.LENGTH_LONG).show();
                    view.resetNumberField();
                    view.enableVerificationCodeField();
                } else {
                    view.stopAPICallLoader(context);

                    numberVerificationResponse = (NumberVerificationResponse) serverResponse;

                    view.showAPIError(numberVerificationResponse.getMessage());
                }
                break;
            case 77:
                if (serverResponse.getReturn_status().equals("Success!")) {
                    view.stopAPICallLoader(context);

                    // The cast requires the code-77 response to arrive as a TokenResponse; on
                    // success a toast and the view's code-sent message follow.
                    tokenResponse = (TokenResponse) serverResponse;
                    Toast.makeText(context, R.string.verification_code_sent_msg, Toast.LENGTH_LONG).show();

                    String token = tokenResponse.getToken();

                    view.showCodeSentMessage();
                } else {
                    view.stopAPICallLoader(context);

                    tokenResponse = (TokenResponse) serverResponse;

                    view.showAPIError(tokenResponse.getMessage());
                }
                break;
            case 78:
                if (context == null)
                    return;
                if (serverResponse.getReturn_status().equals("Success!")) {
                    view.stopAPICallLoader(context);

                    // The number is read from the view when the response arrives, not when the
                    // request was made, so any edit in between is what gets saved.
                    String userPhoneNumber = view.getNumberFieldText();

                    // The number is stored as provided but marked unverified, then the view's own
                    // sendVerificationCode runs and the number field is enabled.
                    FileHelper.getInstance().userProvideNumber(context, userPhoneNumber);
                    FileHelper.getInstance().userNotVerifiedNumber(context);

                    view.sendVerificationCode();
                    view.enableNumberField();
                } else {
                    view.stopAPICallLoader(context);

                    simpleResponse = (SimpleResponse) serverResponse;

                    view.showAPIError(simpleResponse.getMessage());
                }
                break;
            case 11:
                // The bundle is built before the status check, so both the success and the failure
                // events carry opened_from_screen.
                Bundle bundle = new Bundle();
                addOpenedFromScreen(bundle);

                if (serverResponse.getReturn_status().equals("Success!")) {
                    Intent intent;

                    AppUtils.getInstance().sendEvent(context, "user_log_in_with_otp_successful", bundle, 1);

                    view.stopAPICallLoader(context);
                    NewLoginResponse loginResponse = (NewLoginResponse) serverResponse;

                    // The session is saved before the result intent is built and the activity
                    // finishes.
                    saveUserSession(loginResponse.getData().getUserData());

                    intent = new Intent();
                    // position and like are forwarded only when the launch intent supplied them.
                    if (position != null)
                        intent.putExtra("position", position);

                    if (likeSource != null)
                        intent.putExtra("like", likeSource);


                    // A null isCorporateUser or any value other than "1", such as "0", skips the
                    // corporate save.
                    if (loginResponse.getData().getUserData() != null && loginResponse.getData().getUserData().getIsCorporateUser() != null)
                        if (loginResponse.getData().getUserData().getIsCorporateUser().equals("1"))
                            saveCorporateUser(loginResponse.getData().getUserData());

                    ((LoginRevampedActivity) context).setResult(Activity.RESULT_OK, intent);
                    ((LoginRevampedActivity) context).finish();
                } else {
                    // A failed login sends two events: the OTP failure with the bundle and a
                    // sign-up failure with no bundle.
                    AppUtils.getInstance().sendEvent(context, "user_log_in_with_otp_failed", bundle, 1);
                    view.stopAPICallLoader(context);

                    AppUtils.getInstance().sendEvent(context, "user_sign_up_failed", null, 1);
                    NewLoginResponse error = (NewLoginResponse) serverResponse;
                    Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
            case 10:
                if (serverResponse.getReturn_status().equals("Success!")) {
                    // The countdown starts only on success; the server message is toasted in both
                    // branches.
                    startCountdown();

                    view.stopAPICallLoader(context);
                    Toast.makeText(context, serverResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    view.stopAPICallLoader(context);
                    Toast.makeText(context, serverResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Asks the server to send a verification code for the stored user id, under request code 77;
     * when offline only the no-internet message is shown and no request is made.
     */
    public void sendVerificationCode() {
        if (AppUtils.getInstance().isNetworkAvailable(context)) {
            view.showAPICallLoader(context.getString(R.string.sending_verification_code_msg), null);
            String userId = FileHelper.getInstance().getCurrentLoggedInUserId(context);
            MarhamApiClient marhamApiClient = new MarhamApiClient();
            marhamApiClient.sendNumberVerificationCode(userId)
                    .enqueue(responseCallback = new ResponseCallback<>(this, context, 77));
        } else {
            view.showNoInternetMessage(R.string.no_internet);
        }
    }

    /**
     * Requests a login OTP for the given number under request code 10; a successful response
     * starts the resend countdown.
     */
    public void submitVerificationCode(String phoneNumber, int sendViaCall) {
        if (AppUtils.getInstance().isNetworkAvailable(context)) {
            String id = FileHelper.getInstance().getCurrentLoggedInUserId(context);
            String email = view.getVerificationCode();
            view.showAPICallLoader(context.getString(R.string.submitting_code), null);
            MarhamApiClient marhamApiClient = new MarhamApiClient();
            HashMap<String, String> params = new HashMap<>();
            params.put(Constants.PHONE_NUMBER_KEY, phoneNumber);
            // sendViaCall is sent as its decimal text, for example 1 becomes "1".
            params.put("sendViaCall", String.valueOf(sendViaCall));

            marhamApiClient.requestLoginOtp(params)
                    .enqueue(responseCallback = new ResponseCallback<>(this, context, 10));
        } else {
            view.showNoInternetMessage(R.string.no_internet);
        }
    }

    public void onPhoneChanged(String phoneNumber) {

    }

    public void loginWithOtp(String phoneNumber, String code, int deviceType, int appType, String deviceToken) {
        // The number is stored before the network check, so getPhoneNumber returns it even when
        // the request is not sent.
        this.phoneNumber = phoneNumber;

        if (AppUtils.getInstance().isNetworkAvailable(context)) {
            view.showAPICallLoader(context.getString(R.string.submitting_code), null);
            MarhamApiClient marhamApiClient = new MarhamApiClient();
            HashMap<String, String> params = new HashMap<>();
            params.put("phone", phoneNumber);
            params.put("code", code);
            params.put("appType", String.valueOf(appType));
            params.put("deviceType", String.valueOf(deviceType));
            // An explicit device token wins; otherwise fcmToken is sent, which is null if the
            // token has not arrived yet.
            if (deviceToken != null) {
                params.put("deviceToken", deviceToken);
            } else
                params.put("deviceToken", fcmToken);

            // Request code 11 routes the reply to the session-saving branch of onSuccess.
            marhamApiClient.loginWithOtp(params)
                    .enqueue(responseCallback = new ResponseCallback<>(this, context, 11));
        } else {
            view.showNoInternetMessage(R.string.no_internet);
        }

    }
}
