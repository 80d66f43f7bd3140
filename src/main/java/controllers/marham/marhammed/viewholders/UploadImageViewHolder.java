/*
 * Caches an image slider item's image, counter text, cross icon and card, and reports taps on them
 * to a listener as the row's adapter position plus a code. The one-argument constructor only looks
 * up views and attaches no click handlers, so rows built with it ignore taps. The three-argument
 * constructor also stores the listener and a fixed position value, then wires the handlers.
 */
package controllers.marham.marhammed.viewholders;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.listeners.ItemClickListener;

public class UploadImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private BodyText counterTextView;
    private MyImageView sliderImage,crossIconView;
    private CardView parentCard;
    private ItemClickListener listener;
    /**
     * Package-private; set once by the three-argument constructor and sent as the code for taps on
     * the image or the card, so a holder built with position 1 reports 1 for those taps.
     */
    int position;

    public UploadImageViewHolder(View itemView) {
        super(itemView);
        sliderImage = itemView.findViewById(R.id.post_image_slider_image_view);
        counterTextView = itemView.findViewById(R.id.image_slider_image_counter_text_view);
        crossIconView=itemView.findViewById(R.id.image_slider_image_cross_icon_image_view);
        parentCard=itemView.findViewById(R.id.parent_layout);
    }

    private void setListeners() {
        sliderImage.setOnClickListener(this);
        crossIconView.setOnClickListener(this);
        parentCard.setOnClickListener(this);
    }

    public BodyText getCounterTextView() {
        return counterTextView;
    }

    public MyImageView getCrossIconView() {
        return crossIconView;
    }

    public MyImageView getSliderImage() {
        return sliderImage;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.post_image_slider_image_view:
                listener.onAdatviewItemClicked(getAdapterPosition(),position);
                break;
            case R.id.image_slider_image_cross_icon_image_view:
                // The cross icon always sends the fixed code 2 instead of position.
                listener.onAdatviewItemClicked(getAdapterPosition(),2);
                break;
            case R.id.parent_layout:
                listener.onAdatviewItemClicked(getAdapterPosition(),position);
                break;

        }
    }

    public UploadImageViewHolder(View itemView, int position, ItemClickListener listener) {
        super(itemView);
        sliderImage = itemView.findViewById(R.id.post_image_slider_image_view);
        counterTextView = itemView.findViewById(R.id.image_slider_image_counter_text_view);
        crossIconView=itemView.findViewById(R.id.image_slider_image_cross_icon_image_view);
        parentCard=itemView.findViewById(R.id.parent_layout);
        this.listener=listener;
        this.position=position;
        // Runs last, after the listener is stored, so onClick always finds a listener when it
        // runs.
        setListeners();
    }
}
