/*
 * Dagger factory that creates a new QualityOfServiceEOSConfig on each get() call, pulling the
 * EOSManager, the application used as the Context, and the EventBus from their providers at that
 * moment.
 */
package com.meldelix.wwf3.qualityofservice.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QualityOfServiceEOSConfig_Factory implements Factory<QualityOfServiceEOSConfig> {
    private final Provider<EOSManager> eosManagerProvider;

    private final Provider<Words2Application> wordsApplicationProvider;

    private final Provider<EventBus> eventBusProvider;

    public QualityOfServiceEOSConfig_Factory(Provider<EOSManager> eosManagerProvider, Provider<Words2Application> wordsApplicationProvider, Provider<EventBus> eventBusProvider) {  
        this.eosManagerProvider = eosManagerProvider;
        this.wordsApplicationProvider = wordsApplicationProvider;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public QualityOfServiceEOSConfig get() {
        // Each call constructs a fresh instance, and that constructor immediately loads the
        // optimization and registers the new instance on the event bus.
        return new QualityOfServiceEOSConfig(eosManagerProvider.get(), wordsApplicationProvider.get(), eventBusProvider.get());
    }

    /**
     * Static entry point that only wraps the three providers in a new factory; nothing is resolved
     * until get() is called.
     */
    public static Factory<QualityOfServiceEOSConfig> create(Provider<EOSManager> eosManagerProvider, Provider<Words2Application> wordsApplicationProvider, Provider<EventBus> eventBusProvider) {
        return new QualityOfServiceEOSConfig_Factory(eosManagerProvider, wordsApplicationProvider, eventBusProvider);
    }
}
