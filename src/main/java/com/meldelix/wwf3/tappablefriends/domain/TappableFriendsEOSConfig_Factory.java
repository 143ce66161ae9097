/*
 * Dagger factory for TappableFriendsEOSConfig. get builds a new instance from whatever EOSManager
 * the provider returns on that call. create wraps a provider into such a factory.
 */
package com.meldelix.wwf3.tappablefriends.domain;

import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TappableFriendsEOSConfig_Factory implements Factory<TappableFriendsEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;

  public TappableFriendsEOSConfig_Factory(Provider<EOSManager> eosManagerProvider) {
    this.eosManagerProvider = eosManagerProvider;
  }

  @Override
  public TappableFriendsEOSConfig get() {
    // Each call makes a fresh instance, and its constructor runs loadOptimization at once.
    return new TappableFriendsEOSConfig(eosManagerProvider.get());
  }

  public static Factory<TappableFriendsEOSConfig> create(Provider<EOSManager> eosManagerProvider) {
    return new TappableFriendsEOSConfig_Factory(eosManagerProvider);
  }
}
