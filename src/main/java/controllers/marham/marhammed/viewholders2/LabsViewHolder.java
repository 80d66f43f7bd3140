/*
 * Collects the views of a labs list screen from the activity's layout: a recycler view for
 * entries, layouts for loading and for no records, a search bar card, header controls and a
 * location label. Each field is bound once in the constructor by id and only read afterwards
 * through getters. The views must therefore exist in the activity layout before construction, and
 * any id that is absent gives a null field.
 */
package controllers.marham.marhammed.viewholders2;

import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;

public class LabsViewHolder extends BaseViews {
    private MyImageView backButton;
    private MyButton skipButton;
    private BodyText headingText;
    private MyImageView helpButton;
    private RecyclerView labsRecyclerView;
    private RelativeLayout noRecordLayout;
    private RelativeLayout progressBarLayout;
    private ConstraintLayout parentLayout;
    private CardView labsSearchBar;
    private BodyText locationText;

    public LabsViewHolder(BaseActivity activity) {
        super(activity);

        // The header ids backBtn and heading_textview are the same ones the other activity-based
        // holders in this package look up, so each of them finds whichever such views the current
        // activity layout contains.
        backButton = activity.findViewById(R.id.backBtn);
        headingText = activity.findViewById(R.id.heading_textview);
        progressBarLayout = activity.findViewById(R.id.progress_bar_layout);
        noRecordLayout = activity.findViewById(R.id.no_record_layout);
        parentLayout = activity.findViewById(R.id.parent_layout);
        labsRecyclerView = activity.findViewById(R.id.labs_recycler_view);
        skipButton = activity.findViewById(R.id.skip_button);
        labsSearchBar = activity.findViewById(R.id.labs_search_bar);
        helpButton = activity.findViewById(R.id.help_button);
        locationText = activity.findViewById(R.id.location_text);
    }

    /**
     * Overrides an accessor declared in BaseViews, so code that holds this object as a BaseViews
     * gets this screen's no_record_layout view.
     */
    @Override
    public RelativeLayout getNoRecordLayout() {
        return noRecordLayout;
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public MyButton getSkipButton() {
        return skipButton;
    }

    public BodyText getLocationText() {
        return locationText;
    }

    public BodyText getHeadingText() {
        return headingText;
    }

    public MyImageView getHelpButton() {
        return helpButton;
    }

    public RecyclerView getLabsRecyclerView() {
        return labsRecyclerView;
    }

    public ConstraintLayout getParentLayout() {
        return parentLayout;
    }

    public RelativeLayout getProgressBarLayout() {
        return progressBarLayout;
    }

    public CardView getLabsSearchBar() {
        return labsSearchBar;
    }
}
