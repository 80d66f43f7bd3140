/*
 * Shows the titles of selected diseases, one selected_disease_layout row per item. The adapter
 * binds only the title; the listener and context go into each ClickableTextViewHolder's
 * constructor, and the adapter attaches no click handling of its own.
 */
package controllers.marham.marhammed.adapters.selection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.data.patientprofiling.UserMedicalData;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.viewholders2.ClickableTextViewHolder;

import java.util.List;

/*
 * Adapter to populate list of selected diseases
 * */
public class DiseaseListAdapter extends RecyclerView.Adapter<ClickableTextViewHolder> {
    /**
     * Held by reference from the constructor, so the caller must notify the adapter after changing
     * it.
     */
    private List<UserMedicalData> items;
    private Context context;
    private ItemClickListener listener;

    public DiseaseListAdapter(Context context, List<UserMedicalData> items, ItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ClickableTextViewHolder holder, int i) {
        // Reads the title on each bind; if the list shrinks without a notify, a stale position
        // here goes past its end and throws.
        String item = items.get(i).getTitle();
        holder.getTextView().setText(item);
    }


    @Override
    public ClickableTextViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates with the constructor's context and attach set to false, so RecyclerView adds
        // the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.selected_disease_layout, viewGroup, false);
        return new ClickableTextViewHolder(view, listener, context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
