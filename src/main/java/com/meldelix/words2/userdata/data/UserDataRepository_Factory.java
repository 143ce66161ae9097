/*
 * Keeps no instance of its own: each get builds a new UserDataRepository and asks the provider for
 * a UserDataProvider at that moment, so the repository wraps whatever that provider returns.
 */
package com.meldelix.words2.userdata.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDataRepository_Factory implements Factory<UserDataRepository> {
  private final Provider<UserDataProvider> providerProvider;

  public UserDataRepository_Factory(Provider<UserDataProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public UserDataRepository get() {
    return new UserDataRepository(providerProvider.get());
  }

  public static Factory<UserDataRepository> create(Provider<UserDataProvider> providerProvider) {
    return new UserDataRepository_Factory(providerProvider);
  }
}
