/*
 * Holds the three views of one image slider page: the image, a progress bar and a counter text.
 * Each is found by id once, at construction, and handed out through getters. The holder sets no
 * listeners and keeps no state beyond these references.
 */
package controllers.marham.marhammed.viewholders;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;

public class ImageSliderViewHolder extends RecyclerView.ViewHolder {
    private MyImageView sliderImage;
    private BodyText counterText;
    private ProgressBar progressBar;

    public ImageSliderViewHolder(View itemView) {
        super(itemView);
        sliderImage = itemView.findViewById(R.id.post_image_slider_image_view);
        progressBar=itemView.findViewById(R.id.multi_image_progress_bar);
        counterText = itemView.findViewById(R.id.image_slider_image_counter_text_view);
    }

    public BodyText getCounterText() {
        return counterText;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public MyImageView getSliderImage() {
        return sliderImage;
    }
}
