/*
 * Lets the patient edit name, email, date of birth, gender and marital status, then sends the
 * filled fields as a string map to PersonalInfoPresenter. Layout and navigation depend on the
 * presenter's opened-via value. With "29" or "opened_via_dashboard", the completion progress shows
 * and the name input is hidden and disabled; with "28", the name input shows and continue becomes
 * Save. The presenter calls back through EditTextFormView to preset choices, toggle the saving
 * state, store completion and move on with openNextScreen. A date picker backed by a shared
 * Calendar writes the date field as yyyy-MM-dd, the form that both the date watcher and submit
 * parse.
 */
package controllers.marham.marhammed.activities;

import android.app.DatePickerDialog;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.core.content.res.ResourcesCompat;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.activities.general.DashboardRevampActivity;
import controllers.marham.marhammed.viewholders2.PersonaInfoHolder;
import controllers.marham.marhammed.contracts.profile.EditTextFormView;
import controllers.marham.marhammed.bottomsheets2.ProfileCompletionBottomSheet;
import controllers.marham.marhammed.fragments.DataPolicyBottomSheet;
import controllers.marham.marhammed.presenters.PersonalInfoPresenter;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.FileHelper;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PersonalInfoActivity extends BaseActivity implements EditTextFormView {

    /**
     * The text watchers use the blue-bordered background for a field that has text and the grey
     * one for an empty field.
     */
    private Drawable filledBackground, greyBackground;
    /**
     * Hold the codes "1" or "2" set by setMaritalStatus and setGender. They stay null until a
     * choice is made, and null values are left out of the update.
     */
    private String maritalStatus, gender;
    /**
     * Set to the current time in onCreate. The picker opens at its date and onDateSet writes back
     * into it, so reopening the picker starts at the last picked date.
     */
    private Calendar calendar;
    /**
     * The left-hand drawables style unmarried and male, the right-hand ones married and female.
     * setMaritalStatus and setGender always pair one selected drawable with the opposite
     * unselected one.
     */
    private Drawable selectedLeftDrawable, selectedRightDrawable,
            unselectedLeftDrawable, unselectedRightDrawable;
    /**
     * Mirrors the completion percentage kept by FileHelper. updateProfileCompletion compares against it and
     * refreshes it.
     */
    int profileCompletionPercent;
    /**
     * White for the chosen option and a light grey for the other; read by setMaritalStatus and
     * setGender.
     */
    private int selectedTextColor, unselectedTextColor;
    private PersonaInfoHolder views;
    private PersonalInfoPresenter presenter;
    /**
     * Created when the activity is constructed but only forwards to onDateSet, so the calendar is
     * not read until a date is picked.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = (view, year, month, day) -> onDateSet(view, year, month, day);

    /**
     * Uses the date field's window token; it runs before the picker opens so the keyboard does not
     * stay over the dialog.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(views.getDobEditText().getWindowToken(), 0);
    }

    private boolean isValidEmail(String email) {
        String emailPattern = "^[A-Za-z0-9+_.-]+@(.+)$";
        Pattern pattern = Pattern.compile(emailPattern);
        Matcher matcher = pattern.matcher(email);
        return matcher.find();
    }

    /**
     * DatePicker months and Calendar.MONTH both count from zero, so the month passes straight
     * through. For example, year 1990, month 0 and day 5 becomes "1990-01-05" in updateDobText.
     */
    private void onDateSet(DatePicker view, int year, int month, int day) {
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        updateDobText();
    }

    /**
     * All three watchers act only in afterTextChanged, after the field's text has settled.
     */
    private void addTextWatchers() {

        views.getEmailEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    views.getEmailEditText().setBackground(filledBackground);
                } else {
                    views.getEmailEditText().setBackground(greyBackground);
                }
            }
        });

        views.getNameEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    views.getNameEditText().setBackground(filledBackground);
                } else {
                    views.getNameEditText().setBackground(greyBackground);
                }
            }
        });

        views.getDobEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // On API 26 and above, the text is parsed as yyyy-MM-dd. A date after today sets
                // an error on the field, and today or earlier clears it. Below API 26 only the
                // background changes.
                if (s.length() > 0) {
                    DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
                    LocalDate parsedDate = null;
                    LocalDate currentDate = null;

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        parsedDate = LocalDate.parse(views.getDobEditText().getText().toString().trim(), formatter);
                    }

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        currentDate = LocalDate.now();
                    }

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        if (parsedDate.isAfter(currentDate)) {
                            getDobEditText().setError("Invalid date of birth");
                        } else {
                            getDobEditText().setError(null);
                        }
                    }
                    // The filled background is applied even when the date carries an error.
                    views.getDobEditText().setBackground(filledBackground);
                } else {
                    views.getDobEditText().setBackground(greyBackground);
                }
            }
        });
    }

    private void applyTypeface() {
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/OpenSans_Semibold.ttf");
        views.getButtonText().setTypeface(typeface);
        views.getGenderText().setTypeface(typeface);
        views.getEmailText().setTypeface(typeface);
        views.getNameText().setTypeface(typeface);
        views.getDobText().setTypeface(typeface);
        views.getMaritalStatusText().setTypeface(typeface);
    }

    /**
     * The dialog opens at the calendar's current year, month and day, and reports the result
     * through dateSetListener.
     */
    private void showDatePicker() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, dateSetListener,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    private void updateDobText() {
        // The fixed US locale keeps the output in the yyyy-MM-dd form that the date watcher and
        // submit parse back.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        views.getDobEditText().setText(sdf.format(calendar.getTime()));
    }

    /**
     * Every control sends its taps to onClick. The name and email fields have no case there, so
     * their clicks get only the base class handling.
     */
    private void setListeners() {

        views.getContinueButton().setOnClickListener(this);
        views.getDobEditText().setOnClickListener(this);
        views.getEmailEditText().setOnClickListener(this);
        views.getButtonText().setOnClickListener(this);
        views.getUnmarriedText().setOnClickListener(this);
        views.getMarriedText().setOnClickListener(this);
        views.getFemaleText().setOnClickListener(this);
        views.getMaleText().setOnClickListener(this);
        views.getNameEditText().setOnClickListener(this);
        views.getDataPolicyButton().setOnClickListener(this);
        views.getBackButton().setOnClickListener(this);
    }

    /**
     * Html.fromHtml renders each label with a grey "(Optional)" suffix set by the inline font
     * colour.
     */
    private void setOptionalLabels() {
        views.getNameText().setText(Html.fromHtml("Name  <font color=#ABAAAA>(Optional)</font>"));
        views.getGenderText().setText(Html.fromHtml("Gender  <font color=#ABAAAA>(Optional)</font>"));
        views.getDobText().setText(Html.fromHtml("Date of Birth  <font color=#ABAAAA>(Optional)</font>"));
        views.getMaritalStatusText().setText(Html.fromHtml("Marital Status  <font color=#ABAAAA>(Optional)</font>"));
        views.getEmailText().setText(Html.fromHtml("Email  <font color=#ABAAAA>(Optional)</font>"));
    }

    @Override
    public void onBackPressed() {
       // When the presenter reports "28", the default back handling runs. Any other value starts
       // the dashboard, and this method does not finish the current screen.
       if(Objects.equals(presenter.getOpenedVia(), "28")){
           super.onBackPressed();
       } else{
           AppUtils.getInstance().startActivityOf(this, DashboardRevampActivity.class);

       }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.enter_dob_edit_text:
                hideKeyboard();
                showDatePicker();
                break;
            // Married is sent as "2" and unmarried as "1"; male is "1" and female "2".
            // setMaritalStatus and setGender accept only these codes.
            case R.id.married_text:
                setMaritalStatus("2");
                break;
            case R.id.unmarried_text:
                setMaritalStatus("1");
                break;
            case R.id.male_text:
                setGender("1");
                break;
            case R.id.female_text:
                setGender("2");
                break;
            case R.id.continue_persona_info_button:
                // The map always holds userId. Every other key is added only when its field has a
                // usable value, so blank fields are left out of the update.
                HashMap<String, String> patientinfo = new HashMap<>();
                patientinfo.put("userId", FileHelper.getInstance().getCurrentLoggedInUserId(this));

                // Process email
                if (views.getEmailEditText().getText().toString().length() != 0) {
                    // A non-empty invalid email shows its error on the email field and break stops
                    // the whole submit.
                    if (!isValidEmail(views.getEmailEditText().getText().toString().trim())) {
                        getEmailEditText().setError("Invalid Email");
                        break;
                    }
                    // The check uses the trimmed text, but the stored value is untrimmed. For
                    // example, " a@b " passes as "a@b" and is sent with its spaces.
                    patientinfo.put("email", views.getEmailEditText().getText().toString());
                }

                // Process name
                if (views.getNameEditText().isEnabled() && !views.getNameEditText().getText().toString().trim().isEmpty()) {
                    patientinfo.put("name", views.getNameEditText().getText().toString());
                }

                // Process date of birth
                if (!views.getDobEditText().getText().toString().trim().isEmpty()) {
                    DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
                    LocalDate parsedDate = null;
                    LocalDate currentDate = null;

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        parsedDate = LocalDate.parse(views.getDobEditText().getText().toString().trim(), formatter);
                    }

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        currentDate = LocalDate.now();
                    }

                    // A date on or before today is added to the map. A future date sets the error,
                    // and break leaves the switch, so no update is sent. Below API 26 the date is
                    // neither checked nor sent.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        if (parsedDate.isBefore(currentDate) || parsedDate.isEqual(currentDate)) {
                            patientinfo.put("date_of_birth", views.getDobEditText().getText().toString());
                        } else {
                            getDobEditText().setError("Invalid date of birth");
                            break;
                        }
                    }

                }

                // Process gender
                if (gender != null && !gender.trim().isEmpty()) {
                    patientinfo.put("gender", gender);
                }

                // Process marital status
                if (maritalStatus != null && !maritalStatus.trim().isEmpty()) {
                    patientinfo.put("marital_status", maritalStatus);
                }

                // Only reached when neither the email nor the date check broke out of the switch.
                presenter.updatePatientDetails(patientinfo);
                break;

            case R.id.data_policy_button:
                DataPolicyBottomSheet dataPolicyBottomSheet = new DataPolicyBottomSheet();
                dataPolicyBottomSheet.show(getSupportFragmentManager(), dataPolicyBottomSheet.getTag());
                break;

            case R.id.backBtn:
                onBackPressed();
                break;
            // The skip text goes straight to the dashboard without saving.
            case R.id.
                    button_text:
                AppUtils.getInstance().startActivityOf(this, DashboardRevampActivity.class);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);

        views = new PersonaInfoHolder(this);
        // The presenter must exist before readOpenedVia and fetchPatientDetails are called on it.
        presenter = new PersonalInfoPresenter(this, this);
        views.getHeadingText().setText("Personal Details");
        // The opened-via value must be read before setupLayoutForOpenedVia and onBackPressed use it.
        presenter.readOpenedVia();
        setListeners();
        applyTypeface();
        setOptionalLabels();
        // Applied before any save; hideSavingProgress applies it again so the save state does not
        // undo the layout.
        setupLayoutForOpenedVia(presenter.getOpenedVia());
        calendar = Calendar.getInstance();

        presenter.fetchPatientDetails();
        // Resources
        Resources resources = getResources();
        // setMaritalStatus, setGender and the text watchers read these drawables and colours.
        // They need them loaded before use.
        filledBackground = ResourcesCompat.getDrawable(resources, R.drawable.bg_blue_corners_4_transparent_background, null);
        greyBackground = ResourcesCompat.getDrawable(resources, R.drawable.grey_rounded_corners_background, null);
        selectedRightDrawable = ResourcesCompat.getDrawable(resources, R.drawable.selected_tab_blue_filled_right, null);
        selectedTextColor = resources.getColor(R.color.white);
        selectedLeftDrawable = ResourcesCompat.getDrawable(resources, R.drawable.tab_selected_filled_blue_left, null);
        unselectedTextColor = resources.getColor(R.color.almost_white_grey);
        unselectedLeftDrawable = ResourcesCompat.getDrawable(resources, R.drawable.left_tab_background_grey_borders, null);
        unselectedRightDrawable = ResourcesCompat.getDrawable(resources, R.drawable.right_background_grey_borders, null);

        // Text listeners
        addTextWatchers();
        AppUtils.getInstance().sendEvent(this, "opened_personal_details_screen", new Bundle(), 2);
        // The stored percentage is parsed as an int, mirrored in profileCompletionPercent, and
        // shown on the progress bar.
        profileCompletionPercent = Integer.parseInt(FileHelper.getInstance().getProfileCompletionPercentage(this));
        setProfileCompletion(profileCompletionPercent);

    }

    @Override
    public void openNextScreen(String buttonvisibilty) {

        // "28" returns to the profile screen. "29", "opened_via_dashboard" or null opens the
        // diabetes screen with "openedVia" set to "29". Both paths finish this screen, and any
        // other value does nothing.
        if (Objects.equals(buttonvisibilty, "28")) {
            AppUtils.getInstance().startActivityOf(this, PatientProfileActivity.class);
            finish();
        }

        if (Objects.equals(buttonvisibilty, "29") ||
                Objects.equals(buttonvisibilty, "opened_via_dashboard") ||
                Objects.equals(buttonvisibilty, null)) {
            Bundle bundle = new Bundle();
            bundle.putString("openedVia", "29");
            AppUtils.getInstance().startActivityWithBundle(this, DiabetesActivity.class, bundle);
            finish();
        }


    }


    /**
     * For example, 40 sets the bar to 40 and the label to "40% Complete".
     */
    @Override
    public void setProfileCompletion(int maxlength) {
        views.getSimpleProgressBar().setProgress(maxlength);
        String maxLengthString = String.valueOf(maxlength) + "% Complete";
        views.getProgressPercentageText().setText(maxLengthString);

    }

    @Override
    public boolean updateProfileCompletion(int type) {
// Returns true only when type is 100 and the mirrored value was below 100. Both branches store
// type, but the false branch re-reads the mirror from FileHelper. For example, a mirror of 80 with
// type 100 returns true, while a mirror of 100 with type 100 returns false.
if(type == 100 && profileCompletionPercent < type){
    FileHelper.getInstance().setProfileCompletionPercentage(this,String.valueOf(type));
    profileCompletionPercent = type;
    return true;

}  else{
    FileHelper.getInstance().setProfileCompletionPercentage(this,String.valueOf(type));
    profileCompletionPercent = Integer.parseInt(FileHelper.getInstance().getProfileCompletionPercentage(this));
    return false;
}

    }

    /**
     * Busy state during a save: the loader shows and continue, back and skip are blocked.
     * hideSavingProgress restores them.
     */
    @Override
    public void showSavingProgress() {
        views.getProgressBar().setVisibility(View.VISIBLE);
        views.getContinueButton().setEnabled(false);
        views.getBackButton().setVisibility(View.GONE);
        views.getButtonText().setVisibility(View.GONE);
    }

    @Override
    public void showProfileCompletionSheet() {
        ProfileCompletionBottomSheet profileCompletionBottomSheet = new ProfileCompletionBottomSheet();
        profileCompletionBottomSheet.show(getSupportFragmentManager(), "ProfileCompletionBottomScreen");

    }

    @Override
    public void hideSavingProgress() {
        // Restores the controls that showSavingProgress hid, then reapplies the opened-via layout.
        // Without that, the skip text would reappear in "28" mode and the back button in "29"
        // mode.
        views.getProgressBar().setVisibility(View.GONE);
        views.getContinueButton().setEnabled(true);
        views.getBackButton().setVisibility(View.VISIBLE);
        views.getButtonText().setVisibility(View.VISIBLE);
        setupLayoutForOpenedVia(presenter.getOpenedVia());
    }

    /**
     * Exposes the holder's name field to the presenter through the form contract.
     */
    @Override
    public EditText getName() {
        return views.getNameEditText();
    }


    @Override
    public EditText getEmailEditText() {
        return views.getEmailEditText();
    }

    @Override
    public EditText getDobEditText() {
        return views.getDobEditText();
    }

    /**
     * Values other than "29", "opened_via_dashboard" and "28" change nothing. The "28" branch does
     * not touch the back button, and the other branch leaves the continue label alone.
     */
    @Override
    public void setupLayoutForOpenedVia(String isbuttonvisible) {
        if(Objects.equals(isbuttonvisible, "29") ||
        Objects.equals(isbuttonvisible, "opened_via_dashboard")){
            views.getProgressLayout().setVisibility(View.VISIBLE);
            views.getProgressPercentageText().setVisibility(View.VISIBLE);
            views.getSimpleProgressBar().setVisibility(View.VISIBLE);
            views.getNameLayout().setVisibility(View.GONE);
            views.getNameEditText().setVisibility(View.GONE);
            views.getNameEditText().setEnabled(false);
            views.getNameText().setVisibility(View.GONE);
            views.getBackButton().setVisibility(View.GONE);
            views.getBackButton().setEnabled(false);

        }
        if(Objects.equals(isbuttonvisible, "28")){
            views.getProgressLayout().setVisibility(View.GONE);
            views.getProgressPercentageText().setVisibility(View.GONE);
            views.getSimpleProgressBar().setVisibility(View.GONE);
            views.getNameLayout().setVisibility(View.VISIBLE);
            views.getNameEditText().setVisibility(View.VISIBLE);
            views.getNameEditText().setEnabled(true);
            views.getNameText().setVisibility(View.VISIBLE);
            views.getButtonText().setVisibility(View.GONE);
            views.getContinueButton().setText("Save");
        }
    }

    /**
     * Any value other than "1" or "2" is ignored, leaving both the stored status and the styling
     * unchanged.
     */
    @Override
    public void setMaritalStatus(String maritalstatus) {
        if (Objects.equals(maritalstatus, "1")) {
            maritalStatus = maritalstatus;
            views.getUnmarriedText().setBackground(selectedLeftDrawable);
            views.getUnmarriedText().setTextColor(selectedTextColor);
            views.getMarriedText().setBackground(unselectedRightDrawable);
            views.getMarriedText().setTextColor(unselectedTextColor);
        } else if (Objects.equals(maritalstatus, "2")) {
            maritalStatus = maritalstatus;
            views.getUnmarriedText().setBackground(unselectedLeftDrawable);
            views.getUnmarriedText().setTextColor(unselectedTextColor);
            views.getMarriedText().setBackground(selectedRightDrawable);
            views.getMarriedText().setTextColor(selectedTextColor);
        }
    }

    @Override
    public void setGender(String phone_number) {
        // phone_number holds the gender code. Only "1" (male) and "2" (female) are handled.
        if (Objects.equals(phone_number, "1")) {
            gender = phone_number;
            // The male option uses the left-hand drawables and female the right-hand ones, the
            // same layout as unmarried and married.
            views.getMaleText().setBackground(selectedLeftDrawable);
            views.getMaleText().setTextColor(selectedTextColor);
            views.getFemaleText().setBackground(unselectedRightDrawable);
            views.getFemaleText().setTextColor(unselectedTextColor);
        } else if (Objects.equals(phone_number, "2")) {
            gender = phone_number;
            views.getMaleText().setBackground(unselectedLeftDrawable);
            views.getMaleText().setTextColor(unselectedTextColor);
            views.getFemaleText().setBackground(selectedRightDrawable);
            views.getFemaleText().setTextColor(selectedTextColor);
        }
    }
}
