/*
 * Dagger factory for the add-spacers flag. Each get asks FriendsListDxModule again and returns its
 * answer as a Boolean, with no caching and no null check.
 */
package com.meldelix.words2.friendslist.ui;

import dagger.internal.Factory;

public final class FriendsListDxModule_ProvideAddSpacersFactory implements Factory<Boolean> {
    private final FriendsListDxModule module;

    public FriendsListDxModule_ProvideAddSpacersFactory(FriendsListDxModule module) {
        this.module = module;
    }

    @Override
    public Boolean get() {
        return this.module.provideAddSpacers();
    }

    public static Factory<Boolean> create(FriendsListDxModule module) {
        return new FriendsListDxModule_ProvideAddSpacersFactory(module);
    }
}
