/*
 * Builds PlayerSafetyStorageService instances for Dagger from a provider of the Words2Application.
 * Each get call fetches the application from that provider and constructs a new storage service
 * with it. Any single-instance behavior is left to the binding's scope.
 */
package com.meldelix.wwf3.playersafety.data;

import com.meldelix.words2.Words2Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerSafetyStorageService_Factory implements Factory<PlayerSafetyStorageService> {
  private final Provider<Words2Application> applicationProvider;

  public PlayerSafetyStorageService_Factory(Provider<Words2Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PlayerSafetyStorageService get() {
    return new PlayerSafetyStorageService(applicationProvider.get());
  }

  public static Factory<PlayerSafetyStorageService> create(
      Provider<Words2Application> applicationProvider) {
    return new PlayerSafetyStorageService_Factory(applicationProvider);
  }
}
