/*
 * Shows how much to pay for an appointment, lab or medicine order and collects one of two kinds of
 * payment input: a phone number for a mobile-account payment, or a photo of payment evidence. The
 * source screen value read by the presenter decides which of the two is shown. onCreate builds the
 * view holder, creates the presenter, reads the intent extras and then fills and wires the views.
 * Taps are routed through onClick, where the pay-now path normalizes and validates the number
 * before handing it to the presenter. The evidence path stores the image URI picked in
 * onActivityResult and uploads it from submitBankTransferPayment. The activity passes itself to
 * the presenter, and its VideoCallListener callbacks switch the screen between its progress and
 * normal states and open the next screen, chosen by the order's program id.
 */
package controllers.marham.marhammed.activities.general.payments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.hbb20.CountryCodePicker;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.MedicineOrderDetailsActivity;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.activities.labs.LabOrderDetailActivity;
import controllers.marham.marhammed.activities.videoconsultation.PaymentThankYouActivity;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.apiClient.dataModels.videoconsultation.VideoConsultanceModel;
import controllers.marham.marhammed.listeners.VideoCallListener;
import controllers.marham.marhammed.model.OrderObject;
import controllers.marham.marhammed.presenters.PaymentEvidencePresenter;
import controllers.marham.marhammed.utils.PhotoModule;
import controllers.marham.marhammed.viewholders2.BankPaymentHolder;
import controllers.marham.marhammed.utils.Constants;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.utils.SharedPreferenceHelper;
import controllers.marham.marhammed.utils.AppUtils;

/**
 * Implements VideoCallListener so it can serve as the presenter's listener, and implements the
 * long-click listener so the account number can be copied. The onClick override delegates to
 * BaseActivity first.
 */
