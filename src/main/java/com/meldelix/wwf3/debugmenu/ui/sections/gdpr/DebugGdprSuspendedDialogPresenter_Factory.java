/*
 * Dagger factory for the suspended-dialog debug presenter: get() fetches a navigator from the
 * stored provider and builds a new presenter on each call, and create() wraps a provider in a new
 * factory.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.gdpr;

import com.meldelix.words2.gdpr.ui.GdprSuspendedDialogNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugGdprSuspendedDialogPresenter_Factory implements Factory<DebugGdprSuspendedDialogPresenter> {
  private final Provider<GdprSuspendedDialogNavigator> navigatorProvider;

  public DebugGdprSuspendedDialogPresenter_Factory(Provider<GdprSuspendedDialogNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public DebugGdprSuspendedDialogPresenter get() {
    // The navigator is fetched again on every call.
    return new DebugGdprSuspendedDialogPresenter(navigatorProvider.get());
  }

  public static Factory<DebugGdprSuspendedDialogPresenter> create(Provider<GdprSuspendedDialogNavigator> navigatorProvider) {
    return new DebugGdprSuspendedDialogPresenter_Factory(navigatorProvider);
  }
}
