/*
 * Displays appointment time slots as selectable rows in one of two modes, picked by AppUtils'
 * screen name. "v1" and "v3" use the variation layout and the three SlotsForVariation lists; any
 * other value uses the period layout and the morning, afternoon and evening lists. The first three
 * constructors each fill one period list, and the fourth fills all three variation lists.
 * selectedPosition together with selectedPeriod (1, 2 or 3) decides which row is highlighted. A
 * tap stores the row as selectedPosition and reports it with sectionType through the
 * IntPairListener; redrawing needs a notify call that this class never makes itself.
 */
package controllers.marham.marhammed.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.apiClient.dataModels.Afternoon;
import controllers.marham.marhammed.apiClient.dataModels.Evening;
import controllers.marham.marhammed.apiClient.dataModels.Morning;
import controllers.marham.marhammed.apiClient.dataModels.SlotsForVariation;
import controllers.marham.marhammed.listeners.IntPairListener;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.viewholders.TimingViewHolder;

import java.util.List;

public class TimeSlotAdapter extends RecyclerView.Adapter<TimingViewHolder> {
    /**
     * Never used for binding; it is only passed back unchanged in every click callback.
     */
    private int sectionType;
    private List<Morning> morningSlots;
    private List<Afternoon> afternoonSlots;
    private List<Evening> eveningSlots;
    private Context context;
    private IntPairListener listener;
    /**
     * The row index inside the current list; a row is highlighted only when both this index and
     * selectedPeriod match.
     */
    private int selectedPosition;
    /**
     * Period 1 pairs with the morning list or variationSlotsA, 2 with afternoon or B, and 3 with
     * evening or C.
     */
    private int selectedPeriod;
    private List<SlotsForVariation> variationSlotsA;
    private List<SlotsForVariation> variationSlotsB;
    private List<SlotsForVariation> variationSlotsC;


    /**
     * Both setters only change state; the caller must notify the adapter for the highlight to
     * move.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setSelectedPeriod(int selectedPeriod) {
        this.selectedPeriod = selectedPeriod;
    }

    /**
     * List<Morning>, List<Afternoon> and List<Evening> erase to the same type, so the unused tag
     * parameter (a String here, an int in the evening constructor) is what gives each constructor
     * a distinct signature.
     */
    public TimeSlotAdapter(int typeOfSection, Context context, List<Morning> morningSlots, IntPairListener listener, int selectedPosition, int selectedPeriod, String tag) {
        this.sectionType = typeOfSection;
        this.context = context;
        this.morningSlots = morningSlots;
        this.listener = listener;
        this.selectedPosition = selectedPosition;
        this.selectedPeriod = selectedPeriod;
    }

    public TimeSlotAdapter(int typeOfSection, Context context, List<Afternoon> afternoonSlots, IntPairListener listener, int selectedPosition, int selectedPeriod) {
        this.sectionType = typeOfSection;
        this.context = context;
        this.afternoonSlots = afternoonSlots;
        this.listener = listener;
        this.selectedPosition = selectedPosition;
        this.selectedPeriod = selectedPeriod;
    }

    public TimeSlotAdapter(int typeOfSection, Context context, List<Evening> eveningSlots, IntPairListener listener, int selectedPosition, int selectedPeriod, int tag) {
        this.sectionType = typeOfSection;
        this.context = context;
        this.eveningSlots = eveningSlots;
        this.listener = listener;
        this.selectedPosition = selectedPosition;
        this.selectedPeriod = selectedPeriod;
    }

    /**
     * Any of the three variation lists may be null; the count and binding methods check each list
     * before using it.
     */
    public TimeSlotAdapter(int typeOfSection, Context context, IntPairListener listener, int selectedPosition, int selectedPeriod, List<SlotsForVariation> variationSlotsA, List<SlotsForVariation> variationSlotsB, List<SlotsForVariation> variationSlotsC) {
        this.sectionType = typeOfSection;
        this.context = context;
        this.selectedPeriod = selectedPeriod;
        this.listener = listener;
        this.selectedPosition = selectedPosition;
        this.variationSlotsA = variationSlotsA;
        this.variationSlotsB = variationSlotsB;
        this.variationSlotsC = variationSlotsC;
    }

