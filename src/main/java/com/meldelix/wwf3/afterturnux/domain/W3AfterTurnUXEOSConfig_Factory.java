/*
 * Dagger factory for W3AfterTurnUXEOSConfig that keeps one provider per constructor argument. On
 * each get it asks all three providers for a value and builds a new config, which loads its
 * optimization values in its own constructor. create wraps the providers, and
 * newW3AfterTurnUXEOSConfig builds an instance from dependencies the caller already holds.
 */
package com.meldelix.wwf3.afterturnux.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3AfterTurnUXEOSConfig_Factory implements Factory<W3AfterTurnUXEOSConfig> {
  private final Provider<EventBus> busProvider;

  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public W3AfterTurnUXEOSConfig_Factory(Provider<EventBus> busProvider, Provider<EOSManager> eosManagerProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.busProvider = busProvider;
    this.eosManagerProvider = eosManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public W3AfterTurnUXEOSConfig get() {
    // Arguments are fetched in constructor order: event bus, EOS manager, then exception logger.
    return new W3AfterTurnUXEOSConfig(busProvider.get(), eosManagerProvider.get(), exceptionLoggerProvider.get());
  }

  public static Factory<W3AfterTurnUXEOSConfig> create(Provider<EventBus> busProvider, Provider<EOSManager> eosManagerProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new W3AfterTurnUXEOSConfig_Factory(busProvider, eosManagerProvider, exceptionLoggerProvider);
  }

  public static W3AfterTurnUXEOSConfig newW3AfterTurnUXEOSConfig(EventBus bus, EOSManager eosManager, ExceptionLogger exceptionLogger) {
    return new W3AfterTurnUXEOSConfig(bus, eosManager, exceptionLogger);
  }
}
