/*
 * Dagger factory for the SMS invite recycler-view adapter. Each get resolves a
 * ViewLifecycleListener from its provider and passes it to
 * FriendsListDxModule.provideSmsInviteRecyclerViewAdapter, so a new call to the module happens
 * every time.
 */
package com.meldelix.words2.friendslist.ui;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FriendsListDxModule_ProvideSmsInviteRecyclerViewAdapterFactory implements Factory<RecyclerViewAdapter> {
    private final FriendsListDxModule module;
    private final Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

    public FriendsListDxModule_ProvideSmsInviteRecyclerViewAdapterFactory(FriendsListDxModule module, Provider<ViewLifecycleListener> provider) {
        this.module = module;
        this.viewLifecycleListenerProvider = provider;
    }

    @Override
    public RecyclerViewAdapter get() {
        // checkNotNull turns a null adapter from the module into a NullPointerException carrying
        // this message, so injection fails at once.
        return Preconditions.checkNotNull(this.module.provideSmsInviteRecyclerViewAdapter(this.viewLifecycleListenerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RecyclerViewAdapter> create(FriendsListDxModule module, Provider<ViewLifecycleListener> viewLifecycleListenerProvider) {
        return new FriendsListDxModule_ProvideSmsInviteRecyclerViewAdapterFactory(module, viewLifecycleListenerProvider);
    }
}
