/*
 * Holds one row's prescription image and its parent container, each looked up once when the holder
 * is built.
 */
package controllers.marham.marhammed.viewholders;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.MyImageView;

public class WrittenPrescriptionViewHolder extends RecyclerView.ViewHolder {
    /**
     * Public fields with no getters, so binding code reads them directly, and a null means the id
     * was absent from the row layout.
     */
    public ConstraintLayout parentLayout;
    public MyImageView writtenPrescription;

    public WrittenPrescriptionViewHolder(View itemView) {
        super(itemView);
        writtenPrescription = itemView.findViewById(R.id.written_prescription);
        parentLayout = itemView.findViewById(R.id.parent_layout);
    }
}
