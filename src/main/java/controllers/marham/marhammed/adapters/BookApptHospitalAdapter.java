/*
 * Shows the hospitals on the booking screen as RecyclerView rows and highlights the row whose
 * hospital ID matches the one passed to setSelectedHospitalId. Each bind writes the name and then
 * applies one of two styles. The selected style is a sky-blue background, bold weight and the
 * primary colour; the unselected style is a white background, normal weight and black. A recycled
 * row therefore never keeps another row's look. setSelectedHospitalId only stores the ID and does
 * not notify the adapter, so rows already on screen keep their style until they are bound again.
 */
package controllers.marham.marhammed.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.apiClient.dataModels.Hospital;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.viewholders2.HospitalViewHolder;

import java.util.List;

public class BookApptHospitalAdapter extends RecyclerView.Adapter<HospitalViewHolder> {
    private ItemClickListener listener;
    private Context context;
    private List<Hospital> hospitals;
    /**
     * Must be set before the first bind, because onBindViewHolder calls equals on this field and a
     * null value throws there.
     */
    private String selectedHospitalId;

    public BookApptHospitalAdapter(Context context, List<Hospital> hospitals, ItemClickListener listener) {
        this.context = context;
        this.hospitals = hospitals;
        this.listener = listener;
    }


    @Override
    public void onBindViewHolder(@NonNull HospitalViewHolder holder, int position) {

        holder.getHospitalNameText().setText(hospitals.get(position).getHospitalName());

        // Both branches set the background, typeface and text colour, so whatever style a recycled
        // holder carried is fully overwritten.
        if (selectedHospitalId.equals(hospitals.get(position).getHospitalID())) {
            markSelected(holder, hospitals.get(position));
        } else {
            markUnselected(holder, hospitals.get(position));
        }

        holder.getHospitalNameText().setText(hospitals.get(position).getHospitalName());

    }

    @NonNull
    @Override
    public HospitalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).
                inflate(R.layout.single_row_hospital_in_book_appt_screen, parent, false);
        return new HospitalViewHolder(view, listener);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any data arrives.
        if (hospitals == null) {
            return 0;
        }
        return hospitals.size();
    }

    private void markUnselected(HospitalViewHolder holder, Hospital selectedHospital) {
        AppUtils.getInstance().setBackgroundCompat(context, holder.getParentLayout(), R.drawable.light_grey_boundry_and_white_background_color);
        holder.getHospitalNameText().setTypeface(null, Typeface.NORMAL);
        holder.getHospitalNameText().setTextColor(context.getResources().getColor(R.color.black));
    }

    private void markSelected(HospitalViewHolder holder, Hospital selectedHospital) {
        AppUtils.getInstance().setBackgroundCompat(context, holder.getParentLayout(), R.drawable.light_grey_boundry_and_sky_blue_background_color);
        holder.getHospitalNameText().setTypeface(null, Typeface.BOLD);
        holder.getHospitalNameText().setTextColor(context.getResources().getColor(R.color.colorPrimary));
    }


    public void setSelectedHospitalId(String selectedHospitalId) {
        this.selectedHospitalId = selectedHospitalId;
    }

}
