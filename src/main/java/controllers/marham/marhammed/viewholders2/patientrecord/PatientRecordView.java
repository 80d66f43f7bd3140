/*
 * Looks up the patient record screen's back button, heading text and record list from the host
 * activity once and returns them through getters for the code that fills and wires the screen.
 */
package controllers.marham.marhammed.viewholders2.patientrecord;

import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.viewholders2.BaseViews;

public class PatientRecordView extends BaseViews{

    private MyImageView backButton;
    private BodyText headingText;
    private RecyclerView recordsRecyclerView;

    /**
     * The activity's content view must be set before this runs, or all three fields end null.
     */
    public PatientRecordView(BaseActivity context) {
        super(context);
        backButton = context.findViewById(R.id.backBtn);
        headingText = context.findViewById(R.id.heading_textview);
        recordsRecyclerView = context.findViewById(R.id.patient_record_recyclerview);
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public BodyText getHeadingText() {
        return headingText;
    }

    public RecyclerView getRecordsRecyclerView() {
        return recordsRecyclerView;
    }
}
