/*
 * Holds the views of one appointment row in a RecyclerView list. The constructor looks up the four
 * child views once from the inflated row, and the getters hand them to whatever adapter binds
 * data, so binding needs no repeated lookups.
 */
package controllers.marham.marhammed.booking;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;

public class AppointmentViewHolder extends RecyclerView.ViewHolder {
    /**
     * Holds the layout with id line_view, and it is returned by getLineView rather than under its
     * own name.
     */
    private ConstraintLayout dateText;
    private BodyText specialityText;
    private BodyText appointmentDateText;
    private BodyText appointmentTimeText;

    public AppointmentViewHolder(View itemView) {
        super(itemView);
        dateText = itemView.findViewById(R.id.line_view);
        specialityText = itemView.findViewById(R.id.speciality_name_text_view);
        appointmentDateText = itemView.findViewById(R.id.appointment_date_text_view);
        appointmentTimeText = itemView.findViewById(R.id.appointment_time_text_view);
    }

    public BodyText getAppointmentDate() {
        return appointmentDateText;
    }

    public BodyText getAppointmentTime() {
        return appointmentTimeText;
    }

    public ConstraintLayout getLineView() {
        return dateText;
    }

    public BodyText getSpeciality() {
        return specialityText;
    }
}
