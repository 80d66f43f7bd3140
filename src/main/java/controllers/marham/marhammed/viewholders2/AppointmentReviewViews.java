/*
 * Collects the views of a review screen and exposes each one through a getter. The screen has
 * yes/no question rows, a free-text story field, ten feedback texts, and rated topics with
 * containers, headers and fields, plus submit, back and progress views. The constructor gives the
 * activity to BaseViews and then calls initViews. initViews fills every field with one
 * findViewById per id and sets the text size of the story field. Two section roots and the
 * per-topic containers are exposed to the caller, and this class sets no visibility, text or
 * listener of its own. All getters return the stored references without new lookups.
 */
package controllers.marham.marhammed.viewholders2;

import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyEditText;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;

public class AppointmentReviewViews extends BaseViews  {

    /**
     * Each yes/no question has a title text, a description text and a Yes and a No radio button.
     * The radio groups are not kept.
     */
    private BodyText processText, npsText, environmentText, environmentDescription, appEasyToUseText, appEasyToUseDescription, headingText;
    /**
     * Since no radio group is stored, a caller that needs an answer reads the checked state of
     * both buttons in a pair.
     */
    private RadioButton processYesRadio, processNoRadio, environmentYesRadio, environmentNoRadio, appEasyToUseYesRadio, appEasyToUseNoRadio;
    private MyImageView backButton;
    private BodyText staffText, staffDescription;
    private RadioButton staffYesRadio, staffNoRadio;
    private BodyText diagnosisForApptText, diagnosisForApptDescription;
    private BodyText processDescription;

    private MyButton submitReviewButton;
    private ScrollView parentScrollView;
    /**
     * appointmentReviewLayout and onlineConsultationReviewLayout are two separate section roots,
     * both looked up every time. aboutClinicHospitalContainer goes with aboutClinicHospitalHeader
     * and with aboutClinicHospitalField, which is declared below initViews.
     */
    private ConstraintLayout appointmentReviewLayout, onlineConsultationReviewLayout, aboutClinicHospitalContainer;

    /**
     * There are ten separate fields with no array, looked up from feedback_1 to feedback_10 and
     * returned one by one. Adding an eleventh needs a field, a lookup and a getter.
     */
    private BodyText feedback1Text,feedback2Text,feedback3Text,feedback4Text,feedback5Text,feedback6Text,feedback7Text,feedback8Text, feedback9Text,feedback10Text;

    private RadioButton diagnosisForApptYesRadio, diagnosisForApptNoRadio;
    private RelativeLayout progressBarLayout;
    private BodyText rateAndReviewExperienceText;
    private BodyEditText tellYourStoryField;
    private BodyText tellStoryText;

    private RadioButton diagnosisYesRadio, diagnosisNoRadio;
    private BodyText diagnosisText, diagnosisDescription;

    /**
     * Each rated topic has a container, a header and a field. These are doctor behaviour, service
     * quality, waiting time, consultation time and clinic condition. Only the two time topics also
     * have a description text.
     */
    private BodyText doctorsBehaviourField, marhamServiceQualityField;

    private ConstraintLayout waitingTimeContainer, consultationTimeContainer, marhamServiceQualityContainer, doctorsBehaviourContainer;

    private BodyText consultationTimeField, waitingTimeField;

    private BodyText marhamServiceQualityHeader, doctorsBehaviourHeader, aboutClinicHospitalHeader, waitTimeHeader, consultationTimeHeader;

    private BodyText waitTimeDescription, consultationTimeDescription;

    public AppointmentReviewViews(BaseActivity activity){
        super(activity);
        // All lookups live in initViews, which runs only after the superclass constructor has
        // taken the activity.
        initViews(activity);
    }

