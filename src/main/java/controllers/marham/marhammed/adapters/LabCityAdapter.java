/*
 * Lists LabCities names in the shared city row layout and reports taps to a CityClickListener by
 * position. The list given to the constructor must be non-null, since getItemCount reads its size
 * directly; setCities can swap it later.
 */
package controllers.marham.marhammed.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.callbacks2.CityClickListener;
import controllers.marham.marhammed.model.LabCities;
import controllers.marham.marhammed.viewholders.CityViewHolder;

import java.util.ArrayList;
import java.util.List;

public class LabCityAdapter extends RecyclerView.Adapter<CityViewHolder>{

    private List<LabCities> labCities;
    private Context context;
    private CityClickListener listener;

    public LabCityAdapter(Context context, List<LabCities> cities, CityClickListener listener) {
        this.context = context;
        this.labCities = cities;
        this.listener = listener;
    }

    @Override
    public CityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(this.context).inflate(R.layout.single_row_city, parent, false);
        return new CityViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(CityViewHolder holder, int position) {

        holder.getCityTextView().setText(this.labCities.get(position).getCity());
        // The click reports the position captured when the row was bound, passing it through
        // onItemClick to onCitySelected.
        holder.getCityParentLayout().setOnClickListener(v -> {
            onItemClick(position, v);
        });
    }

    @Override
    public int getItemCount() {
        return this.labCities.size();
    }


    /**
     * A null argument leaves an empty list.
     */
    public void setCities(List<LabCities> cities){
        this.labCities = new ArrayList<>();
        if(cities != null){
            this.labCities = cities;
        }
        // Both null and non-null arguments reach notifyDataSetChanged, so every call rebinds the
        // visible rows.
        notifyDataSetChanged();
    }

    private void onItemClick(int position, View v){
        this.listener.onCitySelected(position);
    }
}
