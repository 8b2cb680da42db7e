/*
 * Supplies a ViewPager with fragments from a list given at construction, with pager positions
 * matching list indexes.
 */
package com.norlelin.shop.android.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class PageAdapterForMain extends FragmentPagerAdapter {
    private List<Fragment> fragmentList;

    public PageAdapterForMain(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public int getCount() {
        if (fragmentList != null)
            return fragmentList.size();
        else
            return 0;
    }

    @Override
    public Fragment getItem(int i) {
        // No null check is needed here: with a null list getCount is 0, so the pager asks for no
        // index.
        return fragmentList.get(i);
    }
}
