/*
 * Dagger factory that builds a DebugMenuTableOfContentsCellPresenterFactory around the navigator
 * provider. get() returns a new factory on each call and passes the provider itself, not a
 * resolved navigator, so the navigator is only resolved when the factory's create method runs.
 */
package com.meldelix.wwf3.debugmenu.ui.components;

import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugMenuTableOfContentsCellPresenterFactory_Factory implements Factory<DebugMenuTableOfContentsCellPresenterFactory> {
  private final Provider<DebugMenuNavigator> navigatorProvider;

  public DebugMenuTableOfContentsCellPresenterFactory_Factory(
      Provider<DebugMenuNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public final DebugMenuTableOfContentsCellPresenterFactory get() {
    return new DebugMenuTableOfContentsCellPresenterFactory(navigatorProvider);
  }

  /**
   * Static entry point with the same effect as calling the constructor.
   */
  public static Factory<DebugMenuTableOfContentsCellPresenterFactory> create(
      Provider<DebugMenuNavigator> navigatorProvider) {
    return new DebugMenuTableOfContentsCellPresenterFactory_Factory(navigatorProvider);
  }
}
