/*
 * Row holder for a selectable doctor, with a check box, a name and a speciality. A tap on either
 * the check box or the whole row sends the row position and the new checked state to the
 * MyDoctorsView listener.
 */
package controllers.marham.marhammed.familymembers;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.t.friendsAndFamilyViews.MyDoctorsView;

public class DoctorSelectViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final CheckBox checkBox;
    private final ConstraintLayout container;
    private final BodyText doctorNameText, specialityText;
    MyDoctorsView listener;
    public DoctorSelectViewHolder(View itemView, Context context, MyDoctorsView myDoctorsView) {
        super(itemView);
        this.listener = myDoctorsView;
        checkBox = itemView.findViewById(R.id.check_box_doctor);
        container = itemView.findViewById(R.id.fnf_member_container);
        doctorNameText = itemView.findViewById(R.id.text_doctor_name);
        specialityText = itemView.findViewById(R.id.text_speciality);

        setListeners();
    }

    private void setListeners() {
        checkBox.setOnClickListener(this);
        container.setOnClickListener(this);
    }

    public BodyText getDoctorNameText() {
        return doctorNameText;
    }

    public BodyText getSpecialityText() {
        return specialityText;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){

            case R.id.check_box_doctor:
                // A click on the check box has already toggled it, so its current state is the new
                // one and is passed on as it is.
                listener.updateDoctorStatus(getAbsoluteAdapterPosition(), checkBox.isChecked());
                break;

            case R.id.fnf_member_container:
                // A click on the container does not toggle the box by itself, so it is flipped
                // here first; for example, tapping an unchecked row checks it and the listener
                // receives true.
                checkBox.setChecked(!checkBox.isChecked());
                listener.updateDoctorStatus(getAbsoluteAdapterPosition(), checkBox.isChecked());
                break;
        }
    }
}
