/*
 * Displays images in a slider in one of three modes, set by whichever constructor is used: local
 * image URIs, prescription files, or report images. mode chooses the row layout, the list that
 * backs the rows and the count, and how each row is bound. filter is set at construction and can
 * be changed with setFilter, and it controls the cross icon in report mode. Report and
 * prescription modes give the activity to the holder as its click listener, while URI-mode holders
 * get none.
 */
package controllers.marham.marhammed.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.patientemr.PatientEmrAddAndViewReportsActivity;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.model.PrescriptionFiles;
import controllers.marham.marhammed.model.ReportImages;
import controllers.marham.marhammed.viewholders.UploadImageViewHolder;

import java.util.List;

public class UploadImageAdapter extends RecyclerView.Adapter<UploadImageViewHolder> {
    private Context context;
    private List<Uri> uris;
    private List<ReportImages> reportImages;
    private List<PrescriptionFiles> prescriptionFiles;
    private ItemClickListener listener;
    /**
     * Only consulted in report mode: values 1 and 2 show the cross icon, and any other value hides
     * it.
     */
    private int filter;
    // 10: report images, 1: prescription files, otherwise local image uris
    private int mode;

    /**
     * mode stays 0 here, which selects the URI branch in every method; listener and filter stay
     * unset.
     */
    public UploadImageAdapter(Context context, List<Uri> list) {
        this.context = context;
        this.uris=list;
    }

    /**
     * Selects prescription-file mode, so prescriptionFiles backs the rows and the count.
     */
    public UploadImageAdapter(Context context, List<PrescriptionFiles> prescriptionFiles, PatientEmrAddAndViewReportsActivity listener,int filter) {
        this.context = context;
        this.prescriptionFiles = prescriptionFiles;
        this.mode = 1;
        this.listener = listener;
        this.filter=filter;
    }

    /**
     * Selects report-image mode, so reportImages backs the rows and the count.
     */
    public UploadImageAdapter(Context context, List<ReportImages> reportImages, int mode, int filter, PatientEmrAddAndViewReportsActivity listener) {
        this.context = context;
        this.reportImages = reportImages;
        this.mode = 10;
        this.listener = listener;
        this.filter=filter;
    }

    @Override
    public UploadImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        // Both EMR modes share one layout and a holder constructor that takes the mode and
        // listener.
        if (mode==1 || mode==10){
            itemView = LayoutInflater.from(context).inflate(R.layout.single_row_upload_image_slider_for_emr, parent, false);
        }else {
            itemView = LayoutInflater.from(context).inflate(R.layout.single_row_upload_image_slider, parent, false);
        }
        if (mode==1 || mode==10){
            return new UploadImageViewHolder(itemView, mode,listener);
        }else {
            return new UploadImageViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(UploadImageViewHolder holder, int position) {
        if(mode==10) {
            // A URL containing "document" or ".pdf" is shown as the bundled PDF icon rather than
            // loading the URL itself.
            if(reportImages.get(position).getReport_image().contains("document") || reportImages.get(position).getReport_image().contains(".pdf")){
                RequestCreator requestCreator = Picasso.get().load(
                        R.drawable.pdf_vector_icon);
                requestCreator.fit();
                requestCreator.centerCrop();
                requestCreator.placeholder(R.drawable.pdf_vector_icon);

                requestCreator.into(holder.getSliderImage());
            }else {
                // Whether or not the URL contains "media", the request is the same: the URL
                // itself, fitted and center-cropped, with the header drawable as placeholder.
                if(reportImages.get(position).getReport_image().contains("media") && !reportImages.get(position).getReport_image().contains("document")){
                    RequestCreator requestCreator = Picasso.get().load(reportImages.get(position).getReport_image());
                    requestCreator.fit();
                    requestCreator.centerCrop();
                    requestCreator.placeholder(R.drawable.navigation_header);

                    requestCreator.into(holder.getSliderImage());
                }else {
                    RequestCreator requestCreator = Picasso.get().load(reportImages.get(position).getReport_image());
                    requestCreator.fit();
                    requestCreator.centerCrop();
                    requestCreator.placeholder(R.drawable.navigation_header);
                    requestCreator.into(holder.getSliderImage());
                }

            }

            // The filter check at the end of the method runs after this and decides the final
            // visibility.
            holder.getCrossIconView().setVisibility(View.VISIBLE);
        }else if(mode==1){
            RequestCreator requestCreator = Picasso.get()
                    .load(prescriptionFiles.get(position).getFile());
            requestCreator.fit();
            requestCreator.centerCrop();
            requestCreator.placeholder(R.drawable.navigation_header);

            requestCreator.into(holder.getSliderImage());
            // The counter shows the one-based position over the total; for example, position 2 of
            // 5 files gives "3 / 5".
            holder.getCounterTextView().setText(String.valueOf(position + 1).concat(" / ").concat(String.valueOf(prescriptionFiles.size())));
        }else {
            RequestCreator requestCreator = Picasso.get()
                    .load(uris.get(position));
            requestCreator.fit();
            requestCreator.centerCrop();
            requestCreator.placeholder(R.drawable.navigation_header);

            requestCreator.into(holder.getSliderImage());
            holder.getCounterTextView().setText(String.valueOf(position + 1).concat(" / ").concat(String.valueOf(uris.size())));
        }

        // Runs last and overrides any earlier setting. In report mode, filter 1 or 2 keeps the
        // cross visible; every other mode or filter hides it.
        if (mode==10 && filter == 1){
            holder.getCrossIconView().setVisibility(View.VISIBLE);

        }else if(mode==10 && filter == 2){
            holder.getCrossIconView().setVisibility(View.VISIBLE);

        }else {
            holder.getCrossIconView().setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // The count comes from the list that matches the mode, the only one the chosen constructor
        // sets; the other two lists stay null.
        return mode==10 ? reportImages.size() : mode==1 ? prescriptionFiles.size() : uris.size();
    }

    public void setFilter(int filter){
        this.filter = filter;
        // Rebinds every row so the cross icons follow the new filter.
        notifyDataSetChanged();
    }

}
