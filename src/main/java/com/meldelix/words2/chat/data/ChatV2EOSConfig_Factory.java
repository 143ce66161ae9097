/*
 * Builds ChatV2EOSConfig for Dagger from an EOSManager provider. Each get call creates an
 * instance, which reads the chat flag at that moment.
 */
package com.meldelix.words2.chat.data;

import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatV2EOSConfig_Factory implements Factory<ChatV2EOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;

  public ChatV2EOSConfig_Factory(Provider<EOSManager> eosManagerProvider) {
    this.eosManagerProvider = eosManagerProvider;
  }

  @Override
  public ChatV2EOSConfig get() {
    return new ChatV2EOSConfig(eosManagerProvider.get());
  }

  /**
   * Keeps the provider only; the EOS lookup waits until get constructs the config.
   */
  public static Factory<ChatV2EOSConfig> create(Provider<EOSManager> eosManagerProvider) {
    return new ChatV2EOSConfig_Factory(eosManagerProvider);
  }
}
