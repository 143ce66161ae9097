/*
 * Dagger Factory for FcmManager, which needs both a plain Context and the Words2Application
 * itself. Its get() resolves both providers and constructs a new manager on each call.
 */
package com.meldelix.words2.pushnotification.domain;

import android.content.Context;

import com.meldelix.words2.Words2Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FcmManager_Factory implements Factory<FcmManager> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<Words2Application> applicationProvider;

  public FcmManager_Factory(Provider<Context> applicationContextProvider,
      Provider<Words2Application> applicationProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FcmManager get() {
    // Two separate providers are read here, so the context and the application are whatever their
    // own bindings return.
    return new FcmManager(applicationContextProvider.get(), applicationProvider.get());
  }

  public static Factory<FcmManager> create(Provider<Context> applicationContextProvider,
      Provider<Words2Application> applicationProvider) {
    // Stores the providers without resolving them.
    return new FcmManager_Factory(applicationContextProvider, applicationProvider);
  }

  public static FcmManager newFcmManager(Context applicationContext, Words2Application application) {
    return new FcmManager(applicationContext, application);
  }
}
