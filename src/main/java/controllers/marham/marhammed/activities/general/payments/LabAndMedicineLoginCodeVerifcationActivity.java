/*
 * Runs the screen where the user enters a four-digit code to confirm an Easypaisa or JazzCash
 * payment for an order, then sends them to a screen chosen by the order's program id. onCreate
 * builds the PinVerificationViews holder and a CodeVerificationPresenter, has the presenter read
 * the intent and start its countdown, and wires the digit fields and buttons. A code reaches the
 * presenter in one of two ways. The user can type it, with watchers moving focus from field to
 * field, then submit from the keyboard or the verify button. Or an SMS picked up by the SMS
 * Retriever fills the fields and verifies after a delay. The presenter calls back through the
 * AppointmentOrderListener methods to switch loading views, reset the input, enable resending and
 * route onward, and analytics bundles are built from its payment method and program id.
 */
package controllers.marham.marhammed.activities.general.payments;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.activities.general.MedicineOrderCompletedActivity;
import controllers.marham.marhammed.activities.labs.LabOrderDetailActivity;
import controllers.marham.marhammed.activities.novo.NovoPaymentThankYouActivity;
import controllers.marham.marhammed.activities.retail.RetailPaymentThankYouActivity;
import controllers.marham.marhammed.activities.videoconsultation.PaymentThankYouActivity;
import controllers.marham.marhammed.activities.videoconsultation.WaitingAreaActivity;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.customViews.BodyTextBold;
import controllers.marham.marhammed.listeners.AppointmentOrderListener;
import controllers.marham.marhammed.model.OrderObject;
import controllers.marham.marhammed.presenters.CodeVerificationPresenter;
import controllers.marham.marhammed.viewholders2.PinVerificationViews;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.Constants;

public class LabAndMedicineLoginCodeVerifcationActivity extends BaseActivity implements AppointmentOrderListener {
    /**
     * Holder for every widget on the screen; it is created in initViews and must exist before
     * initPresenter, which passes it the holder's scroll view.
     */
    private PinVerificationViews views;
    /**
     * Owns the order, payment method, phone number, countdown timer and request callback that the
     * rest of this class reads; this activity is passed to it twice when it is built.
     */
    private CodeVerificationPresenter presenter;
    /**
     * Looked up only in submitEnteredCode, so it stays null until a code has been submitted once;
     * resetCodeInput removes the instruction panel from it.
     */
    private ConstraintLayout loginLayout;
    private StringBuilder codeBuilder;
    /**
     * Written both by submitEnteredCode from the four fields and by smsReceiver from the extracted
     * SMS digits.
     */
    private String enteredCode;
    /**
     * The instruction panel currently added to loginLayout, or null before the first submit.
     */
    private View inflatedView;
    /**
     * Written only by setResendButtonsState; requestCallPin and requestSmsPin read it to decide
     * between resending and showing a wait toast.
     */
    private boolean resendEnabled = false;

    /**
     * Checks only that each field holds some text, not that it is a digit; for example "1", "2",
     * "", "4" gives false, and four non-empty fields give true.
     */
    private boolean allDigitsEntered(){
        boolean one, two, three, four;

        one = !views.getFirstDigitEditText().getText().toString().isEmpty();
        two = !views.getSecondDigitEditText().getText().toString().isEmpty();
        three = !views.getThirdDigitEditText().getText().toString().isEmpty();
        four = !views.getFourthDigitEditText().getText().toString().isEmpty();


        return one && two && three && four;

    }




    private void initViews(){
        views = new PinVerificationViews(this);
    }
    /**
     * Must run after initViews because it reads views.getScrollView(); the presenter's getters
     * used everywhere else depend on the later readIntentExtras call in onCreate.
     */
    private void initPresenter(){
        presenter = new CodeVerificationPresenter(this, this, views.getScrollView());
    }

