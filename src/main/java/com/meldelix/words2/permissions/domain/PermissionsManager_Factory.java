/*
 * Implements dagger's Factory for PermissionsManager. Its get() takes the application and the
 * ztrack manager from their providers and builds a new manager each time, and create() wraps the
 * two providers.
 */
package com.meldelix.words2.permissions.domain;

import android.app.Application;

import com.meldelix.words2.analytics.domain.ZTrackManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionsManager_Factory implements Factory<PermissionsManager> {
  private final Provider<Application> applicationProvider;
  private final Provider<ZTrackManager> zTrackManagerProvider;

  public PermissionsManager_Factory(Provider<Application> applicationProvider, Provider<ZTrackManager> zTrackManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.zTrackManagerProvider = zTrackManagerProvider;
  }

  @Override
  public PermissionsManager get() {
    // Each call constructs a fresh manager, which registers itself on the event bus; keeping a
    // single instance is up to whatever scopes this factory.
    return new PermissionsManager(applicationProvider.get(), zTrackManagerProvider.get());
  }

  public static Factory<PermissionsManager> create(Provider<Application> applicationProvider, Provider<ZTrackManager> zTrackManagerProvider) {
    return new PermissionsManager_Factory(applicationProvider, zTrackManagerProvider);
  }
}
