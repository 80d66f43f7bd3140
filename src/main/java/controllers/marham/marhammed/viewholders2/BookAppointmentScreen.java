/*
 * Looks up each view of the appointment-booking layout once, when built from an activity, and
 * hands each one out through a getter. A controller can then fill the spinners, read the typed
 * patient name and attach click handlers without repeating id lookups. Every lookup goes through
 * the activity, so the object must be created after the activity's content view is set. Any id
 * that the current layout does not contain leaves its field null, and its getter then returns
 * null. No field is reassigned after the constructor, so each getter returns the same view
 * instance for the life of this object.
 */
package controllers.marham.marhammed.viewholders2;

import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatSpinner;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyEditText;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;

public class BookAppointmentScreen extends BaseViews {

    private ScrollView scrollView;
    private RelativeLayout bookAppointmentLayout;
    private MyImageView backButton;
    private MyButton earliestAppointmentButton;
    private MyImageView callButton;
    private RelativeLayout dateContainer;
    private BodyText schedulerDateText;
    private BodyText selectHospitalText;
    private RelativeLayout hospitalSpinnerContainer;
    private BodyText hospitalText;
    /**
     * The hospital spinner is typed as AppCompatSpinner while the time and patient spinners are
     * plain Spinner, and each getter returns the same type as its field.
     */
    private AppCompatSpinner hospitalSpinner;

    private BodyText selectTimeText;
    private RelativeLayout timeSpinnerContainer;
    private BodyText timeText;
    private Spinner timeSpinner;

    /**
     * Container for the patient-related views; the edit text, the patient spinner container and
     * the or-text below are separate lookups, not children fetched through this container.
     */
    private RelativeLayout patientViewsContainer;
    private BodyEditText patientNameEditText;
    private RelativeLayout patientSpinnerContainer;

    private BodyText selectPatientText;
    private Spinner patientsSpinner;
    private BodyText patientText;
    private BodyText orText;
    private MyButton bookAppointmentButton;

    /**
     * findViewById is generic, so each result is cast to the field's declared type at assignment;
     * if the layout holds a different widget class under an id, the constructor throws
     * ClassCastException here rather than at later use.
     */
    public BookAppointmentScreen(BaseActivity activity) {
        super(activity);
        // The ids are resolved against whatever layout the activity currently shows, so building
        // this object before setContentView leaves every field null.
        scrollView = activity.findViewById(R.id.scroll_view);
        bookAppointmentLayout = activity.findViewById(R.id.activity_book_appointment);
        backButton = activity.findViewById(R.id.backBtn);
        earliestAppointmentButton = activity.findViewById(R.id.earliest_appointment_button);
        callButton = activity.findViewById(R.id.call_button);
        dateContainer = activity.findViewById(R.id.date_container);
        schedulerDateText = activity.findViewById(R.id.scheduler_activity_date_textview);
        selectHospitalText = activity.findViewById(R.id.select_hospital_textview);
        hospitalSpinnerContainer = activity.findViewById(R.id.hospital_spinner_container);
        hospitalText = activity.findViewById(R.id.hospital_textview);
        hospitalSpinner = activity.findViewById(R.id.hospital_spinner);
        selectTimeText = activity.findViewById(R.id.select_time_textview);
        timeSpinnerContainer = activity.findViewById(R.id.time_spinner_container);
        timeText = activity.findViewById(R.id.time_textview);
        timeSpinner = activity.findViewById(R.id.time_spinner);
        patientViewsContainer = activity.findViewById(R.id.patient_views_container);
        patientNameEditText = activity.findViewById(R.id.patient_name_edittext);
        patientSpinnerContainer = activity.findViewById(R.id.patient_spinner_container);
        selectPatientText = activity.findViewById(R.id.select_patient_textview);
        patientsSpinner = activity.findViewById(R.id.patients_spinner);
        patientText = activity.findViewById(R.id.patient_textview);
        orText = activity.findViewById(R.id.or_textview);
        bookAppointmentButton = activity.findViewById(R.id.book_appointment_button);
    }

    public MyButton getBookAppointmentButton() {
        return bookAppointmentButton;
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public MyImageView getCallButton() {
        return callButton;
    }

    public RelativeLayout getDateContainer() {
        return dateContainer;
    }

    public MyButton getEarliestAppointmentButton() {
        return earliestAppointmentButton;
    }

    public BodyText getSelectHospitalText() {
        return selectHospitalText;
    }

    public RelativeLayout getHospitalSpinnerContainer() {
        return hospitalSpinnerContainer;
    }

    /**
     * Returns the AppCompatSpinner type so callers can use its API without casting.
     */
    public AppCompatSpinner getHospitalSpinner() {
        return hospitalSpinner;
    }

    public BodyText getOrText() {
        return orText;
    }

    public RelativeLayout getBookAppointmentLayout() {
        return bookAppointmentLayout;
    }

    public RelativeLayout getPatientViewsContainer() {
        return patientViewsContainer;
    }

    public BodyEditText getPatientNameEditText() {
        return patientNameEditText;
    }

    public BodyText getPatientText() {
        return patientText;
    }

    /**
     * Returns the spinner found under patients_spinner; it is a different view from the container
     * returned by getPatientSpinnerContainer.
     */
    public Spinner getPatientsSpinner() {
        return patientsSpinner;
    }

    public RelativeLayout getPatientSpinnerContainer() {
        return patientSpinnerContainer;
    }

    public ScrollView getScrollView() {
        return scrollView;
    }

    public BodyText getSchedulerDateText() {
        return schedulerDateText;
    }

    public BodyText getHospitalText() {
        return hospitalText;
    }

    public BodyText getSelectPatientText() {
        return selectPatientText;
    }

    public BodyText getTimeText() {
        return timeText;
    }

    public BodyText getSelectTimeText() {
        return selectTimeText;
    }

    /**
     * Returns the time spinner as a plain Spinner, unlike the hospital spinner's AppCompatSpinner
     * type.
     */
    public Spinner getTimeSpinner() {
        return timeSpinner;
    }

    public RelativeLayout getTimeSpinnerContainer() {
        return timeSpinnerContainer;
    }
}
