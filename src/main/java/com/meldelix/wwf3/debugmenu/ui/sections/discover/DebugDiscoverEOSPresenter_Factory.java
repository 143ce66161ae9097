/*
 * Dagger factory that builds a DebugDiscoverEOSPresenter whenever one is requested, taking a
 * navigator from its provider each time.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.discover;

import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugDiscoverEOSPresenter_Factory implements Factory<DebugDiscoverEOSPresenter> {
  private final Provider<DebugMenuNavigator> navigatorProvider;

  public DebugDiscoverEOSPresenter_Factory(Provider<DebugMenuNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public DebugDiscoverEOSPresenter get() {
    // Each call builds a new presenter. Whether the navigator is shared between presenters depends
    // on how its provider is bound.
    return new DebugDiscoverEOSPresenter(navigatorProvider.get());
  }

  /**
   * Wraps the navigator provider without resolving it; no navigator is fetched until get() runs.
   */
  public static Factory<DebugDiscoverEOSPresenter> create(
      Provider<DebugMenuNavigator> navigatorProvider) {
    return new DebugDiscoverEOSPresenter_Factory(navigatorProvider);
  }
}
