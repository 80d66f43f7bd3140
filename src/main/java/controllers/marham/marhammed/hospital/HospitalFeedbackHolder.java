/*
 * Gathers the controls of a hospital feedback screen into one object. The constructor hands the
 * activity to BaseViews and then finds seven views by id in that activity. The getters pass the
 * views to whatever code sets text and handles clicks. Nothing here attaches a listener or changes
 * a view.
 */
package controllers.marham.marhammed.hospital;

import android.widget.LinearLayout;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyEditText;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.viewholders2.BaseViews;

public class HospitalFeedbackHolder extends BaseViews {

    private MyImageView backButton;
    private BodyText headingText;
    private LinearLayout reviewLayout;
    private BodyEditText infoEdit;
    private MyButton submitButton;
    private MyImageView heartIcon;
    private BodyText reviewButtonText;


    /**
     * Activity.findViewById searches the activity's current content view, so this holder must be
     * created after the activity has set its layout. Created earlier, every field would be null
     * and every getter would return null.
     */
    public HospitalFeedbackHolder(BaseActivity activity) {
        super(activity);

        backButton = activity.findViewById(R.id.backBtn);
        headingText = activity.findViewById(R.id.heading_textview);
        reviewLayout = activity.findViewById(R.id.review_layout);
        infoEdit = activity.findViewById(R.id.info);
        submitButton = activity.findViewById(R.id.button_submit_feedback);
        heartIcon = activity.findViewById(R.id.heart_icon_imgview);
        reviewButtonText = activity.findViewById(R.id.review_button_text);
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public MyButton getSubmitButton() {
        return submitButton;
    }

    public BodyText getHeadingText() {
        return headingText;
    }

    public MyImageView getHeartIcon() {
        return heartIcon;
    }

    public BodyEditText getInfoEdit() {
        return infoEdit;
    }

    public BodyText getReviewButtonText() {
        return reviewButtonText;
    }

    public LinearLayout getReviewLayout() {
        return reviewLayout;
    }
}
