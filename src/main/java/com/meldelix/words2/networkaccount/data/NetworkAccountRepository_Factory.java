/*
 * Dagger factory that builds a NetworkAccountRepository from the current NetworkAccountProvider on
 * each get(). create wraps a provider, while newNetworkAccountRepository builds one from a given
 * NetworkAccountProvider without any provider.
 */
package com.meldelix.words2.networkaccount.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkAccountRepository_Factory implements Factory<NetworkAccountRepository> {
  private final Provider<NetworkAccountProvider> providerProvider;

  public NetworkAccountRepository_Factory(
      Provider<NetworkAccountProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public NetworkAccountRepository get() {
    return new NetworkAccountRepository(providerProvider.get());
  }

  public static Factory<NetworkAccountRepository> create(
      Provider<NetworkAccountProvider> providerProvider) {
    return new NetworkAccountRepository_Factory(providerProvider);
  }

  /** Proxies {@link NetworkAccountRepository#NetworkAccountRepository(NetworkAccountProvider)} */
  public static NetworkAccountRepository newNetworkAccountRepository(NetworkAccountProvider provider) {
    return new NetworkAccountRepository(provider);
  }
}
