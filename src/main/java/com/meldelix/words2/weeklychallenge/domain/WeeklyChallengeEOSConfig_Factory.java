/*
 * Creates WeeklyChallengeEOSConfig objects from an EOSManager and an EventBus, either through
 * provider lookup in get() or directly from instances in newWeeklyChallengeEOSConfig. Each call
 * constructs a new config, which runs initialize() and reads the optimization again.
 */
package com.meldelix.words2.weeklychallenge.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeeklyChallengeEOSConfig_Factory implements Factory<WeeklyChallengeEOSConfig> {
    private final Provider<EOSManager> eosManagerProvider;
    private final Provider<EventBus> eventBusProvider;

    public WeeklyChallengeEOSConfig_Factory(Provider<EOSManager> eosManagerProvider, Provider<EventBus> eventBusProvider) {
        this.eosManagerProvider = eosManagerProvider;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public WeeklyChallengeEOSConfig get() {
        return new WeeklyChallengeEOSConfig(this.eosManagerProvider.get(), this.eventBusProvider.get());
    }

    public static Factory<WeeklyChallengeEOSConfig> create(Provider<EOSManager> eosManagerProvider, Provider<EventBus> eventBusProvider) {
        return new WeeklyChallengeEOSConfig_Factory(eosManagerProvider, eventBusProvider);
    }

    /**
     * This method is public, so code outside this package can build the config even though its
     * constructor is package-private.
     */
    public static WeeklyChallengeEOSConfig newWeeklyChallengeEOSConfig(EOSManager eosManager, EventBus eventBus) {
        return new WeeklyChallengeEOSConfig(eosManager, eventBus);
    }
}
