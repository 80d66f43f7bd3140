/*
 * Lists patients to choose from. onCreate has the presenter read the patient passed in and load
 * the list. The view methods then either fill the list, reveal the add-patient link, or go
 * straight to appointment details. Choosing a row records its index on the presenter and opens the
 * add-patient screen with the presenter's patient, and tapping the add-patient link opens the same
 * screen.
 */
package controllers.marham.marhammed.activities.general;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.apiClient.dataModels.BookingDetails;
import controllers.marham.marhammed.apiClient.dataModels.ContactInfo;
import controllers.marham.marhammed.adapters.PatientSelectionAdapter;
import controllers.marham.marhammed.callbacks2.PositionListener;
import controllers.marham.marhammed.contracts.AppointmentsView;
import controllers.marham.marhammed.presenters.PatientListPresenter;
import controllers.marham.marhammed.viewholders2.PatientListHolder;

import java.util.List;

@Deprecated
public class PatientListActivity extends BaseActivity implements AppointmentsView {


    private PatientListPresenter presenter;
    private PatientListHolder holder;

    private void openAddPatient() {
        Intent intent = new Intent(this, AddPatientActivity.class);
        // The presenter's current patient is passed under BookingDetails.TAG.
        intent.putExtra(BookingDetails.TAG, presenter.getPatient());
        startActivity(intent);
    }


    private PositionListener positionListener = new PositionListener() {
        @Override
        public void onPositionChanged(int index) {
            // onPatientIndexChanged runs before openAddPatient reads getPatient(), so any update
            // the index causes is in place when the intent is built.
            presenter.onPatientIndexChanged(index);
            onPatientSelected();
        }
    };

    private void setListeners() {
        holder.getBackButton().setOnClickListener(this);
        holder.getAddPatientText().setOnClickListener(this);
    }

    @Override
    public void showClinicList(List<ContactInfo> contactInfoList) {
        holder.getPatientList().setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter receives positionListener, so a row selection comes back through it to the
        // presenter.
        PatientSelectionAdapter adapter = new PatientSelectionAdapter(this, contactInfoList, positionListener);
        holder.getPatientList().setAdapter(adapter);
        holder.getPatientList().addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    }

    @Override
    public void hideClinicList() {
        holder.getAddPatientText().setVisibility(View.VISIBLE);
    }

    @Override
    public void showClinicEmpty() {
        // With no list to show, the screen goes straight to appointment details with the
        // presenter's patient. finish() removes this screen from the back stack.
        Intent intent = new Intent(this, AppointmentDetailsActivity.class);
        intent.putExtra(BookingDetails.TAG, presenter.getPatient());
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.patient_list_activity_add_another_patient_textview:
                openAddPatient();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_list);
        // The holder is built before loadPatients because the view methods that loading may
        // trigger use it.
        presenter = new PatientListPresenter(this, this);
        holder = new PatientListHolder(this);
        presenter.readIntentPatient();
        presenter.loadPatients();
        setListeners();
    }

    @Override
    public void showSessionExpiryMessage() {
        // The base handling runs first, then the toast is added.
        super.showSessionExpiryMessage();
        Toast.makeText(this, "Session Expired", Toast.LENGTH_SHORT).show();
    }

    private void onPatientSelected() {
        openAddPatient();
    }
}
