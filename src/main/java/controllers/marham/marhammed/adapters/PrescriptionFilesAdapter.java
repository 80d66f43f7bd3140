/*
 * Shows prescription images as thumbnails loaded with Glide and opens a full-screen viewer when
 * one is tapped. mode picks the source: 1 uses imageUrls, and any other value uses the
 * PrescriptionFiles list given to the constructor. Item count, binding and the viewer launch all
 * read the same source, so positions line up. A tap builds the full list of URLs from that source
 * and sends it with the tapped position, so the viewer can page through every image.
 */
package controllers.marham.marhammed.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.ImageViewerActivity;
import controllers.marham.marhammed.model.PrescriptionFiles;
import controllers.marham.marhammed.viewholders.WrittenPrescriptionViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PrescriptionFilesAdapter extends RecyclerView.Adapter<WrittenPrescriptionViewHolder> {

    private List<String> imageUrls = new ArrayList<>();
    private List<PrescriptionFiles> files = new ArrayList<>();
    private Context context;
    /**
     * The constructor leaves this at 0, which selects the files list.
     */
    private int mode;

    public PrescriptionFilesAdapter(Context context, List<PrescriptionFiles> files) {
        this.context = context;
        // The given list is kept as is, not copied into the initial ArrayList. It must be
        // non-null, because getItemCount reads its size.
        this.files = files;
    }

    @Override
    public int getItemCount() {
        if (mode == 1) {
            return imageUrls.size();
        } else {
            return files.size();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull WrittenPrescriptionViewHolder holder, final int position) {
        if (mode == 1) {
            RequestBuilder builder = Glide.with(context)
                    .load(imageUrls.get(position))
                    .placeholder(R.drawable.dummy_placeholder)
                    .centerCrop();
            builder.into(holder.writtenPrescription);
            // position is captured at bind time. If rows shift without a rebind, a tap opens the
            // viewer at the old index.
            holder.parentLayout.setOnClickListener(view -> {
                openImageViewerFromUrls(position, view);
            });
        } else {
            RequestBuilder builder = Glide.with(context).load(files.get(position).getFile()).placeholder(R.drawable.dummy_placeholder).centerCrop();
            builder.into(holder.writtenPrescription);
            holder.parentLayout.setOnClickListener(view -> {
                openImageViewerFromFiles(position, view);
            });
        }
    }


    @NonNull
    @Override
    public WrittenPrescriptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.written_prescription_single_row, parent, false);
        return new WrittenPrescriptionViewHolder(view);
    }

    /**
     * The viewer receives every URL under "imageURL" and the starting index under "position".
     */
    private void openImageViewerFromUrls(int position, View v) {
        ArrayList<String> urls = new ArrayList<>();

        for (int i = 0; i < imageUrls.size(); i++) {
            urls.add(imageUrls.get(i));
        }
        Intent intent = new Intent(context, ImageViewerActivity.class);
        intent.putStringArrayListExtra("imageURL", urls);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    private void openImageViewerFromFiles(int position, View v) {
        ArrayList<String> urls = new ArrayList<>();

        // Each file's getFile value becomes one entry, so entry n in the viewer matches row n
        // here.
        for (int i = 0; i < files.size(); i++) {
            urls.add(files.get(i).getFile());
        }
        Intent intent = new Intent(context, ImageViewerActivity.class);
        intent.putStringArrayListExtra("imageURL", urls);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }
}
