/*
 * Finds a back button, a heading text and the post-detail RecyclerView on an activity once at
 * construction. The getters use names that differ from the fields: getCommentsRecyclerView returns
 * postDetailRecyclerView, and getTitleTextView returns headingText.
 */
package controllers.marham.marhammed.viewholders2;

import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;

public class PostDetailViews extends BaseViews {

    private RecyclerView postDetailRecyclerView;
    private MyImageView backButton;
    private BodyText headingText;

    public PostDetailViews(BaseActivity activity) {
        super(activity);
        // backBtn and heading_textview are the same ids that PhoneNumberScreenViews and
        // SearchViews read.
        backButton = activity.findViewById(R.id.backBtn);
        headingText = activity.findViewById(R.id.heading_textview);
        postDetailRecyclerView = activity.findViewById(R.id.post_detail_activity_recyclerview);
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public RecyclerView getCommentsRecyclerView() {
        return postDetailRecyclerView;
    }

    public BodyText getTitleTextView() {
        return headingText;
    }
}
