/*
 * Drives a payment screen for an appointment fee, with the layout chosen by the payment method
 * code that the presenter reads from the launching intent ("1", "2" or "3"). onCreate builds the
 * view holder and the presenter, loads the intent extras, and only then sets up visibility, amount
 * text, listeners and the phone fields, because each of those reads the presenter's method code or
 * appointment. The screen has two submit paths. The account path joins the country code and
 * number, checks the phone and the CNIC, and passes them to presenter.submitAccountDetails. The
 * evidence path gets an image from the camera or gallery, keeps its URI in evidenceImagePath and
 * uploads it through presenter.uploadEvidence. The presenter calls back through the
 * AppointmentActionsListener methods to toggle loading views, log analytics and open the next
 * screen.
 */
package controllers.marham.marhammed.activities.videoconsultation;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.hbb20.CountryCodePicker;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.LoginCodeVerifcationActivity;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.apiClient.dataModels.videoconsultation.VideoConsultanceModel;
import controllers.marham.marhammed.listeners.AppointmentActionsListener;
import controllers.marham.marhammed.presenters.consultation.PaymentPresenter;
import controllers.marham.marhammed.utils.PhotoModule;
import controllers.marham.marhammed.viewholders2.EasyPaisaAndBankTransferViews;
import controllers.marham.marhammed.utils.Constants;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.utils.SharedPreferenceHelper;
import controllers.marham.marhammed.utils.AppUtils;

/**
 * The presenter receives this activity as its listener and calls it back; onClick is the single
 * handler that setListeners registers on every button, and onLongClick serves only the account
 * number text.
 */
