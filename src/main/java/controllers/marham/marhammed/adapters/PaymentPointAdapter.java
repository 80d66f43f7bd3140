/*
 * Lists payment points by bank name in single-row layouts and hands the click listener to each
 * view holder. The constructor keeps the given list as it is. setPaymentPoints swaps in new data
 * and refreshes the whole list.
 */
package controllers.marham.marhammed.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.model.payments.KuickPayPaymentsPoint;
import controllers.marham.marhammed.viewholders2.paymentpoint.PaymentPointViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PaymentPointAdapter extends RecyclerView.Adapter<PaymentPointViewHolder> {

    private Context context;
    private List<KuickPayPaymentsPoint> paymentPoints;
    private ItemClickListener listener;

    public PaymentPointAdapter(Context context, List<KuickPayPaymentsPoint> paymentPoints,ItemClickListener listener) {
        this.context = context;
        this.paymentPoints = paymentPoints;
        this.listener = listener;
    }

    /**
     * A null argument replaces the data with an empty list; a non-null list is kept by reference.
     * Either way the list is told that its data changed.
     */
    public void setPaymentPoints(List<KuickPayPaymentsPoint> paymentPoints) {
        this.paymentPoints = new ArrayList<>();
        if (paymentPoints != null) {
            this.paymentPoints = paymentPoints;
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(PaymentPointViewHolder holder, int position) {
        // Only the bank name is bound; the rest of the row comes from the layout.
        holder.getPaymentPointName().setText(paymentPoints.get(position).getBank_name());
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list. Only setPaymentPoints turns null into an empty list; the
        // constructor stores its argument unchanged.
        return paymentPoints.size();
    }

    @Override
    public PaymentPointViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.single_row_kuick_pay_payments_points, parent, false);
        return new PaymentPointViewHolder(view,listener);
    }
}
