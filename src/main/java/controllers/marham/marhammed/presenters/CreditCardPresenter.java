/*
 * Runs a card payment as a chain of asynchronous calls to a payment gateway, then reports the
 * result to the program server and opens the next screen. requestPaymobToken starts the chain.
 * Each callback's request code routes its reply through onSuccess: the token reply (122) triggers
 * order creation, the order reply (123) triggers the payment-key request, and the key reply (124)
 * is passed to the view. onPaymentSuccess then posts the checkout details with code 11, and a
 * successful reply leads to navigateAfterPayment. readIntentExtras must run first, because the
 * order, programId and bin-locking flags it loads feed every later step.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.widget.Toast;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.AppointmentDetailsActivity;
import controllers.marham.marhammed.activities.general.MedicineOrderDetailsActivity;
import controllers.marham.marhammed.activities.labs.LabOrderDetailActivity;
import controllers.marham.marhammed.activities.novo.NovoPaymentThankYouActivity;
import controllers.marham.marhammed.activities.retail.RetailPaymentThankYouActivity;
import controllers.marham.marhammed.activities.videoconsultation.CreditCardActivity;
import controllers.marham.marhammed.activities.videoconsultation.PaymentThankYouActivity;
import controllers.marham.marhammed.activities.videoconsultation.WaitingAreaActivity;
import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.apiClient.dataModels.videoconsultation.VideoConsultanceModel;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.listeners.StringListener;
import controllers.marham.marhammed.model.OrderObject;
import controllers.marham.marhammed.model.PaymentCheckoutResponse;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.model.paymob.order.PaymobOrdersAPIServerResponse;
import controllers.marham.marhammed.model.paymob.order.PaymobOrdersSendRequest;
import controllers.marham.marhammed.model.paymob.payment.BillingData;
import controllers.marham.marhammed.model.paymob.payment.PaymobPaymentAPIServerResponse;
import controllers.marham.marhammed.model.paymob.payment.PaymobPaymentSendRequest;
import controllers.marham.marhammed.model.paymob.token.PaymobTokenAPIServerResponse;
import controllers.marham.marhammed.model.paymob.token.PaymobTokenSendRequest;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.Constants;
import controllers.marham.marhammed.utils.FileHelper;
import retrofit2.Call;

import java.util.HashMap;

/**
 * Holds the per-payment state that the gateway replies fill in, such as authToken and
 * paymobOrderId; later requests read those values, so the steps depend on the order of calls.
 */
public class CreditCardPresenter implements ServerResponseCallback {
    /**
     * Always cast to CreditCardActivity for intent extras, starting activities and finish(), so it
     * must be that activity.
     */
    private Context context;
    private StringListener view;
    private Appointment appointment;
    private OrderObject orderObject;
    private Parcelable doctorInfo;
    private String paymentButtonClicked;
    /**
     * Reassigned on every enqueue, so it always refers to the most recent request's callback.
     */
    private ResponseCallback<ServerResponse> responseCallback;
    private String bin;
    private String lastFour;
    private String authCode;
    private String authToken;
    private String programId;
    private String binLockingEligible;
    private String skipBinLocking;
    private String paymobOrderId;
    private String encodedValue = "ZXlKaGJHY2lPaUpJVXpVeE1pSXNJblI1Y0NJNklrcFhWQ0o5LmV5SmpiR0Z6Y3lJNklrMWxjbU5vWVc1MElpd2ljSEp2Wm1sc1pWOXdheUk2TlRVME56VXNJbTVoYldVaU9pSXhOalk1TkRVNU9EVTFMams1TlRjeE55Sjkua3dzMVBETm1yWVpjRzk3WnJqMko0U1RhOVdnZVJfa2FubUFyUm9YV0pXbndVN2ktYUg3RVdmcDVpV09RUHJ6LTcyLW5MaFZ4dlRTTm1zRWJQcHFTUlE=";
    private String integrationIdStandard = "58910";
    private String integrationIdBinLocked = "84953";
    /**
     * Starts as "0" and is rewritten by each getIntegrationId call; onPaymentSuccess sends its
     * current value as the binLocked parameter.
     */
    private String binLockedFlag = "0";

    /**
     * bin, lastFour and authCode start empty, so unless they are set, onPaymentSuccess sends empty
     * card fields and uses paymobOrderId as the transaction id.
     */
    public CreditCardPresenter(Context context, StringListener view){
        this.bin = "";
        this.lastFour = "";
        this.authCode = "";
        this.context = context;
        this.view = view;
    }

