/*
 * Supplies the two tabs of a patient records pager: reports at index 0 and prescriptions at index
 * 1, with matching titles. getCount fixes the page count at two, so getItem and getPageTitle only
 * receive those indexes from the pager. Their fallbacks, a blank Fragment and a null title, cover
 * any index outside that range.
 */
package controllers.marham.marhammed.adapters;

import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import controllers.marham.marhammed.fragments.EmrPrescriptionsFragment;
import controllers.marham.marhammed.fragments.PatientReportsFragment;

@Keep
public class PatientEmrViewPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * behaviour is passed straight to FragmentStatePagerAdapter, which uses it to decide how
     * off-screen fragments are handled.
     */
    public PatientEmrViewPagerAdapter(FragmentManager fm, int behaviour) {
        super(fm, behaviour);
    }

    public PatientEmrViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int i) {
        // Returned as is for any index other than 0 or 1.
        Fragment fm = new Fragment();
        switch (i) {
            case 0:
                fm = new PatientReportsFragment();break;
                case 1:
                    fm = new EmrPrescriptionsFragment();break;
        }
        return fm;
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
                return "My Reports";
            case 1:
                return "Doctor's Prescriptions";
        }
        return null;
    }


}
