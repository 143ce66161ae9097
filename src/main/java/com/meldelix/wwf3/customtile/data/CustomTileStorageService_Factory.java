/*
 * Dagger factory whose only dependency is the application. get() asks the application provider
 * each time and passes the result to the CustomTileStorageService constructor. create wraps a
 * provider, and newCustomTileStorageService builds from an application already in hand.
 */
package com.meldelix.wwf3.customtile.data;

import com.meldelix.words2.Words2Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new storage service on every get(); the storage itself is the shared preferences file.
 */
public final class CustomTileStorageService_Factory implements Factory<CustomTileStorageService> {
  private final Provider<Words2Application> applicationProvider;

  public CustomTileStorageService_Factory(Provider<Words2Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CustomTileStorageService get() {
    // Whatever the application provider returns, including null, is passed on unchanged; this
    // factory adds no check.
    return new CustomTileStorageService(applicationProvider.get());
  }

  public static Factory<CustomTileStorageService> create(Provider<Words2Application> applicationProvider) {
    return new CustomTileStorageService_Factory(applicationProvider);
  }

  /** Proxies {@link CustomTileStorageService#CustomTileStorageService(Words2Application)}. */
  public static CustomTileStorageService newCustomTileStorageService(Words2Application application) {
    return new CustomTileStorageService(application);
  }
}
