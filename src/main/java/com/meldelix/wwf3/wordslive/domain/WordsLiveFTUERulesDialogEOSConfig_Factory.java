/*
 * Dagger factory for WordsLiveFTUERulesDialogEOSConfig built from providers of the event bus and
 * the EOS manager. That config's constructor calls initialize(), so every get() returns an
 * instance whose dialog strings were read from the experiment at creation time.
 */
package com.meldelix.wwf3.wordslive.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WordsLiveFTUERulesDialogEOSConfig_Factory
    implements Factory<WordsLiveFTUERulesDialogEOSConfig> {
  private final Provider<EventBus> busProvider;

  private final Provider<EOSManager> eosManagerProvider;

  public WordsLiveFTUERulesDialogEOSConfig_Factory(
      Provider<EventBus> busProvider, Provider<EOSManager> eosManagerProvider) {
    this.busProvider = busProvider;
    this.eosManagerProvider = eosManagerProvider;
  }

  @Override
  public WordsLiveFTUERulesDialogEOSConfig get() {
    // Nothing is cached here, so a second get() reads the experiment values again into a separate
    // instance.
    return new WordsLiveFTUERulesDialogEOSConfig(busProvider.get(), eosManagerProvider.get());
  }

  public static Factory<WordsLiveFTUERulesDialogEOSConfig> create(
      Provider<EventBus> busProvider, Provider<EOSManager> eosManagerProvider) {
    return new WordsLiveFTUERulesDialogEOSConfig_Factory(busProvider, eosManagerProvider);
  }
}