    private void initViews(BaseActivity activity) {

        // parent_layout is cast to ScrollView here, while PaymentOptionsViews reads the same id as
        // a ConstraintLayout. Each cast is checked against the layout of the activity it is given.
        parentScrollView = activity.findViewById(R.id.parent_layout);
        diagnosisForApptYesRadio = activity.findViewById(R.id.diagnosis_for_appt_yes_radio_button);

        submitReviewButton = activity.findViewById(R.id.submit_reivew_button);

        diagnosisForApptDescription = activity.findViewById(R.id.diagnosis_for_appt_description_text_view);

        doctorsBehaviourField = activity.findViewById(R.id.doctors_behaviour_field);

        doctorsBehaviourHeader = activity.findViewById(R.id.doctors_behaviour_header_text_view);

        doctorsBehaviourContainer = activity.findViewById(R.id.doctors_behaviour_views_container);

        processText = activity.findViewById(R.id.process_tex_view);

        diagnosisForApptNoRadio = activity.findViewById(R.id.diagnosis_for_appt_no_radio_button);

        tellYourStoryField = activity.findViewById(R.id.tell_your_story_field);
        processNoRadio = activity.findViewById(R.id.process_no_radio_button);
        tellStoryText = activity.findViewById(R.id.tell_story_text_view);

        marhamServiceQualityContainer = activity.findViewById(R.id.marham_service_quality_views_container);

        appEasyToUseNoRadio = activity.findViewById(R.id.app_easy_to_use_radio_group_no_radio_button);
        appEasyToUseYesRadio = activity.findViewById(R.id.app_easy_to_use_radio_group_yes_radio_button);

        marhamServiceQualityField = activity.findViewById(R.id.marham_service_quality_field);

        marhamServiceQualityHeader = activity.findViewById(R.id.marham_service_quality_header_text_view);

        onlineConsultationReviewLayout = activity.findViewById(R.id.online_consultation_review_layout);

        appEasyToUseDescription = activity.findViewById(R.id.app_easy_to_use_description_text_view);
        processYesRadio = activity.findViewById(R.id.process_yes_radio_button);

        appEasyToUseText = activity.findViewById(R.id.app_easy_to_use_text_view);

        diagnosisNoRadio = activity.findViewById(R.id.diagnosis_no_radio_button);
        diagnosisYesRadio = activity.findViewById(R.id.diagnosis_yes_radio_button);

        diagnosisDescription = activity.findViewById(R.id.diagnosis_description_text_view);
        backButton = activity.findViewById(R.id.backBtn);
        diagnosisText = activity.findViewById(R.id.diagnosis_text_view);
        staffDescription = activity.findViewById(R.id.staff_description_text_view);

        diagnosisForApptText = activity.findViewById(R.id.diagnosis_for_appt_text_view);
        staffText = activity.findViewById(R.id.staff_text_view);
        processDescription = activity.findViewById(R.id.process_description_text_view);

        staffNoRadio = activity.findViewById(R.id.staff_no_radio_button);

        environmentYesRadio = activity.findViewById(R.id.environment_yes_radio_button);

        aboutClinicHospitalContainer = activity.findViewById(R.id.about_clinic_hospital_views_container);

        headingText = activity.findViewById(R.id.heading_textview);

        staffYesRadio = activity.findViewById(R.id.staff_yes_radio_button);

        environmentNoRadio = activity.findViewById(R.id.environment_no_radio_button);
        appointmentReviewLayout = activity.findViewById(R.id.appointment_review_layout);

        environmentDescription = activity.findViewById(R.id.environment_description_text_view);
        progressBarLayout = activity.findViewById(R.id.progress_bar_layout);
        environmentText = activity.findViewById(R.id.environment_text_view);
        // The time fields use how_much_was_..._field ids, but their headers and descriptions use
        // wait_time_ and consultation_time_ ids, so renaming one set leaves the other unchanged.
        waitingTimeField = activity.findViewById(R.id.how_much_was_waiting_time_field);

        waitTimeDescription = activity.findViewById(R.id.wait_time_description_text_view);
        consultationTimeDescription = activity.findViewById(R.id.consultation_time_description_text_view);
        consultationTimeHeader = activity.findViewById(R.id.consultation_time_header_text_view);
        consultationTimeField = activity.findViewById(R.id.how_much_was_consultation_time_field);
        waitTimeHeader = activity.findViewById(R.id.wait_time_header_text_view);

        rateAndReviewExperienceText = activity.findViewById(R.id.rate_and_reivew_experience_text_view);

        // This call must stay after the story field's lookup. If the layout lacks
        // tell_your_story_field, it throws NullPointerException, and the lookups after it never
        // run, leaving the containers, feedback texts and clinic views null. A later setTextSize
        // by the caller overrides this value.
        tellYourStoryField.setTextSize(13);

        waitingTimeContainer = activity.findViewById(R.id.waiting_time_views_container);

        consultationTimeContainer = activity.findViewById(R.id.consultation_time_views_container);

        npsText = activity.findViewById(R.id.nps_text_view);

        // Each feedback_N id maps to feedbackNText in order. A swap here would swap what the
        // matching getters return.
        feedback1Text = activity.findViewById(R.id.feedback_1);
        feedback2Text = activity.findViewById(R.id.feedback_2);
        feedback3Text = activity.findViewById(R.id.feedback_3);
        feedback4Text = activity.findViewById(R.id.feedback_4);
        feedback5Text = activity.findViewById(R.id.feedback_5);
        feedback6Text = activity.findViewById(R.id.feedback_6);
        feedback7Text = activity.findViewById(R.id.feedback_7);
        feedback8Text = activity.findViewById(R.id.feedback_8);
        feedback9Text = activity.findViewById(R.id.feedback_9);
        feedback10Text = activity.findViewById(R.id.feedback_10);

        // This assigns a field that is declared after this method. Java allows that, because field
        // order does not matter for use inside a method body.
        aboutClinicHospitalField = activity.findViewById(R.id.clinic_hospital_condition_field);
        aboutClinicHospitalHeader = activity.findViewById(R.id.about_clinic_hospital_header_text_view);

    }


