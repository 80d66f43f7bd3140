/*
 * Shows wallet transaction history rows in a RecyclerView. Each bind applies one font to the four
 * text views and fills the texts from the Transactions item. It shows the date only when the
 * item's hasDateChanged value is "1" and colors the amount by transaction type. A tap reports the
 * row's current adapter position to the PositionListener.
 */
package controllers.marham.marhammed.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.apiClient.apiResponse.Transactions;
import controllers.marham.marhammed.listeners.PositionListener;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.viewholders.TransactionViewHolder;

import java.util.List;

public class WalletTransactionAdapter extends RecyclerView.Adapter<TransactionViewHolder> {
    private Context context;
    private List<Transactions> transactions;
    private PositionListener walletListener;

    public WalletTransactionAdapter(Context context, List<Transactions> transactions,
                                    PositionListener walletListener) {
        this.context = context;
        this.transactions = transactions;
        this.walletListener = walletListener;
    }

    /**
     * Only the exact string "Credit" counts as a credit and is shown with a "+ " prefix in
     * online_green. Any other transaction type, including other spellings, gets "- " in red.
     */
    private void bindTransaction(TransactionViewHolder holder, Transactions item) {
        bindDateVisibility(holder, item);
        holder.getAmountUsedForTextView().setText(item.getWallet_text());
        holder.getAmountFromTextView().setText(item.getCredit_category_name());
        holder.getTransactionDate().setText(item.getFormatted_date());
        if (item.getTransaction_type().equals("Credit")) {
            holder.getAmountField().setText("+ " + AppUtils.formatNumberWithCommas(item.getAmount()));
            holder.getAmountField().setTextColor(context.getResources().getColor(R.color.online_green));
        } else {
            holder.getAmountField().setText("- " + AppUtils.formatNumberWithCommas(item.getAmount()));
            holder.getAmountField().setTextColor(context.getResources().getColor(R.color.red));
        }
    }

    private void applyFont(TransactionViewHolder holder) {
        // The font is created from assets on every bind.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans_Semibold.ttf");
        holder.getAmountFromTextView().setTypeface(typeface);
        holder.getAmountUsedForTextView().setTypeface(typeface);
        holder.getAmountField().setTypeface(typeface);
        holder.getTransactionDate().setTypeface(typeface);

    }

    /**
     * Any value other than "1" hides the date with GONE, so the row gives up the space the date
     * would take.
     */
    private void bindDateVisibility(TransactionViewHolder holder, Transactions item) {
        if (item.getHasDateChanged().equals("1")) {
            holder.getTransactionDate().setVisibility(View.VISIBLE);
            holder.getTransactionDate().setText(item.getFormatted_date());
        } else {
            holder.getTransactionDate().setVisibility(View.GONE);
        }
    }

    @Override
    public void onBindViewHolder(final TransactionViewHolder holder, int position) {
        applyFont(holder);
        // The adapter position is read at bind time and again inside the click handler, so a click
        // reports the item's index after any later inserts or removals rather than the index it
        // was bound at.
        bindTransaction(holder, transactions.get(holder.getAdapterPosition()));
        holder.getParentLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                walletListener.onPositionSelected(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    @Override
    public TransactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View result = LayoutInflater.from(context).inflate(R.layout.single_row_wallet_transaction_history, parent, false);
        return new TransactionViewHolder(result);
    }
}
