/*
 * Looks up ten views through the given activity at construction: three buttons, an image view and
 * six text views. It returns each through a getter, keeps no other state, and sets no text or
 * listeners itself.
 */
package controllers.marham.marhammed.viewholders2.childcare;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.viewholders2.BaseViews;

public class VaccinationDetailHolder extends BaseViews {

    private MyButton seeCompleteVaccinationScheduleButton;
    private MyButton pendingButton, completedButton;
    private MyImageView backButton;
    private BodyText headingText, vaccinationName, vaccinationName2, pendingDate, description, pendingCount;

    /**
     * The lookups happen only here, so the activity's layout must be in place before the holder is
     * built.
     */
    public VaccinationDetailHolder(BaseActivity activity) {
        super(activity);
        backButton = activity.findViewById(R.id.backBtn);
        headingText = activity.findViewById(R.id.heading_textview);
        // Two separate text views carry vaccination-name ids and have separate getters, so this
        // class does not copy text set on one to the other.
        vaccinationName = activity.findViewById(R.id.vaccination_name_text_view);
        vaccinationName2 = activity.findViewById(R.id.vaccination_name_text_view_2);
        pendingDate = activity.findViewById(R.id.vaccination_pending_date_text_view);
        description = activity.findViewById(R.id.vaccination_description_text_view);
        completedButton = activity.findViewById(R.id.vaccination_completed_button);
        pendingButton = activity.findViewById(R.id.vaccination_pending_button);
        pendingCount = activity.findViewById(R.id.pending_count_text_view);
        seeCompleteVaccinationScheduleButton = activity.findViewById(R.id.see_complete_vaccination_schedule_button);
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public BodyText getHeadingText() {
        return headingText;
    }

    public BodyText getPendingCount() {
        return pendingCount;
    }

    /**
     * Returns the field seeCompleteVaccinationScheduleButton, looked up from
     * see_complete_vaccination_schedule_button; the getter name is shorter than the field's.
     */
    public MyButton getScheduleButton() {
        return seeCompleteVaccinationScheduleButton;
    }

    public BodyText getDescription() {
        return description;
    }

    public BodyText getVaccinationName() {
        return vaccinationName;
    }

    public BodyText getVaccinationName2() {
        return vaccinationName2;
    }

    public MyButton getPendingButton() {
        return pendingButton;
    }

    public BodyText getPendingDate() {
        return pendingDate;
    }

    public MyButton getCompletedButton() {
        return completedButton;
    }
}
