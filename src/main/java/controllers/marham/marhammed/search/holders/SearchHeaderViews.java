/*
 * Looks up the search header's back button and heading text in the given activity's content view,
 * once, at construction, and exposes them through getters. The activity must already have set its
 * layout, or both fields end up null.
 */
package controllers.marham.marhammed.search.holders;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.viewholders2.BaseViews;

public class SearchHeaderViews extends BaseViews {

    private MyImageView backButton;
    private BodyText headingText;

    public SearchHeaderViews(BaseActivity baseActivity) {
        super(baseActivity);

        backButton = baseActivity.findViewById(R.id.backBtn);
        headingText = baseActivity.findViewById(R.id.heading_textview);
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public BodyText getHeadingText() {
        return headingText;
    }
}
