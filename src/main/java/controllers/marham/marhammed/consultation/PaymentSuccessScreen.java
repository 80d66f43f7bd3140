/*
 * Gathers the views of a payment confirmation page and exposes each through a getter. The page has
 * label views paired with value fields for patient, doctor, hospital and date, plus a name field,
 * a currency-formatting field, a share container, a scroll container, a heading, a back button and
 * an appointments button. Nothing here fills or formats the views; callers take a label or field
 * and write to it. An instance must be created once the activity's content holding these ids is in
 * place.
 */
package controllers.marham.marhammed.consultation;

import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.CurrencyFormatterBodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.viewholders2.BaseViews;

public class PaymentSuccessScreen extends BaseViews {
    /**
     * Labels and their matching fields are kept as separate references, so a caller can set each
     * one independently.
     */
    private BodyText heading,paymentSuccessText,hospitalNameField,selectedTextView,patientNameLabel,patientNameField,
            doctorNameLabel,doctorNameField,hospitalNameLabel,dateLabel,dateField,nameField;
    private ScrollView parentScrollView;
    private MyImageView backButton;
    /**
     * Unlike its neighbours this is a CurrencyFormatterBodyText, so its getter returns that
     * narrower type rather than BodyText.
     */
    private CurrencyFormatterBodyText selectedField;
    private MyButton goToAppointmentsButton;
    private ConstraintLayout shareButtonContainer;


    /**
     * Must run after the activity has its content. Each field keeps the view found at that moment,
     * and later changes to the content are not reflected here.
     */
    public PaymentSuccessScreen(BaseActivity activity) {
        super(activity);

        paymentSuccessText = activity.findViewById(R.id.payment_successfull_text_view);
        shareButtonContainer=activity.findViewById(R.id.share_button_container);
        selectedField = activity.findViewById(R.id.slected_text_field);
        hospitalNameField = activity.findViewById(R.id.hospital_name_field);
        selectedTextView = activity.findViewById(R.id.selected_txt_text_view);
        parentScrollView = activity.findViewById(R.id.parent_scroll_view);
        patientNameLabel = activity.findViewById(R.id.patient_name_textview);
        patientNameField = activity.findViewById(R.id.patient_name_field);
        doctorNameField = activity.findViewById(R.id.doctor_name_field);
        shareButtonContainer = activity.findViewById(R.id.share_button_container);
        dateField = activity.findViewById(R.id.date_field);
        hospitalNameLabel = activity.findViewById(R.id.hospital_name_text_view);
        dateLabel = activity.findViewById(R.id.date_textview);
        nameField = activity.findViewById(R.id.name_field);
        doctorNameLabel = activity.findViewById(R.id.doctor_name_textview);
        backButton = activity.findViewById(R.id.backBtn);
        heading = activity.findViewById(R.id.heading_textview);
        goToAppointmentsButton = activity.findViewById(R.id.go_to_my_appointments_button);
    }

    /**
     * Hands back the stored reference unchanged; listeners on this button and on the appointments
     * button are attached by callers, not by this class.
     */
    public MyImageView getBackButton() {
        return backButton;
    }

    public BodyText getDateLabel() {
        return dateLabel;
    }

    public BodyText getDateField() {
        return dateField;
    }

    public BodyText getDoctorNameField() {
        return doctorNameField;
    }

    public BodyText getDoctorNameLabel() {
        return doctorNameLabel;
    }

    public MyButton getGoToAppointmentsButton() {
        return goToAppointmentsButton;
    }

    public BodyText getHeading() {
        return heading;
    }

    public BodyText getHospitalNameField() {
        return hospitalNameField;
    }

    public BodyText getHospitalNameLabel() {
        return hospitalNameLabel;
    }

    public BodyText getNameField() {
        return nameField;
    }

    public ScrollView getParentScrollView() {
        return parentScrollView;
    }

    public BodyText getPatientNameField() {
        return patientNameField;
    }

    public BodyText getPatientNameLabel() {
        return patientNameLabel;
    }

    public BodyText getPaymentSuccessText() {
        return paymentSuccessText;
    }

    public BodyText getSelectedTextView() {
        return selectedTextView;
    }

    /**
     * Returns the container rather than a button, so a caller sets a click listener or visibility
     * on the whole share area.
     */
    public ConstraintLayout getShareButtonContainer() {
        return shareButtonContainer;
    }

    public CurrencyFormatterBodyText getSelectedField() {
        return selectedField;
    }
}
