/*
 * Holds one lab branch row in a RecyclerView. The constructor looks up the name, area, time and
 * image views and the card that wraps them, keeps the listener, and registers the holder on the
 * card only. A tap on the card is passed to the ItemClickListener with the row's adapter position,
 * and the getters let the adapter fill in the text and image.
 */
package controllers.marham.marhammed.viewholders2;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.listeners.ItemClickListener;

public class LabBranchViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private BodyText  labName, areaName, timeField;
    private MyImageView labImage;
    private CardView branchContainer;
    private ItemClickListener listener;

    public LabBranchViewHolder(View itemView, ItemClickListener listener) {
        super(itemView);
        branchContainer = itemView.findViewById(R.id.branch_container);
        labName = itemView.findViewById(R.id.lab_name);
        areaName = itemView.findViewById(R.id.area_name);
        timeField = itemView.findViewById(R.id.time_field);
        labImage = itemView.findViewById(R.id.lab_image);
        this.listener = listener;
        setListeners();
    }

    private void setListeners() {
        branchContainer.setOnClickListener(this);
    }

    public BodyText getAreaName() {
        return areaName;
    }

    public MyImageView getLabImage() {
        return labImage;
    }

    public BodyText getLabName() {
        return labName;
    }

    public BodyText getTimeField() {
        return timeField;
    }

    @Override
    public void onClick(View view) {
        // The id check ignores clicks from other views; the position is RecyclerView.NO_POSITION
        // (-1) if the holder has no current adapter position when tapped.
        if(view.getId() == R.id.branch_container) {
            listener.onAdatviewItemClicked(getAdapterPosition());
        }
    }
}
