/*
 * Pager adapter over a list of fragments. It keeps the caller's list reference rather than a copy,
 * returns the fragment at each requested position, and reports zero pages when the list is null.
 */
package com.galtetec.jdc.view.verticalview;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * VerticalViewPager使用的adapter
 */
public class VerticalFragmentAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;

    public VerticalFragmentAdapter(FragmentManager fm,
                                   List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return (fragments == null) ? 0 : fragments.size();
    }

}
