/*
 * Gathers the widgets of a prescription details screen from the activity's layout: doctor,
 * patient, consultation date, follow-up, instructions, medicines and tests texts, a list of
 * prescription files, and two action buttons. It also holds loading and no-record layouts and the
 * scrolling content. Through the getters, the activity can switch between the progress layout, the
 * no-record layout and the ScrollView content, and fill in the texts. Several getters are named
 * differently from the fields they return, so pair them by the returned field.
 */
package controllers.marham.marhammed.viewholders2;

import android.graphics.Typeface;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;

public class PrescriptionDetailsView extends BaseViews {

    private MyImageView backButton;
    private BodyText prescriptionsTextView;
    private BodyText headingText;
    private BodyText consultationDate;
    private BodyText patientName;
    private BodyText doctorNameField;
    private BodyText doctorSpeciality;
    private BodyText doctorDegree;
    private BodyText followUpTextView;
    private BodyText followUpTime;
    private BodyText followUpField;
    private BodyText instructionsTextView;
    private BodyText instructionsField;
    private BodyText medicinesTextView;
    private BodyText medicinesField;
    private BodyText testsTextView;
    private BodyText testsField;
    private MyButton medicineDeliveryAtHomeButton, bookHomeSampleCollectionButton;
    private ScrollView parentLayout;
    /**
     * Two RelativeLayouts for the loading and no-record states. noRecordLayout is returned by the
     * overriding getNoRecordLayout, and progressBarLayout by getProgressLayout.
     */
    private RelativeLayout progressBarLayout, noRecordLayout;
    private RecyclerView writtenPrescriptionRecyclerView;


    /**
     * Must run after the activity's content view holds these ids. The four section headings are
     * styled right after lookup, so a missing follow-up, instructions, medicines or tests heading
     * id throws a NullPointerException here rather than later.
     */
    public PrescriptionDetailsView(BaseActivity context) {
        super(context);
        noRecordLayout = context.findViewById(R.id.no_record_layout);
        progressBarLayout = context.findViewById(R.id.progress_bar_layout);
        backButton = context.findViewById(R.id.backBtn);
        headingText = context.findViewById(R.id.heading_textview);
        writtenPrescriptionRecyclerView = context.findViewById(R.id.written_prescription_recyclerview);
        followUpTextView = context.findViewById(R.id.follow_up_text_view);
        // With a null family and BOLD, the view uses the default typeface in its bold style,
        // replacing any font from the layout XML. The same is done for the other three headings.
        followUpTextView.setTypeface(null, Typeface.BOLD);
        instructionsTextView = context.findViewById(R.id.instructions_text_view);
        instructionsTextView.setTypeface(null, Typeface.BOLD);
        medicinesTextView = context.findViewById(R.id.medicines_text_view);
        medicinesTextView.setTypeface(null, Typeface.BOLD);
        testsTextView = context.findViewById(R.id.tests_text_view);
        testsTextView.setTypeface(null, Typeface.BOLD);
        parentLayout = context.findViewById(R.id.parent_layout);
        prescriptionsTextView = context.findViewById(R.id.prescriptions_text_view);
        followUpTime = context.findViewById(R.id.follow_up_time);
        followUpField = context.findViewById(R.id.follow_up_field);
        instructionsField = context.findViewById(R.id.instructions_field);
        medicineDeliveryAtHomeButton = context.findViewById(R.id.get_medicine_delivery_at_home);
        medicinesField = context.findViewById(R.id.medicines_field);
        bookHomeSampleCollectionButton = context.findViewById(R.id.book_home_sample_collection);
        testsField = context.findViewById(R.id.tests_field);
        consultationDate = context.findViewById(R.id.consultation_date);
        patientName = context.findViewById(R.id.patient_name);
        doctorDegree = context.findViewById(R.id.doctor_degree);
        doctorSpeciality = context.findViewById(R.id.doctor_speciality);
        doctorNameField = context.findViewById(R.id.doctor_name_field);
    }

    /**
     * Overrides the base class getter, so code written against BaseViews receives this screen's
     * no_record_layout.
     */
    @Override
    public RelativeLayout getNoRecordLayout() {
        return noRecordLayout;
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public MyButton getBookHomeSampleButton() {
        return bookHomeSampleCollectionButton;
    }

    public BodyText getConsultationDateText() {
        return consultationDate;
    }

    public BodyText getDoctorDegreeText() {
        return doctorDegree;
    }

    public BodyText getDoctorNameText() {
        return doctorNameField;
    }

    public BodyText getSpecialityText() {
        return doctorSpeciality;
    }

    /**
     * Returns follow_up_field, the follow-up date value. getFollowUpTimeText returns
     * follow_up_time instead.
     */
    public BodyText getFollowUpDateText() {
        return followUpField;
    }

    /**
     * Despite its name, this returns the bold follow-up heading text view, not a layout.
     */
    public BodyText getFollowUpLayout() {
        return followUpTextView;
    }

    public BodyText getFollowUpTimeText() {
        return followUpTime;
    }

    public MyButton getMedicineDeliveryButton() {
        return medicineDeliveryAtHomeButton;
    }

    public BodyText getHeadingText() {
        return headingText;
    }

    public BodyText getInstructionsText() {
        return instructionsField;
    }

    public BodyText getInstructionsHeading() {
        return instructionsTextView;
    }

    public RelativeLayout getProgressLayout() {
        return progressBarLayout;
    }

    public BodyText getMedicinesText() {
        return medicinesField;
    }

    public BodyText getMedicinesHeading() {
        return medicinesTextView;
    }

    /**
     * Returns the ScrollView found at parent_layout, which holds the screen's scrolling content.
     */
    public ScrollView getContentLayout() {
        return parentLayout;
    }

    public BodyText getPatientNameText() {
        return patientName;
    }

    public BodyText getPrescriptionFilesHeading() {
        return prescriptionsTextView;
    }

    public BodyText getTestsText() {
        return testsField;
    }

    public BodyText getTestsHeading() {
        return testsTextView;
    }

    /**
     * Returns the written prescription list. Like any RecyclerView, it shows no rows until the
     * caller sets an adapter and a layout manager.
     */
    public RecyclerView getPrescriptionFilesList() {
        return writtenPrescriptionRecyclerView;
    }

}
