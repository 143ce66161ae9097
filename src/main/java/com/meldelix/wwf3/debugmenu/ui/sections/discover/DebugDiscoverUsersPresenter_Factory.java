/*
 * Dagger factory for DebugDiscoverUsersPresenter that takes a navigator provider and builds a new
 * presenter on each get().
 */
package com.meldelix.wwf3.debugmenu.ui.sections.discover;

import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugDiscoverUsersPresenter_Factory implements Factory<DebugDiscoverUsersPresenter> {
  private final Provider<DebugMenuNavigator> navigatorProvider;

  public DebugDiscoverUsersPresenter_Factory(Provider<DebugMenuNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public DebugDiscoverUsersPresenter get() {
    // Gets the navigator from the provider on every call, so each presenter gets whatever the
    // binding supplies at that moment.
    return new DebugDiscoverUsersPresenter(navigatorProvider.get());
  }

  public static Factory<DebugDiscoverUsersPresenter> create(
      Provider<DebugMenuNavigator> navigatorProvider) {
    return new DebugDiscoverUsersPresenter_Factory(navigatorProvider);
  }

  /**
   * Builds the presenter directly from a navigator already in hand, calling the package-private
   * constructor from inside the package.
   */
  public static DebugDiscoverUsersPresenter newDebugDiscoverUsersPresenter(
      DebugMenuNavigator navigator) {
    return new DebugDiscoverUsersPresenter(navigator);
  }
}
