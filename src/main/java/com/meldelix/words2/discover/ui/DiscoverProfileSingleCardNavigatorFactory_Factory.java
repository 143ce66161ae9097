/*
 * Dagger Factory that builds DiscoverProfileSingleCardNavigatorFactory by passing the
 * DiscoverManager Provider to its constructor. The provider is passed through as is, not resolved
 * here.
 */
package com.meldelix.words2.discover.ui;

import com.meldelix.words2.discover.domain.DiscoverManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoverProfileSingleCardNavigatorFactory_Factory
    implements Factory<DiscoverProfileSingleCardNavigatorFactory> {
  private final Provider<DiscoverManager> discoverManagerProvider;

  public DiscoverProfileSingleCardNavigatorFactory_Factory(
      Provider<DiscoverManager> discoverManagerProvider) {
    this.discoverManagerProvider = discoverManagerProvider;
  }

  /**
   * Each call builds a new factory object, and every factory built this way shares the same
   * provider.
   */
  @Override
  public DiscoverProfileSingleCardNavigatorFactory get() {
    return new DiscoverProfileSingleCardNavigatorFactory(discoverManagerProvider);
  }

  /**
   * Static entry point that wraps the provider in a new instance of this Factory.
   */
  public static Factory<DiscoverProfileSingleCardNavigatorFactory> create(
      Provider<DiscoverManager> discoverManagerProvider) {
    return new DiscoverProfileSingleCardNavigatorFactory_Factory(discoverManagerProvider);
  }
}
