/*
 * Holds the views of a confirmation screen: a back button and heading, a share container, the
 * parent layout, and buttons to go home or add a review. The constructor passes the activity to
 * the base class and then binds every field through one private method. The getters return those
 * same references.
 */
package controllers.marham.marhammed.consultation;

import androidx.constraintlayout.widget.ConstraintLayout;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.viewholders2.BaseViews;

public class ConfirmationScreen extends BaseViews {

    private MyImageView backButton;
    private BodyText headingText;
    private ConstraintLayout shareButtonContainer, parentLayout;
    private MyButton homeButton, addReviewButton;

    public ConfirmationScreen(BaseActivity activity) {
        super(activity);
        bindViews(activity);
    }

    /**
     * Called once from the constructor after super, and it is the only place the fields are set.
     * The activity's layout must already contain these IDs.
     */
    private void bindViews(BaseActivity activity) {
        backButton = activity.findViewById(R.id.backBtn);
        headingText = activity.findViewById(R.id.heading_textview);
        shareButtonContainer = activity.findViewById(R.id.share_button_container);
        parentLayout = activity.findViewById(R.id.parent_layout);
        homeButton = activity.findViewById(R.id.home_button);
        addReviewButton = activity.findViewById(R.id.add_review_button);
    }

    public MyButton getAddReviewButton() {
        return addReviewButton;
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public BodyText getHeadingText() {
        return headingText;
    }

    public ConstraintLayout getShareButtonContainer() {
        return shareButtonContainer;
    }

    public MyButton getHomeButton() {
        return homeButton;
    }

    public ConstraintLayout getParentLayout() {
        return parentLayout;
    }

}
