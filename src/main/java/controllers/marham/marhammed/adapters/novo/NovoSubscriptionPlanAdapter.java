/*
 * Lists Novo subscription plans, showing each plan's title, description and price. When the
 * discounted amount parses to zero, the full amount is shown in the primary colour and the
 * original-amount field is hidden. Otherwise the discounted amount is shown in the connect_green
 * colour, with the full amount beside it struck through.
 */
package controllers.marham.marhammed.adapters.novo;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.booking.SubscriptionPlanViewHolder;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.model.novo.NovoSubscriptionPlan;
import controllers.marham.marhammed.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

// This is an Adapter class for Novo Subscription Plan
public class NovoSubscriptionPlanAdapter extends RecyclerView.Adapter<SubscriptionPlanViewHolder> {
    private Context context;
    private List<NovoSubscriptionPlan> plans = new ArrayList<>();
    private ItemClickListener listener;

    public NovoSubscriptionPlanAdapter(Context context, List<NovoSubscriptionPlan> plans, ItemClickListener listener) {
        this.context = context;
        this.plans = plans;
        this.listener = listener;
    }

    @Override
    public SubscriptionPlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.single_row_novo_subscription_plan, parent, false);
        return new SubscriptionPlanViewHolder(v, listener);
    }

    @Override
    public void onBindViewHolder(SubscriptionPlanViewHolder holder, int position) {
        NovoSubscriptionPlan p = plans.get(position);

        holder.getTitleText().setText(p.getTitle());
        holder.getDescriptionText().setText(p.getDescription());

        // If discounted value is zero then discounted text will not visible
        if(Integer.parseInt(p.getDiscounted_amount()) == 0) {
            // This branch runs when the discounted amount parses to zero; the value must be an
            // integer string: "0" lands here, "500" goes to the else branch, and text such as ""
            // or "12.5" makes Integer.parseInt throw NumberFormatException.
            holder.getPayableAmountText().setTextColor(AppUtils.getInstance().getColorCompat(context, R.color.colorPrimary));
            holder.getPayableAmountText().setText(p.getAmount());
            // GONE frees the field's space in the row as well as hiding its text.
            holder.getOriginalAmountText().setVisibility(View.GONE);
        }
        else {
            holder.getPayableAmountText().setTextColor(AppUtils.getInstance().getColorCompat(context, R.color.connect_green));
            holder.getPayableAmountText().setText(p.getDiscounted_amount());
            // Setting VISIBLE again restores a field that a recycled row may have hidden in the
            // zero branch.
            holder.getOriginalAmountText().setVisibility(View.VISIBLE);
            holder.getOriginalAmountText().setText(p.getAmount());
            // The OR keeps the text view's existing paint flags and adds strike-through; the flag
            // stays on the view afterwards, but the zero branch hides the field.
            holder.getOriginalAmountText().setPaintFlags(holder.getOriginalAmountText().getPaintFlags()| Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }
}
