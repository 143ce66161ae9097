/*
 * Builds a new W2MoveProtocol on each get for Dagger, passing in the game center that the provider
 * supplies at that moment.
 */
package com.meldelix.words2.moves.protocol;

import com.meldelix.words2.appmodel.Words2GameCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W2MoveProtocol_Factory implements Factory<W2MoveProtocol> {
    private final Provider<Words2GameCenter> gameCenterProvider;

    public W2MoveProtocol_Factory(Provider<Words2GameCenter> provider) {
        // The assert only runs when assertions are enabled; otherwise a null provider shows up as
        // a NullPointerException on the first get.
        assert provider != null;
        this.gameCenterProvider = provider;
    }

    @Override
    public final W2MoveProtocol get() {
        return new W2MoveProtocol(this.gameCenterProvider.get());
    }

    public static Factory<W2MoveProtocol> create(Provider<Words2GameCenter> provider) {
        return new W2MoveProtocol_Factory(provider);
    }
}
