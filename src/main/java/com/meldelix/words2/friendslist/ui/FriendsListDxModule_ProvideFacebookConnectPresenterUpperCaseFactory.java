/*
 * Dagger factory for the Boolean from provideFacebookConnectPresenterUpperCase. Nothing is cached,
 * so each get call asks FriendsListDxModule again and returns its current answer.
 */
package com.meldelix.words2.friendslist.ui;

import dagger.internal.Factory;

public final class FriendsListDxModule_ProvideFacebookConnectPresenterUpperCaseFactory implements Factory<Boolean> {
    private final FriendsListDxModule module;

    public FriendsListDxModule_ProvideFacebookConnectPresenterUpperCaseFactory(FriendsListDxModule module) {
        this.module = module;
    }

    @Override
    public Boolean get() {
        return this.module.provideFacebookConnectPresenterUpperCase();
    }

    public static Factory<Boolean> create(FriendsListDxModule module) {
        return new FriendsListDxModule_ProvideFacebookConnectPresenterUpperCaseFactory(module);
    }
}
