/*
 * Login form that collects a country code, a phone number and, depending on the country, either an
 * optional insurance code (for +92) or an email (for any other code). It then opens
 * OTPActivityOfAppointmentBookingFlow with the normalized number. The CountryCodePicker, the
 * country code field and updateInsuranceVisibility keep the form in step: a country change copies
 * the picker's code into the field and swaps which optional inputs are shown.
 * LoginVerificationPresenter validates input, supplies values read from the intent (openedVia,
 * position, the like source, the opened-from screen) and drives OTP resend through
 * setResendButtonsState, the timer texts and its countdown timer. When the OTP screen returns
 * RESULT_OK under request code 3, this screen passes RESULT_OK on and closes.
 */
package controllers.marham.marhammed.activities.useraccount;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;

import com.hbb20.CountryCodePicker;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.DashboardRevampActivity;
import controllers.marham.marhammed.activities.general.OTPActivityOfAppointmentBookingFlow;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.contracts.FormView;
import controllers.marham.marhammed.presenters.LoginVerificationPresenter;
import controllers.marham.marhammed.viewholders2.PhoneVerificationViews;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.Constants;
import controllers.marham.marhammed.utils.FileHelper;

import java.util.Objects;

public class LoginRevampedActivity extends BaseActivity implements FormView, CompoundButton.OnCheckedChangeListener {
    private PhoneVerificationViews views;
    private LoginVerificationPresenter presenter;
    /**
     * Gate for the SMS and call resend buttons. It is set only by setResendButtonsState and
     * checked in onClick, so a tap while it is false shows a toast instead of requesting a code.
     */
    private boolean resendEnabled = false;
    /**
     * Country code plus local number, with a leading 0 removed, built by sendVerificationRequest.
     * The resend buttons reuse it, so it stays null until a request has been built.
     */
    private String fullPhoneNumber;
    /**
     * Rebuilt on each request. Its deleteCharAt result becomes fullPhoneNumber.
     */
    private StringBuilder phoneBuilder;
    /**
     * Loaded in onCreate before setupTextWatchers, because the watchers swap these in as fields
     * change between empty and non-empty.
     */
    private Drawable activeBackground;
    private Drawable inactiveBackground;

    /**
     * The presenter hears about the new code first, and then the field is updated.
     * updateInsuranceVisibility reads that field, so the setText call has to come before it.
     */
    private void handleCountryChange(){
        presenter.onPhoneChanged(views.getCountryCodePicker().getSelectedCountryCodeWithPlus());
        views.getCountryCodeField().setText(views.getCountryCodePicker().getSelectedCountryCodeWithPlus());
        updateInsuranceVisibility();
    }

    /**
     * Called from onCheckedChanged and from a click on the checkbox container. The insurance code
     * field is visible only while the box is checked.
     */
    private void toggleInsuranceCode(){
        if(views.getInsuranceCheckBox().isChecked()){
            views.getInsuranceCodeField().setVisibility(View.VISIBLE);
        }else {
            views.getInsuranceCodeField().setVisibility(View.GONE);
        }
    }

    /**
     * Seeds the field with the picker's starting code, which updateInsuranceVisibility at the end
     * of onCreate then reads.
     */
    private void setDefaultCountryCode(){
        views.getCountryCodeField().setText(views.getCountryCodePicker().getSelectedCountryCodeWithPlus());
    }

    /**
     * Type 0 tags the event "sms" and 1 tags it "call". Any other value adds no sent_via entry,
     * but opened_from_screen is added in every case.
     */
    private void addSentVia(Bundle bundle, int type) {
        if(type==0){
            bundle.putString("sent_via", "sms");
        }
        else if(type==1){
            bundle.putString("sent_via", "call");
        }
        bundle.putString("opened_from_screen", presenter.getOpenedFromScreen());
    }
    private void addOpenedFromScreen(Bundle bundle) {
        bundle.putString("opened_from_screen", presenter.getOpenedFromScreen());

    }
    /**
     * The region follows the same test as isInternationalCountryCode: a code starting with "+92"
     * gives REGION_LOCAL, and anything else gives REGION_INTERNATIONAL.
     */
    private void addRegionParams(Bundle bundle){
        bundle.putString("opened_from_screen", presenter.getOpenedFromScreen());

        if (!(views.getCountryCodeField().getText().toString().startsWith("+92"))){
            bundle.putString(" region", Constants.REGION_INTERNATIONAL);
        }
        else {
            bundle.putString(" region", Constants.REGION_LOCAL);
        }
    }

