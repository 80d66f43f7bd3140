/*
 * Finds the back button, heading text and timings list inside the given view and returns them
 * through getters; the same view is also passed to BaseViews.
 */
package controllers.marham.marhammed.viewholders2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;

public class TimingsViewHolder extends BaseViews {
    private MyImageView backButton;
    private BodyText headingText;
    private RecyclerView timingsRecyclerView;

    public MyImageView getBackButton() {
        return backButton;
    }

    /**
     * Lookups search only the given view and its descendants, so that view must be the layout root
     * that holds backBtn, heading_textview and timings_recycler_view.
     */
    public TimingsViewHolder(View view) {
        super(view);
        backButton = view.findViewById(R.id.backBtn);
        headingText = view.findViewById(R.id.heading_textview);
        timingsRecyclerView = view.findViewById(R.id.timings_recycler_view);

    }


    public BodyText getHeadingText() {
        return headingText;
    }

    public RecyclerView getTimingsRecyclerView() {
        return timingsRecyclerView;
    }


}
