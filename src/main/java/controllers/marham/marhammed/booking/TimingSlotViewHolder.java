/*
 * Holds one timing slot row for a RecyclerView, finding its container and two day/date texts once
 * in the constructor.
 */
package controllers.marham.marhammed.booking;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;

public class TimingSlotViewHolder extends RecyclerView.ViewHolder {

    /**
     * These fields are public and also returned by getters, so adapters can reach the views either
     * way, and both routes give the same objects.
     */
    public BodyText dateAndDayText;

    public BodyText dayText;

    public ConstraintLayout timingSlot;

    public TimingSlotViewHolder(View itemView) {
        super(itemView);
        timingSlot = itemView.findViewById(R.id.timing_slot);
        dayText = itemView.findViewById(R.id.day_text_view);
        dateAndDayText = itemView.findViewById(R.id.date_and_day_text_view);
    }

    public BodyText getDateAndDay() {
        return dateAndDayText;
    }

    public BodyText getDay() {
        return dayText;
    }

    public ConstraintLayout getTimingSlot() {
        return timingSlot;
    }
}
