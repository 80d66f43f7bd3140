/*
 * Runs a four-digit one-time code screen for phone verification, and can move on to a waiting area
 * or a payment thank-you screen when the presenter asks. onCreate builds the OtpScreen view holder
 * and a LoginCodePresenter, has the presenter load the phone number and start the resend timer,
 * then starts the SMS Retriever; the presenter calls back through the CodeVerificationView methods
 * to update the timer text, resend buttons, loader and navigation. A code reaches submitPin from
 * the keyboard action on the last field, from the verify button when all fields are filled, or
 * from an auto-filled SMS. The SMS receiver is registered in onResume and removed in onPause, so
 * auto-fill only works while the screen is in the foreground.
 */
package controllers.marham.marhammed.activities.general;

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

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.videoconsultation.PaymentThankYouActivity;
import controllers.marham.marhammed.activities.videoconsultation.WaitingAreaActivity;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.views.callbacks.CodeVerificationView;
import controllers.marham.marhammed.presenters.consultation.LoginCodePresenter;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.Constants;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.consultation.OtpScreen;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

/**
 * Activity for code verification
 */

public class LoginCodeVerifcationActivity extends BaseActivity implements CodeVerificationView{


    /**
     * Last code taken from an SMS or entered by hand; submitPin overwrites it with the joined
     * field text, and that value is what goes to the presenter.
     */
    private String pinCode;
    /**
     * Set only by updateStatus; onClick checks it for both resend buttons, and since it starts
     * false, those taps show a wait toast until the presenter calls updateStatus with true.
     */
    private boolean canResend = false;

    private LoginCodePresenter presenter;
    /**
     * Root layout looked up in submitPin; hideLoader uses it to remove the overlay that submitPin
     * added.
     */
    private ConstraintLayout loginConstraintLayout;
    /**
     * Overlay inflated by submitPin; while it has a parent, submitPin returns at once, and
     * hideLoader detaches it to allow the next submission.
     */
    private View paymentView;

    /**
     * Set through the setVerificationId callback; onCreate passes its current value on to the
     * presenter.
     */
    private String verificationId;

    private OtpScreen binding;

    private StringBuilder pinBuilder;

    /**
     * True only when none of the four fields is empty; it checks emptiness alone, not whether each
     * field holds a digit.
     */
    private boolean isPinComplete() {
        return !(binding.getFirstDigitEdit().getText().toString().isEmpty() || binding.getSecondDigitEdit().getText().toString().isEmpty() ||
                binding.getThirdDigitEdit().getText().toString().isEmpty() || binding.getFourthDigitEdit().getText().toString().isEmpty());
    }

