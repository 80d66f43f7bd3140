/*
 * Holds one section of a hospitals screen: a nested recycler view for hospitals plus two text
 * labels. All three are looked up once by id from the item view, so the inflated layout must
 * contain those ids or the fields stay null.
 */
package controllers.marham.marhammed.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;

public class HospitalsViewHolder extends RecyclerView.ViewHolder {
    public RecyclerView hospitalsRecyclerView;
    public BodyText topHospitalsText,allHospitalsText;

    public HospitalsViewHolder(View itemView) {
        super(itemView);
        hospitalsRecyclerView = itemView.findViewById(R.id.top_hospitals_recycler_view);
        topHospitalsText = itemView.findViewById(R.id.top_hospitals_text_view);
        allHospitalsText = itemView.findViewById(R.id.all_hospitals_text_view);
    }
}
