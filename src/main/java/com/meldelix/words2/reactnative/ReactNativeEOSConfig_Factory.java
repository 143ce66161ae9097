/*
 * Creates ReactNativeEOSConfig through its constructor, which takes the EOS manager and the event
 * bus, so the object is complete when it leaves the factory. get asks both providers afresh and
 * returns a new config on every call. newReactNativeEOSConfig builds one from values the caller
 * supplies and bypasses the providers.
 */
package com.meldelix.words2.reactnative;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReactNativeEOSConfig_Factory implements Factory<ReactNativeEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<EventBus> busProvider;

  public ReactNativeEOSConfig_Factory(
      Provider<EOSManager> eosManagerProvider, Provider<EventBus> busProvider) {
    this.eosManagerProvider = eosManagerProvider;
    this.busProvider = busProvider;
  }

  @Override
  public ReactNativeEOSConfig get() {
    return new ReactNativeEOSConfig(eosManagerProvider.get(), busProvider.get());
  }

  public static Factory<ReactNativeEOSConfig> create(
      Provider<EOSManager> eosManagerProvider, Provider<EventBus> busProvider) {
    return new ReactNativeEOSConfig_Factory(eosManagerProvider, busProvider);
  }

  public static ReactNativeEOSConfig newReactNativeEOSConfig(EOSManager eosManager, EventBus bus) {
    return new ReactNativeEOSConfig(eosManager, bus);
  }
}
