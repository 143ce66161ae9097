/*
 * Supplies WeeklyChallengeDialogNavigator objects on demand from two held providers, one for the
 * activity and one for the weekly challenge manager. The static create() only wraps those
 * providers in a new factory, and each get() builds a separate navigator.
 */
package com.meldelix.words2.weeklychallenge.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeeklyChallengeDialogNavigator_Factory implements Factory<WeeklyChallengeDialogNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<WeeklyChallengeManager> managerProvider;

  public WeeklyChallengeDialogNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider,
      Provider<WeeklyChallengeManager> managerProvider) {
    this.activityProvider = activityProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public WeeklyChallengeDialogNavigator get() {
    // Both providers are queried on every call, so nothing is cached between navigators. Each
    // navigator receives whatever activity and manager the providers return at that moment.
    return new WeeklyChallengeDialogNavigator(activityProvider.get(), managerProvider.get());
  }

  public static Factory<WeeklyChallengeDialogNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<WeeklyChallengeManager> managerProvider) {
    return new WeeklyChallengeDialogNavigator_Factory(activityProvider, managerProvider);
  }
}
