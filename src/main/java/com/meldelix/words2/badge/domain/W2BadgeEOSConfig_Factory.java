/*
 * Dagger factory for W2BadgeEOSConfig: it holds one provider per constructor argument. On each
 * get() it pulls a value from each provider and constructs a new config, whose constructor runs
 * initialize(). The factory itself caches nothing; create() wraps the given providers, and
 * newW2BadgeEOSConfig builds directly from plain values.
 */
package com.meldelix.words2.badge.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.challenge.domain.PersonalChallengeEOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W2BadgeEOSConfig_Factory implements Factory<W2BadgeEOSConfig> {
  private final Provider<Words2Application> applicationProvider;
  private final Provider<EOSManager> eosManagerProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<PersonalChallengeEOSConfig> personalChallengeEOSConfigProvider;
  /**
   * Boxed because providers yield objects; unboxed in get().
   */
  private final Provider<Boolean> isTabletProvider;

  public W2BadgeEOSConfig_Factory(
      Provider<Words2Application> applicationProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<PersonalChallengeEOSConfig> personalChallengeEOSConfigProvider,
      Provider<Boolean> isTabletProvider) {  
    this.applicationProvider = applicationProvider;  
    this.eosManagerProvider = eosManagerProvider;  
    this.eventBusProvider = eventBusProvider;  
    this.personalChallengeEOSConfigProvider = personalChallengeEOSConfigProvider;  
    this.isTabletProvider = isTabletProvider;  
  }

  @Override
  public final W2BadgeEOSConfig get() {  
    // Providers are queried in constructor-argument order each time; a null from isTabletProvider
    // would throw NullPointerException on unboxing.
    return new W2BadgeEOSConfig(applicationProvider.get(),eosManagerProvider.get(),eventBusProvider.get(),personalChallengeEOSConfigProvider.get(),isTabletProvider.get().booleanValue());  }

  public static Factory<W2BadgeEOSConfig> create(
      Provider<Words2Application> applicationProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<PersonalChallengeEOSConfig> personalChallengeEOSConfigProvider,
      Provider<Boolean> isTabletProvider) {  
    // Returns a new factory per call, unlike the shared instance in BadgeUserDataCache_Factory.
    return new W2BadgeEOSConfig_Factory(applicationProvider, eosManagerProvider, eventBusProvider, personalChallengeEOSConfigProvider, isTabletProvider);  }

  /** Proxies {@link W2BadgeEOSConfig#W2BadgeEOSConfig(Words2Application, EOSManager, EventBus, PersonalChallengeEOSConfig, boolean)}. */
  public static W2BadgeEOSConfig newW2BadgeEOSConfig(
      Words2Application application,
      EOSManager eosManager,
      EventBus eventBus,
      PersonalChallengeEOSConfig personalChallengeEOSConfig,
      boolean isTablet) {  
    // Bypasses the providers entirely, using the given values as they are.
    return new W2BadgeEOSConfig(application,eosManager,eventBus,personalChallengeEOSConfig,isTablet);  }
}
