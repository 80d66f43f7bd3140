/*
 * Looks up the doctor search screen's views once on the activity and returns them through getters:
 * back button, heading, results list, search box, progress overlay, no-record layout and a
 * request-info scroll view. The search box is one view held in two fields, so getSearchInput and
 * getSearchBodyText return the same object.
 */
package controllers.marham.marhammed.viewholders2;

import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyEditText;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;

public class SearchDoctorViewHolder extends BaseViews {

    private RecyclerView doctorsRecyclerView;
    /**
     * Assigned from searchBodyText rather than looked up, so it always refers to the same view as
     * that field.
     */
    private BodyEditText searchInput;

    private MyImageView backButton;
    private BodyText headingText;
    private RelativeLayout progressBarLayout;
    private ScrollView requestInfoScrollView;
    private BodyEditText searchBodyText;
    private RelativeLayout searchNoRecordLayout;

    public SearchDoctorViewHolder(BaseActivity view) {
        super(view);

        backButton = view.findViewById(R.id.backBtn);
        headingText = view.findViewById(R.id.heading_textview);

        // Bound to no_record_layout and returned through the inherited getNoRecordLayout, which
        // this class overrides.
        searchNoRecordLayout = view.findViewById(R.id.no_record_layout);
        doctorsRecyclerView = view.findViewById(R.id.doctor_hospitals_specialities_list_recycler);
        searchBodyText = view.findViewById(R.id.search_body_text_view);
        // Aliases the search box, so text, listeners or size applied through either getter act on
        // one view.
        searchInput = searchBodyText;
        progressBarLayout = view.findViewById(R.id.progress_bar_layout);
        requestInfoScrollView = view.findViewById(R.id.scroll_view_request_info);
        // Sets the search box's text size to 12; because both fields point at the same view,
        // callers see the size through either getter.
        searchBodyText.setTextSize(12);
    }

    /**
     * Overrides the inherited getNoRecordLayout to return the no_record_layout found on this
     * activity.
     */
    @Override
    public RelativeLayout getNoRecordLayout() {
        return searchNoRecordLayout;
    }


    public MyImageView getBackButton() {
        return backButton;
    }

    public RecyclerView getDoctorsRecyclerView() {
        return doctorsRecyclerView;
    }

    public BodyEditText getSearchInput() {
        return searchInput;
    }

    public BodyText getHeadingText() {
        return headingText;
    }

    public ScrollView getRequestInfoScrollView() {
        return requestInfoScrollView;
    }

    public RelativeLayout getProgressBarLayout() {
        return progressBarLayout;
    }

    public BodyEditText getSearchBodyText() {
        return searchBodyText;
    }
}
