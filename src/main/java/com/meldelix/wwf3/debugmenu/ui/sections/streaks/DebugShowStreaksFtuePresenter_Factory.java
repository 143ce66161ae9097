/*
 * A Dagger factory that builds a DebugShowStreaksFtuePresenter around a
 * StreaksFtueDialogNavigator. The navigator provider is stored at construction and read again on
 * each get, and create is the static way to wrap a provider in this factory.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.streaks;

import com.meldelix.wwf3.streaks.ui.StreaksFtueDialogNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugShowStreaksFtuePresenter_Factory implements Factory<DebugShowStreaksFtuePresenter> {
  private final Provider<StreaksFtueDialogNavigator> streaksFtueDialogNavigatorProvider;

  public DebugShowStreaksFtuePresenter_Factory(Provider<StreaksFtueDialogNavigator> streaksFtueDialogNavigatorProvider) {
    this.streaksFtueDialogNavigatorProvider = streaksFtueDialogNavigatorProvider;
  }

  @Override
  public DebugShowStreaksFtuePresenter get() {
    // Each call yields a separate presenter, even when the provider hands back the same navigator.
    return new DebugShowStreaksFtuePresenter(streaksFtueDialogNavigatorProvider.get());
  }

  public static Factory<DebugShowStreaksFtuePresenter> create(Provider<StreaksFtueDialogNavigator> streaksFtueDialogNavigatorProvider) {
    return new DebugShowStreaksFtuePresenter_Factory(streaksFtueDialogNavigatorProvider);
  }
}
