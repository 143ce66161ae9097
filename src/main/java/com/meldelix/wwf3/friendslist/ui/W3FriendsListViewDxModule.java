/*
 * Dagger module built around one W3FriendsListFragment instance. It hands out that fragment as the
 * list's view and, through its host, as the activity. The remaining bindings are fixed true flags
 * and a spacer factory, read by whatever injects the matching @Named values.
 */
package com.meldelix.wwf3.friendslist.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenterFactory;
import com.meldelix.wwf3.common.recyclerview.W3SpacerFactory;

import javax.inject.Named;

import dagger.Module;
import dagger.Provides;

/**
 * Module of the W3 friends list: its fragment as the list's view, and how the list is laid out.
 * The W3 list is spaced with W3 spacers and upper-case section headers; search results open with
 * a search header cell (the presenter counts it with the spacers to tell an empty search).
 */
@Module
public class W3FriendsListViewDxModule {

    /**
     * Every binding of this module derives from this one fragment, so a module serves a single
     * fragment instance.
     */
    private final W3FriendsListFragment fragment;

    public W3FriendsListViewDxModule(W3FriendsListFragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    W3FriendsListView provideFriendsListView() {
        return fragment;
    }

    /**
     * Casts the host activity, so a host that is not a Words2UXBaseActivity throws
     * ClassCastException. A fragment with no activity yields null.
     */
    @Provides
    Words2UXBaseActivity provideActivity() {
        return (Words2UXBaseActivity) fragment.getActivity();
    }

    @Provides
    @Named("add_spacers")
    boolean provideAddSpacers() {
        return true;
    }

    @Provides
    @Named("has_search_header")
    boolean provideHasSearchHeader() {
        return true;
    }

    @Provides
    @Named("upper_case_headers")
    boolean provideUpperCaseHeaders() {
        return true;
    }

    @Provides
    @Named("facebook_connect_presenter_upper_case")
    boolean provideFacebookConnectPresenterUpperCase() {
        return true;
    }

    @Provides
    @Named("spacer_factory")
    RecyclerViewPresenterFactory provideSpacerFactory() {
        return new W3SpacerFactory();
    }
}
