/*
 * Shows the booking time and date that the presenter loads from the launching intent, then on OK
 * asks for confirmation before passing the booking to the appointment details screen. In onCreate,
 * the presenter and views must exist and loadPatientFromIntent must run before showPatientInfo
 * reads getPatient.
 */
package controllers.marham.marhammed.activities.general;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.apiClient.dataModels.BookingDetails;
import controllers.marham.marhammed.contracts.AddPatientView;
import controllers.marham.marhammed.presenters.AddPatientPresenter;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.viewholders2.AppointmentBookingViews;

@Deprecated
public class AddPatientActivity extends BaseActivity implements AddPatientView {

    private AddPatientPresenter presenter;
    private AppointmentBookingViews views;


    private void showPatientInfo() {
        views.getTimeText().setText(presenter.getPatient().getTime());
        views.getDateText().setText(presenter.getPatient().getDate());
    }

    private void setListeners() {
        views.getDateText().setOnClickListener(this);
        views.getOkButton().setOnClickListener(this);
        views.getGenderLayout().setOnClickListener(this);

    }

    /**
     * Shows the summary for confirmation; Confirm passes the patient on.
     */
    public void buildAppointmentSummary() {
        // Each label is followed by a field of the booking, and the speciality appears under the
        // label Doctor; the lines are joined with newlines into the dialog body.
        String details = "";
        details = details.concat("Doctor  :  ").concat(presenter.getPatient().getSpeciality())
                .concat("\nTime  :  ").concat(presenter.getPatient().getTime())
                .concat("\nDate  :  ").concat(presenter.getPatient().getDate())
                .concat("\nHospital  :  ").concat(presenter.getPatient().getHospitalName())
                .concat("\nAddress  :  ").concat(presenter.getPatient().getAddress());
        // Only the Confirm button is given an action, which forwards to openAppointmentDetails.
        AppUtils.getInstance().showDialogWithNegative(this, "Please Confirm Appointment !", details, "Confirm", getString(R.string.close),
                (dialog, which) -> openAppointmentDetails());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_patient);
        presenter = new AddPatientPresenter(this, this);
        views = new AppointmentBookingViews(this);
        presenter.loadPatientFromIntent();
        showPatientInfo();
        setListeners();
    }

    @Override
    public void openAppointmentDetails() {
        // The booking travels under BookingDetails.TAG, and finishing here means back from the
        // details screen skips this one.
        Intent intent = new Intent(this, AppointmentDetailsActivity.class);
        intent.putExtra(BookingDetails.TAG, presenter.getPatient());
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.okbtn:
                buildAppointmentSummary();
                break;
        }
    }
}
