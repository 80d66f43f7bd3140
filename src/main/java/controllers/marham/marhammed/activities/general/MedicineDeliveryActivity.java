/*
 * Runs the medicine delivery order screen: a form for patient name, phone, city, address,
 * medicines typed or attached as a prescription image, and optional map coordinates, plus a list
 * of FAQs. onCreate wires the view holders, the presenter and the listeners, then prefills the
 * form from the logged-in user. On submit, onClick checks the form and builds the full phone
 * number, then either asks the presenter to place the order or sends a guest to login with request
 * code 99. onActivityResult then places the same order when login returns. Results from the
 * camera, gallery, map and permission sheets flow back through onActivityResult and onTapAllow and
 * update the shared fields read at submit time.
 */
package controllers.marham.marhammed.activities.general;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hbb20.CountryCodePicker;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.labs.LabListingActivity;
import controllers.marham.marhammed.activities.useraccount.LoginRevampedActivity;
import controllers.marham.marhammed.adapters.FaqsAdapter;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.apiClient.dataModels.Faqs;
import controllers.marham.marhammed.bottomsheets.CitiesAndAreasBottomSheet;
import controllers.marham.marhammed.bottomsheets.callbacks.AppointmentActionListener;
import controllers.marham.marhammed.bottomsheets3.FnfMembersSheet;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.data.patientprofiling.UserMedicalData;
import controllers.marham.marhammed.listeners.ClickDispatcher;
import controllers.marham.marhammed.listeners.FaqsListener;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.listeners.callbacks.FnfMemberListener;
import controllers.marham.marhammed.listeners.callbacks.PermissionCallbacks;
import controllers.marham.marhammed.listeners.callbacks.PermissionSheetListener;
import controllers.marham.marhammed.model.friendsAndFamily.FnfMember;
import controllers.marham.marhammed.presenters.MedicineDeliveryPresenter;
import controllers.marham.marhammed.utils.PhotoModule;
import controllers.marham.marhammed.viewholders2.MedicineOrderViews;
import controllers.marham.marhammed.familymembers.PatientViewHolder;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.utils.SharedPreferenceHelper;
import controllers.marham.marhammed.utils.permissions.PermissionHelper;

import java.util.ArrayList;
import java.util.List;

public class MedicineDeliveryActivity extends BaseActivity implements  FnfMemberListener, FaqsListener,ItemClickListener, PermissionSheetListener, AppointmentActionListener {
    /**
     * Holds the patient-selection row; it is shown and made clickable only for a logged-in user.
     */
    PatientViewHolder binderOne;
    /**
     * Gives access to every form view; almost every method reads or writes the UI through it, so
     * it must exist before any of them runs.
     */
    private MedicineOrderViews mv;
    /**
     * Keeps the selected city, the selected family member, the country code used for the delivery
     * check and the photo module, and places the order.
     */
    private MedicineDeliveryPresenter presenter;
    /**
     * Null means no prescription is attached; set from a camera or gallery result and cleared by
     * the cross icon or a failed camera load.
     */
    private String attachedImagePath = null;
    /**
     * Empty until the map screen returns a "lat" extra; sent with the order only when the
     * current-location radio is checked.
     */
    private String latitude;
    private String longitude;
    /**
     * This same list instance is handed to the FAQ adapter, so updateRecyclerView changes it in
     * place instead of replacing it.
     */
    private List<Faqs> faqLise = new ArrayList<>();
    private FaqsAdapter faqAdap;
    /**
     * Rebuilt from the country-code field plus the phone field on each submit and each
     * validatePhone call.
     */
    private StringBuilder fullNumber;
    /**
     * Last full phone number built at submit; onActivityResult reuses it for request code 99 to
     * place the order after login.
     */
    private String phone;
    /**
     * "0" for a gallery image, "1" for a camera image; passed to the image viewer when the
     * thumbnail is tapped.
     */
    private String attachmentType;

