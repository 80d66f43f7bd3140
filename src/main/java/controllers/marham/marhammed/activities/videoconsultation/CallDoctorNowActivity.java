/*
 * Books an instant online consultation with a doctor. It builds an English or Urdu screen showing
 * the doctor's picture, name, speciality and fee, and collects the patient's name and phone
 * number. On Next it joins the country code field and the phone input, checks the result through
 * the country picker, and then does one of two things. If no user is logged in, it opens login
 * with request code 2. Otherwise it hands the name, phone, date, promo code and a corporate pay
 * flag to BookConsultationPresenter. The phoneNumber field carries the number built on Next into
 * login, booking and the payment screen.
 */
package controllers.marham.marhammed.activities.videoconsultation;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hbb20.CountryCodePicker;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.ApplyPromoCodeActivity;
import controllers.marham.marhammed.activities.general.payments.LabAndMedicinePaymentMethodsActivity;
import controllers.marham.marhammed.activities.useraccount.LoginRevampedActivity;
import controllers.marham.marhammed.apiClient.apiResponse.useraccount.UserData;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.apiClient.dataModels.videoconsultation.VideoConsultanceModel;
import controllers.marham.marhammed.bottomsheets3.FnfMembersSheet;
import controllers.marham.marhammed.familymembers.PatientViewHolder;
import controllers.marham.marhammed.listeners.AppointmentViewListener;
import controllers.marham.marhammed.listeners.callbacks.FnfMemberListener;
import controllers.marham.marhammed.model.friendsAndFamily.FnfMember;
import controllers.marham.marhammed.presenters.BookConsultationPresenter;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.viewholders2.DoctorHolder;

