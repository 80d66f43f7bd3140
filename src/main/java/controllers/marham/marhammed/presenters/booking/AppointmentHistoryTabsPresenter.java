package controllers.marham.marhammed.presenters.booking;

import androidx.fragment.app.Fragment;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.useraccount.UserAppointmentHistoryActivity;
import controllers.marham.marhammed.contracts.appointment.AppointmentMarkerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the titles for the appointment history tabs: upcoming first, then previous.
 */
public class AppointmentHistoryTabsPresenter {
    private UserAppointmentHistoryActivity activity;

    private List<String> tabTitles = new ArrayList<>();
    private List<Fragment> fragments;

    public AppointmentHistoryTabsPresenter(UserAppointmentHistoryActivity activity, AppointmentMarkerView markerView) {
        this.activity = activity;
    }

    public List<String> getTabTitles() {
        return tabTitles;
    }

    /**
     * Returns null until initFragments runs, which sets an empty list.
     */
    public List<Fragment> getFragments() {
        return fragments;
    }

    public void initFragments() {
        fragments = new ArrayList<>();
    }

    /**
     * Each call appends both titles again, so calling it twice gives four tabs.
     */
    public void addTabTitles() {
        tabTitles.add(activity.getString(R.string.upcoming));
        tabTitles.add(activity.getString(R.string.previous));
    }
}
