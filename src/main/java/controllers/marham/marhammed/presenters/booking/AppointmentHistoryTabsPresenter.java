/*
 * Holds the tab titles and fragments for the appointment history screen, built by two separate
 * calls, initFragments and addTabTitles, which the activity has to make before reading the lists.
 * Title i pairs with fragment i, so both methods must add their entries in the same order.
 */
package controllers.marham.marhammed.presenters.booking;

import androidx.fragment.app.Fragment;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.useraccount.UserAppointmentHistoryActivity;
import controllers.marham.marhammed.contracts.appointment.AppointmentMarkerView;
import controllers.marham.marhammed.fragments.useraccount.AppointmentListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the titles and pages for the appointment history tabs: upcoming first, then previous.
 */
public class AppointmentHistoryTabsPresenter {
    private UserAppointmentHistoryActivity activity;

    /**
     * Starts empty rather than null, unlike fragments; each addTabTitles call appends two more
     * titles.
     */
    private List<String> tabTitles = new ArrayList<>();
    private List<Fragment> fragments;

    public AppointmentHistoryTabsPresenter(UserAppointmentHistoryActivity activity, AppointmentMarkerView markerView) {
        this.activity = activity;
    }

    public List<String> getTabTitles() {
        return tabTitles;
    }

    /**
     * Returns null until initFragments runs.
     */
    public List<Fragment> getFragments() {
        return fragments;
    }

    public void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(new AppointmentListFragment(1, "0"));
        fragments.add(new AppointmentListFragment(2, "0"));
    }

    public void addTabTitles() {
        tabTitles.add(activity.getString(R.string.upcoming));
        tabTitles.add(activity.getString(R.string.previous));
    }
}
