/*
 * Dagger factory for the upper-case-headers flag; each get calls provideUpperCaseHeaders on
 * FriendsListDxModule again and returns its answer as a Boolean, with no null check.
 */
package com.meldelix.words2.friendslist.ui;

import dagger.internal.Factory;

public final class FriendsListDxModule_ProvideUpperCaseHeadersFactory implements Factory<Boolean> {
    private final FriendsListDxModule module;

    public FriendsListDxModule_ProvideUpperCaseHeadersFactory(FriendsListDxModule module) {
        this.module = module;
    }

    @Override
    public Boolean get() {
        return this.module.provideUpperCaseHeaders();
    }

    public static Factory<Boolean> create(FriendsListDxModule module) {
        return new FriendsListDxModule_ProvideUpperCaseHeadersFactory(module);
    }
}
