/*
 * Lists Novo time slots, each showing its slot text and styled as selected or not from the slot's
 * isSelected flag. The listener goes to each TimingViewHolder at creation, so tap handling lives
 * in the holder and this adapter only draws the current state. The list must be non-null, since
 * getItemCount reads its size directly.
 */
package controllers.marham.marhammed.adapters.novo;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.booking.TimingViewHolder;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.model.novo.AllNovoAvailableTimeSlots;
import controllers.marham.marhammed.utils.AppUtils;

import java.util.List;

// This is a Adapter class for Novo Available slots time
public class NovoTimeSlotAdapter extends RecyclerView.Adapter<TimingViewHolder> {
    private final Context context;
    private List<AllNovoAvailableTimeSlots> timeSlots;
    private ItemClickListener listener;

    public NovoTimeSlotAdapter(Context context, List<AllNovoAvailableTimeSlots> timeSlots, ItemClickListener listener) {
        this.context = context;
        this.timeSlots = timeSlots;
        this.listener = listener;
    }

    @Override
    public TimingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.single_row_novo_time, parent, false);
        return new TimingViewHolder(v, listener);
    }

    @Override
    public void onBindViewHolder(TimingViewHolder holder, int position) {
        bindSlotState(holder, position);
    }

    private void bindSlotState(TimingViewHolder holder, int position) {
        if(timeSlots != null && !timeSlots.isEmpty()) {
            holder.getTimingText().setText(timeSlots.get(position).getSlot());
        }
        // Both branches set background, typeface and text colour, so a recycled row always loses
        // the look of the slot it showed before; selected slots are bold in the primary colour,
        // and others are normal in grey_2.
        if(timeSlots.get(position).isSelected()) {
            AppUtils.getInstance().setBackgroundCompat(context, holder.getParentLayout(), R.drawable.draw_body_novo_selected_slot);
            // Clearing the typeface first makes the style apply to the default face instead of a
            // bold face left from an earlier bind.
            holder.getTimingText().setTypeface(null);
            holder.getTimingText().setTypeface(holder.getTimingText().getTypeface(), Typeface.BOLD);
            holder.getTimingText().setTextColor(context.getResources().getColor(R.color.colorPrimary));
        }
        else {
            AppUtils.getInstance().setBackgroundCompat(context, holder.getParentLayout(), R.drawable.draw_body_novo_not_selected_slot);
            holder.getTimingText().setTypeface(null);
            holder.getTimingText().setTypeface(holder.getTimingText().getTypeface(), Typeface.NORMAL);
            holder.getTimingText().setTextColor(context.getResources().getColor(R.color.grey_2));
        }
    }

    @Override
    public int getItemCount() {
        return timeSlots.size();
    }
}
