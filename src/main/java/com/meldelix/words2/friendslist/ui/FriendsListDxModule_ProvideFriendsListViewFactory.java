/*
 * Dagger factory that returns FriendsListDxModule.provideFriendsListView on each get call, with no
 * caching of its own.
 */
package com.meldelix.words2.friendslist.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FriendsListDxModule_ProvideFriendsListViewFactory implements Factory<FriendsListView> {
    private final FriendsListDxModule module;

    public FriendsListDxModule_ProvideFriendsListViewFactory(FriendsListDxModule module) {
        this.module = module;
    }

    @Override
    public FriendsListView get() {
        // A null view from the module makes checkNotNull throw NullPointerException instead of
        // injecting null.
        return Preconditions.checkNotNull(this.module.provideFriendsListView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FriendsListView> create(FriendsListDxModule module) {
        return new FriendsListDxModule_ProvideFriendsListViewFactory(module);
    }
}