    public Appointment getAppointment() {
        return appointment;
    }

    public String getPaymentMethod() {
        return paymentButtonClicked;
    }

    // The bin-locked integration is used only for eligible video consultations
    public String getIntegrationId () {
        // Also records the choice in binLockedFlag. For example, programId "4", eligible "1" and
        // skip null give the bin-locked id and flag "1"; the same values with skip "1" give the
        // standard id and flag "0".
        if (programId.equals("4") && "1".equals(binLockingEligible) && !"1".equals(skipBinLocking)){
            binLockedFlag = "1";
            return integrationIdBinLocked;
        } else {
            binLockedFlag = "0";
            return integrationIdStandard;
        }

    }

    public OrderObject getOrderObject() {
        return orderObject;
    }

    public String getEncodedValue() {
        return encodedValue;
    }

    public void requestPaymobToken(String api_key){
        MarhamApiClient marhamApi = new MarhamApiClient(0.1f,context);
        PaymobTokenSendRequest sendRequest = new PaymobTokenSendRequest();
        sendRequest.setApi_key(api_key);
        // Request code 122 makes the reply land in the 122 branch of onSuccess or onFailure, which
        // continues with requestPaymobOrder or closes the screen.
        marhamApi.getPaymobAuthToken(sendRequest).enqueue(responseCallback = new ResponseCallback<ServerResponse>(this, this.context, 122));
    }

    /**
     * Needs authToken from the 122 reply and orderObject from readIntentExtras.
     */
    public void requestPaymobOrder () {
        MarhamApiClient marhamApi = new MarhamApiClient(0.1f,context);

        // The amount is converted to cents, so it must be a whole-number string: "1500" becomes
        // 150000, and a value like "1500.50" makes parseInt throw.
        int amountCents = Integer.parseInt(orderObject.getOrderAmount())*100;
        PaymobOrdersSendRequest sendRequest = new PaymobOrdersSendRequest();
        sendRequest.setAuth_token(authToken);
        sendRequest.setAmount_cents(String.valueOf(amountCents));
        // Appending the current time in milliseconds makes each attempt's merchant id distinct
        // even for the same order; for example, program 8 and order 512 give "8-512-" followed by
        // the millisecond count.
        sendRequest.setMerchant_order_id(orderObject.getProgramId()+"-"+orderObject.getOrderId()+"-"+System.currentTimeMillis());

        // Code 123 routes the reply to the branch that stores the gateway order id and calls
        // requestPaymentKey.
        marhamApi.createPaymobOrder(sendRequest).enqueue(responseCallback = new ResponseCallback<ServerResponse>(this, this.context, 123));

    }

    /**
     * Uses authToken and paymobOrderId, both set by earlier replies in the chain, so it must only
     * run after the 123 reply.
     */
    public void requestPaymentKey () {
        MarhamApiClient marhamApi = new MarhamApiClient(0.1f,context);

        int amountCents = Integer.parseInt(orderObject.getOrderAmount())*100;
        PaymobPaymentSendRequest sendRequest = new PaymobPaymentSendRequest();
        sendRequest.setAuth_token(authToken);
        sendRequest.setAmount_cents(String.valueOf(amountCents));
        sendRequest.setOrder_id(paymobOrderId);
        // Calling getIntegrationId here also sets binLockedFlag, which is the value
        // onPaymentSuccess later reports.
        sendRequest.setIntegration_id(getIntegrationId());

        // Fixed placeholder billing details are sent in place of real customer data.
        BillingData billingData = new BillingData("NA", "NA", "Medicare", "NA", "NA", "NA",
                "+920000000000", "NA", "NA", "NA", "ExampleClinic", "NA", "info@clinic.example");
        sendRequest.setBilling_data(billingData);

        // Code 124 routes the reply to the branch that passes the payment key token to the view.
        marhamApi.getPaymobPaymentKey(sendRequest).enqueue(responseCallback = new ResponseCallback<ServerResponse>(this, context, 124));
    }

    public String getServiceType() {
        return programId;
    }

