/*
 * Shows corporate-package specialities as cards and opens a doctors listing for the one tapped.
 * onCreateViewHolder inflates each card. onBindViewHolder sets the icon and name from the
 * speciality string and attaches the tap handler. openDoctorsListing turns the entry at the tapped
 * position into a Speciality and starts AllDoctorsListingActivity. Binding and navigation share
 * the constructor's list, so it must keep the same positions between a bind and a tap.
 */
package controllers.marham.marhammed.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.doctor.AllDoctorsListingActivity;
import controllers.marham.marhammed.apiClient.dataModels.Speciality;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.model.CorporateUserPackageSpecialities;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.consultation.SpecialityViewHolder;

import java.util.List;

/**
 * Grid of corporate package specialities. Tapping one opens the doctors listing for that
 * speciality.
 */
public class FreeConsultationSpecialityAdapter extends RecyclerView.Adapter<SpecialityViewHolder> {

    private Context context;
    private List<CorporateUserPackageSpecialities> specialities;
    private ItemClickListener listener;

    public FreeConsultationSpecialityAdapter(Context context, List<CorporateUserPackageSpecialities> specialities) {
        // The context is kept for drawable lookups while binding and for starting the listing
        // activity on a tap.
        this.context = context;
        this.specialities = specialities;
    }

    @Override
    public SpecialityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false leaves the RecyclerView to add the card to the parent
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.facilities_grid_item,parent,false);
        return new SpecialityViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(SpecialityViewHolder holder, int position) {
        // Icons are chosen by exact case-insensitive name match. Any other name falls back to the
        // general physician icon.
        if (specialities != null && specialities.size() > 0 && specialities.get(position) != null && specialities.get(position).getSpeciality() != null) {
            if (specialities.get(position).getSpeciality().equalsIgnoreCase("General Practitioner"))
                holder.getSpecialityImage().setImageDrawable(context.getResources().getDrawable(R.drawable.ic_general_physician, null));
            else if (specialities.get(position).getSpeciality().equalsIgnoreCase("Psychologist"))
                holder.getSpecialityImage().setImageDrawable(context.getResources().getDrawable(R.drawable.ic_psychiatrist, null));
            else if (specialities.get(position).getSpeciality().equalsIgnoreCase("Dietitian / Nutritionist"))
                holder.getSpecialityImage().setImageDrawable(context.getResources().getDrawable(R.drawable.ic_nutrition, null));
            else
                holder.getSpecialityImage().setImageDrawable(context.getResources().getDrawable(R.drawable.ic_general_physician, null));
            // The name and icon are only set inside the guard. A recycled card whose entry fails
            // it keeps the previous row's text and image.
            holder.getSpecialityName().setText(specialities.get(position).getSpeciality());
        }
        // The click listener is attached even when the data guard above fails. It captures the
        // position at bind time.
        holder.parentCard.setOnClickListener(v -> openDoctorsListing(position, v));
    }

    /**
     * The entry at position must be non-null, because its id and name are read here without the
     * guard used while binding.
     */
    private void openDoctorsListing(int position, View v) {
        Bundle bundle = new Bundle();
        // The fixed value is passed as is under the "isFree" key.
        bundle.putString("isFree", "0-0");
        Speciality speciality = new Speciality();
        speciality.setSpID(specialities.get(position).getSpID());
        speciality.setSpeciality(specialities.get(position).getSpeciality());
        // The "Speciality" search filter tells the listing to treat this as a speciality search
        // rather than another filter type.
        speciality.setSearchFilter("Speciality");
        // The parcelable is stored under Speciality's canonical class name, so the receiver must
        // read it with that same key.
        bundle.putParcelable(Speciality.class.getCanonicalName(), speciality);
        AppUtils.getInstance().startActivityWithBundle(context, AllDoctorsListingActivity.class, bundle);
    }

    @Override
    public int getItemCount() {
        // specialities must be non-null here, unlike in the guarded bind.
        return specialities.size();
    }

}
