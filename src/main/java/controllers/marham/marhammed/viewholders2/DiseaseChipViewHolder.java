/*
 * Holds one RecyclerView row, looking up its text, image and container views and forwarding clicks
 * on the text or the container to the ItemClickListener passed in.
 */
package controllers.marham.marhammed.viewholders2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.listeners.ItemClickListener;

public class DiseaseChipViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private BodyText diseaseView;
    private MyImageView diseaseImage;
    private ConstraintLayout parentLayout;
    private int position;
    private ItemClickListener listener;

    /**
     * The position argument is stored once and is not updated when RecyclerView rebinds this
     * holder to another row.
     */
    public DiseaseChipViewHolder(View view, ItemClickListener listener, int position) {
        super(view);

        diseaseView = view.findViewById(R.id.disease_view);
        diseaseImage = view.findViewById(R.id.disease_image);
        parentLayout = view.findViewById(R.id.parent_layout);
        this.listener = listener;
        this.position = position;

        setListeners();
    }

    private void setListeners() {
        diseaseView.setOnClickListener(this);
        parentLayout.setOnClickListener(this);
    }

    public MyImageView getDiseaseImage() {
        return diseaseImage;
    }

    public BodyText getDiseaseView() {
        return diseaseView;
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.disease_view || id == R.id.parent_layout) {
            // Sends the position stored at construction together with the current adapter
            // position, which RecyclerView reports as NO_POSITION (-1) once the row is unbound.
            // For example, a holder built with 5 and later rebound to row 8 sends (5, 8, "2"). A
            // null listener throws here.
            listener.onAdatviewItemClicked(position, getAbsoluteAdapterPosition(), "2");
        }
    }
}
