/*
 * Loads the consultation record for one appointment and turns its fields into display strings for
 * a PatientHistoryListener view. readAppointmentExtra must run before fetchHistory, because
 * fetchHistory builds its request from the stored Appointment's patient, doctor and appointment
 * IDs, and onSuccess matches the result against that appointment's ID. The request is enqueued
 * with request code 10, and the ResponseCallback sends the reply back to onSuccess or onFailure,
 * which switch on that code. The presenter keeps at most one matching record in histories, which
 * the view reads through getHistories, while the getters turn missing values into dashes and line
 * breaks into HTML.
 */
package controllers.marham.marhammed.presenters;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.MedicineDeliveryActivity;
import controllers.marham.marhammed.activities.general.reportsharingflow.ReportsChatAndPrescriptionActivity;
import controllers.marham.marhammed.apiClient.ApiClient;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.listeners.PatientHistoryListener;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.PatientHistory;
import controllers.marham.marhammed.model.PatientHistoryResponse;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppointmentHistoryPresenter implements ServerResponseCallback {

    private Context context;
    /**
     * Holds zero or one record: onSuccess clears it and then adds only the entry whose appointment
     * ID matches. The same list instance is handed to the view, so the view sees later changes.
     */
    private List<PatientHistory> histories = new ArrayList<>();
    private ResponseCallback<ServerResponse> historyCall;
    private PatientHistoryListener view;
    /**
     * Assigned only in readAppointmentExtra; fetchHistory and onSuccess dereference it, so it is
     * null until that method has run.
     */
    private Appointment appointment;

    public Appointment getAppointment() {
        return appointment;
    }

    public AppointmentHistoryPresenter(Context context, PatientHistoryListener view) {
        this.context = context;
        this.view = view;
    }

    public void fetchHistory(String patientId) {
        view.setViewsBeforeCallingAPI();
        HashMap<String, String> params = new HashMap<>();
        ApiClient apiClient = new ApiClient();
        // Parameter names come from string resources, and every value comes from the Appointment
        // read by readAppointmentExtra.
        params.put(context.getString(R.string.patient_id), appointment.getPatientID());
        params.put(context.getString(R.string.doctorId), appointment.getDID());
        params.put(context.getString(R.string.appointmentId), appointment.getApptID());
        Log.e("Patient Id", appointment.getPatientID());
        Log.e("Doctor Id", appointment.getDID());
        Log.e("Appointment Id", appointment.getApptID());

        // Request code 10 is the value onSuccess and onFailure switch on; the callback is also
        // kept in historyCall.
        apiClient.fetchPatientHistoryAlt(params)
                .enqueue(historyCall = new ResponseCallback<>(AppointmentHistoryPresenter.this, context, 10));
    }

    public List<PatientHistory> getHistories() {
        return histories;
    }

    @Override
    public void onSuccess(ServerResponse response) {
        switch (response.getRequestCode()) {
            case 10: // patient history
                // Any status other than exactly "Success!" (case-sensitive) is shown as no record,
                // the same as a missing match.
                if (response.getReturn_status().equals("Success!")) {
                    view.showReportsLayout();
                    // The cast relies on the code-10 request always answering with a
                    // PatientHistoryResponse.
                    PatientHistoryResponse patientHistoryResponse = (PatientHistoryResponse) response;
                    histories.clear();
                    // The server may return several records; only the first whose apptID equals
                    // the current appointment's is kept. For example, records for appointments A1
                    // and A2 with current appointment A2 leave histories as [A2].
                    PatientHistory thisHistory = findHistoryByApptId(appointment.getApptID(), patientHistoryResponse.getData());
                    if (thisHistory != null) {
                        histories.add(thisHistory);
                        view.onHistoryLoaded(histories);
                        if (histories.size() > 0) {
                            // 0 is the value of View.VISIBLE, so the order buttons are shown.
                            view.setOrderButtonsVisibility(0);
                        } else {
                            view.setOrderButtonsVisibility(View.GONE);
                        }
                    } else {
                        showNoHistory();
                    }
                } else {
                    showNoHistory();
                }
                break;
        }
    }

    /**
     * Linear scan that returns the first match or null. apptId must be non-null because equals is
     * called on it, while a null apptID in the list just doesn't match.
     */
    private PatientHistory findHistoryByApptId(String apptId, List<PatientHistory> histories) {
        for (int i = 0; i < histories.size(); i++) {
            if (apptId.equals(histories.get(i).getApptID())) {
                return histories.get(i);
            }
        }
        return null;
    }

    @Override
    public void onFailure(ServerResponse response) {
        switch (response.getRequestCode()) {
            case 10: // patient history
                // Only code 10 is handled; a transport failure shows the retry layout rather than
                // the no-record layout.
                view.showTryAgainLayout();
        }
    }

    /**
     * Each getter below returns a dash in place of a null field, so the view gets no null text.
     */
    public String getFormattedDate(PatientHistory patientHistory) {
        return patientHistory.getFormattedDate() != null ? patientHistory.getFormattedDate() : "-";
    }

    public String getDoctorName(PatientHistory patientHistory) {
        return patientHistory.getDocName() != null ? patientHistory.getDocName() : "-";
    }

    public String getDoctorDegree(PatientHistory patientHistory) {
        return patientHistory.getDocDegree() != null ? patientHistory.getDocDegree() : "-";
    }

    public String getSpeciality(PatientHistory patientHistory) {
        return patientHistory.getSpeciality() != null ? patientHistory.getSpeciality() : "-";
    }

    public String getFollowUpTime(PatientHistory patientHistory) {
        return patientHistory.getFollowUpTime() != null ? patientHistory.getFollowUpTime() : "-";
    }

    public String getFollowUpDate(PatientHistory patientHistory) {
        return patientHistory.getFollowUpDate() != null ? patientHistory.getFollowUpDate() : "-";
    }

    public String getInstructionsHtml(PatientHistory patientHistory) {
        // Null, empty or whitespace-only text becomes "-"; newlines become <br> so the text can be
        // rendered as HTML, e.g. "Rest\nFluids" becomes "Rest<br>Fluids".
        String instructions = patientHistory.getInstructions() != null && !patientHistory.getInstructions().trim().isEmpty() ? patientHistory.getInstructions() : "-";
        instructions = instructions.replace("\n", "<br>");
        return instructions;
    }

    public String getMedicinesHtml(PatientHistory patientHistory) {
        String medicines = patientHistory.getMedicines() != null && !patientHistory.getMedicines().trim().isEmpty() ? patientHistory.getMedicines() : "-";
        medicines = medicines.replace("\n", "<br>");
        return medicines;
    }

    public String getAge(PatientHistory patientHistory) {
        // Patient fields fall back to a dash padded with spaces, unlike the doctor fields above.
        return patientHistory.getAge() != null ? patientHistory.getAge() : " - ";
    }

    public String getGender(PatientHistory patientHistory) {
        return patientHistory.getGender() != null ? patientHistory.getGender() : " - ";
    }

    public String getPatientName(PatientHistory patientHistory) {
        return patientHistory.getPatientName() != null ? patientHistory.getPatientName() : " - ";
    }

    public String getTestsHtml(PatientHistory patientHistory) {
        String tests = patientHistory.getTests() != null && !patientHistory.getTests().trim().isEmpty() ? patientHistory.getTests() : "-";
        tests = tests.replace("\n", "<br>");
        return tests;
    }

    public void openMedicineDelivery(String userDescription) {
        Bundle bundle = new Bundle();
        // Without a description the bundle is empty, and the delivery screen opens with no
        // description extra.
        if (userDescription != null) {
            bundle.putString(context.getResources().getString(R.string.medicine_description), userDescription);
        }
        // The cast requires the presenter to have been built with an Activity context.
        AppUtils.getInstance().startActivityWithBundle((Activity) context, MedicineDeliveryActivity.class, bundle);
    }

    public void readAppointmentExtra() {
        // Requires the context to be a ReportsChatAndPrescriptionActivity whose intent carries the
        // Appointment under its class's canonical name; otherwise the cast or the getExtras
        // dereference fails.
        Bundle bundle = ((ReportsChatAndPrescriptionActivity) context).getIntent().getExtras();
        appointment = (Appointment) bundle.getSerializable(Appointment.class.getCanonicalName());
    }

    /**
     * Shared by the failed-status and no-match paths, so both hide the order buttons before
     * showing the empty layout.
     */
    private void showNoHistory() {
        view.setOrderButtonsVisibility(View.GONE);
        view.showNoRecordLayout();
    }
}
