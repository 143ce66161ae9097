/*
 * Dagger factory for NotificationManager, built from the feature manager and an application
 * Context. get() resolves both providers, feature manager first, and returns a new manager on each
 * call.
 */
package com.meldelix.words2.inlinenotifications.domain;

import android.content.Context;

import com.meldelix.words2.features.domain.IFeatureManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationManager_Factory implements Factory<NotificationManager> {
  private final Provider<IFeatureManager> featureManagerProvider;

  private final Provider<Context> appContextProvider;

  public NotificationManager_Factory(Provider<IFeatureManager> featureManagerProvider,
      Provider<Context> appContextProvider) {
    this.featureManagerProvider = featureManagerProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public NotificationManager get() {
    // A new instance on every call; the providers' scopes decide whether the dependencies are
    // shared.
    return new NotificationManager(featureManagerProvider.get(), appContextProvider.get());
  }

  public static Factory<NotificationManager> create(Provider<IFeatureManager> featureManagerProvider,
      Provider<Context> appContextProvider) {
    return new NotificationManager_Factory(featureManagerProvider, appContextProvider);
  }

  public static NotificationManager newNotificationManager(IFeatureManager featureManager, Context appContext) {
    // Direct construction for callers that already hold both dependencies; no provider is
    // involved, and the argument order matches the constructor's.
    return new NotificationManager(featureManager, appContext);
  }
}
