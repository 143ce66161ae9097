/*
 * Dagger Factory that builds W2AfterTurnLapserEOSConfig from EOSManager and EventBus providers. It
 * shares the config's package because that constructor is package-private.
 */
package com.meldelix.words2.lapserinvite.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W2AfterTurnLapserEOSConfig_Factory implements Factory<W2AfterTurnLapserEOSConfig> {
    private final Provider<EOSManager> eosManagerProvider;

    private final Provider<EventBus> eventBusProvider;

    public W2AfterTurnLapserEOSConfig_Factory(Provider<EOSManager> eosManagerProvider, Provider<EventBus> eventBusProvider) {
        this.eosManagerProvider = eosManagerProvider;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public W2AfterTurnLapserEOSConfig get() {
        // Each call reads both providers and builds a new config, whose constructor runs
        // initialize() and so queries EOSManager during get().
        return new W2AfterTurnLapserEOSConfig(eosManagerProvider.get(), eventBusProvider.get());
    }

    public static Factory<W2AfterTurnLapserEOSConfig> create(Provider<EOSManager> eosManagerProvider, Provider<EventBus> eventBusProvider) {
        return new W2AfterTurnLapserEOSConfig_Factory(eosManagerProvider, eventBusProvider);
    }

    /**
     * Builds from ready instances without going through any provider.
     */
    public static W2AfterTurnLapserEOSConfig newW2AfterTurnLapserEOSConfig(EOSManager eosManager, EventBus eventBus) {
        return new W2AfterTurnLapserEOSConfig(eosManager, eventBus);
    }
}
