/*
 * Dagger factory that builds a new NetworkAccountManager on each get(), around whatever
 * NetworkAccountRepository its provider returns. Whether managers share one repository depends on
 * that provider.
 */
package com.meldelix.words2.networkaccount.domain;

import com.meldelix.words2.networkaccount.data.NetworkAccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkAccountManager_Factory implements Factory<NetworkAccountManager> {
  private final Provider<NetworkAccountRepository> repositoryProvider;

  public NetworkAccountManager_Factory(
      Provider<NetworkAccountRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NetworkAccountManager get() {
    return new NetworkAccountManager(repositoryProvider.get());
  }

  public static Factory<NetworkAccountManager> create(
      Provider<NetworkAccountRepository> repositoryProvider) {
    return new NetworkAccountManager_Factory(repositoryProvider);
  }

  /** Proxies {@link NetworkAccountManager#NetworkAccountManager(NetworkAccountRepository)} */
  public static NetworkAccountManager newNetworkAccountManager(NetworkAccountRepository repository) {
    return new NetworkAccountManager(repository);
  }
}
