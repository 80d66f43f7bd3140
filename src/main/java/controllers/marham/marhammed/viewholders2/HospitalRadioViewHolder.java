/*
 * Binds one hospital row that is offered as a radio choice. Both the row layout and its radio
 * button report a tap to the ItemClickListener with the row's adapter position. The fields are
 * public and have no getters, so the adapter reads and sets them directly.
 */
package controllers.marham.marhammed.viewholders2;

import android.view.View;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.listeners.ItemClickListener;

public class HospitalRadioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public RadioButton hospitalRadioButton;
    public BodyText hospitalNameField;
    public ConstraintLayout hospitalsLayout;
    public ItemClickListener clickListener;

    public HospitalRadioViewHolder(View itemView, ItemClickListener clickListener) {
        super(itemView);

        hospitalRadioButton = itemView.findViewById(R.id.select_hospital_radio_button);
        hospitalNameField = itemView.findViewById(R.id.hospital_name_field);
        hospitalsLayout = itemView.findViewById(R.id.hospitals_layout);
        this.clickListener = clickListener;
        hospitalsLayout.setOnClickListener(this);
        hospitalRadioButton.setOnClickListener(this);

    }

    /**
     * This holder never changes the radio button's checked state. A RadioButton tapped directly
     * checks itself through its own click handling, but a tap on the row layout does not check it.
     * The adapter must therefore set the state for both routes.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hospitals_layout:
            case R.id.select_hospital_radio_button:
                clickListener.onAdatviewItemClicked(getAdapterPosition());
                break;
        }
    }
}
