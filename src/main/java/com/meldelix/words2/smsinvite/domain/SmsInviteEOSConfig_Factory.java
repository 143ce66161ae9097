/*
 * Dagger factory for SmsInviteEOSConfig. get builds a new instance on every call, drawing one
 * EOSManager and one EventBus from the providers, and the config reads its optimization values
 * during that construction. create wraps a pair of providers into a factory. newSmsInviteEOSConfig
 * builds the config straight from given instances and skips the providers.
 */
package com.meldelix.words2.smsinvite.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmsInviteEOSConfig_Factory implements Factory<SmsInviteEOSConfig> {
    private final Provider<EOSManager> eosManagerProvider;
    private final Provider<EventBus> eventBusProvider;

    public SmsInviteEOSConfig_Factory(Provider<EOSManager> eosManagerProvider, Provider<EventBus> eventBusProvider) {
        this.eosManagerProvider = eosManagerProvider;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public SmsInviteEOSConfig get() {
        return new SmsInviteEOSConfig(eosManagerProvider.get(), eventBusProvider.get());
    }

    public static Factory<SmsInviteEOSConfig> create(Provider<EOSManager> eosManagerProvider, Provider<EventBus> eventBusProvider) {
        return new SmsInviteEOSConfig_Factory(eosManagerProvider, eventBusProvider);
    }

    public static SmsInviteEOSConfig newSmsInviteEOSConfig(EOSManager eosManager, EventBus eventBus) {
        return new SmsInviteEOSConfig(eosManager, eventBus);
    }
}
