/*
 * Supplies the fragments for a tabbed pager. The tab count and a tab-type string are fixed at
 * construction, and getItem builds a fresh fragment for each position, letting that string pick
 * what the second page shows.
 */
package com.DalneTor.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.DalneTor.fragment.InvestorDetailFragment;
import com.DalneTor.fragment.SchemeDetailFragment;

public class SchemeInvesterTabAdapter extends FragmentStatePagerAdapter {

    int mNumOfTabs;
    String showTabNameFactsheet;

    public SchemeInvesterTabAdapter(FragmentManager fm, int NoofTabs, String showTabNameFactsheet) {
        super(fm);
        this.mNumOfTabs = NoofTabs;
        this.showTabNameFactsheet = showTabNameFactsheet;
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }

    @Override
    public Fragment getItem(int position) {

        // Only positions 0, 1 and 2 yield a fragment, and any other position returns null, so the
        // tab count passed in must stay at or below 3. Position 0 is an empty plain Fragment.
        switch (position) {
            case 0:
                return new Fragment();
            case 1:
                // Case-insensitive match. "investment" gives the investor page, while "scheme" or
                // any other value gives the scheme page.
                if (showTabNameFactsheet.equalsIgnoreCase("scheme")) {
                    return new SchemeDetailFragment();
                } else if (showTabNameFactsheet.equalsIgnoreCase("investment")) {
                    return new InvestorDetailFragment();
                } else {
                    return new SchemeDetailFragment();
                }

            case 2:
                return new InvestorDetailFragment();
            default:
                return null;
        }
    }
}
