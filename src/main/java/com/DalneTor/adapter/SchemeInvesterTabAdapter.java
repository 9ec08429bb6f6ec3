package com.DalneTor.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.DalneTor.fragment.InvestorDetailFragment;
import com.DalneTor.fragment.SchemeDetailFragment;

/**
 * Pager whose second tab depends on showTabNameFactsheet. The state adapter destroys off-screen
 * fragments and keeps only their saved state.
 */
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

        switch (position) {
            case 0:
                Fragment schemDetailView = new Fragment();
                return schemDetailView;
            case 1:
                // showTabNameFactsheet must not be null here. It is matched ignoring case, and any
                // value other than "investment" falls back to the scheme detail.
                if (showTabNameFactsheet.equalsIgnoreCase("scheme")) {
                    Fragment schemDetail = new SchemeDetailFragment();
                    return schemDetail;
                } else if (showTabNameFactsheet.equalsIgnoreCase("investment")) {
                    Fragment investmentDetail = new InvestorDetailFragment();
                    return investmentDetail;
                } else {
                    Fragment schemDetail = new SchemeDetailFragment();
                    return schemDetail;
                }

            case 2:
                Fragment investmentDetail = new InvestorDetailFragment();
                return investmentDetail;
            // Positions above 2 yield null, so mNumOfTabs must be at most 3.
            default:
                return null;
        }
    }
}
