/*
 * Binds a list of Days into selectable date tiles, each showing the day name, the month and the
 * day of month in upper case. One selected index, which starts at the first tile, decides which
 * tile gets the highlighted background and white text. Every other tile gets the border background
 * and the primary colour. A tap stores the tapped index, reports the holder's adapter position
 * through the IntListener, and rebinds the whole list so the old highlight clears. The row layout
 * is chosen when each holder is created, from a stored language preference.
 */
package controllers.marham.marhammed.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.apiClient.apiResponse.hospitalDayAndTimeServerResponse.Days;
import controllers.marham.marhammed.listeners.IntListener;
import controllers.marham.marhammed.utils.Constants;
import controllers.marham.marhammed.utils.SharedPreferenceHelper;
import controllers.marham.marhammed.viewholders.TimingSlotViewHolder;

import java.util.List;

public class DayAndTimeAdapter extends RecyclerView.Adapter<TimingSlotViewHolder> {

    private Context context;
    private final List<Days> days;
    private IntListener listener;
    /**
     * Index of the highlighted tile. It starts at 0, so the first day is highlighted before any
     * tap. On an empty list it simply matches no row.
     */
    private int selectedPosition;

    public DayAndTimeAdapter(Context context, List<Days> days, IntListener listener) {
        this.context = context;
        this.days = days;
        this.listener = listener;
        this.selectedPosition = 0;
    }

    @Override
    public int getItemCount() {
        // A null list shows no tiles instead of failing.
        return days == null ? 0 : days.size();
    }

    @Override
    public void onBindViewHolder(TimingSlotViewHolder holder, final int position) {

        holder.getDayText().setText(days.get(position).getDay());
        holder.getMonthText().setText(days.get(position).getMonth());
        holder.getDateText().setText(days.get(position).getDayOfMonth().toUpperCase());

        holder.getTimingSlot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedPosition = position;
                listener.onIntValue(holder.getAdapterPosition());
                // Rebinding every row is what repaints the tile that was selected before in the
                // unselected style. Without it, only the tapped tile would change.
                notifyDataSetChanged();
            }
        });

        // Both branches set the background and all three text colours, so a recycled holder never
        // keeps the other state's look.
        if (selectedPosition == position) {

            holder.getTimingSlot().setBackground(context.getResources().getDrawable(R.drawable.selected_date_and_time_background));
            holder.getDayText().setTextColor(context.getResources().getColor(R.color.white));
            holder.getMonthText().setTextColor(context.getResources().getColor(R.color.white));
            holder.getDateText().setTextColor(context.getResources().getColor(R.color.white));

        } else {

            holder.getTimingSlot().setBackground(context.getResources().getDrawable(R.drawable.time_and_date_border_background));
            holder.getDayText().setTextColor(context.getResources().getColor(R.color.colorPrimary));
            holder.getMonthText().setTextColor(context.getResources().getColor(R.color.colorPrimary));
            holder.getDateText().setTextColor(context.getResources().getColor(R.color.colorPrimary));
        }
    }

    @Override
    public TimingSlotViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;

        // The preference is read once for each created holder and defaults to false, which picks
        // the standard layout. Holders that already exist keep the layout they were inflated with.
        boolean isLangUrdu = SharedPreferenceHelper.getInstance().getSharedPreferenceBoolean(context, Constants.IS_LANGUAGE_URDU, false);

        if (isLangUrdu) {
            view = LayoutInflater.from(context).inflate(R.layout.single_row_date_and_time_for_urdu, parent, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.single_row_date_and_time, parent, false);
        }

        return new TimingSlotViewHolder(view);
    }
}
