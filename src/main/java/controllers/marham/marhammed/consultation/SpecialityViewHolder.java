/*
 * Holds one row of a speciality list, made of a card, an image and a name. It reports taps on the
 * card to a listener along with the row's adapter position. The fields are public, so adapters may
 * read them directly or through the getters.
 */
package controllers.marham.marhammed.consultation;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.listeners.ItemClickListener;

public class SpecialityViewHolder extends RecyclerView.ViewHolder implements  View.OnClickListener {

    public CardView parentCard;
    public MyImageView specialityImage;
    public BodyText specialityName;
    public ItemClickListener clickListener;

    public SpecialityViewHolder(View itemView, ItemClickListener clickListener) {
        super(itemView);

        parentCard = itemView.findViewById(R.id.parent_layout);
        specialityImage = itemView.findViewById(R.id.speciality_img);
        specialityName = itemView.findViewById(R.id.speciality_name);
        this.clickListener = clickListener;

        // Runs after the lookups because it needs parentCard to be bound.
        setListeners();
    }

    private void setListeners() {
        parentCard.setOnClickListener(this);
    }

    public MyImageView getSpecialityImage() {
        return specialityImage;
    }

    public BodyText getSpecialityName() {
        return specialityName;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.parent_layout:
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row is
                // pending an update, so the listener gets -1 then. The second argument is always 0
                // here. The listener must be non-null, since it is called without a check.
                clickListener.onAdatviewItemClicked(getAdapterPosition(), 0);
                break;
        }
    }
}
