/*
 * Fills a RecyclerView with symptom rows, each showing an English name, an Urdu name and a
 * circular icon, and gives the list's final position a separate row type. getItemViewType picks
 * type 1 or 2 from the position, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder binds data only into type 1 rows. Every holder gets the same ItemClickListener,
 * so click handling lives in SymptomViewHolder and that listener.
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
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.model.doctor.CommonSymtomp;
import controllers.marham.marhammed.utils.CircleTransformation;
import controllers.marham.marhammed.search.holders.SymptomViewHolder;

import java.util.List;

/**
 * Adapter of common symptoms; the last row is a "view all" footer.
 */

public class CommonSymptomAdapter extends RecyclerView.Adapter<SymptomViewHolder> {

    private Context context;
    private List<CommonSymtomp> symptoms;
    private ItemClickListener listener;

    /**
     * Stores the caller's list and listener as given; both are shared by every holder this adapter
     * creates.
     */
    public CommonSymptomAdapter(Context context, List<CommonSymtomp> symptoms, ItemClickListener listener) {
            this.context = context;
        this.symptoms = symptoms;
        this.listener = listener;
    }

    
    /**
     * Reads the symptom at the adapter position directly, so position must index symptoms; it is
     * only reached for rows before the last.
     */
    private void bindSymptom(SymptomViewHolder holder, int position) {     
        holder.symptomText.setText(symptoms.get(position).getSymptom());
        holder.symptomUrduText.setText(symptoms.get(position).getUrdu_name());

        // An icon is loaded only when its URL is non-null and non-empty; Picasso fits and
        // center-crops it into the image view and clips it to a circle.
        if (symptoms.get(position).getIcon() != null && symptoms.get(position).getIcon().length()>0) {
            RequestCreator requestCreator = Picasso.get().load(symptoms.get(position).getIcon());
            requestCreator.transform(new CircleTransformation());
            requestCreator.fit();
            requestCreator.centerCrop();
            requestCreator.into(holder.symptomImage);
        } else {
            // With no icon, the pending load for this recycled view is cancelled first, so an
            // image started for an earlier row cannot arrive later and overwrite the cleared view;
            // drawable and background are then both removed.
            Picasso.get().cancelRequest(holder.symptomImage);
            holder.symptomImage.setImageDrawable(null);
            holder.symptomImage.setBackgroundResource(0);
        }

    }

    /**
     * Left empty: the last row shows only what its layout inflates, and the symptom stored at that
     * position is not bound.
     */
    private void bindFooter(SymptomViewHolder holder, int position) {
    }

    @Override
    public void onBindViewHolder(SymptomViewHolder holder, int position) {
        int viewType = getItemViewType(position);

        // Type 1 rows get symptom data; the type 2 last row goes to the empty footer binder.
        if (viewType == 1) {
            bindSymptom(holder, position);
        } else {
            bindFooter(holder, position);
        }
    }

    @Override
    public SymptomViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        if (viewType == 1) {
            final View view = LayoutInflater.from(context).inflate(R.layout.single_row_common_symtomp, parent, false);
            return new SymptomViewHolder(view, listener);

        } else if (viewType == 2) {
            final View view = LayoutInflater.from(context).inflate(R.layout.single_row_explore_screen_view_all, parent, false);
            return new SymptomViewHolder(view, listener);
        }

        // getItemViewType yields only 1 or 2, so this null return is not reached by rows of this
        // adapter.
        return null;
    }

    @Override
    public int getItemCount() {
        // The footer is not added on top of the list but takes the last element's position, so a
        // list of 5 shows 4 symptom rows and the footer, and a one-element list shows only the
        // footer.
        return symptoms.size();
    }

    @Override
    public int getItemViewType(int position) {
        // An empty list has no positions, so this comparison against -1 is never made for it.
        if (position == symptoms.size() - 1) {
            return 2;
        } else {
            return 1;
        }

    }
}
