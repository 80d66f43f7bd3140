/*
 * Shows a vertical list of specialities, each row holding a horizontal nested DiseaseAdapter built
 * from that speciality's diseases. The adapter passes itself as each nested adapter's click
 * listener, along with the speciality row index and type "6", so chip taps can come back through
 * its onAdatviewItemClicked methods with enough to locate the row. The four-argument callback with
 * from "2" turns the tapped disease into a Speciality search with filter "Disease", logs an event
 * and opens AllDoctorsListingActivity. Outer row holders report to the external listener given at
 * construction, not to this adapter.
 */
package controllers.marham.marhammed.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.doctor.AllDoctorsListingActivity;
import controllers.marham.marhammed.apiClient.dataModels.Diseases;
import controllers.marham.marhammed.apiClient.dataModels.DiseasesWithSpecialities;
import controllers.marham.marhammed.apiClient.dataModels.Speciality;
import controllers.marham.marhammed.data.patientprofiling.UserMedicalData;
import controllers.marham.marhammed.listeners.ClickDispatcher;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.viewholders2.SpecialityViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SpecialityDiseasesAdapter extends RecyclerView.Adapter<SpecialityViewHolder> implements ItemClickListener {

    private List<DiseasesWithSpecialities> specialities;
    private Context context;
    /**
     * Each bind appends the bound row's diseases, so binding the same row again adds its diseases
     * a second time.
     */
    private List<Diseases> diseases = new ArrayList<>();
    private ItemClickListener listener;

    public SpecialityDiseasesAdapter(List<DiseasesWithSpecialities> apiSpecialities, Context context, ItemClickListener listener) {
        this.specialities = apiSpecialities;
        this.context = context;
        this.listener = listener;
    }


    /**
     * A new layout manager and DiseaseAdapter are built on every bind, so the nested list always
     * reflects specialities.get(position) at bind time; the row index passed to the nested adapter
     * is what later lets a chip click find its speciality.
     */
    private void bindDiseaseList(SpecialityViewHolder holder, int position, List<DiseasesWithSpecialities> specialities) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.getDiseasesRecyclerView().setLayoutManager(linearLayoutManager);
        holder.getDiseasesRecyclerView().setAdapter(new DiseaseAdapter(specialities.get(position).getDiseases(), context, this, position, "6"));
        holder.getDiseasesRecyclerView().getAdapter().notifyDataSetChanged();
    }

    /**
     * Null is ignored and the current list is kept; otherwise the list is stored as given and
     * every row is rebound.
     */
    public void updateSpecialities(List<DiseasesWithSpecialities> specialities) {
        if (specialities != null) {
            this.specialities = specialities;
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull SpecialityViewHolder holder, int position) {
        holder.getSpecialityName().setText(specialities.get(position).getSpeciality());
        diseases.addAll(specialities.get(position).getDiseases());
        bindDiseaseList(holder, position, specialities);
    }

    @Override
    public int getItemCount() {
        return specialities.size();
    }

    @NonNull
    @Override
    public SpecialityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(context).inflate(R.layout.single_speciality_and_disease, parent, false);

        // The outer row holder gets the listener passed to the constructor, so speciality-row taps
        // bypass this adapter's own callbacks.
        return new SpecialityViewHolder(view, listener);
    }

    @Override
    public void onAdatviewItemClicked(int position, int type) {

        // Only type 1 does anything here: it shows a short Toast with the speciality row's
        // toString.
        if (type == 1) {
            Toast.makeText(context, specialities.get(position).toString(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onAdatviewItemClicked(UserMedicalData userData, int position) {
        // Delegated to ClickDispatcher with this adapter as the target.
        ClickDispatcher.dispatchUserMedicalClick(this, userData, position);
    }

    @Override
    public void onAdatviewItemClicked(int position) {

    }

    @Override
    public void onAdatviewItemClicked(int position, int type, String from) {
        // Only from "2" is handled; every other value is ignored.
        switch (from) {
            case "2":
                // position is the speciality row, type is the tapped disease inside it
                Speciality speciality = new Speciality();
                // For example, position 1 and type 2 select disease 2 of speciality 1; that
                // disease's id becomes the spID and its name becomes the speciality name.
                speciality.setSpID(specialities.get(position).getDiseases().get(type).getId());
                speciality.setSpeciality(specialities.get(position).getDiseases().get(type).getDisease());
                speciality.setSearchFilter("Disease");
                Bundle bundle = new Bundle();
                bundle.putParcelable(Speciality.class.getCanonicalName(), speciality);
                // The same bundle serves as the analytics event parameters and as the extras of
                // the started activity.
                bundle.putString("openedVia", "21");
                AppUtils.getInstance().sendEvent(context, "sp_listing_tapped_disease", bundle, 2);
                AppUtils.getInstance().startActivityWithBundle(context, AllDoctorsListingActivity.class, bundle);
                break;
        }
    }
}
