/*
 * Keeps references to one hospital card's name and address views, and reports a tap on the card to
 * the listener along with the card's position.
 */
package controllers.marham.marhammed;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.listeners.ItemClickListener;

public class TopHospitalViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    private CardView parentCard;
    private TextView nameText;
    private TextView addressText;
    private ItemClickListener listener;

    public TopHospitalViewHolder(View itemView, ItemClickListener listener) {
        super(itemView);
        parentCard = itemView.findViewById(R.id.parent_layout);
        nameText = itemView.findViewById(R.id.hospital_name_textview);
        addressText = itemView.findViewById(R.id.hospital_address_textview);
        this.listener = listener;

        // Only the card root listens for taps; the text views are not wired up separately.
        parentCard.setOnClickListener(this);
    }

    public TextView getAddressText() {
        return addressText;
    }

    public TextView getNameText() {
        return nameText;
    }

    @Override
    public void onClick(View v) {
        // getAdapterPosition may return -1 once the item is no longer bound; the constant 1 is
        // passed to the listener along with it.
        listener.onAdatviewItemClicked(getAdapterPosition(), 1);
    }
}