    /**
     * Appends a red asterisk to a label to mark it required; each call adds one more star, so it
     * is applied once per label in onCreate.
     */
    private void applyMandatoryMarks(BodyText tv) {
        SpannableString star = new SpannableString("*");
        ForegroundColorSpan red = new ForegroundColorSpan(Color.RED);
        star.setSpan(red, 0, star.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.append(star);
    }


    /**
     * A guest can't pick a family member, so the tap is ignored until the user is logged in.
     */
    private void openPatientSelection() {
        if (!AppUtils.getInstance().isUserLoggedIn(this)) return;
        showFnfPatientDialog();
    }

    /**
     * The && chain stops at the first failure, so only the city snackbar appears when no city is
     * set. validatePhone also rebuilds the phone field as a side effect. The order needs either
     * typed medicines or an attached image, not both.
     */
    private boolean validate() {
        return validateCity()
                && validatePhone()
                && !mv.getNameField().getText().toString().isEmpty()
                && !mv.getAddressField().getText().toString().isEmpty()
                && (!mv.getMedicineField().getText().toString().isEmpty() || attachedImagePath != null);
    }

    /**
     * Builds a "Myself" member from the logged-in user's stored name, id and phone, so the member
     * sheet can list the user first. The country code comes from presenter.remarks, which
     * ensureCountryCodePresence fills first when empty.
     */
    private FnfMember buildSelfPatient() {
        ensureCountryCodePresence();

        FnfMember self = new FnfMember();
        self.name = FileHelper.getInstance().getCurrentLoggedInUserName(getApplicationContext());
        self.phone = getLocalPhoneNumber();
        self.phone_without_country_code = getLocalPhoneNumber();
        self.country_code = presenter.remarks;
        self.relation_type = "Myself";
        self.relation_user_id = FileHelper.getInstance().getCurrentLoggedInUserId(this);
        return self;
    }

    private String getEnteredPhoneNumber() {
        return mv.getPhoneNumberField().getText().toString();
    }


    /**
     * Assumes the stored phone starts with the picker's code. For example, with "+92" selected the
     * length is 3, so a stored "+923001234567" becomes "3001234567".
     */
    private String getLocalPhoneNumber() {
        // Length of the country code (with "+") to strip from the stored phone number
        String prevCountryPickerValue = String.valueOf(
                mv.getCountryCodePicker().getSelectedCountryCodeWithPlus().length());
        return AppUtils.getInstance().getLoggedInPhone(getApplicationContext())
                .substring(Integer.parseInt(prevCountryPickerValue));
    }


    private void initViews() {
        binderOne = new PatientViewHolder(this);
        mv = new MedicineOrderViews(this);
    }

    /**
     * Coordinates start as empty strings, so an order without a map pick sends empty latitude and
     * longitude.
     */
    private void initData() {
        presenter = new MedicineDeliveryPresenter(this,this);
        latitude = "";
        longitude = "";
        if (SharedPreferenceHelper.getInstance().getSharedPreferenceString(this, "medicineVideoLink", "") != null) {
            String videoLink = SharedPreferenceHelper.getInstance().getSharedPreferenceString(this, "medicineVideoLink", "");
        }

    }

    /**
     * A null presenter city means none was chosen, either in setCurrentCity or from the city
     * sheet.
     */
    private boolean validateCity() {
                    if (presenter.getCity()!=null) return true;
        AppUtils.getInstance().showSnackbar(mv.getParentLayout(),
                getString(R.string.please_select_city));
                return false;
    }

    /**
     * Lets the country-code picker validate the combined number, for example "+92" plus
     * "3001234567". Registering the phone field and setting the full number must both happen
     * before isValidFullNumber is asked.
     */
    private boolean validatePhone() {
        fullNumber = new StringBuilder();
        fullNumber.append(mv.getCountryCodeField().getText().toString()).append(mv.getPhoneNumberField().getText().toString());
        phone = fullNumber.toString();
        mv.getCountryCodePicker().registerCarrierNumberEditText(mv.getPhoneNumberField());
        mv.getCountryCodePicker().setFullNumber(phone);
        if (mv.getCountryCodePicker().isValidFullNumber()) { return true; }
        AppUtils.getInstance().showSnackbar(mv.getParentLayout(),
                getResources().getString(R.string.invalid_phone_number));
        return false;
    }

    /**
     * Camera uses permission type 1; when permission is missing the sheet is shown, and onTapAllow
     * with 1 resumes the camera flow.
     */
    private void onCameraOptionClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (!presenter.getPhotoModule().hasUserGrantedCameraPermission(MedicineDeliveryActivity.this))
            PermissionHelper.getInstance().showPermissionsSheet(MedicineDeliveryActivity.this, MedicineDeliveryActivity.this,
                    MedicineDeliveryActivity.this, 1);
        else
            presenter.getPhotoModule().handleCameraPermission();

    }


