/*
 * Gathers the views of an appointment booking form and exposes them through getters. These include
 * the doctor and hospital details, the patient name and phone inputs with a country code picker, a
 * booking control with its label and icons, a progress layout, a retry layout for the hospital and
 * the earliest slot date and time. It builds on PromoCodeViewHolder, passing the activity up while
 * looking up its own views under itemView. The constructor also sets the text size of the two
 * input fields, the only change it makes to any view; everything else is left to callers.
 */
package controllers.marham.marhammed.viewholders2.appointment.booking;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.hbb20.CountryCodePicker;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyEditText;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.customViews.NumberBodyText;
import controllers.marham.marhammed.promocode.PromoCodeViewHolder;

public class BookAppointmentViewHolder extends PromoCodeViewHolder {

    private MyImageView doctorImageView;
    private BodyText doctorNameText;
    private BodyText hospitalNameText;
    private BodyEditText userNameEditText;
    private BodyEditText phoneNumberEditText;
    private BodyText enterNameText;
    private BodyText buttonText;
    private ConstraintLayout parentLayout;
    private CountryCodePicker countryCodePicker;
    private NumberBodyText countryCodeField;
    private LinearLayout hospitalRetryLayout;
    private NestedScrollView parentScrollView;
    private BodyText enterPatientNameText;
    private MyImageView videoIconView;
    private RelativeLayout progressBarLayout;
    private MyImageView bookAppointmentIconView;
    private MyImageView closeIconView;
    private BodyText appointmentInstructionsText;
    private BodyText allTimeSlotText;
    private BodyText leastTimeText, leastDateText;
    /**
     * The booking control is typed as a ConstraintLayout, bound from book_appointment_now_button,
     * so any click handling goes on the layout itself.
     */
    private ConstraintLayout bookAppointmentButton;

    /**
     * The two arguments play different roles: the superclass gets only the activity, while every
     * lookup here searches the subtree of itemView. The caller must therefore pass the inflated
     * booking layout as itemView, along with the activity.
     */
    public BookAppointmentViewHolder(View itemView, BaseActivity activity) {
        super(activity);
        // setTextSize runs immediately after each input's lookup, so these two ids must be present
        // in itemView. If either is missing, the call throws a NullPointerException during
        // construction, unlike the other fields, which just stay null.
        phoneNumberEditText = itemView.findViewById(R.id.get_phone_number_edittext);
        phoneNumberEditText.setTextSize(12);
        userNameEditText = itemView.findViewById(R.id.get_user_name_edit_text);
        userNameEditText.setTextSize(12);
        doctorImageView = itemView.findViewById(R.id.doctor_image_view);
        enterNameText = itemView.findViewById(R.id.enter_name_text_view);
        doctorNameText = itemView.findViewById(R.id.doctor_name_field);
        hospitalNameText = itemView.findViewById(R.id.hospital_name_field);
        videoIconView = itemView.findViewById(R.id.video_icon);
        bookAppointmentIconView = itemView.findViewById(R.id.book_appointment_icon);
        closeIconView = itemView.findViewById(R.id.iv_close);
        progressBarLayout = itemView.findViewById(R.id.progress_bar_layout);
        buttonText = itemView.findViewById(R.id.button_text);
        enterPatientNameText = itemView.findViewById(R.id.enter_patient_name_text_view);
        parentScrollView = itemView.findViewById(R.id.parent_scroll_view_layout);
        // Two country code views are held: the CountryCodePicker widget from ccp and a separate
        // NumberBodyText from country_code_field. The getters return them independently, and
        // nothing here keeps them in step.
        countryCodePicker = itemView.findViewById(R.id.ccp);
        countryCodeField = itemView.findViewById(R.id.country_code_field);
        bookAppointmentButton = itemView.findViewById(R.id.book_appointment_now_button);
        parentLayout = itemView.findViewById(R.id.parent_layout);
        appointmentInstructionsText = itemView.findViewById(R.id.appointment_instructions_text_view);
        hospitalRetryLayout = itemView.findViewById(R.id.retry_layout_for_hospital);
        allTimeSlotText = itemView.findViewById(R.id.all_time_slot_text);
        leastTimeText = itemView.findViewById(R.id.least_time_field);
        leastDateText = itemView.findViewById(R.id.least_date_field);
    }

    public BodyText getLeastDateText() {
        return leastDateText;
    }

    public BodyText getLeastTimeText() {
        return leastTimeText;
    }

    public ConstraintLayout getParentLayout() {
        return parentLayout;
    }

    /**
     * This progress layout is resolved under itemView, not from the activity window, so it is this
     * form's own loading layout even if the activity holds another view with the same id.
     */
    public RelativeLayout getProgressBarLayout() {
        return progressBarLayout;
    }

    public NestedScrollView getParentScrollView() {
        return parentScrollView;
    }

    public LinearLayout getHospitalRetryLayout() {
        return hospitalRetryLayout;
    }

    public MyImageView getVideoIconView() {
        return videoIconView;
    }

    public BodyText getAllTimeSlotText() {
        return allTimeSlotText;
    }

    public BodyText getAppointmentInstructionsText() {
        return appointmentInstructionsText;
    }

    public BodyText getButtonText() {
        return buttonText;
    }

    public MyImageView getBookAppointmentIconView() {
        return bookAppointmentIconView;
    }

    public ConstraintLayout getBookAppointmentButton() {
        return bookAppointmentButton;
    }

    public CountryCodePicker getCountryCodePicker() {
        return countryCodePicker;
    }

    public MyImageView getCloseIconView() {
        return closeIconView;
    }

    public NumberBodyText getCountryCodeField() {
        return countryCodeField;
    }

    public MyImageView getDoctorImageView() {
        return doctorImageView;
    }

    public BodyText getDoctorNameText() {
        return doctorNameText;
    }

    public BodyText getEnterPatientNameText() {
        return enterPatientNameText;
    }

    public BodyText getEnterNameText() {
        return enterNameText;
    }

    public BodyEditText getUserNameEditText() {
        return userNameEditText;
    }

    public BodyEditText getPhoneNumberEditText() {
        return phoneNumberEditText;
    }

    public BodyText getHospitalNameText() {
        return hospitalNameText;
    }
}
