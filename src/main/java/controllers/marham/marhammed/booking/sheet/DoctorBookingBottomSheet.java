/*
 * Shows a booking dialog for a doctor's earliest slot, either an in-clinic appointment (hospital
 * type "1") or a video consultation (type "2"). onCreateView builds the view holders and a
 * VideoBookingPresenter from the fragment arguments, and onViewCreated wires listeners, prefills
 * name and phone, then asks the presenter for time slots. The presenter answers through the
 * AppointmentView callbacks, which fill the form, pick the default date and time, and open payment
 * or confirmation screens after a booking. On the book tap the phone number is normalized and
 * checked; a signed-out user is sent to login, and a successful login result resumes the booking
 * in onActivityResult. The phoneNumber field and the presenter's date, time and hospital type are
 * the state shared across these steps.
 */
package controllers.marham.marhammed.booking.sheet;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hbb20.CountryCodePicker;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.AllowOnlinePaymentOrNotActivity;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.activities.general.payments.LabAndMedicinePaymentMethodsActivity;
import controllers.marham.marhammed.activities.useraccount.BookDoctorAppointmentActivity;
import controllers.marham.marhammed.activities.useraccount.LoginRevampedActivity;
import controllers.marham.marhammed.activities.useraccount.UserPanelActivity;
import controllers.marham.marhammed.activities.videoconsultation.PaymentThankYouActivity;
import controllers.marham.marhammed.apiClient.apiResponse.AddPatientAppointmentServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.useraccount.UserData;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.apiClient.dataModels.Hospital;
import controllers.marham.marhammed.apiClient.dataModels.Slots;
import controllers.marham.marhammed.apiClient.dataModels.videoconsultation.VideoConsultanceModel;
import controllers.marham.marhammed.bottomsheets3.FnfMembersSheet;
import controllers.marham.marhammed.fragments.promocode.PromoCodeDialog;
import controllers.marham.marhammed.listeners.callbacks.FnfMemberListener;
import controllers.marham.marhammed.model.friendsAndFamily.FnfMember;
import controllers.marham.marhammed.presenters.videobooking.VideoBookingPresenter;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.viewholders2.appointment.booking.BookAppointmentViewHolder;
import controllers.marham.marhammed.familymembers.PatientViewHolder;
import controllers.marham.marhammed.t.appointmentBooking.AppointmentView;

/**
 * Plays four roles: click handler for its own views, receiver of family-member picks from
 * FnfMembersSheet, view for VideoBookingPresenter callbacks, and receiver of the login screen's
 * result. getAppliedPromoCode, setupView and updateVisibility are inherited from PromoCodeDialog.
 */
public class DoctorBookingBottomSheet extends PromoCodeDialog implements View.OnClickListener, FnfMemberListener, AppointmentView, ActivityResultCallback<ActivityResult> {

    /**
     * Created in initViews during onCreateView, so it is null before the view exists; every method
     * that touches a widget depends on it.
     */
    BookAppointmentViewHolder views;
    PatientViewHolder fnfViews;
    /**
     * Holds the booking state (date, time, hospital type, doctor info, chosen family member) that
     * this dialog reads back when it submits.
     */
    VideoBookingPresenter videoBookingPresenter;

    /**
     * Full number with country code, rebuilt by normalizePhone; both submit methods and
     * showCancelledAppointment read it, so it must be refreshed before any booking call.
     */
    private String phoneNumber;
    private StringBuilder phoneBuilder;
    /**
     * Registered in onViewCreated; openLogin would throw a NullPointerException if it ran before
     * that.
     */
    private ActivityResultLauncher<Intent> loginLauncher;
    /**
     * Set only in showSlots when the hospital type is known; stays false until then, so close or
     * see-all taps before slots arrive log the "pc_" event names.
     */
    private boolean isOnlineConsultation;

    /**
     * Side effect: rebuilds phoneNumber from the country-code field plus the phone field through
     * normalizePhone. The booking calls that follow read this value.
     * On a false isValidFullNumber() result it shows the invalid_phone_number snackbar.
     */
    private boolean validateAndBuildPhone() {
        phoneBuilder = new StringBuilder();
        phoneBuilder.append(views.getCountryCodeField().getText().toString());
        phoneBuilder.append(views.getPhoneNumberEditText().getText().toString());
        normalizePhone();
        // Registering the phone field as the picker's carrier field lets setFullNumber split the
        // number into country and local part, and isValidFullNumber then checks that whole number
        // against the selected country.
        views.getCountryCodePicker().registerCarrierNumberEditText(views.getPhoneNumberEditText());
        views.getCountryCodePicker().setFullNumber(phoneNumber);
        if (views.getCountryCodePicker().isValidFullNumber()) {
            return true;
        }
        AppUtils.getInstance().showSnackbar(views.getParentLayout(), getResources().getString(R.string.invalid_phone_number));
        return false;
    }

