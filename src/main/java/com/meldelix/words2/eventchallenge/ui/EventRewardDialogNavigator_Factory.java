/*
 * Builds EventRewardDialogNavigator from two providers, one for the activity and one for the
 * reward dialog factory, and resolves both on every get() call.
 */
package com.meldelix.words2.eventchallenge.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.rewarddialog.ui.EventRewardDialogFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventRewardDialogNavigator_Factory implements Factory<EventRewardDialogNavigator> {
  private final Provider<Words2UXBaseActivity> activity;

  private final Provider<EventRewardDialogFactory> rewardDialogFactory;

  public EventRewardDialogNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider,
                                            Provider<EventRewardDialogFactory> rewardDialogFactoryProvider) {
    this.activity = activityProvider;
    this.rewardDialogFactory = rewardDialogFactoryProvider;
  }

  @Override
  public EventRewardDialogNavigator get() {
    // Argument order follows the navigator constructor, with the activity first and the dialog
    // factory second; each call produces a new navigator.
    return new EventRewardDialogNavigator(activity.get(), rewardDialogFactory.get());
  }

  /**
   * Wraps the providers without resolving either of them.
   */
  public static Factory<EventRewardDialogNavigator> create(
          Provider<Words2UXBaseActivity> activityProvider,
          Provider<EventRewardDialogFactory> rewardDialogFactoryProvider) {
    return new EventRewardDialogNavigator_Factory(activityProvider, rewardDialogFactoryProvider);
  }
}
