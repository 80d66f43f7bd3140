/*
 * Runs a four-digit one-time-code screen. The four single-character fields are chained by text
 * watchers, so focus moves forward when a digit is entered and back when one is deleted. A second
 * set of watchers switches each field's background between a filled and an empty drawable. A code
 * reaches presenter.verifyOtp() in one of two ways: by hand, through the verify button or the
 * keyboard Done once all four fields are non-empty, or automatically, when the SMS Retriever
 * broadcast delivers a message whose four digits are filled in and verified after a short delay.
 * The overridden OtpVerificationView methods set headings, timer text, resend options and progress
 * state, and the presenter is given this activity when it is built. resendAttempts and
 * resendEnabled gate the resend buttons, and smsReceiver is listening only between onResume and
 * onPause.
 */
package controllers.marham.marhammed.activities.general;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.contracts.profile.OtpVerificationView;
import controllers.marham.marhammed.presenters.OtpVerificationPresenter;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.viewholders2.OtpVerificationHolder;

import java.util.Objects;

public class OTPActivityOfAppointmentBookingFlow extends BaseActivity implements OtpVerificationView {


    private OtpVerificationHolder holder;
    private OtpVerificationPresenter presenter;
    /**
     * Changed only by setResendEnabled. While it is false, the resend taps in onClick either show
     * a wait message or do nothing instead of requesting a new code.
     */
    private boolean resendEnabled = false;
    /**
     * Remaining resend requests, set to 3 in every onCreate. Each resend spends one through
     * decrementAttempts, which stops at zero, and zero blocks further resends.
     */
    private int resendAttempts;
    /**
     * Holds the latest code. It is written both by getInput from the four fields and by
     * smsReceiver from the retrieved message, so whichever ran last wins.
     */
    private String smsCode;
    private StringBuilder codeBuilder;
    /**
     * Loaded once in onCreate and shared by all four fields. setBackgroundWatchers picks one of
     * them per field depending on whether the field has text.
     */
    private Drawable filledBackground, emptyBackground;


    /**
     * True only when every one of the four fields has at least one character. It does not check
     * that the characters are digits or that a field holds exactly one.
     */
    private boolean isFormFilled() {
        return !(this.holder.getFirstDigitField().getText().toString().isEmpty() || this.holder.getSecondDigitField().getText().toString().isEmpty() || this.holder.getThirdDigitField().getText().toString().isEmpty() || this.holder.getFourthDigitField().getText().toString().isEmpty());
    }

    private void hideKeyboard() {
        // The fourth field's window token tells the input method which window's keyboard to close.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(this.holder.getFourthDigitField().getWindowToken(), 0);
    }

    /**
     * Shared body of both editor-action listeners the fourth field can hold. getInput() refreshes
     * smsCode from the fields just before verifyOtp() runs. Returning true consumes the Done
     * action even when the form is incomplete and nothing is verified.
     */
    private boolean onOtpEditorAction(TextView v, int actionId, KeyEvent event) {
        if (isFormFilled()) {
            getInput();
            presenter.verifyOtp();
        }
        return true;
    }

