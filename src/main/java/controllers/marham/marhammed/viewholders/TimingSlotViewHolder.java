/*
 * Holds the day, month and date labels and the container of one timing-slot cell, each found once
 * in the constructor.
 */
package controllers.marham.marhammed.viewholders;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;

public class TimingSlotViewHolder extends RecyclerView.ViewHolder {
    /**
     * The fields are public as well as behind getters, so binding code may read or reassign them
     * directly, and a getter returns whatever its field was last set to.
     */
    public BodyText dayText;
    public BodyText monthText;
    public BodyText dateText;
    public ConstraintLayout timingSlot;

    public TimingSlotViewHolder(View itemView) {
        super(itemView);
        timingSlot = itemView.findViewById(R.id.timing_slot);
        dayText = itemView.findViewById(R.id.appointment_day);
        monthText = itemView.findViewById(R.id.appointment_month);
        dateText = itemView.findViewById(R.id.appointment_date_text_view);

    }

    public BodyText getDateText() {
        return dateText;
    }

    public BodyText getDayText() {
        return dayText;
    }

    public BodyText getMonthText() {
        return monthText;
    }

    public ConstraintLayout getTimingSlot() {
        return timingSlot;
    }
}
