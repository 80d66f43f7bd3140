/*
 * Holds one symptom row's text and image views, and turns a tap on the text or on the whole row
 * into a single listener call that carries the adapter's sourceType and the row position.
 */
package controllers.marham.marhammed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.listeners.ItemClickListener;

public class SpecialityViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    private BodyText diseaseText;
    private MyImageView diseaseImage;
    private ConstraintLayout parentLayout;
    private ItemClickListener listener;
    private int sourceType;

    public SpecialityViewHolder(View itemView, ItemClickListener listener, int sourceType) {
        super(itemView);
        diseaseText = itemView.findViewById(R.id.disease_view);
        diseaseImage = itemView.findViewById(R.id.disease_image);
        parentLayout = itemView.findViewById(R.id.parent_layout);
        this.listener = listener;
        this.sourceType = sourceType;
        // Both disease_view and parent_layout must exist in whichever layout was inflated, or
        // attaching the listeners here fails on a null view.
        setClickListeners();
    }

    private void setClickListeners(){
        diseaseText.setOnClickListener(this);
        parentLayout.setOnClickListener(this);
    }

    public MyImageView getDiseaseImage() {
        return diseaseImage;
    }

    public BodyText getDiseaseText() {
        return diseaseText;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.disease_view:
            case R.id.parent_layout:
                // The position can be RecyclerView.NO_POSITION (-1) if the tap arrives while the
                // item is being removed or laid out again; the trailing "3" is passed the same for
                // both views.
                listener.onAdatviewItemClicked(sourceType, getAbsoluteAdapterPosition(), "3");
                break;
        }
    }
}
