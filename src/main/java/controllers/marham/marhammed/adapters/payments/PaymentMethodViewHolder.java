/*
 * Binds one payment-method row. The constructor stores the click listener, then finds the row's
 * views, then registers itself as the click handler on the row container. That order matters
 * because the container must be found before a listener can be attached to it. Getters expose the
 * logo, the bank container, the headings, the recently-used label and the discount views for the
 * caller to fill. A tap anywhere on the container becomes a call on the shared ItemClickListener,
 * carrying the row's absolute adapter position.
 */
package controllers.marham.marhammed.adapters.payments;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.BodyTextBold;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.listeners.ItemClickListener;

public class PaymentMethodViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private ConstraintLayout paymentViewsContainer;
    private BodyTextBold recentlyUsedTextView;
    private ConstraintLayout bankContainer;
    private MyImageView paymentTypeImageView;
    private BodyText headingTextView, subHeadingTextView;

    /**
     * The discount container field is declared below this getter, but Java field order does not
     * matter here. initGui has already set it by the time any caller can reach this method.
     */
    public ConstraintLayout getDiscountViewsContainer() {
        return discountViewsContainer;
    }

    private ConstraintLayout discountViewsContainer;
    private BodyText discountTextView;
    private ItemClickListener listener;

    /**
     * listener must be non-null, because onClick calls it without a check. A null listener throws
     * NullPointerException on the first tap.
     */
    public PaymentMethodViewHolder(@NonNull View itemView, ItemClickListener listener, Context context) {
        super(itemView);
        initVariables(listener, context);
        initGui(itemView);
        // This must run after initGui. Calling it earlier would dereference a still-null
        // paymentViewsContainer.
        setListeners();
    }

    private void setListeners() {
        paymentViewsContainer.setOnClickListener(this);
    }

    private void initGui(View itemView) {
        paymentViewsContainer = itemView.findViewById(R.id.payment_views_container);
        recentlyUsedTextView = itemView.findViewById(R.id.recently_used_text_view);
        bankContainer = itemView.findViewById(R.id.payment_type_image_view_bank_container);
        paymentTypeImageView = itemView.findViewById(R.id.payment_type_image_view);
        headingTextView = itemView.findViewById(R.id.heading_text_view);
        subHeadingTextView = itemView.findViewById(R.id.sub_heading_text_view);
        discountViewsContainer = itemView.findViewById(R.id.discount_views_container);
        discountTextView = itemView.findViewById(R.id.discount_text_view);
    }

    private void initVariables(ItemClickListener listener, Context context) {
        this.listener = listener;
    }

    public BodyText getDiscountTextView() {
        return discountTextView;
    }

    public BodyText getHeadingTextView() {
        return headingTextView;
    }

    public MyImageView getPaymentTypeImageView() {
        return paymentTypeImageView;
    }

    public ConstraintLayout getBankContainer() {
        return bankContainer;
    }

    public BodyTextBold getRecentlyUsedTextView() {
        return recentlyUsedTextView;
    }

    public BodyText getSubHeadingTextView() {
        return subHeadingTextView;
    }

    @Override
    public void onClick(View view) {
        // Only the container is registered with this handler, so this case is the one that fires.
        // Any other id falls through the switch with no effect.
        switch (view.getId()){
            case R.id.payment_views_container:
                // getAbsoluteAdapterPosition gives the position within the whole RecyclerView
                // adapter. It is RecyclerView.NO_POSITION (-1) when the row is not currently
                // bound, so the listener may receive a negative value.
                listener.onAdatviewItemClicked(getAbsoluteAdapterPosition());
                break;
        }
    }
}
