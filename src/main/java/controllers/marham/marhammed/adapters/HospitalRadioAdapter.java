/*
 * Binds Hospital entries into radio-style rows whose look follows each hospital's selection flag.
 * A null hospital name is shown as "In - Clinic". A flag of "0" draws the white rounded
 * background, black text and an unchecked black-tinted radio. Any other value draws the blue
 * background, white text and a checked radio tinted green. The listener goes to each view holder.
 * This adapter never changes the flags, so a new selection shows only after the list's flags are
 * updated and the adapter is notified.
 */
package controllers.marham.marhammed.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.apiClient.dataModels.Hospital;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.viewholders2.HospitalRadioViewHolder;

import java.util.List;

public class HospitalRadioAdapter extends RecyclerView.Adapter<HospitalRadioViewHolder> {

    private Context context;
    private List<Hospital> hospitals;
    private ItemClickListener listener;

    public HospitalRadioAdapter(Context context, List<Hospital> hospitals, ItemClickListener listener) {
        this.context = context;
        this.hospitals = hospitals;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull HospitalRadioViewHolder holder, int position) {

        if (hospitals.get(position).getHospitalName() != null) {
            holder.hospitalNameField.setText(hospitals.get(position).getHospitalName());
        } else {
            holder.hospitalNameField.setText("In - Clinic");
        }

        // The flag must be non-null because equals is called on it. Only the exact string "0"
        // counts as unselected, so "1" or any other value renders as selected.
        if (hospitals.get(position).getIsHospitalSelected().equals("0")) {
            holder.hospitalsLayout.setBackground(context.getResources().getDrawable(R.drawable.rounded_white_corners_layout));
            holder.hospitalNameField.setTextColor(context.getResources().getColor(R.color.black));
            holder.hospitalRadioButton.setChecked(false);
            holder.hospitalRadioButton.setButtonTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.black)));
        } else {
            holder.hospitalsLayout.setBackground(context.getResources().getDrawable(R.drawable.rounded_blue_corners_layoutt));
            holder.hospitalNameField.setTextColor(context.getResources().getColor(R.color.white));
            holder.hospitalRadioButton.setChecked(true);
            holder.hospitalRadioButton.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.white)));
            holder.hospitalRadioButton.setButtonTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.connect_green)));
        }
    }

    @NonNull
    @Override
    public HospitalRadioViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.new_variation_hospital_single_item, parent, false);
        return new HospitalRadioViewHolder(view, listener);
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list. Callers with no hospitals must pass an empty list.
        return hospitals.size();
    }
}
