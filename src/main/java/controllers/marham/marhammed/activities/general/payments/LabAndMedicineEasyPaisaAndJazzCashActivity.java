/*
 * Collects payment details for an order, either a mobile wallet number (options "1" and "2", where
 * "2" also needs a CNIC) or a bank transfer receipt image (option "3"), and passes them to
 * OrderPaymentPresenter. onCreate builds the view holder, creates the presenter with this activity
 * as listener, has it read the intent extras, and then sets up the screen from the presenter's
 * payment option and order. The pay-now path builds and checks the phone number and CNIC and then
 * calls submitAccountDetails. The evidence path picks an image from camera or gallery, keeps its
 * URI in paymentEvidencePath and uploads it. The listener callbacks log analytics and open the
 * next screen, chosen by the order's program id.
 */
package controllers.marham.marhammed.activities.general.payments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.hbb20.CountryCodePicker;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.AppointmentDetailsActivity;
import controllers.marham.marhammed.activities.general.MedicineOrderDetailsActivity;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.activities.labs.LabOrderDetailActivity;
import controllers.marham.marhammed.activities.novo.NovoPaymentThankYouActivity;
import controllers.marham.marhammed.activities.retail.RetailPaymentThankYouActivity;
import controllers.marham.marhammed.activities.videoconsultation.KuickPayPaymentActivity;
import controllers.marham.marhammed.activities.videoconsultation.PaymentThankYouActivity;
import controllers.marham.marhammed.activities.videoconsultation.WaitingAreaActivity;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.apiClient.dataModels.videoconsultation.VideoConsultanceModel;
import controllers.marham.marhammed.listeners.callbacks.PermissionHelper;
import controllers.marham.marhammed.listeners.callbacks.PermissionSheetListener;
import controllers.marham.marhammed.listeners.AppointmentActionListener;
import controllers.marham.marhammed.model.OrderObject;
import controllers.marham.marhammed.presenters.OrderPaymentPresenter;
import controllers.marham.marhammed.utils.PhotoModule;
import controllers.marham.marhammed.viewholders2.PaymentMethodViews;
import controllers.marham.marhammed.utils.Constants;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.utils.SharedPreferenceHelper;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.permissions.PermissionRequestManager;

/**
 * Works as click, long-click and permission-sheet listener for its own views, and as the
 * AppointmentActionListener through which the presenter's results come back.
 */
public class LabAndMedicineEasyPaisaAndJazzCashActivity extends BaseActivity implements AppointmentActionListener,View.OnLongClickListener,PermissionSheetListener {

