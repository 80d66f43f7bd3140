/*
 * Shows a row of filter labels and highlights the one at selectedPosition. Each label comes from
 * either a list of speciality names or a list of corporate speciality objects, and the mode string
 * "1" picks which one. getItemCount and onBindViewHolder both test the same mode. A tap stores the
 * tapped position in selectedPosition and then tells the listener. Each later bind compares that
 * field with the row's position to choose the highlighted or plain style.
 */
package controllers.marham.marhammed.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.model.CorporateUserPackageSpecialities;
import controllers.marham.marhammed.viewholders.FilterViewHolder;

import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter<FilterViewHolder> {
    private Context context;
    private List<String> specialityNames;
    private ItemClickListener listener;
    /**
     * Public so callers can read or preset the highlighted row. A value matching no position, such
     * as -1, leaves every row plain.
     */
    public int selectedPosition;
    private String mode;
    private List<CorporateUserPackageSpecialities> corporateSpecialities;


    public FilterAdapter(Context context, List<String> specialityNames, ItemClickListener listener, int selectedPosition,String mode, String filterTypeSimple) {
        this.context = context;
        this.specialityNames = specialityNames;
        this.listener = listener;
        this.selectedPosition = selectedPosition;
        this.mode=mode;

    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.filters_for_appointment_listing_single_row, parent, false);

        return new FilterViewHolder(view);
    }


    /**
     * Only records the position and forwards it to the listener. Nothing here calls
     * notifyDataSetChanged, so the on-screen highlight changes only when the rows are bound again.
     */
    private void onItemClicked(int position, View view) {
        setSelectedPosition(position);
        listener.onAdatviewItemClicked(position);
    }

    private void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    @Override
    public int getItemCount() {
        if(mode.equals("1")){
            return corporateSpecialities.size();

        }
       else return specialityNames.size();
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, final int position) {
        if(mode.equals("1")){
           holder.getFilterNameText().setText(corporateSpecialities.get(position).getSpeciality());
        }
        else{ holder.getFilterNameText().setText(specialityNames.get(position));
        }

        // The selected row gets the filled background, white text and a semibold font from assets.
        // The else branch resets all three, because a recycled holder keeps the style of the row
        // it last showed.
        if (selectedPosition == position) {
            holder.getFilterLayout().setBackground(context.getResources().getDrawable(R.drawable.selected_backgroud_for_appointment_listing_filters));
            holder.getFilterNameText().setTextColor(context.getResources().getColor(R.color.white));
            Typeface face = Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans_Semibold.ttf");
            holder.getFilterNameText().setTypeface(face);

        }
        else {
            holder.getFilterLayout().setBackground(context.getResources().getDrawable(R.drawable.layout_bg));
            holder.getFilterNameText().setTextColor(context.getResources().getColor(R.color.black));
            holder.getFilterNameText().setTypeface(null);

        }
        // Captures the bound position, so tapping row 2 sets selectedPosition to 2 and passes 2 to
        // the listener.
        holder.getFilterLayout().setOnClickListener(view -> onItemClicked(position, view));
    }
}
