/*
 * Dagger factory for DebugMysteryBoxDialogPresenter, built from a ClaimableMysteryBoxNavigator.
 * get asks the Provider for a navigator on every call. create wraps a Provider in a new factory,
 * and newDebugMysteryBoxDialogPresenter uses a navigator the caller already holds.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.dialog;

import com.meldelix.wwf3.mysterybox.ui.ClaimableMysteryBoxNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugMysteryBoxDialogPresenter_Factory implements Factory<DebugMysteryBoxDialogPresenter> {
  private final Provider<ClaimableMysteryBoxNavigator> navigatorProvider;

  public DebugMysteryBoxDialogPresenter_Factory(
      Provider<ClaimableMysteryBoxNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public DebugMysteryBoxDialogPresenter get() {
    // Every call builds a new presenter, but whether the navigator is shared depends on what the
    // Provider returns.
    return new DebugMysteryBoxDialogPresenter(navigatorProvider.get());
  }

  public static Factory<DebugMysteryBoxDialogPresenter> create(
      Provider<ClaimableMysteryBoxNavigator> navigatorProvider) {
    return new DebugMysteryBoxDialogPresenter_Factory(navigatorProvider);
  }

  /**
   * Skips the Provider completely and passes the given navigator straight to the constructor.
   */
  public static DebugMysteryBoxDialogPresenter newDebugMysteryBoxDialogPresenter(
      ClaimableMysteryBoxNavigator navigator) {
    return new DebugMysteryBoxDialogPresenter(navigator);
  }
}
