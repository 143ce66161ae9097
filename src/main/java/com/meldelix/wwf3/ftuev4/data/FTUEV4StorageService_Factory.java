/*
 * Builds FTUEV4StorageService instances for Dagger from an Application supplied by a provider.
 */
package com.meldelix.wwf3.ftuev4.data;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FTUEV4StorageService_Factory implements Factory<FTUEV4StorageService> {
  private final Provider<Application> applicationProvider;

  public FTUEV4StorageService_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FTUEV4StorageService get() {
    // Every call constructs a new service, which opens the application's "ftue_v4" shared
    // preferences in private mode.
    return new FTUEV4StorageService(applicationProvider.get());
  }

  public static Factory<FTUEV4StorageService> create(Provider<Application> applicationProvider) {
    return new FTUEV4StorageService_Factory(applicationProvider);
  }
}
