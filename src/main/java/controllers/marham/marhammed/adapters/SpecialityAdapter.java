/*
 * Shows specialities in a list whose last row uses a separate "view all" layout. getItemViewType
 * returns 2 for the last position and 1 for every other, onCreateViewHolder picks the layout from
 * that type, and onBindViewHolder fills only type 1 rows with a circle-cropped icon, the English
 * name and the Urdu name. The last list entry therefore becomes the view-all row, and its
 * speciality data is not shown.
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
import controllers.marham.marhammed.apiClient.dataModels.Speciality;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.viewholders2.TopSpecialityViewHolder;
import controllers.marham.marhammed.utils.CircleTransformation;

import java.util.List;

public class SpecialityAdapter extends RecyclerView.Adapter<TopSpecialityViewHolder> {

    private Context context;
    private List<Speciality> specialities;

    private ItemClickListener listener;

    public SpecialityAdapter(Context context, List<Speciality> list, ItemClickListener listener) {
        this.context = context;
        this.specialities = list;
        this.listener = listener;
    }

    @Override
    public TopSpecialityViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        final View view;
        // getItemViewType produces only types 1 and 2, so one of these two branches is taken.
        if (viewType == 1) {
            view = LayoutInflater.from(context).inflate(R.layout.single_row_top_speciality, parent, false);
            return new TopSpecialityViewHolder(view, listener);
        } else if (viewType == 2) {
            view = LayoutInflater.from(context).inflate(R.layout.single_row_explore_screen_view_all, parent, false);
            return new TopSpecialityViewHolder(view, listener);
        }
        return null;

    }

    @Override
    public void onBindViewHolder(final TopSpecialityViewHolder holder, final int position) {
        // Type 2 goes to bindViewAll, which leaves the view-all row as it was inflated.
        if (getItemViewType(position) == 1) {
            bindSpeciality(holder, position);
        } else {
            bindViewAll(holder, position);
        }

    }

    private void bindViewAll(final TopSpecialityViewHolder holder, final int position) {


    }

    private void bindSpeciality(final TopSpecialityViewHolder holder, final int position) {

        // The icon is loaded only for a non-null, non-empty URL, fitted to the view,
        // center-cropped and cut to a circle.
        if (specialities.get(position).getNewIcon() != null && specialities.get(position).getNewIcon().length() > 0) {

            RequestCreator requestCreator = Picasso.get()
                    .load(specialities.get(position).getNewIcon());

            requestCreator.transform(new CircleTransformation());
            requestCreator.fit();
            requestCreator.centerCrop();
            requestCreator.into(holder.specialityImage);
        } else {
            // Resource id 0 removes any background drawable from the image view.
            holder.specialityImage.setBackgroundResource(0);
        }
        holder.specialityText.setText(specialities.get(position).getSpeciality());
        holder.specialityUrduText.setText(specialities.get(position).getUrdu_name());

    }

    @Override
    public int getItemCount() {
        return specialities.size();
    }

    // The last row is the "view all" item
    @Override
    public int getItemViewType(int position) {
        // Example: with 5 entries, positions 0 to 3 are type 1 and position 4 is type 2. With a
        // single entry, position 0 is the view-all row.
        if (position == specialities.size() - 1) return 2;
        return 1;
    }
}
