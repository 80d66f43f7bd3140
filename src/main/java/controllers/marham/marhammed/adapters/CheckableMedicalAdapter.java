/*
 * Supplies a RecyclerView with rows of user medical data, each showing a title and a checkbox.
 * Rows are inflated from a checkbox layout and every holder gets the same click listener and
 * context. Binding copies the item's title, hands the item to the holder and mirrors its selected
 * flag on the checkbox. updateItems swaps in a new list held by reference.
 */
package controllers.marham.marhammed.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.data.patientprofiling.UserMedicalData;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.viewholders2.MedicalDataViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CheckableMedicalAdapter extends RecyclerView.Adapter<MedicalDataViewHolder> {

    private List<UserMedicalData> items;
    private Context context;
    private ItemClickListener listener ;

    public CheckableMedicalAdapter(Context context, ItemClickListener listener, List<UserMedicalData> items){
        this.context = context ;
        this.listener = listener ;
        this.items = items ;
    }

    /**
     * A null argument leaves an empty list in place without a refresh call; only a non-null list
     * triggers notifyDataSetChanged.
     */
    public void updateItems(List<UserMedicalData> items){
        this.items = new ArrayList<>();
        if(items!= null){
            this.items = items;
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(MedicalDataViewHolder holder, int position) {
        holder.getTitleText().setText(items.get(position).getTitle());
        holder.setMedicalData(items.get(position));
        // Both branches set the checkbox because holders are recycled, so a reused row would
        // otherwise keep the previous item's tick.
        if (items.get(position).getSelected()){
            holder.getCheckBox().setChecked(items.get(position).getSelected());
        } else {
            holder.getCheckBox().setChecked(false);
        }
    }

    @Override
    public int getItemCount() {
        // Relies on items being non-null, since the constructor stores whatever list it receives.
        return items.size();
    }

    @Override
    public MedicalDataViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.items_with_checkbox_layout, parent, false);
        return new MedicalDataViewHolder(view, listener, context);
    }
}
