/*
 * Runs a lab-test booking screen. It reads the chosen lab and tests through LabBookingPresenter
 * and shows fee totals. It then collects the patient's name, phone, address or branch and an
 * optional prescription image, and submits them with presenter.bookLabTest. onCreate builds the
 * view holders and the presenter, then calls loadIntentData before any binding, because every
 * later step reads the presenter's lab and test list. Results from the map, city, branch, camera,
 * gallery and login screens come back through onActivityResult by request code, and the fields
 * imagePath, latitude, longitude and phoneNumber carry state between those callbacks and the
 * submit tap. The presenter reports progress and server replies through the LabTestBookingView
 * methods, which switch between the form and a progress layout or open the next screen and finish
 * this one.
 */
package controllers.marham.marhammed.activities.labs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.hbb20.CountryCodePicker;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.AllowOnlinePaymentOrNotActivity;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.activities.general.ImageViewerActivity;
import controllers.marham.marhammed.activities.general.MyMapsActivity;
import controllers.marham.marhammed.activities.useraccount.LoginRevampedActivity;
import controllers.marham.marhammed.adapters.EmptyAdapter;
import controllers.marham.marhammed.adapters.LabComparisonAdapter;
import controllers.marham.marhammed.data.patientprofiling.UserMedicalData;
import controllers.marham.marhammed.bottomsheets3.FnfMembersSheet;
import controllers.marham.marhammed.listeners.ClickDispatcher;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.listeners.LabTestBookingView;
import controllers.marham.marhammed.listeners.callbacks.FnfMemberListener;
import controllers.marham.marhammed.listeners.callbacks.PermissionCallbacks;
import controllers.marham.marhammed.listeners.callbacks.PermissionSheetListener;
import controllers.marham.marhammed.model.AvailablesTest;
import controllers.marham.marhammed.model.BookLabTestServerResponse;
import controllers.marham.marhammed.model.Labs;
import controllers.marham.marhammed.model.OrderObject;
import controllers.marham.marhammed.model.friendsAndFamily.FnfMember;
import controllers.marham.marhammed.presenters.LabBookingPresenter;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.Constants;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.utils.PhotoModule;
import controllers.marham.marhammed.utils.SharedPreferenceHelper;
import controllers.marham.marhammed.utils.permissions.PermissionHelper;
import controllers.marham.marhammed.viewholders2.LabBookingView;
import controllers.marham.marhammed.familymembers.PatientViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance handles view clicks, booking-mode radio changes, adapter item callbacks,
 * family-member selection and permission-sheet answers, so it is passed as the listener for all of
 * them.
 */