    /**
     * It is assigned in initViews like the others and returned by getClinicHospitalConditionField,
     * whose name follows the id rather than the field.
     */
    private BodyText aboutClinicHospitalField;


    public BodyText getEnvironmentNoRadio(){
        return environmentDescription;
    }

    public RadioButton getEnvironmentNoRadioButton(){
        return environmentNoRadio;
    }

    public BodyText getEnvironmentText(){
        return environmentText;
    }

    public RadioButton getEnvironmentYesRadio(){
        return environmentYesRadio;
    }

    /**
     * Each feedback getter returns the reference stored by initViews. None repeats the lookup, and
     * any may be null if its id was missing.
     */
    public BodyText getFeedback1Text() {
        return feedback1Text;
    }

    public BodyText getFeedback10Text() {
        return feedback10Text;
    }

    public BodyText getFeedback2Text() {
        return feedback2Text;
    }

    public BodyText getFeedback3Text() {
        return feedback3Text;
    }

    public BodyText getFeedback4Text() {
        return feedback4Text;
    }

    public BodyText getFeedback5Text() {
        return feedback5Text;
    }

    public BodyText getFeedback6Text() {
        return feedback6Text;
    }

    public BodyText getFeedback7Text() {
        return feedback7Text;
    }

    public BodyText getFeedback8Text() {
        return feedback8Text;
    }

    public BodyText getFeedback9Text() {
        return feedback9Text;
    }

    public BodyText getHeadingText() {
        return headingText;
    }

    public BodyText getConsultationTimeField() {
        return consultationTimeField;
    }

    public BodyText getWaitingTimeField() {
        return waitingTimeField;
    }

    public BodyText getMarhamServiceQualityField() {
        return marhamServiceQualityField;
    }

    public BodyText getMarhamServiceQualityHeader() {
        return marhamServiceQualityHeader;
    }

    public ConstraintLayout getMarhamServiceQualityContainer() {
        return marhamServiceQualityContainer;
    }

    public BodyText getNpsText() {
        return npsText;
    }

    /**
     * This is one of two section roots, the other coming from getAppointmentReviewLayout. This
     * class never changes the visibility of either.
     */
    public ConstraintLayout getOnlineConsultationReviewLayout() {
        return onlineConsultationReviewLayout;
    }

    /**
     * Returns the ScrollView found under parent_layout, which is the only scroll container this
     * class holds.
     */
    public ScrollView getParentScrollView() {
        return parentScrollView;
    }

    public BodyText getProcessDescription() {
        return processDescription;
    }

    public RadioButton getProcessNoRadioButton() {
        return processNoRadio;
    }

