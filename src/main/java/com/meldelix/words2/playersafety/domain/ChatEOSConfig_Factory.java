/*
 * Dagger factory for ChatEOSConfig. It takes an EOSManager provider and a SKU provider, and each
 * get() builds a new config, whose constructor reads the optimization at once.
 */
package com.meldelix.words2.playersafety.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatEOSConfig_Factory implements Factory<ChatEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<Words2Application.WordsSku> wordsSkuProvider;

  public ChatEOSConfig_Factory(
      Provider<EOSManager> eosManagerProvider, Provider<Words2Application.WordsSku> wordsSkuProvider) {
    this.eosManagerProvider = eosManagerProvider;
    this.wordsSkuProvider = wordsSkuProvider;
  }

  @Override
  public ChatEOSConfig get() {
    // The SKU must be available here, because the constructor uses it for the fallback value
    // straight away.
    return new ChatEOSConfig(eosManagerProvider.get(), wordsSkuProvider.get());
  }

  public static Factory<ChatEOSConfig> create(
      Provider<EOSManager> eosManagerProvider, Provider<Words2Application.WordsSku> wordsSkuProvider) {
    return new ChatEOSConfig_Factory(eosManagerProvider, wordsSkuProvider);
  }
}
