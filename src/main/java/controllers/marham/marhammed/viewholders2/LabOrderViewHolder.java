/*
 * Binds one row of a lab-order list in a RecyclerView. The constructor finds the row's texts and
 * status icon inside the item view and keeps the listener. The adapter fills those views through
 * the getters. A tap on the row's parent layout is reported to that listener together with the
 * row's adapter position.
 */
package controllers.marham.marhammed.viewholders2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.listeners.ItemClickListener;

/**
 * Acts as its own click listener, so the click routing lives in onClick below rather than in
 * separate listener objects.
 */
public class LabOrderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private BodyText labName, patientName;
    private ConstraintLayout parentLayout;
    private BodyText appointmentStatusText;
    private BodyText orderId;
    private MyImageView appointmentStatusIcon;
    private BodyText formattedDate;
    private ItemClickListener listener;
    /**
     * All lookups search only itemView, so it must be the inflated row layout; the listener is
     * stored before setListeners runs, because onClick needs it.
     */
    public LabOrderViewHolder(View itemView, ItemClickListener listener) {
        super(itemView);
        labName = itemView.findViewById(R.id.lab_name);
        patientName = itemView.findViewById(R.id.patient_name);
        parentLayout = itemView.findViewById(R.id.parent_layout);
        formattedDate = itemView.findViewById(R.id.formatted_date);
        orderId = itemView.findViewById(R.id.order_id_field);
        appointmentStatusText = itemView.findViewById(R.id.appointment_status_field);
        appointmentStatusIcon = itemView.findViewById(R.id.appointment_status_icon);
        this.listener = listener;
        setListeners();
    }

    /**
     * Registers this holder as the click listener of parent_layout only; none of the other row
     * views gets click handling here.
     */
    private void setListeners(){
        parentLayout.setOnClickListener(this);
    }
    public BodyText getAppointmentStatusText() {
        return appointmentStatusText;
    }
    public MyImageView getAppointmentStatusIcon(){
        return appointmentStatusIcon;
    }

    public BodyText getFormattedDate() {
        return formattedDate;
    }

    public BodyText getLabName() {
        return labName;
    }

    public BodyText getOrderId() {
        return orderId;
    }

    public BodyText getPatientName() {
        return patientName;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; parent_layout is the only view registered, so its
        // case is the only one that can be reached.
        switch (v.getId()){
            case R.id.parent_layout:
                // getAdapterPosition gives RecyclerView.NO_POSITION (-1) while the row is being
                // removed or laid out again, and that value is passed on as is; the constant 3
                // goes to the listener as its second argument.
                listener.onAdatviewItemClicked(getAdapterPosition(),3);
                break;
        }
    }
}
