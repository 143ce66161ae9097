/*
 * Dagger factory that builds a UserDataManager from a repository provider; no instance is cached,
 * so every get makes a new manager.
 */
package com.meldelix.words2.userdata.domain;

import com.meldelix.words2.userdata.data.UserDataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDataManager_Factory implements Factory<UserDataManager> {
  private final Provider<UserDataRepository> repositoryProvider;

  public UserDataManager_Factory(Provider<UserDataRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UserDataManager get() {
    // The provider is asked again on each call, so each manager takes whatever repository it
    // returns then.
    return new UserDataManager(repositoryProvider.get());
  }

  public static Factory<UserDataManager> create(Provider<UserDataRepository> repositoryProvider) {
    return new UserDataManager_Factory(repositoryProvider);
  }
}
