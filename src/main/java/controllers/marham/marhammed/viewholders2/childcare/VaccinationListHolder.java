/*
 * Finds seven views through the given activity at construction, including a recycler view and an
 * alert bar, and returns them through getters; the holder only stores references.
 */
package controllers.marham.marhammed.viewholders2.childcare;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.viewholders2.BaseViews;

public class VaccinationListHolder extends BaseViews {

    private MyButton seeDetailsButton;
    private ConstraintLayout alertBar,parentLayout;
    private BodyText alertInfoText, headingText;
    private RecyclerView vaccinationsList;
    private MyImageView backButton;

    /**
     * Each lookup runs once, so the activity's layout must already hold these ids; the fields are
     * not refreshed if the layout is replaced later.
     */
    public VaccinationListHolder(BaseActivity activity) {
        super(activity);
        backButton = activity.findViewById(R.id.backBtn);
        headingText = activity.findViewById(R.id.heading_textview);
        parentLayout = activity.findViewById(R.id.parent_layout);
        alertBar = activity.findViewById(R.id.alert_bar);
        alertInfoText = activity.findViewById(R.id.alert_info_text_view);
        seeDetailsButton = activity.findViewById(R.id.see_details_button);
        vaccinationsList = activity.findViewById(R.id.vaccinations_list_recycler_view);

    }

    public MyImageView getBackButton() {
        return backButton;
    }

    /**
     * Returns headingText from heading_textview.
     */
    public BodyText getHeadingTextView() {
        return headingText;
    }

    /**
     * Returns parentLayout, the view found at parent_layout, under the name content layout.
     */
    public ConstraintLayout getContentLayout() {
        return parentLayout;
    }

    public MyButton getSeeDetailsButton() {
        return seeDetailsButton;
    }

    public BodyText getAlertInfoText() {
        return alertInfoText;
    }

    /**
     * The recycler view comes back without any adapter or layout manager set by this class.
     */
    public RecyclerView getVaccinationsList() {
        return vaccinationsList;
    }
}
