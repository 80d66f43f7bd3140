/*
 * Lists medicines in TestViewHolder rows. It uses the medicine-detail row layout when displayMode
 * is 2 and the standard test row otherwise. The holder also receives displayMode and the image
 * selection listener. Each bind sets the SemiBold font on both price fields, fills in name, price
 * and quantity, and loads a checked or unchecked icon through Glide based on the item's selected
 * flag.
 */
package controllers.marham.marhammed.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.Marker;
import controllers.marham.marhammed.listeners.ImageSelectionListener;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.model.MedicinesData;
import controllers.marham.marhammed.viewholders.TestViewHolder;

import java.util.List;

public class MedicinesAdapter extends RecyclerView.Adapter<TestViewHolder> {

    private ItemClickListener listener;
    private Context context;
    private List<MedicinesData> medicines;
    private ImageSelectionListener selectionListener;
    private int displayMode; // 2 for medicine details

    public MedicinesAdapter(Context context, List<MedicinesData> medicines, ImageSelectionListener selectionListener, int displayMode, Marker listener) {
        this.context = context;
        this.medicines = medicines;
        this.selectionListener = selectionListener;
        this.displayMode = displayMode;
    }

    @Override
    public TestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (displayMode == 2){
            view = LayoutInflater.from(context).inflate(R.layout.single_row_available_tests_for_medicine_detail, parent, false);
        }else {
            view = LayoutInflater.from(context).inflate(R.layout.single_row_available_tests, parent, false);
        }

        return new TestViewHolder(view, listener, selectionListener, displayMode);
    }

    @Override
    public void onBindViewHolder(final TestViewHolder holder, final int position) {

        // Both price fields share the SemiBold typeface, which is loaded from the app's assets
        // each time a row is bound.
        Typeface myfont = Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans_Semibold.ttf");
        holder.getTestPriceField().setTypeface(myfont);
        holder.getPreviousPriceField().setTypeface(myfont);

        holder.getAvailableTextField().setText(medicines.get(position).getName());
        // Binding writes the selected flag into the model object from the list passed in. The icon
        // check below therefore sees it set, and the flag stays on that object after the row
        // scrolls away.
        medicines.get(position).setTestSelected(true);
        holder.getAvailableTextField().setText(medicines.get(position).getName());
        // The price colour is set on every bind, so a recycled holder always shows the primary
        // colour.
        holder.getTestPriceField().setTextColor(context.getResources().getColor(R.color.colorPrimary));
        holder.getTestPriceField().setText(medicines.get(position).getPrice());
        // The quantity shows as "(Qty : 3)" for a quantity of 3. A null quantity clears the field.
        if (medicines.get(position).getQuantity() != null){
            holder.getQuantityField().setText("(Qty : " + medicines.get(position).getQuantity() + ")");
        } else {
            holder.getQuantityField().setText("");
        }
        if (medicines.get(position).isTestSelected()){
            Glide.with(context).load(R.drawable.checkedd).into(holder.getUncheckedClickIcon());
        }else {
            Glide.with(context).load(R.drawable.new_unchecked_click).into(holder.getUncheckedClickIcon());
        }

    }

    @Override
    public int getItemCount() {
        // The medicines list must be non-null, because its size is read directly.
        return medicines.size();
    }

}
