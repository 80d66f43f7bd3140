/*
 * Shows service entries held as FamilyMember objects, plus an optional loading footer. An entry
 * whose id is "-1" acts as a sentinel: it gets view type 2, inflates the progress footer and is
 * skipped when binding. All other entries are type 1 service rows. Each service row shows a
 * Picasso-loaded image, a name and a description. It also shows a contact line and an address
 * line, each joined from two fields.
 */
package controllers.marham.marhammed.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.apiClient.dataModels.FamilyMember;
import controllers.marham.marhammed.viewholders.EmptyViewHolder;
import controllers.marham.marhammed.viewholders.ServiceViewHolder;

import java.util.List;

public class ServiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<FamilyMember> services;


    public ServiceAdapter(Context context, List<FamilyMember> services) {
        this.context = context;
        this.services = services;
    }

    @Override
    public int getItemCount() {
        if(services == null)
            return 0;
        else
            return services.size();
    }

    /**
     * equals is called on getId directly, so every entry must have a non-null id.
     */
    @Override
    public int getItemViewType(int position) {
        // an id of "-1" marks the progress footer row
        if(services.get(position).getId().equals("-1"))
            return 2;


        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.single_row_free_service, parent, false);
            return new ServiceViewHolder(view);
        }
        else if(viewType == 2){
            View view = LayoutInflater.from(context).inflate(R.layout.layout_progress_footer, parent, false);
            return new EmptyViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Repeats the sentinel check so the cast below only runs on rows that were created with a
        // ServiceViewHolder.
        if(services.get(position).getId().equals("-1"))
            return;

        ServiceViewHolder holder = (ServiceViewHolder) viewHolder;

        // With a URL, Picasso fits the image to the view's size. With a null or empty URL, any
        // pending load into this recycled view is cancelled and the image is cleared. This stops
        // an earlier row's picture from staying or arriving late.
        if(services.get(position).getImageUrl() != null && services.get(position).getImageUrl().length() > 0){
            RequestCreator requestCreator = Picasso.get().load(services.get(position).getImageUrl());
            requestCreator.fit();
            requestCreator.into(holder.getDoctorPicImage());
        } else {
            Picasso.get().cancelRequest(holder.getDoctorPicImage());
            holder.getDoctorPicImage().setImageDrawable(null);
        }

        holder.getServiceNameText().setText(services.get(position).getName());
        holder.getServiceDescriptionText().setText(services.get(position).getDescription());
        // Contact "0300" with detail "Office" becomes "0300 | Office". Both parts must be
        // non-null, since concat throws on a null argument and calling it on null fails too.
        holder.getContactNumberText().setText(services.get(position).getContactNumber().concat(" | ").concat(services.get(position).getContactDetail()));
        holder.getServiceAddressText().setText(services.get(position).getAddress().concat(" | ").concat(services.get(position).getAddressDetail()));
    }
}
