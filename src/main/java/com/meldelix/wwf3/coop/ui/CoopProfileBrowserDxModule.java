/*
 * Holds the fragment given at construction and provides it as the FragmentView binding. The
 * presenter built in this graph therefore talks back to that same fragment.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.words2.base.fragmentmvp.FragmentView;

import dagger.Module;
import dagger.Provides;

/**
 * Module of the co-op profile card browser: its fragment, as the presenter's view.
 */
@Module
public class CoopProfileBrowserDxModule {

    private final CoopProfileBrowserFragment fragment;

    public CoopProfileBrowserDxModule(CoopProfileBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    FragmentView provideGameListView() {
        return fragment;
    }
}
