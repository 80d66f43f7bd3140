/*
 * Shows a single text column in one of two modes chosen at construction: a list of Service
 * objects, or a list of strings with a selection mode of "1" or "2". getItemCount and
 * onBindViewHolder both branch on selectionMode, so the same mode decides which list is counted
 * and which is read. In the string modes each row reports its current adapter position to the
 * CityClickListener when tapped; Service rows get no click handling.
 */
package controllers.marham.marhammed.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.apiClient.dataModels.Service;
import controllers.marham.marhammed.callbacks2.CityClickListener;
import controllers.marham.marhammed.viewholders.ServicesViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ServiceListAdapter extends RecyclerView.Adapter<ServicesViewHolder> {

    private Context context;
    private List<Service> services;
    /**
     * Starts empty so getItemCount never dereferences null for it; it is read only in modes "1"
     * and "2".
     */
    private List<String> items = new ArrayList<>();
    private CityClickListener listener;
    /**
     * Null with the Service constructor, which routes counting and binding to services.
     */
    private String selectionMode;

    public ServiceListAdapter(Context context, List<Service> services) {
        this.context = context;
        this.services = services;
    }

    public ServiceListAdapter(Context context, List<String> items, CityClickListener listener, String selectionMode) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.selectionMode = selectionMode;
    }

    /**
     * Modes "1" and "2" behave the same; the position is read at tap time rather than at bind
     * time, so it stays right after rows move.
     */
    private void onFirstModeClick(ServicesViewHolder holder, View view) {
        listener.onCitySelected(holder.getAdapterPosition());
    }

    private void onSecondModeClick(ServicesViewHolder holder, View view) {
        listener.onCitySelected(holder.getAdapterPosition());
    }

    @Override
    public int getItemCount() {
        // Any mode other than "1" or "2" counts services, giving 0 when none were passed.
        if("1".equals(selectionMode)||"2".equals(selectionMode)) return items.size();
        if(services != null)
            return services.size();
        else
            return 0;
    }

    @Override
    public void onBindViewHolder(ServicesViewHolder holder, final int position) {
        if("1".equals(selectionMode)) {
            holder.getServicesTextView().setText(items.get(position));
            holder.getContainerLayout().setOnClickListener(view -> onFirstModeClick(holder, view));
        }
        else if("2".equals(selectionMode)) {
            holder.getServicesTextView().setText(items.get(position));
            holder.getContainerLayout().setOnClickListener(view -> onSecondModeClick(holder, view));
        }
        else {
            // This branch sets no click listener.
            holder.getServicesTextView().setText(services.get(position).getService());
        }
    }

    @Override
    public ServicesViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // create a new view
        View view = LayoutInflater.from(context).inflate(R.layout.single_row_service, parent, false);
        return new ServicesViewHolder(view);
    }

}
