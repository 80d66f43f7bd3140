/*
 * Drives a screen that verifies a phone code before a consultation payment is submitted, sending
 * three kinds of request through MarhamApiClient and handling every reply in one pair of
 * callbacks. readIntentExtras must run first, since every request reads the appointment's
 * consultation id and uses the phone number it loads. Each request builds a fresh ResponseCallback
 * tagged with a request code, and onSuccess and onFailure switch on that code: 14 for
 * verification, 97 for a code by message, 65 for a call. A successful code or call request starts
 * a one-minute countdown whose remaining time is written to shared preferences under
 * "futureMilliSeconds" on each tick.
 */
package controllers.marham.marhammed.presenters.consultation;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Toast;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.LoginCodeVerifcationActivity;
import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.utils.SharedPreferenceHelper;
import controllers.marham.marhammed.views.callbacks.CodeVerificationView;

import java.util.HashMap;

public class LoginCodeVerificationPresenter implements ServerResponseCallback
{
    private CodeVerificationView view;
    /**
     * Replaced by every request, so getApiCallback returns the callback of the most recent one.
     */
    private ResponseCallback<ServerResponse> apiCallback;
    private Context context;
    private Appointment  appointment;
    private CountDownTimer countDownTimer;
    private String phoneNumber,paymentMethod,cnic;
    /**
     * Length of the resend countdown in milliseconds; 60000 first shows as "01 : 00 secs".
     */
    private  long timerMillis=60000;

    /**
     * The context must be a LoginCodeVerifcationActivity, because readIntentExtras casts it to
     * that type.
     */
    public LoginCodeVerificationPresenter(Context context, CodeVerificationView view, View viewDirectlyRegistered)
    {
        this.context=context;
        this.view=view;
    }

    /**
     * Sends the entered code with the consultation id, phone number and payment method loaded by
     * readIntentExtras; the reply arrives in onSuccess or onFailure under code 14.
     */
    public void submitVerificationCode(String verificationCode) {

        MarhamApiClient marhamApiClient = new MarhamApiClient();

        HashMap<String, String> parameters = new HashMap<>();

        parameters.put(context.getString(R.string.onlineConsultationId), appointment.getOnlineConsultationId());
        parameters.put(context.getString(R.string.accountNumber), phoneNumber);
        parameters.put(context.getString(R.string.paymentMethod), paymentMethod);
        parameters.put(context.getString(R.string.verificationCode), verificationCode);
        parameters.put("appType","1");
        parameters.put("deviceType","1");


        // A missing cnic is sent as an empty string, so this request always carries the cnic key.
        if (cnic != null)
        {
            parameters.put(context.getString(R.string.cnic), cnic);
        }
        else
        {
            parameters.put(context.getString(R.string.cnic),"");
        }


        apiCallback = new ResponseCallback<>(this, context, 14);


        marhamApiClient.verifyCode(parameters).enqueue(apiCallback);

    }

    /**
     * Asks the server to reach the number by call, with messageType "2" where
     * requestVerificationCode sends "1"; the reply is handled under code 65.
     */
    public void requestCall() {

        view.setViewsBeforeCallingAPI();

        HashMap<String, String> parameters = new HashMap<>();
        MarhamApiClient marhamApiClient = new MarhamApiClient();


        parameters.put(context.getString(R.string.accountNumber), phoneNumber);
        parameters.put(context.getString(R.string.onlineConsultationId), appointment.getOnlineConsultationId());
        parameters.put(context.getString(R.string.messageType), "2");


        apiCallback = new ResponseCallback<>(this, 65);
        marhamApiClient.postServerRequestSixteen(parameters).enqueue(apiCallback);


    }

