/*
 * Holds one timing row in a RecyclerView and forwards taps on its container to an
 * ItemClickListener with the row's adapter position. The constructor finds the container and text
 * once, then registers this holder as the container's click listener and stores the listener.
 */
package controllers.marham.marhammed.booking;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.listeners.ItemClickListener;

public class TimingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private ItemClickListener listener;

    private final ConstraintLayout parentLayout;

    private final BodyText timingText;

    public TimingViewHolder(View itemView, ItemClickListener listener) {
        super(itemView);

        parentLayout = itemView.findViewById(R.id.parent_layout);
        timingText = itemView.findViewById(R.id.timing_text_view);

        // setClickListener's parameter named parentLayout receives this field's value, so the same
        // container gets the listener.
        setClickListener(parentLayout, listener);

    }

    private void setClickListener(ConstraintLayout parentLayout, ItemClickListener listener) {
        parentLayout.setOnClickListener(this);
        this.listener = listener;
    }

    public ConstraintLayout getParentLayout() {
        return parentLayout;
    }

    public BodyText getTimingText() {
        return timingText;
    }

    @Override
    public void onClick(View view) {
        if (R.id.parent_layout == view.getId()) {
            // Uses the two-argument callback with a fixed second value of 1. A NO_POSITION (-1)
            // position is passed through unchanged.
            listener.onAdatviewItemClicked(getAbsoluteAdapterPosition(), 1);
        }
    }
}
