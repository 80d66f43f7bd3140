package controllers.marham.marhammed.viewholders2;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;

/**
 * Binds a share-report screen from the activity. It holds the heading, the back button and a share
 * button in its container. It also holds two doctor lists, each with its own progress bar and
 * no-record container, plus a label, a screen-wide progress layout, a try-again layout, the
 * scrolling parent and an add-reports card. The constructor passes the activity to BaseViews and
 * then calls bindViews, which looks up each field once. The getters only return the stored
 * references, so the activity's layout must be set before this object is built.
 */
public class ShareReportViews extends BaseViews {
    private MyImageView backButton;
    private BodyText headingText;
    private ConstraintLayout shareButtonContainer, sharedNoRecordContainer, toBeSharedNoRecordContainer;
    private CardView shareReportButton;
    /**
     * A NestedScrollView here, while LabBranchSearchViews binds the same parent_layout id as a
     * ConstraintLayout. findViewById casts to the declared field type, so a layout whose view has
     * another type would throw ClassCastException on this assignment.
     */
    private NestedScrollView parentLayout;
    private RecyclerView sharedDoctorsRecycler, toBeSharedRecycler;
    private RelativeLayout progressBarLayout;
    private LinearLayout tryAgainLayout;
    private ProgressBar alreadySharedProgressBar, toBeSharedProgressBar;
    private BodyText alreadySharedWithText;
    private CardView addReportsButton;
    private BodyText selectDoctorText;

    public ShareReportViews(BaseActivity baseActivity) {
        super(baseActivity);

        bindViews(baseActivity);
    }

    /**
     * The lookups search the activity's whole view tree, so each id must be unique across the
     * screen's layout; otherwise findViewById returns the first matching view it finds.
     */
    private void bindViews(BaseActivity baseActivity) {
        backButton = baseActivity.findViewById(R.id.backBtn);
        headingText = baseActivity.findViewById(R.id.heading_textview);
        shareButtonContainer = baseActivity.findViewById(R.id.share_button_container);
        shareReportButton = baseActivity.findViewById(R.id.share_report_button);
        sharedDoctorsRecycler = baseActivity.findViewById(R.id.shared_doctors_recycler_view);
        alreadySharedWithText = baseActivity.findViewById(R.id.already_share_with_text_view);
        toBeSharedRecycler = baseActivity.findViewById(R.id.doctor_to_share_with_recycler_view);
        progressBarLayout = baseActivity.findViewById(R.id.progress_bar_layout);
        alreadySharedProgressBar = baseActivity.findViewById(R.id.already_shared_with_doctors_progress_bar);
        toBeSharedProgressBar = baseActivity.findViewById(R.id.to_be_share_with_doctors_progress_bar);
        tryAgainLayout = baseActivity.findViewById(R.id.try_again_layout);
        parentLayout = baseActivity.findViewById(R.id.parent_layout);
        addReportsButton = baseActivity.findViewById(R.id.add_reports_button_when_no_record_found_for_to_be_shared_doctors);
        sharedNoRecordContainer = baseActivity.findViewById(R.id.no_record_found_container_for_shared_doctors);
        toBeSharedNoRecordContainer = baseActivity.findViewById(R.id.no_record_found_container_for_to_be_shared_doctors);
        selectDoctorText = baseActivity.findViewById(R.id.select_doctor_to_share_with);

    }

    public CardView getAddReportsButton() {
        return addReportsButton;
    }

    public BodyText getAlreadySharedWithText() {
        return alreadySharedWithText;
    }

    public ProgressBar getAlreadySharedProgressBar() {
        return alreadySharedProgressBar;
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    /**
     * The getter's name adds "Doctors" to the field name toBeSharedRecycler; it returns the list
     * bound from doctor_to_share_with_recycler_view.
     */
    public RecyclerView getToBeSharedDoctorsRecycler() {
        return toBeSharedRecycler;
    }

    public BodyText getHeadingText() {
        return headingText;
    }

    public ConstraintLayout getShareButtonContainer() {
        return shareButtonContainer;
    }

    public ConstraintLayout getSharedNoRecordContainer() {
        return sharedNoRecordContainer;
    }

    public ConstraintLayout getToBeSharedNoRecordContainer() {
        return toBeSharedNoRecordContainer;
    }

    public NestedScrollView getParentLayout() {
        return parentLayout;
    }

    public RelativeLayout getProgressBarLayout() {
        return progressBarLayout;
    }

    public BodyText getSelectDoctorText() {
        return selectDoctorText;
    }

    public CardView getShareReportButton() {
        return shareReportButton;
    }

    public RecyclerView getSharedDoctorsRecycler() {
        return sharedDoctorsRecycler;
    }

    public ProgressBar getToBeSharedProgressBar() {
        return toBeSharedProgressBar;
    }

    public LinearLayout getTryAgainLayout() {
        return tryAgainLayout;
    }
}
