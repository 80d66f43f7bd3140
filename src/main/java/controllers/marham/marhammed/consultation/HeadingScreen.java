package controllers.marham.marhammed.consultation;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.viewholders2.BaseViews;

/**
 * Binds the back button and the heading by their shared ids. It exposes no getters, so callers
 * reach these views through the activity.
 */
public class HeadingScreen extends BaseViews{
    public HeadingScreen(BaseActivity activity) {
        super(activity);
        MyImageView backButton=activity.findViewById(R.id.backBtn);
        BodyText heading=activity.findViewById(R.id.heading_textview);
    }
}
