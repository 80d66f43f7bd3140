/*
 * Binds one education row in a RecyclerView and exposes its designation and institute text views
 * as public fields, which an adapter fills in directly when binding.
 */
package controllers.marham.marhammed.viewholders2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.listeners.ItemClickListener;

public class EducationViewHolder extends RecyclerView.ViewHolder {
    public BodyText designationText, instituteText;
    public EducationViewHolder(View view, ItemClickListener itemClickListener) {
        super(view);
        designationText = view.findViewById(R.id.designation_field);
        instituteText = view.findViewById(R.id.institute_field);
    }
}
