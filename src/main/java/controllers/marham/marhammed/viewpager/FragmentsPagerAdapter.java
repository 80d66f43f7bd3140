/*
 * Pages through a list of fragments given at construction, one page per list entry, in list order.
 */
package controllers.marham.marhammed.viewpager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentsPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public FragmentsPagerAdapter(FragmentManager fm, List<Fragment> fragments) {

        super(fm);

        this.fragments = fragments;
    }

    @Override
    public int getCount(){
        // A null list gives zero pages, so getItem is never asked for a position in that case.
        if(fragments!=null)
            return fragments.size();
        else
            return 0;
    }

    @Override
    public Fragment getItem(int position) {
        if (fragments!=null)
            return fragments.get(position);

        else
            return null;
    }
}
