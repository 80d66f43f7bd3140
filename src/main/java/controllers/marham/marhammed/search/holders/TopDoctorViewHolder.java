/*
 * Binds the views of one top-doctor row once, when the holder is created, and exposes them as
 * public fields for the adapter to fill. The constructor finds the views, stores the listener and
 * context, hooks the root's clicks and sets the name font. onClick turns a tap into the row's
 * adapter position.
 */
package controllers.marham.marhammed.search.holders;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.listeners.ItemClickListener;

/**
 * Row holder for a top-doctor item. Taps on the root go to the adapter's listener.
 */
public class TopDoctorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public View parentLayout;
    public ImageView doctorImage;
    /**
     * Filled by the adapter on each bind; only nameText gets a font here.
     */
    public TextView nameText, specialityText, experienceText, feeText, ratingText;
    public ImageView ratingIcon;

    private ItemClickListener listener;
    private Context context;

    /**
     * initGui must run first, because the click hook and setTypefaces both use the fields it
     * fills; setTypefaces also needs the context stored.
     */
    public TopDoctorViewHolder(View itemView, ItemClickListener listener, Context context) {
        super(itemView);
        initGui(itemView);
        this.listener = listener;
        this.context = context;
        parentLayout.setOnClickListener(this);
        setTypefaces();
    }

    private void initGui(View itemView) {
        parentLayout = itemView.findViewById(R.id.parent_layout);
        doctorImage = itemView.findViewById(R.id.doctor_picture_image_view);
        nameText = itemView.findViewById(R.id.doctor_name_textview);
        specialityText = itemView.findViewById(R.id.doctor_speciality);
        experienceText = itemView.findViewById(R.id.doctor_experience);
        feeText = itemView.findViewById(R.id.doctor_fee_text_view);
        ratingIcon = itemView.findViewById(R.id.doctor_ratings_stars);
        ratingText = itemView.findViewById(R.id.doctor_ratings_text_view);
    }

    private void setTypefaces() {
        // Each holder loads the font from the app's assets again.
        Typeface semiBold = Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans_Semibold.ttf");
        nameText.setTypeface(semiBold);
    }

    @Override
    public void onClick(View v) {
        // getAbsoluteAdapterPosition gives RecyclerView.NO_POSITION (-1) when the holder is no
        // longer bound to an item.
        if (v.getId() == parentLayout.getId()) {
            // Taps are dropped when no listener was supplied; the second argument is always 5.
            if (listener != null)
                listener.onAdatviewItemClicked(getAbsoluteAdapterPosition(), 5);
        }
    }
}
