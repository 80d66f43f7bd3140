/*
 * Shows selected symptom titles as card rows built from selected_symptom_layout. The title is
 * written straight to the holder's public textView field; the listener and context go into each
 * ClickableTextCardViewHolder, and the adapter sets no click handling itself.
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
import controllers.marham.marhammed.viewholders2.ClickableTextCardViewHolder;

import java.util.List;

/*
* Adapter to populate list of selected symptoms
* */
public class SymptomListAdapter extends RecyclerView.Adapter<ClickableTextCardViewHolder> {
    private Context context;
    /**
     * Held by reference from the constructor's data argument, so the caller must notify the
     * adapter after changing it.
     */
    private List<UserMedicalData> items;
    private ItemClickListener listener;

    public SymptomListAdapter(Context context, List<UserMedicalData> data, ItemClickListener listener) {
        this.context = context;
        this.items = data;
        this.listener = listener;

    }

    @Override
    public void onBindViewHolder(@NonNull ClickableTextCardViewHolder holder, int i) {
        String item = items.get(i).getTitle();
        // Uses the holder's field directly rather than a getter, so that field must be set by the
        // holder's constructor before binding.
        holder.textView.setText(item);
    }


    @Override
    public ClickableTextCardViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates with the constructor's context and attach set to false, leaving RecyclerView to
        // add the view.
        View view = LayoutInflater.from(context).inflate(R.layout.selected_symptom_layout, viewGroup, false);
        return new ClickableTextCardViewHolder(view, listener, context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
