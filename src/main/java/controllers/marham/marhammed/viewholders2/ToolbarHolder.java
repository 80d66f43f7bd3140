/*
 * Finds the toolbar back button in the activity once, at construction, and exposes it so the
 * screen can attach its own back handling.
 */
package controllers.marham.marhammed.viewholders2;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.MyImageView;

public class ToolbarHolder extends BaseViews {

    private MyImageView backButton;

    public ToolbarHolder(BaseActivity activity) {
        super(activity);
        backButton = activity.findViewById(R.id.backBtn);

    }

    public MyImageView getBackButton() {
        return backButton;
    }

}
