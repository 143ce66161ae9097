/*
 * Dagger factory for the has-search-header flag; each get calls provideHasSearchHeader on the
 * module again and returns the result as a Boolean, with no null check.
 */
package com.meldelix.words2.friendslist.ui;

import dagger.internal.Factory;

public final class FriendsListDxModule_ProvideHasSearchHeaderFactory implements Factory<Boolean> {
    private final FriendsListDxModule module;

    public FriendsListDxModule_ProvideHasSearchHeaderFactory(FriendsListDxModule module) {
        this.module = module;
    }

    @Override
    public Boolean get() {
        return this.module.provideHasSearchHeader();
    }

    public static Factory<Boolean> create(FriendsListDxModule module) {
        return new FriendsListDxModule_ProvideHasSearchHeaderFactory(module);
    }
}
