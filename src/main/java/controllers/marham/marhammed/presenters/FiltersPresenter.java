/*
 * Reads the filter screen's launch extras from a FiltersActivity intent and exposes them through
 * getters: screen type, speciality id and name, the source the screen was opened from, and a
 * refresh flag. Nothing is fetched. readIntentExtras must be called before the getters return
 * anything but their initial values, and setShouldRefresh lets the screen change the flag
 * afterwards.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;
import android.os.Bundle;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.FiltersActivity;
import controllers.marham.marhammed.listeners.NoOpListener;
import controllers.marham.marhammed.utils.Constants;

public class FiltersPresenter {
    private Context context;
    private String openedVia;
    private String speciality = "", specialityName = "", screenType;
    private Boolean shouldRefresh = false;

    /**
     * The NoOpListener argument is not stored.
     */
    public FiltersPresenter(Context context, NoOpListener view){
        this.context = context;
    }

    public Boolean getShouldRefresh() {
        return shouldRefresh;
    }

    /**
     * Returns the "openedVia" extra, which stays null until readIntentExtras finds it.
     */
    public String getSourceType() {
        return openedVia;
    }

    /**
     * Returns the screenType extra, which stays null until readIntentExtras finds it.
     */
    public String getListingType() {
        return screenType;
    }

    public String getSpecialityName() {
        return specialityName;
    }

    public String getSpeciality() {
        return speciality;
    }

    /**
     * Each string field is assigned only when its extra is present and non-null, so a missing key
     * keeps the field's earlier value. A null extras bundle leaves every field unchanged.
     */
    public void readIntentExtras() {
        Bundle extras = ((FiltersActivity) context).getIntent().getExtras();
        if (extras != null) {
            if (extras.getString(context.getResources().getString(R.string.screenType)) != null) {
                screenType = extras.getString(context.getResources().getString(R.string.screenType));
            }

            if (extras.getString(context.getResources().getString(R.string.speciality)) != null) {
                speciality = extras.getString(context.getResources().getString(R.string.speciality));
            }

            if (extras.getString(context.getResources().getString(R.string.speciality_name)) != null) {
                specialityName = extras.getString(context.getResources().getString(R.string.speciality_name));
            }

            if (extras.getString("openedVia") != null) {
                openedVia = extras.getString("openedVia");
            }

            // containsKey is checked because getBoolean returns false for a missing key, and that
            // would otherwise overwrite the current flag.
            if (extras != null && extras.containsKey(Constants.FilterKeys.SHOULD_REFRESH)) {
                shouldRefresh = extras.getBoolean(Constants.FilterKeys.SHOULD_REFRESH);
            }
        }
    }

    public void setShouldRefresh(Boolean shouldRefresh) {
        this.shouldRefresh = shouldRefresh;
    }
}