    /**
     * Maps the type code to the analytics value: "1" gives appointment, "2" online_consultation,
     * "3" both. Any other code leaves the key out of the bundle. The caller has already checked
     * for null.
     */
    private void putAvailableClinics(String hospital_type, Bundle bundle) {
        if (hospital_type.equals("1")) {
            bundle.putString("available_clinics", "appointment");
        } else if (hospital_type.equals("2")) {
            bundle.putString("available_clinics", "online_consultation");
        } else if (hospital_type.equals("3")) {
            bundle.putString("available_clinics", "both");
        }
    }

    /**
     * Fills the bundle that showSlots sends with the booking-modal-opened event. A null on_panel
     * or empty city is written as "" so the key is always present. For page_type, only type "1"
     * gets the call_center string; a null type, "2" or "3" all give "online_consultation".
     */
    private void putBookingArgs(Bundle bundle, Hospital hospital) {
        if (videoBookingPresenter.getHospitalType() != null) {
            bundle.putString("hospital_type", videoBookingPresenter.getHospitalType());
            putAvailableClinics(videoBookingPresenter.getHospitalType(), bundle);
        }
        if (videoBookingPresenter.getHospitalId() != null) {
            bundle.putString("hospital_id", videoBookingPresenter.getHospitalId());
        }
        // Assumes the presenter already holds doctor info; a null value here would throw before
        // the event is sent.
        bundle.putString("dr_name", videoBookingPresenter.getDoctorInfo().getDocName());
        bundle.putString("doctor_id", videoBookingPresenter.getDoctorInfo().getDlID());
        if (videoBookingPresenter.getDoctorInfo().getOnPanel() != null) {
            bundle.putString("on_panel", videoBookingPresenter.getDoctorInfo().getOnPanel());
        } else {
            bundle.putString("on_panel", "");
        }
        bundle.putString("speciality_name", hospital.getSpeciality_name());
        bundle.putString("speciality_id", hospital.getSpeciality_id());
        if (FileHelper.getInstance().getUserSelectedCity(getContext()) != null && !FileHelper.getInstance().getUserSelectedCity(getContext()).isEmpty()) {
            bundle.putString("patient_city", FileHelper.getInstance().getUserSelectedCity(getContext()));
        } else {
            bundle.putString("patient_city", "");
        }
        if ("1".equals(videoBookingPresenter.getHospitalType())) {
            bundle.putString("page_type", getString(R.string.call_center));
        } else {
            bundle.putString("page_type", "online_consultation");
        }
    }

    /**
     * Fills videoBookingPresenter.promoCode with the picker's "+code" only while it is empty, so a value
     * already stored there wins. buildSelfMember then uses it as the member's country code.
     */
    private void ensureCountryCode() {
        if (videoBookingPresenter.promoCode.isEmpty()) {
            videoBookingPresenter.promoCode = views.getCountryCodePicker().getSelectedCountryCodeWithPlus();
        }
    }

    private void setPhoneCodeText() {
        views.getCountryCodeField().setText(views.getCountryCodePicker().getSelectedCountryCodeWithPlus());
    }

    /**
     * Called from onViewCreated and again after a successful login. For a logged-in user it shows
     * the family-member selector and locks the name field, phone field and country picker, so
     * those values come only from the stored account or a picked member. The signed-out branch
     * hides the selector but does not unlock the fields.
     */
    private void refreshLoginState() {
        if (AppUtils.getInstance().isUserLoggedIn(requireContext())) {
            fnfViews.getLayout().setVisibility(View.VISIBLE);
            disableNameInput();
            disablePhoneInput();
            views.getCountryCodePicker().setCcpClickable(false);
        } else {
            fnfViews.getLayout().setVisibility(View.GONE);
        }
    }

    /**
     * Runs only when the app language is English. The fee strings are parsed as floats and
     * rounded, for example discount "12.5" gives 13 and discounted fee "999.4" gives 999. Type "2"
     * sets up program "4" with online payment forced to "1"; type "1" uses program "10" with the
     * hospital's own payment flag. These program ids match the ones passed to the payment screens
     * below. A null or non-numeric fee throws, which is caught and logged, and the promo section
     * is left unchanged.
     */
    private void applyDiscountPricing(Hospital hospital) {
        if (AppUtils.getInstance().isEnglishLanguage(getContext())) {
            try {
                int discount = Math.round(Float.parseFloat(hospital.getDiscount()));
                int discountedFee = Math.round(Float.parseFloat(hospital.getDiscountFee()));
                if (hospital.getHospitalType().equals("2")) {
                    setupView(this, "4", "0", "", videoBookingPresenter.getDoctorHospitalId(), "online_consultation");
                    updateVisibility(discount, discountedFee, "4", "1");
                } else if (hospital.getHospitalType().equals("1")) {
                    setupView(this, "10", "0", "", videoBookingPresenter.getDoctorHospitalId(), "appointment");
                    updateVisibility(discount, discountedFee, "10", hospital.getIsOnlinePaymentEnabled());
                } else {
                    android.util.Log.e("Zorvan", "Promo Code Booking Modal Visibility");
                }
            } catch (Exception e) {
                Log.e("Zorvan", e.toString());
            }
        }
    }

