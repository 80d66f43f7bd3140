/*
 * Represents one subscription plan row in a RecyclerView and reports taps on it. The constructor
 * first finds the row's views, and initViews also registers this holder as the row container's
 * click listener; the ItemClickListener is stored after that. onClick forwards a tap on the
 * container to that listener with the row's adapter position.
 */
package controllers.marham.marhammed.booking;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.CurrencyFormatterBodyText;
import controllers.marham.marhammed.listeners.ItemClickListener;

public class SubscriptionPlanViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private ItemClickListener listener;
    private ConstraintLayout parentLayout;
    private BodyText titleText;
    private BodyText descriptionText;
    private CurrencyFormatterBodyText payableAmountText;
    private CurrencyFormatterBodyText originalAmountText;
    public SubscriptionPlanViewHolder(View itemView, ItemClickListener listener) {
        super(itemView);
        initViews();
        // Storing the listener after the click registration works because no click can arrive
        // during construction. A null listener would make the first tap throw
        // NullPointerException.
        storeListener(listener);
    }

    private void storeListener(ItemClickListener listener) {
        this.listener = listener;
    }

    private void initViews() {

        parentLayout = itemView.findViewById(R.id.parent_layout);
        titleText = itemView.findViewById(R.id.novo_subscription_title_text_view);
        descriptionText = itemView.findViewById(R.id.novo_subscription_description_text_view);
        payableAmountText = itemView.findViewById(R.id.payable_amount_text_view);
        originalAmountText = itemView.findViewById(R.id.original_amount_text_view);

        setListeners();
    }

    public BodyText getDescriptionText() {
        return descriptionText;
    }

    public BodyText getTitleText() {
        return titleText;
    }

    public CurrencyFormatterBodyText getOriginalAmountText() {
        return originalAmountText;
    }
    public CurrencyFormatterBodyText getPayableAmountText() {
        return payableAmountText;
    }

    @Override
    public void onClick(View view) {
        if (R.id.parent_layout == view.getId()){
            // getAbsoluteAdapterPosition returns RecyclerView.NO_POSITION (-1) if the row is not
            // bound or its position is pending, and that value is passed on unchanged.
            listener.onAdatviewItemClicked(getAbsoluteAdapterPosition());
            return;
        }

    }

    public void setListeners() {
        parentLayout.setOnClickListener(this);
    }
}
