package controllers.marham.marhammed.consultation;

import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.viewholders2.BaseViews;

/**
 * Keeps none of the heading's views. Callers reach the back button and the heading through the
 * activity.
 */
public class HeadingScreen extends BaseViews{
    public HeadingScreen(BaseActivity activity) {
        super(activity);
    }
}
