/*
 * Caches the four views of a free service list screen: back button, heading, the RecyclerView of
 * services and its empty-state layout. Each is found once in the activity by id and returned
 * through a getter, so the screen can fill the list or show the empty state.
 */
package controllers.marham.marhammed.viewholders2;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;

public class FreeServiceListHolder extends BaseViews {

    private MyImageView backButton;
    private BodyText headingText;
    private RecyclerView freeServiceList;
    private RelativeLayout freeServiceNoRecordLayout;


    public FreeServiceListHolder(BaseActivity baseActivity) {
        super(baseActivity);

        backButton = baseActivity.findViewById(R.id.backBtn);
        headingText = baseActivity.findViewById(R.id.heading_textview);
        freeServiceList = baseActivity.findViewById(R.id.free_service_recycler_view);
        freeServiceNoRecordLayout = baseActivity.findViewById(R.id.no_record_layout);

    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public RecyclerView getFreeServiceList() {
        return freeServiceList;
    }

    public BodyText getHeadingText() {
        return headingText;
    }

    /**
     * Uses the same no_record_layout id as the city search screen, but is exposed under its own
     * getter instead of the base-class override.
     */
    public RelativeLayout getFreeServiceNoRecordLayout() {
        return freeServiceNoRecordLayout;
    }
}
