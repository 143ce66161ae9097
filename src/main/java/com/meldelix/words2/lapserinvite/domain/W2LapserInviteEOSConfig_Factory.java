/*
 * Dagger Factory for W2LapserInviteEOSConfig, taking EOSManager and EventBus providers. It lives
 * in this package because the config's constructor is package-private.
 */
package com.meldelix.words2.lapserinvite.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W2LapserInviteEOSConfig_Factory implements Factory<W2LapserInviteEOSConfig> {
    private final Provider<EOSManager> eosManagerProvider;

    private final Provider<EventBus> eventBusProvider;

    public W2LapserInviteEOSConfig_Factory(Provider<EOSManager> eosManagerProvider, Provider<EventBus> eventBusProvider) {
        this.eosManagerProvider = eosManagerProvider;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public W2LapserInviteEOSConfig get() {
        // Reads both providers on every call; building the config runs initialize(), so EOS values
        // are read during get().
        return new W2LapserInviteEOSConfig(eosManagerProvider.get(), eventBusProvider.get());
    }

    public static Factory<W2LapserInviteEOSConfig> create(Provider<EOSManager> eosManagerProvider, Provider<EventBus> eventBusProvider) {
        return new W2LapserInviteEOSConfig_Factory(eosManagerProvider, eventBusProvider);
    }

    /**
     * Builds from given instances without any provider.
     */
    public static W2LapserInviteEOSConfig newW2LapserInviteEOSConfig(EOSManager eosManager, EventBus eventBus) {
        return new W2LapserInviteEOSConfig(eosManager, eventBus);
    }
}
