/*
 * Dagger factory that builds a PersonalChallengeEOSConfig from three providers. create wraps the
 * providers. Each get call asks every provider for its instance and passes EOSManager, EventBus
 * and ExceptionLogger to the constructor in that order.
 */
package com.meldelix.words2.challenge.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonalChallengeEOSConfig_Factory implements Factory<PersonalChallengeEOSConfig> {
    private final Provider<EOSManager> eosManager;
    private final Provider<EventBus> eventBus;
    private final Provider<ExceptionLogger> exceptionLogger;

    public PersonalChallengeEOSConfig_Factory(Provider<EOSManager> eosManager, Provider<EventBus> eventBus, Provider<ExceptionLogger> exceptionLogger) {
        this.eosManager = eosManager;
        this.eventBus = eventBus;
        this.exceptionLogger = exceptionLogger;
    }

    @Override
    public final PersonalChallengeEOSConfig get() {
        // Every call constructs a new PersonalChallengeEOSConfig, because the factory keeps no
        // instance between calls.
        return new PersonalChallengeEOSConfig(this.eosManager.get(), this.eventBus.get(), this.exceptionLogger.get());
    }

    public static Factory<PersonalChallengeEOSConfig> create(Provider<EOSManager> eosManager, Provider<EventBus> eventBus, Provider<ExceptionLogger> exceptionLogger) {
        return new PersonalChallengeEOSConfig_Factory(eosManager, eventBus, exceptionLogger);
    }
}
