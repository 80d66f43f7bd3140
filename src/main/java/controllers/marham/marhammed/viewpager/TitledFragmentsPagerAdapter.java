/*
 * Pages through a list of fragments and supplies each page's title from a parallel list, where
 * titles.get(i) labels fragments.get(i).
 */
package controllers.marham.marhammed.viewpager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TitledFragmentsPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private List<String> titles;

    public TitledFragmentsPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {

        super(fm);

        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount(){
        // A null fragment list gives zero pages, so neither getItem nor getPageTitle is asked for
        // a position.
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

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs at least as many entries as fragments, or get throws
        // IndexOutOfBoundsException for the later pages. A null titles list gives every page an
        // empty title instead.
        if(titles!=null)
            return titles.get(position);
        else
            return "";
    }
}
