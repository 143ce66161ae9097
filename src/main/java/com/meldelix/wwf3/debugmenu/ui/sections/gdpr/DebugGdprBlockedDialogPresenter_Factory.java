/*
 * Dagger factory for the blocked-dialog debug presenter: get() pulls a navigator from the stored
 * provider and builds a new presenter on each call, and create() wraps a provider in a new
 * factory.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.gdpr;

import com.meldelix.words2.gdpr.ui.GdprBlockedDialogNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugGdprBlockedDialogPresenter_Factory implements Factory<DebugGdprBlockedDialogPresenter> {
  private final Provider<GdprBlockedDialogNavigator> navigatorProvider;

  public DebugGdprBlockedDialogPresenter_Factory(Provider<GdprBlockedDialogNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public DebugGdprBlockedDialogPresenter get() {
    // Nothing is cached here, so every get() call yields a distinct presenter.
    return new DebugGdprBlockedDialogPresenter(navigatorProvider.get());
  }

  public static Factory<DebugGdprBlockedDialogPresenter> create(Provider<GdprBlockedDialogNavigator> navigatorProvider) {
    return new DebugGdprBlockedDialogPresenter_Factory(navigatorProvider);
  }
}
