/*
 * Dagger Factory for W3SoloSeriesStorageService. Each get() resolves the application provider and
 * builds a new service, so this factory caches nothing and any sharing of the @Singleton instance
 * has to come from its caller.
 */
package com.meldelix.wwf3.soloseries.data;

import com.meldelix.words2.Words2Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3SoloSeriesStorageService_Factory implements Factory<W3SoloSeriesStorageService> {
  private final Provider<Words2Application> applicationProvider;

  public W3SoloSeriesStorageService_Factory(Provider<Words2Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public W3SoloSeriesStorageService get() {
    return new W3SoloSeriesStorageService(applicationProvider.get());
  }

  public static Factory<W3SoloSeriesStorageService> create(Provider<Words2Application> applicationProvider) {
    return new W3SoloSeriesStorageService_Factory(applicationProvider);
  }
}
