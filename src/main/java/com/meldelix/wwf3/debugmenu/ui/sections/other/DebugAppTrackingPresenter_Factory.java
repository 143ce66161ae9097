/*
 * Dagger factory for DebugAppTrackingPresenter that holds a DebugMenuNavigator provider. get()
 * reads the provider each call to build a new presenter, and create() wraps a provider in a new
 * factory.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.other;

import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugAppTrackingPresenter_Factory
    implements Factory<DebugAppTrackingPresenter> {
  /**
   * Kept for the life of the factory and read once per get().
   */
  private final Provider<DebugMenuNavigator> navigatorProvider;

  public DebugAppTrackingPresenter_Factory(Provider<DebugMenuNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public final DebugAppTrackingPresenter get() {
    return new DebugAppTrackingPresenter(navigatorProvider.get());
  }

  public static Factory<DebugAppTrackingPresenter> create(
      Provider<DebugMenuNavigator> navigatorProvider) {
    return new DebugAppTrackingPresenter_Factory(navigatorProvider);
  }
}
