/*
 * Looks up the thank-you screen's heading, doctor image, wishes text, back button and home button
 * once, in the constructor, and hands out the same references through getters so the screen's
 * controller never repeats the lookups.
 */
package controllers.marham.marhammed.viewholders2;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;

public class AppointmentThanksViews extends BaseViews {
    private BodyText headingText;
    private MyImageView visitedDoctorImage;
    private BodyText wishesText;
    private MyImageView backButton;
    private MyButton homeButton;

    /**
     * The activity must already have its content view set, because findViewById only searches the
     * attached layout; an id absent from that layout leaves its field null.
     */
    public AppointmentThanksViews(BaseActivity activity) {
        super(activity);
        headingText=activity.findViewById(R.id.heading_textview);
        visitedDoctorImage=activity.findViewById(R.id.visited_doctor_top_image_view);
        wishesText=activity.findViewById(R.id.marham_wishes);
        backButton=activity.findViewById(R.id.backBtn);
        homeButton=activity.findViewById(R.id.home_button);
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public BodyText getHeadingText() {
        return headingText;
    }

    public MyButton getHomeButton() {
        return homeButton;
    }

    public BodyText getWishesText() {
        return wishesText;
    }

    public MyImageView getVisitedDoctorImage() {
        return visitedDoctorImage;
    }
}
