/*
 * Supplies a three-page pager for a single appointment, where each page is a fragment built around
 * the same Appointment. The page index picks both the fragment and its tab title: 0 is reports, 1
 * is chat and 2 is prescriptions. getItem, getPageTitle and getCount must stay in step whenever a
 * page is added or moved.
 */
package controllers.marham.marhammed.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.fragments.ChatFragment;
import controllers.marham.marhammed.fragments.PrescriptionFragment;
import controllers.marham.marhammed.fragments.ReportsFragment;

public class AppointmentPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    /**
     * Handed unchanged to every page fragment this adapter builds.
     */
    private Appointment appointment;

    public AppointmentPagerAdapter(FragmentManager fm, Appointment appointment) {
        super(fm);

        this.appointment = appointment;
    }

    @Override
    public Fragment getItem(int position) {
        if(position == 0)
            return new ReportsFragment(appointment);
        else if(position == 1)
            return new ChatFragment(appointment);
        else if(position == 2)
            return new PrescriptionFragment(appointment);
        return null;
    }

    @Override
    public int getCount() {
        // Must match the three positions handled in getItem and getPageTitle.
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if(position == 0)
            return "Reports";
        else if(position == 1)
            return "Chat";
        else if(position == 2)
            return "Prescriptions";

        return null;
    }
}
