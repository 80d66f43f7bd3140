/*
 * Binds the shared progress, retry and empty-state views through BaseViews, then adds the backBtn
 * image view from the same activity for callers to fetch.
 */
package controllers.marham.marhammed.viewholders2;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.MyImageView;

public class BackButtonViews extends BaseViews {

    private MyImageView backButton;

    public BackButtonViews(BaseActivity context) {
        super(context);
        backButton = context.findViewById(R.id.backBtn);

    }

    public MyImageView getBackButton() {
        return backButton;
    }
}
