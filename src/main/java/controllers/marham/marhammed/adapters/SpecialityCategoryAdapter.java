/*
 * Shows a list of medical specialities, optionally with a special row of recently viewed doctors.
 * The adapter keeps its own copy of the speciality list. The constructor fills that copy, and
 * setSpecialities replaces it and then refreshes every row. A speciality with id "-3" becomes view
 * type 3, a row holding a horizontal list of doctors fed by a CallMyDoctorAdapter. Every other
 * speciality is type 1, drawn with one of three layouts chosen by the layout id passed as the
 * type. Both holder types receive the shared listener.
 */
package controllers.marham.marhammed.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.apiClient.dataModels.Speciality;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.viewholders2.OnlineDoctorsViewHolder;
import controllers.marham.marhammed.viewholders2.SpecialityCategoryViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SpecialityCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ItemClickListener listener;
    /**
     * Filled by copying with addAll, so the constructor's list must be non-null. Later changes to
     * the caller's list show up only through setSpecialities.
     */
    private List<Speciality> specialities = new ArrayList<>();
    /**
     * Replaced with a new adapter each time the doctors row is bound.
     */
    private CallMyDoctorAdapter recentDoctorsAdapter;
    private int layoutType;
    private List<DoctorInfo> doctors = new ArrayList<>();

    public SpecialityCategoryAdapter(Context context, List<Speciality> specialities, ItemClickListener listener, int type, List<DoctorInfo> doctors) {
        this.context = context;
        this.specialities.addAll(specialities);
        this.listener = listener;
        this.layoutType = type;
        this.doctors = doctors;
    }

    @Override
    public int getItemCount() {
        if(specialities == null)
            return 0;
        else
            return specialities.size();
    }

    @Override
    public int getItemViewType(int position) {
        // an id of "-3" marks the recently viewed doctors row
        if (specialities != null && specialities.size() > 0) {
            if (specialities.get(position).getSpID().equals("-3")) {
                return 3;
            }
        }

        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // layoutType holds a layout resource id, not a view type. Only the two named layouts are
        // matched, and any other id falls back to single_row_category_2.
        if (layoutType == R.layout.single_row_category) {
            view = LayoutInflater.from(context)
                    .inflate(R.layout.single_row_category, parent, false);
        }else if (layoutType == R.layout.single_row_category_dashbaord) {
            view = LayoutInflater.from(context)
                    .inflate(R.layout.single_row_category_dashbaord, parent, false);
        }else {
            view = LayoutInflater.from(context)
                    .inflate(R.layout.single_row_category_2, parent, false);
        }
        // Type 3 gets the cmd_layout row with an OnlineDoctorsViewHolder. Type 1 gets the regular
        // row, with this adapter passed to its holder.
        if (viewType == 3) {
            View recentDoctorsView = LayoutInflater.from(context)
                    .inflate(R.layout.cmd_layout, parent, false);
            return new OnlineDoctorsViewHolder(recentDoctorsView, listener);
        }else if (viewType == 1) {
            return new SpecialityCategoryViewHolder(view, listener,this);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // For the doctors row, nothing is bound when its recent-doctors list is null or empty, so
        // the holder keeps whatever it last showed.
        if (specialities.get(position).getSpID().equals("-3")) {
            if (specialities.get(position).getRecentViewedDoctors() != null && specialities.get(position).getRecentViewedDoctors().size() > 0) {
                OnlineDoctorsViewHolder holder = (OnlineDoctorsViewHolder) viewHolder;
                if (specialities.get(position).getRecentViewedDoctors() != null && !specialities.get(position).getRecentViewedDoctors().isEmpty()) {
                    holder.allDoctorField.setVisibility(View.VISIBLE);
                    // The heading above the doctors list reads "Top Specialities", and the
                    // sub-heading below reads "Recently Searched Doctors".
                    holder.allDoctorField.setText("Top Specialities");

                    if (specialities.get(position).getRecentViewedDoctors() != null && !specialities.get(position).getRecentViewedDoctors().isEmpty()) {
                        holder.callMyDoctorRecyclerView.setVisibility(View.VISIBLE);
                        holder.onlineDoctorsText.setVisibility(View.VISIBLE);

                        holder.onlineDoctorsText.setText("Recently Searched Doctors");
                    } else {
                        holder.callMyDoctorRecyclerView.setVisibility(View.GONE);
                        holder.onlineDoctorsText.setVisibility(View.GONE);
                    }

                    // A new horizontal CallMyDoctorAdapter is created on each bind of this row.
                    bindRecentDoctors(holder);
                }
            }
        } else {
            SpecialityCategoryViewHolder holder = (SpecialityCategoryViewHolder) viewHolder;
            // The icon loads only for a non-empty URL. Otherwise the recycled image view keeps its
            // previous picture.
            if(specialities.get(position).getNewIcon() != null && specialities.get(position).getNewIcon().length() > 0)
                Glide.with(context).load(specialities.get(position).getNewIcon()).apply(RequestOptions.circleCropTransform()).into(holder.specialityImage);

            // A count of "12" shows "12 Doctors Available", while a null count hides the text.
            if (specialities.get(position).getDoctorsCount() != null) {
                holder.totalDoctorsText.setVisibility(View.VISIBLE);
                holder.totalDoctorsText.setVisibility(View.VISIBLE);
                holder.totalDoctorsText.setText(specialities.get(position).getDoctorsCount() + " Doctors Available");
            } else {
                holder.totalDoctorsText.setVisibility(View.GONE);
            }

            holder.nameText.setText(specialities.get(position).getSpeciality());
            // The Urdu name is encoded to UTF-8 bytes and decoded back, then parsed as HTML so any
            // tags or entities in it render. An exception leaves the text as it was. A null or
            // empty name clears the text so a recycled row does not show the previous speciality's
            // name.
            if (specialities.get(position).getUrdu_name() != null && specialities.get(position).getUrdu_name().length() > 0){
                try {
                    byte[] array = specialities.get(position).getUrdu_name().getBytes("UTF-8");
                    String url =new String(array, "UTF-8");
                    holder.urduNameText.setText(Html.fromHtml(url));
                }
                catch (Exception ex)
                {

                }
            }
            else
                holder.urduNameText.setText("");
        }
    }
    /**
     * Takes the recent doctors from the entry at index 0, not from the bound position. The list
     * shown therefore matches the "-3" row only when that row is first.
     */
    private void bindRecentDoctors(OnlineDoctorsViewHolder holder) {
        holder.callMyDoctorRecyclerView.setLayoutManager(new LinearLayoutManager(context,
                LinearLayoutManager.HORIZONTAL, false));
        recentDoctorsAdapter = new CallMyDoctorAdapter(context, specialities.get(0).getRecentViewedDoctors(), listener,1,false);
        holder.callMyDoctorRecyclerView.setAdapter(recentDoctorsAdapter);

    }

    public void onItemClicked(int position){

    }

    /**
     * A null list is ignored. Otherwise the contents are replaced in place and every row is
     * redrawn.
     */
    public void setSpecialities(List<Speciality> specialities) {
        if(specialities != null) {
            this.specialities.clear();
            this.specialities.addAll(specialities);

            notifyDataSetChanged();
        }
    }
}
