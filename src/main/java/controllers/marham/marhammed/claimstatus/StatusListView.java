/*
 * Looks up the claim status screen's views once from the host activity and hands them out through
 * getters, so the code driving the screen can wire clicks, text and the list without repeating
 * lookups. The views cover the toolbar (back button, heading, share container), the status list
 * with its progress and try-again layouts, and a filter bar with status and date values, each with
 * a cross icon and its layout. No state is kept besides these references, and nothing here changes
 * a view.
 */
package controllers.marham.marhammed.claimstatus;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.BodyTextBold;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.viewholders2.BaseViews;

public class StatusListView extends BaseViews {

    private RelativeLayout progressBarLayout;
    private LinearLayout tryAgainLayout;
    private RecyclerView statusRecyclerView;
    /**
     * Typed as ConstraintLayout, so the view with the swipe_refresh_layout id must be a
     * ConstraintLayout for the constructor to succeed.
     */
    private ConstraintLayout swipeRefreshLayout;
    private MyImageView backButton;
    private BodyText headingText;
    private ConstraintLayout shareButtonContainer;

    private ConstraintLayout statusFilterLayout;
    private ConstraintLayout dateFilterLayout;


    private BodyTextBold filterTitle;
    private BodyText statusValueText;
    private BodyText dateValueText;


    /**
     * The cross images and their surrounding layouts are kept as separate references, so a caller
     * can bind a click to either the icon or its larger container.
     */
    private MyImageView crossStatusDropdownImage;
    private MyImageView crossDateDropdownImage;
    private ConstraintLayout crossStatusDropdownLayout;
    private ConstraintLayout crossDateDropdownLayout;
    /**
     * Searches the whole activity, so its content view must already be set; otherwise every lookup
     * returns null. Each result is cast to its field's type on assignment, so an id that names a
     * view of another class throws ClassCastException here.
     */
    public StatusListView(BaseActivity context) {
        super(context);

        progressBarLayout = context.findViewById(R.id.progress_bar_layout);
        tryAgainLayout = context.findViewById(R.id.try_again_layout);
        statusRecyclerView = context.findViewById(R.id.status_recycler_view);
        swipeRefreshLayout = context.findViewById(R.id.swipe_refresh_layout);
        backButton = context.findViewById(R.id.backBtn);
        headingText = context.findViewById(R.id.heading_textview);
        shareButtonContainer = context.findViewById(R.id.share_button_container);


        statusFilterLayout = context.findViewById(R.id.status_filter_layout);
        dateFilterLayout =  context.findViewById(R.id.date_filter_layout);

        filterTitle = context.findViewById(R.id.filter_title);
        statusValueText = context.findViewById(R.id.status_value_textView);
        dateValueText = context.findViewById(R.id.date_value_textView);

        crossStatusDropdownImage = context.findViewById(R.id.cross_status_dropdown_imageview);
        crossDateDropdownImage = context.findViewById(R.id.cross_date_dropdown_imageview);

        crossStatusDropdownLayout =  context.findViewById(R.id.cross_status_dropdown_layout);
        crossDateDropdownLayout =  context.findViewById(R.id.cross_date_dropdown_layout);

    }

    /**
     * Each getter returns the instance found in the constructor; repeated calls give the same
     * view.
     */
    public MyImageView getBackButton() {
        return backButton;
    }

    public RecyclerView getStatusRecyclerView() {
        return statusRecyclerView;
    }

    public MyImageView getCrossDateDropdownImage() {
        return crossDateDropdownImage;
    }

    public ConstraintLayout getCrossDateDropdownLayout() {
        return crossDateDropdownLayout;
    }

    public MyImageView getCrossStatusDropdownImage() {
        return crossStatusDropdownImage;
    }

    public ConstraintLayout getCrossStatusDropdownLayout() {
        return crossStatusDropdownLayout;
    }

    public ConstraintLayout getDateFilterLayout() {
        return dateFilterLayout;
    }

    public BodyText getDateValueText() {
        return dateValueText;
    }

    public BodyTextBold getFilterTitle() {
        return filterTitle;
    }

    public BodyText getHeadingText() {
        return headingText;
    }

    public ConstraintLayout getShareButtonContainer() {
        return shareButtonContainer;
    }

    public RelativeLayout getProgressBarLayout() {
        return progressBarLayout;
    }

    public ConstraintLayout getStatusFilterLayout() {
        return statusFilterLayout;
    }

    public BodyText getStatusValueText() {
        return statusValueText;
    }

    public ConstraintLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    public LinearLayout getTryAgainLayout() {
        return tryAgainLayout;
    }
}
