/*
 * Row holder for a speciality item with two text labels and a round image. It keeps the adapter's
 * click listener and forwards taps on the whole card to it, along with the row's position.
 */
package controllers.marham.marhammed.viewholders2;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.listeners.ItemClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

public class TopSpecialityViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public BodyText specialityText;
    public BodyText specialityUrduText;
    public CircleImageView specialityImage;

    public CardView parentLayout;

    private ItemClickListener listener;


    /**
     * Order matters here: initGui must assign parentLayout before setListeners registers this
     * holder as its click listener.
     */
    public TopSpecialityViewHolder(View itemView, ItemClickListener listener) {
        super(itemView);
        initGui(itemView);
        setListener(listener);
        setListeners();
    }


    private void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    private void initGui(View view) {
        parentLayout = view.findViewById(R.id.parent_layout);
        specialityImage = view.findViewById(R.id.top_speciality_image_view);
        specialityText = view.findViewById(R.id.top_speciality_text_view);
        specialityUrduText = view.findViewById(R.id.top_speciality_urdu_text_view);
    }

    private void setListeners() {
        parentLayout.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == parentLayout.getId()) {
            // When the row is not bound to the adapter, getAbsoluteAdapterPosition returns
            // RecyclerView.NO_POSITION, and that value is forwarded as is. The second argument is
            // always 4.
            listener.onAdatviewItemClicked(getAbsoluteAdapterPosition(), 4);
        }
    }
}
