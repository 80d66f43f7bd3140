/*
 * Shows a hospital's departments as grid cards, each with a circle-cropped logo loaded by Glide
 * and the speciality name. Tapping a card starts HospitalsDoctorsListingActivity with this
 * hospital's id and the tapped department's speciality id. The list and hospital id given to the
 * constructor are read at bind, click and count time. setDepartments swaps the list and redraws
 * every row.
 */
package controllers.marham.marhammed.adapters;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.hospital.HospitalsDoctorsListingActivity;
import controllers.marham.marhammed.apiClient.dataModels.hospital.HospitalDepartmentSpecialities;
import controllers.marham.marhammed.hospital.HospitalItemViewHolder;
import controllers.marham.marhammed.listeners.ItemClickListener;

import java.util.List;

public class DepartmentAdapter extends RecyclerView.Adapter<HospitalItemViewHolder> {

    private Context context;

    private ItemClickListener listener;

    /**
     * Backing list read by index at bind and click time and by size for the count. setDepartments
     * replaces it as a whole.
     */
    private List<HospitalDepartmentSpecialities> departments;

    /**
     * Sent with every department click, so the listing activity receives the hospital alongside
     * the speciality.
     */
    private String hospitalId;


    public DepartmentAdapter(Context context, List<HospitalDepartmentSpecialities> facilities, ItemClickListener listener, String hospitalId) {
        this.context  = context;
        this.departments = facilities;
        this.listener = listener;
        this.hospitalId = hospitalId;
    }

    @Override
    public HospitalItemViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.department_grid_item, parent, false);
        // The listener goes to the holder; this adapter's own navigation click is attached to
        // parentCard in onBindViewHolder.
        return new HospitalItemViewHolder(view , listener);
    }

    /**
     * Both extras use string resources as keys, so the receiving activity must read them with the
     * same resource keys. The view argument is not used to build the intent.
     */
    private void openDepartment(final int position, final View view) {

        Intent intent = new Intent(context, HospitalsDoctorsListingActivity.class);
        intent.putExtra(context.getString(R.string.hospital_id_key), hospitalId);
        intent.putExtra(context.getString(R.string.speciality_id_key), departments.get(position).getSpeciality_id());
        context.startActivity(intent);
    }

    @Override
    public void onBindViewHolder(final HospitalItemViewHolder holder, final int position) {

        // Glide shows the placeholder until the logo arrives and crops the result to a circle
        // before putting it in the holder's image view.
        com.bumptech.glide.Glide.with(context)
                .load(departments.get(position).getLogo())
                .placeholder(R.drawable.dummy_placeholder)
                .apply(RequestOptions.circleCropTransform())
                .into(holder.getFacilityImage());
        holder.getFacilityName().setText(departments.get(position).getSpeciality());
        // The lambda captures the bind-time position. setDepartments notifies a full data change,
        // which rebinds rows so clicks stay matched to the current list.
        holder.parentCard.setOnClickListener(view -> openDepartment(position, view));

    }

    @Override
    public int getItemCount() {
        Log.e("DepartmentAdapter","facility size in adapter: "+departments.size());
        return departments.size();
    }

    public void setDepartments(List<HospitalDepartmentSpecialities> departments) {
        this.departments = departments;
        // notifyDataSetChanged rebinds every visible row, which refreshes texts, logos and the
        // positions captured by click listeners.
        notifyDataSetChanged();
    }
}
