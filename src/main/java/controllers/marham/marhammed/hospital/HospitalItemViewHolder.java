/*
 * RecyclerView row holder for one facility that finds the card, image and name. A tap on the card
 * becomes a callback that carries the row's adapter position.
 */
package controllers.marham.marhammed.hospital;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.listeners.ItemClickListener;

public class HospitalItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public CardView parentCard;
    public MyImageView facilityImage;
    public BodyText facilityName;
    public ItemClickListener itemClickListener;

    /**
     * The listener must be non-null, since onClick calls it without a check. setListeners runs
     * last so that parentCard is already assigned when the click listener is attached.
     */
    public HospitalItemViewHolder(final View view, ItemClickListener itemClickListener) {
        super(view);
        parentCard = view.findViewById(R.id.parent_layout);
        facilityImage = view.findViewById(R.id.hosp_facility_img);
        facilityName = view.findViewById(R.id.hosp_facility_name);
        this.itemClickListener = itemClickListener;
        setListeners();
    }

    private void setListeners() {
        parentCard.setOnClickListener(this);
    }

    public MyImageView getFacilityImage() {
        return facilityImage;
    }


    public BodyText getFacilityName() {
        return facilityName;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.parent_layout:
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is being
                // removed or rebound, and that value is passed on as it is. The second argument is
                // always 0.
                itemClickListener.onAdatviewItemClicked(getAdapterPosition(), 0);
                break;
            default:
                break;
        }

    }

}