    public BodyText getProcessText() {
        return processText;
    }

    public RadioButton getProcessYesRadio() {
        return processYesRadio;
    }

    /**
     * Uses progress_bar_layout, the same id read by AppointmentLabsAndMedicinePaymentViews and PaymentOptionsViews.
     * Each lookup is scoped to the activity passed in.
     */
    public RelativeLayout getProgressBarLayout() {
        return progressBarLayout;
    }

    public BodyText getRateAndReviewExperienceText() {
        return rateAndReviewExperienceText;
    }

    public BodyText getAboutClinicHospitalHeader() {
        return aboutClinicHospitalHeader;
    }

    public BodyText getStaffDescription() {
        return staffDescription;
    }

    public ConstraintLayout getAboutClinicHospitalContainer() {
        return aboutClinicHospitalContainer;
    }

    public RadioButton getStaffNoRadio() {
        return staffNoRadio;
    }

    public RadioButton getAppEasyToUseNoRadio() {
        return appEasyToUseNoRadio;
    }

    public BodyText getStaffText() {
        return staffText;
    }

    public RadioButton getAppEasyToUseYesRadio() {
        return appEasyToUseYesRadio;
    }

    public RadioButton getStaffYesRadio() {
        return staffYesRadio;
    }

    public BodyText getAppEasyToUseText() {
        return appEasyToUseText;
    }

    /**
     * The button comes from submit_reivew_button. No click listener is attached here, so
     * submitting depends on the caller wiring one.
     */
    public MyButton getSubmitReviewButton() {
        return submitReviewButton;
    }

    public BodyText getAppEasyToUseDescription() {
        return appEasyToUseDescription;
    }

    public BodyText getTellStoryText() {
        return tellStoryText;
    }

    public ConstraintLayout getAppointmentReviewLayout(){
        return appointmentReviewLayout ;
    }

    /**
     * This is the only BodyEditText held here. Its text size was already set to 13 in initViews.
     */
    public BodyEditText getTellYourStoryField() {
        return tellYourStoryField;
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public BodyText getWaitTimeDescription() {
        return waitTimeDescription;
    }

    /**
     * Returns aboutClinicHospitalField, looked up from clinic_hospital_condition_field.
     */
    public BodyText getClinicHospitalConditionField() {
        return aboutClinicHospitalField;
    }

    public BodyText getWaitTimeHeader() {
        return waitTimeHeader;
    }

    public BodyText getConsultationTimeDescription() {
        return consultationTimeDescription;
    }

    /**
     * The container is returned on its own. The header, field and description of the same topic
     * have their own getters, so hiding the container is the caller's choice and happens nowhere
     * here.
     */
    public ConstraintLayout getWaitingTimeContainer() {
        return waitingTimeContainer;
    }

    public BodyText getConsultationTimeHeader() {
        return consultationTimeHeader;
    }

    public ConstraintLayout getConsultationTimeContainer() {
        return consultationTimeContainer;
    }

    public BodyText getDiagnosisDescription() {
        return diagnosisDescription;
    }

    public BodyText getDiagnosisForApptDescription() {
        return diagnosisForApptDescription;
    }

    public RadioButton getDiagnosisForApptNoRadio() {
        return diagnosisForApptNoRadio;
    }

    public BodyText getDiagnosisForApptText() {
        return diagnosisForApptText;
    }

    public RadioButton getDiagnosisForApptYesRadio() {
        return diagnosisForApptYesRadio;
    }

    public RadioButton getDiagnosisNoRadio() {
        return diagnosisNoRadio;
    }

    public BodyText getDiagnosisText() {
        return diagnosisText;
    }

    public RadioButton getDiagnosisYesRadio() {
        return diagnosisYesRadio;
    }

    public BodyText getDoctorsBehaviourField() {
        return doctorsBehaviourField;
    }

    public BodyText getDoctorsBehaviourHeader() {
        return doctorsBehaviourHeader;
    }

    /**
     * As with the other topic containers, this returns only the wrapper view. The doctor behaviour
     * header and field are fetched through their own getters.
     */
    public ConstraintLayout getDoctorsBehaviourContainer() {
        return doctorsBehaviourContainer;
    }
}