    /**
     * Stores the member on the presenter first, then copies its fields into the form.
     * Integer.parseInt accepts a leading plus, so "+92" selects country 92. If the code is null or
     * not numeric, the exception is caught after the relation, name and phone are already set, and
     * the country code text keeps its old value.
     */
    private void fillFnfMember(FnfMember fnfMember) {
        try {
            videoBookingPresenter.fnfMember = fnfMember;
            fnfViews.getNameText().setText(fnfMember.relation_type);
            views.getUserNameEditText().setText(fnfMember.name);
            views.getPhoneNumberEditText().setText(fnfMember.phone_without_country_code);
            views.getCountryCodePicker().setCountryForPhoneCode(Integer.parseInt(fnfMember.country_code));
            views.getCountryCodeField().setText(fnfMember.country_code);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Loads both fonts from assets on every call, so the fragment must be attached to an activity.
     * Bold is used for the doctor name and button label, semibold for the other texts.
     */
    private void applyTypefaces() {
        final Typeface myTypeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/openSans_bold2.ttf");
        Typeface normal = Typeface.createFromAsset(getActivity().getAssets(), "fonts/OpenSans_Semibold.ttf");

        views.getDoctorNameText().setTypeface(myTypeface);
        views.getHospitalNameText().setTypeface(normal);
        views.getLeastDateText().setTypeface(normal);
        views.getLeastTimeText().setTypeface(normal);
        views.getAllTimeSlotText().setTypeface(normal);
        views.getEnterPatientNameText().setTypeface(normal);
        views.getEnterNameText().setTypeface(normal);
        views.getButtonText().setTypeface(myTypeface);
    }

    /**
     * A logged-in user gets the stored account name as real text; a guest sees only a hint, so the
     * name-empty check in onClick fails until they type a name.
     */
    private void fillPatientName() {
        if (videoBookingPresenter.checkUserLoggedIn()) {
            views.getUserNameEditText().setText(FileHelper.getInstance().getCurrentLoggedInUserName(getActivity().getApplicationContext()));
        } else {
            views.getUserNameEditText().setHint(getString(R.string.enter_patient_name));
        }
    }

    private void disableNameInput() {
        views.getUserNameEditText().setFocusable(false);
        views.getUserNameEditText().setClickable(false);
        views.getUserNameEditText().setInputType(InputType.TYPE_NULL);
    }

    private void disablePhoneInput() {
        views.getPhoneNumberEditText().setFocusable(false);
        views.getPhoneNumberEditText().setClickable(false);
        views.getPhoneNumberEditText().setInputType(InputType.TYPE_NULL);
    }

    /**
     * Splits the stored account phone into country and local part. With stored "+923001234567" the
     * picker selects "+92", whose length 3 is cut off, so the field shows "3001234567".
     * parseInt("+92") re-selects country 92. With no stored phone the picker defaults to code 92.
     */
    private void initPhoneNumber() {
        if (AppUtils.getInstance().getLoggedInPhone(getContext()) != null && !AppUtils.getInstance().getLoggedInPhone(getContext()).isEmpty()) {
            views.getCountryCodePicker().setFullNumber(AppUtils.getInstance().getLoggedInPhone(getContext()));
            String countryCodeLength = String.valueOf(views.getCountryCodePicker().getSelectedCountryCodeWithPlus().length());
            views.getCountryCodePicker().setCountryForPhoneCode(Integer.parseInt(views.getCountryCodePicker().getSelectedCountryCodeWithPlus()));
            views.getPhoneNumberEditText().setText(AppUtils.getInstance().getLoggedInPhone(getActivity().getApplicationContext())
                    .substring(Integer.parseInt(countryCodeLength)));
        } else {
            views.getCountryCodePicker().setCountryForPhoneCode(92);
        }
    }

    /**
     * Type "1" shows the appointment label, hides the video icon and shows the instructions; type
     * "2" does the reverse for the instructions and hides the appointment icon. A null or other
     * type leaves the inflated layout as it is. Exceptions from the instructions view are
     * swallowed so the label and icon changes still apply.
     */
    private void updateSectionsForType() {
        if (videoBookingPresenter.getHospitalType() != null) {
            if (videoBookingPresenter.getHospitalType().equals("1")) {
                views.getButtonText().setText(getString(R.string.book_appointment));
                views.getVideoIconView().setVisibility(View.GONE);
                try {
                    views.getAppointmentInstructionsText().setVisibility(View.VISIBLE);
                } catch (Exception e) {
                }
            } else if (videoBookingPresenter.getHospitalType().equals("2")) {
                views.getButtonText().setText(getString(R.string.book_video_consultation));
                views.getBookAppointmentIconView().setVisibility(View.GONE);
                try {
                    views.getAppointmentInstructionsText().setVisibility(View.GONE);
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Shown only while the host activity is not finishing. The positive button opens the user
     * panel, where the new appointment is listed.
     */
    private void showAppointmentSuccessDialog(String message) {
        if (!getActivity().isFinishing()) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
            dialog.setTitle("");
            dialog.setMessage(message);
            dialog.setPositiveButton(R.string.view_appointmnet, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    AppUtils.getInstance().startActivityOf(getActivity(), UserPanelActivity.class);
                }
            });
            dialog.setIcon(android.R.drawable.ic_dialog_alert);
            dialog.setCancelable(true);
            dialog.show();
        }
    }

    /**
     * Offers the account holder as a "Myself" entry alongside the phone currently typed; the pick
     * comes back through onFnfMemberSelected.
     */
    private void showFnfPicker() {
        FnfMembersSheet fnfMembersSheet = new FnfMembersSheet(getActivity(),
                this, buildSelfMember(), getPhoneInput());
        fnfMembersSheet.show(requireActivity().getSupportFragmentManager(), fnfMembersSheet.getTag());
    }

    /**
     * Books an in-clinic appointment with the presenter's date and time and the current
     * phoneNumber. Only a corporate user ("1") whose limit is exceeded ("1") gets a confirmation
     * dialog; in that case the booking runs inside the dialog listener and sends "1" as the fifth
     * argument. Every other path, including missing corporate data or null flags, books at once
     * with "0". For example, a corporate user with limit flag "0" books immediately with "0". The
     * corporate data is re-read at each check.
     */
    private void submitBookingAsPatient() {
        if (FileHelper.getInstance().getCorporateData(getActivity(), UserData.class) != null) {
            if (FileHelper.getInstance().getCorporateData(getActivity(), UserData.class).getIsCorporateUser() != null) {
                if (FileHelper.getInstance().getCorporateData(getActivity(), UserData.class).getIsCorporateUser().equals("1")) {
                    if (FileHelper.getInstance().getCorporateData(getActivity(), UserData.class).getIsMaxLimitExceeded() != null) {
                        if (FileHelper.getInstance().getCorporateData(getActivity(), UserData.class).getIsMaxLimitExceeded().equals("1")) {
                            AppUtils.getInstance().showConfirmationDialog(getActivity(), "Note!", "If you want to continue, you have to pay yourself. Your company will not re-imburse you the fee", "I agree - Book", "Cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    videoBookingPresenter.bookAppointment(videoBookingPresenter.getDate(),
                                            views.getUserNameEditText().getText().toString(),
                                            phoneNumber, videoBookingPresenter.getTime(), "1", getAppliedPromoCode());
                                }

                            });

                        } else {
                            videoBookingPresenter.bookAppointment(videoBookingPresenter.getDate(),
                                    views.getUserNameEditText().getText().toString(),
                                    phoneNumber, videoBookingPresenter.getTime(), "0", getAppliedPromoCode());

                        }
                    } else {
                        videoBookingPresenter.bookAppointment(videoBookingPresenter.getDate(),
                                views.getUserNameEditText().getText().toString(),
                                phoneNumber, videoBookingPresenter.getTime(), "0", getAppliedPromoCode());
                    }
                } else {
                    videoBookingPresenter.bookAppointment(videoBookingPresenter.getDate(),
                            views.getUserNameEditText().getText().toString(),
                            phoneNumber, videoBookingPresenter.getTime(), "0", getAppliedPromoCode());
                }
            } else {
                videoBookingPresenter.bookAppointment(videoBookingPresenter.getDate(),
                        views.getUserNameEditText().getText().toString(),
                        phoneNumber, videoBookingPresenter.getTime(), "0", getAppliedPromoCode());
            }
        } else {
            videoBookingPresenter.bookAppointment(videoBookingPresenter.getDate(),
                    views.getUserNameEditText().getText().toString(),
                    phoneNumber, videoBookingPresenter.getTime(), "0", getAppliedPromoCode());
        }
    }

