/*
 * Holds a loading item's views: a progress bar layout, a try-again layout, the parent layout and a
 * nested RecyclerView with the status_recycler_view id. They are looked up once in the constructor
 * and exposed through getters. The nested RecyclerView gets no adapter or layout manager here, so
 * callers must set both before it can show any items.
 */
package controllers.marham.marhammed.claimstatus;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.viewholders2.BaseViews;

public class ProgressViewHolder extends BaseViews {


    private RelativeLayout progressBarLayout;
    private RecyclerView recyclerView;
    private LinearLayout tryAgainLayout;
    private ConstraintLayout parentLayout;


    public ProgressViewHolder(View itemView) {
        super(itemView);

        progressBarLayout = itemView.findViewById(R.id.progress_bar_layout);
        parentLayout = itemView.findViewById(R.id.parent_layout);
        tryAgainLayout=itemView.findViewById(R.id.try_again_layout);
        recyclerView=itemView.findViewById(R.id.status_recycler_view);

    }

    public ConstraintLayout getParentLayout() {
        return parentLayout;
    }
    public RelativeLayout getProgressBarLayout() {
        return progressBarLayout;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public LinearLayout getTryAgainLayout() {
        return tryAgainLayout;
    }
}
