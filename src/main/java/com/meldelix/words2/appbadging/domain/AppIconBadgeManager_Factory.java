/*
 * Dagger factory for AppIconBadgeManager, whose only dependency is a Context taken from the
 * provider on each get(), so every call builds a new manager. newAppIconBadgeManager builds one
 * from a Context already in hand, without going through a provider.
 */
package com.meldelix.words2.appbadging.domain;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppIconBadgeManager_Factory implements Factory<AppIconBadgeManager> {
  private final Provider<Context> applicationContextProvider;

  public AppIconBadgeManager_Factory(Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public AppIconBadgeManager get() {
    return new AppIconBadgeManager(applicationContextProvider.get());
  }

  public static Factory<AppIconBadgeManager> create(Provider<Context> applicationContextProvider) {
    return new AppIconBadgeManager_Factory(applicationContextProvider);
  }

  public static AppIconBadgeManager newAppIconBadgeManager(Context applicationContext) {
    return new AppIconBadgeManager(applicationContext);
  }
}
