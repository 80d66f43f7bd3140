/*
 * Runs the wallet payment screen for an online consultation in one of two modes, chosen by the
 * presenter's payment type. Type "2" shows an evidence form, and the picked image is sent through
 * presenter.uploadEvidence. Any other type shows a phone form, and the number goes to
 * presenter.submitAccountNumber. onCreate binds the views, builds the presenter and reads the
 * intent extras before anything reads presenter state. The presenter reports back through
 * VideoConsultationListener to toggle the loading views and to open either the thank-you screen or
 * code verification. Camera and gallery results arrive in onActivityResult, which stores the image
 * URI both here and in the presenter.
 */
package controllers.marham.marhammed.activities.videoconsultation;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.hbb20.CountryCodePicker;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.LoginCodeVerifcationActivity;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.apiClient.dataModels.videoconsultation.VideoConsultanceModel;
import controllers.marham.marhammed.listeners.VideoConsultationListener;
import controllers.marham.marhammed.presenters.OnlineConsultationPaymentPresenter;
import controllers.marham.marhammed.utils.PhotoModule;
import controllers.marham.marhammed.viewholders2.BankTransferPaymentViews;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.Constants;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.utils.SharedPreferenceHelper;

/**
 * Serves as the presenter's callback target and as the long-click handler for the account number.
 * Plain clicks reach onClick because setListeners registers this activity as each view's click
 * listener.
 */
