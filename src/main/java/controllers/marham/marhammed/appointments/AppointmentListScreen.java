/*
 * Wraps a view passed in by the caller and looks up the appointments recycler view and three
 * relative layouts once, in the constructor. It returns them through getters and holds no other
 * state.
 */
package controllers.marham.marhammed.appointments;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.viewholders2.BaseViews;

public class AppointmentListScreen extends BaseViews {

    private RecyclerView appointmentsRecyclerView;
    private RelativeLayout noReviewLayout, noRecordLayout, progressBarLayout;

    /**
     * Each lookup searches only the given view and its descendants. Any id absent from that
     * inflated layout leaves its field null, and its getter then returns null.
     */
    public AppointmentListScreen(View view) {
        super(view);

        //RecyclerViews
        appointmentsRecyclerView = view.findViewById(R.id.appt_list_fragment_user_appointments_recyclerview);

        //Relative Layout
        noReviewLayout = view.findViewById(R.id.appt_list_fragment_no_review_relativelayout);
        noRecordLayout = view.findViewById(R.id.no_record_layout);
        progressBarLayout = view.findViewById(R.id.progress_bar_layout);
    }

    public RelativeLayout getNoReviewLayout() {
        return noReviewLayout;
    }

    public RelativeLayout getAppointmentsNoRecordLayout() {
        return noRecordLayout;
    }

    public RelativeLayout getProgressBarLayout() {
        return progressBarLayout;
    }

    public RecyclerView getAppointmentsRecyclerView() {
        return appointmentsRecyclerView;
    }
}
