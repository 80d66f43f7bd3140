/*
 * Holds the three views of a patient list screen: back button, patient RecyclerView and
 * add-another-patient text. Each is found once in the activity by id and returned by a getter, for
 * the screen to bind and wire up.
 */
package controllers.marham.marhammed.viewholders2;

import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;

public class PatientListHolder extends BaseViews {

    private MyImageView backButton;
    private BodyText addPatientText;
    private RecyclerView patientList;


    public PatientListHolder(BaseActivity baseActivity) {

        super(baseActivity);

        backButton = baseActivity.findViewById(R.id.backBtn);
        patientList = baseActivity.findViewById(R.id.patient_list_activity_recyclerview);
        addPatientText = baseActivity.findViewById(R.id.patient_list_activity_add_another_patient_textview);
    }

    /**
     * A text view used as the add-patient action; click handling is set by the caller.
     */
    public BodyText getAddPatientText() {
        return addPatientText;
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public RecyclerView getPatientList() {
        return patientList;
    }

}