public class EasyPaisaPaymentMethodForOnlineConsultation extends BaseActivity implements
		VideoConsultationListener, View.OnLongClickListener {
    private BankTransferPaymentViews views;
    private OnlineConsultationPaymentPresenter presenter;
    /**
     * fullPhoneNumber is rebuilt on every pay tap. imageUri holds the last picked evidence image
     * and is reset to null when a camera image fails to load. countryCodeLength holds the length
     * of the "+code" prefix as a string, and is parsed back when the saved phone is split.
     */
    private String fullPhoneNumber, imageUri, countryCodeLength;
    /**
     * Recreated on each buildFullPhoneNumber call so that deleteCharAt works on fresh text before
     * the final string is taken.
     */
    private StringBuilder phoneNumberBuilder;


	/**
	 * Hides the form and leaves only the progress bar while a request runs. setViewsAfterCallingAPI restores these
	 * same five views, so the two lists must stay in step.
	 */
	@Override
	public void setViewsBeforeCallingAPI() {
		views.getMainLayout().setVisibility(View.GONE);
		views.getProgressBar().setVisibility(View.VISIBLE);
		views.getStepsImage().setVisibility(View.GONE);
		views.getPayNowButton().setVisibility(View.GONE);
		views.getCopyButton().setVisibility(View.GONE);


    }


    /**
     * Passes all three models to the thank-you screen, keyed by their canonical class names, the
     * same keys used in submitBankTransferEvidence. Analytics fire only when doctorInfo and its
     * call-my-doctor flag are non-null. Flag "1" and any other value send the same evidence event,
     * but each sends a different token event and in the opposite order. Navigation happens whether
     * or not analytics were sent.
     */
    @Override
    public void openPaymentThankYou(VideoConsultanceModel videoConsultanceModel, Appointment appointmentModel, DoctorInfo doctorInfo) {
		Bundle bundle = new Bundle();
		bundle.putSerializable(VideoConsultanceModel.class.getCanonicalName(), videoConsultanceModel);
		bundle.putSerializable(Appointment.class.getCanonicalName(), appointmentModel);
		bundle.putParcelable(DoctorInfo.class.getCanonicalName(), doctorInfo);
		Bundle analyticsBundle = new Bundle();
		if (doctorInfo != null && doctorInfo.getIsCallMyDoctor() != null) {
			if (doctorInfo.getIsCallMyDoctor().equals("1")) {
				AppUtils.getInstance().sendTokenEvent(this, "6qowmo", null, 2);
				addCommonAnalyticsParams(analyticsBundle);
				AppUtils.getInstance().sendEvent(this, "payment_submitted_evidence", analyticsBundle, 2);
			} else {
				addCommonAnalyticsParams(analyticsBundle);
				AppUtils.getInstance().sendEvent(this, "payment_submitted_evidence", analyticsBundle, 2);
				AppUtils.getInstance().sendTokenEvent(this, "iyysog", null, 2);
			}
		}
		AppUtils.getInstance().startActivityWithBundle(this, PaymentThankYouActivity.class, bundle);
	}

	/**
	 * The appointment passed on comes from the presenter rather than from appointmentModel, and
	 * type is not read. The verification screen receives paymentMethod "1" and the number to
	 * verify.
	 */
	@Override
	public void openLoginCodeVerification(Appointment appointmentModel, String type, String phoneNumber) {
		Bundle bundle = new Bundle();
		bundle.putSerializable(Appointment.class.getCanonicalName(), presenter.getAppointment());
		bundle.putString("paymentMethod", "1");
		bundle.putString("phoneForVerification", phoneNumber);
		AppUtils.getInstance().startActivityWithBundle(this, LoginCodeVerifcationActivity.class,
                bundle);

	}


	/**
	 * The main form layout is also the anchor this class uses for the call-permission request and
	 * the invalid-number snackbar.
	 */
	@Override
	public View getRootView() {
		return views.getMainLayout();
	}


	/**
	 * Reverses setViewsBeforeCallingAPI once the call has returned.
	 */
	@Override
	public void setViewsAfterCallingAPI() {

		views.getMainLayout().setVisibility(View.VISIBLE);
		views.getProgressBar().setVisibility(View.GONE);
		views.getStepsImage().setVisibility(View.VISIBLE);
		views.getPayNowButton().setVisibility(View.VISIBLE);
		views.getCopyButton().setVisibility(View.VISIBLE);


	}


    @Override
    public void hideLoader() {

    }


    /**
     * Both branches turn the result intent into a URI string through the presenter's image helper
     * and store it here and in the presenter, so the upload and the image load read the same
     * value. A result other than RESULT_OK, or a request code other than gallery or camera, leaves
     * the current image as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == PhotoModule.GALLERY_REQUEST) {

            if (resultCode == RESULT_OK) {
                if (presenter.getImageHelper().getImageUri(presenter.getContext(), data).toString() != null) {
                    imageUri = presenter.getImageHelper().getImageUri(this, data).toString();
                    presenter.setImageUri(imageUri);
                    // A gallery image goes straight into the evidence view, centre-cropped by
                    // Glide, with no load check first.
                    RequestBuilder requestBuilder = Glide.with(presenter.getContext())
                            .load(presenter.getImageUri()).centerCrop();
                    requestBuilder.into(views.getEvidenceImageView());
                }
            }
        } else if (requestCode == PhotoModule.CAMERA_REQUEST) {

            if (resultCode == RESULT_OK) {
                imageUri = presenter.getImageHelper().getImageUri(presenter.getContext(), data)
                        .toString();

                presenter.setImageUri(imageUri);
                // Picasso checks that the image loads before Glide shows it; on failure the placeholder comes back
                Picasso.get().load(presenter.getImageUri()).into(views.getEvidenceImageView(),
                        new Callback() {
                            @Override
                            public void onError(Exception e) {
                                // Restores the upload placeholder and clears imageUri.
                                // submitBankTransferEvidence then shows the attach-evidence toast
                                // instead of uploading.
                                Glide.with(presenter.getContext()).load(R.drawable.uploaad_img).into(views.getEvidenceImageView());

                                imageUri = null;
                            }

                            @Override
                            public void onSuccess() {

                                // Clears the view's padding so the photo fills it, then Glide
                                // reloads the same URI centre-cropped.
                                views.getEvidenceImageView().setPadding(0, 0, 0, 0);
                                RequestBuilder requestBuilder = Glide.with(presenter.getContext())
                                .load(presenter.getImageUri()).centerCrop();
                                requestBuilder.into(views.getEvidenceImageView());
                            }
                        });

            }
        }
    }

    /**
     * Calls the base handler first, then dispatches on view id. Ids not listed fall through the
     * switch with no effect.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);

        Bundle bundle ;
        switch (v.getId()) {

            // Evidence mode button: the upload only starts while a network is available.
            case R.id.pay_now_button_for_bank_transfer:
                if(AppUtils.getInstance().isNetworkAvailable(this)){
                    submitBankTransferEvidence();
                }else{
                    Toast.makeText(this, "Check Connection", Toast.LENGTH_SHORT).show();

                }
                break;
            // Phone mode button: the built number must start with +92 before the network and
            // format checks run. Any other prefix goes to showPakistaniNumberAlert, which stays
            // silent when the payment type is "2".
            case R.id.pay_now_button:
                buildFullPhoneNumber();
                if(fullPhoneNumber.startsWith("+92")){
                    if(AppUtils.getInstance().isNetworkAvailable(this)){
                        if (validatePhoneNumber(fullPhoneNumber)) {
                            bundle = new Bundle();
                            addCommonAnalyticsParams(bundle);
                            AppUtils.getInstance().sendEvent(this, "payment_requested_otp",
                                    bundle, 2);
                            // Only a number that passed CountryCodePicker validation reaches the
                            // presenter, and the OTP analytics event is logged just before the
                            // call.
                            presenter.submitAccountNumber(fullPhoneNumber);
                        }
                    }else{
                        Toast.makeText(this, "Check Connection", Toast.LENGTH_SHORT).show();
                    }

                }else{
                    showPakistaniNumberAlert();
                }
         
                break;
            // Both the back button and the other-method link simply close this screen.
            case R.id.backBtn:
            case R.id.choose_another_payement_method_text:
                finish();
                break;
            // The share container and the helpline button share one path: log the call-tap event,
            // then request call permission with the main layout as the anchor.
            case R.id.share_button_container:
            case R.id.bottom_helpline_button:
                bundle = new Bundle();
                addCommonAnalyticsParams(bundle);
                AppUtils.getInstance().sendEvent(this,
                        "dr_book_oc_evidence_screen_tapped_call_button", bundle, 1);
                AppUtils.getInstance().requestPermissionForCall(this,
                        this, views.getMainLayout());
                break;

            // Logs the attach event, then offers camera or gallery. The picked image is handled in
            // onActivityResult.
            case R.id.upload_bank_transfer_evidence_image_view:
                bundle = new Bundle();
                addCommonAnalyticsParams(bundle);
                AppUtils.getInstance().sendEvent(this, "payment_tapped_attach_evidence",
                        bundle, 2);
                showImageSourceDialog();
                break;
            case R.id.copy_button:
                copyAccountNumber();
                break;
        }

    }

    /**
     * Views must be bound before the presenter is built and before any step touches them.
     * presenter.readIntentExtras runs before populateBankDetails and the Pakistani-number check,
     * which read the payment type and appointment from the presenter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_easy_paisa_pay_online_method_for_online_consultation);
        initBinding();
        initPresenter();
        presenter.readIntentExtras();
        setPaymentMethodName();
        applyTypeface();
        // setListeners runs before prefillPhoneNumber, so the country-change listener is already
        // attached when prefill sets the picker's country.
        setListeners();
        populateBankDetails();
        setCountryCodePrefix();
        prefillPhoneNumber();
        checkLoginNumberIsPakistani(); // warns when the logged-in number is not Pakistani

    }

    /**
     * Copies on long press. Returning false reports the long click as not consumed.
     */
    @Override
    public boolean onLongClick(View v) {
        copyAccountNumber();
        return false;
    }

    /**
     * Collects the three presenter models into a bundle, then uploads with method code "1" only if
     * imageUri is set. If no image was picked, or a failed camera load cleared it, a toast is
     * shown instead.
     */
    private void submitBankTransferEvidence() {
        if (isEvidenceAttached()) {
            Bundle fetchPaymentStatusData = new Bundle();
            fetchPaymentStatusData.putParcelable(DoctorInfo.class.getCanonicalName(), presenter.getDoctorInfo());
            fetchPaymentStatusData.putSerializable(VideoConsultanceModel.class.getCanonicalName()
                    , presenter.getVideoConsultanceModel());
            fetchPaymentStatusData.putSerializable(Appointment.class.getCanonicalName(),
                    presenter.getAppointment());
            if (imageUri != null) {
                presenter.uploadEvidence("1", imageUri);
            } else {
                Toast.makeText(this, "Please attach your Payment Evidence", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Copies whatever text the account number view currently shows, which populateBankDetails
     * fills from shared preferences. If the clipboard service is null, nothing is copied and no
     * toast appears.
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
     * Joins the prefix label and the typed digits. Example: "+92" and "03001234567" give
     * "+9203001234567", index 3 is '0', so the result becomes "+923001234567". "+44" with "07..."
     * is left unchanged. The length check keeps charAt(3) in range when nothing was typed after
     * "+92".
     */
    private void buildFullPhoneNumber() {
        phoneNumberBuilder = new StringBuilder();
        phoneNumberBuilder.append(views.getCountryCodeText().getText()
                .toString());
        phoneNumberBuilder.append(views.getPhoneNumberEditText().getText().toString());

        fullPhoneNumber = phoneNumberBuilder.toString();
        // drops a leading 0 typed after the +92 prefix
        if (fullPhoneNumber.startsWith("+92")) {
            if (fullPhoneNumber.length() > 3) {
                if (String.valueOf(fullPhoneNumber.charAt(3))
                        .equals("0")) {
                    phoneNumberBuilder.deleteCharAt(3);
                    fullPhoneNumber = phoneNumberBuilder.toString();
                } else {
                    fullPhoneNumber = phoneNumberBuilder.toString();
                }
            } else {
                fullPhoneNumber = phoneNumberBuilder.toString();
            }
        } else {
            fullPhoneNumber = phoneNumberBuilder.toString();

        }
    }

    private void initBinding(){
        views = new BankTransferPaymentViews(this);
    }

    /**
     * Shows nothing in evidence mode (payment type "2") or while the activity is finishing, so no
     * dialog is opened on a closing window.
     */
    private void showPakistaniNumberAlert() {
        if(!presenter.getPaymentType().equals("2")){
            if(isFinishing()){
                return;
            }
            AppUtils.getInstance().showDialogWithNegative(this, "Alert!", "Easypaisa is only available on Pakistani numbers (+92)",
                    "Ok", "", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
        }
    }

    private void initPresenter() {
        presenter = new OnlineConsultationPaymentPresenter(this, this);
    }

    private boolean isEvidenceAttached(){
        if (views.getEvidenceImageView() != null) {
            return true;
        }else {
            Toast.makeText(this, "Please provide any of the above mentioned detail", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * The result depends only on isPhoneNumberValid, which re-reads the fields itself. A failed
     * check leaves both the field error set here and the snackbar shown there.
     */
    private boolean validatePhoneNumber(String phoneNum) {
        if (isPhoneNumberValid()) {
            return true;
        } else if (!isPhoneNumberValid()) {
            views.getPhoneNumberEditText().setError("Invalid number");
            return false;
        } else {
            views.getPhoneNumberEditText().setError("Invalid number");
            return false;
        }
    }

    /**
     * Validates the entered number with the country code picker.
     */
    private boolean isPhoneNumberValid() {
        StringBuilder enteredNumberBuilder = new StringBuilder();
        enteredNumberBuilder.append(views.getCountryCodeText().getText().toString());
        enteredNumberBuilder.append(views.getPhoneNumberEditText().getText().toString());
        String enteredFullNumber = enteredNumberBuilder.toString();
        // Registers the edit text with the picker and passes in the joined number, so
        // isValidFullNumber checks the prefix and digits exactly as typed. The leading-zero
        // removal done by buildFullPhoneNumber is not applied here.
        views.getCountryCodePicker().registerCarrierNumberEditText(views.getPhoneNumberEditText());
        views.getCountryCodePicker().setFullNumber(enteredFullNumber);
        if(views.getCountryCodePicker().isValidFullNumber()){
            return true;
        }
        AppUtils.getInstance().showSnackbar(views.getMainLayout(), getResources().getString(R.string.invalid_phone_number));
        return false;
    }

    /**
     * Copies the picker's current code, plus sign included, into the prefix label that
     * buildFullPhoneNumber and isPhoneNumberValid read.
     */
    private void setCountryCodePrefix() {
        views.getCountryCodeText().setText(views.getCountryCodePicker().getSelectedCountryCodeWithPlus());
    }

    /**
     * Adds the fields shared by every analytics event on this screen and needs
     * presenter.getAppointment() to be non-null. patient_city falls back to an empty string when
     * no city is stored or it is empty, so the key is always present.
     */
    private void addCommonAnalyticsParams(Bundle data) {
        data.putString("payment_method", Constants.EASYPAISA_PAYMENT_METHOD);
        data.putString("payment_for", "online_consultation");
        data.putString("dr_name", presenter.getAppointment().getDoctorName());
        data.putString("program_id", "4");
        data.putString("user_id", FileHelper.getInstance().getCurrentLoggedInUserId(this));
        if (FileHelper.getInstance().getUserSelectedCity(this) != null && !FileHelper.getInstance().getUserSelectedCity(this).isEmpty()) {
            data.putString("patient_city", FileHelper.getInstance().getUserSelectedCity(this));
        } else {
            data.putString("patient_city", "");
        }

    }

    private void setPaymentMethodName() {
        views.getPaymentMethodTitle().setText("EasyPaisa");
    }

    /**
     * Payment type "2" shows the evidence layout and its pay button, and any other value shows the
     * phone layout. getPaymentType must already be set by readIntentExtras. Account number and
     * holder name come from shared preferences and default to empty strings.
     */
    private void populateBankDetails() {
        if(presenter.getPaymentType().equals("2")){
            views.getEvidenceLayout().setVisibility(View.VISIBLE);
            views.getPhoneNumberLayout().setVisibility(View.GONE);
            views.getBankTransferPayButton().setVisibility(View.VISIBLE);
        }else{
            views.getEvidenceLayout().setVisibility(View.GONE);
            views.getPhoneNumberLayout().setVisibility(View.VISIBLE);
            views.getBankTransferPayButton().setVisibility(View.GONE);
        }
        views.getAccountNumberText().setText(SharedPreferenceHelper.
                getInstance()
                .getSharedPreferenceString(this,
                        Constants.EASYPAISA_ACCOUNT_NUMBER_KEY, ""));
        views.getAccountHolderNameText().setText(SharedPreferenceHelper.
                getInstance()
                .getSharedPreferenceString(this,
                        "easyPaisaAccountHolderName", ""));
        // The fee text from setAndGetText is wrapped in a black font tag and rendered through
        // Html.fromHtml in both pay labels. The instruction line uses the plain text.
        String text = AppUtils.getInstance().setAndGetText(views.getPayAmountText(), presenter.getAppointment().getFee());
        String textSpanned = "<font color='#000000'>" + text + "</font>";
        views.getPayAmountText().setText(Html.fromHtml("Pay " + textSpanned));
        views.getBankTransferFeeField().setText(Html.fromHtml("Pay " + textSpanned));
        views.getTransferInstructionText().setText("Transfer " + text + " to EasyPaisa Account mentioned above");
    }

    /**
     * Loads the semibold font from assets once and applies it to the form's labels.
     */
    private void applyTypeface() {
        Typeface tf_semibold = Typeface.createFromAsset(getAssets(), "fonts/OpenSans_Semibold.ttf");

        views.getTitleText().setTypeface(tf_semibold);
        views.getPayAmountText().setTypeface(tf_semibold);
        views.getStepsTitleText().setTypeface(tf_semibold);
        views.getBankAccountDetailsTextView().setTypeface(tf_semibold);
        views.getBankNameTextView().setTypeface(tf_semibold);
        views.getBankTransferFeeField().setTypeface(tf_semibold);
        views.getPayViaEasyPaisaCashTextView().setTypeface(tf_semibold);
        views.getAccountNumberLabel().setTypeface(tf_semibold);
        views.getAccountNumberText().setTypeface(tf_semibold);
        views.getAccountHolderLabel().setTypeface(tf_semibold);
        views.getAccountHolderNameText().setTypeface(tf_semibold);
        views.getAddToWalletTextView().setTypeface(tf_semibold);
        views.getPayViaEasyPaisaShopTextView().setTypeface(tf_semibold);
        views.getBankAccountDetailsTextView().setTypeface(tf_semibold);
    }

    /**
     * With a saved login phone, the picker parses it to select the country, then the digits after
     * the "+code" prefix go into the edit field. Example: "+923001234567" selects +92,
     * countryCodeLength is "3", and the field gets "3001234567". With no saved phone, the picker
     * is set to code 92.
     */
    private void prefillPhoneNumber() {

        if(!AppUtils.getInstance().getLoggedInPhone(this).isEmpty()){
        views.getCountryCodePicker().setFullNumber(AppUtils.getInstance().getLoggedInPhone(this));
        countryCodeLength = String.valueOf(views.getCountryCodePicker().getSelectedCountryCodeWithPlus().length());
        // Integer.parseInt accepts a leading plus sign, so "+92" parses to 92.
        views.getCountryCodePicker().setCountryForPhoneCode(Integer.parseInt(views.getCountryCodePicker().getSelectedCountryCodeWithPlus()));
            views.getPhoneNumberEditText().setText(AppUtils.getInstance().getLoggedInPhone(this).substring(Integer.parseInt(countryCodeLength)));
        }else{
            views.getCountryCodePicker().setCountryForPhoneCode(92);
        }

    }



    /**
     * The dialog only routes to the image helper's camera or gallery permission handling.
     * onActivityResult is where camera and gallery results are read.
     */
    private void showImageSourceDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(
                this);
        builder.setTitle("Select Option");
        builder.setPositiveButton("Camera",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        presenter.getImageHelper().handleCameraPermission();
                        dialog.dismiss();
                    }
                });

        builder.setNegativeButton("Gallery",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        presenter.getImageHelper().handleGalleryPermission();
                        dialog.dismiss();
                    }
                });


        builder.show();

    }

    /**
     * Easypaisa works only with Pakistani numbers.
     */
    private void checkLoginNumberIsPakistani() {
        // Reads the phone from FileHelper, not from the AppUtils source that prefillPhoneNumber
        // uses. In evidence mode the alert is suppressed inside showPakistaniNumberAlert.
        if (!FileHelper.getInstance().getCurrentLoggedInUserPhoneNumber(this).startsWith("+92")) {
            showPakistaniNumberAlert();
        }
    }

    /**
     * Routes the buttons and the evidence image to onClick on this activity. Only the account
     * number text gets the long-click copy.
     */
    private void setListeners(){
        views.getBackButton().setOnClickListener(this);
        views.getHelplineButton().setOnClickListener(this);
        views.getPayNowButton().setOnClickListener(this);
        views.getBankTransferPayButton().setOnClickListener(this);
        views.getShareButtonContainer().setOnClickListener(this);
        views.getChooseAnotherMethodText().setOnClickListener(this);
        views.getAccountNumberText().setOnLongClickListener(this);
        views.getCopyButton().setOnClickListener(this);
        views.getEvidenceImageView().setOnClickListener(this);
        views.getEvidenceImageView().setOnClickListener(this);
        // On each country change, updates both the presenter's country code and the prefix label
        // so they stay in step with the picker.
        views.getCountryCodePicker().setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                presenter.setCountryCode(views.getCountryCodePicker().getSelectedCountryCodeWithPlus());
                views.getCountryCodeText().setText(views.getCountryCodePicker().getSelectedCountryCodeWithPlus());
            }
        });
    }


}
