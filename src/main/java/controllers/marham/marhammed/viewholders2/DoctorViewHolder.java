/*
 * Binds one doctor row made of an image, a name, a speciality and a checkbox. Taps on the card or
 * on the checkbox are reported to the adapter's ItemClickListener along with the row position. The
 * constructor finds the views and stores the listener before it wires clicks through setListeners,
 * and the adapter fills the fields through the getters.
 */
package controllers.marham.marhammed.viewholders2;

import android.view.View;
import android.widget.CheckBox;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.listeners.ItemClickListener;

public class DoctorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    private CardView cardView;
    private MyImageView doctorImage;
    private BodyText doctorNameField;
    private BodyText doctorSpecialityField;
    private CheckBox checkBox;
    private ConstraintLayout doctorLayout;
    private ItemClickListener clickListener;

    public DoctorViewHolder(View itemView, ItemClickListener clickListener) {
        super(itemView);

        cardView = itemView.findViewById(R.id.parent_layout);
        doctorImage = itemView.findViewById(R.id.doctor_image_view);
        doctorNameField = itemView.findViewById(R.id.doctor_name_field);
        doctorSpecialityField = itemView.findViewById(R.id.doctor_speciality_field);
        checkBox = itemView.findViewById(R.id.checkbox);
        doctorLayout = itemView.findViewById(R.id.layout);

        this.clickListener = clickListener;
        setListeners();
    }

    /**
     * The card and the checkbox share this holder as their click listener, so a tap on either one
     * ends in the same callback.
     */
    private void setListeners() {
        cardView.setOnClickListener(this);
        checkBox.setOnClickListener(this);
    }

    public CheckBox getCheckBox() {
        return checkBox;
    }

    public MyImageView getDoctorImage() {
        return doctorImage;
    }

    public BodyText getDoctorNameField() {
        return doctorNameField;
    }

    public BodyText getDoctorSpecialityField() {
        return doctorSpecialityField;
    }

    public ConstraintLayout getDoctorLayout() {
        return doctorLayout;
    }

    /**
     * A tap on the checkbox flips its checked state before this method runs, because
     * CompoundButton toggles itself and then calls the listener. A tap on the card leaves the box
     * as it was. The listener therefore gets the same call with the box in different states.
     * getAdapterPosition returns -1 (NO_POSITION) for a row that is being removed.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.checkbox:
            case R.id.parent_layout:
                clickListener.onAdatviewItemClicked(getAdapterPosition());
                break;
        }
    }
}