    /**
     * Every screen method reads its widgets through this holder, so initViews must run before
     * anything else touches the UI.
     */
    private PaymentMethodViews views;
    /**
     * Holds the order, appointment, doctor info, payment option and photo module; the payment
     * option and order are only filled after readIntentExtras runs in onCreate.
     */
    private OrderPaymentPresenter presentor;
    /**
     * URI string of the attached receipt image; null means no evidence, which submitEvidence
     * checks before uploading, and the cross button and a failed camera load set it back to null.
     */
    private String paymentEvidencePath;
    /**
     * Returned unchanged by getAppointmentView.
     */
    private View rootView;
    /**
     * Container that removePopUp detaches views from.
     */
    private ConstraintLayout popUpLayout;
    /**
     * Written by buildFullPhoneNumber on each pay-now tap, then checked for the +92 prefix and
     * sent to submitAccountDetails.
     */
    private String fullPhoneNumber;
    /**
     * Replaced by a fresh builder in both buildFullPhoneNumber and validatePhoneNumber, so neither
     * keeps text from an earlier tap.
     */
    private StringBuilder phoneNumberBuilder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lab_and_medicine_easy_paisa_and_jazz_cash);
        // The presenter takes the scroll view from the holder, so views are built before
        // initPresenter, and listeners are attached only after both exist.
        initViews();
        initPresenter();
        setListeners();
        // Every call after this reads getPaymentButtonClicked or getOrder, so the intent extras
        // must be loaded into the presenter first.
        presentor.readIntentExtras();
        presentor.validateProgram();
        setProgramTitle();
        // Copies the picker's current code into the code field before prefillPhoneNumber may move
        // the picker to a saved number's country.
        setCountryCodeText();
        configurePaymentMethod();
        populateAmounts();
        // prefillPhoneNumber and prefillCnic run after setListeners, so text they set goes through
        // the CNIC dash watcher.
        prefillPhoneNumber();
        prefillCnic();
        // Runs last so that the warning dialog appears over a fully filled screen.
        checkPhoneCountry();
        setupExtras();
    }

    private void setupExtras() {
    }

    /**
     * Checks the logged-in account's stored number, not the typed one: a stored "+44..." number
     * warns (for JazzCash only), while "+92..." shows nothing.
     */
    private void checkPhoneCountry() {
        if (!FileHelper.getInstance().getCurrentLoggedInUserPhoneNumber(this).startsWith("+92")) {
            showJazzCashNumberWarning();
        }
    }

    /**
     * Only option "2" has a CNIC field to fill; the switch needs a non-null option string, since a
     * String switch on null throws NullPointerException.
     */
    private void prefillCnic() {
        switch (presentor.getPaymentButtonClicked()) {
            case "2":
                // The saved value is the field text with its dashes, as stored by saveCnic; a full
                // "xxxxx-xxxxxxx-x" is 15 characters, so the dash watcher appends nothing when it
                // is set here.
                if (!AppUtils.getInstance().getCnicNumber(this).isEmpty())
                    views.getCnicNumberField().setText(AppUtils.getInstance().getCnicNumber(this));
                else
                    views.getCountryCodePicker().setCountryForPhoneCode(Integer.parseInt("92"));
                break;
        }

    }

    private void populateAmounts() {
        // With the wallet applied, both amount labels show the payable amount after wallet
        // deduction; otherwise both show the full order amount, so the wallet and bank-transfer
        // layouts always agree.
        if (presentor.getOrder().isUserWalletApplied()) {
            views.getOrderAmountTopText().setText(String.valueOf(presentor.getOrder().getPayAbleAmountAfterWalletApplied()));
            views.getOrderAmountTopTextBankTransfer().setText(String.valueOf(presentor.getOrder().getPayAbleAmountAfterWalletApplied()));
        } else {
            views.getOrderAmountTopText().setText(String.valueOf(presentor.getOrder().getOrderAmount()));
            views.getOrderAmountTopTextBankTransfer().setText(String.valueOf(presentor.getOrder().getOrderAmount()));
        }

        // This is the one place the option is checked for null or empty before switching; only
        // bank transfer ("3") prefills the account number from shared preferences, falling back to
        // "".
        if (presentor.getPaymentButtonClicked() != null && !presentor.getPaymentButtonClicked().isEmpty() ){
        switch (presentor.getPaymentButtonClicked()) {
            case "3":
                views.getAccountNumberField().setText(SharedPreferenceHelper.getInstance().getSharedPreferenceString(this, "bankAccountNumber", ""));
                break;
        }}

    }

    private void configurePaymentMethod() {
        // Options "1", "2" and "3" each pick a layout; any other value, such as "4" or "5", leaves
        // the layout's default visibility untouched.
        switch (presentor.getPaymentButtonClicked()) {
            case "1":
                showEasypaisaLayout();
                break;
            case "2":
                showJazzCashLayout();
                break;
            case "3":
                showBankTransferLayout();
                break;

        }
        presentor.getOrder().isUserWalletApplied();
    }

    /**
     * Fills the fields shared by every analytics bundle in this screen: the payment method name
     * for the option code, wallet flag, doctor name, order, program and user ids, and the city.
     */
    private void putCommonPaymentExtras(Bundle bundle) {

        // Codes "4" and "5" map to card and EasyPay names here although configurePaymentMethod
        // handles only "1" to "3"; an unknown code adds no payment_method key.
        switch (presentor.getPaymentButtonClicked()) {
            case "1":
                bundle.putString("payment_method", Constants.ITEM_EASY_PAISA_ONLINE);
                break;
            case "2":
                bundle.putString("payment_method", Constants.ITEM_JAZZ_CASH_ONLINE);
                break;

            case "3":
                bundle.putString("payment_method", Constants.ITEM_BANK_TRANSFER);
                break;
            case "4":
                bundle.putString("payment_method", Constants.CARDS);
                break;
            case "5":
                bundle.putString("payment_method", Constants.EASY_PAY);
                break;
        }
        bundle.putString("is_wallet_applicable",presentor.getOrder().getShowWallet());
        bundle.putString("dr_name", presentor.getOrder().getDoctorName());
        bundle.putString("order_id", presentor.getOrder().getOrderId());
        bundle.putString("program_id", presentor.getOrder().getProgramId());
        bundle.putString("user_id", FileHelper.getInstance().getCurrentLoggedInUserId(this));
        // A null or empty selected city is sent as "", so patient_city is always present in the
        // bundle.
        if (FileHelper.getInstance().getUserSelectedCity(this) != null  && !FileHelper.getInstance().getUserSelectedCity(this).isEmpty()) {
            bundle.putString("patient_city", FileHelper.getInstance().getUserSelectedCity(this));
        } else {
            bundle.putString("patient_city", "");
        }
    }

    private void showEasypaisaLayout() {
        // Easypaisa reuses the JazzCash container, replacing heading, logo, step images and step
        // texts in place.
        views.getJazzLayout().setVisibility(View.VISIBLE);
        views.getBankTransferLayout().setVisibility(View.GONE);
        views.getHeadingText().setText("Easypaisa");
        AppUtils.getInstance().loadImageResource(this, views.getPaymentTypeImage(), R.drawable.easypaisa);
        AppUtils.getInstance().loadImageResource(this, views.getPaymentStepImage1(), R.drawable.easy_paisa_step_1);
        AppUtils.getInstance().loadImageResource(this, views.getPaymentStepImage2(), R.drawable.easy_paisa_step_2);
        AppUtils.getInstance().loadImageResource(this, views.getPaymentStepImage3(), R.drawable.easy_paisa_step_3);
        // Html.fromHtml renders the step number in bold and breaks each step label onto two lines.
        views.getPaymentStepText1().setText(Html.fromHtml("<b>" + 1 + ". </b>" + "Enter easypaisa" + "<br></br>" + "account number"));
        views.getPaymentStepText2().setText(Html.fromHtml("<b>" + 2 + ". </b>" + "Receive a" + "<br></br>" + "4-digit OTP"));
        views.getPaymentStepText3().setText(Html.fromHtml("<b>" + 3 + ". </b>" + "Complete your" + "<br></br>" + "payment"));
        views.getJazzCashMobileHeading().setText("easypaisa mobile account number");
        // Easypaisa validates only the phone number (see validatePayment), so the CNIC prompt and
        // field are hidden.
        views.getEnterCnicText().setVisibility(View.GONE);
        views.getCnicNumberField().setVisibility(View.GONE);
    }

    private void showJazzCashLayout() {
        views.getJazzLayout().setVisibility(View.VISIBLE);
        views.getBankTransferLayout().setVisibility(View.GONE);
        // LayoutParams sizes are raw pixels, so the logo keeps 150 by 75 pixels whatever the
        // screen density; they are set before the image is loaded into it.
        views.getPaymentTypeImage().getLayoutParams().height = 75;
        views.getPaymentTypeImage().getLayoutParams().width = 150;
        views.getHeadingText().setText("JazzCash");
        AppUtils.getInstance().loadImageResource(this, views.getPaymentTypeImage(), R.drawable.new_jazz_cash_svg);
        AppUtils.getInstance().loadImageResource(this, views.getPaymentStepImage1(), R.drawable.jazzcash_step_1);
        AppUtils.getInstance().loadImageResource(this, views.getPaymentStepImage2(), R.drawable.jazzcash_step_2);
        AppUtils.getInstance().loadImageResource(this, views.getPaymentStepImage3(), R.drawable.jazzcash_step_3);
        views.getPaymentStepText1().setText(Html.fromHtml("<b>" + 1 + ".</b>" + " Enter Jazz Cash" + "<br></br>" + "account number"));
        views.getPaymentStepText2().setText(Html.fromHtml("<b>" + 2 + ".</b>" + " Receive a" + "<br></br>" + "4-digit OTP"));
        views.getPaymentStepText3().setText(Html.fromHtml("<b>" + 3 + ".</b>" + " Complete" + "<br></br>" + "your payment"));

        // CNIC views keep their layout visibility here, because option "2" requires a CNIC.
        views.getJazzCashMobileHeading().setText("Jazz Cash mobile account number");
    }

    private void showBankTransferLayout() {
        // Only the container visibility and heading change; the wallet step images are left as
        // they are, hidden with their container.
        views.getJazzLayout().setVisibility(View.GONE);
        views.getBankTransferLayout().setVisibility(View.VISIBLE);
        views.getHeadingText().setText("Bank Transfer");
    }

    private void initViews() {
        // Must run before initPresenter and setListeners, which both read widgets from this
        // holder.
        views = new PaymentMethodViews(this);
        applyPrimaryColor();
    }

    private void initPresenter() {
        // Passes this activity in the first two positions and the holder's scroll view, so views
        // must already be built.
        presentor = new OrderPaymentPresenter(LabAndMedicineEasyPaisaAndJazzCashActivity.this, this, views.getScrollView());
    }


    private void applyPrimaryColor() {
        // The color resource is read as its string form and parsed, giving the heading the app's
        // primary color.
        views.getHeadingText().setTextColor(Color.parseColor(getString(R.color.colorPrimary)));
        Drawable drawable = views.getBackButton().getDrawable();
        // SRC_IN keeps only the back icon's shape and fills it with the primary color; the tinted
        // drawable is set back on the button.
        drawable.setColorFilter(new PorterDuffColorFilter(Color.parseColor(getString(R.color.colorPrimary)), PorterDuff.Mode.SRC_IN));
        views.getBackButton().setImageDrawable(drawable);
    }

    private void setListeners() {
        views.getPayNowBankTransferButton().setOnClickListener(this);
        views.getShareButtonContainer().setOnClickListener(this);
        views.getPayNowButton().setOnClickListener(this);
        views.getCopyButton().setOnClickListener(this);
        views.getCopyButtonLayout().setOnClickListener(this);
        views.getBackButton().setOnClickListener(this);
        // The account number field copies on both long press and plain tap; both paths end in the
        // same clipboard code.
        views.getAccountNumberField().setOnLongClickListener(this);
        views.getUploadBankTransferEvidenceImage().setOnClickListener(this);
        views.getUploadBankTransferEvidenceButton().setOnClickListener(this);
        views.getAccountNumberField().setOnClickListener(this);
        views.getCountryCodePicker().setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                // The presenter is told the new code with its plus sign, for example "+92", and
                // the code field is updated so buildFullPhoneNumber reads the current country.
                presentor.onPaymentChanged(views.getCountryCodePicker().getSelectedCountryCodeWithPlus());
                views.getCountryCodeField().setText(views.getCountryCodePicker().getSelectedCountryCodeWithPlus());
            }
    });
        // Inserts the dashes of the CNIC format while the user types
        views.getCnicNumberField().addTextChangedListener(new TextWatcher() {
            // Length before each edit, so afterTextChanged can tell typing (growth) from deleting.
            int previousLength;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousLength = views.getCnicNumberField().getText().toString().length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Dashes go in only when the text grew: typing the 5th digit gives "xxxxx" (length
                // 5) and a dash is appended; the append re-enters the watcher with previous length
                // 5 and new length 6, which adds nothing.
                if (previousLength < editable.length()) {
                    // After 12 digits and one dash the length is 13 and the second dash follows,
                    // so 13 digits end at length 15, the length validateCnic requires; after
                    // deleting back to length 5 and typing again, no dash is added at 6.
                    if (editable.length() == 5 || editable.length() == 13) {
                        editable.append('-');
                    }
                }
            }
        });
        views.getCrossImage().setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Several ids share one branch, so layout variants with different buttons reach the same
        // action.
        switch (v.getId()) {
            case R.id.attach_image_icon:
            case R.id.upload_bank_transfer_evidence_button:
            case R.id.upload_bank_transfer_evidence_image_view:
                Bundle attachBundle = new Bundle();
                putCommonPaymentExtras(attachBundle);
                // Adds payment_for by program id and logs the tap before the camera or gallery
                // dialog opens; a program id with no case logs nothing but still opens the dialog.
                switch (presentor.getOrder().getProgramId()) {
                    case "4":
                        // For program "4" this branch reads the flag from the order, while the
                        // helpline branch reads it from the appointment; a flag of "1" means
                        // "cmd", anything else "online_consultation", and a null flag leaves
                        // payment_for unset.
                        if (presentor.getOrder() != null && presentor.getOrder().getIsCallMyDoctor() != null) {
                            if (presentor.getOrder().getIsCallMyDoctor().equals("1")) {
                                attachBundle.putString("payment_for", "cmd");
                            } else {
                                attachBundle.putString("payment_for", "online_consultation");
                            }
                        }
                        AppUtils.getInstance().logEvent(this, "payment_tapped_attach_evidence", attachBundle, 1);
                        break;
                    case "8":
                        attachBundle.putString("payment_for", "lab");
                        AppUtils.getInstance().logEvent(this, "payment_tapped_attach_evidence", attachBundle, 2);
                        break;
                    case "9":
                        attachBundle.putString("payment_for", "medicine");
                        AppUtils.getInstance().logEvent(this, "payment_tapped_attach_evidence", attachBundle, 2);
                        break;
                    case "10":
                        attachBundle.putString("payment_for", "appointment");
                        AppUtils.getInstance().logEvent(this, "payment_tapped_attach_evidence", attachBundle, 2);
                        break;
                    case "16":
                        attachBundle.putString("payment_for", "subscription");
                        AppUtils.getInstance().logEvent(this, "payment_tapped_attach_evidence", attachBundle, 1);
                        break;
                    case "17":
                        attachBundle.putString("payment_for", "retail_subscription");
                        AppUtils.getInstance().logEvent(this, "payment_tapped_attach_evidence", attachBundle, 1);
                        break;
                }
                showAttachDialog();
                break;
            case R.id.share_button_container:
            case R.id.help_line_number:
            case R.id.call_help_line_icon:
            case R.id.bottom_helpline_button:
                Bundle bundle = new Bundle();
                putCommonPaymentExtras(bundle);
                // The event name depends on the program: "9" and "10" have their own names, and
                // "4", "8", "16" and "17" share the lab name; the helpline dialog opens whatever
                // the program id.
                switch (presentor.getOrder().getProgramId()) {
                    case "4":
                        if(presentor.getAppointment()!=null && presentor.getAppointment().getIsCallMyDoctor()!=null) {
                            if (presentor.getAppointment().getIsCallMyDoctor().equals("1")) {
                                bundle.putString("payment_for", "cmd");
                            } else {
                                bundle.putString("payment_for", "online_consultation");
                            }
                        }
                        AppUtils.getInstance().logEvent(this, "lab_evi_screen_tap_call_btn", bundle, 1);
                        break;
                    case "8":
                        bundle.putString("payment_for", "lab");
                        AppUtils.getInstance().logEvent(this, "lab_evi_screen_tap_call_btn", bundle, 1);
                        break;
                    case "9":
                        bundle.putString("payment_for", "medicine");
                        AppUtils.getInstance().logEvent(this, "medicine_evi_screen_tap_call_btn", bundle, 1);
                        break;
                    case "16":
                        bundle.putString("payment_for", "subscription");
                        AppUtils.getInstance().logEvent(this, "lab_evi_screen_tap_call_btn", bundle, 1);
                        break;
                    case "10":
                        bundle.putString("payment_for", "appointment");
                        AppUtils.getInstance().logEvent(this, "dr_book_appt_evi_screen_tap_call_btn", bundle, 1);
                        break;
                    case "17":
                        bundle.putString("payment_for", "retail_subscription");
                        AppUtils.getInstance().logEvent(this, "lab_evi_screen_tap_call_btn", bundle, 1);
                        break;
                }
                AppUtils.getInstance().showHelplineDialog(this, this, views.getScrollView());
                break;
            case R.id.backBtn:
            case R.id.underline_text:
            case R.id.red_arrow_button:
                // finish pops this screen and returns to whichever screen started it.
                finish();
                break;
            case R.id.choose_another_payement_method_text:
                finish();
                break;
            case R.id.attach_payment_screenshot_continue_button:
            case R.id.pay_now_button_for_bank_transfer:
                // Evidence upload is attempted only with a network; offline only a toast appears
                // and the attached image is kept.
                if (AppUtils.getInstance().isNetworkAvailable(this)) {
                    submitEvidence();
                } else {
                    Toast.makeText(this, "Check Connection", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.continue_button:
            case R.id.pay_now_button:
                // Writes fullPhoneNumber with a leading 0 after +92 removed, which the prefix
                // check below reads.
                buildFullPhoneNumber();

                // A non-+92 number stops here; the warning only shows for option "2", so for
                // Easypaisa nothing visible happens on such a tap.
                if(fullPhoneNumber.startsWith("+92")) {
                    if(AppUtils.getInstance().isNetworkAvailable(this)) {
                        // Validation runs on the typed number before its leading 0 is stripped,
                        // while the stripped number is what is submitted; failed validation shows
                        // its own snackbar and skips the analytics event.
                        if (validatePayment(fullPhoneNumber)) {
                            Bundle payNowItemBundel = new Bundle();
                            putCommonPaymentExtras(payNowItemBundel);
                            switch (presentor.getOrder().getProgramId()) {
                                case "4":
                                    if (presentor.getOrder() != null && presentor.getOrder().getIsCallMyDoctor() != null) {
                                        if (presentor.getOrder().getIsCallMyDoctor().equals("1")) {
                                            payNowItemBundel.putString("payment_for", "cmd");
                                        } else {
                                            payNowItemBundel.putString("payment_for", "online_consultation");
                                        }
                                    }
                                    AppUtils.getInstance().logEvent(this, "payment_requested_otp", payNowItemBundel, 2);
                                    break;
                                case "8":
                                    payNowItemBundel.putString("payment_for", "lab");
                                    AppUtils.getInstance().logEvent(this, "payment_requested_otp", payNowItemBundel, 2);
                                    break;
                                case "9":
                                    payNowItemBundel.putString("payment_for", "medicine");
                                    AppUtils.getInstance().logEvent(this, "payment_requested_otp", payNowItemBundel, 2);
                                    break;
                                case "16":
                                    payNowItemBundel.putString("payment_for", "subscription");
                                    AppUtils.getInstance().logEvent(this, "payment_requested_otp", payNowItemBundel, 2);
                                    break;
                                case "10":
                                    payNowItemBundel.putString("payment_for", "appointment");
                                    AppUtils.getInstance().logEvent(this, "payment_requested_otp", payNowItemBundel, 2);
                                    break;
                                case "17":
                                    payNowItemBundel.putString("payment_for", "retail_subscription");
                                    AppUtils.getInstance().logEvent(this, "payment_requested_otp", payNowItemBundel, 2);
                                    break;
                            }

                            // For Easypaisa the CNIC field is hidden and empty, so getCnicDigits
                            // returns "" and shows no error, because that error is limited to
                            // option "2".
                            presentor.submitAccountDetails(fullPhoneNumber, getCnicDigits());

                        }
                    }else{
                        Toast.makeText(this, "Check Connection", Toast.LENGTH_SHORT).show();

                    }
                }else{
                    showJazzCashNumberWarning();
                }
                break;
            case R.id.copy_button_layout:
            case R.id.copy_button:
                copyAccountNumber();
                break;
            case R.id.account_number_field:
                copyAccountNumber();
                break;
            case R.id.cross_image_view:
                // Clearing the path first makes a later submit show the attach prompt instead of
                // uploading the removed image.
                paymentEvidencePath = null;
                setEvidenceAttached(false);
                views.getUploadBankTransferEvidenceImage().setImageDrawable(null);
                // The preview is emptied and the upload placeholder image is loaded back into it.
                AppUtils.getInstance().loadImageResource(this, views.getUploadBankTransferEvidenceImage(), R.drawable.ic_upload_receipt_6);
                break;
            case R.id.easy_paisa_online_payment_button:
                Bundle easypaisaBundle = new Bundle();
                // The online screen reads its option "1" under SOURCE_SCREEN_KEY.
                easypaisaBundle.putString(Constants.SOURCE_SCREEN_KEY, "1");
                // Order, doctor info, video model and appointment are keyed by each class's
                // canonical name, the same key scheme used by the other bundles in this screen.
                easypaisaBundle.putSerializable(OrderObject.class.getCanonicalName(), presentor.getOrder());
                easypaisaBundle.putParcelable(DoctorInfo.class.getCanonicalName(), presentor.getDoctorInfo());
                easypaisaBundle.putSerializable(VideoConsultanceModel.class.getCanonicalName(), presentor.getVideoConsultanceModel());
                easypaisaBundle.putSerializable(Appointment.class.getCanonicalName(), presentor.getAppointment());
                AppUtils.getInstance().startActivityWithBundle(LabAndMedicineEasyPaisaAndJazzCashActivity.this, EasyPaisaPaymentMethodForAppointmentsLabsAndMedicines.class, easypaisaBundle);
                break;
            case R.id.easy_paisa_shop_payment_button:
                Bundle easyPaisaBundle = new Bundle();
                // Type "2" goes with the Easypaisa shop flow; the URL key carries the presenter's
                // consumer number, the reference key the patient's name, and the phone key the
                // order's patient phone.
                easyPaisaBundle.putString(Constants.PAYMENT_METHOD_TYPE, "2");
                easyPaisaBundle.putString(Constants.URL, presentor.getConsumerNumber());
                easyPaisaBundle.putString(Constants.REFERENCE_NUMBER, presentor.getOrder().getPatientName());
                easyPaisaBundle.putString(Constants.AMOUNT, presentor.getOrder().getOrderAmount());
                easyPaisaBundle.putString("programId", presentor.getOrder().getProgramId());
                easyPaisaBundle.putString("orderId", presentor.getOrder().getOrderId());
                easyPaisaBundle.putString(Constants.PHONE_NUMBER, presentor.getOrder().getPatientPhone());

                AppUtils.getInstance().startActivityWithBundle(LabAndMedicineEasyPaisaAndJazzCashActivity.this, KuickPayPaymentActivity.class, easyPaisaBundle);
                break;
            case R.id.jazz_online_payment_button:
                // Stays on this screen: it shows the wallet container, hides the other three and
                // hides the bank transfer pay button.
                views.getJazzLayout().setVisibility(View.VISIBLE);
                views.getJazzCashLayout().setVisibility(View.GONE);
                views.getEasyPaisaLayout().setVisibility(View.GONE);
                views.getBankTransferLayout().setVisibility(View.GONE);
                views.getHeadingText().setText("JazzCash");
                views.getPayNowBankTransferButton().setVisibility(View.GONE);
                break;
            case R.id.jazz_shop_payment_button:
                Bundle jazzCashBundel = new Bundle();
                // Same bundle as the Easypaisa shop branch, except type "3" and a phone number
                // taken from the presenter's account number instead of the order's patient phone.
                jazzCashBundel.putString(Constants.PAYMENT_METHOD_TYPE, "3");
                jazzCashBundel.putString(Constants.URL, presentor.getConsumerNumber());
                jazzCashBundel.putString(Constants.REFERENCE_NUMBER, presentor.getOrder().getPatientName());
                jazzCashBundel.putString(Constants.AMOUNT, presentor.getOrder().getOrderAmount());
                jazzCashBundel.putString("programId", presentor.getOrder().getProgramId());
                jazzCashBundel.putString("orderId", presentor.getOrder().getOrderId());
                jazzCashBundel.putString(Constants.PHONE_NUMBER, presentor.getAccountNumber());
                AppUtils.getInstance().startActivityWithBundle(LabAndMedicineEasyPaisaAndJazzCashActivity.this, KuickPayPaymentActivity.class, jazzCashBundel);
                break;
        }
    }

    /**
     * The length check counts dashes: "xxxxx-xxxxxxx" is 13 characters and gets the incomplete
     * error, while 15 or more passes and is saved; an empty field shows the required error, which
     * appears only for option "2".
     */
    private boolean validateCnic() {
        if (views.getCnicNumberField() != null && views.getCnicNumberField().getText().toString() != null) {
            if (views.getCnicNumberField().getText().toString().equalsIgnoreCase("") ){
                showCnicRequiredError();
            }
            else if (views.getCnicNumberField().getText().toString().length()<15){
                showCnicIncompleteError();
            }
            else {
                saveCnic(views.getCnicNumberField().getText().toString());
                return true;
            }
            return false;
        }
        return false;
    }

    private void saveCnic(String toString) {
        // The same save checkbox governs phone and CNIC; unchecked, the stored CNIC is overwritten
        // with "" so prefillCnic finds nothing next time.
        if (views.getSaveInfoBankCheckBox().isChecked()) {
            FileHelper.getInstance().saveUserCNICUserNumber(this, toString);
        }else{
            FileHelper.getInstance().saveUserCNICUserNumber(this, "");
        }
    }

    // Joins country code and number, dropping a leading 0 after +92
    private void buildFullPhoneNumber() {
        phoneNumberBuilder = new StringBuilder();
        phoneNumberBuilder.append(views.getCountryCodeField().getText().toString()).append(views.getJazzCashMobileAccountField().getText().toString());
        fullPhoneNumber= phoneNumberBuilder.toString();
        // Example: code "+92" and typed "0300xxxxxxx" join to "+920300xxxxxxx", charAt(3) is '0',
        // so it is deleted to give "+92300xxxxxxx"; only one zero is removed, and non-+92 numbers
        // or an empty entry stay as joined.
        if(fullPhoneNumber.startsWith("+92")){
            if(fullPhoneNumber.length()>3) {
                if (String.valueOf(fullPhoneNumber.charAt(3)).equals("0")) {
                    fullPhoneNumber = phoneNumberBuilder.deleteCharAt(3).toString();
                } else {
                    fullPhoneNumber = phoneNumberBuilder.toString();
                }
            }else{
                fullPhoneNumber = phoneNumberBuilder.toString();
            }
        }else{
            fullPhoneNumber = phoneNumberBuilder.toString();
        }
    }

    private void setCountryCodeText() {
        // Shows the picker's selected code, with plus sign, in the code field that the number
        // builders read.
        views.getCountryCodeField().setText(views.getCountryCodePicker().getSelectedCountryCodeWithPlus());
    }

    private boolean validatePhoneNumber() {
        phoneNumberBuilder = new StringBuilder();
        // Unlike buildFullPhoneNumber, no leading 0 is removed, so the library judges the number
        // exactly as typed.
        phoneNumberBuilder.append(views.getCountryCodeField().getText().toString()).append(views.getJazzCashMobileAccountField().getText().toString());
        String fullPhoneNumber = phoneNumberBuilder.toString();
        // The mobile field is registered as the picker's carrier-number field before setFullNumber
        // and isValidFullNumber run on the joined number.
        views.getCountryCodePicker().registerCarrierNumberEditText(views.getJazzCashMobileAccountField());
        views.getCountryCodePicker().setFullNumber(fullPhoneNumber);
        if (views.getCountryCodePicker().isValidFullNumber()) {
            // Only a valid number is saved or cleared, as decided by the save checkbox.
            savePaymentNumber(fullPhoneNumber);
            return true;
        } else {
            AppUtils.getInstance().showSnackbar(views.getScrollView(),getResources().getString(R.string.invalid_phone_number));
            return false;
        }
    }

    private void savePaymentNumber(String numberPreview) {
        // Options "1" and "2" each have their own stored slot; unchecking the box writes "" to
        // that slot, and other options store nothing.
        if (views.getSaveInfoBankCheckBox().isChecked()) {
            switch (presentor.getPaymentButtonClicked()) {
                case "1":
                    FileHelper.getInstance().saveUserEasyPaisaCashNumber(this, numberPreview);
                    break;
                case "2":
                    FileHelper.getInstance().saveUserJazzCashNumber(this, numberPreview);
                    break;
            }

        }else{
            switch (presentor.getPaymentButtonClicked()) {
                case "1":
                    FileHelper.getInstance().saveUserEasyPaisaCashNumber(this, "");
                    break;
                case "2":
                    FileHelper.getInstance().saveUserJazzCashNumber(this, "");
                    break;
            }
        }
    }

    private void prefillPhoneNumber() {
        switch (presentor.getPaymentButtonClicked()){
            case "1":
                if(!AppUtils.getInstance().getEasypaisaNumber(this).isEmpty()){
                    // setFullNumber lets the picker choose the country from the saved number,
                    // whose "+code" length then gives the digits to cut off.
                    views.getCountryCodePicker().setFullNumber(AppUtils.getInstance().getEasypaisaNumber(this));
                    String prefix= String.valueOf(views.getCountryCodePicker().getSelectedCountryCodeWithPlus().length());
                    // Integer.parseInt accepts the leading plus, so "+92" becomes 92; with prefix
                    // "3", a saved "+920300xxxxxxx" puts "0300xxxxxxx" in the field.
                    views.getCountryCodePicker().setCountryForPhoneCode(Integer.parseInt(views.getCountryCodePicker().getSelectedCountryCodeWithPlus()));
                    views.getJazzCashMobileAccountField().setText(AppUtils.getInstance().getEasypaisaNumber(this).substring(Integer.parseInt(prefix)));
                    // The box is ticked because a saved number exists only when the user chose to
                    // save it.
                    views.getSaveInfoBankCheckBox().setChecked(true);
                }else{
                    // No saved number: the picker defaults to Pakistan's code 92.
                    views.getCountryCodePicker().setCountryForPhoneCode(Integer.parseInt("92"));

                }
                break;
            case "2":
                if(!AppUtils.getInstance().getJazzCashNumber(this).isEmpty()){
                    views.getCountryCodePicker().setFullNumber(AppUtils.getInstance().getJazzCashNumber(this));
                    String prefix= String.valueOf(views.getCountryCodePicker().getSelectedCountryCodeWithPlus().length());
                    views.getCountryCodePicker().setCountryForPhoneCode(Integer.parseInt(views.getCountryCodePicker().getSelectedCountryCodeWithPlus()));
                    views.getJazzCashMobileAccountField().setText(AppUtils.getInstance().getJazzCashNumber(this).substring(Integer.parseInt(prefix)));
                    views.getSaveInfoBankCheckBox().setChecked(true);
                }else{
                    views.getCountryCodePicker().setCountryForPhoneCode(Integer.parseInt("92"));

                }

                break;
        }
    }

    private boolean validatePayment(String fullPhoneNumber) {
        // Easypaisa needs only a valid phone; JazzCash needs phone and CNIC, checked in that
        // order, so CNIC errors appear only once the phone is valid; any other option returns
        // false, so pay-now never submits for it.
        switch (presentor.getPaymentButtonClicked()){
            case "1":
                return validatePhoneNumber();
            case "2":
                if (validatePhoneNumber() && validateCnic()){
                    return true;}
                else
                    return false;

            default:
                return false;
        }
    }

    private String getCnicDigits() {
        if (views.getCnicNumberField().getText().toString() != null) {
            // Dashes added by the watcher are removed, so "xxxxx-xxxxxxx-x" becomes 13 digits for
            // submitAccountDetails.
            String replacedText = views.getCnicNumberField().getText().toString().replaceAll("-", "");
            if (!replacedText.isEmpty()) {
                return replacedText;
            } else {
                // An empty result returns "" and shows the required error only for option "2".
                showCnicRequiredError();
                return "";
            }
        } else {
            return "";
        }
    }


    private void showCnicRequiredError() {
        // Limited to JazzCash, the only option that asks for a CNIC.
        if (presentor.getPaymentButtonClicked().equals("2")) {
            Snackbar.make(views.getRootLayout(), "Enter CNIC number", Snackbar.LENGTH_SHORT).show();
        }
    }
    private void showCnicIncompleteError() {
            // Unlike the required error, this one shows for any option; validateCnic is reached
            // only for option "2".
            Snackbar.make(views.getRootLayout(), "Enter complete CNIC number", Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onOrderPlaced(OrderObject order) {
        // A newly placed order goes to the same next screen as an updated one.
        newSubscriptionThankYouPurchased(order);
    }

    @Override
    public void onAppointmentDetails(Appointment appointment, String paymentMethod, String phoneForVerification, String cnicForVerification) {
        // Passes order, appointment, payment method and the phone and CNIC to verify to the code
        // verification screen; this screen is not finished, so back returns here.
        Bundle bundle = new Bundle();
        bundle.putSerializable(OrderObject.class.getCanonicalName(), presentor.getOrder());
        bundle.putSerializable(Appointment.class.getCanonicalName(), presentor.getAppointment());
        bundle.putString("paymentMethod",paymentMethod);
        bundle.putString("phoneForVerification",phoneForVerification);
        bundle.putString("cnicForVerification",cnicForVerification);
        AppUtils.getInstance().startActivityWithBundle(LabAndMedicineEasyPaisaAndJazzCashActivity.this, LabAndMedicineLoginCodeVerifcationActivity.class,bundle);    }

    @Override
    public void onClose() {

        Bundle payNowItemBundel = new Bundle();
        putCommonPaymentExtras(payNowItemBundel);
            // Program "4" chooses payment_for and its tracking token from the appointment's flag
            // and logs nothing but the event when the flag is null; "16" logs no token, and "17"
            // and unknown ids log nothing.
            switch (presentor.getOrder().getProgramId()) {
                case "4":
                    if (presentor.getAppointment() != null && presentor.getAppointment().getIsCallMyDoctor() != null) {
                        if (presentor.getAppointment().getIsCallMyDoctor().equals("1")) {
                            payNowItemBundel.putString("payment_for", "cmd");
                            AppUtils.getInstance().trackEventToken(this, "6qowmo", null, 2);
                        } else {
                            payNowItemBundel.putString("payment_for", "online_consultation");
                            AppUtils.getInstance().trackEventToken(this, "iyysog", null, 2);

                        }
                    }
                    AppUtils.getInstance().logEvent(this, "payment_submitted_evidence", payNowItemBundel, 2);
                    break;
                case "8":
                    payNowItemBundel.putString("payment_for", "lab");
                    AppUtils.getInstance().trackEventToken(this, "m7bgph", null, 2);
                    AppUtils.getInstance().logEvent(this, "payment_submitted_evidence", payNowItemBundel, 2);



                    break;
                case "9":
                    payNowItemBundel.putString("payment_for", "medicine");
                    AppUtils.getInstance().trackEventToken(this, "q2fyxb", null, 2);
                    AppUtils.getInstance().logEvent(this, "payment_submitted_evidence", payNowItemBundel, 2);



                    break;
                case "16":
                    payNowItemBundel.putString("payment_for", "subscription");
                    AppUtils.getInstance().logEvent(this, "payment_submitted_evidence", payNowItemBundel, 2);
                    break;
                case "10":
                    payNowItemBundel.putString("payment_for", "appointment");
                    AppUtils.getInstance().logEvent(this, "payment_submitted_evidence", payNowItemBundel, 2);
                    AppUtils.getInstance().trackEventToken(this, "6vje3n", null, 2);
                    break;
            }
        if(presentor.getDoctorInfo()!=null && presentor.getDoctorInfo().getSpeciality()!=null){
            payNowItemBundel.putString("speciality_name", presentor.getDoctorInfo().getSpeciality());
        }
        payNowItemBundel.putString("patient_city", FileHelper.getInstance().getUserSelectedCity(this));
        if(presentor.getDoctorInfo()!=null && presentor.getDoctorInfo().getSpID()!=null){
            payNowItemBundel.putString("speciality_id", presentor.getDoctorInfo().getSpID());
        }
        if(presentor.getAppointment()!=null && presentor.getAppointment().getIsCallMyDoctor()!=null) {
            if (presentor.getAppointment().getIsCallMyDoctor().equals("1")) {
                payNowItemBundel.putString("payment_for", "cmd");
            } else {
                payNowItemBundel.putString("payment_for", "online_consultation");
            }
        }
        payNowItemBundel.putString("dr_name", presentor.getOrder().getDoctorName());
        payNowItemBundel.putString("order_id", presentor.getOrder().getOrderId());
        payNowItemBundel.putString("program_id", "4");
        payNowItemBundel.putString("user_id", FileHelper.getInstance().getCurrentLoggedInUserId(this));
        if (FileHelper.getInstance().getUserSelectedCity(this) != null && !FileHelper.getInstance().getUserSelectedCity(this).isEmpty()) {
            payNowItemBundel.putString("patient_city",FileHelper.getInstance().getUserSelectedCity(this));
        } else {
            payNowItemBundel.putString("patient_city", "");
        }


    }

    @Override
    public void onBundleReceived(Bundle bundle) {
        putCommonPaymentExtras(bundle);
        // Adds the order's actual amount as revenue to the bundle it receives before logging
        // "payment_submitted".
        bundle.putString("revenue", presentor.getOrder().getActualOrderAmount());
        // Same program split as onClose: "4" picks token and payment_for from the appointment
        // flag, "8" and "9" track a token before logging, "10" after it, "16" logs only the event,
        // and "17" logs nothing here.
        switch (presentor.getOrder().getProgramId()) {
            case "4":
                if (presentor.getAppointment() != null && presentor.getAppointment().getIsCallMyDoctor() != null) {
                    if (presentor.getAppointment().getIsCallMyDoctor().equals("1")) {
                        AppUtils.getInstance().trackEventToken(this, "6qowmo", null, 2);
                        bundle.putString("payment_for", "cmd");
                    } else {
                        AppUtils.getInstance().trackEventToken(this, "iyysog", null, 2);
                        bundle.putString("payment_for", "online_consultation");
                    }
                }
                AppUtils.getInstance().logEvent(this, "payment_submitted", bundle, 2);
                break;
            case "8":
                bundle.putString("payment_for", "lab");
                AppUtils.getInstance().trackEventToken(this, "m7bgph", null, 2);
                AppUtils.getInstance().logEvent(this, "payment_submitted", bundle, 2);
                break;
            case "9":
                bundle.putString("payment_for", "medicine");
                AppUtils.getInstance().trackEventToken(this, "q2fyxb", null, 2);
                AppUtils.getInstance().logEvent(this, "payment_submitted", bundle, 2);
                break;
            case "16":
                bundle.putString("payment_for", "subscription");
                AppUtils.getInstance().logEvent(this, "payment_submitted", bundle, 2);
                break;
            case "10":
                bundle.putString("payment_for", "appointment");
                AppUtils.getInstance().logEvent(this, "payment_submitted", bundle, 2);
                AppUtils.getInstance().trackEventToken(this, "6vje3n", null, 2);
                break;
        }

    }


    @Override
    public View getAppointmentView() {
        return rootView;    }

    @Override
    public void setViewsBeforeCallingAPI() {
        // Pairs with onRefresh: content is hidden behind the progress layout while a request runs
        // and shown again once it finishes.
        views.getScrollView().setVisibility(View.GONE);
        views.getProgressBarLayout().setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefresh() {
        views.getScrollView().setVisibility(View.VISIBLE);
        views.getProgressBarLayout().setVisibility(View.GONE);

    }

    @Override
    public void onOrderUpdated(OrderObject order) {

        // Same routing as onOrderPlaced.
        newSubscriptionThankYouPurchased(order);

    }

    @Override
    public void onAppointmentUpdated(Appointment appointment) {
        // Appointment programs "4" and "10" log an appointment purchase with the appointment's
        // doctor id; lab "8" and medicine "9" log a named purchase with the order id; other
        // programs log nothing.
        switch (presentor.getOrder().getProgramId()) {
            case "4":
            case "10":
                AppUtils.getInstance().logAppointmentPurchase(this, presentor.getOrder().getMarhamReferralAmount(), appointment.getDID(), "product");
                break;
            case "8":
                AppUtils.getInstance().logPurchase(this, "Lab_Purchased", presentor.getOrder().getMarhamReferralAmount(), presentor.getOrder().getOrderId(), "product");
                break;
            case "9":
                AppUtils.getInstance().logPurchase(this, "Medicine_Purchased", presentor.getOrder().getMarhamReferralAmount(), presentor.getOrder().getOrderId(), "product");
                break;
        }
    }

    @Override
    public void onAppointmentCancelled(Appointment appointment) {
        Bundle bundle = new Bundle();
        // Opens the waiting area with the appointment passed in, not the presenter's copy.
        bundle.putSerializable(Appointment.class.getCanonicalName(), appointment);
        AppUtils.getInstance().startActivityWithBundle(LabAndMedicineEasyPaisaAndJazzCashActivity.this, WaitingAreaActivity.class, bundle);
    }

    @Override
    public void onVideoConsultation(VideoConsultanceModel videoConsultanceModel, Appointment appointment, DoctorInfo doctorInfo) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery picks need RESULT_OK; the image URI is kept as the evidence path, stored in the
        // presenter through setMobileNumber, and shown center-cropped with Glide from the value
        // read back.
        if (requestCode == PhotoModule.GALLERY_REQUEST) {

            if (resultCode == RESULT_OK) {
                if (presentor.getPhotoModule().getImageUri(presentor.getContext(), data).toString() != null) {
                    setEvidenceAttached(true);
                    paymentEvidencePath = presentor.getPhotoModule().getImageUri(this, data).toString();
                    presentor.setMobileNumber(paymentEvidencePath);
                    ((RequestBuilder) Glide.with(presentor.getContext())
                            .load(presentor.getMobileNumber()).centerCrop()).into(views.getUploadBankTransferEvidenceImage());
                }
            }
        } else if (requestCode == PhotoModule.CAMERA_REQUEST && resultCode == RESULT_OK) {
            // A camera result sets the same path and attached state, then loads the preview with
            // Picasso first.
            paymentEvidencePath = presentor.getPhotoModule().getImageUri(presentor.getContext(), data).toString();
            setEvidenceAttached(true);
            presentor.setMobileNumber(paymentEvidencePath);
            Picasso.get().load(presentor.getMobileNumber()).into(views.getUploadBankTransferEvidenceImage(), new Callback() {
                @Override
                public void onSuccess() {
                    // After Picasso succeeds, the upload placeholder's padding is removed and
                    // Glide reloads the image center-cropped to fill the preview.
                    views.getUploadBankTransferEvidenceImage().setPadding(0, 0, 0, 0);
                    ((RequestBuilder) Glide.with(presentor.getContext())
                            .load(presentor.getMobileNumber()).centerCrop()).into(views.getUploadBankTransferEvidenceImage());

                }

                @Override
                public void onError(Exception e) {

                    // A failed load clears the path, so submitEvidence shows the attach prompt
                    // instead of uploading it.
                    paymentEvidencePath = null;
                }
            });
        }
    }

    private boolean isEvidenceAllowed() {
        return true;
    }

    private void submitEvidence() {
        if (isEvidenceAllowed()) {
            Bundle bundle = new Bundle();
            bundle.putParcelable(DoctorInfo.class.getCanonicalName(), presentor.getDoctorInfo());
            bundle.putSerializable(VideoConsultanceModel.class.getCanonicalName(), presentor.getVideoConsultanceModel());
            bundle.putSerializable(Appointment.class.getCanonicalName(), presentor.getAppointment());
            // The upload gets both the payment option and the receipt URI; with no attached image
            // the user is asked to attach one and nothing is sent.
            if (paymentEvidencePath != null) {
                presentor.uploadEvidence(presentor.getPaymentButtonClicked(), paymentEvidencePath);
            } else {
                Toast.makeText(this, "Please attach your Payment Evidence", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void setEvidenceAttached(boolean status) {
        // Only the look changes: attached shows preview and cross and a blue pay button, detached
        // shows the upload button and a gray one; the pay button stays clickable, so the null path
        // check in submitEvidence is what stops an empty submit.
        if (status) {
            views.getUploadBankTransferEvidenceButton().setVisibility(View.GONE);
            views.getCrossImage().setVisibility(View.VISIBLE);
            views.getUploadBankTransferEvidenceImage().setVisibility(View.VISIBLE);
            views.getPayNowBankTransferButton().setBackgroundResource(R.drawable.round_corners_blue_with_shade_5dp);
            views.getPayNowTextBankTransfer().setTextColor(ContextCompat.getColor(this, R.color.white));
        } else {
            views.getCrossImage().setVisibility(View.GONE);
            views.getUploadBankTransferEvidenceImage().setVisibility(View.GONE);
            views.getUploadBankTransferEvidenceButton().setVisibility(View.VISIBLE);
            views.getPayNowBankTransferButton().setBackgroundResource(R.drawable.round_corner_gray_with_shade_5dp);
            views.getPayNowTextBankTransfer().setTextColor(ContextCompat.getColor(this, R.color.bank_pay_now_disable_text));


        }
    }

    private void copyAccountNumber() {
        // Copies the bank account field text under the label "accountNumber"; the toast shows only
        // when the clipboard service was obtained.
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("accountNumber", views.getAccountNumberField().getText().toString());
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
            Toast.makeText(LabAndMedicineEasyPaisaAndJazzCashActivity.this, "Text copied to clipboard",
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onLongClick(View v) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("accountNumber", views.getAccountNumberField().getText().toString());
        if (clipboard != null) {

            clipboard.setPrimaryClip(clip);
            Toast.makeText(LabAndMedicineEasyPaisaAndJazzCashActivity.this, "Text copied to clipboard",
                    Toast.LENGTH_SHORT).show();
        }
        // Returning false tells Android the long click was not consumed, so the field's own
        // long-press handling still runs.
        return false;
    }

    private void showAttachDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Option");
        // Camera is the positive and Gallery the negative button; each dismisses the dialog, then
        // either asks for permission or goes straight to the photo module, whose result returns
        // through onActivityResult.
        builder.setPositiveButton("Camera", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (!presentor.getPhotoModule().hasUserGrantedCameraPermission(LabAndMedicineEasyPaisaAndJazzCashActivity.this)) {
                    // Request code 1 marks camera and 2 marks gallery; onTapAllow maps the same
                    // codes back to the matching handler.
                    PermissionRequestManager.getInstance().requestPermission(LabAndMedicineEasyPaisaAndJazzCashActivity.this, LabAndMedicineEasyPaisaAndJazzCashActivity.this, LabAndMedicineEasyPaisaAndJazzCashActivity.this, 1);
                } else {
                    presentor.getPhotoModule().handleCameraPermission();
                }
            }
        });
        builder.setNegativeButton("Gallery", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (!presentor.getPhotoModule().hasUserGrantedGalleryPermission(LabAndMedicineEasyPaisaAndJazzCashActivity.this)) {
                    PermissionRequestManager.getInstance().requestPermission(LabAndMedicineEasyPaisaAndJazzCashActivity.this, LabAndMedicineEasyPaisaAndJazzCashActivity.this, LabAndMedicineEasyPaisaAndJazzCashActivity.this, 2);
                } else {
                    presentor.getPhotoModule().handleGalleryPermission();
                }
            }
        });
        builder.show();
    }

    @Override
    public void onTapAllow(int requestCode) {
        // Allow on the permission sheet resumes the camera (1) or gallery (2) flow; other codes do
        // nothing.
        switch (requestCode) {
            case 1:
                presentor.getPhotoModule().handleCameraPermission();
                break;
            case 2:

                presentor.getPhotoModule().handleGalleryPermission();
                break;
        }
    }

    @Override
    public void onTapDeny(int requestCode) {

    }

    @Override
    public void showPermissionRationale(Context context, int code, boolean showPermissionRationale) {
      // The rationale request is handed to PermissionHelper with this activity and the given
      // context.
      PermissionHelper.requestPermissionWithContext(this, context, code, showPermissionRationale);
    }

    @Override
    public void onPermissionResult(int requestCode, boolean isSpecialPermission) {
       // Permission results are passed on to PermissionHelper with their code and
       // special-permission flag.
       PermissionHelper.requestPermission(this, requestCode, isSpecialPermission);
    }
    public void removePopUp(View v) {
        popUpLayout.removeView(v);
    }

    private void newSubscriptionThankYouPurchased(OrderObject order) {
        // Routes on the given order's program id, and every handled case finishes this screen; an
        // unknown id leaves the user here.
        switch (order.getProgramId()) {
            case "4":
                Bundle bundle = new Bundle();
                bundle.putSerializable(Appointment.class.getCanonicalName(), presentor.getAppointment());
                AppUtils.getInstance().startActivityWithBundle(LabAndMedicineEasyPaisaAndJazzCashActivity.this, PaymentThankYouActivity.class, bundle);
                finish();
                break;

            case "8":
                Bundle labBundle = new Bundle();
                // Lab, medicine and appointment cases use the presenter's order and clear the task
                // above the destination, while "16" and "17" pass the order from the callback.
                labBundle.putSerializable(OrderObject.class.getCanonicalName(), presentor.getOrder());
                AppUtils.getInstance().startActivityWithFlagsAndExtras(LabAndMedicineEasyPaisaAndJazzCashActivity.this, LabOrderDetailActivity.class,
                        Intent.FLAG_ACTIVITY_CLEAR_TOP, labBundle);
                finish();
                break;
            case "9":
                Bundle medicineBundle = new Bundle();
                medicineBundle.putSerializable(OrderObject.class.getCanonicalName(), presentor.getOrder());
                AppUtils.getInstance().startActivityWithFlagsAndExtras(LabAndMedicineEasyPaisaAndJazzCashActivity.this, MedicineOrderDetailsActivity.class,
                        Intent.FLAG_ACTIVITY_CLEAR_TOP, medicineBundle);
                finish();
                break;
            case "16":
                Bundle walletBundle = new Bundle();
                walletBundle.putSerializable(OrderObject.class.getCanonicalName(), order);

                // Subscription purchases are logged with the referral amount and order id before
                // the thank-you screen opens.
                AppUtils.getInstance().logPurchase(LabAndMedicineEasyPaisaAndJazzCashActivity.this, "novo_purchased", order.getMarhamReferralAmount(), order.getOrderId(), "product");
                AppUtils.getInstance().startActivityWithBundle(LabAndMedicineEasyPaisaAndJazzCashActivity.this, NovoPaymentThankYouActivity.class, walletBundle);
                finish();
                break;
            case "10":
                Bundle cmdBundle = new Bundle();
                // The details screen gets a new Appointment carrying only the order id as its
                // appointment id.
                Appointment appointment = new Appointment();
                appointment.setApptID(presentor.getOrder().getOrderId());
                cmdBundle.putSerializable(Appointment.class.getCanonicalName(), appointment);
                AppUtils.getInstance().startActivityWithFlagsAndExtras(LabAndMedicineEasyPaisaAndJazzCashActivity.this, AppointmentDetailsActivity.class,
                        Intent.FLAG_ACTIVITY_CLEAR_TOP, cmdBundle);
                finish();
                break;
            case "17":
                Bundle retailWalletBundle = new Bundle();
                retailWalletBundle.putSerializable(OrderObject.class.getCanonicalName(), order);

                AppUtils.getInstance().logPurchase(LabAndMedicineEasyPaisaAndJazzCashActivity.this, "retail_purchased", order.getMarhamReferralAmount(), order.getOrderId(), "product");
                AppUtils.getInstance().startActivityWithBundle(LabAndMedicineEasyPaisaAndJazzCashActivity.this, RetailPaymentThankYouActivity.class, retailWalletBundle);
                finish();
               break;

        }
    }

    private void setProgramTitle() {
        // Both the wallet and bank transfer headers show the same program title from the order.
        views.getOrderTypeTextBankTransfer().setText(presentor.getOrder().getProgramTitle());
        views.getOrderTypeText().setText(presentor.getOrder().getProgramTitle());
    }

    private void showJazzCashNumberWarning() {
        // Only JazzCash warns, and never while the activity is finishing, so no dialog is opened
        // on a closing screen; the empty negative label leaves a single OK button.
        if(presentor.getPaymentButtonClicked().equals("2")){
            if ( !isFinishing()) {
                AppUtils.getInstance().showDialogWithNegative(this, "Alert!", "Jazzcash is only available on Pakistani numbers (+92)", "Ok", "", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
            }
        }
    }

}
