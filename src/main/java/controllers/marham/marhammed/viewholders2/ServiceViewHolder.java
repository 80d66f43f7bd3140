/*
 * Binds one service row by finding the row layout and the service text. A tap on the layout is
 * reported to the ItemClickListener with the row's absolute adapter position. serviceText is also
 * public, so the adapter can set its text directly.
 */
package controllers.marham.marhammed.viewholders2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.listeners.ItemClickListener;

public class ServiceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    private ConstraintLayout parentLayout;
    public BodyText serviceText;
    private ItemClickListener clickListener;

    public ServiceViewHolder(View itemView, ItemClickListener clickListener) {
        super(itemView);

        parentLayout = itemView.findViewById(R.id.parent_layout);
        serviceText = itemView.findViewById(R.id.service_text_view);

        this.clickListener = clickListener;
        attachClickListener(itemView);
    }

    /**
     * Clicks are wired on the parentLayout found in the constructor. This call must therefore come
     * after that lookup, or it would dereference a null field.
     */
    private void attachClickListener(View itemView) {
        parentLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.parent_layout:
                clickListener.onAdatviewItemClicked(getAbsoluteAdapterPosition());
                break;
        }
    }
}
