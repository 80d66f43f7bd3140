/*
 * Holds references to a doctor's reviews screen: the reviews list, an empty-state layout, score
 * and time fields, the heading, a back button and a progress layout. All lookups happen in the
 * constructor against the activity's current layout, and the getters return those cached views, so
 * callers decide which of the list, empty-state and progress layouts to show.
 */
package controllers.marham.marhammed.viewholders2;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;

public class DoctorReviewsViews extends BaseViews {
    private RecyclerView reviewsRecyclerView;
    private RelativeLayout noReviewLayout;
    private BodyText doctorName;
    private MyImageView backButton;
    private BodyText satisfactionScoreField;
    private BodyText headingText;
    private BodyText timeField;
    private BodyText consultationTimeField;
    private BodyText clinicStaffScoreField;
    private RelativeLayout progressBarLayout;


    /**
     * Each lookup uses the generic findViewById, so a view whose id exists but has a different
     * widget class fails with ClassCastException at this assignment rather than later, when it is
     * used.
     */
    public DoctorReviewsViews(BaseActivity activity) {
        super(activity);
        reviewsRecyclerView =activity.findViewById(R.id.reviews_recycler_view);
        noReviewLayout = activity.findViewById(R.id.patient_reviews_fragment_no_review_relativelayout);
        doctorName = activity.findViewById(R.id.doctor_name);
        backButton = activity.findViewById(R.id.backBtn);
        satisfactionScoreField = activity.findViewById(R.id.satisfaction_score_field);
        headingText = activity.findViewById(R.id.heading_textview);
        timeField = activity.findViewById(R.id.time_field);
        consultationTimeField=activity.findViewById(R.id.consultation_time_field);
        clinicStaffScoreField=activity.findViewById(R.id.clinic_staff_score_field);
        progressBarLayout=activity.findViewById(R.id.progress_bar_layout);
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    /**
     * Getter names end in Text while the field names end in Field, but both name the same views:
     * getClinicStaffScoreText returns clinicStaffScoreField.
     */
    public BodyText getClinicStaffScoreText() {
        return clinicStaffScoreField;
    }

    public BodyText getConsultationTimeText() {
        return consultationTimeField;
    }

    public BodyText getDoctorNameText() {
        return doctorName;
    }

    public BodyText getHeadingText() {
        return headingText;
    }

    public RelativeLayout getNoReviewLayout() {
        return noReviewLayout;
    }

    public RelativeLayout getProgressBarLayout() {
        return progressBarLayout;
    }

    public RecyclerView getReviewsRecycler() {
        return reviewsRecyclerView;
    }

    public BodyText getSatisfactionScoreText() {
        return satisfactionScoreField;
    }

    public BodyText getTimeText() {
        return timeField;
    }
}
