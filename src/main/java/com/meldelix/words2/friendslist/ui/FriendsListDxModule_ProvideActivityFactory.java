/*
 * Dagger factory that returns whatever FriendsListDxModule.provideActivity gives on each get call,
 * with no caching of its own.
 */
package com.meldelix.words2.friendslist.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FriendsListDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
    private final FriendsListDxModule module;

    public FriendsListDxModule_ProvideActivityFactory(FriendsListDxModule module) {
        this.module = module;
    }

    @Override
    public Words2UXBaseActivity get() {
        // Dagger's checkNotNull throws a NullPointerException with this message if the module
        // returns null, so injection fails at once.
        return Preconditions.checkNotNull(this.module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Words2UXBaseActivity> create(FriendsListDxModule module) {
        return new FriendsListDxModule_ProvideActivityFactory(module);
    }
}
