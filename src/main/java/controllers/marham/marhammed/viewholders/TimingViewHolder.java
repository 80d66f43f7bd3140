/*
 * Holds a timing row's text view and its parent layout, found once at creation, so an adapter can
 * set the time text and work on the layout directly.
 */
package controllers.marham.marhammed.viewholders;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;

public class TimingViewHolder extends RecyclerView.ViewHolder {
    private ConstraintLayout parentLayout;
    private BodyText timingTextView;

    public TimingViewHolder(View itemView) {
        super(itemView);
        parentLayout=itemView.findViewById(R.id.parent_layout);
        timingTextView=itemView.findViewById(R.id.timing_text_view);
    }

    public ConstraintLayout getParentLayout() {
        return parentLayout;
    }

    public BodyText getTimingTextView() {
        return timingTextView;
    }
}
