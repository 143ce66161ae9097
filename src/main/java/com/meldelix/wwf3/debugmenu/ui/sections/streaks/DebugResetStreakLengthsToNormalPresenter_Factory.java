/*
 * A Dagger factory that builds a DebugResetStreakLengthsToNormalPresenter. It stores the
 * StreaksDebugConfig provider once, and each get asks that provider for a config and wraps it in a
 * new presenter.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.streaks;

import com.meldelix.wwf3.streaks.domain.StreaksDebugConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugResetStreakLengthsToNormalPresenter_Factory implements Factory<DebugResetStreakLengthsToNormalPresenter> {
  private final Provider<StreaksDebugConfig> streaksDebugConfigProvider;

  public DebugResetStreakLengthsToNormalPresenter_Factory(Provider<StreaksDebugConfig> streaksDebugConfigProvider) {
    this.streaksDebugConfigProvider = streaksDebugConfigProvider;
  }

  @Override
  public DebugResetStreakLengthsToNormalPresenter get() {
    // Every call makes a new presenter; whether they share one config depends on how the provider
    // is scoped.
    return new DebugResetStreakLengthsToNormalPresenter(streaksDebugConfigProvider.get());
  }

  public static Factory<DebugResetStreakLengthsToNormalPresenter> create(Provider<StreaksDebugConfig> streaksDebugConfigProvider) {
    return new DebugResetStreakLengthsToNormalPresenter_Factory(streaksDebugConfigProvider);
  }
}
