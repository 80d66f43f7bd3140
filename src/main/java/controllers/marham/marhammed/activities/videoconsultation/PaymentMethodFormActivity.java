/*
 * Collects a patient's name and phone number for an online consultation booking, shows the
 * doctor's fee and an optional promo code field, and hands the booking to
 * BookConsultationPresenter. onCreate creates a ConsultationBookingScreen view holder and the
 * presenter, loads the intent extras into the presenter, then fills in the fee, date, country code
 * and name before listeners are attached. The continue button builds phoneNumber from the country
 * code label and the number field, validates the form and checks the terms box. It then either
 * books through the presenter or first opens login with request code 2, which onActivityResult
 * completes. The BookConsultationView callbacks update messages, progress and promo state, or open
 * the waiting area, thank-you screen or payment methods.
 */
package controllers.marham.marhammed.activities.videoconsultation;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.Toast;

import com.hbb20.CountryCodePicker;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.activities.general.payments.LabAndMedicinePaymentMethodsActivity;
import controllers.marham.marhammed.activities.useraccount.LoginRevampedActivity;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.apiClient.dataModels.videoconsultation.VideoConsultanceModel;
import controllers.marham.marhammed.views.callbacks.BookConsultationView;
import controllers.marham.marhammed.presenters.consultation.BookConsultationPresenter;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.consultation.ConsultationBookingScreen;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class PaymentMethodFormActivity extends BaseActivity implements BookConsultationView {

    /**
     * Holds every widget of the form; it is created in onCreate and must exist before any other
     * method here runs.
     */
    private ConsultationBookingScreen views;
    private BookConsultationPresenter presenter;
    /**
     * The country code text followed by the typed number, rebuilt on each continue click;
     * onActivityResult, showFormErrors, openPaymentMethods and the booking calls reuse the last
     * built value.
     */
    private String phoneNumber;

    /**
     * Concatenates with no separator, so "+92" and "3001234567" give "+923001234567".
     */
    private void buildPhoneNumber() {
        phoneNumber = views.getCountryCode().getText().toString() + views.getPhoneNumber().getText().toString();
    }
    /**
     * The date fields stay hidden, but setDefaultDate still fills the date input, so the date
     * check in isFormValid passes.
     */
    private void initHiddenFields() {
        hideDateFields();
    }


    /**
     * The form fails when the date input or name is empty or the number fails
     * AppUtils.isValidCnicLength; showFormErrors marks each failing field before false is
     * returned.
     */
    private boolean isFormValid(String mobileNumber) {
        if (views.getDateInput().getText().toString().isEmpty() || views.getUserName().getText().toString().isEmpty() || !AppUtils.getInstance().isValidCnicLength(mobileNumber)) {
            showFormErrors();
            return false;
        } else {
            return true;
        }
    }

    /**
     * A presenter fee takes priority over the doctor info fee. The note, promo input and apply
     * button show together only when the chosen fee is present and not "0"; missing doctor info, a
     * null fee or "0" hides all three. For example, a null presenter fee with a doctor fee of
     * "500" shows them, while a presenter fee of "0" hides them whatever the doctor fee is.
     */
    private void updateFeeVisibility() {
        if (presenter.getDocFee() == null) {
            if (presenter.getDoctorInfo()!=null){
                if (presenter.getDoctorInfo().getDocFee() != null) {
                    if (presenter.getDoctorInfo().getDocFee().equals("0")) {
                        views.getNote().setVisibility(View.GONE);
                        views.getPromoCodeInput().setVisibility(View.GONE);
                        views.getApplyPromoButton().setVisibility(View.GONE);
                    } else {
                        views.getNote().setVisibility(View.VISIBLE);
                        views.getPromoCodeInput().setVisibility(View.VISIBLE);
                        views.getApplyPromoButton().setVisibility(View.VISIBLE);
                    }
                } else {
                    views.getNote().setVisibility(View.GONE);
                    views.getPromoCodeInput().setVisibility(View.GONE);
                    views.getApplyPromoButton().setVisibility(View.GONE);
                }
            }else {
                views.getNote().setVisibility(View.GONE);
                views.getPromoCodeInput().setVisibility(View.GONE);
                views.getApplyPromoButton().setVisibility(View.GONE);

            }


        } else {
            if (presenter.getDocFee().equals("0")) {
                views.getNote().setVisibility(View.GONE);
                views.getPromoCodeInput().setVisibility(View.GONE);
                views.getApplyPromoButton().setVisibility(View.GONE);
            } else {

                views.getNote().setVisibility(View.VISIBLE);
                views.getPromoCodeInput().setVisibility(View.VISIBLE);
                views.getApplyPromoButton().setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Today's date is read in the Europe/Paris time zone, so near midnight it can differ from the
     * device's local day; Calendar.MONTH is zero-based, the same form the date picker passes to
     * formatLongDate.
     */
    private void setDefaultDate() {
        Date currentDate = new Date();
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Europe/Paris"));
        calendar.setTime(currentDate);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        String formattedDate = AppUtils.getInstance().formatLongDate(year, month, day);
        views.getDateInput().setText(formattedDate);
    }
    /**
     * Requires doctor info to be loaded. When the presenter has no fee, a doctor with an
     * IsCallMyDoctor value other than "0" shows the doctor info fee, and any other doctor its video
     * consultation fee.
     */
    private void showDoctorFee() {
        views.getHeading().setText(R.string.consult_online);
        String fee;

        if (presenter.getDocFee() != null) {

            // setAndGetText puts the raw fee into the fee view and returns the text it used, which
            // the following lines overwrite with the doctor name prefix.
            fee = AppUtils.getInstance().setAndGetText(views.getFee(), presenter.getDocFee());

            // Each discount case writes the same name and fee line.
            if (presenter.getDoctorInfo().getDiscount() != null) {

                if (!presenter.getDoctorInfo().getDiscount().equals("0")) {
                    views.getFee().setText(presenter.getDoctorInfo().getDocName() + " Fee: " + fee);
                } else {
                    views.getFee().setText(presenter.getDoctorInfo().getDocName() + " Fee: " + fee);
                }
            } else {
                views.getFee().setText(presenter.getDoctorInfo().getDocName() + " Fee: " + fee);
            }

        } else {
            if (presenter.getDoctorInfo().getIsCallMyDoctor() != null) {
                if (presenter.getDoctorInfo().getIsCallMyDoctor().equals("0")) {


                    fee = AppUtils.getInstance().setAndGetText(views.getFee(), presenter.getDoctorInfo().getVideoConsultationFee());
                    views.getFee().setText(presenter.getDoctorInfo().getDocName() + " Fee: " + fee);

                } else {


                    fee = AppUtils.getInstance().setAndGetText(views.getFee(), presenter.getDoctorInfo().getDocFee());
                    views.getFee().setText(presenter.getDoctorInfo().getDocName() + " Fee " + fee);

                }
            } else {
                fee = AppUtils.getInstance().setAndGetText(views.getFee(), presenter.getDoctorInfo().getVideoConsultationFee());

                views.getFee().setText(presenter.getDoctorInfo().getDocName() + " Fee: " + fee);
            }
        }


        // Fills the hidden date input, which isFormValid requires to be non-empty and
        // openPaymentMethods copies into the consultation model.
        setDefaultDate();
    }
    /**
     * Seeds the country code label from the picker's current selection; the country change
     * listener in setListeners keeps it in step afterwards.
     */
    private void setCountryCodeText() {
        views.getCountryCode().setText(views.getCountryCodePicker().getSelectedCountryCodeWithPlus());
    }


    /**
     * Repeats the three checks of isFormValid, but the phone check reads the phoneNumber field, so
     * buildPhoneNumber must have run first.
     */
    private void showFormErrors() {
        if (views.getDateInput().getText().toString().isEmpty()) {
            views.getDateInput().setError(getString(R.string.field_required));
        }
        if (views.getUserName().getText().toString().isEmpty()) {
            views.getUserName().setError(getString(R.string.field_required));
        }
        if (!AppUtils.getInstance().isValidCnicLength(phoneNumber)) {
            views.getPhoneNumber().setError(getString(R.string.invalid_phone_number));
        }
    }

    /**
     * Adds a short toast on top of whatever the base class shows for an expired session.
     */
    @Override
    public void showSessionExpiryMessage() {
        super.showSessionExpiryMessage();
        Toast.makeText(this, "Session Expired", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showPromoCodeRequiredError() {
        views.getPromoCodeInput().setError(getResources().getString(R.string.field_required));
    }

    /**
     * Adds the speciality, patient city and wallet flag to the given bundle. A null or empty
     * stored city becomes "", and is_wallet_applicable is "1" only when the doctor's show wallet
     * value is exactly "1".
     */
    private void fillPaymentExtras(Bundle extras) {
        extras.putString("speciality_name", presenter.getDoctorInfo().getSpeciality());

        if (FileHelper.getInstance().getUserSelectedCity(this) != null && !FileHelper.getInstance().getUserSelectedCity(this).isEmpty()) {
            extras.putString("patient_city", FileHelper.getInstance().getUserSelectedCity(this));
        } else {
            extras.putString("patient_city", "");
        }
        if (!presenter.getDoctorInfo().getShowWallet().equals("1")) {
            extras.putString("is_wallet_applicable", "0");

        } else {
            extras.putString("is_wallet_applicable", "1");

        }

    }

    /**
     * Restores the form and hides progress; showBookingProgress does the reverse while a request runs.
     */
    @Override
    public void hideBookingProgress() {
        views.getParentLayout().setVisibility(View.VISIBLE);
        hideProgressBar();
    }

    @Override
    public void showBookingProgress() {
        views.getParentLayout().setVisibility(View.GONE);
        showProgressBar();
    }

    /**
     * An empty stored name leaves the field blank with a prompt hint; otherwise the field is
     * prefilled with the logged-in user's name.
     */
    private void fillUserName() {
        if (FileHelper.getInstance().getCurrentLoggedInUserName(this).isEmpty()) {
            views.getUserName().setHint("Enter your name");
        } else {
            views.getUserName().setText(FileHelper.getInstance().getCurrentLoggedInUserName(this));
        }
    }



    /**
     * Disabling the button stops the same code from being applied again after success.
     */
    @Override
    public void showPromoApplied() {
        views.getApplyPromoButton().setBackground(getResources().getDrawable(R.drawable.apllied_promo_code_background));
        views.getApplyPromoButton().setText("Applied");
        views.getApplyPromoButton().setPadding(0, 2, 0, 0);
        views.getApplyPromoButton().setTextColor(getResources().getColor(R.color.white));
        views.getApplyPromoButton().setEnabled(false);
    }

    /**
     * Writes the payment extras into whatever bundle is passed in.
     */
    @Override
    public void fillEventBundle(Bundle savedInstanceState) {
        fillPaymentExtras(savedInstanceState);
    }

    /**
     * The appointment is stored under Appointment's canonical class name; openThankYouScreen uses
     * the same key.
     */
    @Override
    public void openWaitingArea(Appointment appointment) {
        Bundle extras = new Bundle();
        extras.putSerializable(Appointment.class.getCanonicalName(), appointment);
        AppUtils.getInstance().startActivityWithBundle(this, WaitingAreaActivity.class, extras);
    }

    @Override
    public void openThankYouScreen(Appointment appointment) {
        Bundle extras = new Bundle();
        extras.putSerializable(Appointment.class.getCanonicalName(), appointment);
        AppUtils.getInstance().startActivityWithBundle(this, PaymentThankYouActivity.class, extras);
    }

    /**
     * showErrorMessage and showStatus share the response label and differ only in its red or green
     * text color.
     */
    @Override
    public void showErrorMessage(String message) {
        views.getResponseMessage().setVisibility(View.VISIBLE);
        views.getResponseMessage().setText(message);
        views.getResponseMessage().setTextColor(getResources().getColor(R.color.real_red));
    }

    @Override
    public void hidePromoProgress() {
        views.getPromoCodeProgressBar().setVisibility(View.GONE);
    }

    @Override
    public void showStatus(String message) {
        views.getResponseMessage().setVisibility(View.VISIBLE);
        views.getResponseMessage().setText(message);
        views.getResponseMessage().setTextColor(getResources().getColor(R.color.connect_green));
    }

    /**
     * The spinner is tinted green each time it is shown.
     */
    @Override
    public void showPromoProgress() {
        views.getPromoCodeProgressBar().setVisibility(View.VISIBLE);
        views.getPromoCodeProgressBar().setIndeterminateTintList(getResources().getColorStateList(R.color.connect_green));
    }


    private void hideDateFields() {
        views.getConsultationDate().setVisibility(View.GONE);
        views.getDateInput().setVisibility(View.GONE);
    }

    /**
     * Copies the current name, date and phone number into the presenter's consultation model
     * before it is serialized, so the payment screen gets what was typed. The order id comes from
     * the presenter's appointment. Program id "4" is the same value PaymentThankYouActivity uses
     * for appointments whose type is not "1".
     */
    @Override
    public void openPaymentMethods(Appointment appointment) {
        Bundle bundle = new Bundle();
        presenter.getConsultationModel().setPatientName(views.getUserName().getText().toString());
        presenter.getConsultationModel().setDate(views.getDateInput().getText().toString());
        presenter.getConsultationModel().setPhone(phoneNumber);
        bundle.putParcelable(DoctorInfo.class.getCanonicalName(), presenter.getDoctorInfo());
        bundle.putSerializable(VideoConsultanceModel.class.getCanonicalName(), presenter.getConsultationModel());
        bundle.putSerializable(Appointment.class.getCanonicalName(), appointment);
        bundle.putString(getResources().getString(R.string.orderId), presenter.getAppointment().getOnlineConsultationId());
        bundle.putString(getResources().getString(R.string.programId), "4");
        AppUtils.getInstance().startActivityWithBundle(PaymentMethodFormActivity.this, LabAndMedicinePaymentMethodsActivity.class, bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the login screen opened with request code 2
        if (resultCode == RESULT_OK && requestCode == 2) {
            // Booking goes ahead only if a user id is now stored; otherwise nothing happens and
            // the form stays as it was. A non-empty promo field selects bookConsultation with the
            // code, and an empty one selects bookConsultationWithoutPromo.
            if (!views.getPromoCodeInput().getText().toString().isEmpty()) {
                if (!FileHelper.getInstance().getCurrentLoggedInUserId(this).isEmpty()) {
                    presenter.bookConsultation(views.getUserName().getText().toString(), phoneNumber, views.getDateInput().getText().toString(), views.getPromoCodeInput().getText().toString());
                }

            } else {
                if (!FileHelper.getInstance().getCurrentLoggedInUserId(this).isEmpty()) {
                    presenter.bookConsultationWithoutPromo(views.getUserName().getText().toString(), phoneNumber, views.getDateInput().getText().toString());
                }
            }
        }
    }

    /**
     * Clicks from every view registered in setListeners arrive here and are dispatched by view id.
     */
    @Override
    public void onClick(View target) {
        switch (target.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.continue_button:
                // Must come before isFormValid, because both the check and showFormErrors read the
                // rebuilt phoneNumber.
                buildPhoneNumber();
                if (isFormValid(phoneNumber)) {
                    if (views.getAgreeCheckBox().isChecked()) {
                        if (!views.getPromoCodeInput().getText().toString().isEmpty()) {
                            // With no stored user id, login opens first and the booking resumes in
                            // onActivityResult.
                            if (FileHelper.getInstance().getCurrentLoggedInUserId(this).isEmpty()) {
                                openLoginScreen(phoneNumber);
                            } else {
                                presenter.bookConsultation(views.getUserName().getText().toString(), phoneNumber, views.getDateInput().getText().toString(), views.getPromoCodeInput().getText().toString());
                            }
                        } else {
                            if (FileHelper.getInstance().getCurrentLoggedInUserId(this).isEmpty()) {
                                openLoginScreen(phoneNumber);
                            } else {
                                presenter.bookConsultationWithoutPromo(views.getUserName().getText().toString(), phoneNumber, views.getDateInput().getText().toString());
                            }
                        }
                    } else {
                        Toast.makeText(this, "Please agree to our Terms and Conditions", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case R.id.date_input_field:
                showDatePicker();
                break;
            case R.id.apply_promo_code_button:
                // The code is sent only when the presenter's isNonEmpty accepts the text.
                if (presenter.isNonEmpty(views.getPromoCodeInput().getText().toString())) {
                    presenter.applyPromoCode(views.getPromoCodeInput().getText().toString());
                }
                break;
            case R.id.agree_with_terms_textview:
                AppUtils.getInstance().openCustomTab(this, getString(R.string.online_consultation_privacy_link));
                break;
        }
    }

    /**
     * The picker starts at today in the device's default time zone.
     */
    private void showDatePicker() {
        final Calendar Picker_date = Calendar.getInstance();
        DatePickerDialog dPickerDialog = new DatePickerDialog(this, dateListener, Picker_date.get(Calendar.YEAR), Picker_date.get(Calendar.MONTH), Picker_date.get(Calendar.DAY_OF_MONTH));
        dPickerDialog.show();
    }

    /**
     * If the presenter rejects a date, the input and the presenter's selected date stay unchanged
     * and only a toast appears; a valid date updates both, using the same zero-based month.
     */
    private DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
            if (presenter.isValidDate(year, month, day)) {
                String formattedDate = AppUtils.getInstance().formatLongDate(year, month, day);
                views.getDateInput().setText(formattedDate);
                presenter.setSelectedDate(year, month, day);
            } else {
                Toast.makeText(PaymentMethodFormActivity.this, "Invalid Date", Toast.LENGTH_LONG).show();
            }
        }
    };
    /**
     * Request code 2 is the one onActivityResult waits for; the number is passed without its
     * prefix, and the typed name goes along with it.
     */
    private void openLoginScreen(String contactNo) {
        Bundle bundle = new Bundle();
        bundle.putString("verificationPhoneNumber", stripPhonePrefix(contactNo));
        bundle.putString("name", views.getUserName().getText().toString());
        bundle.putString("openedVia", "2");
        AppUtils.getInstance().startActivityForResultFrom(this, LoginRevampedActivity.class, 2, bundle);
    }

    // Removes a leading "0" or the "+92" country prefix
    public String stripPhonePrefix(String phoneNumber) {
        String strippedNumber;
        // Only one prefix is removed, and "0" is tested first: "03001234567" gives "3001234567",
        // "+923001234567" gives "3001234567", and "+9203001234567" gives "03001234567".
        if (phoneNumber.startsWith("0")) {
            strippedNumber = phoneNumber.substring(1);
        } else if (phoneNumber.startsWith("+92")) {
            strippedNumber = phoneNumber.substring(3);
        } else {
            strippedNumber = phoneNumber;
        }
        return strippedNumber;
    }

    /**
     * All buttons share this activity's onClick, and the promo input gets this activity as its
     * touch listener.
     */
    private void setListeners() {
        views.getBackButton().setOnClickListener(this);
        views.getContinueButton().setOnClickListener(this);
        views.getDateInput().setOnClickListener(this);
        views.getApplyPromoButton().setOnClickListener(this);
        views.getPromoCodeInput().setOnTouchListener(this);
        views.getAgreeText().setOnClickListener(this);

        views.getCountryCodePicker().setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                // A new country is reported to the presenter and mirrored in the label that
                // buildPhoneNumber reads.
                presenter.onMessageReceived(views.getCountryCodePicker().getSelectedCountryCodeWithPlus());
                views.getCountryCode().setText(views.getCountryCodePicker().getSelectedCountryCodeWithPlus());
            }
        });
    }

    @Override
    public void showPromoNotApplied() {
        views.getApplyPromoButton().setBackground(getResources().getDrawable(R.drawable.green_boundry));
        views.getApplyPromoButton().setText("Apply");
        views.getApplyPromoButton().setPadding(0, 2, 0, 0);
        views.getApplyPromoButton().setTextColor(getResources().getColor(R.color.connect_green));
    }

    /**
     * A picture URI in the consultation model triggers an upload; without one the presenter
     * returns to the dashboard.
     */
    @Override
    public void uploadPictureOrOpenDashboard() {
        if (presenter.getConsultationModel().getUri() != null) {
            presenter.uploadPicture();
        } else {
            presenter.returnToDashboard();
        }
    }

    /**
     * The order matters: views must exist before any step, and the presenter must load its intent
     * extras before showDoctorFee and updateFeeVisibility read the doctor info and fee.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_method_form);
        views = new ConsultationBookingScreen(this);
        presenter = new BookConsultationPresenter(this,this);
        hideProgressBar();
        presenter.loadIntentExtras();
        initHiddenFields();
        showDoctorFee();
        updateFeeVisibility();
        setListeners();
        setCountryCodeText();
        fillUserName();
    }
}
