/*
 * Holds a patient reviews screen's views found inside a given View. These are the reviews
 * RecyclerView, a no-review layout, a doctors-more text, a toolbar view with a heading and back
 * arrow, and the parent FrameLayout.
 */
package controllers.marham.marhammed.hospital;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.viewholders2.BaseViews;

public class PatientReviewsViewHolder extends BaseViews{
    private RecyclerView reviewsRecyclerView;
    private BodyText doctorsMoreButton;
    private FrameLayout parentLayout;
    /**
     * Kept as a plain View, so callers of getToolbarView must cast it to use any toolbar-specific
     * methods.
     */
    private View toolbarView;
    private BodyText headingText;
    private MyImageView backButton;
    /**
     * All seven lookups run against the passed view, including noReviewLayout, which is declared
     * further down. backBtn and heading_textview are resolved inside this view, not the activity,
     * so they must be in the same inflated hierarchy.
     */
    public PatientReviewsViewHolder(View view) {
        super(view);
        parentLayout = view.findViewById(R.id.parent_layout);
        reviewsRecyclerView = view.findViewById(R.id.patient_reviews_fragment_recyclerview);
        doctorsMoreButton = view.findViewById(R.id.doctors_more_btn);
        noReviewLayout = view.findViewById(R.id.patient_reviews_fragment_no_review_relativelayout);
        toolbarView = view.findViewById(R.id.hospital_doctors_toolbar);
        headingText = view.findViewById(R.id.heading_textview);
        backButton = view.findViewById(R.id.backBtn);
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public BodyText getDoctorsMoreButton() {
        return doctorsMoreButton;
    }

    public RelativeLayout getNoReviewLayout() {
        return noReviewLayout;
    }

    private RelativeLayout noReviewLayout;

    public FrameLayout getParentLayout() {
        return parentLayout;
    }

    public RecyclerView getReviewsRecyclerView() {
        return reviewsRecyclerView;
    }

    public View getToolbarView() {
        return toolbarView;
    }

    public BodyText getHeadingText() {
        return headingText;
    }
}