    /**
     * Gallery uses permission type 2, handled the same way as the camera through onTapAllow.
     */
    private void onGalleryOptionClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (!presenter.getPhotoModule().hasUserGrantedGalleryPermission(MedicineDeliveryActivity.this))
            PermissionHelper.getInstance().showPermissionsSheet(MedicineDeliveryActivity.this, MedicineDeliveryActivity.this,
                    MedicineDeliveryActivity.this, 2);
        else presenter.getPhotoModule().handleGalleryPermission();
    }

    /**
     * Source type "4" is passed to the city sheet; the chosen city comes back through
     * onRescheduled.
     */
    private void showCityDialog(String sourceType) {
        CitiesAndAreasBottomSheet fragment = new CitiesAndAreasBottomSheet(this, sourceType);
        fragment.show(getSupportFragmentManager(), "citiesAndAreasBottomSheet");
        fragment.setCallerName(LabListingActivity.class.getCanonicalName());
    }
    /**
     * The viewer gets a one-item list holding the current attachment, opened at index 0.
     */
    private void openFullImage(String viewerAttachmentType) {
        ArrayList<String> imgList = new ArrayList<>();
        imgList.add(attachedImagePath);
        AppUtils.getInstance().openImageViewer(this, imgList, 0, true, 12, viewerAttachmentType);
    }


    /**
     * Request code 2 routes the map screen's address and coordinates back to onActivityResult.
     */
    private void openGoogleMapsActivity() {
        Intent intent = new Intent(this, MyMapsActivity.class);
        startActivityForResult(intent, 2);
    }


    private void syncCountryCodeFromPicker() {
        mv.getCountryCodeField().setText(mv.getCountryCodePicker().getSelectedCountryCodeWithPlus());
    }

    /**
     * Fills presenter.remarks with the picker's code only when it is empty, so a code already
     * stored is kept.
     */
    private void ensureCountryCodePresence(){
        if (presenter.remarks.isEmpty()) {
            presenter.remarks = mv.getCountryCodePicker().getSelectedCountryCodeWithPlus();
        }
    }

    /**
     * Nested scrolling is turned off, so the list scrolls with the outer scroll view instead of on
     * its own.
     */
    private void setupFaqsRecyclerView() {
        mv.getFaqsRecyclerView().setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        faqAdap = new FaqsAdapter(this, faqLise, this);
        mv.getFaqsRecyclerView().setNestedScrollingEnabled(false);
        mv.getFaqsRecyclerView().setAdapter(faqAdap);
    }


    /**
     * Records the user's saved city under "patient_city"; used both for the opening analytics
     * event and through addPatientCity.
     */
    private void saveBundleState(Bundle outState) {
        outState.putString("patient_city", FileHelper.getInstance().getUserSelectedCity(this));
    }

    /**
     * For a logged-in user the name, phone and country picker are locked, because
     * autoFillFormKeepDisabled fills them from the account; guests keep them editable and don't
     * see the patient selector.
     */
    private void setViewsAfterLogInState() {
        if (!AppUtils.getInstance().isUserLoggedIn(this)) {
            binderOne.getLayout().setVisibility(View.GONE);
        } else {
            binderOne.getLayout().setVisibility(View.VISIBLE);
            disableNameEditing();
            disablePhoneEditing();
            mv.getCountryCodePicker().setCcpClickable(false);
        }
    }

    private void setToolbarText() {
        mv.getHeadingText().setText(getResources().
                getString(R.string.medicine_delivery_text));

        Typeface typeface = Typeface.createFromAsset(getAssets(),
                "fonts/OpenSans_Semibold.ttf");
        mv.getAttachImageText().setTypeface(typeface);

    }
    /**
     * An empty name is ignored, so the presenter city stays null and validateCity blocks
     * submission until a city is picked.
     */
    private void setCurrentCity(String cityName) {
        if (!cityName.isEmpty()) {
            presenter.setCity(cityName);
            mv.getSelectedCityText1().setText(cityName);
            mv.getSelectedCityText2().setText(cityName);
        }
    }
    /**
     * Stores the member in the presenter and fills the form with its details. Integer.parseInt
     * accepts a leading "+", so a country code such as "+92" selects code 92 in the picker.
     */
    private void updateUiWithSelectedPatient(FnfMember fnfMember) {
        presenter.selectedMember=fnfMember;

        binderOne.getNameText().setText(fnfMember.relation_type);
         this.mv.getNameField().setText(fnfMember.name);
        this.mv.getPhoneNumberField().setText(fnfMember.phone_without_country_code);
        this.mv.getCountryCodePicker().setCountryForPhoneCode(Integer.parseInt(fnfMember.country_code));
        this.mv.getCountryCodeField().setText((fnfMember.country_code));
    }

    private void applyAllMandatoryMarks() {
        applyMandatoryMarks(mv.getMedicineInputText());
        applyMandatoryMarks(mv.getSelectCityHeadingText());
        applyMandatoryMarks(mv.getAddressHeadingText());
        applyMandatoryMarks(mv.getNameInputText());
        applyMandatoryMarks(mv.getPhoneInputText());
    }

    private void changeTypeFace() {
        Typeface boldFont = Typeface.createFromAsset(getAssets(), "fonts/OpenSans_Semibold.ttf");
        mv.getStepOneText().setTypeface(boldFont);
        mv.getStepTwoText().setTypeface(boldFont);
        mv.getStepThreeText().setTypeface(boldFont);
        mv.getFaqText().setTypeface(boldFont);

        mv.getMedicineOrderImageButton().setText("Order Medicine(s)");
        mv.getMedicineOrderImageButton().setTypeface(boldFont);
    }

    /**
     * TYPE_NULL together with focus and clicks turned off keeps the keyboard from opening, while
     * setText can still change the value.
     */
    private void disableNameEditing() {
        mv.getNameField().setFocusable(false);
        mv.getNameField().setClickable(false);
        mv.getNameField().setInputType(InputType.TYPE_NULL);
    }

    private void disablePhoneEditing() {
        mv.getPhoneNumberField().setFocusable(false);
        mv.getPhoneNumberField().setClickable(false);
        mv.getPhoneNumberField().setInputType(InputType.TYPE_NULL);
    }

    /**
     * Fills the locked name and phone from the account. The stored full number is given to the
     * picker first, so it detects the country; that code's length then strips the prefix. For
     * example, "+923001234567" shows "3001234567". Without a stored phone the picker defaults to
     * 92.
     */
    private void autoFillFormKeepDisabled() {
        mv.getNameField().setText(FileHelper.getInstance().getCurrentLoggedInUserName(this));

        if (!AppUtils.getInstance().getLoggedInPhone(this).isEmpty()) {
            mv.getCountryCodePicker().setFullNumber(AppUtils.getInstance().getLoggedInPhone(this));
            String previousValue = String.valueOf(
                    mv.getCountryCodePicker().getSelectedCountryCodeWithPlus().length());
            // parseInt reads the "+" as a sign, so "+92" becomes 92.
            mv.getCountryCodePicker().setCountryForPhoneCode(Integer.parseInt(mv.getCountryCodePicker().getSelectedCountryCodeWithPlus()));
            mv.getPhoneNumberField().setText(AppUtils.getInstance().getLoggedInPhone(this).
                    substring(Integer.parseInt(previousValue)));
        } else {
            mv.getCountryCodePicker().setCountryForPhoneCode(92);
        }
    }

    /**
     * The view's selected flag, not its checked flag, records the toggle state. Selecting opens
     * the map and a second tap clears it. A result without coordinates also clears it in
     * onActivityResult.
     */
    private void handleCurrentLocationClick() {
        if (!mv.getCurrentLocationRadio().isSelected()) {
            mv.getCurrentLocationRadio().setChecked(true);
            mv.getCurrentLocationRadio().setSelected(true);
            openGoogleMapsActivity();
        } else {
            mv.getCurrentLocationRadio().setChecked(false);
            mv.getCurrentLocationRadio().setSelected(false);
        }
    }

    /**
     * The sheet receives the self entry and the phone currently typed; the chosen member comes
     * back through onFnfMemberSelected.
     */
    private void showFnfPatientDialog() {
        FnfMembersSheet memberSelector = new FnfMembersSheet(this,
                this, buildSelfPatient(), getEnteredPhoneNumber());
        memberSelector.show(getSupportFragmentManager(), memberSelector.getTag());
    }

    private void handleAttachmentOptionsClick() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(R.string.select_option);
        alertDialogBuilder.setPositiveButton(R.string.camera, this::onCameraOptionClick);
        alertDialogBuilder.setNegativeButton(R.string.gallery, this::onGalleryOptionClick);
        alertDialogBuilder.show();
    }


    /**
     * phone here is the submit number, which starts with "+92", so normalizePhone leaves only the
     * local digits for verification. Request code 99 brings control back to onActivityResult,
     * which places the order if login succeeded.
     */
    private void launchLoginScreen() {
        Bundle extras = new Bundle();
        String verificationPhone = normalizePhone(phone);
        extras.putString("verificationPhoneNumber", verificationPhone);
        extras.putString("openedVia", "99");
        extras.putString("name", mv.getNameField().getText().toString());
        AppUtils.getInstance().startActivityForResultFrom(this,
                LoginRevampedActivity.class, 99, extras);
    }

    /**
     * This activity is the click listener for every tappable view, and onClick routes each tap by
     * view id.
     */
    private void initListeners() {
        binderOne.getLayout().setOnClickListener(this);
        mv.getBackButton().setOnClickListener(this);
        mv.getSubmitButton().setOnClickListener(this);
        mv.getAttachImage().setOnClickListener(this);
        mv.getAttachmentIcon().setOnClickListener(this);
        mv.getUploadAttachmentText().setOnClickListener(this);
        mv.getAttachPrescriptionCard().setOnClickListener(this);
        mv.getShareButtonContainer().setOnClickListener(this);
        mv.getSelectedImage().setOnClickListener(this);
        mv.getCallHelplineButton().setOnClickListener(this);
        mv.getCrossIcon().setOnClickListener(this);
        mv.getMedicineOrderImageButton().setOnClickListener(this);
        mv.getCurrentLocationRadio().setOnClickListener(this);
        mv.getSelectCityContainer1().setOnClickListener(this);
        mv.getSelectCityContainer2().setOnClickListener(this);
        mv.getCountryCodePicker().setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                presenter.setDeliveryAddress(mv.getCountryCodePicker().getSelectedCountryCodeWithPlus());
                mv.getCountryCodeField().setText(mv.getCountryCodePicker().getSelectedCountryCodeWithPlus());
            }
        });

    }


    @Override
    public void onRescheduled(String cityName, String selectionType, String deliveryTimeText) {
        FileHelper.getInstance().saveUserSelectedCity(this, cityName);
        setCurrentCity(cityName);
        mv.getDeliveryTimeText().setVisibility(View.VISIBLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mv.getDeliveryTimeText().setText(Html.fromHtml(deliveryTimeText, Html.FROM_HTML_MODE_COMPACT));

        } else {
            mv.getDeliveryTimeText().setText(Html.fromHtml(deliveryTimeText));

        }
    }





    /**
     * Strips one prefix only, checked in this order: "03001234567" becomes "3001234567", and
     * "+923001234567" becomes "3001234567"; any other input is returned unchanged.
     */
    public String normalizePhone(String input) {
        if (input.startsWith("0")) {
            return input.substring(1);
        }
        if (input.startsWith("+92")) {
            return input.substring(3);
        }
        return input;
    }

    @Override
    public View getRootView() {
        return mv.getParentLayout();
    }


    @Override
    public void setMedicineText(String error) {
        mv.getMedicineField().setText(error);
    }

    /**
     * Stores the user's selected city in the given bundle.
     */
    @Override
    public void addPatientCity(Bundle outState) {
        saveBundleState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PhotoModule.GALLERY_REQUEST) {
            if (resultCode == RESULT_OK) {
                // Gallery attachments are marked "0" for the image viewer.
                attachmentType = "0";
                if (presenter.getPhotoModule().getImageUri(MedicineDeliveryActivity.this, data).toString() != null) {
                    attachedImagePath = presenter.getPhotoModule().getImageUri(MedicineDeliveryActivity.this, data).toString();
                    // The path goes to the presenter state as well, and the attach button's
                    // preview is loaded from that state.
                    presenter.setState(attachedImagePath);
                    Glide.with(this).load(presenter.getState()).centerCrop().into(mv.getAttachImage());
                    mv.getUploadAttachmentText().setText("File Attached");
                    mv.getAttachmentIcon().setVisibility(View.GONE);
                    if (data != null) {
                        mv.getCrossIcon().setVisibility(View.GONE);
                    }
                    mv.getSelectedImage().setVisibility(View.VISIBLE);
                    Glide.with(this).load(attachedImagePath).centerCrop().into(mv.getSelectedImage());
                    // The cross icon always ends visible here, so the attachment can be removed.
                    mv.getCrossIcon().setVisibility(View.VISIBLE);
                }
            }
        } else if (requestCode == PhotoModule.CAMERA_REQUEST) {
            if (resultCode == RESULT_OK) {
            if (presenter.getPhotoModule().getImageUri(MedicineDeliveryActivity.this, data).toString() != null) {
                // Camera attachments are marked "1" for the image viewer.
                attachmentType = "1";
                attachedImagePath = presenter.getPhotoModule().getImageUri(MedicineDeliveryActivity.this, data).toString();
                presenter.setState(attachedImagePath);
                // Picasso first loads the camera image into the attach button. Only on success do
                // both previews switch to Glide center-crop and the attachment label change; on
                // error the path is reset to null so validate no longer counts an attachment.
                Picasso.get()
                        .load(presenter.getState())
                        .into(mv.getAttachImage(), new Callback() {
                            @Override
                            public void onError(Exception e) {
                                mv.getCrossIcon().setVisibility(View.GONE);
                                mv.getSelectedImage().setVisibility(View.GONE);
                                attachedImagePath = null;

                            }

                            @Override
                            public void onSuccess() {
                                mv.getAttachImage().setPadding(0,0,0,0);
                                Glide.with(MedicineDeliveryActivity.this).load(presenter.getState()).centerCrop().into(mv.getAttachImage());
                                mv.getCrossIcon().setVisibility(View.GONE);
                                mv.getUploadAttachmentText().setText("File Attached");
                                mv.getAttachmentIcon().setVisibility(View.GONE);
                                mv.getSelectedImage().setVisibility(View.VISIBLE);
                                Glide.with(MedicineDeliveryActivity.this).load(attachedImagePath).centerCrop().into(mv.getSelectedImage());
                                mv.getCrossIcon().setVisibility(View.VISIBLE);
                            }
                        });
            }}

        } else if (requestCode == 2) {
            // Reached when the map screen closes, whatever its result code; the analytics event is
            // sent even if no data came back.
            AppUtils.getInstance().sendEvent(this, "medicine_user_fetched_location_for_booking",
                    null,  2);
            if (data != null) {
                if (data.getStringExtra("address") != null) {
                    String address = data.getStringExtra("address");
                    mv.getAddressField().setText(address);
                }

                // Missing latitude or longitude unchecks the location radio, so submit then sends
                // empty coordinates. onResume, which runs after this, applies the same check.
                if (data.getStringExtra("lat") != null) {
                    latitude = data.getStringExtra("lat");
                } else {
                    mv.getCurrentLocationRadio().setChecked(false);
                    mv.getCurrentLocationRadio().setSelected(false);
                }

                if (data.getStringExtra("lng") != null) {
                    longitude = data.getStringExtra("lng");
                } else {
                    mv.getCurrentLocationRadio().setChecked(false);
                    mv.getCurrentLocationRadio().setSelected(false);
                }


            }
        } else if (requestCode == 99) {
            if (mv.getCurrentLocationRadio().isChecked()) {
                if (!FileHelper.getInstance().getCurrentLoggedInUserId(this).isEmpty()) {
                    presenter.placeOrder(phone, mv.getNameField().getText().toString(),
                            mv.getAddressField().getText().toString(),
                            attachedImagePath, latitude, longitude,
                            mv.getMedicineField().getText().toString(),
                            presenter.getCity());
                }

            } else {
                if (!FileHelper.getInstance().getCurrentLoggedInUserId(this).isEmpty()) {
                    presenter.placeOrder(phone, mv.getNameField().getText().toString(),
                            mv.getAddressField().getText().toString(),
                            attachedImagePath, "", "",
                            mv.getMedicineField().getText().toString(),
                            presenter.getCity());
                }
            }
        }
    }

    @Override
    public void onAdatviewItemClicked(int position) {
        faqLise.get(position).setExpanded(!faqLise.get(position).isExpanded());
        faqAdap.notifyItemChanged(position);
    }



    @Override
    public void onBackPressed() {
        if (presenter.getNotificationSource().equals("1")) {
            AppUtils.getInstance().startActivityWithFlag(this, DashboardRevampActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            finish();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
                    super.onClick(v);
                        switch (v.getId()) {
                            case R.id.backBtn:
                                onBackPressed();
                                break;
                            case R.id.layout_select_fnf_patient:

                                openPatientSelection();
                                break;
                            case R.id.share_button_container:
                                AppUtils.getInstance().requestPermissionFragment(this, this, mv.getScrollView());

                                break;

                            // Location needs permission type 4; after the sheet, onTapAllow with 4
                            // runs the same toggle. Returning early skips the toggle until then.
                            case R.id.current_location_radio_button:
                                if (!PermissionHelper.getInstance().hasLocationPermission(MedicineDeliveryActivity.this)) {
                                    PermissionHelper.getInstance().showPermissionsSheet(MedicineDeliveryActivity.this, MedicineDeliveryActivity.this, MedicineDeliveryActivity.this,
                                            4);
                                    return;
                                }
                                handleCurrentLocationClick();
                                break;

                            case R.id.selected_image_view:
                                openFullImage(attachmentType);


                                break;

                            case R.id.call_helpline_button:
                                AppUtils.getInstance().requestPermissionFragment(this, this, mv.getScrollView());
                                break;

                            // Clearing the attachment resets the path to null, so validate again
                            // needs typed medicines. The placeholder icon and the "Upload
                            // Attachment" label come back.
                            case R.id.cross_icon:
                                attachedImagePath = null;
                                Glide.with(this).load(R.drawable.plus_blue_icon).centerCrop().into(mv.getAttachImage());
                                mv.getCrossIcon().setVisibility(View.GONE);
                                mv.getSelectedImage().setVisibility(View.GONE);
                                mv.getUploadAttachmentText().setText("Upload Attachment");
                                mv.getAttachmentIcon().setVisibility(View.VISIBLE);
                                break;

                            case R.id.medicine_order_image_button:
                                // Scrolls the page to the medicine input's Y position over 2000
                                // ms.
                                ObjectAnimator animator = ObjectAnimator.ofInt(mv.getScrollView(), "scrollY",
                                        (int) mv.getMedicineInputText().getY());
                                animator.setDuration(2000);
                                animator.start();

                                break;

                            case R.id.select_city_views_container_1:
                            case R.id.select_city_views_container_2:
                                showCityDialog("4");
                                break;

              case R.id.attachment_icon:
              case R.id.upload_attachment_text_view:
              case R.id.attach_prescription_:
                  Bundle bundle = new Bundle();
                  AppUtils.getInstance().sendEvent(this, "medicine_book_tap_attach_prescription", bundle, 2);
                  handleAttachmentOptionsClick();
                                break;

                            case R.id.submit_button:
                                // Order of checks: form validity, then network, then a "+92"
                                // country code, then login state. Each failure has its own
                                // message. A valid logged-in submit places the order at once; a
                                // guest goes to login first.
                                fullNumber = new StringBuilder();
                                fullNumber.append(mv.getCountryCodeField().getText().toString()).append(mv.getPhoneNumberField().getText().toString());
                                phone = fullNumber.toString();
                                if (validate()) {
                                    if (AppUtils.getInstance().
                                            isNetworkAvailable(this)) {

                                        if (presenter.getDeliveryAddress().equals("+92")) {
                                            fullNumber = new StringBuilder();
                                            fullNumber.append(mv.getCountryCodeField().getText().toString()).append(mv.getPhoneNumberField().getText().toString());
                                            // Drop a leading zero typed right after the "+92" code
                                            if ((fullNumber.toString().charAt(3) + "").equals("0")) {
                                                phone = fullNumber.deleteCharAt(3).toString();
                                            } else {
                                                phone = fullNumber.toString();
                                            }

                                            if (mv.getCurrentLocationRadio().isChecked()) {
                                                if (!FileHelper.getInstance().getCurrentLoggedInUserId(this).isEmpty()) {

                                                    presenter.placeOrder(
                                                            phone,
                                                            mv.getNameField().getText().toString(),
                                                            mv.getAddressField().getText().toString(),
                                                            attachedImagePath, latitude, longitude,
                                                            mv.getMedicineField().getText().toString(),
                                                            presenter.getCity());
                                                } else {
                                                    launchLoginScreen();
                                                }

                                            } else {
                                                if (!FileHelper.getInstance().getCurrentLoggedInUserId(this).isEmpty()) {
                                                    presenter.placeOrder(
                                                            phone,
                                                            mv.getNameField().getText().toString(),
                                                            mv.getAddressField().getText().toString(),
                                                            attachedImagePath, "", "",
                                                            mv.getMedicineField().getText().toString(),
                                                            presenter.getCity());
                                                } else {
                                                    launchLoginScreen();
                                                }

                                            }
                                        } else {
                                            Toast.makeText(this, "This Service is only available in Pakistan", Toast.LENGTH_SHORT).show();
                                        }

                                    } else {
                                        Toast.makeText(this, "Check Connection", Toast.LENGTH_SHORT).show();
                                    }
                                }

                                // These field markers run after the submit branch whether or not
                                // validation passed, so every empty required field is flagged at
                                // once.
                                if (!AppUtils.getInstance().isValidCnicLength(phone))
                                {
                                    mv.getPhoneNumberField().setError("Invalid number");
                                }
                                if (mv.getNameField().getText().toString().isEmpty()) {
                                    mv.getNameField().setError("Field is Required");
                                }
                                if (mv.getAddressField().getText().toString().isEmpty()) {
                                    mv.getAddressField().setError("Field is Required");
                                }

                                if (mv.getMedicineField().getText().toString().isEmpty()&&attachedImagePath==null) {
                                    mv.getMedicineField().setError("Write Medicine here or Attach your prescription below");
                                    Toast.makeText(this,"Please write your medicines or at least attach prescription",Toast.LENGTH_SHORT).show();
                                }
                                // With no city set, the second city label turns red as a hint,
                                // besides the snackbar from validateCity.
                                if (presenter.getCity() == null) {
                                    mv.getSelectedCityText2().setTextColor(AppUtils.getInstance().
                                            getColorCompat(this, R.color.red));
                                }
                                break;
                            default:
                        }
                    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
                        super.onCreate(savedInstanceState);
                        try {
                            setContentView(R.layout.activity_medicine_delivery);
                            initViews();
                            initData();
                            initListeners();
                            setViewsAfterLogInState();
                            presenter.loadIntentExtras();

                            syncCountryCodeFromPicker();
                            presenter.setDeliveryAddress("+92");
                            setToolbarText();
                            changeTypeFace();
                            applyAllMandatoryMarks();
                            setupFaqsRecyclerView();
                            setCurrentCity(FileHelper.getInstance().getUserSelectedCity(this));
                            presenter.fetchFaqs();

                            Bundle bundle = new Bundle();
                            saveBundleState(bundle);
                            AppUtils.getInstance().sendEvent(this, "opened_medicine_page",
                                    bundle, 2);

                            autoFillFormKeepDisabled();

                        } catch(Exception e) {

                        }

                    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Recreates the view holder if it is missing, before the radio is read.
            if (mv == null) {
                initViews();
            }
            // The location radio stays checked only while both coordinates are non-empty.
            if (latitude == null || latitude.isEmpty()) {
                mv.getCurrentLocationRadio().setChecked(false);
                mv.getCurrentLocationRadio().setSelected(false);
            }
            if (longitude == null || longitude.isEmpty()) {
                mv.getCurrentLocationRadio().setChecked(false);
                mv.getCurrentLocationRadio().setSelected(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTapAllow(int permissionType) {
                    switch (permissionType) {
                        case 4:
                            handleCurrentLocationClick();
                            break;

                        case 1:
                            presenter.getPhotoModule().handleCameraPermission();
                            break;

                        case 2:
                            presenter.getPhotoModule().handleGalleryPermission();

                            break;

                        default:
                    }
                }

    @Override
    public void setViewsAfterCallingApi() {
        mv.getProgressBarLayout().setVisibility(View.GONE);
        mv.getParentLayout().setVisibility(View.VISIBLE);
    }

    @Override
    public void setViewsBeforeCallingApi() {
        mv.getProgressBarLayout().setVisibility(View.VISIBLE);
        mv.getParentLayout().setVisibility(View.GONE);
    }

    @Override
    public void updateRecyclerView(List<Faqs> faqsList) {
        faqLise.clear();
        faqLise.addAll(faqsList);
        for (int i = 0; i < faqLise.size(); i++)
            faqLise.get(i).setExpanded(true);
        faqAdap.notifyDataSetChanged();
    }

    @Override
    public void onFnfMemberSelected(FnfMember fnfMember) {
        try {
            if (AppUtils.getInstance().isInternationalCountryCode(fnfMember.country_code)) {
                AppUtils.getInstance().showInternationalBookingError(this);
            } else {
                updateUiWithSelectedPatient(fnfMember);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTapDeny(int permissionType) {

    }

    @Override
    public void showPermissionRationale(Context context, int permissionType, boolean isSingle) {
        PermissionCallbacks.requestPermissionWithContext(this, context, permissionType, isSingle);
    }


    @Override
    public void onAdatviewItemClicked(int position, int selectedIndex) {

    }

    @Override
    public void onAdatviewItemClicked(int position, int selectedIndex, String action) {

    }

    @Override
    public void onAppointmentUpdated(String appointmentId, Appointment appointment, String source) {
    }

    @Override
    public void onCancelled(String appointmentId, String notes) {
    }

    @Override
    public void onNoteSaved(String appointmentId, String updatedNote) {
    }

    @Override
    public void onPermissionResult(int requestCode, boolean isAllowed) {
        PermissionCallbacks.requestPermission(this, requestCode, isAllowed);

    }

    @Override
    public void onAdatviewItemClicked(UserMedicalData item,int position) {
        ClickDispatcher.dispatchUserMedicalClick(this, item, position);

    }
}
