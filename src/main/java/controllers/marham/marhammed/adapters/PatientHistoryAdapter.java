/*
 * Renders each past consultation as a prescription card showing the doctor picture, the doctor
 * name in two views, speciality, degree, patient name, and date with time. Optional sections for
 * tests, medicines, instructions, follow-up, gender and age are shown or hidden per item. Attached
 * files go into a nested horizontal list that bindFiles builds with PrescriptionFilesAdapter.
 * Every optional view is set in both branches, so a recycled card never keeps the previous item's
 * layout.
 */
package controllers.marham.marhammed.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.callbacks2.PrescriptionClickListener;
import controllers.marham.marhammed.model.PatientHistory;
import controllers.marham.marhammed.viewholders.PrescriptionViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PatientHistoryAdapter extends RecyclerView.Adapter<PrescriptionViewHolder> {
    private Context context;
    /**
     * Public, so other code can reach the list directly. The empty ArrayList is overwritten by the
     * constructor's list.
     */
    public List<PatientHistory> histories = new ArrayList<>();
    private PrescriptionClickListener listener;

    public PatientHistoryAdapter(Context context, List<PatientHistory> allPatientHistory, PrescriptionClickListener listener) {
        this.context = context;
        this.histories = allPatientHistory;
        this.listener = listener;
    }

    @Override
    public PrescriptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.repeater_prescription, parent, false);
        return new PrescriptionViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(PrescriptionViewHolder holder, int position) {
        PatientHistory patientHistory = histories.get(position);

        // On load failure the doctor placeholder drawable is set. On success Picasso has already
        // placed the image, so onSuccess has nothing to do.
        Picasso.get().load(patientHistory.getDoctorImageUrl()).into(
                holder.getDoctorImage()
                , new Callback() {
                    @Override
                    public void onError(Exception ignored) {
                        holder.getDoctorImage().setImageResource(R.drawable.m_doctor_placeholder);
                    }

                    @Override
                    public void onSuccess() {

                    }
                }
        );
        holder.doctorName.setText(patientHistory.getDocName());
        holder.doctorNameTextView2.setText(patientHistory.getDocName());
        holder.doctorSpeciality.setText(patientHistory.getSpeciality());
        holder.doctorDegree.setText(patientHistory.getDocDegree());
        holder.patientName.setText(patientHistory.getPatientName());
        // Date and time are joined with two spaces, for example "D" and "T" give "D  T". A null
        // part prints as the text "null".
        holder.consultationDate.setText(patientHistory.getFormattedDate() + "  " + patientHistory.getFormattedTime());

        // Only null hides a section; an empty string still shows the label with blank text.
        if (patientHistory.getTests() != null) {
            holder.testsField.setVisibility(View.VISIBLE);
            holder.testsTextView.setVisibility(View.VISIBLE);
            holder.testsTextView.setText(patientHistory.getTests());
        } else {
            holder.testsField.setVisibility(View.GONE);
            holder.testsTextView.setVisibility(View.GONE);
        }

        // Here the value is written to medicinesField, while medicinesTextView is only shown or
        // hidden.
        if (patientHistory.getMedicines() != null) {
            holder.medicinesField.setVisibility(View.VISIBLE);
            holder.medicinesTextView.setVisibility(View.VISIBLE);
            holder.medicinesField.setText(patientHistory.getMedicines());
        } else {
            holder.medicinesField.setVisibility(View.GONE);
            holder.medicinesTextView.setVisibility(View.GONE);
        }

        if (patientHistory.getInstructions() != null) {
            holder.instructionsField.setVisibility(View.VISIBLE);
            holder.instructionsTextView.setVisibility(View.VISIBLE);
            holder.instructionsField.setText(patientHistory.getInstructions());
        } else {
            holder.instructionsField.setVisibility(View.GONE);
            holder.instructionsTextView.setVisibility(View.GONE);
        }

        // The follow-up block hides only when both date and time are null. If just one is present,
        // all three views show and the missing value is set as null, which a TextView displays as
        // empty.
        if (patientHistory.getFollowUpDate() == null && patientHistory.getFollowUpTime() == null) {
            holder.followUpTextView.setVisibility(View.GONE);
            holder.getFollowUpTime().setVisibility(View.GONE);
            holder.followUpField.setVisibility(View.GONE);
        } else {
            holder.followUpTextView.setVisibility(View.VISIBLE);
            holder.getFollowUpTime().setVisibility(View.VISIBLE);
            holder.followUpField.setVisibility(View.VISIBLE);
            holder.followUpField.setText(patientHistory.getFollowUpDate());
            holder.followUpTime.setText(patientHistory.getFollowUpTime());
        }
        // The nested file list shows only for a non-null list with at least one file. The
        // prescriptions text view is hidden in both branches.
        if (histories.get(position).getFiles() != null && histories.get(position).getFiles().size() > 0) {
            holder.getPrescriptionsTextView().setVisibility(View.GONE);
            holder.getPrescriptionRecycler().setVisibility(View.VISIBLE);

            // bindFiles builds a new layout manager and adapter on each bind, so the nested list
            // always matches this row's files.
            bindFiles(holder, position);
        } else {
            holder.getPrescriptionsTextView().setVisibility(View.GONE);
            holder.getPrescriptionRecycler().setVisibility(View.GONE);
        }
        // The gender text and its divider, lineView1, are shown only when gender is
        // non-null.
        if (patientHistory.getGender() != null) {
            holder.lineView1.setVisibility(View.VISIBLE);
            holder.genderTextView.setVisibility(View.VISIBLE);
            holder.genderTextView.setText(patientHistory.getGender());
        } else {
            holder.lineView1.setVisibility(View.GONE);
            holder.genderTextView.setVisibility(View.GONE);
        }

        // An age of "0" counts as missing, like null. Then both lineView2 and the age view are
        // hidden.
        if (patientHistory.getAge() != null && !patientHistory.getAge().equals("0")) {
            holder.lineView2.setVisibility(View.VISIBLE);
            holder.ageTextView.setVisibility(View.VISIBLE);
            holder.ageTextView.setText(patientHistory.getAge());
        } else {
            holder.lineView2.setVisibility(View.GONE);
            holder.ageTextView.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return histories.size();
    }


    // Shows the prescription's attached files in a horizontal list
    private void bindFiles(PrescriptionViewHolder holder, int position) {
        // A new LinearLayoutManager is needed per call because a layout manager can be attached to
        // only one RecyclerView at a time.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.getPrescriptionRecycler().setLayoutManager(mLayoutManager);
        // The child adapter receives this history's file list directly.
        PrescriptionFilesAdapter adapter = new PrescriptionFilesAdapter(context, histories.get(position).getFiles());
        holder.getPrescriptionRecycler().setAdapter(adapter);
    }
}
