/*
 * Shows one appointment's prescription: doctor, patient, consultation date, tests, medicines,
 * instructions, follow-up and attached files. onCreate builds the views holder and a
 * PrescriptionPresenter, loads the appointment, then requests the summary by its ID. The presenter
 * answers through the PatientSummaryListener methods, which switch between progress, content and
 * no-record layouts and fill or hide each section. From the content the user can open the lab
 * listing to book a home sample, or open medicine delivery with the medicine text attached.
 */
package controllers.marham.marhammed.activities.patientrecord;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.activities.general.MedicineDeliveryActivity;
import controllers.marham.marhammed.activities.labs.LabListingActivity;
import controllers.marham.marhammed.adapters.PrescriptionFilesAdapter;
import controllers.marham.marhammed.apiClient.apiResponse.NewPatientSummaryServerResponse;
import controllers.marham.marhammed.listeners.PatientSummaryListener;
import controllers.marham.marhammed.model.PrescriptionFiles;
import controllers.marham.marhammed.presenters.patientrecord.PrescriptionPresenter;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.viewholders2.PrescriptionDetailsView;

import java.util.List;

public class NewViewPrescriptionActivity extends BaseActivity implements PatientSummaryListener {

    private PrescriptionDetailsView views;
    private PrescriptionPresenter presenter;


    private void setListeners(){

        views.getBackButton().setOnClickListener(this);
        views.getMedicineDeliveryButton().setOnClickListener(this);
        views.getBookHomeSampleButton().setOnClickListener(this);

    }


    /**
     * Finishes the activity directly instead of running the superclass's back handling.
     */
    @Override
    public void onBackPressed() {

        finish();
    }

    @Override
    public void onPrescriptionFilesLoaded(List<PrescriptionFiles> prescriptionFilesList) {

        views.getPrescriptionFilesHeading().setVisibility(View.VISIBLE);
        views.getPrescriptionFilesList().setVisibility(View.VISIBLE);
        // A horizontal LinearLayoutManager lays the files out in a single row; each call sets a
        // new manager and adapter, replacing any earlier list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        views.getPrescriptionFilesList().setLayoutManager(layoutManager);
        PrescriptionFilesAdapter adapter = new PrescriptionFilesAdapter(NewViewPrescriptionActivity.this, prescriptionFilesList);
        views.getPrescriptionFilesList().setAdapter(adapter);

    }

    /**
     * Three layouts share the screen: progress here, content after a successful call, no-record on
     * error; each state method sets all three so exactly one is visible.
     */
    @Override
    public void setViewsBeforeCallingAPI() {

        views.getContentLayout().setVisibility(View.GONE);
        views.getProgressLayout().setVisibility(View.VISIBLE);
        views.getNoRecordLayout().setVisibility(View.GONE);

    }

    @Override
    public void setViewsAfterCallingApi() {

        views.getContentLayout().setVisibility(View.VISIBLE);
        views.getProgressLayout().setVisibility(View.GONE);
        views.getNoRecordLayout().setVisibility(View.GONE);

    }

    /**
     * Hides just the files heading and list; the rest of the content stays visible.
     */
    @Override
    public void showPrescriptionEmpty() {

        views.getPrescriptionFilesHeading().setVisibility(View.GONE);
        views.getPrescriptionFilesList().setVisibility(View.GONE);

    }

    @Override
    public void hideHomeSampleButton() {

        views.getBookHomeSampleButton().setVisibility(View.GONE);

    }

    @Override
    public void hideMedicineDeliveryButton() {

        views.getMedicineDeliveryButton().setVisibility(View.GONE);

    }

    /**
     * Each section is filled when its field is non-null and hidden otherwise; hiding tests also
     * hides the home sample button, and hiding medicines the delivery button, so those actions
     * appear only when there is content for them.
     */
    @Override
    public void onPatientSummaryLoaded(NewPatientSummaryServerResponse response) {

        views.getDoctorNameText().setText(response.getData().getDocName());
        views.getSpecialityText().setText(response.getData().getSpeciality());
        views.getDoctorDegreeText().setText(response.getData().getDocDegree());
        views.getPatientNameText().setText("Patient name: " + response.getData().getPatientName());
        // Date and time are joined with two spaces after the label.
        views.getConsultationDateText().setText("Consultation Date: " + response.getData().getFormattedDate() + "  " + response.getData().getFormattedTime());

        if (response.getData().getTests() != null) {

            views.getTestsText().setText(response.getData().getTests());

        } else {

            views.getTestsHeading().setVisibility(View.GONE);
            views.getTestsText().setVisibility(View.GONE);
            views.getBookHomeSampleButton().setVisibility(View.GONE);

        }

        if (response.getData().getMedicines() != null) {

            views.getMedicinesText().setText(response.getData().getMedicines());

        } else {

            views.getMedicinesText().setVisibility(View.GONE);
            views.getMedicinesHeading().setVisibility(View.GONE);
            views.getMedicineDeliveryButton().setVisibility(View.GONE);

        }

        if (response.getData().getInstructions() != null) {

            views.getInstructionsText().setText(response.getData().getInstructions());

        } else {

            views.getInstructionsText().setVisibility(View.GONE);
            views.getInstructionsHeading().setVisibility(View.GONE);

        }

        // The follow-up block shows when at least one of date and time is present, and both text
        // views are written even if one of the values is null.
        if (response.getData().getFollowUpDate() != null || response.getData().getFollowUpTime() != null) {

            views.getFollowUpLayout().setVisibility(View.VISIBLE);
            views.getFollowUpDateText().setText(response.getData().getFollowUpDate());
            views.getFollowUpTimeText().setText(response.getData().getFollowUpTime());

        } else {

            views.getFollowUpLayout().setVisibility(View.GONE);

        }

    }

    @Override
    public void onPatientSummaryError() {

        views.getContentLayout().setVisibility(View.GONE);
        views.getProgressLayout().setVisibility(View.GONE);
        views.getNoRecordLayout().setVisibility(View.VISIBLE);

    }

    /**
     * A failed summary request shows the same error layout as onPatientSummaryError.
     */
    @Override
    public void showSummaryUnavailable() {

        views.getContentLayout().setVisibility(View.GONE);
        views.getProgressLayout().setVisibility(View.GONE);
        views.getNoRecordLayout().setVisibility(View.VISIBLE);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){

            case R.id.backBtn:

                finish();

                break;

            case R.id.book_home_sample_collection:

                // Opens the lab listing with no extras.
                AppUtils.getInstance().startActivityOf(this, LabListingActivity.class);

                break;

            case R.id.get_medicine_delivery_at_home:

                // The medicine text on screen is passed under the medicine_description resource
                // key to MedicineDeliveryActivity.
                Bundle b = new Bundle();

                if (views.getMedicinesText().getText().toString() != null) {

                    b.putString(getResources().getString(R.string.medicine_description), views.getMedicinesText().getText().toString());

                }
                AppUtils.getInstance().startActivityWithBundle(this, MedicineDeliveryActivity.class, b);

                break;

        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_view_prescription);

        views = new PrescriptionDetailsView(this);
        presenter = new PrescriptionPresenter(this, this);
        // loadAppointment must come before requestSummary, which reads the appointment ID from the
        // presenter.
        presenter.loadAppointment();
        views.getHeadingText().setText("Prescription");
        setListeners();
        presenter.requestSummary(presenter.getAppointment().getApptID());

    }


}
