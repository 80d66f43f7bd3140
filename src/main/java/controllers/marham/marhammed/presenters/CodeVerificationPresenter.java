/*
 * Drives the payment-code verification screen hosted by
 * LabAndMedicineLoginCodeVerifcationActivity. readIntentExtras loads the phone number, CNIC,
 * order, payment method and appointment from the activity's intent, and mapProgramIdToPaymentFor
 * derives paymentFor from the order, so both must run before verifyCode, resendCode or requestCall
 * build their form maps. Each request tags its ResponseCallback with a code (14 verify, 65 call
 * request, 97 resend), and onSuccess and onFailure dispatch on that code back to the
 * AppointmentOrderListener view. A successful call or resend starts a countdown that saves its
 * remaining time in shared preferences and disables the resend buttons until it finishes.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Toast;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.AppointmentDetailsActivity;
import controllers.marham.marhammed.activities.general.payments.LabAndMedicineLoginCodeVerifcationActivity;
import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.listeners.AppointmentOrderListener;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.OrderObject;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.SharedPreferenceHelper;

import java.util.HashMap;

public class CodeVerificationPresenter implements ServerResponseCallback {

    private OrderObject order;
    private Context context;
    private AppointmentOrderListener view;
    private CountDownTimer countDownTimer;
    private String paymentFor, phoneNumber, paymentMethod, cnic;
    /**
     * Countdown length in milliseconds: 60000 ms is a 60-second lockout. It is also the value
     * written to the "futureMilliSeconds" preference when a countdown starts.
     */
    private long timeoutMillis = 60000;
    /**
     * Each new request replaces this, so it only ever refers to the latest request's callback.
     */
    private ResponseCallback<ServerResponse> requestCallback;
    private Appointment appointment;

    public CodeVerificationPresenter(Context context, AppointmentOrderListener view, View layout) {
        this.context = context;
        this.view = view;
    }

    public OrderObject getOrder() {
        return order;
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

    public ResponseCallback<ServerResponse> getRequestCallback() {
        return requestCallback;
    }

    /**
     * Builds the verification form from the fields set by readIntentExtras and
     * mapProgramIdToPaymentFor, plus the code the user typed. A null order throws
     * NullPointerException here.
     */
    public void verifyCode(String originalCode) {
        MarhamApiClient client = new MarhamApiClient();

        HashMap<String, String> map = new HashMap<>();
        map.put(context.getString(R.string.accountNumber), phoneNumber);
        map.put(context.getString(R.string.orderId), order.getOrderId());
        map.put(context.getString(R.string.paymentMethod), paymentMethod);
        map.put(context.getString(R.string.paymentFor), paymentFor);
        map.put(context.getString(R.string.verificationCode), originalCode);

        // The paid amount depends on the wallet: with the wallet applied, the payable amount after
        // the wallet is sent as a string; otherwise the order amount is sent unchanged.
        if (order.isUserWalletApplied()) {
            map.put(context.getString(R.string.walletApplied), "1");
            map.put(context.getString(R.string.paidAmount), String.valueOf(order.getPayAbleAmountAfterWalletApplied()));
        } else {
            map.put(context.getString(R.string.walletApplied), "0");
            map.put(context.getString(R.string.paidAmount), order.getOrderAmount());
        }

        map.put("appType", "1");
        map.put("deviceType", "1");

        // A missing CNIC extra is sent as an empty string, so the cnic key is present in every
        // verification request.
        if (cnic != null) {
            map.put(context.getString(R.string.cnic), cnic);
        } else {
            map.put(context.getString(R.string.cnic), "");
        }

        // Request code 14 routes the reply to the verification branches of onSuccess and
        // onFailure.
        client.verifyPaymentCode(map).enqueue(requestCallback = new ResponseCallback<>(this, context, 14));
    }

    public void requestCall() {
        view.setViewsBeforeCallingAPI();
        HashMap<String, String> map = new HashMap<>();
        MarhamApiClient client = new MarhamApiClient();
        map.put(context.getString(R.string.accountNumber), phoneNumber);
        map.put(context.getString(R.string.messageType), "2");

        // Asks for the code by phone call (messageType "2") under request code 65. Unlike in
        // verifyCode, this callback is built without the context.
        client.requestVerificationCall(map).enqueue(requestCallback = new ResponseCallback<>(this, 65));
    }

    // Maps the order's program id to the payment-for code sent with the verification request
    public void mapProgramIdToPaymentFor() {
        // The switch matches on String content. An id outside the six listed leaves paymentFor
        // unchanged, which is null if nothing set it earlier, and verifyCode then sends null for
        // paymentFor. For example, program id "9" gives paymentFor "5".
        switch (order.getProgramId()) {
            case "16":
                paymentFor = "8";
                break;
            case "4":
                paymentFor = "1";
                break;
            case "9":
                paymentFor = "5";
                break;
            case "8":
                paymentFor = "4";
                break;
            case "10":
                paymentFor = "6";
                break;
            case "17":
                paymentFor = "9";
                break;
        }
    }

    public void readIntentExtras() {
        // The context must be LabAndMedicineLoginCodeVerifcationActivity, or the cast throws
        // ClassCastException. The order and appointment are read under their class canonical
        // names, the same keys openAppointmentDetails uses when passing them on.
        Bundle extras = ((LabAndMedicineLoginCodeVerifcationActivity) context).getIntent().getExtras();
        phoneNumber = extras.getString("phoneForVerification");
        cnic = extras.getString("cnicForVerification");
        order = (OrderObject) ((LabAndMedicineLoginCodeVerifcationActivity) context).getIntent().getExtras().getSerializable(OrderObject.class.getCanonicalName());
        paymentMethod = extras.getString("paymentMethod");
        appointment = (Appointment) ((LabAndMedicineLoginCodeVerifcationActivity) context).getIntent().getExtras().getSerializable(Appointment.class.getCanonicalName());
    }

    @Override
    public void onFailure(ServerResponse response) {

        // enableVerifyPinButton runs for every request code before the per-request handling.
        view.enableVerifyPinButton();

        // Codes 65 and 97 both close the flow through onCancel. Any other code only re-enables the
        // verify button.
        switch (response.getRequestCode()) {
            case 14:
                Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                view.resetCodeInput();
                break;
            case 65:
                view.onCancel();
                break;
            case 97:
                view.onCancel();
                break;
        }
    }

    @Override
    public void onSuccess(ServerResponse response) {

        // enableVerifyPinButton runs for every request code before the per-request handling.
        view.enableVerifyPinButton();

        switch (response.getRequestCode()) {
            case 14:
                handleVerificationResponse(response);
                // Tracking runs only when request 14 returns "Success!".
                if (response.getReturn_status().equals("Success!")) {
                    AppUtils.getInstance().trackPaymentSuccess(context, order.getIsFnFOrder());
                }
                break;
            case 65:
                handleCallRequestResponse(response);
                break;
            case 97:
                handleResendResponse(response);
                break;
        }
    }

    private void handleVerificationResponse(ServerResponse response) {
        // Program "10" opens the appointment details. Program "4" sets the appointment sub-status
        // to "2", then opens the waiting area only when isCallMyDoctor is "1", and confirms the
        // appointment otherwise, including when that flag is null. Every other program reports the
        // order as placed. logPurchaseEvent then runs on all three paths with the appointment read
        // from the intent.
        if (response.getReturn_status().equals("Success!")) {

            view.logPaymentSubmittedEvent();

            Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
            if(order.getProgramId().equals("10")){
                openAppointmentDetails();
            }
            else if(order.getProgramId().equals("4")){
                appointment.setAppointmentSubStatusID("2");
                if(appointment.getIsCallMyDoctor() != null) {
                    if (appointment.getIsCallMyDoctor().equals("1")) {
                        view.openWaitingArea(appointment);
                    } else {
                        view.onAppointmentConfirmed(appointment);
                    }
                }else{
                    view.onAppointmentConfirmed(appointment);
                }
            }
            else{
                view.onOrderPlaced(order);
            }
            view.logPurchaseEvent(appointment);
        } else {
            // On failure the server message is shown and the entered code is cleared, so the user
            // can type it again.
            Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
            view.resetCodeInput();
        }
    }

    private void openAppointmentDetails() {
        Bundle bundle = new Bundle();
        // This local Appointment carries only the order id as its appointment id. It shadows the
        // field, so the appointment read from the intent is not what gets passed on.
        Appointment appointment = new Appointment();
        appointment.setApptID(order.getOrderId());
        bundle.putSerializable(OrderObject.class.getCanonicalName(), order);
        bundle.putSerializable(Appointment.class.getCanonicalName(), appointment);
        // FLAG_ACTIVITY_CLEAR_TOP is passed with the bundle, and finish then closes this
        // verification screen.
        AppUtils.getInstance().startActivityWithFlagsAndExtras((LabAndMedicineLoginCodeVerifcationActivity) context, AppointmentDetailsActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP, bundle);
        ((LabAndMedicineLoginCodeVerifcationActivity) context).finish();
    }

    private void handleCallRequestResponse(ServerResponse response) {
        // The toast comes before the status check, so it shows even when the request did not
        // succeed.
        Toast.makeText(context, "You will receive a call from us shortly.", Toast.LENGTH_LONG).show();

        // Success stores the full timeout as the remaining time, refreshes the view and starts the
        // countdown. Any other status resets the view instead.
        if (response.getReturn_status().equals("Success!")) {
            SharedPreferenceHelper.getInstance().setSharedPreferenceLong(context, "futureMilliSeconds", timeoutMillis);
            view.onRefresh();
            startCountdown();
        } else {
            view.onReset();
        }
    }

    private void handleResendResponse(ServerResponse response) {
        // Follows the same pattern as the call request, except that the view is refreshed before
        // the timeout is stored.
        Toast.makeText(context, "A four digit code has been sent to your number", Toast.LENGTH_LONG).show();

        if (response.getReturn_status().equals("Success!")) {
            view.onRefresh();
            SharedPreferenceHelper.getInstance().setSharedPreferenceLong(context, "futureMilliSeconds", timeoutMillis);
            startCountdown();
        } else {
            view.onReset();
        }

    }

    public void resendCode(String s) {

        // The given number replaces phoneNumber, so later verifyCode calls send this number.
        this.phoneNumber = s;

        view.setViewsBeforeCallingAPI();

        MarhamApiClient client = new MarhamApiClient();

        HashMap<String, String> map = new HashMap<>();
        map.put(context.getString(R.string.accountNumber), phoneNumber);
        map.put(context.getString(R.string.programId), order.getProgramId());
        map.put(context.getString(R.string.orderId), order.getOrderId());
        // messageType "1" here, against "2" in requestCall. Request code 97 routes the reply to
        // handleResendResponse.
        map.put(context.getString(R.string.messageType), "1");

        client.postFormRequest(map).enqueue(requestCallback = new ResponseCallback<>(this, 97));
    }

    public void sendCnic() {
        view.showOtpSentMessage();
    }

    public void onCancel() {
        view.onCancel();
    }


    /**
     * Writes the full timeout to "futureMilliSeconds" and reads it back as the start value. It
     * then sets the resend buttons to red and disabled until the timer ends.
     */
    public void startCountdown() {
        SharedPreferenceHelper.getInstance().setSharedPreferenceLong(context, "futureMilliSeconds", timeoutMillis);

        long millisInFuture = SharedPreferenceHelper.getInstance().getSharedPreferenceLong(context, "futureMilliSeconds", timeoutMillis);

        setActionButtonState(R.color.red, false);

        // Ticks every 1000 ms. The new timer is kept in countDownTimer so callers can reach it
        // through getCountDownTimer.
        countDownTimer = new CountDownTimer(millisInFuture, 1000) {

            @Override
            public void onFinish() {
                view.onStatusChanged("00 : 00 secs");
                // Zero is stored at the end, so the preference shows no remaining time, and the
                // buttons return to colorPrimary and enabled.
                SharedPreferenceHelper.getInstance().setSharedPreferenceLong(context, "futureMilliSeconds", 0);
                setActionButtonState(R.color.colorPrimary, true);
            }

            @Override
            public void onTick(long millis) {
                // For example, 125000 ms gives 125 % 60 = 5 seconds and 2 minutes, shown as "02 :
                // 05 secs". The remaining millis are saved on every tick.
                int seconds = (int) (millis / 1000) % 60;
                int minutes = (int) ((millis / (1000 * 60)) % 60);

                String time = String.format("%02d : %02d secs", minutes, seconds);

                view.setTimerText(time);
                SharedPreferenceHelper.getInstance().setSharedPreferenceLong(context, "futureMilliSeconds", millis);
            }
        }.start();
    }

    public void setActionButtonState(int color, boolean isEnabled) {
        view.setResendButtonsState(color, isEnabled);
    }

}