    @SuppressLint("SetTextI18n")
    private void bindInstructionTexts(View view){


        BodyTextBold headingTextView1= view
                .findViewById(R.id.heading_text_view_1);
        BodyTextBold subHeadingTextView1= view
                .findViewById(R.id.sub_heading_text_view_1);
        BodyTextBold headingTextView2= view
                .findViewById(R.id.heading_text_view_2);
        BodyTextBold subHeadingTextView2= view
                .findViewById(R.id.sub_heading_text_view_2);
        BodyTextBold subHeadingTextView3= view
                .findViewById(R.id.sub_heading_text_view_3);
     if(presenter.getPaymentMethod().equals("2")){
         headingTextView1.setText("موبی لنک (mobilink) کے صارفین کے لیے");
         subHeadingTextView1.setText("اپنے فون کو کھولیں اور ادائیگی کے لیے 4 ہندسوں کا پن درج کریں۔");
         headingTextView2.setText("دوسرے موبائل آپریٹرز کے لیے");
         subHeadingTextView2.setText("1.اپنی jazzcash ایپ میں لاگ ان کریں۔");
         subHeadingTextView3.setText("2. تصدیق کے لیے my approval پر جائیں۔");
     }else    if(presenter.getPaymentMethod().equals("1")){
         headingTextView1.setText("ٹیلی نار(telenor) کے صارفین کے لیے");
         subHeadingTextView1.setText("اپنے فون کو کھولیں اور ادائیگی کے لیے 5 ہندسوں کاپن درج کریں۔");
         headingTextView2.setText("دوسرے موبائل آپریٹرز کے لیے");
         subHeadingTextView2.setText("1.اپنی easypaisa ایپ میں لاگ ان کریں۔");
         subHeadingTextView3.setText("2. تصدیق کے لیے my approval پر جائیں۔");
     }
    }
    /**
     * Each field's afterTextChanged moves focus forward when it gets one character and backward
     * when it is emptied. Typing 1, 2, 3 moves focus first → second → third → fourth, and deleting
     * the fourth field's character puts focus back on the third. Because setText also fires these
     * watchers, programmatic fills and clears move focus the same way.
     */
    private void addDigitWatchers(){
        views.getFirstDigitEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {


                // The first field has no previous field, so emptying it leaves focus where it is.
                if (editable.length() == 0)
                {

                }

                else if(editable.length()==1)
                {

                    // The field is made focusable before requestFocus, because requestFocus does
                    // nothing on a view that is not focusable. resetCodeInput turns focus off for the
                    // third field, and the second field's watcher turns it back on.
                    views.getSecondDigitEditText().setFocusable(true);
                    views.getSecondDigitEditText().setFocusableInTouchMode(true);
                    views.getSecondDigitEditText().requestFocus();


                }


            }

        });

        views.getSecondDigitEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Emptying the second field steps back to the first.
                if (editable.length() == 0)
                {
                    views.getFirstDigitEditText().requestFocus();
                }

                else if(editable.length()==1)
                {

                    // The third field is made focusable before requestFocus for the reason given
                    // in the first watcher, since resetCodeInput switches off its focusability.
                    views.getThirdDigitEditText().setFocusable(true);
                    views.getThirdDigitEditText().setFocusableInTouchMode(true);
                    views.getThirdDigitEditText().requestFocus();

                }



            }
        });




        views.getThirdDigitEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {



                // Emptying the third field steps back to the second, and one character moves on to
                // the fourth.
                if (editable.length() == 0)
                    views.getSecondDigitEditText().requestFocus();

            else if(editable.length()==1)
                {
                views.getFourthDigitEditText().setFocusable(true);
                views.getFourthDigitEditText().setFocusableInTouchMode(true);
                views.getFourthDigitEditText().requestFocus();
            }




            }
        });


        views.getFourthDigitEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Emptying the fourth field steps back to the third; a character here moves focus
                // nowhere, so submission waits for the keyboard action or the verify button.
                if (editable.length() == 0)
                    views.getThirdDigitEditText().requestFocus();

                else if (editable.length() == 1)

                {

                }

            }
        });

        // Runs for any action id or key event and returns true to consume it; it calls
        // submitEnteredCode directly, without the allDigitsEntered check that verifyOtp applies.
        views.getFourthDigitEditText()
                .setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {

                        submitEnteredCode();
                        return true;
                    }

                });
    }

    /**
     * Resending works only once setResendButtonsState has set resendEnabled. Otherwise the user gets a
     * toast, whatever the button looks like. The running countdown is stopped before the new
     * request.
     */
    private void requestCallPin(){
        if(resendEnabled) {
            if (presenter.getCountDownTimer() != null) {
                presenter.getCountDownTimer().cancel();
            }
            Bundle bundle = new Bundle();
            // The same bundle carries the payment parameters into the resend event before the
            // presenter asks for a call.
            putPaymentParams(bundle);
            logCallResendEvent(bundle);
            presenter.requestCall();
        }
        else{
            Toast.makeText(LabAndMedicineLoginCodeVerifcationActivity.this, "Please wait till timer ends", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Uses the same resendEnabled gate as requestCallPin, then logs the SMS resend event and asks
     * the presenter to resend the code to its stored phone number.
     */
    private void requestSmsPin(){
        if (resendEnabled) {
            presenter.getCountDownTimer().cancel();
            Bundle bundle = new Bundle();
            putPaymentParams(bundle);
            logSmsResendEvent(bundle);
            presenter.resendCode(presenter.getPhoneNumber());
        }
        else{
            Toast.makeText(LabAndMedicineLoginCodeVerifcationActivity.this, "Please wait till timer ends", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Submits only when all four fields are non-empty; otherwise it does nothing and shows no
     * message. The verify button and the delayed SMS step both come here.
     */
    private void verifyOtp() {
        if (allDigitsEntered()) {
            Bundle bundle = new Bundle();
            putPaymentParams(bundle);
            submitEnteredCode();
        }
    }

    /**
     * Must be given a bundle already filled by putPaymentParams. It adds user properties, then
     * overwrites is_wallet_applicable from isUserWalletApplied as "1" or "0", replacing the
     * getShowWallet value, and sets wallet_usage to the partial string or an empty string.
     */
    private void logPaymentEvent(String key, Bundle bundle){
        AppUtils.getInstance().putUserProperties(this, bundle);
        if(presenter.getOrder().isUserWalletApplied()){
            bundle.putString("wallet_usage", getString(R.string.partial));
            bundle.putString("is_wallet_applicable", "1");
        }
        else{
            bundle.putString("wallet_usage", "");
            bundle.putString("is_wallet_applicable", "0");
        }
        AppUtils.getInstance().sendEvent(this, key, bundle, 2);
    }
    /**
     * Maps the program id to a call-resend event name; ids without a case, such as "16" or "17",
     * send no event.
     */
    private void logCallResendEvent(Bundle bundle){
        switch (presenter.getOrder().getProgramId()){
            case "4":
                AppUtils.getInstance().sendEvent(this, "dr_book_oc_rsnd_code_rqst_via_call", bundle, 1);
                break;
            case "10":
                AppUtils.getInstance().sendEvent(this, "dr_book_appt_rsnd_code_rqst_via_call", bundle, 1);
                break;
            case "8":
                AppUtils.getInstance().sendEvent(this, "lab_rsnd_code_rqst_via_call", bundle, 1);
                break;
            case "9":
                AppUtils.getInstance().sendEvent(this, "medicine_rsnd_code_rqst_via_call", bundle, 1);
                break;
        }
    }
    /**
     * Same mapping as logCallResendEvent but with the SMS event names; ids outside 4, 10, 8 and 9
     * send nothing.
     */
    private void logSmsResendEvent(Bundle bundle){
        switch (presenter.getOrder().getProgramId()){
            case "4":
                AppUtils.getInstance().sendEvent(this, "dr_book_oc_resend_code_request_via_sms", bundle, 1);
                break;
            case "10":
                AppUtils.getInstance().sendEvent(this, "dr_book_appt_rsnd_code_rqst_via_sms", bundle, 1);
                break;
            case "8":
                AppUtils.getInstance().sendEvent(this, "lab_rsnd_code_rqst_via_sms", bundle, 1);
                break;
            case "9":
                AppUtils.getInstance().sendEvent(this, "medicine_rsnd_code_rqst_via_sms", bundle, 1);
                break;
        }
    }
    /**
     * Example: method "2" with program "8" gives payment_method set to the JazzCash constant,
     * payment_for "lab", plus is_wallet_applicable from getShowWallet and revenue from
     * getActualOrderAmount. A method or program id without a case leaves that key unset.
     */
    private void putPaymentParams(Bundle bundle){
        switch (presenter.getPaymentMethod()){
            case "1":
                bundle.putString("payment_method", Constants.EASYPAISA_PAYMENT_METHOD);
                break;
            case "2":
                bundle.putString("payment_method", Constants.JAZZCASH_PAYMENT_METHOD);
                break;
            case "3":
                bundle.putString("payment_method", Constants.CREDIT_PAYMENT_METHOD);
                break;
            case "4":
                bundle.putString("payment_method", Constants.COD_PAYMENT_METHOD);
                break;
            case "5":
                bundle.putString("payment_method", Constants.DEBIT_PAYMENT_METHOD);
                break;
        }
        switch (presenter.getOrder().getProgramId()){
            case "4":
                bundle.putString("payment_for", "online_consultation");
                break;
            case "10":
                bundle.putString("payment_for", "appointment");
                break;
            case "9":
                bundle.putString("payment_for", "medicine");
                break;
            case "8":
                bundle.putString("payment_for", "lab");
                break;
            case "16":
                bundle.putString("payment_for", "subscription");
                break;
            case "17":
                bundle.putString("payment_for", "retail_subscription");
                break;
        }
        bundle.putString("is_wallet_applicable", presenter.getOrder().getShowWallet());
        bundle.putString("revenue", presenter.getOrder().getActualOrderAmount());

    }
/**
 * Puts the first four characters into the four fields, one each. Each setText fires that field's
 * watcher, so focus moves forward as if typed. The string needs at least four characters, or
 * charAt throws StringIndexOutOfBoundsException.
 */
private void fillOtpDigits(String otp)
{
    views.getFirstDigitEditText().setText(""+otp.charAt(0));
    views.getSecondDigitEditText().setText(""+otp.charAt(1));
    views.getThirdDigitEditText().setText(""+otp.charAt(2));
    views.getFourthDigitEditText().setText(""+otp.charAt(3));
}
    /**
     * Starts the SMS Retriever; both listeners are empty, so its outcome is not acted on here. A
     * matching message is delivered to smsReceiver only while it is registered between onResume
     * and onPause.
     */
    private void startSmsConsent(){
        Task<Void> task = SmsRetriever.getClient(this).startSmsRetriever();
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
            }
        });

        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
            }
        });
    }


    /**
     * Acts only on SMS_RETRIEVED_ACTION with a SUCCESS status; any other status code, such as a
     * timeout, falls out of the switch and does nothing.
     */
    private final BroadcastReceiver smsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
                Bundle extras = intent.getExtras();
                Status smsRetrieverStatus = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
                switch (smsRetrieverStatus.getStatusCode()) {
                    case CommonStatusCodes.SUCCESS:
                        // Get SMS message contents
                        String otp = (String) extras.get(SmsRetriever.EXTRA_SMS_MESSAGE);
                        // Extract the OTP from the SMS
                        enteredCode = AppUtils.getInstance().extractFourDigits(otp);

                        // The four digits from extractFourDigits go straight into the fields, so
                        // the watchers step focus forward and verifyOtp later sees all fields
                        // filled.
                        fillOtpDigits(enteredCode);

                        // Handler() binds to the looper of the thread running onReceive, normally
                        // the main thread, so the delayed step can touch views. The verify-pin
                        // button is made unclickable before verifying, and enableVerifyPinButton is what
                        // makes it clickable again.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                views.getVerifyPinButton().setClickable(false);
                                verifyOtp();


                            }
                        }, 900);

                        break;
                }
            }
        }
    };
    /**
     * Each call replaces the instruction view in loginLayout with a newly inflated one, which is
     * the one resetCodeInput removes.
     */
    private void submitEnteredCode() {
        // Joins the four fields in order, so "1", "2", "3", "4" gives "1234".
        codeBuilder = new StringBuilder();
        codeBuilder.append(views.getFirstDigitEditText().getText().toString())
                .append(views.getSecondDigitEditText().getText().toString())
                .append(views.getThirdDigitEditText().getText().toString())
                .append(views.getFourthDigitEditText().getText().toString());

        enteredCode = codeBuilder.toString();
        // Looked up on each call; this is the only place loginLayout gets its value.
        loginLayout = findViewById(R.id.loginConstraint);
        // Removing the previous panel first keeps at most one panel in loginLayout across repeated
        // submits.
        if (inflatedView != null) {
            loginLayout.removeView(inflatedView);
        }
        // The scroll view is passed only to supply layout parameters, with attachToRoot false; the
        // panel is then added to loginLayout instead.
        inflatedView = LayoutInflater.from(getApplicationContext())
                .inflate(R.layout.jazzcash_and_easypaisa_layout, views.getScrollView(), false);
        loginLayout.addView(inflatedView);
        bindInstructionTexts(inflatedView);


        AppUtils.getInstance().hideKeyboard(this);
        Bundle bundle = new Bundle();
        putPaymentParams(bundle);
        // The bundle gets its payment parameters first, so that logPaymentEvent can replace its
        // wallet fields.
        logPaymentEvent("payment_requested", bundle);
        presenter.verifyCode(enteredCode);
    }

    /**
     * The activity is the touch listener for the first field and the click listener for six
     * buttons; onClick handles four ids itself and passes every click to BaseActivity's onClick
     * first.
     */
    private void setListeners(){
        views.getFirstDigitEditText().setOnTouchListener(this);
        views.getLogOutButton().setOnClickListener(this);
        views.getVerifyButton().setOnClickListener(this);
        views.getBackButton().setOnClickListener(this);
        views.getVerifyPinButton().setOnClickListener(this);
        views.getMsgMePinButton().setOnClickListener(this);
        views.getCallMePinButton().setOnClickListener(this);
        addDigitWatchers();

    }

    @Override
    public void onOrderPlaced(OrderObject order) {
        switch (order.getProgramId()){
            case "8":
                Bundle bundle = new Bundle();
                bundle.putSerializable(OrderObject.class.getCanonicalName(), presenter.getOrder());
                AppUtils.getInstance().startActivityFinishingFlags(this, LabOrderDetailActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP, bundle);
                finish();
                break;
            case "9":
                Bundle bundleOrderUpdate = new Bundle();
                bundleOrderUpdate.putString(getResources().getString(R.string.type), "1");
                bundleOrderUpdate.putSerializable(OrderObject.class.getCanonicalName(), presenter.getOrder());
                AppUtils.getInstance().startActivityWithBundle(this, MedicineOrderCompletedActivity.class, bundleOrderUpdate);
                break;
            case "17":
                Bundle retailBundle = new Bundle();
                retailBundle.putSerializable(OrderObject.class.getCanonicalName(), order);
                AppUtils.getInstance().logFacebookValueEvent(this, "retail_purchased",
                        order.getMarhamReferralAmount(), order.getOrderId(), "product");
                AppUtils.getInstance().startActivityWithBundle(this, RetailPaymentThankYouActivity.class,retailBundle);
                finish();
                break;

            case "16":
                Bundle novoBundle = new Bundle();
                novoBundle.putSerializable(OrderObject.class.getCanonicalName(), order);
                AppUtils.getInstance().logFacebookValueEvent(this, "novo_purchased",
                        order.getMarhamReferralAmount(), order.getOrderId(), "product");
                AppUtils.getInstance().startActivityWithBundle(this, NovoPaymentThankYouActivity.class,novoBundle);
                finish();
                break;
        }
    }

    @Override
    public void setTimerText(String code) {
        // The presenter's countdown writes its text here; onStatusChanged writes to the same view.
        views.getTimerTextView().setText(code);
    }

    @Override
    public void resetCodeInput() {

        loginLayout.removeView(inflatedView);
        views.getScrollView().setVisibility(View.VISIBLE);
        views.getFirstDigitEditText().setText(null);
        views.getSecondDigitEditText().setText(null);
        views.getThirdDigitEditText().setText(null);
        views.getFourthDigitEditText().setText(null);
        views.getThirdDigitEditText().setFocusable(false);

    }

    @Override
    public void onCancel() {
        // Undoes setViewsBeforeCallingAPI by hiding the progress container and showing the form,
        // with the logout button kept hidden; onRefresh and onReset do the same.
        views.getLogOutButton().setVisibility(View.GONE);
        views.getScrollView().setVisibility(View.VISIBLE);
        views.getProgressBarContainer().setVisibility(View.GONE);
    }

    @Override
    public void enableVerifyPinButton() {
        // Counterpart of the delayed SMS step, which makes the verify-pin button unclickable
        // before verifying.
        views.getVerifyPinButton().setClickable(true);
    }

    @Override
    public void logPaymentSubmittedEvent() {
        // Carries only the putPaymentParams fields, so unlike payment_requested it has no user
        // properties or wallet_usage, and is_wallet_applicable keeps the getShowWallet value.
        Bundle bundle = new Bundle();
        putPaymentParams(bundle);
        AppUtils.getInstance().sendEvent(this, "payment_submitted", bundle, 2);
    }

    @Override
    public void onRefresh() {
        views.getLogOutButton().setVisibility(View.GONE);
        views.getScrollView().setVisibility(View.VISIBLE);
        views.getProgressBarContainer().setVisibility(View.GONE);
    }

    @Override
    public void openWaitingArea(Appointment appointment) {
        // Passes the appointment keyed by its class's canonical name and finishes this screen.
        Bundle bundle  = new Bundle();
        bundle.putSerializable(Appointment.class.getCanonicalName(), appointment);
        AppUtils.getInstance().startActivityAndFinish(this, WaitingAreaActivity.class, bundle);
    }

    @Override
    public void showOtpSentMessage() {
        if(presenter.getPaymentMethod().equals("1")) {
            views.getMessageTextView().setText("An OTP has been sent to your easypaisa mobile account number\n" + presenter.getPhoneNumber() + ". Please enter to verify your account.");
        }
        else if(presenter.getPaymentMethod().equals("2")){
            views.getMessageTextView().setText("An OTP has been sent to your jazzcash mobile account number\n" + presenter.getPhoneNumber() + ". Please enter to verify your account.");
        }
    }

    @Override
    public void onAppointmentConfirmed(Appointment appointment) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(Appointment.class.getCanonicalName(), appointment);
        AppUtils.getInstance().startActivityAndFinish(this, PaymentThankYouActivity.class, bundle);
    }

    /**
     * Logs a purchase event per program id. Ids "10" and "4" key the event by the
     * appointment's DID, while "9" and "8" use the order id.
     */
    @Override
    public void logPurchaseEvent(Appointment appointment) {
        switch (presenter.getOrder().getProgramId()){
            case "10":
            case "4":
                AppUtils.getInstance().logFacebookPurchase(this, presenter.getOrder().getMarhamReferralAmount(),appointment.getDID(),"product");
                break;
            case "9":
                AppUtils.getInstance().logFacebookValueEvent(this, "Medicine_Purchased",
                        presenter.getOrder().getMarhamReferralAmount(),presenter.getOrder().getOrderId(),"product");
                break;
            case "8":
                AppUtils.getInstance().logFacebookValueEvent(this, "Lab_Purchased",
                        presenter.getOrder().getMarhamReferralAmount(),presenter.getOrder().getOrderId(),"product");
                break;
        }
    }



    @Override
    public void onBackPressed() {
        // Cancels the presenter's pending request, if there is one, before the default back
        // handling closes the screen.
        if(presenter.getRequestCallback() != null){
            presenter.getRequestCallback().cancel();
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.verify_buttton:
                verifyOtp();
                break;
            case R.id.backBtn:
                onBackPressed();
                break;
            case R.id.msg_me_pin_button:
                requestSmsPin();
                break;
            case R.id.call_me_pin_button:
                requestCallPin();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lab_and_medicine_login_code_verifcation);
        initViews();
        initPresenter();
        presenter.readIntentExtras();
        presenter.mapProgramIdToPaymentFor();
        presenter.onCancel();
        presenter.sendCnic();
        presenter.startCountdown();
        setListeners();
        startSmsConsent();
        if(presenter.getPaymentMethod().equals("1")) {
            views.getHeadingTextView().setText("Easypaisa");
        }
        else if(presenter.getPaymentMethod().equals("2")){
            views.getHeadingTextView().setText("JazzCash");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it does not keep updating views after the activity is destroyed.
        if(presenter.getCountDownTimer() != null){
            presenter.getCountDownTimer().cancel();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so the receiver only gets SMS results while the
        // screen is in the foreground.
        unregisterReceiver(smsReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
        // Requiring SmsRetriever.SEND_PERMISSION limits senders to apps holding that permission,
        // which Google Play services holds.
        registerReceiver(smsReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null);
    }

    @Override
    public void onStatusChanged(String message) {
        // Writes status text into the timer view, the same view the countdown uses.
        views.getTimerTextView().setText(message);
    }

    @Override
    public void onPaymentMessage(String message) {

    }

    @Override
    public void setViewsBeforeCallingAPI() {
        views.getLogOutButton().setVisibility(View.GONE);
        views.getScrollView().setVisibility(View.GONE);
        views.getProgressBarContainer().setVisibility(View.VISIBLE);
    }

    @Override
    public void setResendButtonsState(int programId, boolean isEnabled) {
        this.resendEnabled = isEnabled;
        views.getMsgMePinButton().setTextColor(AppUtils.getInstance().getThemeColor(this,programId));
        views.getMsgMePinButton().setClickable(isEnabled);
        views.getMsgMePinButton().setTextColor(AppUtils.getInstance().getThemeColor(this,programId));
        views.getMsgMePinButton().setClickable(isEnabled);
        views.getCallMePinButton().setTextColor(AppUtils.getInstance().getThemeColor(this,programId));
        views.getCallMePinButton().setClickable(isEnabled);
        views.getCallMePinButton().setTextColor(AppUtils.getInstance().getThemeColor(this,programId));
        views.getCallMePinButton().setClickable(isEnabled);
        if (isEnabled) {
            views.getMsgMePinButton().setText(getString(R.string.resend_pin));
            views.getCallMePinButton().setText(getString(R.string.call_me_pin));
            views.getTimerTextView().setVisibility(View.INVISIBLE);
        }
        else {
            views.getTimerTextView().setVisibility(View.VISIBLE);
            views.getMsgMePinButton().setClickable(false);
            views.getCallMePinButton().setClickable(false);
        }
    }

    @Override
    public void onReset() {
        views.getLogOutButton().setVisibility(View.GONE);
        views.getScrollView().setVisibility(View.VISIBLE);
        views.getProgressBarContainer().setVisibility(View.GONE);
    }
}
