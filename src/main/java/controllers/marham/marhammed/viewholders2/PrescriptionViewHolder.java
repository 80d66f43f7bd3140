/*
 * RecyclerView row holder that looks up a prescription image and the row's root layout once per
 * inflated item, so binding code reuses them with no further lookups. Both fields are public and
 * read directly rather than through getters.
 */
package controllers.marham.marhammed.viewholders2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.MyImageView;

public class PrescriptionViewHolder extends RecyclerView.ViewHolder {
    public MyImageView prescriptionImage;
    public ConstraintLayout parentLayout;

    public PrescriptionViewHolder(View itemView) {
        super(itemView);
        prescriptionImage = itemView.findViewById(R.id.written_prescription);
        parentLayout = itemView.findViewById(R.id.parent_layout);
    }
}
