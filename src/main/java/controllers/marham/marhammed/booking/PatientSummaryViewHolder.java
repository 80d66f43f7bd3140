/*
 * Holds one patient summary row for a RecyclerView. The constructor finds the name and description
 * texts inside the row once, and the two getters let the adapter write into them on every bind
 * without searching the row again.
 */
package controllers.marham.marhammed.booking;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;

public class PatientSummaryViewHolder extends RecyclerView.ViewHolder {
    private BodyText patientNameField;
    private BodyText descriptionField;

    public PatientSummaryViewHolder(View itemView) {
        super(itemView);
        patientNameField = itemView.findViewById(R.id.patient_name_field);
        descriptionField = itemView.findViewById(R.id.description_field);
    }

    public BodyText getDescriptionField() {
        return descriptionField;
    }

    public BodyText getPatientNameField() {
        return patientNameField;
    }
}