    public Appointment getAppointment() {
        return appointment;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getPhoneNumber() {

        return phoneNumber;
    }

    public CountDownTimer getCountDownTimer() {
        return countDownTimer;
    }

    public ResponseCallback<ServerResponse> getApiCallback() {
        return apiCallback;
    }

    /**
     * Loads the phone number, cnic, payment method and the serialized Appointment from the
     * launching intent; call it before any request, as they all dereference appointment.
     */
    public void readIntentExtras() {


        Bundle extras = ((LoginCodeVerifcationActivity) context).getIntent().getExtras();
        phoneNumber = extras.getString("phoneForVerification");
        cnic = extras.getString("cnicForVerification");


        appointment = (Appointment) ((LoginCodeVerifcationActivity) context).getIntent().getExtras().getSerializable(Appointment.class.getCanonicalName());
        paymentMethod = extras.getString("paymentMethod");

    }

    /**
     * Stores the given number so later verification and call requests use it, then requests a code
     * with messageType "1"; cnic goes in as loaded, unlike submitVerificationCode, which replaces
     * null with an empty string.
     */
    public void requestVerificationCode(String phoneNumber) {


        this.phoneNumber=phoneNumber;
        view.setViewsBeforeCallingAPI();
        MarhamApiClient marhamApiClient = new MarhamApiClient();
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put(context.getString(R.string.accountNumber), phoneNumber);
        parameters.put(context.getString(R.string.onlineConsultationId), appointment.getOnlineConsultationId());
        parameters.put(context.getString(R.string.messageType), "1");
        parameters.put(context.getString(R.string.cnic),cnic);
        apiCallback = new ResponseCallback<>(this, 97);
        marhamApiClient.sendVerificationCode(parameters).enqueue(apiCallback);


    }


    public void showMessage(String message) {
        view.setVerificationId(message);
    }

    public void onNoData() {
        view.showPhoneNumber();
    }

    /**
     * Writes timerMillis under "futureMilliSeconds", reads that key back as the starting time,
     * sets the button red and disabled, and starts a countdown that ticks every second.
     */
    public void startCountdown() {


        SharedPreferenceHelper.getInstance().setSharedPreferenceLong(context,"futureMilliSeconds", timerMillis);
        long futureMilliSeconds=SharedPreferenceHelper.getInstance().getSharedPreferenceLong(context,"futureMilliSeconds", timerMillis);


        setButtonState(R.color.red,false);


        countDownTimer     =  new CountDownTimer(futureMilliSeconds, 1000)
        {

            public void onTick(long millisUntilFinished) {

                // Splits the remaining time into minutes and seconds: 75000 ms gives 75 % 60 = 15
                // seconds and 1 minute, shown as "01 : 15 secs".
                int seconds = (int) (millisUntilFinished / 1000) % 60 ;
                int minutes = (int) ((millisUntilFinished / (1000*60)) % 60);
                String timeLeft=String.format("%02d : %02d secs",minutes,seconds);
                view.setTimerText(timeLeft);


                // Each tick saves the remaining time, so the stored value follows the countdown as
                // it runs.
                SharedPreferenceHelper.getInstance().setSharedPreferenceLong(context, "futureMilliSeconds", millisUntilFinished);
            }

            // At the end the stored time is reset to 0, and the button is set back to colorPrimary
            // and enabled for another request.
            @Override
            public void onFinish() {
                view.showDialog("00 : 00 secs");
                SharedPreferenceHelper.getInstance().setSharedPreferenceLong(context, "futureMilliSeconds", 0);
                setButtonState(R.color.colorPrimary,true);
            }
        }.start();



    }

    public void setButtonState(int color, boolean isEnable)
    {
        view.updateStatus(color,isEnable);
    }

    /**
     * Every failure re-enables the verify button first; a failed code or call request then calls
     * onCallStarted, while a failed verification shows the server message and hides the loader.
     */
    @Override
    public void onFailure(ServerResponse serverResponse)
    {
        view.enableVerifyButton();
        switch (serverResponse.getRequestCode())
        {
            // code verification
            case 14:
                Toast.makeText(context,serverResponse.getMessage(),Toast.LENGTH_SHORT).show();
                view.hideLoader();
                break;

            // verification code request
            case 97:
                view.onCallStarted();
                break;
            // call request
            case 65:
                view.onCallStarted();
                break;
        }


    }

    /**
     * Each case compares getReturn_status with the exact string "Success!" to pick its branch, and
     * any other value takes the failure branch.
     */
    @Override
    public void onSuccess(ServerResponse serverResponse) {
        view.enableVerifyButton();


        switch (serverResponse.getRequestCode())
        {
            case 14:

                // On a verified code, the payment event and status go to the view before it moves
                // to the next screen.
                if ((serverResponse.getReturn_status()).equals("Success!")) {
                    view.sendPaymentSubmittedEvent();
                    Toast.makeText(context,serverResponse.getMessage(),Toast.LENGTH_SHORT).show();
                    view.setPaymentSubmittedStatus(appointment);

                    // Only "1" leads to openWaitingArea. A null or any other value opens the
                    // appointment.
                    if (appointment.getIsCallMyDoctor() != null) {
                        if (appointment.getIsCallMyDoctor().equals("1")) {
                            view.openWaitingArea(appointment);

                        } else {
                            view.openPaymentThankYou(appointment);
                        }

                    } else {
                        view.openPaymentThankYou(appointment);
                    }

                } else {
                    Toast.makeText(context,serverResponse.getMessage(),Toast.LENGTH_SHORT).show();
                    view.hideLoader();
                }
                break;

            case 97:
                // The toast is shown before the status check, so it appears on both branches;
                // success starts a fresh countdown from timerMillis, and anything else calls
                // onRefresh.
                Toast.makeText(context,"A four digit code has been sent to your number",Toast.LENGTH_LONG).show();
                if ((serverResponse.getReturn_status()).equals("Success!")) {
                    view.onCodeRequested();
                    SharedPreferenceHelper.getInstance().setSharedPreferenceLong(context, "futureMilliSeconds", timerMillis);
                    startCountdown();
                } else {
                    view.onRefresh();
                }
                break;
            // Same flow as code 97, but for a call request and with its own message.
            case 65:
                Toast.makeText(context,"You will receive a call from us shortly.",Toast.LENGTH_LONG).show();
                if ((serverResponse.getReturn_status()).equals("Success!")) {
                    SharedPreferenceHelper.getInstance().setSharedPreferenceLong(context, "futureMilliSeconds", timerMillis);
                    view.onCodeRequested();
                    startCountdown();
                } else {
                    view.onRefresh();
                }
                break;
        }


    }
}