    /**
     * Chains the four fields. Typing a character makes the next field focusable and moves focus to
     * it, and clearing a field moves focus back to the previous one. Typing 1, 2, 3, 4 walks focus
     * from the first field to the fourth, and deleting the fourth digit returns focus to the
     * third.
     */
    private void addTextWatchers() {
        holder.getFirstDigitField().addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The first field has no previous field, so clearing it leaves focus where it is.
                if (s.length() == 0) {
                } else if (s.length() == 1) {
                    // The next field is made focusable in both modes before requestFocus, because
                    // requestFocus has no effect on a view that cannot take focus.
                    holder.getSecondDigitField().setFocusable(true);
                    holder.getSecondDigitField().setFocusableInTouchMode(true);
                    holder.getSecondDigitField().requestFocus();
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        holder.getSecondDigitField().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    // Deleting the second digit sends focus back to the first field so the
                    // previous digit can be corrected.
                    holder.getFirstDigitField().requestFocus();
                } else if (s.length() == 1) {
                    holder.getThirdDigitField().setFocusable(true);
                    holder.getThirdDigitField().setFocusableInTouchMode(true);
                    holder.getThirdDigitField().requestFocus();
                }
            }
        });

        holder.getThirdDigitField().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    holder.getSecondDigitField().requestFocus();
                } else if (s.length() == 1) {
                    holder.getFourthDigitField().setFocusable(true);
                    holder.getFourthDigitField().setFocusableInTouchMode(true);
                    holder.getFourthDigitField().requestFocus();
                }
            }
        });
        holder.getFourthDigitField().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The fourth field has no next field, so only the step back on deletion applies.
                if (s.length() == 0) {
                    holder.getThirdDigitField().requestFocus();
                } else if (s.length() == 1) {
                }
            }
        });

        // A TextView holds only one editor-action listener. Once the fourth field gets any text,
        // bindKeyboardDoneAction() replaces this one, and after that Done hides the keyboard and
        // still verifies when all four fields are filled.
        holder.getFourthDigitField().setOnEditorActionListener((v, actionId, event) -> onOtpEditorAction(v, actionId, event));

    }

    /**
     * Rewrites a leading "+92" to a leading "0", so "+92123" becomes "0123". A string shorter than
     * three characters, or one with any other prefix, is returned unchanged.
     */
    private String normalizePhone(String phone) {
        if (phone.length() >= 3) {
            if (phone.substring(0, 3).equals("+92"))
                return "0" + phone.substring(3);
            else
                return phone;
        } else
            return phone;
    }

    /**
     * Writes the first four characters of the code into the fields, one each. Each setText fires
     * the same watchers as typing: focus advances, backgrounds switch, and the fourth field's
     * watcher rebinds Done. A code like "12" fills two fields, then throws inside the try, which
     * only logs, so the remaining fields are left as they were.
     */
    private void fillOtpFields(String smsCode) {
        try {
            holder.getFirstDigitField().setText(smsCode.charAt(0) + "");
            holder.getSecondDigitField().setText(smsCode.charAt(1) + "");
            holder.getThirdDigitField().setText(smsCode.charAt(2) + "");
            holder.getFourthDigitField().setText(smsCode.charAt(3) + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * addTextChangedListener adds a watcher rather than replacing one, so these background
     * watchers run alongside the focus-chaining watchers that setListeners adds later.
     */
    private void setBackgroundWatchers() {
        holder.getFirstDigitField().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0)
                    holder.getFirstDigitField().setBackground(filledBackground);
                else
                    holder.getFirstDigitField().setBackground(emptyBackground);
            }
        });
        holder.getSecondDigitField().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0)
                    holder.getSecondDigitField().setBackground(filledBackground);
                else
                    holder.getSecondDigitField().setBackground(emptyBackground);
            }
        });
        holder.getThirdDigitField().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0)
                    holder.getThirdDigitField().setBackground(filledBackground);
                else
                    holder.getThirdDigitField().setBackground(emptyBackground);
            }
        });
        holder.getFourthDigitField().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The test is length greater than zero rather than equal to one, so a
                // multi-character value in the fourth field also counts as filled.
                if (s.length() > 0) {
                    holder.getFourthDigitField().setBackground(filledBackground);
                    // Swaps the fourth field's editor action to "hide keyboard and verify".
                    bindKeyboardDoneAction();
                } else
                    holder.getFourthDigitField().setBackground(emptyBackground);
            }
        });
    }


    // Starts listening for the OTP SMS; the message is delivered to smsReceiver.
    private void requestSmsRetrieval() {
        // Both the success and failure outcomes are ignored. If the start fails, smsReceiver
        // simply receives nothing and the code has to be typed.
        SmsRetrieverClient client = SmsRetriever.getClient(this);
        Task<Void> task = client.startSmsRetriever();
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {

            }
        });

    }


    private void setListeners() {
        // Every click, and the first field's touches, are routed to this activity's own onClick
        // and touch handling. addTextWatchers is attached last.
        holder.getFirstDigitField().setOnTouchListener(this);
        holder.getVerifyButton().setOnClickListener(this);
        holder.getBackButton().setOnClickListener(this);
        holder.getSubmitButton().setOnClickListener(this);
        holder.getMsgMePinButton().setOnClickListener(this);
        holder.getCallMePinButton().setOnClickListener(this);
        holder.getRetryEmailVerificationLayout().setOnClickListener(this);
        addTextWatchers();
    }

    @Override
    public void showTimerText(String text) {
        holder.getTimerText().setText(text);
    }

    @Override
    public void showEmailCodeHeading() {
        holder.getHeadingText().setText("Enter the 4-digit code we sent to your email address");
        // The source id is shown trimmed, underlined and in light blue. When it is null or blank,
        // the phone-number text keeps whatever it already held.
        if (presenter.getSourceId() != null && !presenter.getSourceId().trim().isEmpty()) {
            String myString = presenter.getSourceId().trim();
            SpannableString content = new SpannableString(myString);
            content.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.light_blue)), 0, content.length(), 0);
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
            holder.getPhoneNumberText().setText(content);
        }
    }

    /**
     * Called from onClick's resend branches. It is not part of the view interface.
     */
    public void showResendLimitReached() {
        Toast.makeText(this, "Your limit for OTP resend requests has finished . please retry later", Toast.LENGTH_SHORT).show();
        holder.getCentralProgressBar().setVisibility(View.GONE);
    }


    public int getResendAttempts() {
        return this.resendAttempts;
    }

    @Override
    public void enableSubmitClick() {
        holder.getSubmitButton().setClickable(true);
    }


    public void bindKeyboardDoneAction() {
        // Replaces the fourth field's editor listener. From then on the keyboard hides on every
        // Done, even when the form is incomplete and no verification follows.
        holder.getFourthDigitField().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                hideKeyboard();
                return onOtpEditorAction(v, actionId, event);
            }
        });
    }

    @Override
    public void hideResendOptions() {
        holder.getSendAgainLayout().setVisibility(View.GONE);
        holder.getAttemptsLayout().setVisibility(View.GONE);
        holder.getSendAgainText().setVisibility(View.GONE);
        holder.getPhoneRetryLayout().setVisibility(View.GONE);
        holder.getRetryEmailVerificationLayout().setVisibility(View.GONE);
    }

    public void decrementAttempts() {
        // Guarded so the count never goes below zero, and the attempts label is refreshed only
        // when the count changes. For example, 3 becomes 2 and the label shows "2", while at 0
        // nothing happens.
        if (resendAttempts == 0)
            return;
        else {
            resendAttempts--;

            holder.getLoginAttemptsField().setText(String.valueOf(resendAttempts));
        }
    }


    @Override
    public void setViewsAfterCallingAPI() {
        // Reverses setViewsBeforeCallingAPI by hiding the spinner and re-enabling submit.
        holder.getCentralProgressBar().setVisibility(View.GONE);
        holder.getSubmitButton().setEnabled(true);

    }

    @Override
    public void showSmsCodeHeading() {
        holder.getHeadingText().setText("Enter the 4- digit code we sent over SMS to");
        // The phone number is normalized so a "+92" number is shown with a leading 0.
        String normalizedPhone = normalizePhone(presenter.getPhoneNumber());
        holder.getPhoneNumberText().setText(normalizedPhone);
    }

    @Override
    public String getInput() {
        // Joins the four fields in order and caches the result in smsCode. Empty fields add
        // nothing, so with three fields filled the result has three characters. requireNonNull
        // throws if a field returns null text.
        codeBuilder = new StringBuilder();
        codeBuilder.append(Objects.requireNonNull(holder.getFirstDigitField().getText()).toString());
        codeBuilder.append(Objects.requireNonNull(holder.getSecondDigitField().getText()).toString());
        codeBuilder.append(Objects.requireNonNull(holder.getThirdDigitField().getText()).toString());
        codeBuilder.append(Objects.requireNonNull(holder.getFourthDigitField().getText()).toString());
        smsCode = codeBuilder.toString();
        return smsCode;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 8 is the only one handled. A RESULT_OK from it is passed on as RESULT_OK
        // with an empty intent, and this screen closes.
        if (resultCode == Activity.RESULT_OK && requestCode == 8) {
            Intent returnIntent = new Intent();
            setResult(Activity.RESULT_OK, returnIntent);
            finish();
        }

    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Every case sits behind the network check, back included, so with no connection any tap
        // only shows the toast.
        if (AppUtils.getInstance().isNetworkAvailable(this)) {
            switch (view.getId()) {
                case R.id.backBtn:
                    onBackPressed();
                    break;
                case R.id.verify_buttton:
                    // Verifying by button needs all four fields non-empty, and an incomplete form
                    // is ignored without a message. The spinner and the disabled submit button are
                    // set before the presenter call.
                    if (isFormFilled()) {
                        setViewsBeforeCallingAPI();
                        presenter.verifyOtp();
                    }
                    break;
                case R.id.retry_email_verification_layout:
                    // While resend is disabled this tap is ignored without a message. Otherwise
                    // one attempt is spent and the running countdown is cancelled before a new
                    // code is requested with second argument 0.
                    if (resendEnabled) {
                        if (resendAttempts != 0) {
                            decrementAttempts();
                            presenter.getCountDownTimer().cancel();
                            presenter.requestOtp(presenter.getPhoneNumber(), 0);
                        } else {
                            showResendLimitReached();
                        }
                    }
                    break;
                case R.id.call_me_pin_button:
                    // Uses the same gating as the other resend taps but requests with second
                    // argument 1. When no attempts remain, the tap does nothing.
                    if (resendEnabled) {
                        if (resendAttempts != 0) {
                            decrementAttempts();
                            if (presenter.getCountDownTimer() != null) {
                                presenter.getCountDownTimer().cancel();
                                presenter.requestOtp(presenter.getPhoneNumber(), 1);
                            } else {
                                showResendLimitReached();
                            }
                        }
                    } else {
                        String s = "Please wait till timer ends";
                        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.msg_me_pin_button:
                    if (resendEnabled) {
                        // getResendAttempts() returns the same field the other branches read
                        // directly.
                        if (getResendAttempts() != 0) {
                            decrementAttempts();
                            presenter.getCountDownTimer().cancel();
                            presenter.requestOtp(presenter.getPhoneNumber(), 0);
                        } else {
                            showResendLimitReached();
                        }
                    } else {
                        String s = "Please wait till timer ends";
                        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
                    }
                    // The send-again and phone-retry layouts are hidden after every tap on this
                    // button, whether or not a request was made.
                    holder.getSendAgainLayout().setVisibility(View.GONE);
                    holder.getPhoneRetryLayout().setVisibility(View.GONE);
                    break;
            }
        } else {
            Toast.makeText(this, "Internet not available, please retry later", Toast.LENGTH_SHORT).show();
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. The holder and presenter exist before anything touches views, the
        // drawables are loaded before setBackgroundWatchers uses them, and readIntentExtras runs
        // before the source id and phone number are read from the presenter.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_o_t_p_of_appointment_booking_flow);
        holder = new OtpVerificationHolder(this);
        presenter = new OtpVerificationPresenter(this, this, this);
        holder.getTitleText().setText("Confirm your number");
        // Reset to 3 on every onCreate, including when the activity is recreated.
        resendAttempts = 3;
        Typeface myCustomFont = Typeface.createFromAsset(getAssets(), "fonts/OpenSans_Semibold.ttf");
        filledBackground = ResourcesCompat.getDrawable(getResources(), R.drawable.bg_blue_corners_4_transparent_background, null);
        emptyBackground = ResourcesCompat.getDrawable(getResources(), R.drawable.grey_rounded_corners_background, null);
        holder.getLoginAttemptsField().setTypeface(myCustomFont);
        holder.getLoginAttemptsText().setTypeface(myCustomFont);
        presenter.readIntentExtras();
        setBackgroundWatchers();
        presenter.resolveScreenName();
        presenter.fetchFcmToken();
        // A non-blank source id shows the resend button, and any other value hides it. The same
        // test is repeated below to decide whether the SMS Retriever starts.
        if (presenter.getSourceId() != null && !presenter.getSourceId().trim().isEmpty()) {
            presenter.showResendButton();
        } else
            presenter.hideResendButton();
        setListeners();
        // Both branches request a code with second argument 0. Only the blank-source-id branch
        // starts the SMS Retriever first, so listening begins before the request is sent.
        if (presenter.getSourceId() != null && !presenter.getSourceId().trim().isEmpty()) {
            presenter.requestOtp(presenter.getPhoneNumber(), 0);

        } else {
            requestSmsRetrieval();
            presenter.requestOtp(presenter.getPhoneNumber(), 0);
        }
    }

    /**
     * Handles only the SMS Retriever action. Status codes other than SUCCESS, such as a timeout,
     * fall through the switch and are ignored.
     */
    private final BroadcastReceiver smsReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
                Bundle extras = intent.getExtras();
                Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
                switch (status.getStatusCode()) {
                    case CommonStatusCodes.SUCCESS:
                        String message = (String) extras.get(SmsRetriever.EXTRA_SMS_MESSAGE);
                        // extractFourDigits pulls the code out of the full message text.
                        // fillOtpFields then writes it into the fields, which fires the same
                        // watchers as typing.
                        smsCode = AppUtils.getInstance().extractFourDigits(message);
                        fillOtpFields(smsCode);

                        // Verification runs 900 ms after the fields are filled. Submit stays
                        // non-clickable until enableSubmitClick() makes it clickable again. The posted
                        // task still runs if the screen pauses during the delay.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                holder.getSubmitButton().setClickable(false);
                                presenter.verifyOtp();
                            }
                        }, 900);


                        break;
                }
            }
        }
    };

    @Override
    protected void onPause() {
        super.onPause();

        // Pairs with the registration in onResume. Unregistering a receiver that is not registered
        // throws, so the two calls must stay matched.
        unregisterReceiver(smsReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
        // Registered with SmsRetriever.SEND_PERMISSION, so only a sender holding that permission
        // can deliver this action to smsReceiver.
        registerReceiver(smsReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null);
    }


    @Override
    public void showTimerEndText(String text) {
        holder.getTimerText().setText(text);
    }

    @Override
    public void setViewsBeforeCallingAPI() {
        holder.getCentralProgressBar().setVisibility(View.VISIBLE);
        // setEnabled here is separate from the clickable flag used by enableSubmitClick and by the
        // SMS auto-verify, and both can be in force at once.
        holder.getSubmitButton().setEnabled(false);
    }

    @Override
    public void setResendEnabled(int position, boolean status) {
        // resendEnabled also gates onClick. This matters for the email-retry layout, whose
        // clickability is not changed here.
        resendEnabled = status;
        holder.getMsgMePinButton().setClickable(status);
        holder.getMsgMePinButton().setClickable(status);
        holder.getCallMePinButton().setClickable(status);
        holder.getCallMePinButton().setClickable(status);
        if (status) {
            holder.getTimerText().setVisibility(View.GONE);
        } else {
            holder.getTimerText().setVisibility(View.VISIBLE);
            holder.getMsgMePinButton().setClickable(false);
            holder.getCallMePinButton().setClickable(false);
        }
    }

    @Override
    public void showResendOptions(String userType) {
        holder.getSendAgainLayout().setVisibility(View.VISIBLE);
        holder.getAttemptsLayout().setVisibility(View.VISIBLE);
        holder.getSendAgainText().setVisibility(View.VISIBLE);
        // userType "21" shows the email-retry layout and the presenter's resend button. "22" shows
        // the phone-retry layout and hides that button. Any other value leaves both layouts as
        // they were.
        switch (userType) {
            case "21":
                presenter.showResendButton();
                holder.getRetryEmailVerificationLayout().setVisibility(View.VISIBLE);
                holder.getPhoneRetryLayout().setVisibility(View.GONE);
                break;
            case "22":
                presenter.hideResendButton();
                holder.getPhoneRetryLayout().setVisibility(View.VISIBLE);
                holder.getRetryEmailVerificationLayout().setVisibility(View.GONE);
                break;
        }
    }
}
