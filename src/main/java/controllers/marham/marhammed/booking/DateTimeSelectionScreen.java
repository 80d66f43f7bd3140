/*
 * Collects the views of a date-and-time picking screen from the activity's layout: headings, three
 * lists (dates, times, doctors), their empty-state texts, scroll arrows for the times list and a
 * subscribe button. The constructor resolves them all once and the getters return those same
 * references, so callers attach adapters and listeners after construction without further lookups.
 * The activity must already have its content view set, since findViewById on it returns null for
 * any id not in the current layout.
 */
package controllers.marham.marhammed.booking;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.viewholders2.BaseViews;

public class DateTimeSelectionScreen extends BaseViews {

    private MyImageView arrowLeftImage;

    private MyImageView arrowRightImage;

    private MyImageView backButton;

    private BodyText bottomDescription;

    private BodyText dateHeading;

    private RecyclerView datesRecycler;

    private RecyclerView doctorsRecycler;

    private BodyText heading;

    private BodyText noDoctorsText;

    private BodyText noTimeSlotsText;

    private ConstraintLayout parentLayout;
    private ConstraintLayout shareButtonContainer;

    private ConstraintLayout subscribeButtonContainer;

    private BodyText timeHeading;

    private RecyclerView timesRecycler;

    /**
     * No lookup here depends on another, so the order of these assignments does not matter.
     */
    public DateTimeSelectionScreen(BaseActivity activity) {
        super(activity);
        backButton = activity.findViewById(R.id.backBtn);
        heading = activity.findViewById(R.id.heading_textview);
        shareButtonContainer = activity.findViewById(R.id.share_button_container);
        parentLayout = activity.findViewById(R.id.parent_layout);
        dateHeading = activity.findViewById(R.id.date_heading_text_view);
        datesRecycler = activity.findViewById(R.id.dates_recycler_view);
        timeHeading = activity.findViewById(R.id.time_heading_text_view);
        timesRecycler = activity.findViewById(R.id.times_recycler_view);
        // noTimeSlotsText and noDoctorsText are the texts paired with the times and doctors lists.
        // Nothing here switches their visibility, so callers decide when each list or its text
        // shows.
        noTimeSlotsText = activity.findViewById(R.id.no_time_slots_available_text_view);
        arrowLeftImage = activity.findViewById(R.id.arrow_left_recently_times_recycler_view);
        arrowRightImage = activity.findViewById(R.id.arrow_right_recently_times_recycler_view);
        doctorsRecycler = activity.findViewById(R.id.doctors_recyclerview);
        noDoctorsText = activity.findViewById(R.id.no_doctors_available_text_view);
        // The subscribe button is read from the id subscribe_button and typed as ConstraintLayout,
        // so that view must be a ConstraintLayout or a subclass in the layout, or the assignment
        // throws ClassCastException.
        subscribeButtonContainer = activity.findViewById(R.id.subscribe_button);
        bottomDescription = activity.findViewById(R.id.bottom_description_text_view);
    }

    public MyImageView getArrowLeftImage() {
        return arrowLeftImage;
    }

    public MyImageView getArrowRightImage() {
        return arrowRightImage;
    }


    public MyImageView getBackButton() {
        return backButton;
    }

    public BodyText getBottomDescription() {
        return bottomDescription;
    }

    public BodyText getDateHeading() {
        return dateHeading;
    }

    public RecyclerView getDatesRecycler() {
        return datesRecycler;
    }

    public RecyclerView getDoctorsRecycler() {
        return doctorsRecycler;
    }

    public BodyText getHeading() {
        return heading;
    }

    public BodyText getNoDoctorsText() {
        return noDoctorsText;
    }

    public BodyText getNoTimeSlotsText() {
        return noTimeSlotsText;
    }

    public ConstraintLayout getParentLayout() {
        return parentLayout;
    }

    public ConstraintLayout getShareButtonContainer() {
        return shareButtonContainer;
    }

    public ConstraintLayout getSubscribeButtonContainer() {
        return subscribeButtonContainer;
    }

    public BodyText getTimeHeading() {
        return timeHeading;
    }

    public RecyclerView getTimesRecycler() {
        return timesRecycler;
    }

}
