/*
 * Shows report images, one per row, loaded through Glide with a placeholder and centre crop.
 * Tapping any row opens ImageViewerActivity with every file URL in list order plus the tapped
 * index.
 */
package controllers.marham.marhammed.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.ImageViewerActivity;
import controllers.marham.marhammed.model.SharedReports;
import controllers.marham.marhammed.viewholders2.PrescriptionViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PrescriptionImageAdapter extends RecyclerView.Adapter<PrescriptionViewHolder> {
    private Context context;
    private List<SharedReports> files;

    public PrescriptionImageAdapter(Context context, List<SharedReports> files) {
        this.context = context;
        this.files = files;
    }

    @Override
    public PrescriptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.written_prescription_single_row, parent, false);
        return new PrescriptionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PrescriptionViewHolder holder, int position) {
        // centerCrop scales the image to fill the view and trims the overflow, so images of any
        // aspect ratio fill the row.
        Glide.with(context).load(files.get(position).getFile()).placeholder(R.drawable.dummy_placeholder).centerCrop().into(holder.prescriptionImage);

        // The click handler is set again on each bind, so a recycled holder opens the viewer at
        // the position it was last bound to.
        holder.parentLayout.setOnClickListener(v -> openImageViewer(position, v));
    }

    /**
     * Collects every file URL, not just the tapped one. With three files and a tap on the second,
     * the extras hold all three URLs under "imageURL" and 1 under "position".
     */
    private void openImageViewer(int position, View v) {
        ArrayList<String> imageURLs = new ArrayList<>();
        for (int i=0; i<files.size(); i++){
            imageURLs.add(files.get(i).getFile());
        }

        Intent intent = new Intent(context, ImageViewerActivity.class);
        intent.putStringArrayListExtra("imageURL", imageURLs);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

}
