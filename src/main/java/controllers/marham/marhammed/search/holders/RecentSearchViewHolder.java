/*
 * Binds one recent-search row: it finds the row's image and text views and sends taps on the row
 * to the adapter's ItemClickListener with the row position and the fixed value 1. initGui must run
 * before setListeners, because setListeners registers this holder on the parentLayout that initGui
 * finds.
 */
package controllers.marham.marhammed.search.holders;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.listeners.ItemClickListener;

public class RecentSearchViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public MyImageView recentSearchImage;
    public BodyText recentSearchText;
    public ConstraintLayout parentLayout;

    private ItemClickListener listener;

    public RecentSearchViewHolder(View itemView, ItemClickListener adapterView) {
        super(itemView);
        initGui(itemView);
        setListener(adapterView);
        setListeners();
    }

    private void setListener(ItemClickListener adapterView) {
        this.listener = adapterView;
    }

    private void initGui(View view) {
        parentLayout = view.findViewById(R.id.parent_layout);

        recentSearchImage = view.findViewById(R.id.recent_search_image_view);
        recentSearchText = view.findViewById(R.id.recent_search_text_view);
    }

    private void setListeners() {
        parentLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == parentLayout.getId()) {
            // The position is RecyclerView.NO_POSITION (-1) if the row left the adapter before the
            // tap was handled.
            listener.onAdatviewItemClicked(getAbsoluteAdapterPosition(), 1);
        }
    }
}
