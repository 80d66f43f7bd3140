/*
 * Loads appointment records and lists them in a vertical RecyclerView, each wrapped in a
 * GenericeOrderObject. onCreate builds the views holder and a PatientRecordSummaryPresenter, then
 * has the presenter load the appointment and the records. The presenter answers through the
 * PatientRecordSummaryView methods, which toggle the progress bar, retry button and list.
 * showFormResult builds the records list that the click listener later indexes by position to pick
 * the appointment it passes on, and the retry button calls loadPatientRecord again.
 */
package controllers.marham.marhammed.activities.patientrecord;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.activities.general.reportsharingflow.ReportsChatAndPrescriptionActivity;
import controllers.marham.marhammed.activities.general.reviewsflow.VisitedDoctorActivity;
import controllers.marham.marhammed.adapters.UserAppointmentsListAdapter;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.apiClient.dataModels.GenericeOrderObject;
import controllers.marham.marhammed.apiClient.apiResponse.appointmentlist.AppointmentsContainer;
import controllers.marham.marhammed.contracts.reimbursementform.PatientRecordSummaryView;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.presenters.patientrecord.PatientRecordSummaryPresenter;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.viewholders2.patientrecord.PatientRecordView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists patient records through the reimbursement form view contract. A record's row opens its
 * prescription, and its buttons its reports, its review and the chat with its doctor.
 */
public class PatientRecordSummaryActivity extends BaseActivity implements PatientRecordSummaryView {

    private PatientRecordView binding;
    private PatientRecordSummaryPresenter presenter;
    /**
     * Filled by showFormResult; click positions index into it, so it must be the same list handed
     * to the adapter.
     */
    private List<GenericeOrderObject> records;

    private ItemClickListener itemClickListener = new ItemClickListener() {
        @Override
        public void onAdatviewItemClicked(int data) {

        }

        /**
         * clickType is the view tapped: 3 the row, 4 attach reports, 5 add review, 10 chat.
         */
        @Override
        public void onAdatviewItemClicked(int position, int clickType) {
            // Every click type passes the tapped record's appointment as a Serializable under
            // Appointment's canonical name, the key AppointmentRequestPresenter also reads its
            // appointment from.
            Bundle bundle = new Bundle();
            bundle.putSerializable(Appointment.class.getCanonicalName(), records.get(position).getAppointment());
            switch (clickType) {
                case 3:
                case 10:
                    // Row and chat taps send their click type as a string under the type key, e.g.
                    // "10" for chat, so the target can tell them apart; type 4 opens the same
                    // activity without that extra.
                    bundle.putString(getString(R.string.type), String.valueOf(clickType));
                    AppUtils.getInstance().startActivityWithBundle(PatientRecordSummaryActivity.this, ReportsChatAndPrescriptionActivity.class, bundle);
                    break;
                case 4:
                    AppUtils.getInstance().startActivityWithBundle(PatientRecordSummaryActivity.this, ReportsChatAndPrescriptionActivity.class, bundle);
                    break;
                case 5:
                    AppUtils.getInstance().startActivityWithBundle(PatientRecordSummaryActivity.this, VisitedDoctorActivity.class, bundle);
                    break;
            }
        }

        @Override
        public void onAdatviewItemClicked(int position, int optionalNumber, String optionalStr) {

        }
    };

    private void setListeners(){

        binding.getBackButton().setOnClickListener(this);
        binding.getRetryButton().setOnClickListener(this);

    }

    @Override
    public void showSessionExpiryMessage() {

        // Runs the inherited session-expiry handling first, then adds a short toast.
        super.showSessionExpiryMessage();

        Toast.makeText(this, "Session Expired", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void showTryAgain() {

        hideProgressBar();
        showTryAgainButton();

        // The list is made INVISIBLE, not GONE, so it keeps its layout space while the retry
        // button shows.
        binding.getRecordsRecyclerView().setVisibility(View.INVISIBLE);

    }

    @Override
    public void hideFormLoading() {

        // Hides progress and list but leaves the retry button as it was.
        hideProgressBar();
        binding.getRecordsRecyclerView().setVisibility(View.INVISIBLE);

    }

    @Override
    public void showRecordsLoading() {

        showProgressBar();
        hideTryAgainButton();
        binding.getRecordsRecyclerView().setVisibility(View.INVISIBLE);

    }

    @Override
    public void showRecordsList() {

        hideProgressBar();
        hideTryAgainButton();
        binding.getRecordsRecyclerView().setVisibility(View.VISIBLE);

    }

    @Override
    public void showFormResult(AppointmentsContainer result) {

        // Each call rebuilds records from scratch and sets a new adapter, so a retry replaces the
        // earlier list rather than adding to it.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.getRecordsRecyclerView().setLayoutManager(layoutManager);
        records = new ArrayList<>();
        for (Appointment appointment : result.getData()) {
            GenericeOrderObject record = new GenericeOrderObject();
            // The wrapper takes its programId from the appointment's field and stores the same
            // Appointment both as its appointment and as its online consultation.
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

                // Retry repeats only loadPatientRecord; the appointment read in onCreate is kept.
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

        // Records start loading as soon as the activity is created, after the presenter has read
        // its appointment.
        presenter.loadAppointment();
        presenter.loadPatientRecord();

    }

}
