/*
 * Holds one payment point row in a RecyclerView, exposing its name text and reporting taps on the
 * row's parent layout to an ItemClickListener with the item's position.
 */
package controllers.marham.marhammed.viewholders2.paymentpoint;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.listeners.ItemClickListener;

public class PaymentPointViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private BodyText paymentPointName;

    private ConstraintLayout parentLayout;

    private ItemClickListener listener;

    public PaymentPointViewHolder(View itemView, ItemClickListener listener) {
        super(itemView);

        parentLayout = itemView.findViewById(R.id.parent_layout);
        paymentPointName = itemView.findViewById(R.id.payment_point_name_text_view);
        this.listener = listener;

        // Only parent_layout gets this holder as click listener, so the id check in onClick
        // matches.
        parentLayout.setOnClickListener(this);
    }

    public BodyText getPaymentPointName() {
        return paymentPointName;
    }

    @Override
    public void onClick(View v) {
        // getAbsoluteAdapterPosition can return RecyclerView.NO_POSITION (-1) for a removed row;
        // that value reaches the listener unchanged.
        if(v.getId() == R.id.parent_layout)
            listener.onAdatviewItemClicked(this.getAbsoluteAdapterPosition());
    }
}
