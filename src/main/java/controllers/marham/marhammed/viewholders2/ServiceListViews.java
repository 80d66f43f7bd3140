/*
 * Finds a back button, a heading and a list view once, in the constructor, and returns those
 * references through getters. Callers set the heading text and supply the list's contents.
 */
package controllers.marham.marhammed.viewholders2;

import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;

public class ServiceListViews extends BaseViews {

    private MyImageView backButton;
    private BodyText headingText;
    private RecyclerView serviceRecyclerView;

    /**
     * The activity's layout must be set before this runs. The RecyclerView gets no layout manager
     * or adapter here, so it stays empty until the caller attaches both.
     */
    public ServiceListViews(BaseActivity activity) {
        super(activity);

        backButton = activity.findViewById(R.id.backBtn);
        headingText = activity.findViewById(R.id.heading_textview);
        serviceRecyclerView = activity.findViewById(R.id.service_recycler_view);
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public BodyText getHeadingText() {
        return headingText;
    }

    public RecyclerView getServiceRecyclerView() {
        return serviceRecyclerView;
    }
}
