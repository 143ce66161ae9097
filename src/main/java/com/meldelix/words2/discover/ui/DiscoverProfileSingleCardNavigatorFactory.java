/*
 * Creates DiscoverProfileSingleCardNavigator instances for a given activity. The DiscoverManager
 * comes from an injected Provider, which is read on each create call.
 */
package com.meldelix.words2.discover.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.discover.domain.DiscoverManager;

import javax.inject.Inject;
import javax.inject.Provider;

public final class DiscoverProfileSingleCardNavigatorFactory {
  private final Provider<DiscoverManager> discoverManagerProvider;

  @Inject
  public DiscoverProfileSingleCardNavigatorFactory(Provider<DiscoverManager> discoverManagerProvider) {
    this.discoverManagerProvider = discoverManagerProvider;
  }

  /**
   * Calls get() each time, so each navigator gets whatever instance the provider returns at that
   * moment.
   */
  public DiscoverProfileSingleCardNavigator create(Words2UXBaseActivity activity) {
    return new DiscoverProfileSingleCardNavigator(activity, discoverManagerProvider.get());
  }
}
