/*
 * Binds one common-symptom card: it finds the symptom image plus the symptomText and
 * symptomUrduText views. Taps on the card go to the adapter's ItemClickListener with the row
 * position and the fixed value 2.
 */
package controllers.marham.marhammed.search.holders;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.listeners.ItemClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

public class SymptomViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public CircleImageView symptomImage;
    public BodyText symptomText;
    public BodyText symptomUrduText;
    /**
     * Unlike the other row holders, this root is a CardView, so the item layout's parent_layout
     * must be a CardView or the implicit cast after findViewById throws ClassCastException.
     */
    public CardView parentLayout;

    private ItemClickListener listener;

    public SymptomViewHolder(View itemView, ItemClickListener adapterView) {
        super(itemView);
        initGui(itemView);
        setListener(adapterView);
        setListeners();
    }

    private void setListener(ItemClickListener adapterView) {
        this.listener = adapterView;
    }

    private void initGui(View view) {
        parentLayout = view.findViewById(R.id.parent_layout);

        symptomImage = view.findViewById(R.id.common_symtomp_image_view);
        symptomText = view.findViewById(R.id.common_symtomp_text_view);
        symptomUrduText = view.findViewById(R.id.common_symtomp_urdu_text_view);
    }

    private void setListeners() {
        parentLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == parentLayout.getId()) {
            // Only parentLayout has this holder as its click listener, so every tap that reaches
            // here takes this branch.
            listener.onAdatviewItemClicked(getAbsoluteAdapterPosition(), 2);
        }
    }
}
