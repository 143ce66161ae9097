/*
 * Dagger factory for WordsLiveHelper built from providers of the Words Live EOS config and the
 * application. Each get() resolves both and constructs a new helper. The helper's number format is
 * a static field shared by all instances, so creating more helpers does not change it.
 */
package com.meldelix.wwf3.wordslive.domain;

import com.meldelix.words2.Words2Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WordsLiveHelper_Factory implements Factory<WordsLiveHelper> {
  private final Provider<WordsLiveEOSConfig> eosConfigProvider;

  private final Provider<Words2Application> applicationProvider;

  public WordsLiveHelper_Factory(
      Provider<WordsLiveEOSConfig> eosConfigProvider,
      Provider<Words2Application> applicationProvider) {
    this.eosConfigProvider = eosConfigProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WordsLiveHelper get() {
    return new WordsLiveHelper(eosConfigProvider.get(), applicationProvider.get());
  }

  public static Factory<WordsLiveHelper> create(
      Provider<WordsLiveEOSConfig> eosConfigProvider,
      Provider<Words2Application> applicationProvider) {
    return new WordsLiveHelper_Factory(eosConfigProvider, applicationProvider);
  }
}
