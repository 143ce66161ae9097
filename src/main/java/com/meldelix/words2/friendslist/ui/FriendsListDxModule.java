/*
 * Binds one W2FriendsListFragment into the friends list graph. The fragment serves as the
 * FriendsListView and as the source of the activity. Four named booleans fix the list's layout
 * options. Three named providers make the page adapters from a ViewLifecycleListener, which this
 * module does not provide and so must come from the parent graph.
 */
package com.meldelix.words2.friendslist.ui;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Named;

import dagger.Module;
import dagger.Provides;

/**
 * Module of the W2 friends list: its fragment as the list's view, and the adapters of its three pages (friends,
 * invite, SMS invite). The W2 list has a search header cell and keeps its headers as written, with no spacers.
 */
@Module
public class FriendsListDxModule {

    /**
     * Set once at construction; every provider below reads from this one fragment.
     */
    private final W2FriendsListFragment fragment;

    public FriendsListDxModule(W2FriendsListFragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    FriendsListView provideFriendsListView() {
        return fragment;
    }

    @Provides
    Words2UXBaseActivity provideActivity() {
        // Needs the fragment attached, since getActivity() is null before that and Dagger rejects
        // null from a non-@Nullable @Provides method; a host activity of another class throws
        // ClassCastException here.
        return (Words2UXBaseActivity) fragment.getActivity();
    }

    @Provides
    @Named("add_spacers")
    boolean provideAddSpacers() {
        return false;
    }

    @Provides
    @Named("has_search_header")
    boolean provideHasSearchHeader() {
        return true;
    }

    @Provides
    @Named("upper_case_headers")
    boolean provideUpperCaseHeaders() {
        return false;
    }

    @Provides
    @Named("facebook_connect_presenter_upper_case")
    boolean provideFacebookConnectPresenterUpperCase() {
        return false;
    }

    /**
     * These bindings are unscoped, so each request makes a new adapter; the three names keep the
     * friends, invite and SMS invite pages from being handed the same instance.
     */
    @Provides
    @Named("friend_adapter")
    RecyclerViewAdapter provideFriendRecyclerViewAdapter(ViewLifecycleListener viewLifecycleListener) {
        return new RecyclerViewAdapter(viewLifecycleListener);
    }

    @Provides
    @Named("invite_adapter")
    RecyclerViewAdapter provideInviteRecyclerViewAdapter(ViewLifecycleListener viewLifecycleListener) {
        return new RecyclerViewAdapter(viewLifecycleListener);
    }

    @Provides
    @Named("sms_invite_adapter")
    RecyclerViewAdapter provideSmsInviteRecyclerViewAdapter(ViewLifecycleListener viewLifecycleListener) {
        return new RecyclerViewAdapter(viewLifecycleListener);
    }
}
