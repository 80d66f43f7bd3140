/*
 * Previews a list of services, one name per row, and can cap how many rows appear. getItemCount
 * applies the cap depending on the limited flag, so onBindViewHolder only sees positions below
 * that count. Clicks are left to ServiceViewHolder and the listener it is given.
 */
package controllers.marham.marhammed.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.apiClient.dataModels.Service;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.viewholders2.ServiceViewHolder;

import java.util.List;

public class ServicePreviewAdapter extends RecyclerView.Adapter<ServiceViewHolder> {

    private Context context;
    private List<Service> services;
    private ItemClickListener listener;
    // while false, lists of four or more services are cut down to three rows
    private boolean limited = false;

    public ServicePreviewAdapter(Context context, List<Service> services, ItemClickListener listener) {
            this.context = context;
        this.services = services;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ServiceViewHolder holder, int position) {
            holder.serviceText.setText(services.get(position).getService());
    }

    @Override
    public ServiceViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
            final View view = LayoutInflater.from(context).inflate(R.layout.single_row_services_2, parent, false);
        return new ServiceViewHolder(view,listener);
    }

    @Override
    public int getItemCount() {
        // For example, five services give three rows while limited is false and five once it is
        // true; three services give three either way.
        if(!limited){
            if(services.size()>=4)
                return 3;
    }
        return services.size();
    }

    /**
     * Only changes the flag; the list redraws with the new count once the caller notifies the
     * adapter.
     */
    public void setLimited(boolean b) {
        limited = b;
    }
}
