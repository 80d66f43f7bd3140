/*
 * Shows medical data items as rows with a title and a checkbox, handing each row's item to its
 * MedicalDataCheckViewHolder together with the listener and context given at construction.
 * updateItems swaps in a new list, and onBindViewHolder sets the checkbox from the item's selected
 * flag.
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
import controllers.marham.marhammed.viewholders2.MedicalDataCheckViewHolder;

import java.util.ArrayList;
import java.util.List;

/*
 * Adapter to populate medical data items, each with a checkbox
 * */
public class CheckboxItemAdapter extends RecyclerView.Adapter<MedicalDataCheckViewHolder> {
    private List<UserMedicalData> items;
    private Context context;
    private ItemClickListener listener;


    public CheckboxItemAdapter(Context context, ItemClickListener listener, List<UserMedicalData> items) {
        this.context = context;
        this.listener = listener;
        this.items = items;
    }

    /**
     * A null argument leaves an empty list but does not notify the adapter, while a non-null list
     * is used by reference and triggers a full refresh.
     */
    public void updateItems(List<UserMedicalData> items) {
        this.items = new ArrayList<>();
        if(items!=null) {
            this.items = items;
            notifyDataSetChanged();
        }
    }


    @Override
    public void onBindViewHolder(@NonNull MedicalDataCheckViewHolder holder, int position) {
        holder.getTextView().setText(items.get(position).getTitle());
        holder.setMedicalData(items.get(position));
        // Both branches set the checkbox, so a recycled row that was checked is cleared for an
        // unselected item.
        if(items.get(position).getSelected())
        {
            holder.getCheckBox().setChecked(items.get(position).getSelected());
        }
        else
        {
            holder.getCheckBox().setChecked(false);
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public MedicalDataCheckViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates with the constructor's context rather than the parent's, passing the parent
        // only for layout parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.items_with_checkbox_layout, viewGroup, false);
        return new MedicalDataCheckViewHolder(view, listener, context);

    }
}
