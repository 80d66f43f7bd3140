/*
 * Gathers the views of the vaccinations list screen from an activity: a back button, a heading,
 * the screen's root layout and the RecyclerView that shows the list. Each view is found once in
 * the constructor and returned by a getter.
 */
package controllers.marham.marhammed.adapters.vaccinations;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.viewholders2.BaseViews;

public class VaccinationsListHolder extends BaseViews{
    private MyImageView backButton;
    private BodyText headingTextView;
    private RecyclerView vaccinationsListRecyclerView;

    /**
     * Returns the field named parentLayout, which holds the view with id parent_layout. The
     * getter's name differs from the field's name.
     */
    public ConstraintLayout getContentLayout() {
        return parentLayout;
    }

    private ConstraintLayout parentLayout;

    /**
     * As with TermsAndConditionsHolder, build this only after the activity's content view is set.
     * Otherwise findViewById returns null for every field.
     */
    public VaccinationsListHolder(BaseActivity baseActivity) {
        super(baseActivity);
        backButton = baseActivity.findViewById(R.id.backBtn);
        headingTextView = baseActivity.findViewById(R.id.heading_textview);
        parentLayout = baseActivity.findViewById(R.id.parent_layout);

        vaccinationsListRecyclerView = baseActivity.findViewById(R.id.vaccinations_list_recycler_view);
    }

    public BodyText getHeadingTextView() {
        return headingTextView;
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public RecyclerView getVaccinationsList() {
        return vaccinationsListRecyclerView;
    }
}
