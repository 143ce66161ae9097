/*
 * Dagger Factory that builds a new AdmManager from an application context on each get(), with a
 * static new method for callers that already hold the context.
 */
package com.meldelix.words2.pushnotification.domain;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdmManager_Factory implements Factory<AdmManager> {
  private final Provider<Context> applicationContextProvider;

  public AdmManager_Factory(Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public AdmManager get() {
    // The context provider is asked at each call, not when the factory is built.
    return new AdmManager(applicationContextProvider.get());
  }

  public static Factory<AdmManager> create(Provider<Context> applicationContextProvider) {
    return new AdmManager_Factory(applicationContextProvider);
  }

  public static AdmManager newAdmManager(Context applicationContext) {
    return new AdmManager(applicationContext);
  }
}
