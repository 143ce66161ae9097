/*
 * Dagger factory for WordsLiveEOSConfig that holds providers for the event bus, the EOS manager
 * and an Android Context. Each get() resolves all three and constructs a new config with no
 * caching between calls. The static create method is the entry point for wrapping the providers.
 */
package com.meldelix.wwf3.wordslive.domain;

import android.content.Context;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WordsLiveEOSConfig_Factory implements Factory<WordsLiveEOSConfig> {
  private final Provider<EventBus> busProvider;

  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<Context> contextProvider;

  public WordsLiveEOSConfig_Factory(
      Provider<EventBus> busProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<Context> contextProvider) {
    this.busProvider = busProvider;
    this.eosManagerProvider = eosManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public WordsLiveEOSConfig get() {
    // Values are passed in constructor order: bus, manager, context.
    return new WordsLiveEOSConfig(
        busProvider.get(), eosManagerProvider.get(), contextProvider.get());
  }

  public static Factory<WordsLiveEOSConfig> create(
      Provider<EventBus> busProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<Context> contextProvider) {
    return new WordsLiveEOSConfig_Factory(busProvider, eosManagerProvider, contextProvider);
  }
}
