/*
 * Builds the hospital list as a RecyclerView with three kinds of row, chosen by hospital ID. "-1"
 * is a progress footer, "-3" is a header holding a horizontal carousel of top hospitals, and any
 * other ID is a hospital card. A card shows the name, opening hours, address, doctor count and an
 * on-panel badge, plus a nested horizontal list of its specialities; the distance line appears
 * only when displayMode is 2. The header's carousel is fed from the first row's top-hospital list.
 * The same ItemClickListener goes to the card holders and to both nested adapters, so clicks at
 * every level reach one listener.
 */
package controllers.marham.marhammed.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.apiClient.dataModels.hospital.HospitalDepartmentSpecialities;
import controllers.marham.marhammed.apiClient.dataModels.hospital.HospitalTimings;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.viewholders.EmptyViewHolder;
import controllers.marham.marhammed.viewholders.HospitalViewHolder;

import java.util.List;

public class HospitalListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ItemClickListener listener;
    private Context context;
    private List<HospitalTimings> hospitals;
    /**
     * A value of 1 hides the distance text and 2 shows it. Any other value leaves the distance
     * view's visibility as it was inflated or recycled.
     */
    private int displayMode;
    /**
     * This layout applies to card rows only, so callers can use the adapter with different card
     * designs. The footer and header layouts are fixed.
     */
    private int itemLayoutId;
    /**
     * Holds only the adapter created by the most recent card bind; each bind replaces it.
     */
    private HospitalSpecialitiesAdapter specialitiesAdapter;
    private TopHospitalsHeaderAdapter topHospitalAdapter;

    public HospitalListAdapter(Context context, List<HospitalTimings> hospitals, ItemClickListener listener, int displayMode, int itemLayoutId) {
        this.context = context;
        this.hospitals = hospitals;
        this.listener = listener;
        this.displayMode = displayMode;
        this.itemLayoutId = itemLayoutId;
    }

    /**
     * A fresh layout manager and adapter are set on every bind, so the nested list of a recycled
     * card shows this hospital's specialities.
     */
    private void bindSpecialities(HospitalViewHolder holder, List<HospitalDepartmentSpecialities> specialities) {
        holder.getDepartmentsRecycler().setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        specialitiesAdapter = new HospitalSpecialitiesAdapter(specialities, context, 1, listener);
        holder.getDepartmentsRecycler().setAdapter(specialitiesAdapter);
    }

    @Override
    public int getItemCount() {
        if (hospitals == null) {
            return 0;
        }
        return hospitals.size();
    }

    @Override
    public int getItemViewType(int position) {
        // getHospitalID must be non-null for every row. These codes must match onCreateViewHolder,
        // because onBindViewHolder casts the holder to the type each code creates.
        if (hospitals.get(position).getHospitalID().equals("-1")) {
            return 2;
        } else if (hospitals.get(position).getHospitalID().equals("-3")) {
            return 3;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Typeface openSansSemiBold = Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans_Semibold.ttf");
        if (hospitals.get(position).getHospitalID().equals("-1")) {
            //Do nothing
        } else if (!hospitals.get(position).getHospitalID().equals("-3")) {
            HospitalViewHolder hospitalHolder = (HospitalViewHolder) holder;
            hospitalHolder.getHospitalDepartmentsText().setTypeface(openSansSemiBold);
            hospitalHolder.getHospitalNameText().setTypeface(openSansSemiBold);
            Glide.with(context).load(R.drawable.hospital_image)
                    .apply(RequestOptions.circleCropTransform()).
                    into(hospitalHolder.getHospitalImage());
            hospitalHolder.getHospitalNameText().setText(hospitals.get(position).getHospitalName());
            // Names that need more than two lines are cut off.
            hospitalHolder.getHospitalNameText().setMaxLines(2);
            // A null value clears the opening-hours text.
            if (hospitals.get(position).getOpeningHours() != null) {
                hospitalHolder.getOpeningHoursText().setText(hospitals.get(position).getOpeningHours());
            } else {
                hospitalHolder.getOpeningHoursText().setText("");
            }
            hospitalHolder.getHospitalDepartmentsText().setText("Departments in " + hospitals.get(position).getHospitalName());
            hospitalHolder.getHospitalAddressText().setText(hospitals.get(position).getHospitalAddress());
            hospitalHolder.getAvailableDoctorsText().setText(hospitals.get(position).getTotalDoctors());

            // The badge shows only when the on-panel value is "1"; null or any other value hides
            // it.
            if (hospitals.get(position).getOnPanel() != null) {
                if (hospitals.get(position).getOnPanel().equals("1")) {
                    hospitalHolder.getBlueTickerImage().setVisibility(View.VISIBLE);
                } else {
                    hospitalHolder.getBlueTickerImage().setVisibility(View.GONE);
                }
            } else {
                hospitalHolder.getBlueTickerImage().setVisibility(View.GONE);
            }

            bindSpecialities(hospitalHolder, hospitals.get(position).getSpecialities());
            if (displayMode == 1) {
                hospitalHolder.getDistanceText().setVisibility(View.GONE);
            } else if (displayMode == 2) {
                hospitalHolder.getDistanceText().setVisibility(View.VISIBLE);
                // getDistance_in_km must be non-null in this mode. For example, "3.2" becomes
                // "3.2", a space, then the km_away string.
                hospitalHolder.getDistanceText().setText(hospitals.get(position).getDistance_in_km().concat(" ").concat(context.getString(R.string.km_away)));
            }
        } else {
            HospitalsViewHolder topHospitalsHolder = (HospitalsViewHolder) holder;
            topHospitalsHolder.allHospitalsText.setVisibility(View.VISIBLE);
            // getUserSelectedCity must return non-null. An empty city falls back to the
            // country-wide heading.
            if (!FileHelper.getInstance().getUserSelectedCity(context).isEmpty()) {
                topHospitalsHolder.allHospitalsText.setText("All Hospital in " + FileHelper.getInstance().getUserSelectedCity(context));
            } else {
                topHospitalsHolder.allHospitalsText.setText("All Hospital in Pakistan");
            }
            // This row's own top-hospital list decides whether the title shows, but
            // bindTopHospitals reads its list from row 0. The two agree only when the header is
            // the first row.
            if (hospitals.get(position).getTopHospital() != null && !hospitals.get(position).getTopHospital().isEmpty()) {
                topHospitalsHolder.topHospitalsText.setVisibility(View.VISIBLE);
                topHospitalsHolder.topHospitalsText.setText("Top Hospitals");
            } else {
                topHospitalsHolder.topHospitalsText.setVisibility(View.GONE);
            }
            bindTopHospitals(topHospitalsHolder);

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(itemLayoutId, parent, false);
            return new HospitalViewHolder(view, listener);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_progress_footer, parent, false);
            return new EmptyViewHolder(view);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(context).inflate(R.layout.top_hospitals_recyclerview_holder, parent, false);
            return new HospitalsViewHolder(view);
        }
        // Not reached for the three codes that getItemViewType returns.
        return null;
    }

    private void bindTopHospitals(HospitalsViewHolder holder) {
        holder.hospitalsRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        topHospitalAdapter = new TopHospitalsHeaderAdapter(context, hospitals.get(0).getTopHospital(), listener);
        holder.hospitalsRecyclerView.setAdapter(topHospitalAdapter);
    }
}
