/*
 * A Dagger factory for DebugShowStreaksInfoDialogPresenter that takes its
 * StreaksInfoDialogNavigator from a stored provider. Each get asks that provider once and passes
 * the result to a new presenter, and create is a static shortcut that wraps a provider.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.streaks;

import com.meldelix.wwf3.streaks.ui.StreaksInfoDialogNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugShowStreaksInfoDialogPresenter_Factory implements Factory<DebugShowStreaksInfoDialogPresenter> {
  private final Provider<StreaksInfoDialogNavigator> streaksInfoDialogNavigatorProvider;

  public DebugShowStreaksInfoDialogPresenter_Factory(Provider<StreaksInfoDialogNavigator> streaksInfoDialogNavigatorProvider) {
    this.streaksInfoDialogNavigatorProvider = streaksInfoDialogNavigatorProvider;
  }

  @Override
  public DebugShowStreaksInfoDialogPresenter get() {
    // No instance is kept, so repeated calls give distinct presenters.
    return new DebugShowStreaksInfoDialogPresenter(streaksInfoDialogNavigatorProvider.get());
  }

  public static Factory<DebugShowStreaksInfoDialogPresenter> create(Provider<StreaksInfoDialogNavigator> streaksInfoDialogNavigatorProvider) {
    return new DebugShowStreaksInfoDialogPresenter_Factory(streaksInfoDialogNavigatorProvider);
  }
}
