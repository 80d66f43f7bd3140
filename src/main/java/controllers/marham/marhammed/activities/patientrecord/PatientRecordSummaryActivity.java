package controllers.marham.marhammed.activities.patientrecord;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.adapters.UserAppointmentsListAdapter;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.apiClient.dataModels.GenericeOrderObject;
import controllers.marham.marhammed.apiClient.apiResponse.appointmentlist.AppointmentsContainer;
import controllers.marham.marhammed.contracts.reimbursementform.ReimbursementFormView;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.presenters.patientrecord.PatientRecordSummaryPresenter;
import controllers.marham.marhammed.viewholders2.patientrecord.PatientRecordView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists patient records through the reimbursement form view contract, with back and retry as the
 * only active controls.
 */
public class PatientRecordSummaryActivity extends BaseActivity implements ReimbursementFormView {

    private PatientRecordView binding;
    private PatientRecordSummaryPresenter presenter;

    private ItemClickListener itemClickListener = new ItemClickListener() {
        @Override
        public void onAdatviewItemClicked(int data) {

        }

        @Override
        public void onAdatviewItemClicked(int data1, int data2) {

        }

        @Override
        public void onAdatviewItemClicked(int data1, int data2, String data3) {

        }
    };

    private void setListeners(){

        binding.getBackButton().setOnClickListener(this);
        binding.getRetryButton().setOnClickListener(this);

    }

    @Override
    public void showSessionExpiryMessage() {

        // Base handling runs first, then a short toast is added.
        super.showSessionExpiryMessage();

        Toast.makeText(this, "Session Expired", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void showFormLoading() {

        hideProgressBar();
        showTryAgainButton();

        // INVISIBLE rather than GONE keeps the list's layout space, so the screen does not jump
        // when it comes back.
        binding.getRecordsRecyclerView().setVisibility(View.INVISIBLE);

    }

    @Override
    public void hideFormLoading() {

        hideProgressBar();
        binding.getRecordsRecyclerView().setVisibility(View.INVISIBLE);

    }

    @Override
    public void submitForm() {

        // While a request is in flight, only the progress bar is visible.
        showProgressBar();
        hideTryAgainButton();
        binding.getRecordsRecyclerView().setVisibility(View.INVISIBLE);

    }

    @Override
    public void resetForm() {

        // Back to normal: the list is visible, and progress and retry are hidden.
        hideProgressBar();
        hideTryAgainButton();
        binding.getRecordsRecyclerView().setVisibility(View.VISIBLE);

    }

    @Override
    public void showFormResult(AppointmentsContainer result) {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.getRecordsRecyclerView().setLayoutManager(layoutManager);
        List<GenericeOrderObject> records = new ArrayList<>();
        for (Appointment appointment : result.getData()) {
            GenericeOrderObject record = new GenericeOrderObject();
            record.setProgramId(appointment.programId);
            record.setAppointment(appointment);
            record.setOnlineConsultation(appointment);
            records.add(record);
        }
        binding.getRecordsRecyclerView().setAdapter(new UserAppointmentsListAdapter(this, itemClickListener, records, 2, 2, "0"));

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.backBtn:

                finish();

                break;

            case R.id.central_retry_button:

                // Retry only reloads the records. The appointment loaded in onCreate is reused.
                presenter.loadPatientRecord();

                break;

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_record_summary);

        binding = new PatientRecordView(this);
        presenter = new PatientRecordSummaryPresenter(this, this);

        setListeners();

        binding.getHeadingText().setText(R.string.prescription);

        // The appointment is loaded before the first record request is made.
        presenter.loadAppointment();
        presenter.loadPatientRecord();

    }

}
