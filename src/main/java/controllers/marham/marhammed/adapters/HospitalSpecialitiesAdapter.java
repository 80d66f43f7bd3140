/*
 * Shows a hospital's department specialities as a list of names. layoutMode picks the row layout:
 * 1, the value HospitalListAdapter passes, uses the list layout, and any other value uses the
 * hospital-profile layout. The adapter keeps its own list, filled at construction and replaced
 * wholesale by updateSpecialities. Later changes to the caller's list object therefore do not
 * reach it.
 */
package controllers.marham.marhammed.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.apiClient.dataModels.hospital.HospitalDepartmentSpecialities;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.viewholders.HospitalDepartmentViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HospitalSpecialitiesAdapter extends RecyclerView.Adapter<HospitalDepartmentViewHolder> {

    private Context context;
    private ItemClickListener listener;
    private List<HospitalDepartmentSpecialities> specialities = new ArrayList<>();
    private int layoutMode;

    public HospitalSpecialitiesAdapter(List<HospitalDepartmentSpecialities> specialities, Context context, int layoutMode, ItemClickListener listener) {
        // The constructor's list must be non-null, because ArrayList.addAll throws on null.
        this.specialities.addAll(specialities);
        this.context = context;
        this.layoutMode = layoutMode;
        this.listener = listener;
    }

    public void updateSpecialities(List<HospitalDepartmentSpecialities> specialities) {
        // A null update is ignored and the current items stay; an empty list clears them.
        if (specialities != null) {
            this.specialities.clear();
            this.specialities.addAll(specialities);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull HospitalDepartmentViewHolder holder, int position) {
        holder.getDepartmentNameText().setText(specialities.get(position).getSpeciality());
    }

    @Override
    public int getItemCount() {
            return specialities.size();
    }

    @NonNull
    @Override
    public HospitalDepartmentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (layoutMode == 1) {
            view = LayoutInflater.from(context).
                    inflate(R.layout.hospital_department_speciality_list, parent, false);
        } else {
            view = LayoutInflater.from(context).
                    inflate(R.layout.hospital_department_speciality_list_for_hospital_profile, parent, false);
        }
        // Every row gets the same listener, and the view holder handles the clicks.
        return new HospitalDepartmentViewHolder(view, listener);
    }
}
