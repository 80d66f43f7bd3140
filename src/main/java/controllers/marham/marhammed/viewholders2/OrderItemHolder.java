/*
 * Holds the views of one order row in a RecyclerView list, looked up inside the row when the
 * holder is created. Taps on the row's parent layout are reported to an ItemClickListener. The
 * adapter fills the text and status views through the getters, and the holder keeps only the view
 * references and the listener.
 */
package controllers.marham.marhammed.viewholders2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.listeners.ItemClickListener;

public class OrderItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private BodyText medicineName;
    private ConstraintLayout parentLayout;
    private BodyText formattedDate;
    private BodyText orderIdField;
    private BodyText appointmentStatusField;
    private MyImageView appointmentStatusIcon;
    private BodyText numberOfItemsField;
    /**
     * Set before setListeners runs. It must be non-null by the first tap.
     */
    private ItemClickListener listener;

    public OrderItemHolder(View itemView, ItemClickListener listener) {
        super(itemView);
        medicineName = itemView.findViewById(R.id.medicine_name);
        parentLayout = itemView.findViewById(R.id.parent_layout);
        formattedDate = itemView.findViewById(R.id.formatted_date);
        orderIdField = itemView.findViewById(R.id.order_id_field);
        appointmentStatusField = itemView.findViewById(R.id.appointment_status_field);
        appointmentStatusIcon = itemView.findViewById(R.id.appointment_status_icon);
        numberOfItemsField = itemView.findViewById(R.id.number_of_items_field);
        this.listener=listener;
        setListeners();
    }



    private void setListeners(){
        parentLayout.setOnClickListener(this);
    }

    public BodyText getAppointmentStatusField() {
        return appointmentStatusField;
    }

    public MyImageView getAppointmentStatusIcon() {
        return appointmentStatusIcon;
    }

    public BodyText getFormattedDate() {
        return formattedDate;
    }

    public BodyText getMedicineName() {
        return medicineName;
    }

    public BodyText getNumberOfItemsField() {
        return numberOfItemsField;
    }

    public BodyText getOrderIdField() {
        return orderIdField;
    }

    @Override
    public void onClick(View view) {
        // Only the parent layout is registered, so this case is the only one reached. The position
        // is sent with a fixed second argument of 3. It is RecyclerView.NO_POSITION (-1) when the
        // row has no current position.
        switch (view.getId()){
            case R.id.parent_layout:
                listener.onAdatviewItemClicked(getAdapterPosition(),3);
                break;
        }
    }
}
