/*
 * Backs each page with the fragment at the same index in the list passed in. The list is kept by
 * reference, so getCount reads its size on every call, and getItem expects a position below that
 * size.
 */
package com.meldelix.words2.ui.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages through a fixed list of fragments, one page per fragment, in list order: the main screen's
 * tabs and the tablet side panel.
 */
public class FragmentsPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;

    public FragmentsPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
        super(fragmentManager);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this when it has not yet added a fragment for the position.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
