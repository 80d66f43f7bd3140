/*
 * Shows selected disease titles inside the disease bottom sheet, one
 * selected_disease_bottomsheet_layout row per item. Binding sets the title alone; the listener and
 * context from the constructor are passed to every ClickableTextViewHolder and no click handling
 * is set here.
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
 * Adapter to populate selected disease in disease bottom sheet
 * */
public class DiseaseSheetAdapter extends RecyclerView.Adapter<ClickableTextViewHolder> {
    /**
     * Held by reference from the constructor; the row count follows this list, so changes need a
     * notify.
     */
    private List<UserMedicalData> items;
    private Context context;
    private ItemClickListener listener;

    public DiseaseSheetAdapter(Context context, List<UserMedicalData> items, ItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ClickableTextViewHolder holder, int i) {
        // Only the title is refreshed on each bind; a position past the list end throws.
        holder.getTextView().setText(items.get(i).getTitle());
    }


    @Override
    public ClickableTextViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates with the constructor's context, using the parent only for layout parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.selected_disease_bottomsheet_layout, viewGroup, false);
        return new ClickableTextViewHolder(view, listener, context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
