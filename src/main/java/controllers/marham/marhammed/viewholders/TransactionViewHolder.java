/*
 * Holds one transaction row's container and its date, amount, source and use labels, found once at
 * construction and handed to the binding code through getters; it reacts to no taps itself.
 */
package controllers.marham.marhammed.viewholders;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;

public class TransactionViewHolder extends RecyclerView.ViewHolder {
    /**
     * Private with getters only, so callers can change what a view shows but not which view the
     * holder points to.
     */
    private ConstraintLayout parentLayout;
    private BodyText transactionDate;
    private BodyText amountField;
    private BodyText amountFromTextView;
    private BodyText amountUsedForTextView;

    public TransactionViewHolder(View itemView) {
        super(itemView);
        // Each id must exist in the row layout; a missing one leaves its field, and so its
        // getter's result, null.
        parentLayout = itemView.findViewById(R.id.parent_layout);
        transactionDate = itemView.findViewById(R.id.transaction_date);
        amountField = itemView.findViewById(R.id.amount_field);
        amountFromTextView = itemView.findViewById(R.id.amount_from_text_view);
        amountUsedForTextView = itemView.findViewById(R.id.amount_used_for_text_view);

    }

    public BodyText getAmountField() {
        return amountField;
    }

    public BodyText getAmountFromTextView() {
        return amountFromTextView;
    }

    public BodyText getAmountUsedForTextView() {
        return amountUsedForTextView;
    }

    public ConstraintLayout getParentLayout() {
        return parentLayout;
    }

    public BodyText getTransactionDate() {
        return transactionDate;
    }
}
