/*
 * Shows a list of image URLs as slides loaded with Picasso, each with an "n / total" counter.
 * Every slide image carries its position as a view tag and shares this adapter as its click
 * listener. onClick reads the tag back and passes the index to the supplied IndexChangeListener.
 * When no listener was supplied, it uses a built-in handler that opens ImageViewerActivity with a
 * copy of all URLs and the tapped position.
 */
package controllers.marham.marhammed.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.ImageViewerActivity;
import controllers.marham.marhammed.callbacks2.IndexChangeListener;
import controllers.marham.marhammed.utils.AppConstants;
import controllers.marham.marhammed.viewholders.ImageSliderViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ImageSliderAdapter extends RecyclerView.Adapter<ImageSliderViewHolder> implements View.OnClickListener {

    private Context context;
    private List<String> imageUrls;
    private IndexChangeListener listener;
    /**
     * Used only when the constructor received a null listener. The URLs are copied into an
     * ArrayList because putStringArrayListExtra requires that type. The tapped index travels under
     * "position" and the list under "imageURL".
     */
    private IndexChangeListener defaultClickListener = new IndexChangeListener() {
        @Override
        public void onIndexChanged(int index) {

            ArrayList<String> imageURl = new ArrayList<>();
            imageURl.addAll(imageUrls);

            Intent intent = new Intent(context, ImageViewerActivity.class);
            Objects.requireNonNull(AppConstants.getInstance());
            intent.putExtra("position", index);
            Objects.requireNonNull(AppConstants.getInstance());
            intent.putStringArrayListExtra("imageURL", imageURl);
            context.startActivity(intent);
        }
    };

    public ImageSliderAdapter(Context context, List<String> imageUrls, IndexChangeListener listener) {
        this.context = context;
        this.imageUrls = imageUrls;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list shows no slides.
        return imageUrls != null ? imageUrls.size() : 0;
    }

    @Override
    public void onBindViewHolder(ImageSliderViewHolder holder, int position) {

        // fit() sizes the image to its target view, noFade() skips the fade-in, and the
        // placeholder shows until the load completes.
        RequestCreator requestCreator = Picasso.get().load(imageUrls.get(position));
        requestCreator.fit();
        requestCreator.noFade();
        requestCreator.placeholder(R.drawable.navigation_header);

        requestCreator.into(holder.getSliderImage(), new com.squareup.picasso.Callback() {
            @Override
            public void onSuccess() {
                // The progress bar is hidden only on success; on error it keeps whatever
                // visibility it had.
                holder.getProgressBar().setVisibility(View.INVISIBLE);
            }

            @Override
            public void onError(Exception e) {
            }
        });

        // A single image hides the counter. Otherwise, for example, the third of five slides reads
        // "3 / 5".
        if (imageUrls.size() == 1) {
            holder.getCounterText().setVisibility(View.INVISIBLE);
        } else {
            holder.getCounterText().setVisibility(View.VISIBLE);
            holder.getCounterText().setText(String.valueOf(position + 1).concat(" / ").concat(String.valueOf(imageUrls.size())));
        }

        holder.getCounterText().setText(String.valueOf(position + 1).concat(" / ").concat(String.valueOf(imageUrls.size())));
        // The tag holds the bound position so the shared onClick can tell which slide was tapped.
        // It is rewritten on every bind, so a recycled view reports its current position.
        holder.getSliderImage().setTag(position);
        holder.getSliderImage().setOnClickListener(this);
    }

    @Override
    public ImageSliderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.single_row_image_slider, parent, false);
        return new ImageSliderViewHolder(view);
    }

    @Override
    public void onClick(View v) {

        // The cast relies on the Integer tag set during binding.
        int position = (int) v.getTag();

        if (listener == null) {
            defaultClickListener.onIndexChanged(position);
        } else {
            listener.onIndexChanged(position);
        }
    }
}
