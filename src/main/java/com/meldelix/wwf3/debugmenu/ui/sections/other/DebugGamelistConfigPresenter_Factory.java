/*
 * Dagger factory for DebugGamelistConfigPresenter that holds a DebugMenuNavigator provider. get()
 * reads the provider on every call to build a new presenter. create() wraps a provider in a new
 * factory.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.other;

import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugGamelistConfigPresenter_Factory
    implements Factory<DebugGamelistConfigPresenter> {
  private final Provider<DebugMenuNavigator> navigatorProvider;

  public DebugGamelistConfigPresenter_Factory(Provider<DebugMenuNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public final DebugGamelistConfigPresenter get() {
    // Returns a new presenter each call, with no caching.
    return new DebugGamelistConfigPresenter(navigatorProvider.get());
  }

  public static Factory<DebugGamelistConfigPresenter> create(
      Provider<DebugMenuNavigator> navigatorProvider) {
    return new DebugGamelistConfigPresenter_Factory(navigatorProvider);
  }
}
