/*
 * Holds a patient name text and its selection layout. One constructor searches an inflated View
 * and the other searches a BaseActivity's content.
 */
package controllers.marham.marhammed.familymembers;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.viewholders2.BaseViews;

public class PatientViewHolder extends BaseViews {

    private final BodyText nameText;
    private final ConstraintLayout layout;
    public PatientViewHolder(View itemView) {
        super(itemView);
        nameText = itemView.findViewById(R.id.text_fnf_patient_name);
        layout = itemView.findViewById(R.id.layout_select_fnf_patient);
    }

    public ConstraintLayout getLayout() {
        return layout;
    }

    public BodyText getNameText() {
        return nameText;
    }

    /**
     * Looks up the same two ids as the View constructor but in the activity's layout, so it works
     * only once that layout is set. Both constructors must be kept in step if an id changes.
     */
    public PatientViewHolder(BaseActivity itemView) {
        super(itemView);
        nameText = itemView.findViewById(R.id.text_fnf_patient_name);
        layout = itemView.findViewById(R.id.layout_select_fnf_patient);
    }
}