    /**
     * Sends the completed payment to the program server with request code 11; the view is put into
     * its loading state before the request is built.
     */
    public void onPaymentSuccess(double checkoutAmount){
        MarhamApiClient marhamApi = new MarhamApiClient(1, this.context);
        HashMap<String, String> paramsMap = new HashMap<>();
        view.setViewsBeforeCallingAPI();

        // Picks the id to report: appointment type "1" uses the appointment id, type "2" uses the
        // online consultation id, and anything else, including no appointment, uses the order
        // object's id.
        if(appointment != null && appointment.getAppointmentType().equals("1")){
            paramsMap.put(context.getResources().getString(R.string.orderId), appointment.getApptID());
        } else if (appointment != null && appointment.getAppointmentType().equals("2")){
            paramsMap.put(context.getResources().getString(R.string.orderId), appointment.getOnlineConsultationId());
        } else {
            paramsMap.put(context.getResources().getString(R.string.orderId), orderObject.getOrderId());
        }

        paramsMap.put(context.getResources().getString(R.string.programId), programId);
        paramsMap.put(context.getResources().getString(R.string.paymentMethodId), "36");
        paramsMap.put(context.getResources().getString(R.string.userId),FileHelper.getInstance().getCurrentLoggedInUserId(context));
        paramsMap.put(context.getResources().getString(R.string.orderAmount), String.valueOf(checkoutAmount));

        // Carries whatever getIntegrationId last chose, or "0" if no payment key was requested.
        paramsMap.put(context.getResources().getString(R.string.binLocked), binLockedFlag);
        Log.d("transactionResp","isBinLockingDisc -> "+binLockedFlag);

        if (orderObject.isUserWalletApplied()) {
            paramsMap.put(context.getResources().getString(R.string.walletApplied), "1");
        } else {
            paramsMap.put(context.getResources().getString(R.string.walletApplied), "0");
        }

        paramsMap.put("appType", "1");
        paramsMap.put("deviceType", "1");
        // A null bin or lastFour is sent as an empty string, so both keys are always present in
        // the request.
        if (bin!=null) {
            paramsMap.put(context.getResources().getString(R.string.bin), bin);
        } else {
            paramsMap.put(context.getResources().getString(R.string.bin), "");
        }

        if (lastFour!=null) {
            paramsMap.put(context.getResources().getString(R.string.lastFour), lastFour);
        } else {
            paramsMap.put(context.getResources().getString(R.string.lastFour), "");
        }
        // A non-empty authCode becomes the transaction id; if it is null or empty, the gateway
        // order id is used.
        if (authCode!=null && !authCode.equals("")) {
            paramsMap.put(context.getResources().getString(R.string.transactionId), authCode);
            Log.d("transactionResp::", "AuthCode " + authCode);
        }else {
            paramsMap.put(context.getResources().getString(R.string.transactionId), paymobOrderId);
            Log.d("transactionResp::", "productOrderId -> "+paymobOrderId);
        }

        Call call = marhamApi.notifyProgramServer(paramsMap);
        Log.d("transactionHash", paramsMap.toString());
        // Code 11 routes the reply to the onSuccess branch that navigates, or to the onFailure
        // branch that closes the screen.
        call.enqueue(responseCallback = new ResponseCallback<ServerResponse>(this, this.context, 11));
    }

