/*
 * Supplies two appointment tabs, each an AppointmentListFragment built with a type and the program
 * id: type 1 on the "Today / Upcoming" page and type 2 on the "Previous" page. getCount fixes the
 * pager at two pages, and getPageTitle gives the matching labels.
 */
package controllers.marham.marhammed.adapters;

import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import controllers.marham.marhammed.fragments.useraccount.AppointmentListFragment;

@Keep
public class ViewPagerAdapterForAppointmentListingScreen extends FragmentStatePagerAdapter {
    private String programId;
    private int isReportFilterClicked;

    public ViewPagerAdapterForAppointmentListingScreen(FragmentManager fm, int behaviour, String programId, int isReportFilterClicked) {
        super(fm, behaviour);
        this.programId = programId;
        this.isReportFilterClicked = isReportFilterClicked;
    }


    @Override
    public Fragment getItem(int i) {
        // Returned as is for any index other than 0 or 1.
        Fragment frg = new Fragment();
        switch (i) {
            case 0:
                // Both fragments share the same program id and differ only in the type number
                // passed first.
                frg = new AppointmentListFragment(1, programId);
                break;
            case 1:
                frg = new AppointmentListFragment(2, programId);
                break;
        }
        return frg;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        // Only delegates; the saved fragment states are restored by the superclass.
        super.restoreState(state, loader);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "Today / Upcoming";
            case 1:
                return "Previous";
        }
        return null;
    }

}
