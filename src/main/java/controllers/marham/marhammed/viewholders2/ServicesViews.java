/*
 * Holds the back button and the services RecyclerView of one screen, both looked up once after
 * BaseViews receives the activity. No adapter or layout manager is set on the RecyclerView here,
 * so the caller must attach both before any rows show.
 */
package controllers.marham.marhammed.viewholders2;

import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.MyImageView;

public class ServicesViews extends BaseViews {

    private MyImageView backButton;

    private RecyclerView recyclerView;

    public ServicesViews(BaseActivity activity){
        super(activity);
        backButton = activity.findViewById(R.id.backBtn);

       recyclerView = activity.findViewById(R.id.marham_services_recyclerview);
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public RecyclerView getServicesRecyclerView() {
        return recyclerView;
    }
}
