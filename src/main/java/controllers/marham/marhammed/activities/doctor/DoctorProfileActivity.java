/*
 * Shows one doctor's profile screen and routes the user from it to booking, calls and similar
 * doctors. onCreate sets the layout, creates a DoctorProfilePresenter and a DoctorDetailHolder,
 * has the presenter read the launching intent, and asks it to load the profile by the intent
 * doctor's id. Results come back through the DoctorProfileView callbacks (showDoctorProfile,
 * showHospitals, showFaqs, the hide methods and others), which fill or hide each section. The
 * presenter holds the state the handlers share: the intent doctor, the loaded details, the
 * services and diseases lists and flags such as feeVisible and myDoctor. Most taps go through one
 * onClick, and hospital and booking taps meet in handleHospitalClick, which picks the next screen
 * from the hospital's type and flags. Section tabs carry fixed numeric tags that onTabSelected
 * turns into scroll targets, and switching language saves a preference and restarts the activity.
 */
package controllers.marham.marhammed.activities.doctor;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.hbb20.CountryCodePicker;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.activities.general.DashboardRevampActivity;
import controllers.marham.marhammed.activities.general.ImageViewerActivity;
import controllers.marham.marhammed.activities.myDoctors.MyDoctorActivity;
import controllers.marham.marhammed.activities.useraccount.BookDoctorAppointmentActivity;
import controllers.marham.marhammed.activities.videoconsultation.CallDoctorNowActivity;
import controllers.marham.marhammed.adapters.DoctorListAdapter;
import controllers.marham.marhammed.adapters.FaqsAdapter;
import controllers.marham.marhammed.adapters.HospitalAdapter;
import controllers.marham.marhammed.adapters.QualificationAdapter;
import controllers.marham.marhammed.adapters.ReviewAdapter;
import controllers.marham.marhammed.adapters.ServicePreviewAdapter;
import controllers.marham.marhammed.adapters.DiseaseAdapter;
import controllers.marham.marhammed.adapters.WorkExperienceAdapter;
import controllers.marham.marhammed.apiClient.apiResponse.childVaccination.MarhamDashboard;
import controllers.marham.marhammed.apiClient.dataModels.Diseases;
import controllers.marham.marhammed.apiClient.dataModels.DoctorExperience;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.apiClient.dataModels.DoctorProfileGenericData;
import controllers.marham.marhammed.apiClient.dataModels.DoctorQualification;
import controllers.marham.marhammed.apiClient.dataModels.Faqs;
import controllers.marham.marhammed.apiClient.dataModels.Hospital;
import controllers.marham.marhammed.apiClient.dataModels.Reviews;
import controllers.marham.marhammed.apiClient.dataModels.Service;
import controllers.marham.marhammed.apiClient.dataModels.videoconsultation.VideoConsultanceModel;
import controllers.marham.marhammed.callbacks2.ContextSelectionListener;
import controllers.marham.marhammed.callbacks2.DoctorActionListener;
import controllers.marham.marhammed.contracts.DoctorProfileView;
import controllers.marham.marhammed.customViews.BodyEditText;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.customViews.NumberBodyText;
import controllers.marham.marhammed.data.patientprofiling.UserMedicalData;
import controllers.marham.marhammed.listeners.ClickDispatcher;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.listeners.callbacks.PermissionHelper;
import controllers.marham.marhammed.listeners.callbacks.PermissionSheetListener;
import controllers.marham.marhammed.model.NumberInquiryParam;
import controllers.marham.marhammed.ui.dialogs.HelplineNumbersDialog;
import controllers.marham.marhammed.presenters.DoctorProfilePresenter;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.Constants;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.utils.SharedPreferenceHelper;
import controllers.marham.marhammed.viewholders2.DoctorDetailHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance serves as the presenter's view, as a Dexter permission listener, as the hospital
 * adapter's click listener, as the tab listener, as the FAQ adapter's item listener and as the
 * permission sheet listener, so the callbacks below belong to these different sources.
 */
