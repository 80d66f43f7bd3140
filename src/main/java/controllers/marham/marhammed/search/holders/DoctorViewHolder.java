/*
 * Binds one doctor row in a RecyclerView. It finds the row's picture, name, speciality and degree
 * views and sets the name's font from app assets. Taps on the row go to the adapter's
 * ItemClickListener with the row position and the fixed value 5.
 */
package controllers.marham.marhammed.search.holders;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.listeners.ItemClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

public class DoctorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public ConstraintLayout parentLayout;
    public CircleImageView doctorPictureImage;
    public BodyText doctorNameText, doctorSpecialityText, doctorDegreeText;

    private ItemClickListener listener;
    private Context context;


    /**
     * Order matters: setListeners and setTypefaces read the views and context that initGui and
     * initVariables store, so running them earlier would throw a NullPointerException.
     */
    public DoctorViewHolder(View itemView, ItemClickListener adapterView, Context context) {
        super(itemView);
        initGui(itemView);
        initVariables(adapterView, context);
        setListeners();
        setTypefaces();
    }

    private void initGui(View view) {
        parentLayout = view.findViewById(R.id.parent_layout);
        doctorPictureImage = view.findViewById(R.id.doctor_picture_image_view);
        doctorNameText = view.findViewById(R.id.doctor_name_text_view);
        doctorSpecialityText = view.findViewById(R.id.doctor_speciality_text_view);
        doctorDegreeText = view.findViewById(R.id.doctor_degree_text_view);
    }

    private void initVariables(ItemClickListener adapterView, Context context) {
        listener = adapterView;
        this.context = context;
    }

    private void setListeners() {
        parentLayout.setOnClickListener(this);
    }

    private void setTypefaces() {
        // The font is loaded from assets once per holder, when its row view is created;
        // createFromAsset throws if the asset path does not exist.
        Typeface regular = Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans_Semibold.ttf");

        doctorNameText.setTypeface(regular);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == parentLayout.getId()) {
            // A tap is dropped when no listener was supplied; otherwise the position may be
            // RecyclerView.NO_POSITION (-1) if the row has just been removed.
            if (listener != null)
                listener.onAdatviewItemClicked(getAbsoluteAdapterPosition(), 5);
        }
    }
}
