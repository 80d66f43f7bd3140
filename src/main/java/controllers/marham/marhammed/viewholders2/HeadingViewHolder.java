/*
 * Keeps only the back button bound to backBtn, which the constructor looks up once on the given
 * activity and the getter returns unchanged.
 */
package controllers.marham.marhammed.viewholders2;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.MyImageView;

public class HeadingViewHolder extends BaseViews {
    private MyImageView backButton;

    public HeadingViewHolder(BaseActivity view) {
        super(view);
        backButton = view.findViewById(R.id.backBtn);
    }

    public MyImageView getBackButton() {
        return backButton;
    }
}
