/*
 * Gathers the views of the my-doctors screen: a top bar with a back button, a heading and an
 * add-new layout, an intro layout, an add-doctor button, and a listing layout alongside the
 * doctors RecyclerView. Every field is final and set once in the constructor from the activity's
 * layout. The getters hand these out to the calling code, which attaches listeners, adapters and
 * visibility.
 */
package controllers.marham.marhammed.viewholders.doctor;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.viewholders2.BaseViews;

public class MyDoctorsHolder extends BaseViews {

    private final MyImageView backButton;
    private final BodyText headingText;
    private final ConstraintLayout addNewTopBar;
    private final MyButton addDoctorButton;
    private final ConstraintLayout doctorIntroLayout;
    private final ConstraintLayout doctorsListingLayout;
    private final RecyclerView doctorsRecycler;


    /**
     * Must run after the activity's content view is set, because Activity.findViewById searches
     * that view. The fields are final, so a later change of layout would not refresh them; a new
     * holder would be needed.
     */
    public MyDoctorsHolder(BaseActivity activity) {
        super(activity);

        backButton = activity.findViewById(R.id.backBtn);
        headingText = activity.findViewById(R.id.text_top_bar_heading);
        addNewTopBar = activity.findViewById(R.id.add_new_top_bar_layout);
        addDoctorButton = activity.findViewById(R.id.button_add_doctor);
        doctorIntroLayout = activity.findViewById(R.id.my_doctor_intro_layout);
        doctorsListingLayout = activity.findViewById(R.id.my_doctors_listing_layout);
        doctorsRecycler = activity.findViewById(R.id.my_doctors_listing_recycler_view);
    }

    public MyButton getAddDoctorButton() {
        return addDoctorButton;
    }

    /**
     * Despite the name, this returns the add_new_top_bar_layout ConstraintLayout, so any click
     * listener set through it covers that whole layout.
     */
    public ConstraintLayout getAddNewTopBarButton() {
        return addNewTopBar;
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public ConstraintLayout getDoctorIntroLayout() {
        return doctorIntroLayout;
    }

    public ConstraintLayout getDoctorsListingLayout() {
        return doctorsListingLayout;
    }

    public RecyclerView getDoctorsRecycler() {
        return doctorsRecycler;
    }

    public BodyText getHeadingText() {
        return headingText;
    }
}
