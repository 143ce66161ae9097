/*
 * Builds a DiscoverProfileSingleCardNavigator for the dependency graph, pulling a fresh activity
 * and DiscoverManager from the providers each time one is requested.
 */
package com.meldelix.words2.discover.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.discover.domain.DiscoverManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoverProfileSingleCardNavigator_Factory implements Factory<DiscoverProfileSingleCardNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<DiscoverManager> discoverManagerProvider;

  public DiscoverProfileSingleCardNavigator_Factory(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<DiscoverManager> discoverManagerProvider) {
    this.activityProvider = activityProvider;
    this.discoverManagerProvider = discoverManagerProvider;
  }

  @Override
  public DiscoverProfileSingleCardNavigator get() {
    // Providers are read on each call, so whether instances are shared depends on how those
    // providers are scoped.
    return new DiscoverProfileSingleCardNavigator(activityProvider.get(), discoverManagerProvider.get());
  }

  public static Factory<DiscoverProfileSingleCardNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<DiscoverManager> discoverManagerProvider) {
    return new DiscoverProfileSingleCardNavigator_Factory(activityProvider, discoverManagerProvider);
  }
}
