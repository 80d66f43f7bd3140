/*
 * Looks up six views through the given activity when constructed, among them a recycler view and
 * two containers, and exposes each through its own getter; it does nothing beyond storing these
 * references.
 */
package controllers.marham.marhammed.viewholders2.childcare;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.viewholders2.BaseViews;

public class ChildrenListHolder extends BaseViews {
    private MyButton addChildButton;
    private BodyText headingText;
    /**
     * The two containers share one declaration but are separate views with separate getters.
     */
    private ConstraintLayout addChildContainer,joinMissionContainer;
    private MyImageView backButton;
    private RecyclerView childrenList;

    /**
     * Lookups run only in this constructor, so the activity's content must already be set; a later
     * layout change leaves these fields pointing at the old views.
     */
    public ChildrenListHolder(BaseActivity activity) {
        super(activity);
        backButton = activity.findViewById(R.id.backBtn);
        headingText = activity.findViewById(R.id.heading_textview);
        addChildButton = activity.findViewById(R.id.add_child_button);
        addChildContainer = activity.findViewById(R.id.add_child_views_container);
        // The recycler view is returned bare; this class sets no adapter or layout manager on it.
        childrenList = activity.findViewById(R.id.children_list_recycler_view);
        joinMissionContainer = activity.findViewById(R.id.join_our_mission_views_container);
    }

    public MyButton getAddChildButton() {
        return addChildButton;
    }

    public ConstraintLayout getAddChildContainer() {
        return addChildContainer;
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public RecyclerView getChildrenList() {
        return childrenList;
    }

    public BodyText getHeadingText() {
        return headingText;
    }

    public ConstraintLayout getJoinMissionContainer() {
        return joinMissionContainer;
    }
}
