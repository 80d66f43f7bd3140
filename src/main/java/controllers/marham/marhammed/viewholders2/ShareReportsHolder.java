/*
 * Looks up the report-sharing widgets inside a given root view and exposes them through getters.
 * The widgets are the report list, its own progress bar and no-record layout, the attach and close
 * icons, the submit button and a separate progress layout. Unlike the other holders in this
 * package, it searches a passed View rather than an activity.
 */
package controllers.marham.marhammed.viewholders2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;

public class ShareReportsHolder extends BaseViews {
    private RelativeLayout progressLayout;
    private ConstraintLayout parentLayout;
    private MyImageView attachImageView, crossIcon;
    private MyButton submitButton;
    /**
     * Two separate loading views: this bar comes from reports_progress_bar, while progressLayout
     * comes from progress_bar_layout.
     */
    private ProgressBar reportsProgressBar;
    private RecyclerView reportsRecycler;
    private RelativeLayout reportsNoRecordLayout;

    /**
     * Each lookup searches only itemView and its descendants; an id outside that subtree gives a
     * null field, and the matching getter then returns null.
     */
    public ShareReportsHolder(View itemView) {
        super(itemView);
        progressLayout = itemView.findViewById(R.id.progress_bar_layout);
        parentLayout = itemView.findViewById(R.id.parent_layout);
        attachImageView = itemView.findViewById(R.id.attach_image_view);
        crossIcon = itemView.findViewById(R.id.cross_icon);
        submitButton = itemView.findViewById(R.id.submit_button);
        reportsProgressBar = itemView.findViewById(R.id.reports_progress_bar);
        reportsRecycler = itemView.findViewById(R.id.share_reports_recycler_view);
        reportsNoRecordLayout = itemView.findViewById(R.id.no_record_layout);
    }

    public MyImageView getAttachImageView() {
        return attachImageView;
    }

    public MyImageView getCrossIcon() {
        return crossIcon;
    }

    public RelativeLayout getReportsNoRecordLayout() {
        return reportsNoRecordLayout;
    }

    public ConstraintLayout getParentLayout() {
        return parentLayout;
    }

    public RelativeLayout getProgressLayout() {
        return progressLayout;
    }

    public ProgressBar getReportsProgressBar() {
        return reportsProgressBar;
    }

    public RecyclerView getReportsRecycler() {
        return reportsRecycler;
    }

    public MyButton getSubmitButton() {
        return submitButton;
    }
}
