/*
 * Shows one row per FilterStatus and writes the status text into each row's text view. Clicks are
 * handled by FilterViewHolder, which gets the shared listener when its row view is inflated.
 */
package controllers.marham.marhammed.adapters.claimstatus;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.apiClient.apiResponse.reimbursement.filterStatus.FilterStatus;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.claimstatus.FilterViewHolder;

import java.util.List;

public class FilterStatusAdapter extends RecyclerView.Adapter<FilterViewHolder> {
    private List<FilterStatus> filterStatuses;
    private ItemClickListener listener;

    public FilterStatusAdapter(List<FilterStatus> filterStatuses , ItemClickListener listener) {
        this.filterStatuses = filterStatuses;
        this.listener = listener;
    }



    @Override
    public void onBindViewHolder(FilterViewHolder holder, int position) {
        // Position maps straight to a list index. The list is the constructor's own reference, not
        // a copy, so outside changes appear only after the adapter is notified.
        FilterStatus filter = filterStatuses.get(position);
        holder.getFilterText().setText(filter.getStatus());
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_status_filter, parent, false);
        return new FilterViewHolder(view , listener);
    }


    @Override
    public int getItemCount() {
        return filterStatuses.size();
    }
}