    /**
     * Picks the next screen from programId. Every listed case starts a new activity and then
     * finishes the card screen, which takes it off the back stack; a programId not listed here
     * does nothing and leaves the card screen open.
     */
    private void navigateAfterPayment(){
        switch (programId) {
            case "4":
                // The sub-status is updated before the appointment goes into the bundle, so the
                // next screen receives the changed value.
                appointment.setAppointmentSubStatusID("2");
                AppUtils.getInstance().logFacebookPurchase(context, orderObject.getMarhamReferralAmount(), appointment.getDID(), "product");
                // Appointments flagged "1" go to WaitingAreaActivity, and all others go to
                // PaymentThankYouActivity.
                if (appointment.getIsCallMyDoctor().equals("1")) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(Appointment.class.getCanonicalName(), appointment);
                    AppUtils.getInstance().sendEventStub(context, "6qowmo", null, 2);
                    AppUtils.getInstance().startActivityWithBundle((CreditCardActivity) context, WaitingAreaActivity.class, bundle);
                    ((CreditCardActivity) context).finish();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(Appointment.class.getCanonicalName(), appointment);
                    AppUtils.getInstance().sendEventStub(context, "iyysog", null, 2);
                    AppUtils.getInstance().startActivityWithBundle((CreditCardActivity) context, PaymentThankYouActivity.class, bundle);
                    ((CreditCardActivity) context).finish();
                }
                break;
            case "8" :
                // This variable is declared inside case "8" but stays in scope for the cases after
                // it, so each later case assigns a fresh Bundle instead of declaring one.
                Bundle bundle = new Bundle();
                bundle.putSerializable(OrderObject.class.getCanonicalName(), orderObject);
                AppUtils.getInstance().logFacebookValueEvent(context, "Lab_Purchased", orderObject.getMarhamReferralAmount(), orderObject.getOrderId(), "product");
                AppUtils.getInstance().sendEventStub(context, "m7bgph", null, 2);
                AppUtils.getInstance().startActivityWithBundle((CreditCardActivity) context, LabOrderDetailActivity.class, bundle);
                ((CreditCardActivity) context).finish();
                break;
            case "9" :
                bundle = new Bundle();
                bundle.putSerializable(OrderObject.class.getCanonicalName(), orderObject);
                AppUtils.getInstance().logFacebookValueEvent(context, "Medicine_Purchased", orderObject.getMarhamReferralAmount(), orderObject.getOrderId(), "product");
                AppUtils.getInstance().sendEventStub(context, "q2fyxb", null, 2);
                AppUtils.getInstance().startActivityWithBundle((CreditCardActivity) context, MedicineOrderDetailsActivity.class, bundle);
                ((CreditCardActivity) context).finish();
                break;
            case "10":
                bundle = new Bundle();
                bundle.putSerializable(Appointment.class.getCanonicalName(), appointment);
                // Case "10" needs both appointment and orderObject to be present, because it reads
                // from each.
                AppUtils.getInstance().logFacebookPurchase(context, orderObject.getMarhamReferralAmount(), appointment.getDID(), "product");
                AppUtils.getInstance().sendEventStub(context, "6vje3n", null, 2);
                AppUtils.getInstance().startActivityWithBundle((CreditCardActivity) context, AppointmentDetailsActivity.class, bundle);
                ((CreditCardActivity) context).finish();
                break;
            case "16":
                bundle = new Bundle();
                bundle.putSerializable(OrderObject.class.getCanonicalName(), orderObject);
                AppUtils.getInstance().logFacebookValueEvent(context, "novo_purchased", orderObject.getMarhamReferralAmount(), orderObject.getOrderId(), "product");
                AppUtils.getInstance().startActivityWithBundle((CreditCardActivity) context, NovoPaymentThankYouActivity.class, bundle);
                ((CreditCardActivity) context).finish();
                break;
            case "17":
                bundle = new Bundle();
                bundle.putSerializable(OrderObject.class.getCanonicalName(), orderObject);
                AppUtils.getInstance().logFacebookValueEvent(context, "retail_purchased", orderObject.getMarhamReferralAmount(), orderObject.getOrderId(), "product");
                AppUtils.getInstance().startActivityWithBundle((CreditCardActivity) context, RetailPaymentThankYouActivity.class, bundle);
                ((CreditCardActivity) context).finish();
                break;
        }
    }

    /**
     * Only overwrites a field when its extra is present, so a missing extra leaves the field's
     * earlier value, or null, unchanged.
     */
    public void readIntentExtras(){
        VideoConsultanceModel videoconsultation;
        if (((VideoConsultanceModel) ((CreditCardActivity) context).getIntent().getExtras().getSerializable(VideoConsultanceModel.class.getCanonicalName())) != null){
            videoconsultation = (VideoConsultanceModel) ((CreditCardActivity) context).getIntent().getExtras().getSerializable(VideoConsultanceModel.class.getCanonicalName());
        }
        if (((OrderObject) ((CreditCardActivity) context).getIntent().getExtras().getSerializable(OrderObject.class.getCanonicalName())) != null) {
            orderObject = (OrderObject) ((CreditCardActivity) context).getIntent().getExtras().getSerializable(OrderObject.class.getCanonicalName());
        }
        if (((CreditCardActivity) context).getIntent().getParcelableExtra(DoctorInfo.class.getCanonicalName()) != null){
            doctorInfo = ((CreditCardActivity) context).getIntent().getParcelableExtra(DoctorInfo.class.getCanonicalName());
        }
        if (((CreditCardActivity) context).getIntent().getExtras().getSerializable(Appointment.class.getCanonicalName()) != null){
            appointment = (Appointment)((CreditCardActivity) context).getIntent().getExtras().getSerializable(Appointment.class.getCanonicalName());
        }
        if (((CreditCardActivity) context).getIntent().getStringExtra("paymentButtonClicked") != null){
            paymentButtonClicked = ((CreditCardActivity) context).getIntent().getStringExtra("paymentButtonClicked");
        }

        // The bin-locking and program fields come from string extras, and programId's key is a
        // string resource, not a literal.
        Bundle intentExtras = ((CreditCardActivity) context).getIntent().getExtras();
        if (intentExtras != null){
            if (intentExtras.getString(Constants.SKIP_BIN_LOCKING) != null) {
                skipBinLocking = intentExtras.getString(Constants.SKIP_BIN_LOCKING);
            }
            if (intentExtras.getString(context.getResources().getString(R.string.programId)) != null) {
                programId = intentExtras.getString(context.getResources().getString(R.string.programId));
            }
            if (intentExtras.getString(Constants.BIN_LOCKING_ELIGIBLE) != null) {
                binLockingEligible = intentExtras.getString(Constants.BIN_LOCKING_ELIGIBLE);
            }
        }
    }

    /**
     * Handles failures by request code; codes not listed here are ignored.
     */
    @Override
    public void onFailure(ServerResponse response) {
        switch (response.getRequestCode()){
            case 11:
                // If notifying the server fails, the loading state ends and the card screen closes
                // without navigating onward.
                view.onRefresh();
                ((CreditCardActivity) context).finish();
                Toast.makeText(context, "Failed to notify server", Toast.LENGTH_SHORT).show();
                break;
            case 10:
                view.onRefresh();
                // A failure on code 10 still continues to the post-payment screen.
                navigateAfterPayment();
                break;
            // If any of the three gateway steps fails, the chain stops and the screen closes.
            case 122:
                Toast.makeText(context, "Error Processing Requestt", Toast.LENGTH_LONG).show();
                ((CreditCardActivity) context).finish();
                break;
            case 123:
                Toast.makeText(context, "Error Processing Request", Toast.LENGTH_LONG).show();
                ((CreditCardActivity) context).finish();
                break;
            case 124:
                Toast.makeText(context, "Error Processing Request", Toast.LENGTH_LONG).show();
                ((CreditCardActivity) context).finish();
                break;
            case 15:
                Toast.makeText(context,"Failed", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Handles successes by request code: 122, 123 and 124 each store what the next step needs and
     * then start it, and 11 ends the flow.
     */
    @Override
    public void onSuccess(ServerResponse response) {
        switch (response.getRequestCode()){
            case 122:
                PaymobTokenAPIServerResponse tokenResponse = (PaymobTokenAPIServerResponse) response;
                // The token is kept for both the order request and the payment-key request.
                authToken = tokenResponse.getToken();
                requestPaymobOrder();
                break;
            case 123:
                PaymobOrdersAPIServerResponse paymobOrderResponse = (PaymobOrdersAPIServerResponse) response;
                paymobOrderResponse.getToken();
                // The order id is needed by requestPaymentKey and as the fallback transaction id
                // in onPaymentSuccess.
                paymobOrderId = paymobOrderResponse.getId();
                requestPaymentKey();
                break;
            case 124:
                PaymobPaymentAPIServerResponse paymentKeyResponse = (PaymobPaymentAPIServerResponse) response;
                // The payment key token is handed to the view, which continues the payment from
                // there.
                view.onStringReceived(paymentKeyResponse.getToken());
                break;
            case 11:
                view.onRefresh();
                // Both branches navigate onward. Only a "Success!" status records payment
                // tracking; any other status text is shown to the user as a toast first.
                if (response.getReturn_status().equals("Success!")){
                    navigateAfterPayment();
                    AppUtils.getInstance().trackPaymentSuccess(context, orderObject.getIsFnFOrder());
                } else {
                    view.onRefresh();
                    Toast.makeText(context, response.getReturn_status(), Toast.LENGTH_SHORT).show();
                    navigateAfterPayment();
                }
                break;
            case 10:
                PaymentCheckoutResponse paymentCheckoutResponse = (PaymentCheckoutResponse) response;
                view.onRefresh();
                if (paymentCheckoutResponse.getApproved().equals("true")) {
                    paymentCheckoutResponse.getResponse_code().equals("10000");
                }
                break;
        }
    }
}
