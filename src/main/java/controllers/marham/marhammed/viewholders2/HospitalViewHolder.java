/*
 * Binds one hospital name row and sends a tap on its parent layout to the ItemClickListener. The
 * call carries the absolute adapter position and a fixed second argument of 1.
 */
package controllers.marham.marhammed.viewholders2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.listeners.ItemClickListener;

public class HospitalViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private ConstraintLayout parentLayout;
    private BodyText hospitalNameText;
    private ItemClickListener clickListener;

    public HospitalViewHolder(View itemView, ItemClickListener clickListener) {
        super(itemView);

        parentLayout = itemView.findViewById(R.id.parent_layout);
        hospitalNameText = itemView.findViewById(R.id.hospital_name_text_view);
        // The click listener is attached before clickListener is assigned. This works because
        // onClick reads the field only when a tap arrives, which happens after the constructor has
        // returned.
        attachClickListener(parentLayout);

        this.clickListener = clickListener;

    }

    private void attachClickListener(ConstraintLayout parentLayout) {
        parentLayout.setOnClickListener(this);
    }

    public BodyText getHospitalNameText() {
        return hospitalNameText;
    }

    public ConstraintLayout getParentLayout() {
        return parentLayout;
    }

    /**
     * getAbsoluteAdapterPosition counts within the RecyclerView's whole adapter. When a
     * ConcatAdapter is used, the index includes the rows of the adapters placed before this one.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.parent_layout:
                clickListener.onAdatviewItemClicked(getAbsoluteAdapterPosition(), 1);
                break;
        }
    }
}
