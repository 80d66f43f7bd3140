/*
 * Lists contacts as patient rows and reports the tapped row's position to a PositionListener. Each
 * row's radio container stores its position as a tag and uses the adapter itself as click handler,
 * so onClick recovers the row from the tag. Which patient is selected is not tracked here; the
 * listener receives each position and handles it.
 */
package controllers.marham.marhammed.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.apiClient.dataModels.ContactInfo;
import controllers.marham.marhammed.callbacks2.PositionListener;
import controllers.marham.marhammed.viewholders.PatientRadioViewHolder;

import java.util.List;

public class PatientSelectionAdapter extends RecyclerView.Adapter<PatientRadioViewHolder> implements View.OnClickListener {
    private Context context;
    private List<ContactInfo> patients;
    private PositionListener listener;



    public PatientSelectionAdapter(Context context,List<ContactInfo> patients, PositionListener listener) {
        this.context = context;
        this.patients = patients;
        this.listener = listener;
    }

    @Override
    public PatientRadioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.single_row_patient, parent, false);
        return new PatientRadioViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PatientRadioViewHolder holder, final int position) {
        holder.getPatientNameView().setText(patients.get(position).getDisplayName());
        // The tag is refreshed on every bind so that a recycled container reports its current
        // position.
        holder.getRadioContainer().setTag(position);
        holder.getRadioContainer().setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the list simply shows no rows.
        return patients == null ? 0 : patients.size();
    }

    @Override
    public void onClick(View v) {
        // Views reaching here carry the Integer tag set in onBindViewHolder. The id check then
        // limits the callback to the radio container.
        final int position = (int) v.getTag();
        if (v.getId() == R.id.radio_button_container) {
            listener.onPositionChanged(position);
        }
    }
}