    /**
     * The extras carry the phone and name typed here, so the login screen can verify that number;
     * the result returns to onActivityResult.
     */
    private void openLogin(Bundle args) {
        Intent loginIntent = new Intent(getActivity(), LoginRevampedActivity.class);
        loginIntent.putExtras(args);
        loginLauncher.launch(loginIntent);
    }

    /**
     * Same decision tree as submitBookingAsPatient, but it books a video consultation with name,
     * phone and date only; the presenter's time is not passed.
     */
    private void submitBookingForOnline() {
        if (FileHelper.getInstance().getCorporateData(getActivity(), UserData.class) != null) {
            if (FileHelper.getInstance().getCorporateData(getActivity(), UserData.class).getIsCorporateUser() != null) {
                if (FileHelper.getInstance().getCorporateData(getActivity(), UserData.class).getIsCorporateUser().equals("1")) {
                    if (FileHelper.getInstance().getCorporateData(getActivity(), UserData.class).getIsMaxLimitExceeded() != null) {
                        if (FileHelper.getInstance().getCorporateData(getActivity(), UserData.class).getIsMaxLimitExceeded().equals("1")) {
                            AppUtils.getInstance().showConfirmationDialog(getActivity(), "Note!", "If you want to continue, you have to pay yourself. Your company will not re-imburse you the fee", "I agree - Book", "Cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    videoBookingPresenter.bookVideoConsultation(
                                            views.getUserNameEditText().getText().toString(),
                                            phoneNumber, videoBookingPresenter.getDate(), "1", getAppliedPromoCode());
                                }
                            });

                        } else {
                            videoBookingPresenter.bookVideoConsultation(
                                    views.getUserNameEditText().getText().toString(),
                                    phoneNumber, videoBookingPresenter.getDate(), "0", getAppliedPromoCode());

                        }
                    } else {
                        videoBookingPresenter.bookVideoConsultation(
                                views.getUserNameEditText().getText().toString(),
                                phoneNumber, videoBookingPresenter.getDate(), "0", getAppliedPromoCode());
                    }
                } else {
                    videoBookingPresenter.bookVideoConsultation(
                            views.getUserNameEditText().getText().toString(),
                            phoneNumber, videoBookingPresenter.getDate(), "0", getAppliedPromoCode());
                }
            } else {
                videoBookingPresenter.bookVideoConsultation(
                        views.getUserNameEditText().getText().toString(),
                        phoneNumber, videoBookingPresenter.getDate(), "0", getAppliedPromoCode());
            }
        } else {
            videoBookingPresenter.bookVideoConsultation(
                    views.getUserNameEditText().getText().toString(),
                    phoneNumber, videoBookingPresenter.getDate(), "0", getAppliedPromoCode());
        }

    }

    /**
     * Taps from guests are ignored; the selector is also hidden for them by refreshLoginState.
     */
    private void onFnfClick() {
        if (AppUtils.getInstance().isUserLoggedIn(requireContext())) {
            showFnfPicker();
        }
    }

    // Builds the full number and drops a leading zero typed right after "+92".
    private void normalizePhone() {
        phoneBuilder = new StringBuilder();
        phoneBuilder.append(views.getCountryCodeField().getText().toString());
        phoneBuilder.append(views.getPhoneNumberEditText().getText().toString());
        phoneNumber = phoneBuilder.toString();
        // Example: "+92" plus typed "03001234567" gives "+9203001234567"; index 3 is '0', so one
        // character is deleted, giving "+923001234567". Only one zero is removed, a bare "+92"
        // stays as is, and other country codes keep any leading zero.
        if (phoneNumber.startsWith("+92")) {
            if (phoneNumber.length() > 3) {
                if (String.valueOf(phoneNumber.charAt(3)).equals("0")) {
                    phoneNumber = phoneBuilder.deleteCharAt(3).toString();
                } else {
                    phoneNumber = phoneBuilder.toString();
                }
            } else {
                phoneNumber = phoneBuilder.toString();
            }
        } else {
            phoneNumber = phoneBuilder.toString();
        }
    }

    /**
     * Calls ensureCountryCode first so country_code is never empty when the picker has a
     * selection. Both phone fields get the stored account phone with the code prefix removed, not
     * the typed phone.
     */
    private FnfMember buildSelfMember() {
        ensureCountryCode();
        FnfMember fnfMember = new FnfMember();
        fnfMember.name = FileHelper.getInstance().getCurrentLoggedInUserName(getActivity().getApplicationContext());
        fnfMember.phone = getPhoneWithoutCode();
        fnfMember.phone_without_country_code = getPhoneWithoutCode();
        fnfMember.country_code = videoBookingPresenter.promoCode;
        fnfMember.relation_type = "Myself";
        fnfMember.relation_user_id = FileHelper.getInstance().getCurrentLoggedInUserId(getActivity());
        return fnfMember;
    }

    /**
     * The country listener informs the presenter and rewrites the code text field, so the next
     * normalizePhone builds the number with the newly chosen code.
     */
    private void setListeners() {
        views.getBookAppointmentButton().setOnClickListener(this);
        views.getAllTimeSlotText().setOnClickListener(this);
        views.getCloseIconView().setOnClickListener(this);
        fnfViews.getLayout().setOnClickListener(this);
        views.getCountryCodePicker().setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                videoBookingPresenter.onPromoCodeChanged(views.getCountryCodePicker().getSelectedCountryCodeWithPlus());
                views.getCountryCodeField().setText(views.getCountryCodePicker().getSelectedCountryCodeWithPlus());
            }
        });
    }

    private String getPhoneInput() {
        return views.getPhoneNumberEditText().getText().toString();
    }

    /**
     * Cuts off as many characters as the selected "+code" has, for example "+923001234567" with
     * "+92" gives "3001234567". The result is only right when the stored phone starts with the
     * currently selected code.
     */
    private String getPhoneWithoutCode() {
        String countryCodeLength = String.valueOf(views.getCountryCodePicker().getSelectedCountryCodeWithPlus().length());
        return AppUtils.getInstance().getLoggedInPhone(getActivity().getApplicationContext())
                .substring(Integer.parseInt(countryCodeLength));
    }

    /**
     * Runs in onCreateView so views and videoBookingPresenter exist before onViewCreated and every presenter
     * callback use them.
     */
    private void initViews(View view) {
        fnfViews = new PatientViewHolder(view);
        views = new BookAppointmentViewHolder(view, (BaseActivity) getActivity());
        videoBookingPresenter = new VideoBookingPresenter(getActivity(), getContext(), this);
        videoBookingPresenter.loadArguments(getArguments());
    }

    /**
     * Continues only on RESULT_OK with a non-empty stored user id. It locks the form for the now
     * logged-in user, then submits the booking for the current type without another tap, using the
     * phoneNumber computed by the click that opened login. A type other than "1" or "2" does
     * nothing.
     */
    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            if (!FileHelper.getInstance().getCurrentLoggedInUserId(getActivity()).isEmpty()) {
                refreshLoginState();
                if (videoBookingPresenter.getHospitalType().equals("1")) {
                    submitBookingAsPatient();
                } else if (videoBookingPresenter.getHospitalType().equals("2")) {
                    submitBookingForOnline();
                }
            }
        }
    }

    @Override
    public void showBookingExtras(Bundle bundle) {
        // Marks the presenter's payment bundle as belonging to an online consultation.
        bundle.putString("payment_for", "online_consultation");
    }

    @Override
    public void showPatientAppointmentResult(AddPatientAppointmentServerResponse response) {
        // When online payment is "1", opens the payment choice screen with the appointment id as
        // order id and program "10", clears the back stack and closes this dialog. A null or other
        // value shows the server message in the success dialog instead.
        if (response.getData().getIsOnlinePaymentEnabled() != null) {
            if (response.getData().getIsOnlinePaymentEnabled().equals("1")) {
                Bundle bundle = new Bundle();
                bundle.putString(getResources().getString(R.string.orderId), response.getData().getAppointmentId());
                bundle.putString(getResources().getString(R.string.programId), "10");
                AppUtils.getInstance().startActivityWithFlagsAndBundle(getActivity(), AllowOnlinePaymentOrNotActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK, bundle);
                dismiss();
            } else {
                showAppointmentSuccessDialog(response.getMessage());
            }
        } else {
            showAppointmentSuccessDialog(response.getMessage());
        }
    }

    @Override
    public void showLoading() {
        views.getParentLayout().setVisibility(View.VISIBLE);
        views.getHospitalRetryLayout().setVisibility(View.GONE);
        views.getProgressBarLayout().setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        views.getParentLayout().setVisibility(View.GONE);
        views.getHospitalRetryLayout().setVisibility(View.GONE);
        views.getProgressBarLayout().setVisibility(View.VISIBLE);
    }

    @Override
    public void showSlotsEmpty() {
        views.getParentLayout().setVisibility(View.GONE);
        views.getProgressBarLayout().setVisibility(View.GONE);
        views.getHospitalRetryLayout().setVisibility(View.VISIBLE);
    }

    @Override
    public void enableBooking() {
        views.getParentLayout().setVisibility(View.VISIBLE);
        views.getProgressBarLayout().setVisibility(View.GONE);
    }

    @Override
    public void disableBooking() {
        views.getParentLayout().setVisibility(View.GONE);
        views.getProgressBarLayout().setVisibility(View.VISIBLE);
    }

    @Override
    public void showAppointmentDetails(Appointment appointment) {
        // Passes the appointment on to the thank-you screen and finishes the host activity.
        Bundle bundle = new Bundle();
        bundle.putSerializable(Appointment.class.getCanonicalName(), appointment);
        AppUtils.getInstance().startActivityAndFinish(getActivity(), PaymentThankYouActivity.class, bundle);
    }

    /**
     * Writes the form's name, the presenter's date and phoneNumber into the consultation model
     * before sending it, the doctor info and the appointment to the payment methods screen with
     * program "4" and the online consultation id as order id. The back stack is cleared and the
     * dialog closed.
     */
    @Override
    public void showCancelledAppointment(Appointment appointment) {
        Bundle bundle = new Bundle();
        videoBookingPresenter.getConsultationModel().setPatientName(views.getUserNameEditText().getText().toString());
        videoBookingPresenter.getConsultationModel().setDate(videoBookingPresenter.getDate());
        videoBookingPresenter.getConsultationModel().setPhone(phoneNumber);
        bundle.putParcelable(DoctorInfo.class.getCanonicalName(), videoBookingPresenter.getDoctorInfo());
        bundle.putSerializable(VideoConsultanceModel.class.getCanonicalName(), videoBookingPresenter.getConsultationModel());
        bundle.putSerializable(Appointment.class.getCanonicalName(), appointment);
        bundle.putString(getResources().getString(R.string.orderId), appointment.getOnlineConsultationId());
        bundle.putString(getResources().getString(R.string.programId), "4");
        AppUtils.getInstance().startActivityWithFlagsAndBundle(getActivity(), LabAndMedicinePaymentMethodsActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK, bundle);
        dismiss();
    }

    @Override
    public void onClick(View view) {
        // The parent runs first so PromoCodeDialog can handle clicks on its own views; the switch
        // below only acts on this dialog's ids.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.all_time_slot_text:
                if (isOnlineConsultation){
                    AppUtils.getInstance().sendEvent(getContext(), "oc_booking_modal_tap_see_all_time", null, 2);
                }else{
                    AppUtils.getInstance().sendEvent(getContext(), "pc_booking_modal_tap_see_all_time", null, 2);
                }
                // Passes the doctor and hospital to the full slot list, then closes this dialog so
                // the two screens are not stacked.
                Intent toBookAppointment = new Intent(getContext(), BookDoctorAppointmentActivity.class);
                toBookAppointment.putExtra(DoctorInfo.BUNDLE_KEY, videoBookingPresenter.getDoctorInfo());
                toBookAppointment.putExtra("hospitalID", videoBookingPresenter.getHospitalId());
                startActivity(toBookAppointment);
                this.dismiss();
                break;
            case R.id.book_appointment_now_button:
            {
                // Hides the soft keyboard only when some view has focus; without focus there is no
                // window token to use.
                if (getActivity().getCurrentFocus() != null) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                }
                // Runs before the checks so phoneNumber is set even when the name is empty,
                // because the && below then skips validateAndBuildPhone and the phone error check
                // still needs a value.
                normalizePhone();
                if (videoBookingPresenter.getHospitalType().equals("1")) {
                    // Name and full phone must both pass. A guest is sent to login with phone and
                    // name, and the booking resumes in onActivityResult; a logged-in user books at
                    // once. The error marks below run either way, so an empty name and a bad phone
                    // are both flagged in one tap.
                    if (AppUtils.getInstance().isNotEmpty(views.getUserNameEditText().getText().toString()) && validateAndBuildPhone()) {
                        if (FileHelper.getInstance().getCurrentLoggedInUserId(getActivity()).isEmpty()) {
                            Bundle loginInfo = new Bundle();
                            loginInfo.putString("verificationPhoneNumber", phoneNumber);
                            loginInfo.putString("openedVia", "1");
                            loginInfo.putString("name", views.getUserNameEditText().getText().toString());
                            openLogin(loginInfo);
                        } else {
                            submitBookingAsPatient();
                        }
                    }
                    if (!AppUtils.getInstance().isNotEmpty(views.getUserNameEditText().getText().toString())) {
                        views.getUserNameEditText().setError(getString(R.string.empty_field));
                    }
                    if (!AppUtils.getInstance().isValidPhoneNumber(phoneNumber)) {
                        views.getPhoneNumberEditText().setError(getString(R.string.invalid_phone_number));
                    }
                } else if (videoBookingPresenter.getHospitalType().equals("2")) {
                    // Same flow as the in-clinic branch, but a logged-in user gets a video
                    // consultation booking. Any other hospital type makes the book button do
                    // nothing beyond the phone normalization.
                    if (AppUtils.getInstance().isNotEmpty(views.getUserNameEditText().getText().toString()) && validateAndBuildPhone()) {
                        if (FileHelper.getInstance().getCurrentLoggedInUserId(getActivity()).isEmpty()) {
                            Bundle loginInfo = new Bundle();
                            loginInfo.putString("verificationPhoneNumber", phoneNumber);
                            loginInfo.putString("openedVia", "1");
                            loginInfo.putString("name", views.getUserNameEditText().getText().toString());
                            openLogin(loginInfo);
                        } else {
                            submitBookingForOnline();
                        }
                    }
                    if (!AppUtils.getInstance().isNotEmpty(views.getUserNameEditText().getText().toString())) {
                        views.getUserNameEditText().setError(getString(R.string.empty_field));
                    }
                    if (!AppUtils.getInstance().isValidPhoneNumber(phoneNumber)) {
                        views.getPhoneNumberEditText().setError(getString(R.string.invalid_phone_number));
                    }
                }
            }
                break;
            case R.id.iv_close:
                if (isOnlineConsultation) {
                    AppUtils.getInstance().sendEvent(getContext(), "oc_booking_modal_closed", null, 2);
                } else {
                    AppUtils.getInstance().sendEvent(getContext(), "pc_booking_modal_closed", null, 2);
                }
                dismiss();
                break;
            case R.id.layout_select_fnf_patient:
                onFnfClick();
                break;
            case R.id.retry_layout_for_hospital:
                // Asks the presenter for slots again; the result comes back through showSlots or
                // showSlotsEmpty.
                videoBookingPresenter.fetchTimeSlots();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate because it must be in place before the dialog window is
        // built.
        setStyle(STYLE_NORMAL, R.style.DialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_doctor_booking_bottom_sheet, container, false);
        // The holders and presenter are created here, so onViewCreated and any early presenter
        // callback find them ready.
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loginLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this);
        applyTypefaces();
        setListeners();
        refreshLoginState();
        setPhoneCodeText();
        initPhoneNumber();
        fillPatientName();
        videoBookingPresenter.fetchTimeSlots();
    }

    @Override
    public void showHospitalBooking(Bundle bundle, Hospital hospital) {
        putBookingArgs(bundle, hospital);
    }

    /**
     * Returns early once the host is gone, because Glide and the dialogs need a live activity. The
     * photo comes from the URL when it is non-empty; otherwise "male" or a null gender gives the
     * male placeholder and any other value the female one.
     */
    @Override
    public void showSlots(Slots slots, Hospital hospital) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        applyDiscountPricing(hospital);
        DoctorInfo doctorInfo = slots.getDoctorInfo();
        if (doctorInfo != null) {
            if ((doctorInfo.getDocPic() != null) && (doctorInfo.getDocPic().length() > 0)) {
                if (!getActivity().isFinishing()) {
                    Glide.with(this).load(doctorInfo.getDocPic())
                            .apply(RequestOptions.circleCropTransform())
                            .placeholder(R.drawable.m_doctor_placeholder)
                            .into(views.getDoctorImageView());
                }
            } else {
                if (doctorInfo.getGender() != null) {
                    if (doctorInfo.getGender().equals("male")) {
                        Glide.with(this).load(R.drawable.m_doctor_placeholder)
                                .apply(RequestOptions.circleCropTransform())
                                .into(views.getDoctorImageView());
                    } else {
                        Glide.with(this).load(R.drawable.f_doctor_placeholder)
                                .apply(RequestOptions.circleCropTransform())
                                .into(views.getDoctorImageView());
                    }

                } else {
                    Glide.with(this).load(R.drawable.m_doctor_placeholder)
                            .apply(RequestOptions.circleCropTransform())
                            .into(views.getDoctorImageView());
                }
            }
            if (doctorInfo.getDocName() != null) {
                views.getDoctorNameText().setText(doctorInfo.getDocName());
            }
        }

        if (hospital != null) {
            if (hospital.getHospitalName() != null) {
                views.getHospitalNameText().setText(hospital.getHospitalName());
            }
            // The first day becomes the booking date, and the time is the first slot of the first
            // non-empty group among morning, afternoon and evening. For example, with no morning
            // slots and afternoon slots "2:00 PM" and "2:30 PM", the time becomes "2:00 PM". With
            // no days, the presenter's date and time keep their earlier values.
            if ((slots.getDays() != null) && (!slots.getDays().isEmpty())) {
                views.getLeastDateText().setText(slots.getDays().get(0).getFormattedDate());
                videoBookingPresenter.setDate(slots.getDays().get(0).getFormattedDate());

                if ((slots.getMorning() != null) && (!slots.getMorning().isEmpty())) {
                    views.getLeastTimeText().setText(slots.getMorning().get(0).getSlot());
                    videoBookingPresenter.setTime(slots.getMorning().get(0).getSlot());
                } else if ((slots.getAfternoon() != null) && (!slots.getAfternoon().isEmpty())) {
                    views.getLeastTimeText().setText(slots.getAfternoon().get(0).getSlot());
                    videoBookingPresenter.setTime(slots.getAfternoon().get(0).getSlot());
                } else if ((slots.getEvening() != null) && (!slots.getEvening().isEmpty())) {
                    views.getLeastTimeText().setText(slots.getEvening().get(0).getSlot());
                    videoBookingPresenter.setTime(slots.getEvening().get(0).getSlot());
                }
            }
        }
        updateSectionsForType();
        // The bundle from showHospitalBooking becomes the analytics payload. Type "2" logs the
        // "oc_" event and sets isOnlineConsultation; any other non-empty type logs the "pc_" event
        // and clears it.
        if (hospital != null) {
            Bundle bundle = new Bundle();
            showHospitalBooking(bundle, hospital);
            if (videoBookingPresenter.getHospitalType() != null && !videoBookingPresenter.getHospitalType().isEmpty()) {
                if (videoBookingPresenter.getHospitalType().equals("2")) {
                    AppUtils.getInstance().sendEvent(getContext(), "oc_booking_modal_opened", bundle,2);
                    isOnlineConsultation = true;
                }else {
                    AppUtils.getInstance().sendEvent(getContext(), "pc_booking_modal_opened", bundle, 2);
                    isOnlineConsultation = false;
                }
            }
        }
    }

    @Override
    public void showNoInternet() {
        AppUtils.getInstance().requestPermissionForCall(getActivity(), getContext(), views.getParentScrollView());
    }

    @Override
    public void showErrorMessage(String message) {
        videoBookingPresenter.setDoctorHospitalId(message);
    }

    @Override
    public void showAPIError(int code) {

    }

    /**
     * For an in-clinic booking, a member with a foreign country code gets a dialog and the form is
     * left unchanged; otherwise the member's details fill the form. A null hospital type throws,
     * which is caught, so nothing is filled.
     */
    @Override
    public void onFnfMemberSelected(FnfMember fnfMember) {
        try {
            boolean isPriority = videoBookingPresenter.getHospitalType().equals("1");
            boolean isDifferentCountry = AppUtils.getInstance().isForeignCountryCode(fnfMember.country_code);
            if (isPriority && isDifferentCountry) {
                AppUtils.getInstance().showForeignNumberDialog(requireActivity());
            } else {
                fillFnfMember(fnfMember);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
