/*
 * Holds the slot-booking screen's views. Each one is looked up once in the constructor from the
 * activity's current content view and returned by a plain getter. The activity must call
 * setContentView with the slots layout before constructing this, as
 * VideoCpnsultationSlotsActivity.onCreate does; otherwise the lookups find nothing.
 */
package controllers.marham.marhammed.activities.videoconsultation;

import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.viewholders2.BaseViews;

class VideoSlotsViews extends BaseViews {
    private RecyclerView timingSlotsRecyclerView;
    private BodyText noTimingsText;
    private BodyText selectTimeText;
    private RecyclerView dateRecyclerView;
    private ConstraintLayout parentLayout;
    /**
     * Full-screen overlay, bound to the parent_progress_bar id.
     */
    private RelativeLayout progressOverlay;
    private MyImageView backButton;
    /**
     * Spinner container shown only over the time-slot area, distinct from progressOverlay.
     */
    private RelativeLayout slotsProgressBar;

    public BodyText getHeadingText() {
        return headingText;
    }

    private BodyText headingText;


    /**
     * The base class receives the activity first; every field below is then assigned by id from
     * that activity's layout.
     */
    public VideoSlotsViews(BaseActivity activity) {
        super(activity);
        timingSlotsRecyclerView = activity.findViewById(R.id.timing_slots_recycler_view);
        noTimingsText = activity.findViewById(R.id.no_timings_for_today_text_view);
        selectTimeText = activity.findViewById(R.id.select_appointment_time_text_view);
        dateRecyclerView = activity.findViewById(R.id.appointment_date_and_time_recycler_view);

        parentLayout = activity.findViewById(R.id.parent_layout);
        progressOverlay = activity.findViewById(R.id.parent_progress_bar);
        backButton = activity.findViewById(R.id.backBtn);
        slotsProgressBar = activity.findViewById(R.id.progress_bar_layout_for_time_slots);
        headingText = activity.findViewById(R.id.heading_textview);
    }


    public MyImageView getBackButton() {
        return backButton;
    }

    public RecyclerView getDateRecyclerView() {
        return dateRecyclerView;
    }

    public BodyText getNoTimingsText() {
        return noTimingsText;
    }

    public ConstraintLayout getParentLayout() {
        return parentLayout;
    }

    public RelativeLayout getProgressOverlay() {
        return progressOverlay;
    }

    public RelativeLayout getSlotsProgressBar() {
        return slotsProgressBar;
    }

    public BodyText getSelectTimeText() {
        return selectTimeText;
    }

    public RecyclerView getTimingSlotsRecyclerView() {
        return timingSlotsRecyclerView;
    }
}
