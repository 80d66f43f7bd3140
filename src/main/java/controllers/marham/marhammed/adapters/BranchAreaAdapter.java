/*
 * Shows a list of Branches as tappable rows, each displaying the branch area text, and reports
 * taps to a CityClickListener by index. The list can be replaced after construction with
 * setBranches, and the row count and binding then read from the new list.
 */
package controllers.marham.marhammed.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.callbacks2.CityClickListener;
import controllers.marham.marhammed.model.Branches;
import controllers.marham.marhammed.viewholders.BranchAreaViewHolder;

import java.util.ArrayList;
import java.util.List;

public class BranchAreaAdapter extends RecyclerView.Adapter<BranchAreaViewHolder> {

    private Context context;
    private List<Branches> branches;
    private CityClickListener listener;

    public BranchAreaAdapter(Context context, List<Branches> branches, CityClickListener listener) {
        this.context = context;
        this.branches = branches;
        this.listener = listener;
    }

    /**
     * The clicked view is not passed on, so the listener receives only an index into the list.
     */
    private void onItemClicked(int position, View view) {
        listener.onCitySelected(position);
    }

    /**
     * A null argument leaves an empty list in place, so getItemCount returns 0; a non-null list is
     * stored as given, not copied, and the whole view is redrawn.
     */
    public void setBranches(List<Branches> branches) {
        this.branches = new ArrayList<>();
        if (branches != null) {
            this.branches = branches;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return branches.size();
    }

    @Override
    public void onBindViewHolder(BranchAreaViewHolder holder, int position) {
        holder.getCityTextView().setText(branches.get(position).getBranch_area());
        // The lambda captures the position at bind time, so a tap reports the index the row held
        // when it was last bound.
        holder.getCityParentLayout().setOnClickListener(view -> BranchAreaAdapter.this.onItemClicked(position, view));
    }

    @Override
    public BranchAreaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.single_row_city, parent, false);
        return new BranchAreaViewHolder(view);
    }

}
