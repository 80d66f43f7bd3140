/*
 * Holds a specialty list screen's heading, back button and RecyclerView, each found once in the
 * activity by id. The getter names differ from the field names: getTitleText returns the heading
 * view and getRecyclerView returns the specialty list.
 */
package controllers.marham.marhammed.viewholders2;

import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;

public class SpecialtyListHolder extends BaseViews {

    /**
     * Package-private, so other classes in this package can read these fields directly as well as
     * through the getters.
     */
    BodyText headingText;
    MyImageView backButton;
    RecyclerView specialtyList;
    public SpecialtyListHolder(BaseActivity baseActivity) {
        super(baseActivity);
        headingText = baseActivity.findViewById(R.id.heading_textview);
        backButton = baseActivity.findViewById(R.id.backBtn);
        specialtyList = baseActivity.findViewById(R.id.recycler_view_sps);
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public BodyText getTitleText() {
        return headingText;
    }

    public RecyclerView getRecyclerView() {
        return specialtyList;
    }
}
