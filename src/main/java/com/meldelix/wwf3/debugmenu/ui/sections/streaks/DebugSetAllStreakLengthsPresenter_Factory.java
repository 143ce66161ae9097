/*
 * A Dagger factory for DebugSetAllStreakLengthsPresenter that holds two providers, one for the
 * StreaksDebugConfig and one for the hosting Words2UXBaseActivity. Each get pulls a value from
 * both and passes them, in that order, to the presenter's constructor, which keeps the activity
 * only through a weak reference.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.streaks;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.streaks.domain.StreaksDebugConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugSetAllStreakLengthsPresenter_Factory implements Factory<DebugSetAllStreakLengthsPresenter> {
  private final Provider<StreaksDebugConfig> streaksDebugConfigProvider;

  private final Provider<Words2UXBaseActivity> activityProvider;

  public DebugSetAllStreakLengthsPresenter_Factory(Provider<StreaksDebugConfig> streaksDebugConfigProvider, Provider<Words2UXBaseActivity> activityProvider) {
    this.streaksDebugConfigProvider = streaksDebugConfigProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public DebugSetAllStreakLengthsPresenter get() {
    // Both providers are queried on every call, so each presenter gets whichever activity the
    // provider supplies at that moment.
    return new DebugSetAllStreakLengthsPresenter(streaksDebugConfigProvider.get(), activityProvider.get());
  }

  public static Factory<DebugSetAllStreakLengthsPresenter> create(Provider<StreaksDebugConfig> streaksDebugConfigProvider, Provider<Words2UXBaseActivity> activityProvider) {
    return new DebugSetAllStreakLengthsPresenter_Factory(streaksDebugConfigProvider, activityProvider);
  }
}
