package controllers.marham.marhammed.consultation;

import androidx.constraintlayout.widget.ConstraintLayout;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.viewholders2.BaseViews;

/**
 * Holds the play video container together with the back and continue buttons.
 */
public class PlayVideoScreen extends BaseViews {
    private MyImageView backButton;
    private MyButton continueButton;
    private ConstraintLayout playVideoContainer;

    /**
     * Call only after the activity has set its content view. The heading is not kept, so this
     * class exposes no getter for it.
     */
    public PlayVideoScreen(BaseActivity activity) {
        super(activity);
        backButton=activity.findViewById(R.id.backBtn);
        playVideoContainer=activity.findViewById(R.id.play_video_views_container);
        continueButton=activity.findViewById(R.id.continue_button);
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public MyButton getContinueButton() {
        return continueButton;
    }

    public ConstraintLayout getPlayVideoContainer() {
        return playVideoContainer;
    }
}
