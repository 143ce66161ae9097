/*
 * Serves the pager straight from the list it was given: getItem() returns the fragment at that
 * index, and getCount() returns the list's size.
 */
package com.meldelix.words2.common.widget;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages through a fixed list of fragments, one page per fragment, in list order.
 */
public class FragmentsPagerAdapter extends FragmentPagerAdapter {

    /**
     * Kept as passed, not copied.
     */
    private final List<Fragment> fragments;

    public FragmentsPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
        super(fragmentManager);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // position goes straight to List.get, so a position at or past getCount() throws.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
