/*
 * Shows a list of strings as rows, one per string, using the areas-of-interest row layout and a
 * DiseaseViewHolder. Each non-empty string is rendered as HTML. The same click listener is handed
 * to every holder created.
 */
package controllers.marham.marhammed.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.viewholders2.DiseaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class InterestAdapter extends RecyclerView.Adapter<DiseaseViewHolder> {

    private Context context;
    private List<String> items = new ArrayList<>();
    private ItemClickListener listener;

    public InterestAdapter(Context context, List<String> items, ItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public DiseaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.areas_of_interest_single_row,parent,false);
        return new DiseaseViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(DiseaseViewHolder holder, int position) {

        // Null or empty strings still count as items, but their container collapses with GONE, so
        // positions and the item count still match the list.
        String disease = items.get(position);
        if (disease != null && disease.length() > 0) {
            holder.getDiseaseContainer().setVisibility(View.VISIBLE);
            try {
                byte[] b = disease.getBytes("UTF-8");
                String textUTF8 = new String(b, "UTF-8");
                // Html.fromHtml renders markup in the string, so "<b>Flu</b>" shows as a bold Flu
                // rather than showing the tags.
                holder.getDiseaseNameText().setText(Html.fromHtml(textUTF8));
            }catch (Exception e){

            }
        }else {
            holder.getDiseaseContainer().setVisibility(View.GONE);
            // Clearing the text stops a recycled holder from carrying an earlier row's name into
            // the hidden container.
            holder.getDiseaseNameText().setText("");
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