    @NonNull
    @Override
    public TimingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // The screen name must not change while the adapter is on screen, because layout, binding
        // and item count each read it separately and must agree.
        switch (AppUtils.getInstance().getScreenName()) {
            case "v1":
                view = LayoutInflater.from(context).inflate(R.layout.new_variation_single_time_slot_row, parent, false);
                return new TimingViewHolder(view);
            case "v2":
                view = LayoutInflater.from(context).inflate(R.layout.new_single_time_slot_row, parent, false);
                return new TimingViewHolder(view);
            case "v3":
                view = LayoutInflater.from(context).inflate(R.layout.new_variation_single_time_slot_row, parent, false);
                return new TimingViewHolder(view);
            default:
                view = LayoutInflater.from(context).inflate(R.layout.new_single_time_slot_row, parent, false);
                return new TimingViewHolder(view);

        }
    }

    @Override
    public void onBindViewHolder(@NonNull TimingViewHolder holder, int position) {
        switch (AppUtils.getInstance().getScreenName()) {
            case "v1":
                bindVariationSlot(holder, position);
                break;
            case "v2":
                bindPeriodSlot(holder, position);
                break;
            case "v3":
                bindVariationSlot(holder, position);
                break;
            default:
                bindPeriodSlot(holder, position);
                break;

        }
    }

    /**
     * The text is set from each non-empty list in turn, so when only one list is filled it alone
     * supplies the slot label.
     */
    private void bindPeriodSlot(TimingViewHolder holder, int position) {
        if (morningSlots != null && !morningSlots.isEmpty())
            holder.getTimingTextView().setText(morningSlots.get(position).getSlot());
        if (afternoonSlots != null && !afternoonSlots.isEmpty())
            holder.getTimingTextView().setText(afternoonSlots.get(position).getSlot());
        if (eveningSlots != null && !eveningSlots.isEmpty())
            holder.getTimingTextView().setText(eveningSlots.get(position).getSlot());

        // With no braces, each inner if/else forms the whole body of its outer if, so the else-if
        // chain still picks exactly one period from the first non-empty list. For example, a
        // morning adapter with selectedPosition 2 and selectedPeriod 1 highlights row 2, while a
        // selectedPeriod of 2 on that adapter highlights no row.
        if (morningSlots != null && !morningSlots.isEmpty())

            if (selectedPosition == position && selectedPeriod == 1) {
                holder.getParentLayout().setBackground(context.getResources().getDrawable(R.drawable.selected_date_and_time_background));
                holder.getTimingTextView().setTextColor(context.getResources().getColor(R.color.white));
            } else {
                holder.getParentLayout().setBackground(context.getResources().getDrawable(R.drawable.time_and_date_border_background));
                holder.getTimingTextView().setTextColor(context.getResources().getColor(R.color.colorPrimary));
            }
        else if (afternoonSlots != null && !afternoonSlots.isEmpty())
            if (selectedPosition == position && selectedPeriod == 2) {
                holder.getParentLayout().setBackground(context.getResources().getDrawable(R.drawable.selected_date_and_time_background));
                holder.getTimingTextView().setTextColor(context.getResources().getColor(R.color.white));
            } else {
                holder.getParentLayout().setBackground(context.getResources().getDrawable(R.drawable.time_and_date_border_background));
                holder.getTimingTextView().setTextColor(context.getResources().getColor(R.color.colorPrimary));
            }
        else if (eveningSlots != null && !eveningSlots.isEmpty()) {
            if (selectedPosition == position && selectedPeriod == 3) {
                holder.getParentLayout().setBackground(context.getResources().getDrawable(R.drawable.selected_date_and_time_background));
                holder.getTimingTextView().setTextColor(context.getResources().getColor(R.color.white));
            } else {
                holder.getParentLayout().setBackground(context.getResources().getDrawable(R.drawable.time_and_date_border_background));
                holder.getTimingTextView().setTextColor(context.getResources().getColor(R.color.colorPrimary));
            }
        }


        // The stored selection uses the position captured at bind time, while the listener
        // receives getAdapterPosition(), the holder's current position.
        holder.getParentLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectedPosition(position);
                listener.onPeriodSlotSelected(holder.getAdapterPosition(), sectionType);
            }
        });
    }

    /**
     * Each non-null list overwrites the text and colours in the order A, B, C, so when several
     * lists are set the row ends up showing the last list's slot and highlight.
     */
    private void bindVariationSlot(TimingViewHolder holder, int position) {
        if (variationSlotsA != null) {
            holder.getTimingTextView().setText(variationSlotsA.get(position).getSlot());
            if (selectedPosition == position && selectedPeriod == 1) {
                holder.getParentLayout().setBackground(context.getResources().getDrawable(R.drawable.variation_selected_date_and_time_background));
                holder.getTimingTextView().setTextColor(context.getResources().getColor(R.color.white));
            } else {
                holder.getParentLayout().setBackground(context.getResources().getDrawable(R.drawable.new_time_and_date_border_background_for_variation));
                holder.getTimingTextView().setTextColor(context.getResources().getColor(R.color.black));
            }
        }
        if (variationSlotsB != null) {
            holder.getTimingTextView().setText(variationSlotsB.get(position).getSlot());
            if (selectedPosition == position && selectedPeriod == 2) {
                holder.getParentLayout().setBackground(context.getResources().getDrawable(R.drawable.variation_selected_date_and_time_background));
                holder.getTimingTextView().setTextColor(context.getResources().getColor(R.color.white));
            } else {
                holder.getParentLayout().setBackground(context.getResources().getDrawable(R.drawable.new_time_and_date_border_background_for_variation));
                holder.getTimingTextView().setTextColor(context.getResources().getColor(R.color.black));
            }
        }
        if (variationSlotsC != null) {
            holder.getTimingTextView().setText(variationSlotsC.get(position).getSlot());
            if (selectedPosition == position && selectedPeriod == 3) {
                holder.getParentLayout().setBackground(context.getResources().getDrawable(R.drawable.variation_selected_date_and_time_background));
                holder.getTimingTextView().setTextColor(context.getResources().getColor(R.color.white));
            } else {
                holder.getParentLayout().setBackground(context.getResources().getDrawable(R.drawable.new_time_and_date_border_background_for_variation));
                holder.getTimingTextView().setTextColor(context.getResources().getColor(R.color.black));
            }
        }


        // Variation rows report through onVariationSlotSelected, while period rows report through onPeriodSlotSelected.
        holder.getParentLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectedPosition(position);
                listener.onVariationSlotSelected(holder.getAdapterPosition(), sectionType);
            }
        });
    }


    /**
     * Empty lists are skipped, so an empty morning list with 4 afternoon slots gives a count of 4.
     */
    private int getPeriodCount() {

        if (morningSlots != null && !morningSlots.isEmpty())
            return morningSlots.size();
        else if (afternoonSlots != null && !afternoonSlots.isEmpty())
            return afternoonSlots.size();
        else if (eveningSlots != null && !eveningSlots.isEmpty())
            return eveningSlots.size();
        else
            return 0;
    }

    /**
     * The first non-null list decides the count even when it is empty: an empty A with 5 slots in
     * B gives 0.
     */
    private int getVariationCount() {
        if (variationSlotsA != null)
            return variationSlotsA.size();
        if (variationSlotsB != null)
            return variationSlotsB.size();
        if (variationSlotsC != null)
            return variationSlotsC.size();

        return 0;
    }

    @Override
    public int getItemCount() {
        // Uses the same screen-name switch as onCreateViewHolder and onBindViewHolder, so the row
        // count matches the mode being bound.
        switch (AppUtils.getInstance().getScreenName()) {
            case "v1":
                return getVariationCount();
            case "v2":
                return getPeriodCount();
            case "v3":
                return getVariationCount();
            default:
                return getPeriodCount();

        }
    }
}
