/*
 * Shows review options as checkboxes, each titled from the option and ticked from its string flag,
 * with the click listener handed to each view holder.
 */
package controllers.marham.marhammed.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.model.reviews.ReviewOption;
import controllers.marham.marhammed.selectablelist.SelectableItemViewHolder;

import java.util.List;

public class ReviewOptionAdapter extends RecyclerView.Adapter<SelectableItemViewHolder> {

    private Context context;
    private List<ReviewOption> reviewOptions;
    private ItemClickListener listener;

    public ReviewOptionAdapter(Context ctx, List<ReviewOption> reviewOptions, ItemClickListener listener) {
        this.context = ctx;
        this.reviewOptions = reviewOptions;
        this.listener = listener;
    }

    /**
     * "1" checks the box and "0" unchecks it. Any other value leaves the box as it was, which on a
     * recycled holder is the previous row's state. The flag must be non-null.
     */
    private void bindChecked(SelectableItemViewHolder holder, int position) {
        if (reviewOptions.get(position).getChecked().equals("1")) {
            holder.getCheckBox().setChecked(true);
        } else if (reviewOptions.get(position).getChecked().equals("0")) {
            holder.getCheckBox().setChecked(false);
        }
    }

    @Override
    public void onBindViewHolder(SelectableItemViewHolder holder, int position) {
        holder.getCheckBox().setText(reviewOptions.get(position).getTitle());
        bindChecked(holder, position);
    }

    @Override
    public SelectableItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.single_row_review_option, parent, false);
        return new SelectableItemViewHolder(view, listener);
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list.
        return reviewOptions.size();
    }
}