public class EasyPaisaPaymentMethodForAppointmentsLabsAndMedicines
        extends BaseActivity
        implements
        VideoCallListener,
        View.OnLongClickListener {

    /**
     * Every order, appointment, doctor, source-screen and photo-module value on this screen is
     * read through the presenter, so it must be created before any of them is used.
     */
    private PaymentEvidencePresenter presenter;
    /**
     * Holds every widget this activity touches; it is built from the activity, so it can only be
     * created after setContentView.
     */
    private BankPaymentHolder views;
    /**
     * countryCodeLength holds the length of the selected code with its plus sign, as a string, and
     * is used as a substring start. evidenceUri is set when an image is picked and reset to null
     * if the camera image cannot be loaded; an upload happens only while it is non-null.
     */
    private String countryCodeLength, evidenceUri;
    /**
     * numberBuilder and fullNumber are rebuilt by both normalizePhoneNumber and isFullNumberValid,
     * so fullNumber holds the result of whichever of those two ran last.
     */
    private StringBuilder numberBuilder;
    private String fullNumber;

    //region BaseActivity Methods
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_easy_paisa_payment_method_for_appointments_labs_and_medicines);
        // The holder must exist before any other step here, because each of them reads widgets
        // from it.
        initViews();
        initPresenter();
        // Must run before populateViews and checkUserPhoneNumber, because both read the order and
        // the source screen that the extras supply.
        presenter.readIntentExtras();
        setPaymentMethodName();
        applyTypeface();
        setListeners();
        populateViews();
        // Copies the picker's default code into the prefix text, so a prefix is shown even when no
        // saved number exists.
        setCountryCodeText();
        // restoreSavedNumber may change the picker's country, and the change listener registered
        // in setListeners is already in place by then.
        restoreSavedNumber();
        checkUserPhoneNumber();
    }
    /**
     * Handles the picked evidence image. A camera result is first loaded with Picasso as a check
     * and then shown with Glide; a gallery result goes straight to Glide. Any other request code,
     * and any result that is not RESULT_OK, is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PhotoModule.CAMERA_REQUEST) {
            if (resultCode == RESULT_OK) {
                // The photo module turns the returned data into a URI, and the URI is kept as a
                // string both here and in the presenter.
                evidenceUri = presenter.getPhotoModule().getImageUri(EasyPaisaPaymentMethodForAppointmentsLabsAndMedicines.this, data).toString();
                if (evidenceUri != null) {
                    presenter.setPaymentPhone(evidenceUri);
                    Picasso
                            .get()
                            .load(presenter.getPaymentPhone())
                            .into(views.getEvidenceImageView(), new Callback() {
                                @Override
                                public void onError(Exception e) {
                                    Glide
                                            .with(EasyPaisaPaymentMethodForAppointmentsLabsAndMedicines.this)
                                            .load(R.drawable.uploaad_img)
                                            .into(views.getEvidenceImageView());
                                    evidenceUri = null;
                                }

                                @Override
                                public void onSuccess() {
                                    // Removing the padding lets the center-cropped image fill the
                                    // whole view.
                                    views.getEvidenceImageView().setPadding(0, 0, 0, 0);
                                    ((RequestBuilder) Glide
                                            .with(EasyPaisaPaymentMethodForAppointmentsLabsAndMedicines.this)
                                            .load(presenter.getPaymentPhone())
                                            .centerCrop())
                                            .into(views.getEvidenceImageView());
                                }
                            });
                }
            }

        } else if (requestCode == PhotoModule.GALLERY_REQUEST) {
            // A gallery result skips the Picasso load check, so evidenceUri stays set even if the
            // image later fails to display.
            if (resultCode == RESULT_OK) {
                evidenceUri = presenter.getPhotoModule().getImageUri(EasyPaisaPaymentMethodForAppointmentsLabsAndMedicines.this, data).toString();
                if (evidenceUri != null) {
                    presenter.setPaymentPhone(evidenceUri);
                    ((RequestBuilder) Glide
                            .with(EasyPaisaPaymentMethodForAppointmentsLabsAndMedicines.this)
                            .load(presenter.getPaymentPhone())
                            .centerCrop())
                            .into(views.getEvidenceImageView());
                }
            }
        }
    }
    //endregion

    //region Private Methods
    private void submitBankTransferPayment() {
        if (isEvidenceAttached()) {
            Bundle bundle = new Bundle();
            bundle.putParcelable(DoctorInfo.class.getCanonicalName(), presenter.getDoctorInfo());
            bundle.putSerializable(VideoConsultanceModel.class.getCanonicalName(), presenter.getVideoConsultation());
            bundle.putSerializable(Appointment.class.getCanonicalName(), presenter.getAppointment());
            if (evidenceUri != null) {
                // The presenter receives the literal "1" together with the stored URI string.
                presenter.uploadEvidence("1", evidenceUri);
            } else {
                Toast.makeText(EasyPaisaPaymentMethodForAppointmentsLabsAndMedicines.this, "Please attach your Payment Evidence", Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Copies the displayed account number as plain text. The confirmation toast appears only when
     * the clipboard service was obtained.
     */
    private void copyAccountNumber() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("accountNumber", views.getAccountNumberText().getText().toString());
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
            Toast.makeText(this, "Text copied to clipboard", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Joins the prefix text and the typed number, and for a +92 number removes a single leading
     * trunk zero after the code. For example, "+92" and "03001234567" give "+9203001234567"; the 0
     * at index 3 is deleted, giving "+923001234567". Other codes pass through unchanged, so "+44"
     * with "07..." stays "+4407...".
     */
    private void normalizePhoneNumber() {
        numberBuilder = new StringBuilder();
        numberBuilder.append(views.getCountryCodeText().getText().toString())
                .append(views.getPhoneNumberInput().getText().toString());
        fullNumber = numberBuilder.toString();
        if (fullNumber.startsWith("+92")) {
            // The length check keeps charAt(3) in range when nothing was typed after "+92".
            if (fullNumber.length() > 3) {
                if (String.valueOf(fullNumber.charAt(3)).equals("0")) {
                    numberBuilder.deleteCharAt(3);
                    fullNumber = numberBuilder.toString();
                } else {
                    fullNumber = numberBuilder.toString();
                }
            } else {
                fullNumber = numberBuilder.toString();
            }
        } else {
            fullNumber = numberBuilder.toString();
        }
    }
    /**
     * Logs the submitted-evidence analytics event, then logs one of two app events depending on
     * the appointment's call-my-doctor flag being "1", and opens the thank-you screen. The
     * analytics payment_for value reads the same flag from the order instead, in
     * addCallMyDoctorPaymentFor.
     */
    private void sendCallMyDoctorPayment() {
        Bundle bundle = new Bundle();
        addAnalyticsExtras(bundle);
        AppUtils.getInstance().logAnalyticsEvent(EasyPaisaPaymentMethodForAppointmentsLabsAndMedicines.this, "payment_submitted_evidence", bundle, 2);
        if(presenter.getAppointment().getIsCallMyDoctor().equals("1")){
            AppUtils.getInstance().logAppEvent(EasyPaisaPaymentMethodForAppointmentsLabsAndMedicines.this, "6qowmo", null, 2);
        } else {
            AppUtils.getInstance().logAppEvent(EasyPaisaPaymentMethodForAppointmentsLabsAndMedicines.this, "iyysog", null, 2);
        }
        navigateToThankYou();
    }
    private void initViews() {
        views = new BankPaymentHolder(this);
    }
    /**
     * Not shown in the evidence mode (source screen "2"), and not shown while the activity is
     * finishing, when a dialog could no longer be attached to it.
     */
    private void showPakistanOnlyAlert() {
        if (!presenter.getSourceScreen().equals("2")) {
            if(!isFinishing()) {
                AppUtils.getInstance().showAlertDialog(EasyPaisaPaymentMethodForAppointmentsLabsAndMedicines.this, "Alert!", "Easypaisa is only available on Pakistani numbers (+92)", "Ok", "", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
            }
        }
    }
    private void initPresenter() {
        presenter = new PaymentEvidencePresenter(this, EasyPaisaPaymentMethodForAppointmentsLabsAndMedicines.this);
    }
    /**
     * Returns false, with a toast, only when the holder has no evidence image view; whether an
     * image was actually picked is checked through evidenceUri in submitBankTransferPayment.
     */
    private boolean isEvidenceAttached() {
        boolean status = true;
        if (views.getEvidenceImageView() == null) {
            status = false;
            Toast.makeText(this, "Please provide any of the above mentioned detail", Toast.LENGTH_SHORT).show();
        }
        return status;
    }
    /**
     * The outcome depends only on isFullNumberValid. When that check fails, the input shows
     * "Invalid number" whichever way the AppUtils check turns out, so the passed number never
     * changes the result.
     */
    private boolean validatePhoneNumber(String phoneNumber) {
        boolean status = true;
        if (!isFullNumberValid()) {
            if (!AppUtils.getInstance().isValidPhoneNumber(phoneNumber)) {
                status = false;
                views.getPhoneNumberInput().setError("Invalid number");
            } else {
                status = false;
                views.getPhoneNumberInput().setError("Invalid number");
            }
        }
        return status;
    }
    /**
     * Rebuilds fullNumber from the prefix and the input without removing a leading zero, then lets
     * the CountryCodePicker judge the full number against its selected country. It shows a
     * snackbar when the number fails, and as a side effect it leaves fullNumber in this
     * un-normalized form.
     */
    private boolean isFullNumberValid() {
        numberBuilder = new StringBuilder();
        numberBuilder.append(views.getCountryCodeText().getText().toString())
                .append(views.getPhoneNumberInput().getText().toString());
        fullNumber = numberBuilder.toString();
        // Registers the input with the picker before setFullNumber is called, so the picker has
        // its carrier-number field when it validates.
        views.getCountryCodePicker().registerCarrierNumberEditText(views.getPhoneNumberInput());
        views.getCountryCodePicker().setFullNumber(fullNumber);
        boolean status = views.getCountryCodePicker().isValidFullNumber();
        if (!status) {
            AppUtils.getInstance().showSnackbar(views.getMainLayout(), getResources().getString(R.string.invalid_phone_number));
        }
        return status;
    }
    /**
     * Opens the lab order details with the order. FLAG_ACTIVITY_CLEAR_TOP finishes this screen and
     * anything above an existing instance of the target in the back stack, so Back does not return
     * to this payment screen.
     */
    private void navigateToLabOrder() {
        Bundle bundle = new Bundle();
        bundle.putSerializable(OrderObject.class.getCanonicalName(), presenter.getOrder());
        Bundle atBundle = new Bundle();
        addAnalyticsExtras(atBundle);
        AppUtils.getInstance().logAnalyticsEvent(EasyPaisaPaymentMethodForAppointmentsLabsAndMedicines.this, "payment_submitted_evidence", atBundle, 2);
        AppUtils.getInstance().logAppEvent(EasyPaisaPaymentMethodForAppointmentsLabsAndMedicines.this, "m7bgph", null, 2);
        AppUtils.getInstance().startActivityWithFlags(EasyPaisaPaymentMethodForAppointmentsLabsAndMedicines.this, LabOrderDetailActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP, bundle);
    }
    /**
     * Mirrors navigateToLabOrder for medicine orders, with its own app event.
     */
    private void navigateToMedicineOrder() {
        Bundle bundle = new Bundle();
        bundle.putSerializable(OrderObject.class.getCanonicalName(), presenter.getOrder());
        Bundle atBundle = new Bundle();
        addAnalyticsExtras(atBundle);
        AppUtils.getInstance().logAnalyticsEvent(EasyPaisaPaymentMethodForAppointmentsLabsAndMedicines.this, "payment_submitted_evidence", atBundle, 2);
        AppUtils.getInstance().logAppEvent(EasyPaisaPaymentMethodForAppointmentsLabsAndMedicines.this, "q2fyxb", null, 2);
        AppUtils.getInstance().startActivityWithFlags(EasyPaisaPaymentMethodForAppointmentsLabsAndMedicines.this, MedicineOrderDetailsActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP, bundle);
    }
    /**
     * Used by the call-my-doctor path. It passes the presenter's appointment and order to the
     * thank-you screen.
     */
    private void navigateToThankYou() {
        Bundle bundle = new Bundle();
        bundle.putSerializable(Appointment.class.getCanonicalName(), presenter.getAppointment());
        bundle.putSerializable(OrderObject.class.getCanonicalName(), presenter.getOrder());
        AppUtils.getInstance().openActivity(EasyPaisaPaymentMethodForAppointmentsLabsAndMedicines.this, PaymentThankYouActivity.class, bundle);
    }
    /**
     * Used for program "10". It passes the consultation, appointment and doctor received in the
     * callback, rather than the presenter's copies, together with the presenter's order.
     */
    private void navigateToVideoConsultationThankYou(VideoConsultanceModel v, Appointment a, DoctorInfo doc) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(VideoConsultanceModel.class.getCanonicalName(), v);
        bundle.putSerializable(Appointment.class.getCanonicalName(), a);
        bundle.putSerializable(OrderObject.class.getCanonicalName(), presenter.getOrder());
        bundle.putParcelable(DoctorInfo.class.getCanonicalName(), doc);
        AppUtils.getInstance().logAppEvent(EasyPaisaPaymentMethodForAppointmentsLabsAndMedicines.this, "6vje3n", null, 2);
        AppUtils.getInstance().openActivity(this, PaymentThankYouActivity.class, bundle);
    }
    /**
     * Maps the order's program id to the payment_for analytics value: "10" gives appointment, "8"
     * lab, "9" medicine, and "4" is decided by the call-my-doctor flag. Any other id leaves the
     * key unset. These four ids match the ones routed in onVideoCallStart.
     */
    private void addPaymentForExtra(Bundle bundle) {
        switch (presenter.getOrder().getProgramId()){
            case "10":{
                bundle.putString("payment_for", "appointment");
                break;
            }
            case "8":{
                bundle.putString("payment_for", "lab");
                break;
            }
            case "9":{
                bundle.putString("payment_for", "medicine");
                break;
            }
            case "4":{
                addCallMyDoctorPaymentFor(bundle);
                break;
            }
        }
    }
    /**
     * The prefix text set here is what normalizePhoneNumber and isFullNumberValid put in front of
     * the typed number.
     */
    private void setCountryCodeText() {
        views.getCountryCodeText().setText(views.getCountryCodePicker().getSelectedCountryCodeWithPlus());
    }
    /**
     * Builds the shared parameter set for every analytics event on this screen. The payment method
     * and patient city are always added. The speciality name and id are added only when the doctor
     * info and the value exist. on_panel is set to "" when the doctor info exists but has no
     * value, and is left out when there is no doctor info. payment_for is added last.
     */
    private void addAnalyticsExtras(Bundle bundle){

        bundle.putString("payment_method", Constants.EASY_PAISA_PAYMENT_METHOD);

        if(presenter.getDoctorInfo() != null){
            if(presenter.getDoctorInfo().getSpeciality() != null){
                bundle.putString("speciality_name", presenter.getDoctorInfo().getSpeciality());
            }
        }

        if(presenter.getDoctorInfo() != null){
            if(presenter.getDoctorInfo().getSpID() != null) {
                bundle.putString("speciality_id", presenter.getDoctorInfo().getSpID());
            }
        }

        bundle.putString("patient_city", FileHelper.getInstance().getUserSelectedCity(this));

        if(presenter.getDoctorInfo() != null) {
            if (presenter.getDoctorInfo().getOnPanel() != null) {
                bundle.putString("on_panel", presenter.getDoctorInfo().getOnPanel());
            } else {
                bundle.putString("on_panel", "");
            }
        }

        addPaymentForExtra(bundle);
    }
    private void setPaymentMethodName() {
        views.getPaymentMethodNameText().setText("EasyPaisa");
    }
    /**
     * Puts "cmd" when the order's flag is "1" and "online_consultation" for any other non-null
     * flag. If the order or its flag is null, nothing is put.
     */
    private void addCallMyDoctorPaymentFor(Bundle bundle) {
        if(presenter.getOrder() != null) {
            if(presenter.getOrder().getIsCallMyDoctor() != null){
                if (presenter.getOrder().getIsCallMyDoctor().equals("1")) {
                    bundle.putString("payment_for", "cmd");
                } else {
                    bundle.putString("payment_for", "online_consultation");
                }
            }
        }
    }
    /**
     * Source screen "2" shows the evidence upload section; any other value shows the mobile
     * account section and hides the helpline button. The account number and holder name come from
     * shared preferences and stay blank when nothing is stored.
     */
    private void populateViews() {
        if (presenter.getSourceScreen().equals("2")) {
            views.getEvidenceLayout().setVisibility(View.VISIBLE);
            views.getMobileAccountLayout().setVisibility(View.GONE);
        } else {
            views.getEvidenceLayout().setVisibility(View.GONE);
            views.getMobileAccountLayout().setVisibility(View.VISIBLE);
            views.getHelplineButton().setVisibility(View.GONE);
        }
        views.getAccountNumberText().setText(SharedPreferenceHelper.getInstance().getSharedPreferenceString(EasyPaisaPaymentMethodForAppointmentsLabsAndMedicines.this, Constants.EASY_PAISA_ACCOUNT_NUMBER_KEY, ""));
        views.getAccountHolderNameText().setText(SharedPreferenceHelper.getInstance().getSharedPreferenceString(EasyPaisaPaymentMethodForAppointmentsLabsAndMedicines.this, "easyPaisaAccountHolderName", ""));
        // The amount is formatted for its target view and wrapped in a black font tag, which
        // Html.fromHtml renders. When a wallet is applied, the payable amount after the wallet
        // replaces the full order amount.
        String formattedPrice = "<font color='#000000'>" + AppUtils.getInstance().formatPrice(views.getPayAmountText(),presenter.getOrder().getOrderAmount()) + "</font>";

        if(presenter.getOrder().isUserWalletApplied()){
            formattedPrice = "<font color='#000000'>" + AppUtils.getInstance().formatPrice(views.getPayAmountText(), String.valueOf(presenter.getOrder().getPayAbleAmountAfterWalletApplied())) + "</font>";
        }
        views.getPayAmountText().setText(Html.fromHtml("Pay " + formattedPrice));
        views.getBankTransferAmountText().setText(Html.fromHtml("Pay " + formattedPrice));
        // The transfer instruction repeats the same amount choice in plain text, without the HTML
        // wrapper.
        String str = AppUtils.getInstance().formatPrice(views.getTransferInstructionText(),presenter.getOrder().getOrderAmount());
        if(presenter.getOrder().isUserWalletApplied()){
            str = AppUtils.getInstance().formatPrice(views.getTransferInstructionText(), String.valueOf(presenter.getOrder().getPayAbleAmountAfterWalletApplied()));
        }
        views.getTransferInstructionText().setText(getString(R.string.transfer) + " " + str + " " + getString(R.string.to_easy_paisa_account_mentioned_above));
    }
    private void applyTypeface() {
        // The font is loaded from assets once and then shared by every label below.
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/OpenSans_Semibold.ttf");
        views.getTitleText().setTypeface(font);
        views.getPayAmountText().setTypeface(font);
        views.getHeadingText().setTypeface(font);
        views.getSubHeadingText().setTypeface(font);
        views.getInstructionText().setTypeface(font);
        views.getBankTransferAmountText().setTypeface(font);
        views.getEasyPaisaShopText().setTypeface(font);
        views.getAccountNumberLabel().setTypeface(font);
        views.getAccountNumberText().setTypeface(font);
        views.getAccountHolderNameLabel().setTypeface(font);
        views.getAccountHolderNameText().setTypeface(font);
        views.getEasyPaisaCashText().setTypeface(font);
        views.getAddToWalletText().setTypeface(font);
        views.getSubHeadingText().setTypeface(font);
    }
    /**
     * Restores the saved number and splits it into a country and a local part. With
     * "+923001234567" saved and +92 selected, countryCodeLength is "3", Integer.parseInt("+92")
     * gives 92 because a leading plus is accepted, and the input receives substring(3), which is
     * "3001234567". With no saved number, the picker defaults to code 92.
     */
    private void restoreSavedNumber() {
        if (!AppUtils.getInstance().getSavedPhoneNumber(EasyPaisaPaymentMethodForAppointmentsLabsAndMedicines.this).isEmpty()) {
            views.getCountryCodePicker().setFullNumber(AppUtils.getInstance().getSavedPhoneNumber(EasyPaisaPaymentMethodForAppointmentsLabsAndMedicines.this));
            countryCodeLength = String.valueOf(views.getCountryCodePicker().getSelectedCountryCodeWithPlus().length());
            views.getCountryCodePicker().setCountryForPhoneCode(Integer.parseInt(views.getCountryCodePicker().getSelectedCountryCodeWithPlus()));
            views.getPhoneNumberInput().setText(AppUtils.getInstance().getSavedPhoneNumber(EasyPaisaPaymentMethodForAppointmentsLabsAndMedicines.this).substring(Integer.parseInt(countryCodeLength)));
        } else {
            views.getCountryCodePicker().setCountryForPhoneCode(92);
        }
    }
    /**
     * Camera is the positive button and Gallery the negative one. Each asks the photo module to
     * handle its permission, and onActivityResult expects the image back under
     * PhotoModule.CAMERA_REQUEST or GALLERY_REQUEST.
     */
    private void showImageSourceDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(EasyPaisaPaymentMethodForAppointmentsLabsAndMedicines.this);
        builder.setTitle("Select Option");
        builder.setPositiveButton("Camera", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                presenter.getPhotoModule().handleCameraPermission();
                dialog.dismiss();
            }
        });

        builder.setNegativeButton("Gallery", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                presenter.getPhotoModule().handleGalleryPermission();
                dialog.dismiss();
            }
        });

        builder.show();
    }
    /**
     * Checks the logged-in user's stored phone number, not the typed one, and warns when it does
     * not start with +92. In the evidence mode the alert is further suppressed by
     * showPakistanOnlyAlert.
     */
    private void checkUserPhoneNumber() {
        if (!FileHelper.getInstance().getCurrentLoggedInUserPhoneNumber(EasyPaisaPaymentMethodForAppointmentsLabsAndMedicines.this).startsWith("+92")) {
            showPakistanOnlyAlert();
        }
    }
    /**
     * Every button uses this activity as its click listener, so each tap lands in the id switch in
     * onClick. A long press on the account number copies it.
     */
    private void setListeners() {
        views.getBackButton().setOnClickListener(EasyPaisaPaymentMethodForAppointmentsLabsAndMedicines.this);
        views.getChooseAnotherMethodButton().setOnClickListener(EasyPaisaPaymentMethodForAppointmentsLabsAndMedicines.this);
        views.getPayNowButton().setOnClickListener(EasyPaisaPaymentMethodForAppointmentsLabsAndMedicines.this);
        views.getHelplineButton().setOnClickListener(EasyPaisaPaymentMethodForAppointmentsLabsAndMedicines.this);
        views.getCopyButton().setOnClickListener(EasyPaisaPaymentMethodForAppointmentsLabsAndMedicines.this);
        views.getShareButtonContainer().setOnClickListener(EasyPaisaPaymentMethodForAppointmentsLabsAndMedicines.this);
        views.getAccountNumberText().setOnLongClickListener(EasyPaisaPaymentMethodForAppointmentsLabsAndMedicines.this);
        views.getBankTransferPayButton().setOnClickListener(EasyPaisaPaymentMethodForAppointmentsLabsAndMedicines.this);
        views.getEvidenceImageView().setOnClickListener(EasyPaisaPaymentMethodForAppointmentsLabsAndMedicines.this);
        views.getCountryCodePicker().setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                presenter.setSelectedCountryCode(views.getCountryCodePicker().getSelectedCountryCodeWithPlus());
                views.getCountryCodeText().setText(views.getCountryCodePicker().getSelectedCountryCodeWithPlus());
            }
        });
    }
    //endregion

    @Override
    public void onVideoCallStart(VideoConsultanceModel v, Appointment a, DoctorInfo doc) {
        switch (presenter.getOrder().getProgramId()) {
            case "10": {
                navigateToVideoConsultationThankYou(v,a,doc);
                break;
            }
            case "8": {
                navigateToLabOrder();
                break;
            }
            case "9": {
                navigateToMedicineOrder();
                break;
            }
            case "4": {
                sendCallMyDoctorPayment();
                break;
            }
        }
    }
    @Override
    public void onCallDetails(Appointment appointment, String staffNumber, String uuid) {
        Bundle ayBundle = new Bundle();
        ayBundle.putSerializable(Appointment.class.getCanonicalName(), presenter.getAppointment());
        ayBundle.putSerializable(OrderObject.class.getCanonicalName(), presenter.getOrder());
        ayBundle.putString("paymentMethod", "1");
        ayBundle.putString("phoneForVerification", uuid);
        AppUtils.getInstance().openActivity(EasyPaisaPaymentMethodForAppointmentsLabsAndMedicines.this, LabAndMedicineLoginCodeVerifcationActivity.class,ayBundle);
    }

    //region View.OnClickListener Methods
    @Override
    public void onClick(View v) {
        // BaseActivity's handling runs before this switch for every click.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.backBtn: {
                finish();
                break;
            }
            // The helpline and share taps share one branch: both log the same event and then call
            // the helpline.
            case R.id.bottom_helpline_button:
            case R.id.share_button_container: {
                Bundle bundle = new Bundle();
                addAnalyticsExtras(bundle);
                AppUtils.getInstance().logAnalyticsEvent(this, "dr_book_oc_evidence_screen_tapped_call_button", bundle, 1);
                AppUtils.getInstance().callHelpline(EasyPaisaPaymentMethodForAppointmentsLabsAndMedicines.this,EasyPaisaPaymentMethodForAppointmentsLabsAndMedicines.this, views.getMainLayout());
                break;
            }
            case R.id.choose_another_payement_method_text: {
                finish();
                break;
            }
            case R.id.copy_button: {
                copyAccountNumber();
                break;
            }
            // The evidence submit needs a network connection; without one it only shows a toast.
            case R.id.pay_now_button_for_bank_transfer: {
                if (AppUtils.getInstance().isNetworkConnected(this)) {
                    submitBankTransferPayment();
                } else {
                    Toast.makeText(EasyPaisaPaymentMethodForAppointmentsLabsAndMedicines.this, "Check Connection", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            // The checks run in this order: normalize, require a +92 prefix, require a network,
            // validate, normalize again, log, then submit. A number with any other prefix shows
            // the +92 alert and is never validated, and in the evidence mode that alert is
            // suppressed, so the tap has no visible effect there.
            case R.id.pay_now_button: {

                normalizePhoneNumber();

                if (fullNumber.startsWith("+92")) {
                    if (AppUtils.getInstance().isNetworkConnected(this)) {
                        // validatePhoneNumber reassigns fullNumber through isFullNumberValid, so
                        // it is normalized again before it is submitted below.
                        if (validatePhoneNumber(fullNumber)) {
                            normalizePhoneNumber();
                            Bundle bundle = new Bundle();
                            addAnalyticsExtras(bundle);
                            AppUtils.getInstance().logAnalyticsEvent(this, "payment_requested_otp", bundle, 2);
                            // The presenter receives the normalized number, for example
                            // "+923001234567" rather than "+9203001234567".
                            presenter.submitAccountNumber(fullNumber);
                        }
                    } else {
                        Toast.makeText(EasyPaisaPaymentMethodForAppointmentsLabsAndMedicines.this, "Check Connection", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    showPakistanOnlyAlert();
                }

                break;
            }
            // Logs the attach tap and then lets the user pick the image source; the picked image
            // comes back in onActivityResult.
            case R.id.upload_bank_transfer_evidence_image_view: {
                Bundle bundle = new Bundle();
                addAnalyticsExtras(bundle);
                AppUtils.getInstance().logAnalyticsEvent(this, "payment_tapped_attach_evidence", bundle, 2);
                showImageSourceDialog();
                break;
            }
        }
    }
    //endregion

    @Override
    public View getRootView() {
        return views.getMainLayout();
    }
    @Override
    public void onRetry() {
        views.getMainLayout().setVisibility(View.VISIBLE);
        views.getProgressView().setVisibility(View.GONE);
        views.getStepsImage().setVisibility(View.VISIBLE);
        views.getPayNowButton().setVisibility(View.VISIBLE);
        views.getBankTransferPayButton().setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onLongClick(View v) {
        copyAccountNumber();
        return false;
    }

    @Override
    public void setViewsBeforeCallingAPI() {
        views.getMainLayout().setVisibility(View.GONE);
        views.getProgressView().setVisibility(View.VISIBLE);
        views.getStepsImage().setVisibility(View.GONE);
        views.getPayNowButton().setVisibility(View.GONE);
        views.getBankTransferPayButton().setVisibility(View.GONE);
    }
}
