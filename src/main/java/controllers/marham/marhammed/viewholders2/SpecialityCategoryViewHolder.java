/*
 * Holds one speciality category row in a RecyclerView, with its image, name, Urdu name and doctor
 * count views. Unlike the other holders here, it also keeps a reference to its
 * SpecialityCategoryAdapter. A tap on the row is therefore reported to both the adapter and the
 * ItemClickListener, and then the adapter redraws all rows.
 */
package controllers.marham.marhammed.viewholders2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.adapters.SpecialityCategoryAdapter;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.listeners.ItemClickListener;

public class SpecialityCategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    private SpecialityCategoryAdapter adapter;
    private ItemClickListener listener;
    public ConstraintLayout parentLayout;
    public MyImageView specialityImage;
    public BodyText totalDoctorsText, nameText, urduNameText;

    public SpecialityCategoryViewHolder(View itemView, ItemClickListener listener, SpecialityCategoryAdapter adapter) {
        super(itemView);

        parentLayout = itemView.findViewById(R.id.category_parent_layout);
        specialityImage = itemView.findViewById(R.id.speciality_image_view);
        totalDoctorsText = itemView.findViewById(R.id.total_doctors_available_field);
        nameText = itemView.findViewById(R.id.speciality_name_textview);
        urduNameText = itemView.findViewById(R.id.speciality_urdu_name_textview);
        this.listener = listener;
        this.adapter = adapter;

        parentLayout.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // The adapter hears the tap first and notifyDataSetChanged runs last, so all rows are
        // rebound after both callbacks have run. The id is not checked, since within this class
        // the holder is registered only on parentLayout.
        adapter.onItemClicked(getAdapterPosition());
        listener.onAdatviewItemClicked(getAdapterPosition());
        adapter.notifyDataSetChanged();
    }
}
