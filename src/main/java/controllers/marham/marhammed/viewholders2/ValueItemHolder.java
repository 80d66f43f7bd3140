/*
 * Binds one row showing an image, a value and a description in a RecyclerView list. A tap on the
 * row's container becomes an appointment request on the DoctorActionListener the holder was given.
 */
package controllers.marham.marhammed.viewholders2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.callbacks2.DoctorActionListener;

public class ValueItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private ConstraintLayout containerLayout;
    private MyImageView imageView;
    private BodyText valueText;
    private BodyText descriptionText;
    /**
     * Typed as the listener interface, so any implementer can receive the requests.
     */
    private DoctorActionListener adapter;

    public ValueItemHolder(View itemView, DoctorActionListener adapter) {
        super(itemView);
        containerLayout = itemView.findViewById(R.id.container);
        imageView = itemView.findViewById(R.id.image);
        valueText = itemView.findViewById(R.id.value_text_view);
        descriptionText = itemView.findViewById(R.id.description);
        this.adapter=adapter;
        setClickListeners();
    }

    private void setClickListeners(){
        containerLayout.setOnClickListener(this);
    }

    public BodyText getDescriptionText() {
        return descriptionText;
    }

    public MyImageView getImageView() {
        return imageView;
    }

    public BodyText getValueText() {
        return valueText;
    }

    @Override
    public void onClick(View view) {
        // Only the container is registered, so the default branch is not reached from this holder.
        // The request carries the row's adapter position, which is -1 if the row is unbound, and
        // the fixed string "3".
        switch (view.getId()){
            case R.id.container:
                adapter.onAppointmentRequested(getAdapterPosition(),"3");
                break;
            default:
                break;
        }
    }
}
