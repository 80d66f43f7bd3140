/*
 * Binds no views of its own and only hands the activity to the shared base class.
 */
package controllers.marham.marhammed.consultation;

import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.viewholders2.BaseViews;

public class PlaceholderScreen extends BaseViews {

    public PlaceholderScreen(BaseActivity activity) {
        super(activity);
    }
}
