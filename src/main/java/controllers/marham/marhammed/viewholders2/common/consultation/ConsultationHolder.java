/*
 * Binds seven views looked up through the given activity, including a recycler view, a card, a
 * progress layout and a plain view, and returns each through a getter. The lookups sit in a
 * private helper that the constructor calls once after super.
 */
package controllers.marham.marhammed.viewholders2.common.consultation;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.viewholders2.BaseViews;

public class ConsultationHolder extends BaseViews {
    private BodyText headingText, viewDoctorsText;
    private View disableClickView;
    private RecyclerView freeConsultationList;
    private CardView doctorsListCard;
    private MyImageView backButton;
    private RelativeLayout progressBarLayout;

    public ConsultationHolder(BaseActivity activity) {
        super(activity);

        // Calling the helper from the constructor means every field is set before the holder is
        // returned; it is not called again, so later layout changes are not picked up.
        bindViews(activity);
    }

    private void bindViews(BaseActivity activity){
        headingText = activity.findViewById(R.id.heading_textview);
        backButton = activity.findViewById(R.id.backBtn);
        freeConsultationList = activity.findViewById(R.id.rv_free_consultation_list);
        viewDoctorsText = activity.findViewById(R.id.bt_view_list_of_doctors);
        doctorsListCard = activity.findViewById(R.id.cv_view_doctors_list);
        progressBarLayout = activity.findViewById(R.id.progress_bar_layout);
        disableClickView = activity.findViewById(R.id.disable_click_view);
    }

    public BodyText getHeadingText() {
        return headingText;
    }

    public BodyText getViewDoctorsText() {
        return viewDoctorsText;
    }

    /**
     * Returns the CardView at cv_view_doctors_list; despite the getter's name it is a card, not a
     * button widget.
     */
    public CardView getViewDoctorsListButton() {
        return doctorsListCard;
    }

    public RecyclerView getFreeConsultationList() {
        return freeConsultationList;
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public RelativeLayout getProgressBarLayout() {
        return progressBarLayout;
    }

    public View getDisableClickView() {
        return disableClickView;
    }
}
