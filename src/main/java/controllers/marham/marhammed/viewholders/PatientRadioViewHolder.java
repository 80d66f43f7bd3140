/*
 * Caches the patient name text and the radio-button container of one selectable patient row; it
 * sets no listeners, so taps and checked state are handled by whatever uses the getters.
 */
package controllers.marham.marhammed.viewholders;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;

public class PatientRadioViewHolder extends RecyclerView.ViewHolder {
    private BodyText patientNameView;
    private RelativeLayout radioContainer;

    public PatientRadioViewHolder(View itemView) {
        super(itemView);
        radioContainer=itemView.findViewById(R.id.radio_button_container);
        patientNameView=itemView.findViewById(R.id.patient_name_textview);
    }

    public BodyText getPatientNameView() {
        return patientNameView;
    }

    public RelativeLayout getRadioContainer() {
        return radioContainer;
    }
}
