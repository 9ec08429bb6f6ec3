/*
 * Pages two tab fragments, titled ACT NOW and ACT LATER, for a view pager. It keeps the fragment
 * it last created for each tab so that callers can reach them through the getters.
 */
package com.DalneTor.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.DalneTor.fragment.FragmentActLater;
import com.DalneTor.fragment.FragmentActNow;

public class ActionableTabPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Fixed tab count. tabTitles and getItem cover only positions 0 and 1.
     */
    int mNumOfTabs =2;
    FragmentActNow fragmentActNow;
    FragmentActLater fragmentActLater;
    private String tabTitles[] = new String[]{"ACT NOW", "ACT LATER"};
    Context context;
    public ActionableTabPagerAdapter(FragmentManager fm,Context context) {
        super(fm);
        this.context = context;

    }

    /**
     * Returns null until getItem has built position 0. After that it returns the instance most
     * recently built for that position.
     */
    public FragmentActNow getFragmentActNow() {
        System.out.println(">>>>>>>>>>>>>>ADP.actionable Table<<<<<<<<<<<<<<<<<<<");
        return fragmentActNow;
    }

    public FragmentActLater getFragmentActLater() {
        return fragmentActLater;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                fragmentActNow =  FragmentActNow.newInstance();
                return fragmentActNow;
            case 1:
                fragmentActLater = FragmentActLater.newInstance();
                return fragmentActLater;
             default:
                 return null;
        }
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