public class DoctorProfileActivity extends BaseActivity
        implements DoctorProfileView, PermissionListener, HospitalAdapter.HospitalClickListener, TabLayout.OnTabSelectedListener, ItemClickListener, PermissionSheetListener {
    /**
     * Built in onCreate right after setContentView, and the screen's views are reached through its
     * getters.
     */
    private DoctorDetailHolder binding;
    /**
     * Assigned only in showDoctorServices, and only in English mode; the view-all-services click
     * relies on it.
     */
    private ServicePreviewAdapter serviceAdapter;
    /**
     * Assigned in showTreatedDiseases; the view-all-diseases click relies on it.
     */
    private DiseaseAdapter diseaseAdapter;
    /**
     * Holds the part of the showDoctorAddress argument after its last '=' and is handed to the
     * video player.
     */
    private String videoLink;
    /**
     * Reset to false in onCreate and set only by the language button just before it is saved; the
     * screen itself reads the stored preference, not this field.
     */
    private boolean isUrdu;
    /**
     * Created in setupFaqList together with faqAdapter.
     */
    private FaqsAdapter faqAdapter;
    /**
     * The same list object is handed to FaqsAdapter, so showFaqs refills it in place and never
     * replaces it.
     */
    private List<Faqs> faqs;
    /**
     * Rebuilt with dialogView by buildNameNumberDialog each time showHospitalDialog runs.
     */
    private AlertDialog.Builder dialogBuilder;
    private View dialogView;
    /**
     * Created in onCreate; nearly every handler reads doctor data and flags from it.
     */
    private DoctorProfilePresenter presenter;
    /**
     * Starts empty and is replaced by showSimilarDoctors; doctorCardListener indexes it by the
     * tapped card's position.
     */
    private List<DoctorInfo> similarDoctors = new ArrayList<>();
    /**
     * Null until showHospitalDialog creates it; the proceed button and the dismiss cases in
     * onClick use whichever dialog was created last.
     */
    private AlertDialog dialog = null;
    /**
     * Shared by the services and diseases adapters. Both tap paths log an analytics event with the
     * item's name and then run openHospitalBooking, so tapping a service or disease starts the
     * same booking flow as the book buttons.
     */
    private ItemClickListener adapterListener = new ItemClickListener() {
        @Override
        public void onAdatviewItemClicked(int position) {
            Bundle bundle = new Bundle();
            // Assumes the services adapter's positions match presenter.getServices().
            bundle.putString("service_name", presenter.getServices().get(position).getService());
            AppUtils.getInstance().sendEvent(DoctorProfileActivity.this, "dr_profile_tap_service", bundle, 2);

            // openHospitalBooking picks the hospital from flags that updateHospitalVisibility
            // sets, so nothing opens until showHospitals has run and found a matching hospital
            // type.
            openHospitalBooking();

        }

        @Override
        public void onAdatviewItemClicked(int parent, int pos) {

        }

        @Override
        public void onAdatviewItemClicked(UserMedicalData userMedicalData, int position) {
            // Forwarded to the same dispatcher the activity uses in its own four-argument-free
            // overload below.
            ClickDispatcher.dispatchUserMedicalClick(this, userMedicalData, position);
        }

        @Override
        public void onAdatviewItemClicked(int parent, int pos, String for_youorfamily) {
            Bundle bundle = new Bundle();
            // Indexes by pos, not parent, and assumes the diseases adapter's order matches
            // presenter.getDiseases().
            bundle.putString("disease_name", presenter.getDiseases().get(pos).getDisease());
            AppUtils.getInstance().sendEvent(DoctorProfileActivity.this, "dr_profile_tap_disease", bundle, 2);

            openHospitalBooking();

        }
    };
    /**
     * Only the view-profile action does anything; the other card actions are left empty for cards
     * shown on this screen.
     */
    private DoctorActionListener doctorCardListener = new DoctorActionListener() {
        @Override
        public void onViewProfileClicked(int position) {
            Bundle bundle = new Bundle();
            // The new DoctorInfo carries only the id. onCreate of the opened screen loads the full
            // profile from that id.
            DoctorInfo doctorParams = new DoctorInfo();
            doctorParams.setDlID(similarDoctors.get(position).getDlID());
            bundle.putParcelable(DoctorInfo.BUNDLE_KEY, doctorParams);
            // Opens another instance of this same activity for the similar doctor; the analytics
            // event is sent with the same bundle, so it carries the parcelled doctor too.
            AppUtils.getInstance().startActivityWithBundle(DoctorProfileActivity.this, DoctorProfileActivity.class, bundle);

            AppUtils.getInstance().sendEvent(DoctorProfileActivity.this, "dr_oc_listing_tapped_dr_card_clicked", bundle, 2);
        }


        @Override
        public void onBookAppointmentClicked(int position) {

        }

        @Override
        public void onAppointmentRequested(int position, String hospitalId) {

        }

        @Override
        public void onFilterChanged(String hCondition, String vcCondition) {

        }

        @Override
        public void onAppointmentTypeSelected(int position, String hCondition) {

        }
    };
    /**
     * Receives the number the user picked in HelplineNumbersDialog as its string argument and
     * dials it.
     */
    private ContextSelectionListener phoneListener = new ContextSelectionListener() {
        @Override
        public void onSelected(Context context, String anyContext, int pos) {
            AppUtils.getInstance().callNumber(context, anyContext);
        }
    };

    /**
     * Does nothing until the loaded details exist. An onPanel of "1" opens the general helpline
     * dialog; any other value, or null, lists the intent doctor's appointment phones in
     * HelplineNumbersDialog. For example onPanel "0" gives the phone list.
     */
    private void callNumber() {
        if (presenter.getDoctorDetails() != null) {
            if (presenter.getDoctorDetails().getOnPanel() != null) {
                if (presenter.getDoctorDetails().getOnPanel().equals("1")) {
                    AppUtils.getInstance().showHelpLineDialog(presenter.getContext());
                } else {
                    new HelplineNumbersDialog(presenter.getContext(), phoneListener, presenter.getIntentDoctor().getApptPhoneList()).show();

                }
            } else {
                new HelplineNumbersDialog(presenter.getContext(), phoneListener, presenter.getIntentDoctor().getApptPhoneList()).show();
            }
        }
    }

    /**
     * Replaces the field's text with the value reduced to its digits plus a fixed
     * suffix string.
     */
    private void setLocalizedWaitingTime(String waitingTime) {
        // Every non-digit is removed, so "10-15 min" becomes "1015" and a value with no digits
        // leaves only the suffix.
        String localWaitTime = waitingTime.replaceAll("\\D", "");
        binding.getWaitTimeField().setText(localWaitTime + " \u0645\u0646\u0679 ");
    }

    private void openBookAppointment() {
        // Passes the loaded details, not the intent doctor, to the booking screen.
        Intent intent = new Intent(DoctorProfileActivity.this, BookDoctorAppointmentActivity.class);
        intent.putExtra(DoctorInfo.BUNDLE_KEY, DoctorProfileActivity.this.presenter.getDoctorDetails());
        startActivity(intent);
    }

    private void navigateToDashboard() {
        // The dashboard is started with NEW_TASK and CLEAR_TASK, so it becomes the only activity
        // in the task.
        AppUtils.getInstance().startActivityWithFlag(DoctorProfileActivity.this, DashboardRevampActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Started after the dashboard so that My Doctors sits on top of it and back from it lands
        // on the dashboard.
        AppUtils.getInstance().startActivityOf(DoctorProfileActivity.this, MyDoctorActivity.class);
    }

    private void setupFaqList() {
        // showFaqs fills this list later; the adapter receives this activity as its listener, so
        // FAQ taps arrive in onAdatviewItemClicked(int).
        faqs = new ArrayList<>();
        binding.getFaqsRecyclerView().setLayoutManager(new LinearLayoutManager(presenter.getContext(), LinearLayoutManager.VERTICAL, false));
        faqAdapter = new FaqsAdapter(this, faqs, this);
        binding.getFaqsRecyclerView().setAdapter(faqAdapter);
    }

    /**
     * Builds only the view and its handlers. showHospitalDialog turns dialogView into the
     * AlertDialog stored in the dialog field, which the proceed button dismisses.
     */
    private void buildNameNumberDialog(String hospitalId) {
        Typeface dialogFont = Typeface.createFromAsset(getAssets(), "fonts/OpenSans_Semibold.ttf");
        dialogBuilder = new AlertDialog.Builder(this);
        // Inflated with a null parent because setView on the builder attaches it later.
        dialogView = LayoutInflater.from(this).inflate(R.layout.input_user_name_number_dialog, null);
        BodyText headerText = dialogView.findViewById(R.id.heading_text);
        BodyEditText yourNameText = dialogView.findViewById(R.id.your_name_text);
        BodyEditText yourNumberText = dialogView.findViewById(R.id.your_number_text);
        headerText.setTypeface(dialogFont);
        MyImageView crossIcon = dialogView.findViewById(R.id.cross_icon_dialog);
        MyButton proceedButton = dialogView.findViewById(R.id.send_button);
        CountryCodePicker ccp = dialogView.findViewById(R.id.ccp);
        NumberBodyText mobilePrefix = dialogView.findViewById(R.id.country_code_field);
        // The cross icon goes through onClick, whose cross_icon_dialog case dismisses the dialog.
        crossIcon.setOnClickListener(this);

        // Name and number are prefilled only for a logged-in user; otherwise both fields start
        // empty.
        if (FileHelper.getInstance().isUserLoggedIn(DoctorProfileActivity.this)) {
            String phoneNumber = FileHelper.getInstance().getCurrentLoggedInUserPhoneNumber(DoctorProfileActivity.this);
            // A stored number beginning with "+92" loses those three characters because the prefix
            // is shown in its own field, so "+92" followed by ten digits leaves just the ten
            // digits. Any other stored number is shown unchanged.
            if (phoneNumber.startsWith("+92")) {
                phoneNumber = phoneNumber.substring(3);
                yourNumberText.setText(phoneNumber);
            } else {
                yourNumberText.setText(FileHelper.getInstance().getCurrentLoggedInUserPhoneNumber(DoctorProfileActivity.this));
            }

            yourNameText.setText(FileHelper.getInstance().getCurrentLoggedInUserName(DoctorProfileActivity.this));
        }
        // The prefix field starts with the picker's current code and follows it on every country
        // change; the proceed check reads this field, not the picker.
        mobilePrefix.setText(ccp.getSelectedCountryCodeWithPlus());
        ccp.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                mobilePrefix.setText(ccp.getSelectedCountryCodeWithPlus());
            }
        });

        proceedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and only the first failure is reported: the name must be
                // non-empty, the number must have 9 to 16 characters, and the prefix must start
                // with "+92". A 9-character number passes the length check and an 8-character one
                // fails it.
                if (!(yourNameText.getText().toString().equals(""))) {
                    if (!(yourNumberText.getText().toString().isEmpty()) && yourNumberText.getText().toString().length() >= 9 && yourNumberText.getText().toString().length() <= 16) {
                        if (mobilePrefix.getText().toString().startsWith("+92")) {
                            // Clickability is turned off before the request so a second tap cannot
                            // submit twice; each failing branch sets it back on.
                            proceedButton.setClickable(false);
                            // The sent number is prefix plus local part, so "+92" and "3001234567"
                            // give "+923001234567".
                            String number = mobilePrefix.getText().toString() + yourNumberText.getText().toString();
                            String userId = FileHelper.getInstance().getCurrentLoggedInUserId(DoctorProfileActivity.this);
                            // The two leading "1" arguments are the same values logged below as
                            // app_type and device_type.
                            presenter.inquireNumber(new NumberInquiryParam(
                                    "1",
                                    "1",
                                    presenter.getDoctorDetails().getDlID(),
                                    hospitalId, number, yourNameText.getText().toString(), userId));

                            Bundle bundle = new Bundle();
                            bundle.putString("patient_name", yourNameText.getText().toString());
                            bundle.putString("patient_phone", number);
                            bundle.putString("doctor_id", presenter.getDoctorDetails().getDlID());
                            bundle.putString("hospital_id", hospitalId);
                            bundle.putString("user_id", userId);
                            bundle.putString("app_type", "1");
                            bundle.putString("device_type", "1");

                            AppUtils.getInstance().sendEvent(DoctorProfileActivity.this, "requested_hospital_number", bundle, 2);
                            // Dismisses the dialog field set by showHospitalDialog just before it
                            // showed this view.
                            dialog.dismiss();
                        } else {
                            proceedButton.setClickable(true);
                            Toast.makeText(DoctorProfileActivity.this, "This service is only available in Pakistan", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        proceedButton.setClickable(true);
                        yourNumberText.setError("Invalid Number");
                        Toast.makeText(DoctorProfileActivity.this, "Invalid Number", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    proceedButton.setClickable(true);
                    yourNameText.setError("Name required");
                    Toast.makeText(DoctorProfileActivity.this, "Name required", Toast.LENGTH_SHORT).show();
                }

            }
        });


    }

    private void scrollToTop() {
        // Scrolls to the about-me container's y position, not to y 0, and only when the
        // presenter's scrollToAboutMe flag is set.
        if (presenter.scrollToAboutMe) {
            binding.getParentLayout().smoothScrollTo(0, (int) binding.getAboutMeContainer().getY());

        }

    }

    private void requestCallPermission() {
        // On API levels above LOLLIPOP the CALL_PHONE permission is requested through Dexter with
        // this inline listener; on older levels callNumber runs at once.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            Dexter.withContext(DoctorProfileActivity.this)
                    .withPermission(Manifest.permission.CALL_PHONE)
                    .withListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted(PermissionGrantedResponse response) {
                            // Unlike the activity's own onPermissionGranted, which asks the
                            // presenter to show phones, this path opens the helpline dialogs in
                            // callNumber.
                            callNumber();

                        }

                        @Override
                        public void onPermissionDenied(PermissionDeniedResponse response) {
                            // The snackbar action opens the app's settings screen so the user can
                            // grant the permission there.
                            Snackbar snackbar = Snackbar.make(binding.getParentLayout(), getResources().
                                    getString(R.string.msg_on_call_permission_denied), Snackbar.LENGTH_LONG);
                            snackbar.setAction("Settings", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    AppUtils.getInstance().openAppSettings(DoctorProfileActivity.this);
                                }
                            });
                            snackbar.show();
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                            // Continuing without a rationale lets the system permission prompt
                            // appear.
                            token.continuePermissionRequest();
                        }
                    }).check();

        } else

            callNumber();
    }

    private void onBookButtonClicked() {
        Bundle bundle = new Bundle();
        // A city that is null or empty is treated as no city; only the city value differs between
        // the two bundle helpers.
        if (!(FileHelper.getInstance().getUserSelectedCity(DoctorProfileActivity.this) == null) && !FileHelper.getInstance().getUserSelectedCity(DoctorProfileActivity.this).isEmpty()) {
            putCityBundle(bundle);
        } else {
            putNoCityBundle(bundle);
        }
        // This method only logs the tap; the book_appointment_button case in onClick does the
        // navigation after it.
        AppUtils.getInstance().sendEvent(DoctorProfileActivity.this, "book_button_clicked", bundle, 1);
    }

    private void addToMyDoctors() {
        // Uses the intent doctor's id. The add and remove results are shown by showBookButton and
        // showDoctorEmpty, which toast and return to the dashboard.
        presenter.addMyDoctor(presenter.getIntentDoctor().getDlID());

    }

    private void removeFromMyDoctors() {
        presenter.deleteMyDoctor(presenter.getIntentDoctor().getDlID());
    }

    private void openHospitalBooking() {
        // The myDoctor flag wins: with both flags set, the online hospital (type "2") is chosen.
        // With neither set, nothing happens.
        if (presenter.isMyDoctor()) {
            handleHospitalClick(presenter.findHospitalByType("2"));
        } else if (presenter.isFeeVisible()) {
            handleHospitalClick(presenter.findHospitalByType("1"));
        }
    }

    private void handleHospitalClick(Hospital hospital) {
        Bundle bundle;
        bundle = new Bundle();
        // The wallet key is "1" when showWallet is "1", "0" for any other non-null value, and left
        // out of the bundle when showWallet is null.
        if (presenter.getDoctorDetails().getShowWallet() != null) {

            if (presenter.getDoctorDetails().getShowWallet().equals("1")) {
                bundle.putString("is_wallet_applicable", "1");

            } else {
                bundle.putString("is_wallet_applicable", "0");
            }
        }
        // This analytics bundle holds only the wallet flag and hospital name. The screens below
        // get their own mBundle.
        bundle.putString("hospital_name", hospital.getHospitalName());

        // A hospital with a null type falls through every branch and nothing opens.
        if (hospital.getHospitalType() != null) {
            // hospital type "2" is an online (video) consultation
            if (hospital.getHospitalType().equals("2")) {
                // Online hospital paths: isCallMyDoctor "1" with in-house "1" opens booking; "1"
                // with another in-house value opens call-now with the hospital's discount; "1"
                // with no in-house value opens call-now with the plain fee; any other
                // isCallMyDoctor opens booking.
                if (hospital.getIsCallMyDoctor() != null) {
                    if (hospital.getIsCallMyDoctor().equals("1")) {

                        // A null in-house value, or null details, takes the else branch further
                        // down that opens call-now with the plain fee.
                        if (presenter.getDoctorDetails() != null && presenter.getDoctorDetails().getIsInHouseDoctor() != null) {
                            if (presenter.getDoctorDetails().getIsInHouseDoctor().equalsIgnoreCase("1")) {

                                // This preference is set on each of the three online paths that
                                // open BookDoctorAppointmentActivity, but not on the clinic path
                                // in openAppointmentForHospital.
                                SharedPreferenceHelper.getInstance().setSharedPreferenceBoolean(DoctorProfileActivity.this, "openedViaDocProfile", true);

                                Bundle mBundle = new Bundle();
                                // The hospital type is written onto the presenter's details object
                                // before that object is parcelled into the bundle.
                                presenter.getDoctorDetails().setHospitalType(hospital.getHospitalType());
                                mBundle.putParcelable(DoctorInfo.BUNDLE_KEY, presenter.getDoctorDetails());
                                mBundle.putSerializable(VideoConsultanceModel.class.getCanonicalName(), presenter.getVideoConsultance());
                                mBundle.putString("hospitalID", hospital.getHospitalID());
                                mBundle.putString("docFee", hospital.getDocFee());


                                AppUtils.getInstance().sendEvent(DoctorProfileActivity.this, "dr_prof_tap_conslt_online_btn_hosp_list", bundle, 2);
                                AppUtils.getInstance().startActivityWithBundle(DoctorProfileActivity.this, BookDoctorAppointmentActivity.class, mBundle);
                            }
                            else {
                                Bundle mBundle = new Bundle();
                                // The hospital's doctor-hospital id and discount fields are copied
                                // onto the details before parcelling, so the call-now screen
                                // receives them inside the doctor object.
                                presenter.getDoctorDetails().setDoctorHospitalID(hospital.getDoctorHospitalID());
                                presenter.getDoctorDetails().setDiscount(hospital.getDiscount());
                                presenter.getDoctorDetails().setDiscountFee(hospital.getDiscountFee());
                                mBundle.putParcelable(DoctorInfo.BUNDLE_KEY, presenter.getDoctorDetails());
                                mBundle.putSerializable(VideoConsultanceModel.class.getCanonicalName(), presenter.getVideoConsultance());
                                // The fee is the integer fee plus the discount rounded to the
                                // nearest integer: fee "1500" and discount "200.4" give "1700". A
                                // fee that is not a plain integer string, such as "1500.0", makes
                                // Integer.parseInt throw NumberFormatException.
                                mBundle.putString("docFee", String.valueOf(Integer.parseInt(hospital.getDocFee()) + (Math.round(Float.parseFloat(hospital.getDiscount())))));
                                mBundle.putString("openViaVideoConsultationFlow", "1");
                                // The same event name is sent from the plain-fee call-now path
                                // below, so the two cannot be told apart in analytics.
                                AppUtils.getInstance().sendEvent(DoctorProfileActivity.this, "dr_prof_tap_call_now_btn_from_hosp_list", bundle, 2);
                                AppUtils.getInstance().startActivityWithBundle(DoctorProfileActivity.this, CallDoctorNowActivity.class, mBundle);
                            }

                        } else {
                            // No discount fields are copied on this path and the fee is passed
                            // unchanged.
                            Bundle mBundle = new Bundle();
                            mBundle.putParcelable(DoctorInfo.BUNDLE_KEY, presenter.getDoctorDetails());
                            mBundle.putSerializable(VideoConsultanceModel.class.getCanonicalName(), presenter.getVideoConsultance());
                            mBundle.putString("docFee", hospital.getDocFee());
                            mBundle.putString("openViaVideoConsultationFlow", "1");
                            AppUtils.getInstance().sendEvent(DoctorProfileActivity.this, "dr_prof_tap_call_now_btn_from_hosp_list", bundle, 2);
                            AppUtils.getInstance().startActivityWithBundle(DoctorProfileActivity.this, CallDoctorNowActivity.class, mBundle);
                        }
                    } else {
                        // When isCallMyDoctor is non-null but not "1", booking opens and the
                        // online-button event is logged.
                        SharedPreferenceHelper.getInstance().setSharedPreferenceBoolean(DoctorProfileActivity.this, "openedViaDocProfile", true);

                        Bundle mBundle = new Bundle();
                        presenter.getDoctorDetails().setHospitalType(hospital.getHospitalType());
                        mBundle.putParcelable(DoctorInfo.BUNDLE_KEY, presenter.getDoctorDetails());
                        mBundle.putSerializable(VideoConsultanceModel.class.getCanonicalName(), presenter.getVideoConsultance());
                        mBundle.putString("hospitalID", hospital.getHospitalID());
                        mBundle.putString("docFee", hospital.getDocFee());


                        AppUtils.getInstance().sendEvent(DoctorProfileActivity.this, "dr_prof_tap_conslt_online_btn_hosp_list", bundle, 2);
                        AppUtils.getInstance().startActivityWithBundle(DoctorProfileActivity.this, BookDoctorAppointmentActivity.class, mBundle);

                    }
                } else {
                    // A null isCallMyDoctor opens booking the same way as the branch above but
                    // sends no analytics event.
                    SharedPreferenceHelper.getInstance().setSharedPreferenceBoolean(DoctorProfileActivity.this, "openedViaDocProfile", true);

                    Bundle mBundle = new Bundle();
                    presenter.getDoctorDetails().setHospitalType(hospital.getHospitalType());
                    mBundle.putParcelable(DoctorInfo.BUNDLE_KEY, presenter.getDoctorDetails());
                    mBundle.putSerializable(VideoConsultanceModel.class.getCanonicalName(), presenter.getVideoConsultance());
                    mBundle.putString("hospitalID", hospital.getHospitalID());
                    mBundle.putString("docFee", hospital.getDocFee());


                    AppUtils.getInstance().startActivityWithBundle(DoctorProfileActivity.this, BookDoctorAppointmentActivity.class, mBundle);

                }
            } else {
                // Non-online hospitals: onPanel "0" opens the name-and-number dialog for that
                // hospital; "1", any other value or null goes straight to booking for the
                // hospital.
                if (presenter.getDoctorDetails().getOnPanel() != null) {

                    if (presenter.getDoctorDetails().getOnPanel().equals("0")) {


                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {

                            showHospitalDialog(hospital.getHospitalID());
                        } else {
                            showHospitalDialog(hospital.getHospitalID());
                        }

                    } else {
                        // The event is logged before the booking screen starts, on both the
                        // onPanel and the null-onPanel path.
                        AppUtils.getInstance().sendEvent(DoctorProfileActivity.this, "dr_prof_tap_book_appt_btn_hosp_list", bundle, 2);
                        openAppointmentForHospital(hospital);
                    }
                } else {
                    AppUtils.getInstance().sendEvent(DoctorProfileActivity.this, "dr_prof_tap_book_appt_btn_hosp_list", bundle, 2);
                    openAppointmentForHospital(hospital);
                }


            }
        }
    }

    private void openAppointmentForHospital(Hospital hospital) {
        Intent intent = new Intent(DoctorProfileActivity.this, BookDoctorAppointmentActivity.class);
        // The hospital id and type are written onto the presenter's details and the id and fee are
        // also sent as separate extras.
        String id = hospital.getHospitalID();
        presenter.getDoctorDetails().setHospitalID(id);
        presenter.getDoctorDetails().setHospitalType(hospital.getHospitalType());
        intent.putExtra(DoctorInfo.BUNDLE_KEY, presenter.getDoctorDetails());
        intent.putExtra("hospitalID", id);
        intent.putExtra("docFee", hospital.getDocFee());
        startActivity(intent);
    }

    private void restartActivity() {
        // Reuses the current intent so the restarted screen loads the same doctor, and its
        // onCreate reads the newly saved language preference.
        Intent in = getIntent();
        finish();
        startActivity(in);
    }

    private void saveDoctorIds() {
        // Both ids are overwritten in shared preferences each time a profile with an id is opened.
        SharedPreferenceHelper.getInstance().setString(DoctorProfileActivity.this, "dID", presenter.getIntentDoctor().getDlID());
        SharedPreferenceHelper.getInstance().setString(DoctorProfileActivity.this, "userID", presenter.getIntentDoctor().getUserID());

    }

    private void saveUrduPreference(boolean isUrdu) {
        SharedPreferenceHelper.getInstance().setSharedPreferenceBoolean(DoctorProfileActivity.this, Constants.IS_URDU_SELECTED, isUrdu);
    }

    private void scrollToReviews(final int location) {
        // Posted to the view so the scroll runs after any pending layout pass, when the target
        // position is current.
        binding.getParentLayout().post(new Runnable() {
            @Override
            public void run() {
                // Scrolls over 2000 milliseconds to the y value measured by the caller.
                binding.getParentLayout().smoothScrollTo(0, location, 2000);
            }
        });
    }

    private void toggleThreeDotsMenu() {
        // Toggles the add icon between VISIBLE and GONE; onClick hides it again when any other
        // view is tapped.
        if (binding.getAddToMyDoctorsIcon().getVisibility() == View.VISIBLE) {
            binding.getAddToMyDoctorsIcon().setVisibility(View.GONE);
        } else {
            binding.getAddToMyDoctorsIcon().setVisibility(View.VISIBLE);
        }
    }

    private void putDoctorAnalytics(Bundle bundle, DoctorProfileGenericData profile) {
        // All values come from the loaded profile except the on_panel check, which tests the
        // intent doctor's onPanel but then writes the loaded details' value.
        bundle.putString("dr_name", profile.getDetails().getDocName());
        bundle.putString("doctor_id", profile.getDetails().getDlID());
        bundle.putString("speciality_name", profile.getDetails().getSpeciality());
        // A sub-speciality id of "0" falls back to the main speciality id, so subspID "0" with
        // spID "12" logs "12".
        if (!(profile.getDetails().getSubspID().equals("0"))) {
            bundle.putString("speciality_id", profile.getDetails().getSubspID());

        } else {
            bundle.putString("speciality_id", profile.getDetails().getSpID());

        }
        if ((presenter.getIntentDoctor().getOnPanel() != null)) {
            bundle.putString("on_panel", profile.getDetails().getOnPanel());
        } else {
            bundle.putString("on_panel", "");

        }
        // A null or empty selected city is logged as "".
        if (!(FileHelper.getInstance().getUserSelectedCity(DoctorProfileActivity.this) == null) && !FileHelper.getInstance().getUserSelectedCity(DoctorProfileActivity.this).isEmpty()) {
            bundle.putString("patient_city", FileHelper.getInstance().getUserSelectedCity(DoctorProfileActivity.this));
        } else {
            bundle.putString("patient_city", "");
        }

    }

    private void putAvailableHospitalTypes(List<Hospital> hospitals, Bundle bundle) {
        // Types other than "1" and "2" are ignored, and with neither type present no keys are
        // written.
        boolean hasVideoConsult = false;
        boolean hasClinicConsult = false;
        for (Hospital hospital : hospitals) {
            if (hospital.getHospitalType().equals("2")) {
                hasVideoConsult = true;
            } else if (hospital.getHospitalType().equals("1")) {
                hasClinicConsult = true;
            }
        }
        // Both types present give "3" and "both": hospitals typed "1", "2", "1" log
        // available_hospital_type "3".
        if (hasVideoConsult && hasClinicConsult) {
            bundle.putString("available_hospital_type", "3");
            bundle.putString("available_clinics", "both");

        } else if (hasVideoConsult) {
            bundle.putString("available_hospital_type", "2");
            bundle.putString("available_clinics", "online_consultation");

        } else if (hasClinicConsult) {
            bundle.putString("available_hospital_type", "1");
            bundle.putString("available_clinics", "appointment");

        }

    }

    private void onThreeDotsClicked() {
        // myDoctor "1" toggles the remove icon, any other value toggles the add icon, and null
        // does nothing.
        String docType = presenter.getDoctorDetails().getMyDoctor();
        if (docType != null) {
            if (docType.equals("1")) {
                toggleMyDoctorMenu();

            } else {
                toggleThreeDotsMenu();
            }
        }

    }

    private void toggleMyDoctorMenu() {
        // Toggles the remove icon between VISIBLE and GONE.
        if (binding.getRemoveFromMyDoctorsIcon().getVisibility() == View.VISIBLE) {
            binding.getRemoveFromMyDoctorsIcon().setVisibility(View.GONE);
        } else {
            binding.getRemoveFromMyDoctorsIcon().setVisibility(View.VISIBLE);
        }

    }

    private void setupEnglishTabs(DoctorProfileGenericData profile) {
        // Tags are fixed section numbers, not tab positions: with no hospitals and no videos,
        // Reviews is the second tab but keeps tag 3, which onTabSelected reads.
        binding.getTabLayout().addTab(binding.getTabLayout().newTab().setText("Profile Details").setTag(0));
        // Each optional tab is added only when its data is non-null and non-empty; Profile Details
        // and FAQs are always added.
        if (profile.getHospitals() != null && !profile.getHospitals().isEmpty()) {
            binding.getTabLayout().addTab(binding.getTabLayout().newTab().setText("Availability").setTag(1));
        }
        if (profile.getExtendedInfo() != null && profile.getExtendedInfo().getInterview() != null && !(profile.getExtendedInfo().getInterview().isEmpty())) {
            binding.getTabLayout().addTab(binding.getTabLayout().newTab().setText("Video(s)").setTag(2));
        }
        if (profile.getReviews() != null && !profile.getReviews().isEmpty()) {
            binding.getTabLayout().addTab(binding.getTabLayout().newTab().setText("Review(s)").setTag(3));
        }
        if (profile.getServices() != null && !profile.getServices().isEmpty()) {
            binding.getTabLayout().addTab(binding.getTabLayout().newTab().setText("Services").setTag(4));
        }
        if (profile.getDiseases() != null && !profile.getDiseases().isEmpty()) {
            binding.getTabLayout().addTab(binding.getTabLayout().newTab().setText("Diseases").setTag(5));
        }
        // FAQs gets a tab even when showFaqs delivers an empty list.
        binding.getTabLayout().addTab(binding.getTabLayout().newTab().setText("FAQs").setTag(6));

        if (profile.getDoctorExperiences() != null && !profile.getDoctorExperiences().isEmpty()) {
            binding.getTabLayout().addTab(binding.getTabLayout().newTab().setText("Work Experience").setTag(7));
        }
        if (profile.getDoctorQualifications() != null && !profile.getDoctorQualifications().isEmpty()) {
            binding.getTabLayout().addTab(binding.getTabLayout().newTab().setText("Qualification").setTag(8));
        }
        if (profile.getExtendedInfo() != null && profile.getExtendedInfo().getAboutMe() != null && !profile.getExtendedInfo().getAboutMe().isEmpty()) {
            binding.getTabLayout().addTab(binding.getTabLayout().newTab().setText("About Me").setTag(9));
        }
        if (profile.getSimilarDoctors() != null && !profile.getSimilarDoctors().isEmpty()) {
            binding.getTabLayout().addTab(binding.getTabLayout().newTab().setText("Similar Doctors").setTag(10));
        }
        // The heading is set from the intent doctor's name, though the check is on the loaded
        // profile's name.
        if (profile.getDetails().getDocName() != null && !profile.getDetails().getDocName().isEmpty() && !profile.getDetails().getDocName().equals("")) {
            binding.getHeadingTextView().setText(presenter.getIntentDoctor().getDocName());
        }
    }

    private void setupUrduTabs(DoctorProfileGenericData profile) {
        // This mode has no Services or FAQs tab and numbers its tags 0 to 8 in its own order;
        // onTabSelected's second branch must match these numbers.
        binding.getTabLayout().addTab(binding.getTabLayout().newTab().setText("\u067e\u0631\u0648\u0641\u0627\u0626\u0644").setTag(0));
        // Same presence checks as the English tabs, with escaped Unicode labels.
        if (profile.getHospitals() != null && !profile.getHospitals().isEmpty()) {
            binding.getTabLayout().addTab(binding.getTabLayout().newTab().setText("\u06c1\u0633\u067e\u062a\u0627\u0644").setTag(1));

        }
        if (profile.getExtendedInfo() != null && profile.getExtendedInfo().getInterview() != null && !(profile.getExtendedInfo().getInterview().isEmpty())) {
            binding.getTabLayout().addTab(binding.getTabLayout().newTab().setText("\u0648\u06cc\u0688\u06cc\u0648 \u0644\u0646\u06a9\u06d4").setTag(2));
        }
        if (profile.getReviews() != null && !profile.getReviews().isEmpty()) {

            binding.getTabLayout().addTab(binding.getTabLayout().newTab().setText("\u0631\u06cc\u0648\u06cc\u0648\u0632 ").setTag(3));
        }

        if (profile.getDiseases() != null && !profile.getDiseases().isEmpty()) {
            binding.getTabLayout().addTab(binding.getTabLayout().newTab().setText("\u0627\u0645\u0631\u0627\u0636 ").setTag(4));
        }
        if (profile.getDoctorExperiences() != null && !profile.getDoctorExperiences().isEmpty()) {

            binding.getTabLayout().addTab(binding.getTabLayout().newTab().setText("\u06a9\u0627\u0645 \u06a9\u0627 \u062a\u062c\u0631\u0628\u06c1").setTag(5));
        }
        if (profile.getDoctorQualifications() != null && !profile.getDoctorQualifications().isEmpty()) {

            binding.getTabLayout().addTab(binding.getTabLayout().newTab().setText("\u0642\u0648\u0644\u06cc\u0641\u06a9\u062a\u06cc\u0648\u0646\u0633 ").setTag(6));
        }
        if (profile.getExtendedInfo() != null && profile.getExtendedInfo().getAboutMe() != null && !profile.getExtendedInfo().getAboutMe().isEmpty()) {
            binding.getTabLayout().addTab(binding.getTabLayout().newTab().setText("\u0645\u06cc\u0631\u06d2 \u0628\u0627\u0631\u06d2 \u0645\u06cc\u06ba").setTag(7));
        }

        if (profile.getSimilarDoctors() != null && !profile.getSimilarDoctors().isEmpty()) {

            binding.getTabLayout().addTab(binding.getTabLayout().newTab().setText("\u0627\u0633\u06cc \u0637\u0631\u062d \u06a9\u06d2 \u0688\u0627\u06a9\u0679\u0631").setTag(8));
        }
        // Same heading rule as the English tabs: checked on the loaded name, set from the intent
        // doctor's name.
        if (profile.getDetails().getDocName() != null && !profile.getDetails().getDocName().isEmpty() && !profile.getDetails().getDocName().equals("")) {
            binding.getHeadingTextView().setText(presenter.getIntentDoctor().getDocName());
        }
    }

    private void applyLanguage(boolean isUrdu) {
        // The argument is the stored preference; the button and hint text always offer the other
        // language than the one selected.
        if (isUrdu) {

            binding.getUrduEnglishButton().setText(getResources().getString(R.string.english_title));
            binding.getUrduEnglishText().setText("To view all the information in English");
            // The English hint is aligned to START and the other hint to END.
            binding.getUrduEnglishText().setGravity(Gravity.START);
        } else {
            binding.getUrduEnglishButton().setText(getResources().getString(R.string.urdu_title));
            binding.getUrduEnglishText().setText("\u0633\u0627\u0631\u06cc \u0645\u0639\u0644\u0648\u0645\u0627\u062a \u0627\u0631\u062f\u0648 \u0645\u06cc\u06ba \u062f\u06cc\u06a9\u06be\u0646\u06d2 \u06a9\u06d2 \u0644\u0626\u06d2:");
            binding.getUrduEnglishText().setGravity(Gravity.END);

        }

    }

    private void putSatisfactionData(Bundle bundle) {
        // Defaults to "" and is replaced only when a dashboard object with an upcoming appointment
        // exists.
        bundle.putString("is_user_satisfied", "");
        MarhamDashboard dashboard = FileHelper.getInstance().getMarhamDashboardObject(DoctorProfileActivity.this);
        if (!(dashboard == null) && !(dashboard.getUpcomingAppointment() == null)) {
            bundle.putString("is_user_satisfied", dashboard.getUpcomingAppointment().getIsUserSatisfied());
        }
    }

    /**
     * Sets presenter flags from hospital types: "1" sets feeVisible and "2" sets myDoctor. Flags
     * are only ever set to true here, never cleared. A hospital with a null type sets neither
     * flag.
     */
    private void updateHospitalVisibility(List<Hospital> hospitals) {
        try {
            // Flags are only ever set to true here: hospital types "1", "1", "2" set both
            // feeVisible and myDoctor.
            for (int i = 0; i < hospitals.size(); i++) {
                if ("1".equals(hospitals.get(i).getHospitalType())) {
                    presenter.setFeeVisible(true);
                } else if ("2".equals(hospitals.get(i).getHospitalType())) {
                    presenter.setMyDoctor(true);
                }
            }

            // The buttons container becomes visible when either flag is set and is not hidden here
            // otherwise.
            if (presenter.isMyDoctor() || presenter.isFeeVisible()) {
                binding.getBookButtonsContainer().setVisibility(View.VISIBLE);
            }
            // When opened from My Doctors the booking buttons and menu icon are hidden and one
            // add-or-remove button is shown instead.
            if (presenter.openedViaMyDoctors) {
                binding.getBookAppointmentButton().setVisibility(View.GONE);
                binding.getBookVideoConsultButton().setVisibility(View.GONE);
                binding.getMyDoctorMenuIcon().setVisibility(View.GONE);
                // An intent doctor whose myDoctor is "1" shows the remove button; any other value,
                // including null, shows the add button.
                if ("1".equals(presenter.getIntentDoctor().getMyDoctor())) {
                    binding.getRemoveFromMyDoctorButton().setVisibility(View.VISIBLE);
                } else {
                    binding.getAddToMyDoctorButton().setVisibility(View.VISIBLE);
                }
            } else {
                // Outside My Doctors, each book button follows its own flag.
                if (presenter.isFeeVisible()) {
                    binding.getBookAppointmentButton().setVisibility(View.VISIBLE);
                } else {
                    binding.getBookAppointmentButton().setVisibility(View.GONE);
                }
                if (presenter.isMyDoctor()) {
                    binding.getBookVideoConsultButton().setVisibility(View.VISIBLE);
                } else {
                    binding.getBookVideoConsultButton().setVisibility(View.GONE);

                }
            }

        } catch (Exception e) {

        }
    }

    private void putCityBundle(Bundle bundle) {
        // Same keys as putNoCityBundle; only the city value differs.
        bundle.putString("city", FileHelper.getInstance().getUserSelectedCity(DoctorProfileActivity.this));
        bundle.putString("speciality_id", presenter.getIntentDoctor().getSpID());
        bundle.putString("doctor_id", presenter.getIntentDoctor().getDlID());
        bundle.putString("speciality_name", presenter.getIntentDoctor().getSpeciality());
        bundle.putString("screen_name", "doctor_profile_screen");
        bundle.putString("on_panel", presenter.getIntentDoctor().getOnPanel());
        bundle.putString("doctor_name", presenter.getIntentDoctor().getDocName());
    }

    private void putNoCityBundle(Bundle bundle) {
        // City is "" here; the other keys come from the intent doctor exactly as in putCityBundle.
        bundle.putString("city", "");
        bundle.putString("speciality_id", presenter.getIntentDoctor().getSpID());
        bundle.putString("doctor_id", presenter.getIntentDoctor().getDlID());
        bundle.putString("speciality_name", presenter.getIntentDoctor().getSpeciality());
        bundle.putString("screen_name", "doctor_profile_screen");
        bundle.putString("on_panel", presenter.getIntentDoctor().getOnPanel());
        bundle.putString("doctor_name", presenter.getIntentDoctor().getDocName());

    }

    private void scheduleInitialScroll() {
        // The handler is bound to the calling thread's looper and runs scrollToTop after 3000
        // milliseconds, giving the newly shown content time to lay out.
        new Handler().postDelayed(() -> scrollToTop(), 3000L);
    }

    private void showHospitalDialog(String hospitalId) {
        // The builder and view must exist before create(), so building comes first.
        buildNameNumberDialog(hospitalId);
        dialogBuilder.setView(dialogView);
        // The dialog field is set before the dialog shows, since the proceed and cross handlers
        // dismiss through it.
        dialog = dialogBuilder.create();
        // A transparent window background lets the inflated layout's own shape show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (dialog.getWindow() != null) {
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        }

        // Skipped while the activity is finishing, because a dialog cannot attach its window to a
        // finishing activity.
        if (!DoctorProfileActivity.this.isFinishing()) {
            dialog.show();
        }
    }

    private void sendDoctorAddedEvent() {
        Bundle bundle = new Bundle();
        // Event key names are exact: this one uses "Speciality" with a capital S.
        bundle.putString("doctor_name", presenter.getDoctorDetails().getDocName());

        // Reads the loaded details, not the intent doctor.
        bundle.putString("Speciality", presenter.getDoctorDetails().getSpeciality());
        AppUtils.getInstance().sendEvent(DoctorProfileActivity.this, "my_dr_doctor_added_to_my_doctors_list", bundle, 2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both branches load the same layout.
        if (AppUtils.getInstance().isEnglishLanguage(DoctorProfileActivity.this)) {
            setContentView(R.layout.activity_doctor_profile);
        } else {
            setContentView(R.layout.activity_doctor_profile);
        }

        // The presenter needs this view before readIntentExtras runs.
        presenter = new DoctorProfilePresenter(this, DoctorProfileActivity.this);

        // Created after setContentView so its view lookups find the inflated layout.
        binding = new DoctorDetailHolder(this);
        // Must run before any getIntentDoctor call below.
        presenter.readIntentExtras();
        isUrdu = false;
        // The saved preference, not the field reset above, decides the language labels.
        applyLanguage(SharedPreferenceHelper.getInstance().getSharedPreferenceBoolean(DoctorProfileActivity.this, Constants.IS_URDU_SELECTED, false));
        binding.getShareButtonContainer().setOnClickListener(this);
        // The profile is saved and loaded only when the intent doctor and its id exist; otherwise
        // the screen stays as laid out.
        if (presenter.getIntentDoctor() != null && !(presenter.getIntentDoctor().getDlID() == null)) {
            saveDoctorIds();
            presenter.loadDoctorProfile(presenter.getIntentDoctor().getDlID());
        }
        // setListeners wires English-only views only in English mode.
        setListeners();
        // Creates the FAQ list and adapter that showFaqs later fills.
        setupFaqList();

    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {
        // This activity-level callback serves requests made with the activity as listener, such as
        // the share_button_container tap; the snackbar action opens app settings.
        Snackbar snackbar = Snackbar.make(binding.getParentLayout(), R.string.msg_on_call_permission_denied, Snackbar.LENGTH_LONG);
        snackbar.setAction("Settings", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.getInstance().openAppSettings(DoctorProfileActivity.this);
            }
        });
        snackbar.show();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        // Granting here asks the presenter to show the appointment phones, a different result from
        // requestCallPermission's inline listener.
        presenter.showApptPhones();
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
        // Continuing without a rationale lets the system prompt appear.
        token.continuePermissionRequest();
    }

    @Override
    public void showDoctorServices(List<Service> services) {
        // Services are shown only in English mode; in the other mode serviceAdapter stays null.
        if (AppUtils.getInstance().isEnglishLanguage(DoctorProfileActivity.this)) {
            // Three columns; nested scrolling is disabled so the outer scroll view scrolls the
            // whole page.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(DoctorProfileActivity.this, 3, GridLayoutManager.VERTICAL, false);
            binding.getServicesRecyclerView().setLayoutManager(gridLayoutManager);
            serviceAdapter = new ServicePreviewAdapter(this, services, adapterListener);
            binding.getServicesRecyclerView().setAdapter(serviceAdapter);

            binding.getServicesRecyclerView().setNestedScrollingEnabled(false);
            // The view-all button appears only for more than three services: four services show
            // it, three do not.
            if (services.size() > 3) {
                binding.getViewAllServicesButton().setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onAdatviewItemClicked(int position) {
        // The index matches the adapter's rows because the adapter was given this same faqs list.
        faqs.get(position).setExpanded(!faqs.get(position).isExpanded());
        // Only the tapped row is redrawn.
        faqAdapter.notifyItemChanged(position);
    }

    @Override
    public void showExperience(List<DoctorExperience> doctor) {
        binding.getWorkExperienceRecyclerView().setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.getWorkExperienceRecyclerView().setAdapter(new WorkExperienceAdapter(this, doctor, null));
        binding.getWorkExperienceRecyclerView().setNestedScrollingEnabled(false);
    }

    @Override
    public void hideReviews() {
        // Hides the similar-doctors heading view.
        binding.getSimilarDoctorTextView().setVisibility(View.GONE);

    }

    @Override
    public void showReviews(List<Reviews> reviewsList, String isMyDoctor) {
        // The heading follows the saved language preference, with an escaped suffix in one mode
        // and an English prefix in the other.
        if (SharedPreferenceHelper.getInstance().getSharedPreferenceBoolean(DoctorProfileActivity.this, Constants.IS_URDU_SELECTED, false)) {
            binding.getPatientReviewsTextView().setText(presenter.getDoctorDetails().getDocName() + " \u06a9\u06d2 \u0628\u0627\u0631\u06d2 \u0645\u06cc\u06ba \u0631\u06cc\u0648\u06cc\u0648\u0632  ");
        } else {
            binding.getPatientReviewsTextView().setText("Reviews For " + presenter.getDoctorDetails().getDocName());

        }


        binding.getReviewsRecyclerView().setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter receives the list, a fixed 1 and the isMyDoctor string as passed in.
        binding.getReviewsRecyclerView().setAdapter(new ReviewAdapter(this, reviewsList, 1, isMyDoctor));
        binding.getReviewsRecyclerView().setNestedScrollingEnabled(false);

    }

    @Override
    public void onHospitalSelected(Hospital doctor) {
        // Taps in the hospital list take the same routing as the book buttons.
        handleHospitalClick(doctor);

    }

    @Override
    public void hideHospitals() {
        // Hides the whole hospital section.
        binding.getHospitalContainer().setVisibility(View.GONE);
    }

    @Override
    public void showDoctorProfile(DoctorProfileGenericData docProfile) {
        // Skipped when finishing, since Glide refuses to load into an activity that is being
        // destroyed.
        if (!DoctorProfileActivity.this.isFinishing()) {

            // A non-empty picture URL is loaded and circle-cropped; otherwise a placeholder is
            // chosen by gender.
            if (docProfile.getDetails().getDocPic() != null && docProfile.getDetails().getDocPic().length() > 0) {
                Glide.with(DoctorProfileActivity.this).load(docProfile.getDetails().getDocPic()).apply(com.bumptech.glide.request.RequestOptions.circleCropTransform()).into(binding.getDoctorImageViewSecondary());
            } else if (docProfile.getDetails().getGender() != null) {
                if (docProfile.getDetails().getGender().equals("male")) {
                    Glide.with(DoctorProfileActivity.this).load(R.drawable.m_doctor_placeholder).apply(com.bumptech.glide.request.RequestOptions.circleCropTransform()).into(binding.getDoctorImageViewSecondary());
                } else {
                    Glide.with(DoctorProfileActivity.this).load(R.drawable.f_doctor_placeholder).apply(com.bumptech.glide.request.RequestOptions.circleCropTransform()).into(binding.getDoctorImageViewSecondary());
                }
            } else {
                Glide.with(DoctorProfileActivity.this).load(R.drawable.m_doctor_placeholder).apply(com.bumptech.glide.request.RequestOptions.circleCropTransform()).into(binding.getDoctorImageViewSecondary());
            }

            // Name, speciality, degree and category are each set only when non-null; a null value
            // leaves the layout's own text in place.
            if (docProfile.getDetails().getDocName() != null) {
                binding.getHeadingTextView().setText(docProfile.getDetails().getDocName());
                binding.getDoctorName().setText(docProfile.getDetails().getDocName());
            }
            if (docProfile.getDetails().getSpeciality() != null) {
                binding.getDoctorSpeciality().setText(docProfile.getDetails().getSpeciality());

            }
            if (docProfile.getDetails().getDocDegree() != null) {
                binding.getSimilarSpeciality().setText(docProfile.getDetails().getDocDegree());

            }
            if (docProfile.getDetails().getCatName() != null) {
                binding.getExperience().setText(docProfile.getDetails().getCatName());

            }


            if (docProfile.getExtendedInfo() != null) {
                // The about-me section is hidden when there is no extended info or the text is
                // empty.
                if (docProfile.getExtendedInfo().getAboutMe() != null && !docProfile.getExtendedInfo().getAboutMe().isEmpty()) {
                    binding.getAboutMeField().setText(docProfile.getExtendedInfo().getAboutMe());

                } else {
                    binding.getAboutMeContainer().setVisibility(View.GONE);
                }
            } else {
                binding.getAboutMeContainer().setVisibility(View.GONE);
            }


            // Wait time is hidden when null.
            if (docProfile.getDetails().getAverageWaitingTime() != null) {
                if (SharedPreferenceHelper.getInstance().getSharedPreferenceBoolean(DoctorProfileActivity.this, Constants.IS_URDU_SELECTED, false)) {
                    binding.getWaitTimeField().setText(docProfile.getDetails().getAverageWaitingTime());
                    // In the saved-Urdu mode the plain text set just before is replaced by the
                    // digits-plus-suffix form.
                    setLocalizedWaitingTime(docProfile.getDetails().getAverageWaitingTime());

                } else {
                    binding.getWaitTimeField().setText(docProfile.getDetails().getAverageWaitingTime());

                }
            } else {
                binding.getWaitTimeField().setVisibility(View.GONE);
            }
            if (docProfile.getDetails().getDocExp() != null) {
                if (SharedPreferenceHelper.getInstance().getSharedPreferenceBoolean(DoctorProfileActivity.this, Constants.IS_URDU_SELECTED, false)) {
                    // The years value gets a suffix in each mode; "5" becomes "5 year(s)" in the
                    // other.
                    binding.getYearsOfExperienceField().setText(docProfile.getDetails().getDocExp() + " \u0633\u0627\u0644");

                } else {
                    binding.getYearsOfExperienceField().setText(docProfile.getDetails().getDocExp() + " year(s)");

                }

            } else {

                binding.getYearsOfExperienceField().setVisibility(View.GONE);
            }
            if (docProfile.getDetails().getSatisfactionScore() != null) {
                // The score is shown with a percent sign, so "95" becomes "95%"; null hides the
                // field.
                binding.getPatientSatisfactionField().setText(docProfile.getDetails().getSatisfactionScore() + "%");
            } else {
                binding.getPatientSatisfactionField().setVisibility(View.GONE);
            }
            if (docProfile.getDetails().getStaffScore() != null) {
                // Staff score is shown or hidden only outside English mode; in English mode the
                // field is left as laid out.
                if (!AppUtils.getInstance().isEnglishLanguage(DoctorProfileActivity.this)) {
                    binding.getClientSatisfactionField().setText(docProfile.getDetails().getStaffScore() + "%");

                }
            } else {
                if (!AppUtils.getInstance().isEnglishLanguage(DoctorProfileActivity.this)) {

                    binding.getClientSatisfactionField().setVisibility(View.GONE);
                }
            }

            // The rating shows unless it is null, empty or exactly "0". "0.0" passes these checks
            // and shows an empty bar.
            if (docProfile.getDetails().getRating() != null && !docProfile.getDetails().getRating().isEmpty() && !docProfile.getDetails().getRating().equals("") && !docProfile.getDetails().getRating().equals("0")) {
                binding.getRatingsBar().setVisibility(View.VISIBLE);
                // "4.5" gives four and a half stars; a non-numeric rating makes Float.parseFloat
                // throw NumberFormatException.
                binding.getRatingsBar().setRating(Float.parseFloat(docProfile.getDetails().getRating()));
                if (!AppUtils.getInstance().isEnglishLanguage(DoctorProfileActivity.this)) {
                    binding.getRatingsInNumberFormat().setVisibility(View.VISIBLE);
                    binding.getRatingsInNumberFormat().setText(docProfile.getDetails().getRating() + "/5");
                }
                // The bar's progress is tinted with the app's yellow color.
                binding.getRatingsBar().setProgressTintList(ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(DoctorProfileActivity.this, R.color.yellow)));
            } else {
                if (!AppUtils.getInstance().isEnglishLanguage(DoctorProfileActivity.this)) {

                    binding.getRatingsInNumberFormat().setVisibility(View.GONE);
                }
                binding.getRatingsBar().setVisibility(View.GONE);
            }

            // A review count of "0", empty or null hides the count view.
            if (docProfile.getDetails().getTotalReviews() != null && !docProfile.getDetails().getTotalReviews().isEmpty() && !docProfile.getDetails().getTotalReviews().equals("0")) {
                if ((SharedPreferenceHelper.getInstance().getSharedPreferenceBoolean(DoctorProfileActivity.this, Constants.IS_URDU_SELECTED, false))) {

                    binding.getDoctorTotalReviews().setText(docProfile.getDetails().getTotalReviews() + " \u0631\u06cc\u0648\u06cc\u0648\u0632 ");
                } else {
                    binding.getDoctorTotalReviews().setText(docProfile.getDetails().getTotalReviews());

                }
                binding.getDoctorTotalReviews().setVisibility(View.VISIBLE);
                binding.getTotalReviewsCountField().setVisibility(View.VISIBLE);
                if (!AppUtils.getInstance().isEnglishLanguage(DoctorProfileActivity.this)) {
                    binding.getDoctorStatsContainer().setVisibility(View.VISIBLE);
                }
                // The counter field always gets the plain count, even when the other view got the
                // suffixed form.
                binding.getTotalReviewsCountField().setText(docProfile.getDetails().getTotalReviews());

            } else {
                binding.getDoctorTotalReviews().setVisibility(View.GONE);
            }

            if (docProfile.getDetails().getIsPmcVerified() != null) {
                // In the saved-Urdu mode "1" shows the badge and one label, and other values hide
                // the badge and show another label.
                if (SharedPreferenceHelper.getInstance().getSharedPreferenceBoolean(DoctorProfileActivity.this, Constants.IS_URDU_SELECTED, false)) {
                    if (docProfile.getDetails().getIsPmcVerified().equals("1")) {
                        binding.getPmcVerifiedImage().setVisibility(View.VISIBLE);
                        binding.getPmcVerifiedField().setVisibility(View.VISIBLE);

                        binding.getPmcVerifiedField().setText("\u067e\u06cc \u0627\u06cc\u0645 \u0633\u06cc \u062a\u0635\u062f\u06cc\u0642 \u0634\u062f\u06c1");

                    } else {
                        binding.getPmcVerifiedImage().setVisibility(View.INVISIBLE);

                        binding.getPmcVerifiedField().setText("\u0645\u0639\u0644\u0648\u0645\u0627\u062a \u0627\u06cc\u06a9\u0645\u06d2 \u06a9\u06d2 \u0630\u0631\u06cc\u0639\u06c1 \u062a\u0635\u062f\u06cc\u0642 \u0634\u062f\u06c1 \u0646\u06c1\u06cc\u06ba \u06c1\u06cc\u06ba\u06d4");
                    }
                } else {
                    // In the other mode only the badge is hidden for values other than "1"; no
                    // label is set.
                    if (!docProfile.getDetails().getIsPmcVerified().equals("1")) {
                        binding.getPmcVerifiedImage().setVisibility(View.INVISIBLE);


                    }
                }
            } else {
                // A null verification value hides the badge in both modes.
                binding.getPmcVerifiedImage().setVisibility(View.INVISIBLE);

            }


            // One "opened_dr_profile" event is sent per loaded profile, with satisfaction,
            // available hospital types and doctor details in its bundle.
            Bundle bundle = new Bundle();
            putSatisfactionData(bundle);
            putAvailableHospitalTypes(docProfile.getHospitals(), bundle);
            putDoctorAnalytics(bundle, docProfile);
            AppUtils.getInstance().sendEvent(DoctorProfileActivity.this, "opened_dr_profile", bundle, 2);


        }

    }

    @Override
    public void showFaqs(List<Faqs> faqList) {
        // Refilled in place because faqAdapter holds this same list object.
        faqs.clear();
        faqs.addAll(faqList);
        // The items in faqList are the ones just added to faqs, so each FAQ starts expanded and a
        // tap collapses it.
        for (int i = 0; i < faqList.size(); i++) {
            faqList.get(i).setExpanded(true);

        }
        // The whole list is redrawn since every item may have changed.
        faqAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideQualifications() {
        binding.getQualificationContainer().setVisibility(View.GONE);
    }

    @Override
    public void hideProfileLoading() {
        // Hides the services container, and only in English mode.
        if (AppUtils.getInstance().isEnglishLanguage(DoctorProfileActivity.this)) {
            binding.getServicesContainer().setVisibility(View.GONE);
        }
    }

    @Override
    public void showLanguages(List<String> language) {
    }

    @Override
    public void showBookButton() {
        // Logs the added-doctor event, toasts, then goes to the dashboard with My Doctors on top.
        sendDoctorAddedEvent();
        Toast.makeText(this, getString(R.string.doctor_added_successfully), Toast.LENGTH_SHORT).show();
        navigateToDashboard();
    }

    @Override
    public void showPermissionRationale(Context context, int requestCode, boolean isCallButtonClicked) {
        // Passes this activity as the listener so the sheet's answer comes back through
        // onTapAllow, onTapDeny or onPermissionResult.
        PermissionHelper.requestPermissionWithContext(this, context, requestCode, isCallButtonClicked);
    }

    @Override
    public void showDoctorHeader(DoctorInfo doctor) {
        // The video icon is set only outside English mode: "1" shows it, anything else or null
        // hides it.
        if (!AppUtils.getInstance().isEnglishLanguage(DoctorProfileActivity.this)) {
            if (doctor.getVideo_consultation() != null) {
                if (doctor.getVideo_consultation().equals("1")) {
                    binding.getVideoIcon().setVisibility(View.VISIBLE);
                } else {
                    binding.getVideoIcon().setVisibility(View.GONE);
                }
            } else {
                binding.getVideoIcon().setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void hideVideoSection() {
        binding.getYoutubePlayerContainer().setVisibility(View.GONE);
    }

    @Override
    public void showDoctorAddress(String facilityAddress) {
        // Null or empty input leaves the player untouched.
        if (facilityAddress != null && !facilityAddress.equals("")) {
            // the video id is the part after the last '='
            String[] arr = facilityAddress.split("=");
            // String.split drops trailing empty pieces, so "a=b=" gives "b", and input with no '='
            // is used whole.
            videoLink = arr[arr.length - 1];
            AppUtils.loadYoutubeVideo(binding.getYoutubePlayer(), videoLink);
        }


    }

    @Override
    public void showDoctorEmpty() {
        // Toasts the removed message and goes to the dashboard with My Doctors on top.
        Toast.makeText(this, getString(R.string.doctor_removed_successfully), Toast.LENGTH_SHORT).show();
        navigateToDashboard();
    }

    @Override
    public void hideDiseases() {
        binding.getDiseasesContainer().setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Cancels the profile request if one is held, so its result does not arrive after the
        // screen closes.
        if (presenter.getProfileCallback() != null) {
            presenter.getProfileCallback().cancel();
        }

        // openedVia "1" replaces the task with a fresh dashboard before finishing; other values
        // just finish.
        if (presenter.getOpenedVia().equals("1")) {
            AppUtils.getInstance().startActivityWithFlag(DoctorProfileActivity.this, DashboardRevampActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            finish();
        } else {
            // finish() is called instead of the superclass back handling.
            finish();
        }
    }


    @Override
    public void onClick(View v) {
        // Any tap that is not on the three-dots icon hides both my-doctor menu icons first, so an
        // open menu closes when something else is tapped.
        if (v.getId() != R.id.image_my_doctor_three_dots && v.getId() != R.id.image_my_doctor_three_dots && v.getId() != R.id.image_my_doctor_three_dots) {
            binding.getAddToMyDoctorsIcon().setVisibility(View.GONE);
            binding.getRemoveFromMyDoctorsIcon().setVisibility(View.GONE);
        }
        switch (v.getId()) {
            case R.id.view_all_reviews_button:
                // The container's y position inside the scroll content is used as the scroll
                // target.
                int position = (int) binding.getPatientReviewsContainer().getY();
                scrollToReviews(position);
                break;
            case R.id.corporate_portal_proceed_button:
                // Both this case and the cross icon dismiss the last dialog created by
                // showHospitalDialog.
                dialog.dismiss();
                break;
            case R.id.cross_icon_dialog:
                dialog.dismiss();
                break;
            case R.id.book_appointment_button:
                onBookButtonClicked();
                // The intent doctor's onPanel may be null here. It is compared with the
                // string resource R.string.one.
                if (getString(R.string.one).equals(presenter.getIntentDoctor().getOnPanel())) {
                    openBookAppointment();

                } else {
                    Toast.makeText(DoctorProfileActivity.this, "Some error", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.doctor_image_view:
                // Opens the viewer with the loaded details' picture as a one-item list at position
                // "0"; nothing happens without a picture.
                if (presenter.getDoctorDetails() != null && presenter.getDoctorDetails().getDocPic() != null && presenter.getDoctorDetails().getDocPic().length() > 0) {
                    ArrayList<String> medicalrecord = new ArrayList<>();
                    medicalrecord.add(presenter.getDoctorDetails().getDocPic());
                    Intent intent = new Intent(DoctorProfileActivity.this, ImageViewerActivity.class);
                    intent.putStringArrayListExtra("imageURL", medicalrecord);
                    intent.putExtra("position", "0");
                    startActivity(intent);
                }
                break;
            case R.id.see_all_reviews_button:
                // Logged with no bundle before opening the full reviews screen with the loaded
                // details.
                AppUtils.getInstance().sendEvent(DoctorProfileActivity.this, "dr_profile_tap_view_all_reviews", null, 2);

                Bundle data = new Bundle();
                data.putParcelable(DoctorInfo.BUNDLE_KEY, presenter.getDoctorDetails());
                AppUtils.getInstance().startActivityWithBundle(DoctorProfileActivity.this, DoctorReviewsActivity.class, data);
                break;
            case R.id.view_all_services_button:
                // Each tap flips the presenter flag and passes the new value to setLimited; the
                // button reads "View Less" after setting it true and "View All" after setting it
                // false.
                if (presenter.isScrollPending()) {
                    presenter.setScrollPending(false);
                    serviceAdapter.setLimited(false);
                    binding.getViewAllServicesButton().setText("View All");

                } else {
                    presenter.setScrollPending(true);
                    serviceAdapter.setLimited(true);
                    binding.getViewAllServicesButton().setText("View Less");
                }

                serviceAdapter.notifyDataSetChanged();

                break;
            case R.id.view_all_diseases_button:
                // Same flip as the services button, using the presenter's pendingAction flag and
                // the diseases adapter.
                if (presenter.isPendingAction()) {
                    presenter.setPendingAction(false);
                    diseaseAdapter.setLimited(false);
                    binding.getViewAllDiseasesButton().setText("View All");

                } else {
                    presenter.setPendingAction(true);
                    diseaseAdapter.setLimited(true);
                    binding.getViewAllDiseasesButton().setText("View Less");
                }
                diseaseAdapter.notifyDataSetChanged();
                break;

            case R.id.share_button_container:
                // Although this is the share container, the event logged is the top-bar call tap.
                AppUtils.getInstance().sendEvent(DoctorProfileActivity.this, "dr_profile_call_btn_tap_from_top_bar", null, 1);
                // The activity is passed as context and as listener, so a grant lands in
                // onPermissionGranted and shows the appointment phones.
                AppUtils.getInstance().requestPermissionWithListener(DoctorProfileActivity.this, this, binding.getParentLayout(), DoctorProfileActivity.this);


                break;
            case R.id.doctor_detail_screen_doctor_imageview:
                // Uses the intent doctor's picture through AppUtils, unlike the doctor_image_view
                // case, which uses the loaded details.
                if (presenter.getIntentDoctor().getDocPic() != null && presenter.getIntentDoctor().getDocPic().length() > 0) {
                    ArrayList<String> medicalrecord = new ArrayList<>();
                    medicalrecord.add(presenter.getIntentDoctor().getDocPic());
                    AppUtils.getInstance().openImageViewer(DoctorProfileActivity.this, medicalrecord, 0, false, 0, "0");

                }
                break;
            case R.id.urdu_english_button:
                // Switching needs a network connection; without one a toast is shown and nothing
                // changes.
                if (AppUtils.getInstance().isNetworkAvailable(DoctorProfileActivity.this)) {
                    binding.getUrduEnglishButton().setBackground(getResources().getDrawable(R.drawable.language_clicked));
                    binding.getUrduEnglishButton().setTextColor(getResources().getColor(R.color.white));
                    // The new value is the opposite of the stored preference, not of the field, so
                    // it stays right after each restart.
                    if (!(SharedPreferenceHelper.getInstance().getSharedPreferenceBoolean(DoctorProfileActivity.this, Constants.IS_URDU_SELECTED, false))) {
                        isUrdu = true;
                    } else {
                        isUrdu = false;
                    }
                    saveUrduPreference(isUrdu);
                    // Restarting rebuilds the screen in the new language with the same intent.
                    restartActivity();
                } else {
                    Toast.makeText(DoctorProfileActivity.this, "Please check your connection", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.call_bow_button:

                // Logged with no bundle before the fee is worked out.
                AppUtils.getInstance().sendEvent(DoctorProfileActivity.this, "dr_prof_tap_call_now", null, 1);
                Bundle mBundle = new Bundle();
                mBundle.putParcelable(DoctorInfo.BUNDLE_KEY, presenter.getDoctorDetails());
                mBundle.putSerializable(VideoConsultanceModel.class.getCanonicalName(), presenter.getVideoConsultance());

                // The fee comes from the loaded details' call-my-doctor fields.
                if (presenter != null && presenter.getDoctorDetails() != null) {
                    if (presenter.getDoctorDetails().getCmdDiscount() != null) {
                        if (!presenter.getDoctorDetails().getCmdDiscount().equals("0")) {
                            // With a non-"0" discount the fee is the difference of two integer
                            // strings: fee "1000" and discount "200" give "800". Both must parse
                            // as plain integers.
                            mBundle.putString("docFee", String.valueOf(Integer.parseInt(presenter.getDoctorDetails().getCmdDocFee()) - Integer.parseInt(presenter.getDoctorDetails().getCmdDiscount()))
                            );
                        } else {
                            mBundle.putString("docFee", presenter.getDoctorDetails().getCmdDocFee());
                        }
                    } else {
                        mBundle.putString("docFee", presenter.getDoctorDetails().getCmdDocFee());
                    }

                }
                // Marks the call-now screen as opened from the video consultation flow, as on the
                // call-now paths in handleHospitalClick.
                mBundle.putString("openViaVideoConsultationFlow", "1");
                AppUtils.getInstance().startActivityWithBundle(DoctorProfileActivity.this, CallDoctorNowActivity.class, mBundle);

                break;
            case R.id.book_appointment_button_2:
                // Looks up the first clinic-type hospital through the presenter and routes it like
                // a hospital-list tap.
                handleHospitalClick(presenter.findHospitalByType("1"));

                break;
            case R.id.book_vc_button_2:
                // Same as above for the online type "2".
                handleHospitalClick(presenter.findHospitalByType("2"));

                break;
            case R.id.image_add_to_my_doctors_list:
                // The icon is hidden before the request so the menu closes at once.
                binding.getAddToMyDoctorsIcon().setVisibility(View.GONE);
                addToMyDoctors();
                break;
            case R.id.image_remove_from_my_doctors_list:
                // Hidden first, like the add icon.
                binding.getRemoveFromMyDoctorsIcon().setVisibility(View.GONE);

                removeFromMyDoctors();
                break;
            case R.id.backBtn:
                onBackPressed();
                break;

            case R.id.image_my_doctor_three_dots:
                // Three-dots taps skip the hide-all step at the top, so this toggle can open the
                // menu.
                onThreeDotsClicked();
                break;
            case R.id.button_add_to_my_doctor:
                // The full-width add and remove buttons, shown when opened from My Doctors, call
                // the same presenter methods as the menu icons.
                addToMyDoctors();
                break;
            case R.id.button_remove_from_my_doctor:
                removeFromMyDoctors();
                break;
            default:
                break;
        }
    }

    /**
     * The numbers tested here line up with the fixed numbers passed to setTag() in setupEnglishTabs and
     * setupUrduTabs, not with the tab's index. The two branches use different numbering, so 4
     * means Services in English mode but Diseases otherwise. Change both sides together when
     * adding or moving a section.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab.getTag() != null) {
            // The tag set by setTag is an Integer and is unboxed here; a tag of another type would
            // throw ClassCastException.
            int clickedTabPosition = (int) tab.getTag();
            if (AppUtils.getInstance().isEnglishLanguage(DoctorProfileActivity.this)) {
                if (clickedTabPosition == 0) {
                    binding.getParentLayout().smoothScrollTo(0, (int) binding.getDoctorDetailContainer().getY());
                }
                if (clickedTabPosition == 1) {
                    binding.getParentLayout().smoothScrollTo(0, (int) binding.getHospitalContainer().getY());
                }
                if (clickedTabPosition == 2) {
                    binding.getParentLayout().smoothScrollTo(0, (int) binding.getYoutubePlayerContainer().getY());
                }

                if (clickedTabPosition == 3) {
                    binding.getParentLayout().smoothScrollTo(0, (int) binding.getPatientReviewsContainer().getY());
                }
                if (clickedTabPosition == 4) {
                    binding.getParentLayout().smoothScrollTo(0, (int) binding.getServicesContainer().getY());
                }
                if (clickedTabPosition == 5) {
                    binding.getParentLayout().smoothScrollTo(0, (int) binding.getDiseasesContainer().getY());
                }
                if (clickedTabPosition == 6) {
                    binding.getParentLayout().smoothScrollTo(0, (int) binding.getFaqsViewsContainer().getY());
                }
                if (clickedTabPosition == 7) {
                    binding.getParentLayout().smoothScrollTo(0, (int) binding.getWorkExperienceContainer().getY());
                }
                if (clickedTabPosition == 8) {
                    binding.getParentLayout().smoothScrollTo(0, (int) binding.getQualificationContainer().getY());
                }
                if (clickedTabPosition == 9) {
                    binding.getParentLayout().smoothScrollTo(0, (int) binding.getAboutMeContainer().getY());
                }
                if (clickedTabPosition == 10) {
                    // scroll to the bottom
                    binding.getParentLayout().fullScroll(View.FOCUS_DOWN);
                }
            } else {
                if (clickedTabPosition == 0) {
                    binding.getParentLayout().smoothScrollTo(0, (int) binding.getDoctorDetailContainer().getY());
                }
                if (clickedTabPosition == 1) {
                    binding.getParentLayout().smoothScrollTo(0, (int) binding.getHospitalContainer().getY());
                }
                if (clickedTabPosition == 2) {
                    binding.getParentLayout().smoothScrollTo(0, (int) binding.getYoutubePlayerContainer().getY());
                }
                if (clickedTabPosition == 3) {
                    binding.getParentLayout().smoothScrollTo(0, (int) binding.getPatientReviewsContainer().getY());
                }
                if (clickedTabPosition == 4) {
                    binding.getParentLayout().smoothScrollTo(0, (int) binding.getDiseasesContainer().getY());
                }
                if (clickedTabPosition == 5) {
                    binding.getParentLayout().smoothScrollTo(0, (int) binding.getWorkExperienceContainer().getY());
                }
                if (clickedTabPosition == 6) {
                    binding.getParentLayout().smoothScrollTo(0, (int) binding.getQualificationContainer().getY());
                }
                if (clickedTabPosition == 7) {
                    binding.getParentLayout().smoothScrollTo(0, (int) binding.getAboutMeContainer().getY());
                }
                // Tag 8 here scrolls to the similar-doctors heading, while the English tag 10
                // scrolls to the bottom.
                if (clickedTabPosition == 8) {

                    binding.getParentLayout().smoothScrollTo(0, (int) binding.getSimilarDoctorTextView().getY());
                }
            }
        }
    }

    /**
     * Nothing happens when a tab is left.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * Tapping the already selected tab does not scroll again because this handler is empty.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTapAllow(int sourceOfRequest) {
        // Only request source 8 leads to the call permission request; other sources are ignored.
        if (sourceOfRequest == 8) {
            requestCallPermission();
        }
    }

    @Override
    public void onTapDeny(int sourceOfRequest) {

    }

    @Override
    public void onPermissionResult(int sourceOfRequest, boolean pushGranted) {
        // Passes the sheet's result and source straight to PermissionHelper.
        PermissionHelper.requestPermission(this, sourceOfRequest, pushGranted);

    }

    @Override
    public void onCallNowClicked(int position) {

    }

    @Override
    public void onAdatviewItemClicked(int parent, int pos) {

    }

    @Override
    public void onAdatviewItemClicked(int parent, int pos, String parameter) {

    }

    @Override
    public void onAdatviewItemClicked(UserMedicalData userMedicalData, int position) {
        // Same dispatcher as the shared adapterListener.
        ClickDispatcher.dispatchUserMedicalClick(this, userMedicalData, position);
    }

    @Override
    public void showDoctorCard(DoctorInfo doctor) {
        // The call container is shown only for onPanel "1"; any other value or null hides it.
        if (doctor.getOnPanel() != null) {
            if (doctor.getOnPanel().equals("1")) {
                binding.getShareButtonContainer().setVisibility(View.VISIBLE);

            } else {
                binding.getShareButtonContainer().setVisibility(View.GONE);
            }

        } else {
            binding.getShareButtonContainer().setVisibility(View.GONE);

        }
    }

    @Override
    public void setViewsAfterCallingApi() {
        // Content and tabs appear and the progress and language-switch layouts are hidden.
        binding.getTabContainer().setVisibility(View.VISIBLE);
        binding.getProgressBarLayout().setVisibility(View.GONE);
        binding.getParentLayout().setVisibility(View.VISIBLE);
        binding.getUrduEnglishTranslatorLayout().setVisibility(View.GONE);

        // The delayed scroll to about-me starts only after content is visible, so positions can be
        // measured.
        scheduleInitialScroll();
    }

    @Override
    public void setViewsBeforeCallingApi() {
        // Content and tabs are hidden behind the progress layout while loading.
        binding.getTabContainer().setVisibility(View.GONE);
        binding.getProgressBarLayout().setVisibility(View.VISIBLE);
        binding.getParentLayout().setVisibility(View.GONE);
        binding.getUrduEnglishTranslatorLayout().setVisibility(View.GONE);

    }

    @Override
    public void showSimilarDoctors(List<DoctorInfo> doctors) {
        // Stored so doctorCardListener can map a tapped position back to a doctor.
        similarDoctors = doctors;

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        // A horizontal list; the adapter gets the card listener, a fixed 10 and two null
        // arguments.
        DoctorListAdapter adapter = new DoctorListAdapter(this, doctors, doctorCardListener, 10, null, null);
        binding.getSimilarDoctorsRecyclerView().setLayoutManager(layoutManager);
        binding.getHospitalsRecyclerView().setNestedScrollingEnabled(false);

        binding.getSimilarDoctorsRecyclerView().setAdapter(adapter);
    }

    @Override
    public void hideSimilarDoctors() {
        // In English mode this hides every review view: heading, container, see-all button and
        // both layouts.
        if (AppUtils.getInstance().isEnglishLanguage(DoctorProfileActivity.this)) {
            binding.getPatientReviewsTextView().setVisibility(View.GONE);
            binding.getPatientReviewsContainer().setVisibility(View.GONE);
            binding.getSeeAllReviewsButton().setVisibility(View.GONE);
            binding.getReviewsLayout().setVisibility(View.GONE);
            binding.getReviewViewsContainer().setVisibility(View.GONE);
        }
    }

    @Override
    public void showDoctorSummary(DoctorProfileGenericData docProfile) {
        // Tabs are built in the current language from the loaded profile.
        if (AppUtils.getInstance().isEnglishLanguage(DoctorProfileActivity.this)) {
            setupEnglishTabs(docProfile);
        } else {
            setupUrduTabs(docProfile);

        }
    }

    @Override
    public void hideDoctorSummary() {

        // Hides the work experience section.
        binding.getWorkExperienceContainer().setVisibility(View.GONE);
    }

    @Override
    public void showDoctorBio() {
        // Opens the home screen through AppUtils.
        AppUtils.getInstance().openHomeScreen(DoctorProfileActivity.this);
    }

    @Override
    public void showQualifications(List<DoctorQualification> qualifications) {
        // Vertical list with no item listener; nested scrolling is disabled so the page scrolls as
        // one.
        binding.getQualificationRecyclerView().setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.getQualificationRecyclerView().setAdapter(new QualificationAdapter(this, qualifications, null));
        binding.getQualificationRecyclerView().setNestedScrollingEnabled(false);

    }

    @Override
    public void showTreatedDiseases(List<Diseases> diseases) {
        // Three-column grid fed by the shared adapterListener, so disease taps log and open
        // booking.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(DoctorProfileActivity.this, 3, GridLayoutManager.VERTICAL, false);
        binding.getDiseasesRecyclerView().setLayoutManager(gridLayoutManager);
        diseaseAdapter = new DiseaseAdapter(diseases, this, adapterListener, 0, "1");
        // Starts unlimited, matching a pendingAction flag of false in the view-all handler.
        diseaseAdapter.setLimited(false);
        binding.getDiseasesRecyclerView().setAdapter(diseaseAdapter);
        binding.getDiseasesRecyclerView().setNestedScrollingEnabled(false);
        // The view-all-diseases button is shown only in English mode and only for more than three
        // diseases.
        if (AppUtils.getInstance().isEnglishLanguage(DoctorProfileActivity.this)) {

            if (diseases.size() > 3) {
                binding.getViewAllDiseasesButton().setVisibility(View.VISIBLE);
            }
        }

    }

    private void setListeners() {
        // These listeners are set in both language modes.
        binding.getBackButton().setOnClickListener(this);
        binding.getShareButtonContainer().setOnClickListener(this);
        binding.getSeeAllReviewsButton().setOnClickListener(this);
        binding.getTabLayout().addOnTabSelectedListener(this);
        binding.getDoctorImageView().setOnClickListener(this);
        binding.getUrduEnglishButton().setOnClickListener(this);

        // The remaining views get listeners only in English mode, so in the other mode the book
        // buttons, view-all buttons and my-doctor menu do not respond through onClick.
        if (AppUtils.getInstance().isEnglishLanguage(DoctorProfileActivity.this)) {
            binding.getViewAllReviewsButton().setOnClickListener(this);
            binding.getViewAllServicesButton().setOnClickListener(this);
            binding.getViewAllDiseasesButton().setOnClickListener(this);
            binding.getViewAllReviewsButton().setPaintFlags(binding.getViewAllReviewsButton().getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            binding.getViewAllServicesButton().setPaintFlags(binding.getViewAllServicesButton().getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            binding.getViewAllDiseasesButton().setPaintFlags(binding.getViewAllDiseasesButton().getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            binding.getBookAppointmentButton().setOnClickListener(this);
            binding.getBookVideoConsultButton().setOnClickListener(this);
            binding.getMyDoctorMenuIcon().setOnClickListener(this);
            binding.getAddToMyDoctorsIcon().setOnClickListener(this);
            binding.getRemoveFromMyDoctorsIcon().setOnClickListener(this);
            binding.getAddToMyDoctorButton().setOnClickListener(this);
            binding.getRemoveFromMyDoctorButton().setOnClickListener(this);
            binding.getDoctorDetailContainer().setOnClickListener(this);
            binding.getUrduEnglishTranslatorLayout().setOnClickListener(this);
        }

    }

    @Override
    public void showHospitals(List<Hospital> hospitals) {


        // Default vertical layout for the hospital list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        binding.getHospitalsRecyclerView().setLayoutManager(layoutManager);

        // The adapter gets this activity as its hospital click listener and the loaded details.
        HospitalAdapter adapter = new HospitalAdapter(this, hospitals, this, presenter.getDoctorDetails());
        binding.getHospitalsRecyclerView().setAdapter(adapter);
        binding.getHospitalsRecyclerView().setNestedScrollingEnabled(false);
        // The flags read by openHospitalBooking and the book buttons' visibility are set from this
        // list.
        updateHospitalVisibility(hospitals);
    }
}