    private void setupTextWatchers(){
        // The number from the presenter is filled in before the watcher is attached, so this
        // prefill does not run the watcher's background change.
        if (presenter.getPhoneNumber() != null){
            views.getUserNumberCodeField().setText(presenter.getPhoneNumber());
        }
        views.getUserNumberCodeField().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text gets the active background and empty text gets the inactive one.
                // This watcher styles the surrounding phone layout, while the insurance and email
                // watchers below style their own fields.
                if(s.length() > 0){
                    views.getPhoneNumberLayout().setBackground(activeBackground);
                }else{
                    views.getPhoneNumberLayout().setBackground(inactiveBackground);
                }
            }
        });
        views.getInsuranceCodeField().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(s.length() > 0){
                    views.getInsuranceCodeField().setBackground(activeBackground);
                }else{
                    views.getInsuranceCodeField().setBackground(inactiveBackground);
                }
            }
        });
        views.getEmailField().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(s.length() > 0){
                    views.getEmailField().setBackground(activeBackground);
                }else{
                    views.getEmailField().setBackground(inactiveBackground);
                }
            }
        });

    }

    private void applyTypeface(){
        // The font is loaded from assets on each call and is applied only to the skip and login
        // texts.
        Typeface type = Typeface.createFromAsset(getAssets(),"fonts/OpenSans_Semibold.ttf");
        views.getSkipLoginText().setTypeface(type);
        views.getLoginText().setTypeface(type);
    }

    /**
     * Switching country discards whatever was typed in the field being hidden. Unchecking the box
     * also fires onCheckedChanged. Only +92 codes show the insurance checkbox container.
     */
    private void updateInsuranceVisibility(){
        if (!(views.getCountryCodeField().getText().toString().startsWith("+92"))){
            views.getInsuranceCheckBoxContainer().setVisibility(View.GONE);
            views.getInsuranceCodeField().setVisibility(View.GONE);
            // Clearing and unchecking here matters because sendVerificationRequest adds
            // insurance_code only while the box is checked. Unchecking also runs onCheckedChanged,
            // which hides the field again.
            views.getInsuranceCodeField().setText("");
            views.getInsuranceCheckBox().setChecked(false);
            views.getEmailContainer().setVisibility(View.VISIBLE);
            views.getEmailText().setVisibility(View.VISIBLE);
            views.getEmailField().setVisibility(View.VISIBLE);
        }
        else {
            views.getEmailContainer().setVisibility(View.GONE);
            views.getEmailText().setVisibility(View.GONE);
            views.getEmailField().setVisibility(View.GONE);
            // sendVerificationRequest adds the email whenever its text is non-empty, so clearing
            // it on a switch to +92 keeps an earlier email out of the request.
            views.getEmailField().setText("");
            views.getInsuranceCheckBoxContainer().setVisibility(View.VISIBLE);
        }
    }

    private void setListeners(){
        views.getUserNumberDoneButton().setOnClickListener(this);
        // Each country picked in the picker runs handleCountryChange until onCountryPickerClick
        // replaces this listener.
        views.getCountryCodePicker().setOnCountryChangeListener(this::handleCountryChange);
        views.getInsuranceCheckBox().setOnCheckedChangeListener(this);
        views.getSkipLoginText().setOnClickListener(this);
        views.getTermsOfServiceText().setOnClickListener(this);
    }

    @Override
    public void setTimerText(String error) {
        views.getTimerText().setText(error);
    }

    @Override
    public void resetNumberField() {
        // The field is emptied, and the stored phone number of the logged-in user becomes its
        // hint, which showCodeSentMessage later reads.
        views.getUserNumberCodeField().setText(null);
        views.getUserNumberCodeField().setHint(FileHelper.getInstance().getCurrentLoggedInUserPhoneNumber(this));
    }

    /**
     * Builds the extras for the OTP screen: the normalized number, a mapped openedVia, the
     * insurance code, position, email and like source, each added only when present. The screen is
     * opened with request code 3, which onActivityResult matches.
     */
    public void sendVerificationRequest() {
        phoneBuilder = new StringBuilder();
        phoneBuilder.append(views.getCountryCodeField().getText().toString());
        phoneBuilder.append(views.getUserNumberCodeField().getText().toString());
        fullPhoneNumber = phoneBuilder.toString();
        String emailText = views.getEmailField().getText().toString().trim();
        // Drops a leading 0 of the local number. For example, "+92" + "03001234567" gives
        // "+9203001234567"; position 3 is '0', so the result is "+923001234567". The position is
        // the length of the country code, so it is the first local digit. The length check
        // keeps charAt in range.
        int codeLength = views.getCountryCodeField().getText().toString().length();
        if(fullPhoneNumber.length() > codeLength){
            if(String.valueOf(fullPhoneNumber.charAt(codeLength)).equals("0")){
                fullPhoneNumber = phoneBuilder.deleteCharAt(codeLength).toString();
            }else{
                fullPhoneNumber = phoneBuilder.toString();
            }
        }else{
            fullPhoneNumber = phoneBuilder.toString();
        }
        Bundle bundle = new Bundle();
        bundle.putString("verificationPhoneNumber", fullPhoneNumber);

        if (presenter.getOpenedVia() != null){
            // The values "6", "15" and "3" are all sent on as "29". Any other non-null value
            // passes through unchanged, and a null value adds no openedVia entry.
            if (Objects.equals(presenter.getOpenedVia(), "6") || Objects.equals(presenter.getOpenedVia(), "15") ||
                    Objects.equals(presenter.getOpenedVia(), "3")
            ){
                bundle.putString("openedVia","29");
            }
            else {
                bundle.putString("openedVia", presenter.getOpenedVia());
            }
        }
        // updateInsuranceVisibility unchecks the box for codes other than +92, so in practice an
        // insurance code is sent only for +92 numbers.
        if(views.getInsuranceCheckBox().isChecked()){
            bundle.putString("insurance_code", views.getInsuranceCodeField().getText().toString());
        }

        if(presenter.getPosition() != null){
            bundle.putString("position", presenter.getPosition());
        }

        // The email field is cleared and hidden for +92, so an email is sent only for other
        // country codes. The analytics event goes out with an empty bundle before the email is
        // added to the extras.
        if(!emailText.isEmpty()){
            Bundle eventBundle = new Bundle();
            AppUtils.getInstance().sendEvent(this, "get_email_from_intl_pt_screen", eventBundle, 2);
            bundle.putString(Constants.EMAIL_KEY, emailText);
        }

        if (presenter.getLikeSource() != null){
            bundle.putString("like", presenter.getLikeSource());
        }
        AppUtils.getInstance().startActivityForResultFrom(this, OTPActivityOfAppointmentBookingFlow.class, 3, bundle);
    }

    @Override
    public String getVerificationCode() {
        return views.getPhoneVerificationCodeField().getText().toString().trim();
    }

    @Override
    public void setNumberFieldError(String error) {
        views.getUserNumberCodeField().setError(error);
    }

    @Override
    public boolean isInsuranceChecked() {
        return views.getInsuranceCheckBox().isChecked();
    }

    @Override
    public void enableNumberField() {
        views.getUserNumberCodeField().setFocusable(true);
        views.getUserNumberCodeField().setFocusableInTouchMode(true);
        views.getUserNumberCodeField().setHint(FileHelper.getInstance().getCurrentLoggedInUserPhoneNumber(this));
    }

    @Override
    public boolean isInternationalCountryCode() {
        // The result is true for any text not starting with "+92", including an empty field. For
        // example, "+1" gives true and "+92" gives false.
        return !(views.getCountryCodeField().getText().toString().startsWith("+92"));
    }

    @Override
    public void sendVerificationCode() {
        presenter.sendVerificationCode();
    }

    @Override
    public void setInsuranceCodeError(String error) {
        views.getInsuranceCodeField().setError(error);
    }

    @Override
    public String getNumberFieldText() {
        return views.getUserNumberCodeField().getText().toString().trim();
    }

    @Override
    public void showCodeSentMessage() {
        // Needs a hint on the number field, as set by resetNumberField and enableNumberField.
        // With no hint, toString is called on null and throws.
        String phone = views.getUserNumberCodeField().getHint().toString();
        views.getCodeSentMessageText().setText("A four digit code has been sent to your number "+"["+ phone +"]" + ", " +"Please Check");
    }

    @Override
    public String getEmailFieldText() {
        return views.getEmailField().getText().toString().trim();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result under request code 3 closes this screen, with RESULT_OK passed
        // on to its own caller. A cancel leaves the form open so the number can be edited.
        if ((resultCode == RESULT_OK) && (requestCode == 3)){
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        toggleInsuranceCode();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.get_user_number_activity_done_button:
                // Nothing is sent unless the network is available and presenter.isInputValid
                // returns true. An invalid input produces no toast here.
                if (AppUtils.getInstance().isNetworkAvailable(LoginRevampedActivity.this)){
                    if(presenter.isInputValid()){
                        // For international codes, the optional inputs are reapplied and
                        // clearPendingState runs before sending. For +92, an analytics event with
                        // region and opened_from_screen goes out first. Both branches end in
                        // sendVerificationRequest.
                        if (!(views.getCountryCodeField().getText().toString().startsWith("+92"))){
                            updateInsuranceVisibility();
                            clearPendingState();
                            sendVerificationRequest();
                        }
                        else {
                            Bundle bundle = new Bundle();
                            addRegionParams(bundle);
                            AppUtils.getInstance().sendEvent(this, "user_login_details_screen_enter_info", bundle, 1);
                            sendVerificationRequest();
                        }
                    }
                } else {
                    Toast.makeText(LoginRevampedActivity.this, "  Internet not available, please retry later", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.insurance_check_box_container:
                toggleInsuranceCode();
                break;

            case R.id.phone_number_verification_activity_done_button:
                if(!(views.getPhoneVerificationCodeField().getText().toString().isEmpty())){
                    // This path sends the raw text of the number field rather than
                    // fullPhoneNumber, along with the code, two fixed 1 arguments and the stored
                    // FCM token. requireNonNull throws if the field's text is null.
                    presenter.loginWithOtp(
                            Objects.requireNonNull(views.getUserNumberCodeField().getText()).toString(),
                            views.getPhoneVerificationCodeField().getEditableText().toString(),
                            1,
                            1,
                            FileHelper.getInstance().getFCMtoken(this)
                    );
                }else {
                    Toast.makeText(this, "Enter Verification code", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.msg_me_pin_button:
                // Any running countdown is cancelled before the presenter asks for a new code. The
                // second argument, 0, matches "sms" in addSentVia.
                if(resendEnabled){
                    if(presenter.getCountDownTimer() != null){
                        presenter.getCountDownTimer().cancel();
                    }
                    Bundle bundle = new Bundle();
                    addSentVia(bundle, 0);
                    AppUtils.getInstance().sendEvent(this, "user_log_in_requested_otp", bundle, 1);
                    presenter.submitVerificationCode(fullPhoneNumber, 0);
                }else{
                    Toast.makeText(this, "Please wait till timer ends", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.call_me_pin_button:
                if(resendEnabled){
                    if(presenter.getCountDownTimer() != null){
                        presenter.getCountDownTimer().cancel();
                    }
                    Bundle bundle = new Bundle();
                    addSentVia(bundle, 1);
                    AppUtils.getInstance().sendEvent(this, "user_log_in_requested_otp", bundle, 1);
                    // Like the SMS path, this uses the normalized number with the country code.
                    presenter.submitVerificationCode(fullPhoneNumber, 1);
                }else{
                    Toast.makeText(this, "Please wait till timer ends", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.skip_login_textview:
                AppUtils.getInstance().startActivityOf(LoginRevampedActivity.this, DashboardRevampActivity.class);
                break;

            case R.id.terms_of_service_text:
                AppUtils.getInstance().openCustomTab(LoginRevampedActivity.this, "https://www.clinic.example/privacy");
                break;
        }
    }

    public void onCountryPickerClick(View view){
        // Replaces the listener set in setListeners with one that does nothing. After this runs, a
        // country change no longer updates the code field, the presenter or the optional inputs.
        views.getCountryCodePicker().setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_revamped_activity);
        presenter = new LoginVerificationPresenter(this, this);
        views = new PhoneVerificationViews(this);
        // The FCM token fetch and readIntentExtras run before setupTextWatchers, which prefills
        // the number from presenter.getPhoneNumber. resolveOpenedFromScreen runs before
        // addOpenedFromScreen reads the value for the screen-opened event.
        presenter.fetchFcmToken();
        presenter.readIntentExtras();
        Bundle bundle = new Bundle();
        presenter.resolveOpenedFromScreen();
        addOpenedFromScreen(bundle);
        AppUtils.getInstance().sendEvent(this,"user_login_login_details_screen_opened", bundle, 1);
        setListeners();
        setDefaultCountryCode();
        // Both drawables are loaded before setupTextWatchers, because its watchers set them as
        // backgrounds.
        activeBackground = ResourcesCompat.getDrawable(getResources(), R.drawable.bg_blue_corners_4_transparent_background, null);
        inactiveBackground = ResourcesCompat.getDrawable(getResources(), R.drawable.grey_rounded_corners_background, null);
        setupTextWatchers();
        applyTypeface();
        // This runs last, so the code placed by setDefaultCountryCode decides which optional
        // inputs show on first display.
        updateInsuranceVisibility();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void setEmailFieldError(String error) {
        views.getEmailField().setError(error);

    }

    @Override
    public String getInsuranceCode() {
        return views.getInsuranceCodeField().getText().toString();
    }

    @Override
    public void enableVerificationCodeField() {
        views.getPhoneVerificationCodeField().setFocusable(true);
        views.getPhoneVerificationCodeField().setFocusableInTouchMode(true);
        AppUtils.getInstance().setSoftInputAdjustPan(LoginRevampedActivity.this);
    }

    @Override
    public void setTimerEndText(String error) {
        views.getTimerText().setText(error);
    }

    @Override
    public void showSessionExpiryMessage() {
        super.showSessionExpiryMessage();
        Toast.makeText(this, "Session Expired", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void stopAPICallLoader(Context context) {
        // A null context skips dismissing the dialog instead of passing null on.
        if (context != null) {
            AppUtils.getInstance().dismissProgressDialog(context);
        }
    }

    @Override
    public void setResendButtonsState(int item, boolean enabled) {
        // The item value picks the text colour through AppUtils.getThemeColor. When enabled is
        // true, the button labels are restored and the timer is hidden. When it is false, the
        // timer is shown and both buttons are made unclickable. resendEnabled mirrors enabled, so
        // onClick's check and the buttons' clickable state agree.
        resendEnabled = enabled;
        views.getMsgMePinButton().setTextColor(AppUtils.getInstance().getThemeColor(LoginRevampedActivity.this, item));
        views.getMsgMePinButton().setClickable(enabled);
        views.getMsgMePinButton().setTextColor(AppUtils.getInstance().getThemeColor(LoginRevampedActivity.this, item));
        views.getMsgMePinButton().setClickable(enabled);
        views.getCallMePinButton().setTextColor(AppUtils.getInstance().getThemeColor(LoginRevampedActivity.this, item));
        views.getCallMePinButton().setClickable(enabled);
        views.getCallMePinButton().setTextColor(AppUtils.getInstance().getThemeColor(LoginRevampedActivity.this, item));
        views.getCallMePinButton().setClickable(enabled);

        if(enabled){
            views.getMsgMePinButton().setText(getString(R.string.msg_me_pin));
            views.getCallMePinButton().setText(getString(R.string.call_me_pin));
            views.getTimerText().setVisibility(View.GONE);
        }else{
            views.getTimerText().setVisibility(View.VISIBLE);
            views.getMsgMePinButton().setClickable(false);
            views.getCallMePinButton().setClickable(false);
        }
    }

    @Override
    public int getNumberLength() {
        // Returns the length of the typed number.
        return views.getUserNumberCodeField().getText().toString().length();
    }

    private void clearPendingState() {
    }
}
