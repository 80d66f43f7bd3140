/*
 * Looks up the views of a search screen in the activity (header back button and title, an edit
 * box, a cancel button, a no-results label and a results recycler) and exposes each through a
 * getter. All are resolved once in the constructor, so views added to the layout later are not
 * seen, and an absent id yields null.
 */
package controllers.marham.marhammed.viewholders2;

import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyEditText;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;

public class SearchViewHolder extends BaseViews {

    private MyImageView backButton;
    private BodyText headingText;
    private BodyEditText searchEditText;
    private MyButton cancelButton;
    private BodyText noPostsText;
    private RecyclerView searchRecyclerView;

    public SearchViewHolder(BaseActivity activity)
    {
        super(activity);

        backButton = activity.findViewById(R.id.backBtn);
        headingText = activity.findViewById(R.id.heading_textview);
        searchEditText = activity.findViewById(R.id.searchName);
        cancelButton = activity.findViewById(R.id.cancel_button);
        // The no-results label comes from the id posts_fragment_no_posts_found_textview, and that
        // view is what getNoPostsText returns.
        noPostsText = activity.findViewById(R.id.posts_fragment_no_posts_found_textview);
        searchRecyclerView = activity.findViewById(R.id.search_recycler_view);
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public MyButton getCancelButton() {
        return cancelButton;
    }

    public BodyText getHeadingText() {
        return headingText;
    }

    public BodyText getNoPostsText() {
        return noPostsText;
    }

    public RecyclerView getSearchRecyclerView() {
        return searchRecyclerView;
    }

    public BodyEditText getSearchEditText() {
        return searchEditText;
    }
}
