/*
 * Builds PlayerSafetyEOSConfig for Dagger by fetching an EOSManager from the stored provider on
 * each get call. The optimization lookups run inside the config constructor, so each get performs
 * them again.
 */
package com.meldelix.wwf3.playersafety.domain;

import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerSafetyEOSConfig_Factory implements Factory<PlayerSafetyEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;

  public PlayerSafetyEOSConfig_Factory(Provider<EOSManager> eosManagerProvider) {
    this.eosManagerProvider = eosManagerProvider;
  }

  @Override
  public PlayerSafetyEOSConfig get() {
    return new PlayerSafetyEOSConfig(eosManagerProvider.get());
  }

  public static Factory<PlayerSafetyEOSConfig> create(Provider<EOSManager> eosManagerProvider) {
    return new PlayerSafetyEOSConfig_Factory(eosManagerProvider);
  }
}
