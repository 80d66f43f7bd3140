/*
 * Shows selected symptom titles inside the symptom bottom sheet, one
 * selected_symptom_bottomsheet_layout row per item. Only the title is bound here; the listener and
 * context given at construction are passed to every ItemViewHolder.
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
import controllers.marham.marhammed.viewholders2.ItemViewHolder;

import java.util.List;

/*
 * Adapter to populate selected list of symptom
 * */
public class SymptomSheetAdapter extends RecyclerView.Adapter<ItemViewHolder> {

    private ItemClickListener listener;
    /**
     * Held by reference from the constructor; changes to it need a notify before rows match.
     */
    private List<UserMedicalData> items;
    private Context context;


    public SymptomSheetAdapter(Context context, ItemClickListener listener, List<UserMedicalData> items) {
        this.context = context;
        this.listener = listener;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int i) {
        // Rebinds only the title on each bind; a position past the list end throws.
        holder.getTextView().setText(items.get(i).getTitle());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates with the constructor's context, using the parent only for layout parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.selected_symptom_bottomsheet_layout, viewGroup, false);
        return new ItemViewHolder(view, listener, context);
    }


}
