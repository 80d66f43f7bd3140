/*
 * Collects the views of a lab listing screen from the activity when constructed and returns each
 * through a getter. These are the header controls, a recycler view for the labs, and the progress
 * and no-record layouts for the loading and empty states. The activity's layout must already be
 * set, since any lookup that finds no match leaves its field null.
 */
package controllers.marham.marhammed.viewholders2;

import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;

public class LabsListHolder extends BaseViews {

    private MyImageView backButton;
    private BodyText headingText;
    private MyImageView helpButton;
    private RelativeLayout progressBarLayout;
    private RelativeLayout noRecordLayout;
    private ConstraintLayout parentLayout;
    private RecyclerView labsRecyclerView;

    public LabsListHolder(BaseActivity activity) {
        super(activity);

        backButton = activity.findViewById(R.id.backBtn);
        headingText = activity.findViewById(R.id.heading_textview);
        progressBarLayout = activity.findViewById(R.id.progress_bar_layout);
        noRecordLayout = activity.findViewById(R.id.no_record_layout);
        parentLayout = activity.findViewById(R.id.parent_layout);
        labsRecyclerView = activity.findViewById(R.id.labs_recycler_view);

        //Help Button
        helpButton = activity.findViewById(R.id.help_button);

    }

    /**
     * Overrides the BaseViews accessor, so code that holds this object as a BaseViews gets this
     * screen's no-record layout from it.
     */
    @Override
    public RelativeLayout getNoRecordLayout() {
        return noRecordLayout;
    }

    public MyImageView getBackButton() {
        return backButton;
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
}
