/*
 * Shows diseases in a RecyclerView where every row but the last is a disease card with a circular
 * Picasso image and English and Urdu names, and the last row is a "view all" item. getItemViewType
 * marks the last index as type 2, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills only type-1 rows, leaving the view-all row as inflated. Both kinds of
 * holder receive the same ItemClickListener.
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
import controllers.marham.marhammed.apiClient.dataModels.Diseases;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.utils.CircleTransformation;
import controllers.marham.marhammed.viewholders2.TopDiseaseViewHolder;

import java.util.List;

public class TopDiseasesAdapter extends RecyclerView.Adapter<TopDiseaseViewHolder> {

    private Context context;
    private List<Diseases> diseases;
    private ItemClickListener listener;

    public TopDiseasesAdapter(Context context, List<Diseases> diseases, ItemClickListener listener) {
        this.context = context;
        this.diseases = diseases;
        this.listener = listener;
    }

    private void bindDiseaseItem(TopDiseaseViewHolder holder, int position) {
        // An image loads only for a non-empty URL, fitted, centre-cropped and passed through
        // CircleTransformation. Otherwise any pending load is cancelled and the image and background are cleared.
        if(diseases.get(position).getImage() !=null && diseases.get(position).getImage().length() > 0) {
            RequestCreator requestCreator = Picasso.get().load(diseases.get(position).getImage());
            requestCreator.transform(new CircleTransformation());
            requestCreator.fit();
            requestCreator.centerCrop();
            requestCreator.into(holder.topDiseaseImageView);
        } else {
            // Cancelling stops a slow request from an earlier row from later drawing its image
            // into this reused view.
            Picasso.get().cancelRequest(holder.topDiseaseImageView);
            holder.topDiseaseImageView.setImageDrawable(null);
            holder.topDiseaseImageView.setBackgroundResource(0);
        }

        holder.topDiseaseTextView.setText(diseases.get(position).getDisease());
        holder.topDiseaseUrduTextView.setText(diseases.get(position).getUrduName());
    }

    private void bindViewAll(TopDiseaseViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull TopDiseaseViewHolder holder, int position) {
        // Dispatches on getItemViewType, so the row at the last index always goes to bindViewAll.
        if (getItemViewType(position) == 1) {
            bindDiseaseItem(holder, position);
        } else {
            bindViewAll(holder, position);
        }
    }

    @NonNull
    @Override
    public TopDiseaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == 1) {
            view = LayoutInflater.from(context).inflate(R.layout.single_row_top_diseases, parent, false);
            return new TopDiseaseViewHolder(view, listener);
        } else if (viewType == 2) {
            view = LayoutInflater.from(context).inflate(R.layout.single_row_explore_screen_view_all, parent, false);
            return new TopDiseaseViewHolder(view, listener);
        } else {
            return null;
        }
    }

    @Override
    public int getItemCount() {
        // The view-all row takes the last index of the list, so the disease at that index is never
        // shown as a card: 5 diseases give cards at rows 0 to 3 and the view-all row at 4.
        return diseases.size();
    }

    // the last row is the "view all" item
    @Override
    public int getItemViewType(int position) {
        // With a single disease, row 0 is the view-all item; with an empty list the count is 0, so
        // no position is ever checked against -1.
        if (position == diseases.size() - 1) {
            return 2;
        } else {
            return 1;
        }
    }



}