public class CallDoctorNowActivity extends ApplyPromoCodeActivity implements AppointmentViewListener, FnfMemberListener {
    private BookConsultationPresenter presenter;
    /**
     * Wraps the family-member selector layout. Clicks on it reach onClick as
     * layout_select_fnf_patient, and its name text shows the relation type of the chosen member.
     */
    PatientViewHolder loadingViews;
    private DoctorHolder views;
    /**
     * Rebuilt on every Next press by buildPhoneNumber. It is then read by openLoginScreen,
     * bookAppointment and openPaymentMethods, so those see the number from the last press.
     */
    private String phoneNumber;
    /**
     * Shared scratch builder: buildPhoneNumber and validatePhoneNumber each replace it with a new
     * one before use.
     */
    private StringBuilder phoneBuilder;
    /**
     * Length of the selected "+code" as a string, for example "3" for "+92". It is used as the
     * substring offset that cuts the code off the stored phone.
     */
    private String countryCodeLength;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(AppUtils.getInstance().isEnglishLanguage(this))
        {
            setContentView(R.layout.activity_call_doctor_now);
        }
        else {
            setContentView(R.layout.activity_call_doctor_now_for_urdu);
        }
        AppUtils.getInstance().sendEvent(this, "opened_book_oc_cmd_screen", null, 2);
        initViews();
        initPresenter();
        // Must run before anything below, because the fee, promo and doctor-info calls all read
        // values the presenter takes from the intent.
        presenter.readIntentExtras();
        if (AppUtils.getInstance().isEnglishLanguage(this)) {
            views.getHeadingText().setText("Instant Doctor");
            updateFeeForLoggedInUser();
            initPromoCode("4", "1", presenter.getConsultationType(), presenter.getDoctorInfo().getDoctorHospitalID(), "cmd");
            // A null discount or discount fee counts as "0", and each is rounded to a whole
            // number. For example, "150.6" becomes 151.
            updateWalletVisibility(Math.round(Float.parseFloat(presenter.getDoctorInfo().getDiscount() != null ? presenter.getDoctorInfo().getDiscount() : "0")), Math.round(Float.parseFloat(presenter.getDoctorInfo().getDiscountFee() != null ? presenter.getDoctorInfo().getDiscountFee() : "0")), "4", "1");
        } else {
            views.getHeadingText().setText("\u0627\u0628\u06be\u06cc \u06a9\u0627\u0644 \u06a9\u0631\u06cc\u06ba ");
            // The Urdu path only sets the fee text. It does not call setConsultationType,
            // initPromoCode or updateWalletVisibility.
            updateFeeTextUrdu();
        }
        loadDoctorInfo();
        setListeners();
        // For a logged-in user this locks the name, phone and picker before the stored phone is
        // filled in below.
        updateInputState();
        setCountryCodeText();
        prefillPhoneNumber();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 is the one openLoginScreen uses. The booking only goes ahead if login
        // stored a user id. It reuses the phoneNumber built on the Next press that opened login.
        if (resultCode == RESULT_OK && requestCode == 2) {
            if (!FileHelper.getInstance().getCurrentLoggedInUserId(this).isEmpty()) {
                updateInputState();
                bookAppointment();
            }
        }
    }

    /**
     * The fourth argument is "1" only for a corporate user whose limit is exceeded, and only after
     * they confirm the dialog. Every other case books at once with "0".
     */
    private void bookAppointment() {
        // Corporate data is read again at each level, and a null at any level falls through to a
        // booking with "0".
        if (FileHelper.getInstance().getCorporateData(this, UserData.class) != null) {
            if (FileHelper.getInstance().getCorporateData(this, UserData.class).getIsCorporateUser() != null) {
                if (FileHelper.getInstance().getCorporateData(this, UserData.class).getIsCorporateUser().equals("1")) {
                    if (FileHelper.getInstance().getCorporateData(this, UserData.class).getIsMaxLimitExceeded() != null) {
                        if (FileHelper.getInstance().getCorporateData(this, UserData.class).getIsMaxLimitExceeded().equals("1")) {
                            AppUtils.getInstance().showDialogWithNegative(this, "Note!", "If you want to continue, you have to pay yourself. Your company will not re-imburse you the fee", "I agree - Book", "Cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Runs only when the user confirms. phoneNumber and the name
                                    // are read at click time, not when the dialog opens.
                                    presenter.bookConsultation(views.getPatientName().getText().toString().trim(),
                                            phoneNumber, presenter.getDate(), "1", getAppliedPromoCode());
                                }
                            });
                        } else {
                            presenter.bookConsultation(views.getPatientName().getText().toString().trim(),
                                    phoneNumber, presenter.getDate(), "0", getAppliedPromoCode());
                        }
                    } else {
                        presenter.bookConsultation(views.getPatientName().getText().toString().trim(),
                                phoneNumber, presenter.getDate(), "0", getAppliedPromoCode());
                    }
                } else {
                    presenter.bookConsultation(views.getPatientName().getText().toString().trim(),
                            phoneNumber, presenter.getDate(), "0", getAppliedPromoCode());
                }
            } else {
                presenter.bookConsultation(views.getPatientName().getText().toString().trim(),
                        phoneNumber, presenter.getDate(), "0", getAppliedPromoCode());
            }
        } else {
            presenter.bookConsultation(views.getPatientName().getText().toString().trim(),
                    phoneNumber, presenter.getDate(), "0", getAppliedPromoCode());
        }
    }


    private void onFnfPatientClicked() {
        if (AppUtils.getInstance().isUserLoggedIn(this)) {
            showFnfDialog();
        }
    }


    /**
     * Example: code field "+92" and input "03001234567" join to "+9203001234567". The character at
     * index 3 is '0', so it is removed, giving "+923001234567". deleteCharAt changes phoneBuilder
     * itself, so the builder loses the zero too. Numbers under any other code are kept as typed.
     */
    private void  buildPhoneNumber(){
        phoneBuilder = new StringBuilder();
        phoneBuilder.append(views.getCountryCodeField().getText().toString())
                .append(views.getPhoneInput().getText().toString());
        phoneNumber = (phoneBuilder.toString());
        // Drop the leading zero that follows the +92 country code
        if (phoneNumber.startsWith("+92")) {
            if (phoneNumber.length() > 3) {
                if (String.valueOf(phoneNumber.charAt(3)).equals("0")) {
                    phoneNumber = (phoneBuilder.deleteCharAt(3).toString());
                } else {
                    phoneNumber = (phoneBuilder.toString());
                }
            } else {
                phoneNumber = (phoneBuilder.toString());
            }
        } else {
            phoneNumber = (phoneBuilder.toString());
        }
    }

    /**
     * Builds the "Myself" entry offered in the family-member sheet from the logged-in user's
     * stored name, id and phone. The country code comes from presenter.note, which
     * ensureCountryCode fills first when it is empty.
     */
    private FnfMember buildFnfMember() {
        ensureCountryCode();

        FnfMember member = new FnfMember();
        member.name = FileHelper.getInstance().getCurrentLoggedInUserName(this.getApplicationContext());
        // Both phone fields get the same value, with the country code already removed.
        member.phone = getPhoneWithoutCountryCode();
        member.phone_without_country_code = getPhoneWithoutCountryCode();
        member.country_code = presenter.note;
        member.relation_type = "Myself";
        member.relation_user_id = FileHelper.getInstance().getCurrentLoggedInUserId(this);
        return member;
    }

    private String getPhoneInputText() {
        return views.getPhoneInput().getText().toString();
    }

    /**
     * Cuts as many leading characters from the stored phone as the picker's "+code" has. For
     * example, "+92" has length 3, so "+923001234567" becomes "3001234567". This assumes the
     * stored phone starts with the currently selected code.
     */
    private String getPhoneWithoutCountryCode() {
        String codeLength = String.valueOf(views.getCountryPicker().getSelectedCountryCodeWithPlus().length());
        return AppUtils.getInstance().getLoggedInPhone(this.getApplicationContext()).substring(Integer.parseInt(codeLength));
    }

    private void initViews() {
        loadingViews = new PatientViewHolder(this);
        views = new DoctorHolder(this);
    }

    private void initPresenter() {
        presenter = new BookConsultationPresenter(this, this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.layout_select_fnf_patient:
                onFnfPatientClicked();
                break;
            case R.id.backBtn:
                finish();
                break;
            case (R.id.next_button): {
                // Must run before the checks below so phoneNumber matches what is on screen. Login
                // and booking both read it.
                buildPhoneNumber();
                // validatePhoneNumber also shows a snackbar when it fails.
                if (presenter.isNotEmpty(views.getPatientName().getText().toString()) && validatePhoneNumber()) {
                    // An empty stored user id means no one is logged in. Login opens, and
                    // onActivityResult resumes the booking afterwards.
                    if (FileHelper.getInstance().getCurrentLoggedInUserId(this).isEmpty()) {
                        openLoginScreen();
                    } else {
                        bookAppointment();
                    }
                } else if (!views.getPatientName().getText().toString().isEmpty()) {

                    if (AppUtils.getInstance().isValidCnicLength(phoneNumber)) {
                        views.getPatientName().setError("Invalid Number");
                    } else if (!AppUtils.getInstance().isValidCnicLength(phoneNumber)) {
                        views.getPhoneInput().setError("Invalid Number");
                    }
                } else {
                    views.getPatientName().setError("Field is required");
                    if (!validatePhoneNumber()) {
                        views.getPhoneInput().setError("Invalid Number");
                    }
                }
                break;
            }

        }
    }

    /**
     * Checks the code field and input joined exactly as typed. phoneNumber keeps the value that
     * buildPhoneNumber set, so any zero it dropped stays dropped.
     */
    private boolean validatePhoneNumber() {
        phoneBuilder = new StringBuilder();
        phoneBuilder.append(views.getCountryCodeField().getText().toString())
                .append(views.getPhoneInput().getText().toString());
        String fullNumber = phoneBuilder.toString();
        // Linking the input to the picker lets isValidFullNumber judge the number against the
        // selected country's rules.
        views.getCountryPicker().registerCarrierNumberEditText(views.getPhoneInput());
        views.getCountryPicker().setFullNumber(fullNumber);
        if (views.getCountryPicker().isValidFullNumber()) {
            return true;
        } else {
            AppUtils.getInstance().showSnackbar(views.getParentLayout(), getResources().getString(R.string.invalid_phone_number));
            return false;
        }
    }

    private void setCountryCodeText() {
        views.getCountryCodeField().setText(views.getCountryPicker().getSelectedCountryCodeWithPlus());
    }

    /**
     * presenter.note holds the selected "+code" and is updated by onNoteChanged whenever the
     * country changes. It is only filled from the picker here when still empty.
     */
    private void ensureCountryCode() {
        if (presenter.note.isEmpty()) {
            presenter.note = views.getCountryPicker().getSelectedCountryCodeWithPlus();
        }
    }

    /**
     * When the presenter has a fee, the rounded discount is subtracted. For example, fee "1000"
     * with discount "200.4" gives 800, which is stored through setConsultationType and shown as
     * "800/-". Integer.parseInt needs a whole-number fee string: "1000.0" would throw. With no
     * presenter fee, the doctor info's own fee is used when isCallMyDoctor is set and not "0". The
     * stored consultation type is later passed to initPromoCode.
     */
    private void updateFeeForLoggedInUser() {
        if (presenter.getDocFee() != null) {
            int fee = Integer.parseInt(presenter.getDocFee());
            if (presenter.getDoctorInfo().getDiscount() != null) {
                if (!presenter.getDoctorInfo().getDiscount().equals("0")) {
                    int feeAfterDis = fee - Math.round(Float.parseFloat(presenter.getDoctorInfo().getDiscount()));
                    presenter.setConsultationType(String.valueOf(feeAfterDis));
                    String text = AppUtils.getInstance().setAndGetText(views.getFeesField(), String.valueOf(feeAfterDis));
                    views.getFeesField().setText(text + "/-");

                } else {

                    presenter.setConsultationType(presenter.getDocFee());
                    String text = AppUtils.getInstance().setAndGetText(views.getFeesField(), presenter.getDocFee());
                    views.getFeesField().setText(text + "/-");
                }
            } else {

                presenter.setConsultationType(presenter.getDocFee());
                String text = AppUtils.getInstance().setAndGetText(views.getFeesField(), presenter.getDocFee());
                views.getFeesField().setText(text + "/-");
            }
        } else if (presenter != null && presenter.getDoctorInfo() != null) {
            if (presenter.getDoctorInfo().getIsCallMyDoctor() != null) {
                if (!presenter.getDoctorInfo().getIsCallMyDoctor().equals("0")) {
                    presenter.setConsultationType(presenter.getDoctorInfo().getDocFee());
                    String feeText = AppUtils.getInstance().setAndGetText(views.getFeesField(), presenter.getDoctorInfo().getDocFee());
                    views.getFeesField().setText(feeText + "/-");

                } else {

                    presenter.setConsultationType(presenter.getDocFee());
                    String text = AppUtils.getInstance().setAndGetText(views.getFeesField(), presenter.getDocFee());
                    views.getFeesField().setText(text + "/-");
                }
            } else {

                presenter.setConsultationType(presenter.getDocFee());
                String text = AppUtils.getInstance().setAndGetText(views.getFeesField(), presenter.getDocFee());
                views.getFeesField().setText(text + "/-");
            }
        }
        // The logged-in user's name fills the patient field in every branch.
        views.getPatientName().setText(FileHelper.getInstance().getCurrentLoggedInUserName(this));
    }

    /**
     * Uses the same fee and discount arithmetic as updateFeeForLoggedInUser. The amount is placed
     * between fixed Urdu text, and nothing is stored on the presenter.
     */
    private void updateFeeTextUrdu() {
        if (presenter.getDocFee() != null) {
            int fee = Integer.parseInt(presenter.getDocFee());
            if (presenter.getDoctorInfo().getDiscount() != null) {
                if (!presenter.getDoctorInfo().getDiscount().equals("0")) {
                    int feeAfterDis = fee - Math.round(Float.parseFloat(presenter.getDoctorInfo().getDiscount()));
                    views.getFeesField().setText("فیس. " + feeAfterDis + " روپے ");
                } else {
                    views.getFeesField().setText("فیس. " + presenter.getDocFee() + " روپے ");
                }
            } else {

                views.getFeesField().setText("فیس. " + presenter.getDocFee() + " روپے ");
            }
        } else if (presenter != null && presenter.getDoctorInfo() != null) {
            if (presenter.getDoctorInfo().getIsCallMyDoctor() != null) {
                if (!presenter.getDoctorInfo().getIsCallMyDoctor().equals("0")) {
                    views.getFeesField().setText("فیس. " + presenter.getDoctorInfo().getDocFee() + " روپے ");
                } else {

                    views.getFeesField().setText("فیس. " + presenter.getDocFee() + " روپے ");
                }
            } else {
                views.getFeesField().setText("فیس. " + presenter.getDocFee() + " روپے ");
            }
        }
        views.getPatientName().setText(FileHelper.getInstance().getCurrentLoggedInUserName(this));
    }


    private void loadDoctorInfo() {
        if (presenter.getDoctorInfo() != null) {
            // A null or empty picture URL falls back to the placeholder drawable. Both images are
            // center-cropped with Glide's RoundedCorners, a 50 pixel radius.
            if (presenter.getDoctorInfo().getDocPic() != null && presenter.getDoctorInfo().getDocPic().length() > 0) {
                Glide.with(this)
                        .load(presenter.getDoctorInfo().getDocPic())
                        .transform(new CenterCrop(), new RoundedCorners(50))
                        .into(views.getDoctorImage());
            } else {
                Glide.with(this)
                        .load(R.drawable.f_doctor_placeholder)
                        .transform(new CenterCrop(), new RoundedCorners(50))
                        .into(views.getDoctorImage());
            }
            // A null name or speciality leaves the layout's own text in place.
            if (presenter.getDoctorInfo().getDocName() != null) {
                views.getDoctorName().setText(presenter.getDoctorInfo().getDocName());
            }
            if (presenter.getDoctorInfo().getSpeciality() != null) {
                views.getSpecialityText().setText(presenter.getDoctorInfo().getSpeciality());
            }
        }
    }

    @Override
    public void addPaymentFor(Bundle bundle) {
        // Marks the payment bundle as being for an online consultation.
        bundle.putString("payment_for", "online_consultation");

    }

    @Override
    public void addConsultationExtras(Bundle extras) {
        putConsultationExtras(extras);
    }

    /**
     * A NullPointerException stops filling partway: keys already put stay in the bundle and later
     * ones are skipped. If getDoctorInfo() is null, the first line throws, so nothing is added at
     * all, not even page_type.
     */
    private void putConsultationExtras(Bundle extras) {
        try {
            extras.putString("speciality_name", presenter.getDoctorInfo().getSpeciality());
            extras.putString("speciality_id", presenter.getDoctorInfo().getSpID());
            if (FileHelper.getInstance().getUserSelectedCity(this) != null && !FileHelper.getInstance().getUserSelectedCity(this).isEmpty()) {
                extras.putString("patient_city", FileHelper.getInstance().getUserSelectedCity(this));
            } else {
                extras.putString("patient_city", "");
            }
            if (presenter.getDoctorInfo() != null) {
                // is_wallet_applicable is left out entirely when showWallet is null. Any value
                // other than "1" gives "0".
                if (presenter.getDoctorInfo().getShowWallet() != null) {
                    if (presenter.getDoctorInfo().getShowWallet().equals("1")) {
                        extras.putString("is_wallet_applicable", "1");
                    } else {
                        extras.putString("is_wallet_applicable", "0");
                    }
                }
            }
            extras.putString("page_type", "cmd");
        } catch (NullPointerException e) {

        }
    }

    /**
     * Logged-in users see the family-member selector and cannot edit the name, phone or country.
     * Logged-out users get no selector.
     */
    private void updateInputState() {
        if (AppUtils.getInstance().isUserLoggedIn(this)) {
            loadingViews.getLayout().setVisibility(View.VISIBLE);
            disableNameInput();
            disablePhoneInput();
            views.getCountryPicker().setCcpClickable(false);
        } else
            loadingViews.getLayout().setVisibility(View.GONE);
    }

    private void disableNameInput() {
        views.getPatientName().setFocusable(false);
        views.getPatientName().setClickable(false);
        // TYPE_NULL stops the soft keyboard from opening, in addition to removing focus and
        // clicks.
        views.getPatientName().setInputType(InputType.TYPE_NULL);
    }

    private void disablePhoneInput() {
        views.getPhoneInput().setFocusable(false);
        views.getPhoneInput().setClickable(false);
        views.getPhoneInput().setInputType(InputType.TYPE_NULL);
    }

    /**
     * Example: the stored phone "+923001234567" makes the picker select "+92", so
     * countryCodeLength is "3". Integer.parseInt accepts the leading '+', giving 92, and the input
     * gets "3001234567". With no stored phone the picker defaults to code 92.
     */
    private void prefillPhoneNumber() {
        if (!AppUtils.getInstance().getLoggedInPhone(this).isEmpty()) {
            views.getCountryPicker().setFullNumber(AppUtils.getInstance().getLoggedInPhone(this));
            countryCodeLength = String.valueOf(views.getCountryPicker().getSelectedCountryCodeWithPlus().length());
            views.getCountryPicker().setCountryForPhoneCode(Integer.parseInt(views.getCountryPicker().getSelectedCountryCodeWithPlus()));
            views.getPhoneInput().setText(AppUtils.getInstance().getLoggedInPhone(this).substring(Integer.parseInt(countryCodeLength)));
        } else {
            views.getCountryPicker().setCountryForPhoneCode(92);
        }
    }

    private void showFnfDialog() {
        // The sheet gets the "Myself" member and the phone text currently in the input.
        FnfMembersSheet sheet = new FnfMembersSheet(this, this, buildFnfMember(), getPhoneInputText());
        sheet.show(getSupportFragmentManager(), sheet.getTag());
    }

    /**
     * Removes a leading "0" or "+92" before handing the number to login. phoneNumber keeps the
     * full number for the booking after login.
     */
    private void openLoginScreen() {
        Bundle data = new Bundle();
        // phoneNumber starts with the code field text, so a Pakistani number such as
        // "+923001234567" reaches login as "3001234567".
        data.putString("verificationPhoneNumber", stripPhonePrefix(phoneNumber));
        data.putString("name", views.getPatientName().getText().toString());
        data.putString("openedVia", "2");
        // Request code 2 is matched in onActivityResult to continue booking after login.
        AppUtils.getInstance().startActivityForResultFrom(this, LoginRevampedActivity.class, 2, data);
    }

    private void setListeners() {
        loadingViews.getLayout().setOnClickListener(this);
        views.getBackButton().setOnClickListener(this);
        views.getNextButton().setOnClickListener(this);
        // Keeps presenter.note and the code field in step with the picker, so buildFnfMember and
        // buildPhoneNumber see the newly chosen code.
        views.getCountryPicker().setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                presenter.onNoteChanged(views.getCountryPicker().getSelectedCountryCodeWithPlus());
                views.getCountryCodeField().setText(views.getCountryPicker().getSelectedCountryCodeWithPlus());
            }

        });
    }

    @Override
    public void openWaitingArea(Appointment appointment) {
        Bundle bundle = new Bundle();
        // The appointment travels under its class's canonical name as the key, as in the other two
        // screen openers.
        bundle.putSerializable(Appointment.class.getCanonicalName(), appointment);
        AppUtils.getInstance().startActivityWithBundle(this, WaitingAreaActivity.class, bundle);
    }

    @Override
    public void openThankYouScreen(Appointment appointment) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(Appointment.class.getCanonicalName(), appointment);
        AppUtils.getInstance().startActivityWithBundle(this, PaymentThankYouActivity.class, bundle);
    }

    /**
     * Copies the current name, date and phoneNumber into the presenter's consultation before
     * bundling it. The order id comes from presenter.getAppointment(), not from the appointment
     * argument. Program "4" is the same program id passed to initPromoCode and
     * updateWalletVisibility. finish() removes this screen, so back from payment does not return
     * here.
     */
    @Override
    public void openPaymentMethods(Appointment appointment) {
        Bundle bundle = new Bundle();
        presenter.getConsultation().setPatientName(views.getPatientName().getText().toString());
        presenter.getConsultation().setDate(presenter.getDate());
        presenter.getConsultation().setPhone(phoneNumber);
        bundle.putParcelable(DoctorInfo.class.getCanonicalName(), presenter.getDoctorInfo());
        bundle.putSerializable(VideoConsultanceModel.class.getCanonicalName(), presenter.getConsultation());
        bundle.putSerializable(Appointment.class.getCanonicalName(), appointment);
        bundle.putString(getResources().getString(R.string.orderId), presenter.getAppointment().getOnlineConsultationId());
        bundle.putString(getResources().getString(R.string.programId), "4");
        AppUtils.getInstance().startActivityWithBundle(this, LabAndMedicinePaymentMethodsActivity.class, bundle);
        finish();
    }

    @Override
    public void onRefresh() {
        // Loading state: the progress view shows and the doctor image card hides. onHide reverses
        // all three visibilities.
        views.getProgressLayout().setVisibility(View.VISIBLE);
        views.getImageCard().setVisibility(View.GONE);
        views.getParentLayout().setVisibility(View.VISIBLE);
    }

    @Override
    public void onHide() {
        views.getProgressLayout().setVisibility(View.GONE);
        views.getImageCard().setVisibility(View.VISIBLE);
        views.getParentLayout().setVisibility(View.GONE);
    }

    @Override
    public void onEmpty() {

    }

    /**
     * Only one prefix is removed, and "0" is checked first. For example, "03001234567" becomes
     * "3001234567", and "+920300..." becomes "0300...".
     */
    public String stripPhonePrefix(String phone) {
        if (phone.startsWith("0")) {
            return phone.substring(1);
        }
        if (phone.startsWith("+92")) {
            return phone.substring(3);
        }
        return phone;
    }

    @Override
    public void onFnfMemberSelected(FnfMember fnfMember) {
        try {
            // The chosen member is stored on the presenter, and its details replace the name,
            // phone and code shown on screen.
            presenter.familyMember = fnfMember;
            loadingViews.getNameText().setText(fnfMember.relation_type);
            views.getPatientName().setText(fnfMember.name);
            views.getPhoneInput().setText(fnfMember.phone_without_country_code);
            // Integer.parseInt reads a code like "+92" as 92. A null or non-numeric code throws
            // here and is caught below, leaving the fields already set before it in place.
            views.getCountryPicker().setCountryForPhoneCode(Integer.parseInt(fnfMember.country_code));
            views.getCountryCodeField().setText(fnfMember.country_code);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
