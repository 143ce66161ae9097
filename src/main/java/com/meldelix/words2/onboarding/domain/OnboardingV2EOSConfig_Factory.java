/*
 * Dagger factory that builds an OnboardingV2EOSConfig from an EventBus provider and an EOSManager
 * provider. get() creates a new instance on each call and does not cache it.
 */
package com.meldelix.words2.onboarding.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingV2EOSConfig_Factory implements Factory<OnboardingV2EOSConfig> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<EOSManager> eosManagerProvider;

  public OnboardingV2EOSConfig_Factory(
      Provider<EventBus> eventBusProvider, Provider<EOSManager> eosManagerProvider) {
    this.eventBusProvider = eventBusProvider;
    this.eosManagerProvider = eosManagerProvider;
  }

  @Override
  public OnboardingV2EOSConfig get() {
    // Both providers are read on every call, and their values go in constructor order: event bus
    // first, then EOS manager.
    return new OnboardingV2EOSConfig(eventBusProvider.get(), eosManagerProvider.get());
  }

  public static Factory<OnboardingV2EOSConfig> create(
      Provider<EventBus> eventBusProvider, Provider<EOSManager> eosManagerProvider) {
    return new OnboardingV2EOSConfig_Factory(eventBusProvider, eosManagerProvider);
  }
}
