/*
 * Dagger factory for DebugMenuTableOfContentsCellPresenter when both the navigator and the section
 * come from providers. get() resolves both providers on every call and builds a new presenter. The
 * static newDebugMenuTableOfContentsCellPresenter builds a presenter from values the caller has
 * already resolved, without using the providers.
 */
package com.meldelix.wwf3.debugmenu.ui.components;

import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigator;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugMenuTableOfContentsCellPresenter_Factory implements Factory<DebugMenuTableOfContentsCellPresenter> {
  private final Provider<DebugMenuNavigator> navigatorProvider;

  private final Provider<DebugMenuSection> sectionProvider;

  public DebugMenuTableOfContentsCellPresenter_Factory(
      Provider<DebugMenuNavigator> navigatorProvider,
      Provider<DebugMenuSection> sectionProvider) {
    this.navigatorProvider = navigatorProvider;
    this.sectionProvider = sectionProvider;
  }

  /**
   * Because the section comes from a provider on this path, the graph must supply a
   * DebugMenuSection. DebugMenuTableOfContentsCellPresenterFactory instead takes the section as an
   * argument.
   */
  @Override
  public final DebugMenuTableOfContentsCellPresenter get() {
    return new DebugMenuTableOfContentsCellPresenter(navigatorProvider.get(), sectionProvider.get());
  }

  public static Factory<DebugMenuTableOfContentsCellPresenter> create(
      Provider<DebugMenuNavigator> navigatorProvider,
      Provider<DebugMenuSection> sectionProvider) {
    return new DebugMenuTableOfContentsCellPresenter_Factory(navigatorProvider, sectionProvider);
  }

  public static DebugMenuTableOfContentsCellPresenter newDebugMenuTableOfContentsCellPresenter(
      DebugMenuNavigator navigator, DebugMenuSection section) {
    return new DebugMenuTableOfContentsCellPresenter(navigator, section);
  }
}