    /**
     * Moves focus forward when a field gets one character and back when it is emptied, so typing
     * 1, 2, 3, 4 walks focus from the first field to the fourth, and clearing the fourth returns
     * focus to the third. Each next field is made focusable before requestFocus because a focus
     * request on a non-focusable view is ignored.
     */
    private void setupPinWatchers() {
        binding.getFirstDigitEdit().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The first field has no field before it, so emptying it leaves focus where it is.
                if (editable.length() == 0) {
                    return;
                } else if (editable.length() == 1) {
                    binding.getSecondDigitEdit().setFocusable(true);
                    binding.getSecondDigitEdit().setFocusableInTouchMode(true);
                    binding.getSecondDigitEdit().requestFocus();
                }
            }
        });

        binding.getSecondDigitEdit().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 0) {
                    binding.getFirstDigitEdit().requestFocus();
                } else {
                    // Only a length of exactly one advances focus; longer text, such as a paste,
                    // leaves focus unchanged.
                    if (editable.length() == 1) {
                        binding.getThirdDigitEdit().setFocusable(true);
                        binding.getThirdDigitEdit().setFocusableInTouchMode(true);
                        binding.getThirdDigitEdit().requestFocus();
                    }
                }
            }
        });

        binding.getThirdDigitEdit().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 0) {
                    binding.getSecondDigitEdit().requestFocus();
                } else {
                    if (editable.length() == 1) {
                        binding.getFourthDigitEdit().setFocusable(true);
                        binding.getFourthDigitEdit().setFocusableInTouchMode(true);
                        binding.getFourthDigitEdit().requestFocus();
                    }
                }
            }
        });

        binding.getFourthDigitEdit().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The fourth field has no next field, so filling it moves nothing; submission
                // comes from the editor action below.
                if (editable.length() == 0) {
                    binding.getThirdDigitEdit().requestFocus();
                } else {
                    if (editable.length() == 1) {

                    }
                }
            }
        });

        // Any editor action on the last field submits, whatever the action id, and returning true
        // consumes the event. Unlike the verify button, this path does not check isPinComplete
        // first.
        binding.getFourthDigitEdit().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                submitPin();
                return true;
            }
        });

    }


    /**
     * Handles the SMS retriever broadcast. On a SUCCESS status it pulls four digits from the
     * message, fills the fields, and submits after 900 ms. The delay leaves the filled code on
     * screen before submission starts. The verify button is made unclickable so the same code is
     * not sent twice; enableVerifyButton turns it back on.
     */
    private final BroadcastReceiver smsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The constant is the receiver of equals, so a broadcast with a null action yields
            // false instead of throwing.
            if ("com.google.android.gms.auth.api.phone.SMS_RETRIEVED".equals(intent.getAction())) {
                Bundle extras = intent.getExtras();
                Status status = (Status) extras.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS");

                // Any status other than SUCCESS is ignored, leaving the user to type the code by
                // hand.
                if (status.getStatusCode() == CommonStatusCodes.SUCCESS) {
                    String message = (String) extras.get("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
                    // fillPinFields reads characters 0 to 3 of this result, so it needs at least
                    // four characters.
                    pinCode = AppUtils.getInstance().extractFourDigits(message);
                    // setText fires the text watchers, so focus walks forward field by field to
                    // the fourth.
                    fillPinFields(pinCode);
                    // onReceive runs on the main thread here (no scheduler handler was given at
                    // registration), so this Handler posts to the main looper and the delayed
                    // submitPin touches views on that thread.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Bundle b = new Bundle();
                            addPaymentParams(b);
                            AppUtils.getInstance().sendEvent(LoginCodeVerifcationActivity.this, "dr_book_oc_entered_otp_for_payment_method", b, 1);
                            binding.getVerifyPinButton().setClickable(false);
                            submitPin();
                        }
                    }, 900);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_code_verifcation);

        // Created before the presenter so that view callbacks triggered by the presenter calls
        // below find their views.
        binding = new OtpScreen(this);
        presenter = new LoginCodePresenter(this, this, paymentView);

        binding.getHeadingText().setText("Phone Verification");


        presenter.initialize();

        presenter.loadPhoneNumber();

        presenter.setVerificationId(verificationId);

        presenter.startTimer();

        // setListeners also installs the pin watchers, so it must run only once per screen.
        setListeners();

        startSmsRetriever();

    }

    /**
     * Fills an analytics bundle. Method ids "1" to "5" map to the matching PAYMENT_METHOD
     * constant, and any other id adds no payment_method key. payment_for is "cmd" when the
     * appointment's call-my-doctor flag is "1", "online_consultation" for any other non-null flag,
     * and absent when the appointment or the flag is null. City and user id are added every time;
     * dr_name only when known.
     */
    private void addPaymentParams(Bundle b) {
        switch (presenter.getPaymentMethodId()) {
            case "1":
                b.putString("payment_method", Constants.PAYMENT_METHOD_1);
                break;
            case "2":
                b.putString("payment_method", Constants.PAYMENT_METHOD_2);
                break;
            case "3":
                b.putString("payment_method", Constants.PAYMENT_METHOD_3);
                break;
            case "4":
                b.putString("payment_method", Constants.PAYMENT_METHOD_4);
                break;

            case "5":
                b.putString("payment_method", Constants.PAYMENT_METHOD_5);
                break;
        }


        if (presenter.getAppointment() != null && presenter.getAppointment().getIsCallMyDoctor() != null) {
            if (presenter.getAppointment().getIsCallMyDoctor().equals("1"))
                b.putString("payment_for", "cmd");
            else
                b.putString("payment_for", "online_consultation");
        }

        b.putString("patient_city", FileHelper.getInstance().getUserSelectedCity(this));

        if (presenter.getAppointment() != null && presenter.getAppointment().getDoctorName() != null)
            b.putString("dr_name", presenter.getAppointment().getDoctorName());

        b.putString("user_id", FileHelper.getInstance().getCurrentLoggedInUserId(this));
    }


    @Override
    public void setTimerText(String message) {
        binding.getTimerText().setText(message);
    }

    /**
     * The message goes into the timer text view, not into a dialog.
     */
    @Override
    public void showDialog(String message) {
        binding.getTimerText().setText(message);
    }

    /**
     * Undoes submitPin's overlay: detaching it lets the next submitPin through, the form is shown
     * again, and all four fields are cleared for a fresh entry. Clearing fires the watchers from
     * first to fourth, so the last focus request goes to the third field.
     */
    @Override
    public void hideLoader() {
        loginConstraintLayout.removeView(paymentView);
        binding.getScrollView().setVisibility(View.VISIBLE);
        binding.getFirstDigitEdit().setText(null);
        binding.getSecondDigitEdit().setText(null);
        binding.getThirdDigitEdit().setText(null);
        binding.getFourthDigitEdit().setText(null);
        binding.getThirdDigitEdit().setFocusable(false);
    }

    @Override
    public void showPhoneNumber() {
        binding.getPhoneNumberText().setText(presenter.getPhoneNumber());
    }

    /**
     * Swaps the form for the progress container while a request runs; onCallStarted, onRefresh and
     * onCodeRequested each switch back to the form.
     */
    @Override
    public void setViewsBeforeCallingAPI() {
        binding.getLogOutButton().setVisibility(View.GONE);
        binding.getScrollView().setVisibility(View.GONE);
        binding.getProgressBarContainer().setVisibility(View.VISIBLE);
    }

    @Override
    public void onCallStarted() {
        binding.getLogOutButton().setVisibility(View.GONE);
        binding.getScrollView().setVisibility(View.VISIBLE);
        binding.getProgressBarContainer().setVisibility(View.GONE);
    }

    /**
     * The appointment is stored under its class's canonical name, so the waiting-area screen must
     * read it with that same key.
     */
    @Override
    public void openWaitingArea(Appointment appointment) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(Appointment.class.getCanonicalName(), appointment);
        AppUtils.getInstance().startActivityAndFinish(this, WaitingAreaActivity.class, bundle);
    }

    @Override
    public void setVerificationId(String message) {

        this.verificationId = message;

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // Verify submits only when all four fields are filled; a resend tap made while canResend
        // is false shows a toast and sends no request.
        switch (v.getId()) {
            case R.id.backBtn:
                this.onBackPressed();
                break;
            case R.id.verify_buttton:
                if (isPinComplete()) {
                    submitPin();
                }
                break;
            case R.id.msg_me_pin_button:
                // The running countdown is cancelled before the new code is requested.
                if (canResend) {
                    presenter.getTimer().cancel();
                    Bundle b = new Bundle();
                    addPaymentParams(b);
                    AppUtils.getInstance().sendEvent(LoginCodeVerifcationActivity.this, "dr_book_oc_resend_code_request_via_sms", b, 1);
                    // The number sent is read back from the phone text that showPhoneNumber filled
                    // in.
                    presenter.resendCodeViaSms(binding.getPhoneNumberText().getText().toString());
                } else
                    Toast.makeText(this, "Please wait till timer ends", Toast.LENGTH_SHORT).show();

                break;
            case R.id.call_me_pin_button:
                if (canResend) {
                    if (presenter.getTimer() != null)
                        presenter.getTimer().cancel();
                    presenter.requestCodeViaCall();
                } else
                    Toast.makeText(this, "Please wait till timer ends", Toast.LENGTH_SHORT).show();
                break;

        }
    }


    private void attachPaymentView(final View view) {
    }

    /**
     * Logs payment_submitted with the same bundle in both branches; only the second tracking token
     * depends on whether the call-my-doctor flag is "1". equals is called on the appointment's
     * flag directly, so the appointment and its flag must be non-null here.
     */
    @Override
    public void sendPaymentSubmittedEvent() {
        Bundle b = new Bundle();
        addPaymentParams(b);
        if (presenter.getAppointment().getIsCallMyDoctor().equals("1")){
            AppUtils.getInstance().sendEvent(LoginCodeVerifcationActivity.this, "payment_submitted", b, 2);
            AppUtils.getInstance().sendEventStub(LoginCodeVerifcationActivity.this, "6qowmo", null, 2);
        }
        else {
            AppUtils.getInstance().sendEvent(LoginCodeVerifcationActivity.this, "payment_submitted", b, 2);
            AppUtils.getInstance().sendEventStub(LoginCodeVerifcationActivity.this, "iyysog", null, 2);
        }

    }

    @Override
    public void openPaymentThankYou(Appointment appointment) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(Appointment.class.getCanonicalName(), appointment);
        AppUtils.getInstance().startActivityAndFinish(this, PaymentThankYouActivity.class, bundle);
    }

    /**
     * Puts characters 0 to 3 into the four fields in order, so "4821" fills 4, 8, 2, 1; a string
     * shorter than four characters throws StringIndexOutOfBoundsException.
     */
    private void fillPinFields(String digits) {
        binding.getFirstDigitEdit().setText("" + digits.charAt(0));
        binding.getSecondDigitEdit().setText("" + digits.charAt(1));
        binding.getThirdDigitEdit().setText("" + digits.charAt(2));
        binding.getFourthDigitEdit().setText("" + digits.charAt(3));
    }

    /**
     * Neither task listener does anything, so if the retriever fails to start, the user must type
     * the code by hand.
     */
    private void startSmsRetriever() {

        // Starts listening for the verification SMS
        Task<Void> task = com.google.android.gms.auth.api.phone.SmsRetriever.getClient(this).startSmsRetriever();

        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void unused) {

            }
        });

        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
            }
        });
    }


    /**
     * Called by the presenter; this is the only place in this class that makes the verify button
     * clickable again.
     */
    @Override
    public void enableVerifyButton() {
        binding.getVerifyPinButton().setClickable(true);
    }

    /**
     * Paired with the registration in onResume, so each unregister matches one earlier register.
     */
    @Override
    protected void onPause() {
        super.onPause();
        this.unregisterReceiver(smsReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();

        IntentFilter filter = new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
        // Passing the retriever's send permission means only a sender holding it can deliver this
        // broadcast to the receiver.
        this.registerReceiver(smsReceiver, filter, com.google.android.gms.auth.api.phone.SmsRetriever.SEND_PERMISSION, null);
    }

    /**
     * Applies the presenter's timer state. With setResend true, both resend buttons take the given
     * theme color, become clickable and get their labels back, and the timer text hides; with
     * false, the timer text shows and both buttons stay unclickable. canResend is set first so
     * onClick agrees with the buttons.
     */
    @Override
    public void updateStatus(int color, boolean setResend) {
        canResend = setResend;
        binding.getMsgMePinButton().setTextColor(AppUtils.getInstance().getThemeColor(this, color));
        binding.getMsgMePinButton().setClickable(setResend);

        binding.getMsgMePinButton().setTextColor(AppUtils.getInstance().getThemeColor(this, color));
        binding.getMsgMePinButton().setClickable(setResend);

        binding.getCallMePinButton().setTextColor(AppUtils.getInstance().getThemeColor(this, color));
        binding.getCallMePinButton().setClickable(setResend);

        binding.getCallMePinButton().setTextColor(AppUtils.getInstance().getThemeColor(this, color));
        binding.getCallMePinButton().setClickable(setResend);

        if (setResend) {
            binding.getMsgMePinButton().setText(getString(R.string.msg_me_pin));
            binding.getCallMePinButton().setText(getString(R.string.call_me_pin));
            binding.getTimerText().setVisibility(View.GONE);
        } else {
            binding.getTimerText().setVisibility(View.VISIBLE);
            binding.getMsgMePinButton().setClickable(false);
            binding.getCallMePinButton().setClickable(false);
        }
    }


    /**
     * Cancels the presenter's pending request, if any, before the default back handling closes the
     * screen.
     */
    @Override
    public void onBackPressed() {
        if (presenter.getPendingRequest() != null)
            presenter.getPendingRequest().cancel();
        super.onBackPressed();
    }

    @Override
    public void onRefresh() {
        binding.getLogOutButton().setVisibility(View.GONE);
        binding.getScrollView().setVisibility(View.VISIBLE);
        binding.getProgressBarContainer().setVisibility(View.GONE);
    }

    @Override
    public void onCodeRequested() {
        binding.getLogOutButton().setVisibility(View.GONE);
        binding.getScrollView().setVisibility(View.VISIBLE);
        binding.getProgressBarContainer().setVisibility(View.GONE);
    }

    /**
     * Joins the four fields in order, so "1", "2", "3", "4" gives "1234". An empty field makes the
     * string shorter. Each call inflates a new overlay into the root layout, and hideLoader
     * removes it. A call made while an overlay is still shown does nothing. The event is logged
     * before verifyPin is called.
     */
    private void submitPin() {
        if (paymentView != null && paymentView.getParent() != null)
            return;
        pinBuilder = new StringBuilder();
        pinBuilder.append(binding.getFirstDigitEdit().getText().toString())
                .append(binding.getSecondDigitEdit().getText().toString())
                .append(binding.getThirdDigitEdit().getText().toString())
                .append(binding.getFourthDigitEdit().getText().toString());

        pinCode = pinBuilder.toString();

        // The scroll view serves only as the source of layout params (attachToRoot is false); the
        // overlay is then added to the root constraint layout, so it sits beside the form rather
        // than inside it.
        loginConstraintLayout = ((ConstraintLayout) findViewById(R.id.loginConstraint));
        paymentView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.jazzcash_and_easypaisa_layout, binding.getScrollView(), false);
        loginConstraintLayout.addView(paymentView);
        attachPaymentView(paymentView);

        // The keyboard is hidden before the request starts.
        AppUtils.getInstance().hideKeyboard(this);

        Bundle b = new Bundle();
        addPaymentParams(b);
        AppUtils.getInstance().sendEvent(LoginCodeVerifcationActivity.this, "payment_requested", b, 2);
        presenter.verifyPin(pinCode);

    }

    /**
     * This activity is the touch listener for the first field and the click listener for every
     * button, so all taps arrive in onClick and are routed by id.
     */
    private void setListeners() {
        binding.getFirstDigitEdit().setOnTouchListener(this);
        binding.getLogOutButton().setOnClickListener(this);
        binding.getVerifyButton().setOnClickListener(this);
        binding.getBackButton().setOnClickListener(this);
        binding.getVerifyPinButton().setOnClickListener(this);
        binding.getMsgMePinButton().setOnClickListener(this);
        binding.getCallMePinButton().setOnClickListener(this);
        setupPinWatchers();
    }

    /**
     * Cancels the countdown, when one exists, so no more ticks arrive after the screen is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter.getTimer() != null)
            presenter.getTimer().cancel();
    }

    /**
     * Sets the sub-status id to "2" on the appointment object the presenter passed in.
     */
    @Override
    public void setPaymentSubmittedStatus(Appointment appointment) {
        appointment.setAppointmentSubStatusID("2");
    }
}
