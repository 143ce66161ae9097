/*
 * Creates table-of-contents cell presenters for a section that the caller supplies, while the
 * navigator comes from a Dagger provider. navigatorProvider.get() runs on each create, so each
 * presenter gets whatever navigator instance the provider's scope yields.
 */
package com.meldelix.wwf3.debugmenu.ui.components;

import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigator;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection;

import javax.inject.Inject;
import javax.inject.Provider;

public final class DebugMenuTableOfContentsCellPresenterFactory {
  private final Provider<DebugMenuNavigator> navigatorProvider;

  @Inject
  public DebugMenuTableOfContentsCellPresenterFactory(
      Provider<DebugMenuNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public final DebugMenuTableOfContentsCellPresenter create(DebugMenuSection section) {
    return new DebugMenuTableOfContentsCellPresenter(navigatorProvider.get(), section);
  }
}
