/*
 * Lists recent searches as a title plus an optional circular icon loaded by Picasso, with the
 * click listener handed to each view holder. When an item has no icon URL, the row's image and
 * background are cleared and any pending load for that view is cancelled.
 */
package controllers.marham.marhammed.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.model.doctor.RecentSearch;
import controllers.marham.marhammed.search.holders.RecentSearchViewHolder;
import controllers.marham.marhammed.utils.CircleTransformation;

import java.util.List;

public class RecentSearchAdapter extends RecyclerView.Adapter<RecentSearchViewHolder> {

    private Context context;
    private List<RecentSearch> recentSearches;
    private ItemClickListener listener;

    public RecentSearchAdapter(Context ctx, List<RecentSearch> recentSearchList, ItemClickListener itemClickListener) {
        this.context = ctx;
        this.recentSearches = recentSearchList;
        this.listener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecentSearchViewHolder holder, int position) {

        holder.recentSearchText.setText(recentSearches.get(position).getTitle());

        // An icon counts as present only when its URL is non-null and non-empty.
        if (recentSearches.get(position).getIcon() != null && recentSearches.get(position).getIcon().length() > 0) {

            RequestCreator requestCreator = Picasso.get().load(recentSearches.get(position).getIcon());
            requestCreator.transform(new CircleTransformation());
            requestCreator.fit();
            requestCreator.noFade();
            requestCreator.into(holder.recentSearchImage);

        } else {

            holder.recentSearchImage.setBackgroundResource(0);
            // Cancelling matters because a load started earlier for this recycled view could
            // finish later and put the previous item's icon back.
            Picasso.get().cancelRequest(holder.recentSearchImage);
            holder.recentSearchImage.setImageDrawable(null);
        }
    }

    @NonNull
    @Override
    public RecentSearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.single_row_recent_search, parent, false);
        return new RecentSearchViewHolder(view, listener);
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list.
        return recentSearches.size();
    }
}
