/*
 * Binds the back button, the heading text and the progress bar layout from the activity once, in
 * the constructor, and returns them through getters. The ids backBtn, heading_textview and
 * progress_bar_layout are also looked up by several other view classes in this package.
 */
package controllers.marham.marhammed.viewholders2;

import android.widget.RelativeLayout;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;

public class HeadingScreenViews extends BaseViews {
    private MyImageView backButton;
    private BodyText headingText;
    private RelativeLayout progressBarLayout;

    public HeadingScreenViews(BaseActivity baseActivity) {
        super(baseActivity);

        backButton = baseActivity.findViewById(R.id.backBtn);
        headingText = baseActivity.findViewById(R.id.heading_textview);
        progressBarLayout = baseActivity.findViewById(R.id.progress_bar_layout);

    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public BodyText getHeadingText() {
        return headingText;
    }

    public RelativeLayout getProgressBarLayout() {
        return progressBarLayout;
    }

}
