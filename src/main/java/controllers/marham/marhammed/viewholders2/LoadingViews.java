/*
 * Builds the view wrapper for a loading screen and adds no view references.
 */
package controllers.marham.marhammed.viewholders2;

import controllers.marham.marhammed.activities.general.BaseActivity;

public class LoadingViews extends BaseViews {
    public LoadingViews(BaseActivity activity) {
        super(activity);

    }
}
