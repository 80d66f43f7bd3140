/*
 * Finds the views of a subscription plan chooser inside a given View rather than an activity, so
 * it can work with any inflated layout. These are a close button, the root container and the plans
 * list.
 */
package controllers.marham.marhammed.booking;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.viewholders2.BaseViews;

public class SubscriptionPlansScreen extends BaseViews {

    private ConstraintLayout crossButton;
    private ConstraintLayout parentLayout;
    private RecyclerView plansRecycler;

    /**
     * Lookups search only this view's subtree, so an id outside it leaves the field null.
     */
    public SubscriptionPlansScreen(View view) {
        super(view);

        crossButton = view.findViewById(R.id.cross_button);
        parentLayout = view.findViewById(R.id.parent_layout);
        plansRecycler = view.findViewById(R.id.subscription_plans_recycler_view);
    }

    public ConstraintLayout getCrossButton() {
        return crossButton;
    }

    public ConstraintLayout getParentLayout() {
        return parentLayout;
    }

    public RecyclerView getPlansRecycler() {
        return plansRecycler;
    }
}
