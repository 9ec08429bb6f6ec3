/*
 * Supplies two tabs, "Profile" and "Folio Details", to a pager through FragmentPagerAdapter.
 * Position 0 builds a ClientProfileFragment with the ClientProfileMenuInterface given to the
 * constructor, and position 1 builds a ClientFolioFragment. The tab titles are indexed by the same
 * position.
 */
package com.DalneTor.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.DalneTor.callback.ClientProfileMenuInterface;
import com.DalneTor.fragment.ClientFolioFragment;
import com.DalneTor.fragment.ClientProfileFragment;

public class ProfileFolioAdapter extends FragmentPagerAdapter {
    final int PAGE_COUNT = 2;
    private String tabTitles[] = new String[]{"Profile", "Folio Details"};
    ClientProfileMenuInterface clientProfileMenuInterface;
    ClientProfileFragment clientProfileFragment;
    ClientFolioFragment clientFoliFragment;


    public ProfileFolioAdapter(FragmentManager fm, ClientProfileMenuInterface clientProfileMenuInterface) {
        super(fm);
        this.clientProfileMenuInterface = clientProfileMenuInterface;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // A position outside 0 to 1 throws ArrayIndexOutOfBoundsException.
        return tabTitles[position];

    }

    @Override
    public Fragment getItem(int position) {
        // Each call builds a new fragment and overwrites the matching field. Any position other
        // than 0 or 1 returns null.
        switch (position) {
            case 0:
                clientProfileFragment = ClientProfileFragment.newInstance(clientProfileMenuInterface);
                return clientProfileFragment;
            case 1:
                clientFoliFragment = ClientFolioFragment.newInstance();
                return clientFoliFragment;

        }
        return null;
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }
}