public class LabBookingActivity extends BaseActivity implements LabTestBookingView,
        FnfMemberListener,
        CompoundButton.OnCheckedChangeListener,
        RadioGroup.OnCheckedChangeListener,
        ItemClickListener,
        PermissionSheetListener {

    /**
     * Holder whose getters return every widget on the form; it is created in initViews and read by
     * nearly every method below.
     */
    private LabBookingView views;
    /**
     * Holds the lab, the selected tests, the amounts, the photo module and the booking call; it is
     * created in initPresenter, after the view holders exist.
     */
    private LabBookingPresenter presenter;
    /**
     * Scratch builder for the country code plus the typed number; each submit and each
     * validatePhone call builds a new one.
     */
    private StringBuilder phoneBuilder;
    /**
     * Last assembled full number, such as "+923001234567". It must survive a trip to the login
     * screen, because the booking repeated under request code 98 reads it again.
     */
    private String phoneNumber;
    /**
     * String form of the attached image URI; null means no prescription is attached, and submit
     * then needs at least a test list.
     */
    private String imagePath;
    /**
     * Read and trimmed only in onAdatviewItemClicked(position, action); nothing in this class adds
     * to it.
     */
    private List<String> imageUris = new ArrayList<>();
    private EmptyAdapter imagesAdapter;
    /**
     * Both coordinates start as "" in initPresenter and are filled from the map result (request
     * code 2); they are sent only with home-sample bookings, while lab-visit bookings pass "".
     */
    private String latitude;
    private String longitude;
    /**
     * "0" after a gallery pick and "1" after a camera capture; it is handed to the image viewer
     * along with imagePath.
     */
    private String attachmentType;
    /**
     * Lists the selected tests under the expandable arrow; it is built only when the test list is
     * non-empty.
     */
    private LabComparisonAdapter testsAdapter;
    /**
     * Holder for the family-member picker row, which stays visible only for logged-in users.
     */
    PatientViewHolder fnfViews;


    /**
     * The call order matters: initViews must come before initPresenter, and loadIntentData before
     * every getLab or getAvailableTests call. setListeners runs before the fields are filled, and
     * the analytics event is sent after the bundle gets the lab id, lab name and city.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lab_booking);
        this.initViews();
        this.initPresenter();
        // Fills the presenter's lab, tests and related values, which the steps below read.
        presenter.loadIntentData();
        // Test ids are gathered only when a test list came in; a prescription-only booking has
        // none.
        if (presenter.getAvailableTests() != null) {
            presenter.getTestIds();
        }
        this.setListeners();
        this.setupBookingFlow();
        this.setCountryPhoneCode();
        // Seeds the booking note with "+92"; submit proceeds only while the note equals "+92", and
        // the picker's country listener overwrites it when the user changes country.
        presenter.setBookingNote("+92");
        setupConfirmButton();
        bindLabData();
        // Despite its name, this step works on the presenter's video link (see the method below).
        handlePresetPhone();
        Bundle patientAndLab = new Bundle();
        putLabBundle(patientAndLab);
        AppUtils.getInstance().sendEvent(this, "opened_lab_booking_screen", patientAndLab,
                2);
        // Runs last so the stored phone number of a logged-in user sets the picker country and the
        // number field after everything else is bound.
        prefillPhone();
    }


    /**
     * Activity results are delivered before onResume, so coordinates from a map result are already
     * stored when these checks run. If either coordinate is still empty, the location button is
     * cleared, for example when the user backed out of the map.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (latitude == null || latitude.isEmpty()) {
            views.getCurrentLocationRadioButton().setChecked(false);
            views.getCurrentLocationRadioButton().setSelected(false);
        }

        if (longitude == null || longitude.isEmpty()) {
            views.getCurrentLocationRadioButton().setChecked(false);
            views.getCurrentLocationRadioButton().setSelected(false);
        }
    }

    /**
     * Shows only the location button and the address; the city and branch views keep whatever
     * visibility they had before.
     */
    private void showHomeSampleFields() {
        views.getCurrentLocationRadioButton().setVisibility(View.VISIBLE);
        views.getAddressField().setVisibility(View.VISIBLE);
    }

    /**
     * Hides the address and location button. It shows the branch label and picker, and the city
     * label but not the city picker itself.
     */
    private void showLabVisitFields() {
        views.getCurrentLocationRadioButton().setVisibility(View.GONE);
        views.getAddressField().setVisibility(View.GONE);
        views.getChooseCityText().setVisibility(View.VISIBLE);
        views.getChooseCityField().setVisibility(View.GONE);
        views.getChooseBranchText().setVisibility(View.VISIBLE);
        views.getChooseBranchField().setVisibility(View.VISIBLE);
    }


    /**
     * Copies the picker's code with its plus sign, for example "+92", into the text field that
     * submit puts in front of the typed number.
     */
    private void setCountryPhoneCode() {
        views.getCountryCodeField().setText(views.getCountryCodePicker().getSelectedCountryCodeWithPlus());
    }


    /**
     * Lab id and name are added only when present, while the user's selected city is always added.
     * The same bundle shape goes to the opened-screen event and to onBundleReceived.
     */
    private void putLabBundle(Bundle labBundle) {
        if (presenter.getLab() != null && presenter.getLab().getId() != null)
            labBundle.putString("lab_id", presenter.getLabId());
        if (presenter.getLab() != null && presenter.getLab().getName() != null)
            labBundle.putString("lab_name", presenter.getLab().getName());
        labBundle.putString("patient_city", FileHelper.getInstance().getUserSelectedCity(this));

    }

    /**
     * fnfMemberId is used here as the country-code holder: when empty, it takes the picker's code,
     * such as "+92", and buildSelfMember then copies it into the member's country_code.
     */
    private void ensureCountryCode() {
        if (presenter.fnfMemberId.isEmpty())
            presenter.fnfMemberId = views.getCountryCodePicker().getSelectedCountryCodeWithPlus();
    }

    /**
     * Both view holders are created here. The semibold font is loaded from the app's assets for
     * the selected-tests total.
     */
    private void initViews() {
        fnfViews = new PatientViewHolder(this);
        views = new LabBookingView(this);
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/OpenSans_Semibold.ttf");
        views.getTotalSelectedTests().setTypeface(tf);

    }

    /**
     * The coordinates start as empty strings rather than null, so the onResume checks and the
     * home-sample booking see "" until a map result arrives.
     */
    private void initPresenter() {
        presenter = new LabBookingPresenter(this, this);
        latitude = "";
        longitude = "";


    }

    /**
     * A logged-in user gets read-only name and phone fields and a locked country picker, and can
     * pick a family member instead. Guests lose the family row but can type freely.
     */
    private void setupBookingFlow() {
        fnfViews.getLayout().setVisibility(View.VISIBLE);
        if (AppUtils.getInstance().isUserLoggedIn(this)) {
            disableNameInput();
            disablePhoneInput();
            views.getCountryCodePicker().setCcpClickable(false);
        } else fnfViews.getLayout().setVisibility(View.GONE);
    }

    /**
     * Sets the label on the attach-image text view and applies the semibold font to the two header
     * texts.
     */
    private void setupConfirmButton() {
        views.getAttachImageText().setText("Confirm Lab Test");
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/OpenSans_Semibold.ttf");
        views.getEnterDetailsText().setTypeface(tf);
        views.getHeadingText().setTypeface(tf);

    }



    /**
     * Fills the lab header, the test count, the discounted total, the struck-through full price
     * and the branch label. In skipped mode it reads getLab().getDiscount() without a null check,
     * so a lab must be present there.
     */
    private void bindLabData() {
        views.getNameField().setText(FileHelper.getInstance().getCurrentLoggedInUserName(this));
        // Skipped mode shows the discount badge, for example "20%" above "Off". Otherwise the
        // tests group is shown with its list collapsed.
        if (presenter.isSkipped()) {
            views.getOnlyTestsGroup().setVisibility(View.GONE);
            views.getDiscountContainer().setVisibility(View.VISIBLE);
            views.getDiscountText().setText(presenter.getLab().getDiscount() + "%" + "\n" + "Off");
        } else {
            views.getDiscountContainer().setVisibility(View.GONE);
            views.getOnlyTestsGroup().setVisibility(View.VISIBLE);
            views.getRecyclerGroup().setVisibility(View.GONE);
        }
        if (presenter.getLab() != null && presenter.getLab().getName() != null)
            views.getLabName().setText(presenter.getLab().getName());
        if (presenter.getAvailableTests() != null) {
            // Only the plural form changes: three tests give "3 Tests Selected", one gives "1 Test
            // Selected", and an empty list gives "0 Test Selected".
            if (presenter.getAvailableTests().size() > 1) {
                views.getTestsCount().setText(presenter.getAvailableTests().size() + " " + "Tests Selected");
                views.getTestsCount().setVisibility(View.VISIBLE);
            } else {
                views.getTestsCount().setText(presenter.getAvailableTests().size() + " " + "Test Selected");
                views.getTestsCount().setVisibility(View.VISIBLE);
            }

        } else views.getTestsCount().setVisibility(View.GONE);


        if (presenter.getLab() != null && presenter.getLab().getPicture() != null)
            Glide.with(this).load(presenter.getLab().getPicture()).placeholder(R.drawable.lab_placeholder).into(views.getLabImage());
        // Sums each test's discounted fee, skipping nulls. For example "499.5" and "300" give
        // 799.5, which is shown as "800" by Math.round while the presenter keeps the unrounded
        // 799.5. A fee string that is not a number makes Float.parseFloat throw.
        if (presenter.getAvailableTests() != null && presenter.getAvailableTests().size() > 0) {
            float totalAmount = 0;
            for (int i = 0; i < presenter.getAvailableTests().size(); i++) {
                if (presenter.getAvailableTests().get(i).getDiscountedFee() != null) {
                    totalAmount += Float.parseFloat(presenter.getAvailableTests().get(i).getDiscountedFee());

                }
            }
            views.getTotalAmountTop().setText(String.valueOf(Math.round(totalAmount)));
            presenter.setTotalAmount(totalAmount);
        }
        if (presenter.getAvailableTests() != null && presenter.getAvailableTests().size() > 0) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            views.getSelectedTestsRecyclerView().setLayoutManager(layoutManager);
            // The adapter gets testSelectionListener rather than this activity, so its clicks go
            // through the listener at the bottom of the class.
            testsAdapter = new LabComparisonAdapter(this, presenter.getAvailableTests(), testSelectionListener);
            views.getSelectedTestsRecyclerView().setAdapter(testsAdapter);
        }
        // Toggles the collapsed test list and flips the arrow icon; the list starts GONE in
        // non-skipped mode, so the first tap expands it.
        views.getArrowTests().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (views.getRecyclerGroup().getVisibility() == View.GONE) {
                    views.getArrowTests().setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_upward));
                    views.getRecyclerGroup().setVisibility(View.VISIBLE);
                } else {
                    views.getArrowTests().setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_downward));
                    views.getRecyclerGroup().setVisibility(View.GONE);
                }
            }
        });


        views.getStrikeThroughAmount().setVisibility(View.VISIBLE);
        // Adds the strike-through flag to the existing paint flags, so the full price is shown
        // crossed out without dropping other flags.
        views.getStrikeThroughAmount().setPaintFlags(views.getStrikeThroughAmount().getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // Sums the undiscounted fees the same way: fees of 700 and 400 show "1100" struck through,
        // and 1100.0 is stored as the fallback amount. Null fees are skipped.
        if (presenter.getAvailableTests() != null && presenter.getAvailableTests().size() > 0) {
            float fee = 0;
            for (int i = 0; i < presenter.getAvailableTests().size(); i++) {
                if (presenter.getAvailableTests().get(i).getFee() != null) {
                    fee += Float.parseFloat(presenter.getAvailableTests().get(i).getFee());
                }
            }
            views.getStrikeThroughAmount().setText(String.valueOf(Math.round(fee)));
            presenter.setFallbackAmount(fee);
        }

        // The branch label names the lab when its name is known, and falls back to a plain "Choose
        // branch" otherwise.
        if (presenter.getLab() != null) {
            if (presenter.getLab().getName() != null) {
                views.getChooseBranchText().setText("Choose branch of " + presenter.getLab().getName());
            } else
                views.getChooseBranchText().setText("Choose branch");
        } else views.getChooseBranchText().setText("Choose branch");


    }

    /**
     * Every clickable view reports to this activity's onClick(View). The country picker instead
     * gets its own listener, which keeps the booking note and the visible code field in step with
     * the chosen country.
     */
    private void setListeners() {
        fnfViews.getLayout().setOnClickListener(this);
        views.getHomeAndLabRadioGroup().setOnCheckedChangeListener(this);
        views.getCurrentLocationRadioButton().setOnClickListener(this);
        views.getBackButton().setOnClickListener(this);
        views.getViewPrescriptionText().setOnClickListener(this);
        views.getSubmitButton().setOnClickListener(this);
        views.getRedoAttachmentIcon().setOnClickListener(this);
        views.getAttachImageView().setOnClickListener(this);
        views.getChooseBranchField().setOnClickListener(this);
        views.getAttachmentIcon().setOnClickListener(this);
        views.getHelpButton().setOnClickListener(this);
        views.getChooseCityField().setOnClickListener(this);
        views.getAttachReportView().setOnClickListener(this);
        views.getImageSliderCrossIcon().setOnClickListener(this);
        views.getCountryCodePicker().setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                presenter.setBookingNote(views.getCountryCodePicker().getSelectedCountryCodeWithPlus());
                views.getCountryCodeField().setText(views.getCountryCodePicker().getSelectedCountryCodeWithPlus());
            }
        });

    }

    /**
     * Opens the family-member sheet with the logged-in user as the "Myself" entry; its second text
     * argument comes from getNameText, which reads the phone field.
     */
    private void showFnfDialog() {
        FnfMembersSheet dialog = new FnfMembersSheet(LabBookingActivity.this, LabBookingActivity.this, buildSelfMember(), getNameText());
        dialog.show(getSupportFragmentManager(), dialog.getTag());
    }

    /**
     * ensureCountryCode runs first so the member's country_code is never empty; the phone fields
     * come from the stored login phone with the picker's code cut off.
     */
    private FnfMember buildSelfMember() {
        ensureCountryCode();
        FnfMember fnfDisplayMember = new FnfMember();
        fnfDisplayMember.name = FileHelper.getInstance().getCurrentLoggedInUserName(getApplicationContext());
        fnfDisplayMember.phone = getPhoneWithoutCountryCode();
        fnfDisplayMember.phone_without_country_code = getPhoneWithoutCountryCode();
        fnfDisplayMember.country_code = presenter.fnfMemberId;
        fnfDisplayMember.relation_type = "Myself";
        fnfDisplayMember.relation_user_id = FileHelper.getInstance().getCurrentLoggedInUserId(this);
        return fnfDisplayMember;
    }

    /**
     * Returns the phone field's text, not the name field's.
     */
    private String getNameText() {
        return views.getPhoneNumberField().getText().toString();
    }

    /**
     * Cuts as many leading characters as the picker's code has: code "+92" has length 3, so
     * "+923001234567" becomes "3001234567". A stored phone shorter than the code makes substring
     * throw.
     */
    private String getPhoneWithoutCountryCode() {
        String phoneCode = views.getCountryCodePicker().getSelectedCountryCodeWithPlus();
        String getLength = String.valueOf(phoneCode.length());
        String phone = AppUtils.getInstance().getLoggedInPhone(getApplicationContext());
        phone = phone.substring(Integer.parseInt(getLength));
        return phone;
    }

    /**
     * super.onClick runs first, and then the switch handles this screen's own ids.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {

            case R.id.submit_button:
                // phoneNumber is built before validation so that the home-sample check in
                // isFormValid has a value; validatePhone then rebuilds it the same way.
                phoneBuilder = new StringBuilder();
                phoneBuilder.append(views.getCountryCodeField().getText().toString())
                        .append(views.getPhoneNumberField().getText().toString());
                phoneNumber = phoneBuilder.toString();
                if (isFormValid()) {
                    if (AppUtils.getInstance().isNetworkAvailable(this)) {
                        // Only bookings whose country note is "+92" go on; any other country gets
                        // the toast below.
                        if (presenter.getBookingNote().equals("+92")) {
                            phoneBuilder = new StringBuilder();
                            phoneBuilder.append(views.getCountryCodeField().getText().toString())
                                    .append(views.getPhoneNumberField().getText().toString());
                            phoneNumber = phoneBuilder.toString();
                            // Index 3 is the first digit after "+92": with "03001234567" typed,
                            // "+9203001234567" has '0' there, so it becomes "+923001234567".
                            char at = phoneNumber.charAt(3);
                            // Drop a leading zero typed right after the +92 prefix
                            if (String.valueOf(at).equals("0")) {
                                phoneNumber = phoneBuilder.deleteCharAt(3).toString();
                            } else {
                                phoneNumber = phoneBuilder.toString();
                            }
                            // With no test list and no attached image there is nothing to send, so
                            // the user is told to choose one, and both dialog buttons only dismiss
                            // it.
                            if (presenter.getAvailableTests() == null && imagePath == null)
                                AppUtils.getInstance().showCancelableDialog(this, "Please Choose One!", "Upload Prescription or atleast Select one test so we can send it to lab.", "Ok", "cancel", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                    }
                                }, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                    }
                                }, true);
                            else {
                                // Lab-visit bookings send empty coordinates, while home-sample
                                // bookings send the picked latitude and longitude. Without a
                                // stored user id, either mode goes to login first, and the booking
                                // is repeated under request code 98.
                                if (views.getLabTestRadioButton().isChecked()) {
                                    if (!FileHelper.getInstance().getCurrentLoggedInUserId(this).isEmpty()) {
                                        presenter.bookLabTest(phoneNumber, views.getNameField().getText().toString(), views.getAddressField().getText().toString(), imagePath, "", "", presenter.getLabId(), presenter.getAvailableTests(), Constants.BOOKING_TYPE_LAB_VISIT,
                                                FileHelper.getInstance().getUserSelectedCity(this), views.getChooseBranchField().getText().toString());

                                    } else
                                        openLoginForPhone();
                                } else if (views.getHomeSampleRadioButton().isChecked()) {
                                    if (!FileHelper.getInstance().getCurrentLoggedInUserId(this).isEmpty()) {
                                        presenter.bookLabTest(phoneNumber, views.getNameField().getText().toString(), views.getAddressField().getText().toString(), imagePath, latitude, longitude, presenter.getLabId(), presenter.getAvailableTests(), Constants.BOOKING_TYPE_HOME_SAMPLE, FileHelper.getInstance().getUserSelectedCity(this),
                                                views.getChooseBranchField().getText().toString());
                                    } else
                                        openLoginForPhone();
                                }
                            }
                        } else
                            Toast.makeText(this, "This service is only available in Pakistan", Toast.LENGTH_SHORT).show();
                    } else
                        Toast.makeText(this, "Check Connection", Toast.LENGTH_SHORT).show();
                }
                // These checks run on every submit tap, after any booking attempt, and put an
                // error on each field that is empty or on a number of the wrong length.
                if (!AppUtils.getInstance().isValidCnicLength(phoneNumber)) {
                    views.getPhoneNumberField().setError("Invalid number");
                }

                if (views.getNameField().getText().toString().isEmpty())
                    views.getNameField().setError("Field is Required");

                if (views.getAddressField().getText().toString().isEmpty())
                    views.getAddressField().setError("Field is Required");

                if (views.getChooseBranchField().getText().toString().isEmpty())
                    views.getChooseBranchField().setError("Field is Required");

                break;

            // Back and view-details share one path: both log the same event and close the screen.
            case R.id.backBtn:
            case R.id.view_details_button:
                AppUtils.getInstance().sendEvent(this, "lab_book_tap_view_details", null, 2);

                finish();
                break;
            // Without location permission the sheet is shown with code 4; onTapAllow(4) then calls
            // toggleLocation, the same as having permission.
            case R.id.current_location_radio_button:
                if (!PermissionHelper.getInstance().hasLocationPermission(this)) {
                    PermissionHelper.getInstance().showPermissionsSheet(this, this, this, 4);
                } else toggleLocation();
                break;
            case R.id.layout_select_fnf_patient:
                onSelectFnfClicked();
                break;

            // All three attach icons lead to the same camera or gallery choice, logged under one
            // event name.
            case R.id.attach_image_view:
            case R.id.redo_attachment_icon:
            case R.id.attachment_icon:
                Bundle openPrescription = new Bundle();

                AppUtils.getInstance().sendEvent(this, "lab_book_tap_attach_prescription", openPrescription, 2);
                showAttachOptions();
                break;

            case R.id.view_prescription_text_view:
                showPrescriptionViewer(attachmentType);
                break;

            // Clearing imagePath means the next submit treats the booking as having no
            // prescription, and the empty attach group comes back.
            case R.id.image_slider_image_cross_icon_image_view:
                imagePath = null;
                views.getAttachedViewLayout().setVisibility(View.GONE);
                views.getAttachmentGroup().setVisibility(View.VISIBLE);
                break;

            // The report view logs the same event name as the three attach icons and opens the
            // same camera or gallery choice.
            case R.id.attach_report_view:
                Bundle attachReportBundle = new Bundle();
                AppUtils.getInstance().sendEvent(this, "lab_book_tap_attach_prescription", attachReportBundle, 2);
                showAttachOptions();
                break;

            case R.id.choose_city_field:
                openCitySelection();
                break;

            // The branch list is scoped to the user's selected city and to this lab's id, so the
            // presenter's lab must be set here.
            case R.id.choose_branch_field:
                openBranchSelection(FileHelper.getInstance().getUserSelectedCity(this), presenter.getLab());
                break;

            case R.id.help_button:
                AppUtils.getInstance().requestPermissionFragment(LabBookingActivity.this, LabBookingActivity.this, views.getParentLayout());
                break;
        }
    }

    /**
     * Family members can be chosen only by logged-in users; for guests the tap does nothing.
     */
    private void onSelectFnfClicked() {
        if (AppUtils.getInstance().isUserLoggedIn(this)) {
            showFnfDialog();
        }
    }

    /**
     * Stores the member on the presenter and copies its relation, name, number and country code
     * into the form. Integer.parseInt accepts both "92" and "+92" as 92, while any other text
     * throws, which onFnfMemberSelected catches.
     */
    private void fillFnfMember(FnfMember member) {
        presenter.fnfMember = member;
        fnfViews.getNameText().setText(member.relation_type);
        views.getNameField().setText(member.name);
        views.getPhoneNumberField().setText(member.phone_without_country_code);
        views.getCountryCodePicker().setCountryForPhoneCode(Integer.parseInt(member.country_code));
        views.getCountryCodeField().setText(member.country_code);

    }

    /**
     * TYPE_NULL together with no focus and no clicks keeps the soft keyboard from opening, so the
     * field can only be set from code.
     */
    private void disableNameInput() {
        views.getNameField().setFocusable(false);
        views.getNameField().setClickable(false);
        views.getNameField().setInputType(InputType.TYPE_NULL);
    }

    private void disablePhoneInput() {
        views.getPhoneNumberField().setFocusable(false);
        views.getPhoneNumberField().setClickable(false);
        views.getPhoneNumberField().setInputType(InputType.TYPE_NULL);
    }

    /**
     * setFullNumber lets the picker detect the country from the stored number. The code's length
     * then slices off the prefix: "+92" has length 3, so "+923001234567" puts "3001234567" in the
     * field. With no stored phone the picker defaults to code 92.
     */
    private void prefillPhone() {
        if (!AppUtils.getInstance().getLoggedInPhone(this).isEmpty()) {
            views.getCountryCodePicker().setFullNumber(AppUtils.getInstance().getLoggedInPhone(this));
            String phoneCode = views.getCountryCodePicker().getSelectedCountryCodeWithPlus();
            String getLength = String.valueOf(phoneCode.length());
            phoneCode = views.getCountryCodePicker().getSelectedCountryCodeWithPlus();
            views.getCountryCodePicker().setCountryForPhoneCode(Integer.parseInt(phoneCode));
            views.getPhoneNumberField().setText(AppUtils.getInstance().getLoggedInPhone(this).substring(Integer.parseInt(getLength)));
        } else views.getCountryCodePicker().setCountryForPhoneCode(92);
    }

    /**
     * The request code picks the source: the photo module's gallery and camera codes, 2 for the
     * map, 12 for the city list, 13 for the branch list and 98 for login.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // A gallery pick sets attachmentType to "0", stores the URI in imagePath and in the
            // presenter through setPromoCode, and loads it back by getPromoCode into the preview,
            // which replaces the attach controls.
            case PhotoModule.GALLERY_REQUEST:
                if (resultCode == RESULT_OK) {
                    attachmentType = "0";
                    if (presenter.getPhotoModule().getImageUri(presenter.getContext(), data).toString() != null) {
                        // The local variable and the field receive the same URI string in one
                        // statement.
                        String imagePath = this.imagePath = presenter.getPhotoModule().getImageUri(this, data).toString();
                        presenter.setPromoCode(imagePath);
                        Glide.with(presenter.getContext())
                                .load(presenter.getPromoCode())
                                .centerCrop()
                                .into(views.getPostImageSliderImage());
                        views.getAttachedViewLayout().setVisibility(View.VISIBLE);
                        views.getAttachmentGroup().setVisibility(View.GONE);
                    }

                }
                break;

            // A camera capture first loads the image with Picasso into the attach view. Only when
            // that succeeds does the preview take over; on failure imagePath is cleared, so submit
            // treats the booking as having no attachment.
            case PhotoModule.CAMERA_REQUEST:
                if (resultCode == Activity.RESULT_OK) {
                    if (presenter.getPhotoModule().getImageUri(this, data).toString() != null) {
                        attachmentType = "1";
                        imagePath = presenter.getPhotoModule().getImageUri(presenter.getContext(), data).toString();
                        presenter.setPromoCode(imagePath);

                        Picasso.get().load(presenter.getPromoCode()).into(views.getAttachImageView(), new Callback() {
                            @Override
                            public void onError(Exception e) {
                                views.getAttachedViewLayout().setVisibility(View.GONE);
                                views.getAttachmentGroup().setVisibility(View.VISIBLE);
                                imagePath = null;

                            }

                            @Override
                            public void onSuccess() {
                                views.getAttachImageView().setPadding(0, 0, 0, 0);
                                Glide.with(presenter.getContext())
                                        .load(presenter.getPromoCode())
                                        .centerCrop()
                                        .into(views.getPostImageSliderImage());
                                views.getAttachedViewLayout().setVisibility(View.VISIBLE);
                                views.getAttachmentGroup().setVisibility(View.GONE);

                            }
                        });

                    }


                }
                break;
            // Map result: the address is copied into its field when present, and a missing
            // latitude or longitude unchecks the location button, so a half-filled result does not
            // look like a picked location.
            case 2:
                if (data != null) {
                    AppUtils.getInstance().sendEvent(this, "lab_user_fetched_location_for_booking", null, 2);
                    if (data.getStringExtra("address") != null) {
                        String address = data.getStringExtra("address");
                        views.getAddressField().setText(address);
                    }
                    if (data.getStringExtra("lat") != null)
                        latitude = data.getStringExtra("lat");
                    else {
                        views.getCurrentLocationRadioButton().setChecked(false);
                        views.getCurrentLocationRadioButton().setSelected(false);
                    }

                    if (data.getStringExtra("lng") != null)
                        longitude = data.getStringExtra("lng");
                    else {
                        views.getCurrentLocationRadioButton().setChecked(false);
                        views.getCurrentLocationRadioButton().setSelected(false);
                    }

                }

                break;
            // City result: the returned city name is shown in the city field and turned black,
            // replacing the placeholder look.
            case 12:
                if (data != null) {
                    if (data.getStringExtra(getResources().getString(R.string.city_key)) != null) {
                        views.getChooseCityField().setText(data.getStringExtra(getResources().getString(R.string.city_key)));
                        views.getChooseCityField().setTextColor(getResources().getColor(R.color.black));
                        data.getStringExtra(getResources().getString(R.string.cityId));
                    }
                }
                break;

            // Branch result: the returned branch name fills the branch field, which the lab-visit
            // checks require to be non-empty.
            case 13:
                if (data != null) {
                    if (data.getStringExtra(getResources().getString(R.string.lab_branch)) != null) {
                        views.getChooseBranchField().setText(data.getStringExtra(getResources().getString(R.string.lab_branch)));
                        views.getChooseBranchField().setTextColor(getResources().getColor(R.color.black));
                    }
                }
                break;

            // After the login screen returns, the booking is repeated with the phoneNumber saved
            // before login, in whichever mode is checked. It runs for any result code, but sends
            // nothing unless a user id is now stored.
            case 98:
                if (views.getLabTestRadioButton().isChecked()) {
                    if (!FileHelper.getInstance().getCurrentLoggedInUserId(this).isEmpty()) {
                        presenter.bookLabTest(phoneNumber, views.getNameField().getText().toString(), views.getAddressField().getText().toString(), imagePath, "", "", presenter.getLabId(), presenter.getAvailableTests(), Constants.BOOKING_TYPE_LAB_VISIT, FileHelper.getInstance().getUserSelectedCity(this), views.getChooseBranchField().getText().toString());
                    }
                } else if (views.getHomeSampleRadioButton().isChecked()) {
                    if (!FileHelper.getInstance().getCurrentLoggedInUserId(this).isEmpty()) {
                        presenter.bookLabTest(phoneNumber, views.getNameField().getText().toString(), views.getAddressField().getText().toString(), imagePath, latitude, longitude, presenter.getLabId(), presenter.getAvailableTests(), Constants.BOOKING_TYPE_HOME_SAMPLE, FileHelper.getInstance().getUserSelectedCity(this), views.getChooseBranchField().getText().toString());
                    }
                }


                break;
        }
    }

    /**
     * The positive button opens the camera and the negative button opens the gallery; each handler
     * dismisses the dialog before checking permission.
     */
    private void showAttachOptions() {
        AlertDialog.Builder builder = new AlertDialog.Builder(LabBookingActivity.this);
        builder.setTitle(R.string.select_option);
        builder.setPositiveButton(R.string.camera, (dialogInterface, i) -> onCameraOptionClicked(dialogInterface, i));
        builder.setNegativeButton(R.string.gallery, (dialog, which) -> onGalleryOptionClicked(dialog, which));
        builder.show();

    }

    /**
     * If camera permission is missing, the sheet is shown with code 1, and onTapAllow(1) later
     * starts the camera path the same way.
     */
    private void onCameraOptionClicked(DialogInterface dialog, int i) {
        dialog.dismiss();
        if (!presenter.getPhotoModule().hasUserGrantedCameraPermission(LabBookingActivity.this)) {
            PermissionHelper.getInstance().showPermissionsSheet(LabBookingActivity.this, LabBookingActivity.this, LabBookingActivity.this, 1);
        } else presenter.getPhotoModule().handleCameraPermission();
    }

    /**
     * If gallery permission is missing, the sheet is shown with code 2, matching the gallery case
     * in onTapAllow.
     */
    private void onGalleryOptionClicked(DialogInterface dialog, int i) {
        dialog.dismiss();
        if (!presenter.getPhotoModule().hasUserGrantedGalleryPermission(LabBookingActivity.this)) {
            PermissionHelper.getInstance().showPermissionsSheet(LabBookingActivity.this, LabBookingActivity.this, LabBookingActivity.this, 2);
        } else presenter.getPhotoModule().handleGalleryPermission();
    }

    /**
     * Lab visit needs a number the picker accepts, a name and a branch; home sample needs a number
     * of valid length, a name and an address. validatePhone is the first operand, so it runs on
     * every call, refreshes phoneNumber and may show its snackbar even in home-sample mode.
     */
    private boolean isFormValid() {
        boolean isValid = false;
        if (validatePhone() && !views.getNameField().getText().toString().isEmpty() && views.getLabTestRadioButton().isChecked() && !views.getChooseBranchField().getText().toString().isEmpty()) {
            isValid = true;
        } else if (AppUtils.getInstance().isValidCnicLength(phoneNumber) && !views.getNameField().getText().toString().isEmpty()
                && views.getHomeSampleRadioButton().isChecked() && !views.getAddressField().getText().toString().isEmpty()

        ) {
            isValid = true;
        }
        return isValid;
    }

    /**
     * Builds the full number from the code field and the typed digits, lets the picker parse it,
     * and accepts it only if the picker calls it a valid full number; otherwise it shows the
     * invalid-number snackbar.
     */
    private boolean validatePhone() {
        phoneBuilder = new StringBuilder();

        phoneBuilder.append(views.getCountryCodeField().getText().toString()).append(views.getPhoneNumberField().getText().toString());
        phoneNumber = phoneBuilder.toString();
        views.getCountryCodePicker().registerCarrierNumberEditText(views.getPhoneNumberField());
        views.getCountryCodePicker().setFullNumber(phoneNumber);
        if (!views.getCountryCodePicker().isValidFullNumber()) {
            AppUtils.getInstance().showSnackbar(views.getParentLayout(), getResources().getString(R.string.invalid_phone_number));
            return false;
        }
        return true;
    }

    /**
     * The login screen gets the number with its prefix removed, the typed name, and "98" as the
     * opener, and is started for result under request code 98.
     */
    private void openLoginForPhone() {
        Bundle ex = new Bundle();
        // The login screen gets the stripped form, while phoneNumber keeps the full number for
        // the booking retried under request code 98.
        ex.putString("verificationPhoneNumber", stripPhonePrefix(phoneNumber));
        ex.putString("openedVia", "98");
        ex.putString("name", views.getNameField().getText().toString());

        AppUtils.getInstance().startActivityForResultFrom(this, LoginRevampedActivity.class, 98, ex);
    }

    /**
     * Keeps only the text after the last "=" of the video link: a link ending in "v=abc123"
     * becomes "abc123", and a link with no "=" stays whole. Any exception from parsing or loading
     * is caught and ignored.
     */
    private void handlePresetPhone() {
        try {
            if (presenter.getVideoLink() != null && !presenter.getVideoLink().equals("")) {
                views.getYoutubePlayerContainer().setVisibility(View.GONE);
                String[] part = null;
                part = presenter.getVideoLink().split("=");
                presenter.setVideoLink(part[part.length - 1]);
                AppUtils.loadYoutubeVideo(views.getYoutubePlayer(), presenter.getVideoLink());


            } else views.getYoutubePlayerContainer().setVisibility(View.GONE);
        } catch (Exception ex) {

        }
    }

    /**
     * Removes one leading prefix: "03001234567" becomes "3001234567", "+923001234567" becomes
     * "3001234567", and any other text is returned unchanged.
     */
    public String stripPhonePrefix(String phone) {
        if (phone.startsWith("0")) {
            return phone.substring(1);
        } else if (phone.startsWith("+92")) {
            return phone.substring(3);
        } else {
            return phone;
        }
    }

    /**
     * The viewer gets a one-item list holding imagePath, opened at index 0, together with the
     * attachment type recorded when the image was picked.
     */
    private void showPrescriptionViewer(String attachmentType) {
        ArrayList<String> values = new ArrayList<>();
        values.add(imagePath);
        AppUtils.getInstance().openImageViewer(this, values, 0, true, 12, attachmentType);


    }

    /**
     * Started with request code 2, so the picked address and coordinates arrive in the map case of
     * onActivityResult.
     */
    private void openLocationPicker() {
        Intent intent = new Intent(this, MyMapsActivity.class);
        startActivityForResult(intent, 2);
    }

    /**
     * The city list is filtered by this lab's id and returns under request code 12.
     */
    private void openCitySelection() {
        Bundle pickCity = new Bundle();
        pickCity.putString("labId", presenter.getLabId());

        AppUtils.getInstance().startActivityForResultFrom(this, LabsCitiesListActivity.class, 12, pickCity);
    }

    /**
     * labs must be non-null, because its id is read directly; the result returns under request
     * code 13.
     */
    private void openBranchSelection(String selectedCity, Labs labs) {
        Bundle chooseBranch = new Bundle();
        chooseBranch.putString(Constants.CITY, selectedCity);
        chooseBranch.putString(getResources().getString(R.string.labId), labs.getId());

        AppUtils.getInstance().startActivityForResultFrom(this, LabBranchesActivity.class, 13, chooseBranch);


    }

    /**
     * Tapping a RadioButton cannot uncheck it, so the selected flag tracks the toggle state and
     * setChecked mirrors it. Only turning the button on opens the map picker.
     */
    private void toggleLocation() {
        if (!views.getCurrentLocationRadioButton().isSelected()) {
            views.getCurrentLocationRadioButton().setChecked(true);
            views.getCurrentLocationRadioButton().setSelected(true);
            openLocationPicker();
        } else {
            views.getCurrentLocationRadioButton().setChecked(false);
            views.getCurrentLocationRadioButton().setSelected(false);
        }
    }

    /**
     * The form is hidden and the progress layout shown while a presenter call is running.
     */
    @Override
    public void setViewsBeforeCallingApi() {
        views.getParentLayout().setVisibility(View.GONE);
        views.getProgressBarLayout().setVisibility(View.VISIBLE);
    }

    @Override
    public View getBookingView() {
        return views.getParentLayout();
    }

    /**
     * Restores the form. A "labFlow" preference value of "1" also shows the top header, and any
     * other value hides it.
     */
    @Override
    public void setViewsAfterCallingApi() {
        views.getParentLayout().setVisibility(View.VISIBLE);
        views.getProgressBarLayout().setVisibility(View.GONE);

        if (SharedPreferenceHelper.getInstance().getSharedPreferenceString(this, "labFlow", "").equals("1")) {
            views.getLabBookingTopHeader().setVisibility(View.VISIBLE);
        } else views.getLabBookingTopHeader().setVisibility(View.GONE);

    }

    /**
     * A confirmed booking opens the order detail screen with the returned order, clearing the
     * screens above it, and closes this one.
     */
    @Override
    public void onBookingConfirmed(BookLabTestServerResponse model_) {
        Bundle patientAndLab = new Bundle();
        patientAndLab.putSerializable(OrderObject.class.getCanonicalName(), model_.getData());
        AppUtils.getInstance().startActivityWithFlagsAndExtras(this, LabOrderDetailActivity.class,
                Intent.FLAG_ACTIVITY_CLEAR_TOP, patientAndLab);
        finish();
    }

    /**
     * Lets the presenter fill its own bundle with the same lab and city keys used by the
     * opened-screen event.
     */
    @Override
    public void onBundleReceived(Bundle patientAndLabBundle) {
        this.putLabBundle(patientAndLabBundle);
    }

    /**
     * Opens the payment choice screen with the order amount, order id, program id, test count and
     * full order, clearing the task so back does not return here. The test count requires the
     * presenter's test list to be non-null.
     */
    @Override
    public void onBookingLoaded(BookLabTestServerResponse model_) {
        Bundle patientAndLab = new Bundle();
        patientAndLab.putString(getResources().getString(R.string.total_amount), model_.getData().getOrderAmount());
        patientAndLab.putString(getResources().getString(R.string.orderId), model_.getData().getOrderId());
        patientAndLab.putString(getResources().getString(R.string.selected_number_of_tests), String.valueOf(presenter.getAvailableTests().size()));
        patientAndLab.putString(getResources().getString(R.string.programId), model_.getData().getProgramId());
        patientAndLab.putSerializable(OrderObject.class.getCanonicalName(), model_.getData());
        AppUtils.getInstance().startActivityWithFlagsAndExtras(this, AllowOnlinePaymentOrNotActivity.class,
                Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK, patientAndLab);
        finish();


    }


    @Override
    public void onAdatviewItemClicked(int position) {

    }

    /**
     * Action 0 opens the full-screen image viewer at the tapped position, and action 2 removes
     * that image from imageUris and refreshes the adapter.
     */
    @Override
    public void onAdatviewItemClicked(int position, int action) {
        switch (action) {
            case 0:
                ArrayList<String> values = new ArrayList<>();
                for (int i = 0; i < imageUris.size(); i++) {
                    values.add(imageUris.get(position));
                }
                Intent imageViewer = new Intent(LabBookingActivity.this, ImageViewerActivity.class);
                imageViewer.putStringArrayListExtra("imageURL", values);
                imageViewer.putExtra("position", position);
                startActivity(imageViewer);
                break;
            case 2:
                imageUris.remove(position);
                imagesAdapter.notifyDataSetChanged();
                break;
        }

    }

    @Override
    public void onAdatviewItemClicked(int position, int action, String count) {

    }

    /**
     * Medical-data item clicks are handed to ClickDispatcher, with this activity passed as the
     * first argument.
     */
    @Override
    public void onAdatviewItemClicked(UserMedicalData data, int position) {
        ClickDispatcher.dispatchUserMedicalClick(this, data, position);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

    }

    /**
     * Switching mode logs an event and swaps which fields are visible; isFormValid and submit then
     * read the same two radio buttons.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.lab_test_radio_button:
                Bundle labVisit = new Bundle();
                AppUtils.getInstance().sendEvent(this, "lab_book_tap_lab_visit", labVisit, 2);
                showLabVisitFields();
                break;
            case R.id.home_sample_radio_button:
                Bundle homeSample = new Bundle();
                AppUtils.getInstance().sendEvent(this, "lab_book_tap_home_sample", homeSample, 2);
                showHomeSampleFields();
                break;
        }
    }

    /**
     * The codes match those passed to showPermissionsSheet: 1 for the camera, 2 for the gallery
     * and 4 for location.
     */
    @Override
    public void onTapAllow(int requestCode) {
        switch (requestCode) {
            case 2:
                presenter.getPhotoModule().handleGalleryPermission();
                break;

            case 1:
                presenter.getPhotoModule().handleCameraPermission();
                break;
            case 4:
                toggleLocation();
                break;
        }
    }

    @Override
    public void onTapDeny(int i) {

    }

    /**
     * Members whose country code is not the default get the international-booking error and are
     * not copied into the form. A parse failure in fillFnfMember is caught here and only printed.
     */
    @Override
    public void onFnfMemberSelected(FnfMember fnfMember) {
        try {
            if (AppUtils.getInstance().isNotDefaultCountryCode(fnfMember.country_code))
                AppUtils.getInstance().showInternationalBookingError(this);
            else fillFnfMember(fnfMember);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Rationale display is delegated to PermissionCallbacks, with this activity passed along.
     */
    @Override
    public void showPermissionRationale(Context context, int i, boolean b) {
        PermissionCallbacks.showPermissionRationale(this, context, i, b);
    }

    /**
     * Permission results are likewise handed to PermissionCallbacks together with this activity.
     */
    @Override
    public void onPermissionResult(int i, boolean b) {
        PermissionCallbacks.onPermissionResult(this, i, b);

    }

    /**
     * Passed to LabComparisonAdapter in bindLabData; of its four callbacks only the medical-data
     * click does anything, forwarding to ClickDispatcher.
     */
    private ItemClickListener testSelectionListener = new ItemClickListener() {
        @Override
        public void onAdatviewItemClicked(UserMedicalData data, int position) {
            ClickDispatcher.dispatchUserMedicalClick(this, data, position);
        }

        @Override
        public void onAdatviewItemClicked(int position, int action) {

        }

        @Override
        public void onAdatviewItemClicked(int position, int action, String count) {

        }

        @Override
        public void onAdatviewItemClicked(int position) {

        }
    };


}