public class EasyPaisaAndBankTransferActivity extends BaseActivity implements AppointmentActionsListener,
        View.OnLongClickListener {
    /**
     * String form of the chosen image's URI. It stays null until a camera or gallery result
     * arrives and is reset to null if the camera image fails to load; submitEvidence will not
     * upload while it is null.
     */
    private String evidenceImagePath;
    private EasyPaisaAndBankTransferViews views;
    private PaymentPresenter presenter;
    private ConstraintLayout popUpContainer;
    private View loadingView;
    /**
     * Rebuilt by buildPhoneNumber on every pay or continue tap, and read by onClick straight
     * afterwards.
     */
    private String phoneNumber;
    private StringBuilder phoneNumberBuilder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jazzcash_easypaisa_and_bank_trasnfer_layout);
        views = new EasyPaisaAndBankTransferViews(this);
        // The heading starts with this text, and setupPaymentMethodViews replaces it for method
        // codes 1, 2 and 3.
        views.getHeadingText().setText("JazzCash");
        applyTypeface();
        // loadIntentExtras must run before the setup calls below, since they read
        // getPaymentButtonClicked and getAppointment from the presenter.
        presenter = new PaymentPresenter(this, this, loadingView);
        presenter.loadIntentExtras();
        setupPaymentMethodViews();
        setPaymentAmountText();
        setListeners();
        // updatePhonePrefix copies the picker's current code into the prefix text, then
        // restoreCountryCode may move the picker to the logged-in user's country, and
        // checkPakistaniNumber may warn about a non-+92 number.
        updatePhonePrefix();
        restoreCountryCode();
        checkPakistaniNumber();
    }

    /**
     * Uploads only when an image has been attached, sending the method code and the image URI
     * string to the presenter; otherwise a toast asks for the evidence.
     */
    private void submitEvidence() {
        if (checkRequiredDetails()) {
            Bundle bundle = new Bundle();
            bundle.putParcelable(DoctorInfo.class.getCanonicalName(), presenter.getDoctorInfo());
            bundle.putSerializable(VideoConsultanceModel.class.getCanonicalName(), presenter.getVideoConsultation());
            bundle.putSerializable(Appointment.class.getCanonicalName(), presenter.getAppointment());
            if (evidenceImagePath != null) {
                presenter.uploadEvidence(presenter.getPaymentButtonClicked(), evidenceImagePath);
            } else {
                Toast.makeText(this, "Please attach your Payment Evidence", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Returning false leaves the long-press unconsumed, so the copy happens without claiming the
     * event.
     */
    @Override
    public boolean onLongClick(View view) {
        copyAccountNumber();
        return false;
    }

    /**
     * Copies the account number as currently displayed, under the clip label "accountNumber". The
     * toast appears only when the clipboard service was found.
     */
    private void copyAccountNumber() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("accountNumber", views.getAccountNumberText().getText().toString());
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
            Toast.makeText(this, "Text copied to clipboard", Toast.LENGTH_SHORT).show();
        }
    }


    // Joins country code and number, dropping a leading 0 after +92
    private void buildPhoneNumber() {
        phoneNumberBuilder = new StringBuilder();
        phoneNumberBuilder.append(views.getCountryCodeText().getText().toString())
                .append(views.getPhoneNumberInput().getText().toString());
        phoneNumber = phoneNumberBuilder.toString();
        // Example: "+92" plus "03001234567" gives "+9203001234567"; the character at index 3 is
        // '0', so it is deleted, giving "+923001234567". The length check keeps charAt(3) off a
        // bare "+92" when the input is empty, and other country codes are kept as plain
        // concatenation.
        if (phoneNumber.startsWith("+92")) {
            if (phoneNumber.length() > 3) {
                if (String.valueOf(phoneNumber.charAt(3)).equals("0")) {
                    phoneNumberBuilder.deleteCharAt(3);
                    phoneNumber = phoneNumberBuilder.toString();
                } else {
                    phoneNumber = phoneNumberBuilder.toString();
                }
            } else {
                phoneNumber = phoneNumberBuilder.toString();
            }
        } else {
            phoneNumber = phoneNumberBuilder.toString();
        }
    }

    /**
     * Strips dashes, so "12345-1234567-1" becomes "1234512345671". Empty input shows the
     * missing-CNIC snackbar and returns "". onClick calls this only after validateCnic has passed.
     */
    private String getCnicNumber() {
        String cnic = "";
        if (views.getCnicInput().getText().toString() != null) {
            cnic = views.getCnicInput().getText().toString().replaceAll("-", "");
            if (!cnic.isEmpty()) {
                return cnic;
            } else {
                showMissingCnicError();
            }
        }
        return cnic;
    }

    /**
     * Acts only for method code "2", so for other codes a non-+92 number gets no visible response.
     * The isFinishing check keeps the dialog from opening over an activity that is closing.
     */
    private void showJazzCashWarning() {
        if (presenter.getPaymentButtonClicked().equals("2")) {
            if (!isFinishing()) {
                AppUtils.getInstance().showDialogWithNegative(EasyPaisaAndBankTransferActivity.this, "Alert!",
                        "Jazzcash is only available on Pakistani numbers (+92)", "Ok", "",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
            }
        }
    }

    /**
     * Passes whenever the view holder returns an evidence image view; the toast branch runs only
     * if that view is null.
     */
    private boolean checkRequiredDetails() {
        if (views.getEvidenceImageView() != null) {
            return true;
        } else {
            Toast.makeText(this, "Please provide any of the above mentioned detail", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * Checks the raw text, dashes included. 15 characters is 13 digits plus the two dashes the
     * text watcher inserts: "12345-1234567-1" passes, while "12345-123" shows the incomplete-CNIC
     * snackbar. A null CNIC view returns false with no message.
     */
    private boolean validateCnic() {
        if (views.getCnicInput() != null && views.getCnicInput().getText().toString() != null) {
            if (views.getCnicInput().getText().toString().equalsIgnoreCase("")) {
                showMissingCnicError();
                return false;
            } else {
                if (views.getCnicInput().getText().toString().length() >= 15) {
                    return true;
                } else {
                    showIncompleteCnicError();
                    return false;
                }
            }
        } else {
            return false;
        }
    }

    /**
     * Passes the full number, "+92" included, to AppUtils.isValidCnicLength. When that returns
     * false, an error is set on the phone input.
     */
    private boolean validatePhoneNumber(String phoneNumber) {
        if (AppUtils.getInstance().isValidCnicLength(phoneNumber)) {
            return true;
        } else if (!AppUtils.getInstance().isValidCnicLength(phoneNumber)) {
            views.getPhoneNumberInput().setError("Invalid number");
            return false;
        } else {
            views.getPhoneNumberInput().setError("Invalid number");
            return false;
        }
    }

    /**
     * The prefix text filled here is what buildPhoneNumber puts in front of the typed number.
     */
    private void updatePhonePrefix() {
        views.getCountryCodeText().setText(views.getCountryCodePicker().getSelectedCountryCodeWithPlus());
    }

    /**
     * setAndGetText turns the appointment fee into the amount string used below. The same HTML,
     * with the amount in black, goes to both the main and the bank amount views.
     */
    private void setPaymentAmountText() {
        String paymentAmount = AppUtils.getInstance().setAndGetText(views.getPayAmountText(),
                presenter.getAppointment().getFee());
        String htmlDoctorName = "Pay " + "<font color='#000000'>" + paymentAmount + "</font>";
        views.getPayAmountText().setText(Html.fromHtml(htmlDoctorName));
        views.getTransferInstructionText().setText("Transfer " + paymentAmount + " to the Meezan bank mentioned above");
        views.getBankPayAmountText().setText(Html.fromHtml(htmlDoctorName));
        // Only method code "3" fills the account number, reading the shared preference
        // "bankAccountNumber" and falling back to an empty string.
        if (presenter.getPaymentButtonClicked() != null && !presenter.getPaymentButtonClicked().isEmpty()) {
            switch (presenter.getPaymentButtonClicked()) {
                case "3":
                    views.getAccountNumberText().setText(SharedPreferenceHelper.getInstance()
                            .getSharedPreferenceString(this, "bankAccountNumber",""));
            }
        }
    }

    /**
     * Every view registered here is routed by id through the switch in onClick.
     */
    private void setListeners() {
        views.getFirstButton().setOnClickListener(this);
        views.getSecondButton().setOnClickListener(this);
        views.getThirdButton().setOnClickListener(this);
        views.getBankTransferButton().setOnClickListener(this);
        views.getFourthButton().setOnClickListener(this);
        views.getFifthButton().setOnClickListener(this);
        views.getSecondaryActionButton().setOnClickListener(this);
        views.getAccountNumberText().setOnLongClickListener(this);
        views.getEvidenceImageView().setOnClickListener(this);
        views.getPrimaryActionButton().setOnClickListener(this);
        views.getSixthButton().setOnClickListener(this);
        views.getSeventhButton().setOnClickListener(this);
        views.getEighthButton().setOnClickListener(this);

        // On a country change the presenter is told the new code and the prefix text is refreshed,
        // so the next buildPhoneNumber uses it.
        views.getCountryCodePicker().setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                presenter.onStatusChanged(views.getCountryCodePicker().getSelectedCountryCodeWithPlus());
                views.getCountryCodeText().setText(views.getCountryCodePicker().getSelectedCountryCodeWithPlus());
            }
        });

        // Inserts dashes into the CNIC while typing
        views.getCnicInput().addTextChangedListener(new TextWatcher() {
            // Captured before each edit so that afterTextChanged can tell typing from deleting;
            // dashes are added only when the text grew.
            int previousLength = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousLength = views.getCnicInput().getText().toString().length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (previousLength < s.length()) {
                    // Typing "12345" reaches length 5 and becomes "12345-". Seven more digits
                    // reach length 13, "12345-1234567", which becomes "12345-1234567-". The last
                    // digit makes 15, the length validateCnic requires. Each append re-enters the
                    // watcher at length 6 or 14, so no second dash is added.
                    if (s.length() == 5 || s.length() == 13) {
                        s.append('-');
                    }
                }
            }
        });
    }

    /**
     * Known method codes map to a constant under "payment_method"; any other code leaves that key
     * out. "payment_for" is set only when the call-my-doctor flag exists, and "1" means "cmd".
     * City and user id are always added, and dr_name only when the appointment has one.
     */
    private void addAnalyticsParams(Bundle bundle) {
        switch (presenter.getPaymentButtonClicked()) {
            case "1":
                bundle.putString("payment_method", Constants.EASYPAISA_PAYMENT_METHOD);
                break;
            case "2":
                bundle.putString("payment_method", Constants.JAZZCASH_PAYMENT_METHOD);
                break;
            case "5":
                bundle.putString("payment_method", Constants.PAYMENT_METHOD_CODE_FIVE);
                break;
            case "3":
                bundle.putString("payment_method", Constants.BANK_TRANSFER_PAYMENT_METHOD);
                break;
            case "4":
                bundle.putString("payment_method", Constants.PAYMENT_METHOD_CODE_FOUR);
                break;
        }
        if (presenter.getAppointment() != null && presenter.getAppointment().getIsCallMyDoctor() != null) {
            if (presenter.getAppointment().getIsCallMyDoctor().equals("1")) {
                bundle.putString("payment_for", "cmd");
            } else {
                bundle.putString("payment_for", "online_consultation");
            }
        }
        bundle.putString("patient_city", FileHelper.getInstance().getUserSelectedCity(this));
        if(presenter.getAppointment() != null && presenter.getAppointment().getDoctorName() != null){
            bundle.putString("dr_name", presenter.getAppointment().getDoctorName());
        }
        bundle.putString("user_id",FileHelper.getInstance().getCurrentLoggedInUserId(this));
    }


    /**
     * Both image results store the URI string as evidenceImagePath and as the presenter's extra
     * note, then show it in the evidence view. Results that are not OK, and any other request
     * code, leave the previous image and path unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PhotoModule.GALLERY_REQUEST:
                if (resultCode == Activity.RESULT_OK) {
                    if (presenter.getPhotoModule().getImageUri(presenter.getContext(), data).toString() != null) {
                        // The URI here is taken again with this activity as the context, not the
                        // presenter's context.
                        evidenceImagePath = presenter.getPhotoModule().getImageUri(this, data).toString();
                        presenter.setExtraNote(evidenceImagePath);
                        Glide.with(presenter.getContext()).load(presenter.getExtraNote()).centerCrop()
                                .into(views.getEvidenceImageView());
                    }
                }
                break;
            case PhotoModule.CAMERA_REQUEST:
                if (resultCode == Activity.RESULT_OK) {
                    evidenceImagePath = presenter.getPhotoModule().getImageUri(presenter.getContext(), data).toString();
                    presenter.setExtraNote(evidenceImagePath);
                    // Picasso tries the camera image first. On success the padding is cleared and
                    // Glide reloads it center-cropped. On error the upload placeholder comes back
                    // and the path is cleared, so submitEvidence will ask for an attachment again.
                    Picasso.get().load(presenter.getExtraNote()).
                            into(views.getEvidenceImageView(), new Callback() {
                                @Override
                                public void onSuccess() {
                                    views.getEvidenceImageView().setPadding(0, 0, 0, 0);
                                    Glide.with(presenter.getContext()).load(presenter.getExtraNote()).centerCrop()
                                            .into(views.getEvidenceImageView());
                                }

                                @Override
                                public void onError(Exception e) {
                                    Glide.with(presenter.getContext()).load(R.drawable.uploaad_img)
                                            .into(views.getEvidenceImageView());
                                    evidenceImagePath = null;
                                }
                            });
                }
                break;
        }
    }

    /**
     * The font is created from assets once and shared by every label below.
     */
    private void applyTypeface() {
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/OpenSans_Semibold.ttf");
        views.getFirstLabel().setTypeface(typeface);
        views.getSecondLabel().setTypeface(typeface);
        views.getThirdLabel().setTypeface(typeface);
        views.getFourthLabel().setTypeface(typeface);
        views.getFifthLabel().setTypeface(typeface);
        views.getSixthLabel().setTypeface(typeface);
        views.getSeventhLabel().setTypeface(typeface);
        views.getBankPayAmountText().setTypeface(typeface);
        views.getEighthLabel().setTypeface(typeface);
        views.getNinthLabel().setTypeface(typeface);
        views.getTenthLabel().setTypeface(typeface);
        views.getAccountNumberText().setTypeface(typeface);
        views.getEleventhLabel().setTypeface(typeface);
        views.getTwelfthLabel().setTypeface(typeface);
        views.getThirteenthLabel().setTypeface(typeface);
        views.getFourteenthLabel().setTypeface(typeface);
        views.getFifteenthLabel().setTypeface(typeface);
    }

    /**
     * For a stored number such as "+923001234567", the picker is set from the full number. intCode
     * becomes "3", the length of "+92". Integer.parseInt("+92") gives 92, since a leading plus is
     * accepted. substring(3) then leaves "3001234567" in the input. With no stored number the
     * picker defaults to 92.
     */
    private void restoreCountryCode() {
        if (!AppUtils.getInstance().getLoggedInPhone(this).isEmpty()) {
            views.getCountryCodePicker().setFullNumber(AppUtils.getInstance().getLoggedInPhone(this));
            String intCode = String.valueOf(views.getCountryCodePicker().getSelectedCountryCodeWithPlus().length());
            int countryCode = Integer.parseInt(views.getCountryCodePicker().getSelectedCountryCodeWithPlus());
            views.getCountryCodePicker().setCountryForPhoneCode(countryCode);
            String mobileNumber = AppUtils.getInstance().getLoggedInPhone(this).substring(Integer.parseInt(intCode));
            views.getPhoneNumberInput().setText(mobileNumber);
        } else {
            views.getCountryCodePicker().setCountryForPhoneCode(92);
        }
    }

    /**
     * Logs payment_submitted_evidence with the analytics parameters plus a stub event whose id
     * depends on the call-my-doctor flag; these are the same two ids sendPaymentSubmittedEvent
     * uses. Then it opens the thank-you screen with the consultation, appointment and doctor info.
     */
    @Override
    public void openPaymentThankYou(VideoConsultanceModel videoConsultanceModel, Appointment appointment,
                                         DoctorInfo doctorInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(VideoConsultanceModel.class.getCanonicalName(), videoConsultanceModel);
        bundle.putSerializable(Appointment.class.getCanonicalName(), appointment);
        bundle.putParcelable(DoctorInfo.class.getCanonicalName(), doctorInfo);
        if (appointment.getIsCallMyDoctor().equals("1")) {
            AppUtils.getInstance().sendEventStub(this, "6qowmo", null, 2);
            Bundle b = new Bundle();
            addAnalyticsParams(b);
            AppUtils.getInstance().sendEvent(this, "payment_submitted_evidence", b, 2);
        } else {
            Bundle b = new Bundle();
            addAnalyticsParams(b);
            AppUtils.getInstance().sendEvent(this, "payment_submitted_evidence", b, 2);
            AppUtils.getInstance().sendEventStub(this, "iyysog", null, 2);
        }
        AppUtils.getInstance().startActivityWithBundle(this, PaymentThankYouActivity.class, bundle);
    }

    /**
     * Each known code shows its own layout, hides the others it touches and sets the heading; only
     * code "3" shows the bank transfer button. Any other code leaves the layout as inflated.
     */
    private void setupPaymentMethodViews() {
        switch (presenter.getPaymentButtonClicked()) {
            case "1":
                views.getJazzCashOptionsLayout().setVisibility(View.GONE);
                views.getJazzCashOnlineLayout().setVisibility(View.GONE);
                views.getEasyPaisaOptionsLayout().setVisibility(View.VISIBLE);
                views.getBankTransferLayout().setVisibility(View.GONE);
                views.getHeadingText().setText("EasyPaisa");
                views.getBankTransferButton().setVisibility(View.GONE);

                break;
            case "2":
                views.getJazzCashOptionsLayout().setVisibility(View.VISIBLE);
                views.getJazzCashOnlineLayout().setVisibility(View.GONE);
                views.getEasyPaisaOptionsLayout().setVisibility(View.GONE);
                views.getBankTransferLayout().setVisibility(View.GONE);
                views.getHeadingText().setText("JazzCash");
                views.getBankTransferButton().setVisibility(View.GONE);
                break;

            case "3":
                views.getJazzCashOnlineLayout().setVisibility(View.GONE);
                views.getEasyPaisaOptionsLayout().setVisibility(View.GONE);
                views.getBankTransferLayout().setVisibility(View.VISIBLE);
                views.getHeadingText().setText("Bank Transfer");
                views.getBankTransferButton().setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Opens the code verification screen. The appointment comes from the presenter, the reference
     * code goes under "paymentMethod", and the submitted phone and CNIC are passed on for
     * checking.
     */
    @Override
    public void onPaymentDetails(Appointment appointment, String referenceCode, String recentAddedMobileNumber,
                                 String recentAddedCNIC) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(Appointment.class.getCanonicalName(), presenter.getAppointment());
        bundle.putString("paymentMethod", referenceCode);
        bundle.putString("phoneForVerification", recentAddedMobileNumber);
        bundle.putString("cnicForVerification", recentAddedCNIC);
        AppUtils.getInstance().startActivityWithBundle(this, LoginCodeVerifcationActivity.class, bundle);
    }

    /**
     * Logs payment_submitted along with a stub event that depends on the call-my-doctor flag.
     */
    @Override
    public void sendPaymentSubmittedEvent() {
        Bundle bundle = new Bundle();
        addAnalyticsParams(bundle);
        if (presenter.getAppointment().getIsCallMyDoctor().equals("1")) {
            AppUtils.getInstance().sendEvent(this, "payment_submitted", bundle, 2);
            AppUtils.getInstance().sendEventStub(this, "6qowmo", null, 2);
        } else {
            AppUtils.getInstance().sendEvent(this, "payment_submitted", bundle, 2);
            AppUtils.getInstance().sendEventStub(this, "iyysog", null, 2);
        }
    }

    @Override
    public View getRootView() {
        // Returns the content layout, which setViewsBeforeCallingAPI hides and
        // setViewsAfterCallingAPI shows again.
        return views.getContentLayout();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pay_now_button:
            case R.id.continue_button:
                // The phone number is rebuilt from the current field text on every tap, so edits
                // made since the last tap are picked up.
                buildPhoneNumber();
                if (phoneNumber.startsWith("+92")) {
                    // Connection, phone number and CNIC must pass in that order. Each failed check
                    // shows its own message and stops the chain before the analytics event and the
                    // presenter call.
                    if (AppUtils.getInstance().isNetworkAvailable(this)) {
                        if (validatePhoneNumber(phoneNumber)) {
                            if (validateCnic()) {
                                Bundle bundle = new Bundle();
                                addAnalyticsParams(bundle);
                                AppUtils.getInstance().sendEvent(this, "payment_requested_otp", bundle, 2);
                                // getCnicNumber strips the dashes, so the presenter receives 13
                                // digits.
                                presenter.submitAccountDetails(phoneNumber, getCnicNumber());
                            }
                        }
                    } else {
                        Toast.makeText(this, "Check Connection", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    showJazzCashWarning();
                }
                break;
            case R.id.backBtn:
            case R.id.underline_text:
            case R.id.red_arrow_button:
                // All three back-style controls log the choose-another-method event and then
                // finish, which returns to the previous screen.
                Bundle bundle = new Bundle();
                addAnalyticsParams(bundle);
                AppUtils.getInstance().sendEvent(this, "dr_book_oc_evidence_screen_tapped_choose_another_method", bundle, 1);
                finish();
                break;
            case R.id.bottom_helpline_button:
            case R.id.share_button_container:
            case R.id.call_help_line_icon:
            case R.id.help_line_number:
                Bundle helplineCallBundle = new Bundle();
                addAnalyticsParams(helplineCallBundle);
                AppUtils.getInstance().sendEvent(this, "dr_book_oc_evidence_screen_tapped_call_button", helplineCallBundle, 1);
                // Logs the call tap, then asks AppUtils to request call permission, with the
                // content layout passed as the anchor view.
                AppUtils.getInstance().requestPermissionForCall(this, this, views.getContentLayout());
                break;
            case R.id.easy_paisa_shop_payment_button:
                // Opens the shop-payment screen with option "2", program "4" and the online
                // consultation id as the order id. The jazz shop button below sends the same data
                // with option "3".
                Bundle easyPaisaShopBundle = new Bundle();
                easyPaisaShopBundle.putString(Constants.PAYMENT_OPTION_KEY, "2");
                easyPaisaShopBundle.putString(Constants.SOURCE_SCREEN_KEY, presenter.getSourceScreen());
                easyPaisaShopBundle.putString("programId","4");
                easyPaisaShopBundle.putString(Constants.PATIENT_NAME_KEY, presenter.getAppointment().getPatientName());
                easyPaisaShopBundle.putString(Constants.FEE_KEY, presenter.getAppointment().getFee());
                easyPaisaShopBundle.putString("orderId", presenter.getAppointment().getOnlineConsultationId());
                easyPaisaShopBundle.putString(Constants.ACCOUNT_NUMBER_KEY, presenter.getAccountNumber());
                AppUtils.getInstance().startActivityWithBundle(this, KuickPayPaymentActivity.class, easyPaisaShopBundle);
                break;
            case R.id.choose_another_payement_method_text:
                finish();
                break;
            case R.id.pay_now_button_for_bank_transfer:
            case R.id.attach_payment_screenshot_continue_button:
                if (AppUtils.getInstance().isNetworkAvailable(this)) {
                    submitEvidence();
                } else {
                    Toast.makeText(this, "Check Connection", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.upload_bank_transfer_evidence_image_view:
            case R.id.attach_image_icon:
                Bundle attachEvidenceBundle = new Bundle();
                addAnalyticsParams(attachEvidenceBundle);
                AppUtils.getInstance().sendEvent(this, "payment_tapped_attach_evidence", attachEvidenceBundle, 2);
                showImagePickerDialog();
                break;
            case R.id.jazz_shop_payment_button:
                Bundle jazzShopBundle = new Bundle();
                jazzShopBundle.putString(Constants.PAYMENT_OPTION_KEY, "3");
                jazzShopBundle.putString(Constants.SOURCE_SCREEN_KEY, presenter.getSourceScreen());
                jazzShopBundle.putString(Constants.PATIENT_NAME_KEY, presenter.getAppointment().getPatientName());
                jazzShopBundle.putString(Constants.FEE_KEY, presenter.getAppointment().getFee());
                jazzShopBundle.putString("programId","4");
                jazzShopBundle.putString("orderId", presenter.getAppointment().getOnlineConsultationId());
                jazzShopBundle.putString(Constants.ACCOUNT_NUMBER_KEY, presenter.getAccountNumber());
                AppUtils.getInstance().startActivityWithBundle(this, KuickPayPaymentActivity.class, jazzShopBundle);
                break;
            case R.id.copy_button:
                copyAccountNumber();
                break;
            case R.id.easy_paisa_online_payment_button:
                // Forwards the doctor info, consultation and appointment, and puts
                // presenter.referenceCode under PAYMENT_OPTION_KEY.
                Bundle bd = new Bundle();
                // The online screen reads its option "1" under PAYMENT_METHOD.
                bd.putString(Constants.PAYMENT_METHOD, "1");
                bd.putParcelable(DoctorInfo.class.getCanonicalName(), presenter.getDoctorInfo());
                bd.putSerializable(VideoConsultanceModel.class.getCanonicalName(), presenter.getVideoConsultation());
                bd.putSerializable(Appointment.class.getCanonicalName(), presenter.getAppointment());
                bd.putSerializable(Constants.PAYMENT_OPTION_KEY, presenter.referenceCode);
                AppUtils.getInstance().startActivityWithBundle(this, EasyPaisaPaymentMethodForOnlineConsultation.class, bd);
                break;
            case R.id.jazz_online_payment_button:
                // Unlike the other option buttons, this one stays on the same screen: it swaps to
                // the online layout and hides the rest.
                views.getJazzCashOnlineLayout().setVisibility(View.VISIBLE);
                views.getJazzCashOptionsLayout().setVisibility(View.GONE);
                views.getEasyPaisaOptionsLayout().setVisibility(View.GONE);
                views.getBankTransferLayout().setVisibility(View.GONE);
                views.getHeadingText().setText("JazzCash");
                views.getBankTransferButton().setVisibility(View.GONE);
                break;

        }
    }

    /**
     * The positive button asks the photo module for camera permission and the negative one for
     * gallery permission. The picked image comes back through onActivityResult under the
     * GALLERY_REQUEST or CAMERA_REQUEST code.
     */
    private void showImagePickerDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("Select Option");
        alertDialogBuilder.setPositiveButton("Camera", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                presenter.getPhotoModule().handleCameraPermission();
                dialog.dismiss();
            }
        });
        alertDialogBuilder.setNegativeButton("Gallery", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                presenter.getPhotoModule().handleGalleryPermission();
                dialog.dismiss();
            }
        });
        alertDialogBuilder.show();
    }

    /**
     * Runs at startup on the stored logged-in number, not the typed one. The warning itself
     * appears only for method code "2".
     */
    private void checkPakistaniNumber() {
        if (!FileHelper.getInstance().getCurrentLoggedInUserPhoneNumber(this)
                .startsWith("+92")) {
            showJazzCashWarning();
        }
    }

    /**
     * Hides the form and action buttons while a request is in flight. setViewsAfterCallingAPI reverses this.
     */
    @Override
    public void setViewsBeforeCallingAPI() {
        views.getContentLayout().setVisibility(View.GONE);
        views.getProgressView().setVisibility(View.VISIBLE);
        views.getStepsImage().setVisibility(View.GONE);
        views.getPrimaryActionButton().setVisibility(View.GONE);
        views.getSecondaryActionButton().setVisibility(View.GONE);
        views.getBankTransferButton().setVisibility(View.GONE);
    }

    /**
     * Opens the waiting area with the confirmed appointment the presenter supplies.
     */
    @Override
    public void onAppointmentConfirmed(Appointment appointment) {
        Bundle b = new Bundle();
        b.putSerializable(Appointment.class.getCanonicalName(), appointment);
        AppUtils.getInstance().startActivityWithBundle(this, WaitingAreaActivity.class, b);
    }

    /**
     * Changes the passed appointment object in place, setting its sub-status id to "2".
     */
    @Override
    public void setPaymentSubmittedStatus(Appointment appointment) {
        appointment.setAppointmentSubStatusID("2");
    }

    /**
     * Also hides the status layout, which setViewsBeforeCallingAPI does not touch.
     */
    @Override
    public void setViewsAfterCallingAPI() {
        views.getContentLayout().setVisibility(View.VISIBLE);
        views.getProgressView().setVisibility(View.GONE);
        views.getStatusLayout().setVisibility(View.GONE);
        views.getStepsImage().setVisibility(View.VISIBLE);
        views.getPrimaryActionButton().setVisibility(View.VISIBLE);
        views.getSecondaryActionButton().setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoader() {
    }

    public void removePopUp(View view) {
        popUpContainer.removeView(view);
    }

    /**
     * Shown by validateCnic when the text is non-empty but shorter than 15 characters.
     */
    private void showIncompleteCnicError() {
        Snackbar.make(views.getSnackbarAnchor(), "Enter complete CNIC number",
                Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Shown by validateCnic and getCnicNumber when the CNIC field is empty.
     */
    private void showMissingCnicError() {
        Snackbar.make(views.getSnackbarAnchor(), "Enter CNIC number",
                Snackbar.LENGTH_SHORT).show();
    }
}
