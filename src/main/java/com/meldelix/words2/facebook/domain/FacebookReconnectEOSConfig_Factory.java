/*
 * Dagger factory that makes a new FacebookReconnectEOSConfig on each get(), pulling an EOSManager
 * and an EventBus from their providers at that moment.
 */
package com.meldelix.words2.facebook.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacebookReconnectEOSConfig_Factory implements Factory<FacebookReconnectEOSConfig> {
    private final Provider<EOSManager> eosManagerProvider;

    private final Provider<EventBus> eventBusProvider;

    public FacebookReconnectEOSConfig_Factory(
            Provider<EOSManager> eosManagerProvider, Provider<EventBus> eventBusProvider) {
        this.eosManagerProvider = eosManagerProvider;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public FacebookReconnectEOSConfig get() {
        // Argument order must match the constructor: manager first, then event bus.
        return new FacebookReconnectEOSConfig(eosManagerProvider.get(), eventBusProvider.get());
    }

    public static Factory<FacebookReconnectEOSConfig> create(
            Provider<EOSManager> eosManagerProvider, Provider<EventBus> eventBusProvider) {
        return new FacebookReconnectEOSConfig_Factory(eosManagerProvider, eventBusProvider);
    }

    /**
     * Builds an instance directly from ready objects without going through providers; it can call
     * the package-private constructor only because it shares its package.
     */
    public static FacebookReconnectEOSConfig newFacebookReconnectEOSConfig(
            EOSManager eosManager, EventBus eventBus) {
        return new FacebookReconnectEOSConfig(eosManager, eventBus);
    }
}
