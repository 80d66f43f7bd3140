/*
 * Holds one RecyclerView row with a card, a circular image and two text views, exposed as public
 * fields, and reports taps on the card to the ItemClickListener given at construction.
 */
package controllers.marham.marhammed.viewholders2;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.listeners.ItemClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

public class TopDiseaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public CardView parentLayout;
    public CircleImageView topDiseaseImageView;
    public BodyText topDiseaseTextView,topDiseaseUrduTextView;
    private ItemClickListener listener;


    /**
     * initGui must run before setListeners, which dereferences parentLayout; a row layout without
     * the parent_layout id throws NullPointerException there.
     */
    public TopDiseaseViewHolder(View view, ItemClickListener listener) {
        super(view);

        initGui(view);

        setListener(listener);

        setListeners();

    }

    private void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    private void initGui(View view) {

        parentLayout = view.findViewById(R.id.parent_layout);
        topDiseaseImageView = view.findViewById(R.id.top_disease_image_view);
        topDiseaseTextView = view.findViewById(R.id.top_disease_text_view);
        topDiseaseUrduTextView = view.findViewById(R.id.top_disease_urdu_text_view);

    }

    private void setListeners() {

        parentLayout.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        if (v.getId() == parentLayout.getId()) {
            // Sends the current adapter position, which is NO_POSITION (-1) if the row is no
            // longer bound, with the constant 3 to the two-argument listener method.
            listener.onAdatviewItemClicked(getAbsoluteAdapterPosition(), 3);
        }


    }

}
