/*
 * Holds one status-filter item whose text is exposed through a getter for the adapter to fill;
 * tapping the text reports the item's adapter position to the listener with click code 4.
 */
package controllers.marham.marhammed.claimstatus;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.listeners.ItemClickListener;

public class FilterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private BodyText filterText;
    private ItemClickListener listener;


    /**
     * The listener is required: onClick calls it without a null check.
     */
    public FilterViewHolder(View itemView,ItemClickListener listener) {
        super(itemView);

        filterText=itemView.findViewById(R.id.status_filter_item_tv);
        this.listener = listener;
        filterText.setOnClickListener(this);
    }

    public BodyText getFilterText() {
        return filterText;
    }

    // Click code 4: filter item selected
    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.status_filter_item_tv:
                listener.onAdatviewItemClicked(getAdapterPosition(), 4);

                break;
        }
    }
}
