/*
 * Holds one hospital department row, made of a name text and a parent layout that the constructor
 * makes clickable. onClick passes this holder's adapter position to the single-argument
 * onAdatviewItemClicked of the ItemClickListener.
 */
package controllers.marham.marhammed.viewholders;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.listeners.ItemClickListener;

public class HospitalDepartmentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private BodyText   departmentNameText;
    private ConstraintLayout parentLayout;
    private ItemClickListener itemClickListener;
    public HospitalDepartmentViewHolder(View itemView, ItemClickListener listener) {
        super(itemView);
        departmentNameText=itemView.findViewById(R.id.hospital_departments_name_field);
        parentLayout=itemView.findViewById(R.id.parent_layout);
        parentLayout.setOnClickListener(this);
        itemClickListener = listener;
    }

    public BodyText getDepartmentNameText() {
        return departmentNameText;
    }

    @Override
    public void onClick(View v) {
        // Only parent_layout is wired, so this switch has a single live case. The position is read
        // at click time, not stored at bind time.
        switch (v.getId()){
            case R.id.parent_layout:
                itemClickListener.onAdatviewItemClicked(getAdapterPosition());
                break;
        }

    }
}
