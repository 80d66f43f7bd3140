/*
 * Renders available days as tappable slots showing the day name and a display name, styled as
 * selected or not from each day's isSelected flag. A tap is only reported to the listener; the
 * adapter changes no selection itself, so a new selection appears only once the model is updated
 * and the adapter is told to rebind. Both branches of the selection styling set background, colour
 * and typeface, so recycled slots never keep the look of an earlier day.
 */
package controllers.marham.marhammed.adapters.novo;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.booking.TimingSlotViewHolder;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.model.novo.AllNovoAvailableDays;
import controllers.marham.marhammed.utils.AppUtils;

import java.util.List;

// This is a Adapter class for Novo Available slots date
public class NovoDateAdapter extends RecyclerView.Adapter<TimingSlotViewHolder> {
    private Context context;
    private List<AllNovoAvailableDays> days;
    private ItemClickListener listener;

    public NovoDateAdapter(Context context, List<AllNovoAvailableDays> days, ItemClickListener listener) {
        this.context = context;
        this.days = days;
        this.listener = listener;
    }

    @Override
    public TimingSlotViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.single_row_novo_date, parent, false);
        return new TimingSlotViewHolder(v);
    }

    @Override
    public void onBindViewHolder(TimingSlotViewHolder holder, int position) {
        holder.getDay().setText(days.get(position).getDayName());
        holder.getDateAndDay().setText(days.get(position).getDisplayDayName());

        // The click listener is replaced on every bind and reads the holder's position at tap
        // time, so it reports the current row even if items moved after binding; the second
        // argument is always 0.
        holder.getTimingSlot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdatviewItemClicked(holder.getAbsoluteAdapterPosition(), 0);
            }
        });

        if(days.get(position).isSelected()) {
            AppUtils.getInstance().setBackgroundCompat(context, holder.getTimingSlot(), R.drawable.draw_body_novo_selected_slot);
            holder.getDay().setTextColor(context.getResources().getColor(R.color.colorPrimary));
            holder.getDateAndDay().setTextColor(context.getResources().getColor(R.color.colorPrimary));

            // Resetting to the default face first makes the style apply to the plain typeface
            // rather than to a bold face left on the view by an earlier bind.
            holder.getDay().setTypeface(null);
            holder.getDay().setTypeface(holder.getDay().getTypeface(), Typeface.BOLD);
            holder.getDateAndDay().setTypeface(null);
            holder.getDateAndDay().setTypeface(holder.getDateAndDay().getTypeface(), Typeface.BOLD);
        }
        else {
            AppUtils.getInstance().setBackgroundCompat(context, holder.getTimingSlot(),R.drawable.draw_body_novo_not_selected_slot);
            holder.getDay().setTextColor(context.getResources().getColor(R.color.grey_2));
            holder.getDateAndDay().setTextColor(context.getResources().getColor(R.color.grey_2));

            holder.getDay().setTypeface(null);
            holder.getDay().setTypeface(holder.getDay().getTypeface(), Typeface.NORMAL);
            holder.getDateAndDay().setTypeface(null);
            holder.getDateAndDay().setTypeface(holder.getDateAndDay().getTypeface(), Typeface.NORMAL);
        }
    }

    @Override
    public int getItemCount() {
        return days.size();
    }
}
