/*
 * Prepares a vaccination detail screen by reading the selected ReminderDetails from the hosting
 * activity's intent and building two tabs. initFragments and initTitles each append two entries,
 * government first and private second, so their lists line up index by index. Calling either
 * method twice adds duplicate entries. readIntentData casts the context to read the intent, so the
 * presenter must be built with a VaccinationDetailActivity.
 */
package controllers.marham.marhammed.presenters.childvaccination;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.childvaccination.VaccinationDetailActivity;
import controllers.marham.marhammed.apiClient.apiResponse.childVaccination.ReminderDetails;
import controllers.marham.marhammed.fragments.vaccination.VaccinationFragment;
import controllers.marham.marhammed.t.commonViews.ChildVaccinationView;

import java.util.ArrayList;
import java.util.List;

public class VaccinationDetailPresenter {
    private Context context;
    private ChildVaccinationView view;
    private ReminderDetails vaccination;
    private List<String> ownershipTypes;
    private List<Fragment> tabFragments;
    /**
     * isUpdated reports this flag, which the constructor sets to false.
     */
    private boolean loaded;

    public VaccinationDetailPresenter(Context context, ChildVaccinationView view) {
        ownershipTypes = new ArrayList<>();
        tabFragments = new ArrayList<>();
        loaded = false;
        this.context = context;
        this.view = view;
    }

    public List<String> getTitles() {
        return this.ownershipTypes;
    }

    public List<Fragment> getFragments() {
        return this.tabFragments;
    }

    public ReminderDetails getReminderDetails() {
        return this.vaccination;
    }

    public boolean isUpdated() {
        return this.loaded;
    }

    public void initFragments() {
        VaccinationFragment government = VaccinationFragment.newInstance();
        // Each tab stores a string resource as its location, one or two; VaccinationDosePresenter
        // later sends it as the "location" parameter.
        government.selectedLocation = this.context.getString(R.string.one);
        this.tabFragments.add(government);
        VaccinationFragment privateHospitals = VaccinationFragment.newInstance();
        privateHospitals.selectedLocation = this.context.getString(R.string.two);
        this.tabFragments.add(privateHospitals);
    }

    public void readIntentData() {
        Intent i = ((VaccinationDetailActivity) this.context).getIntent();
        // The extra is keyed by the canonical class name of ReminderDetails, so the sending screen
        // must use the same key.
        this.vaccination = (ReminderDetails) i.getSerializableExtra(ReminderDetails.class.getCanonicalName());
        if (this.vaccination == null) {
            // When the extra is absent the field stays null.
            Toast.makeText(this.context, "Null", Toast.LENGTH_LONG).show();
        }
    }

    public void initTitles() {
        // Title order matches the fragment order in initFragments, so tab i gets title i.
        this.ownershipTypes.add(this.context.getString(R.string.government));
        this.ownershipTypes.add(this.context.getString(R.string.privte));
    }
}
