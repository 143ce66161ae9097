/*
 * Supplies EventRewardDialogNavigatorFactory by passing on the provider of
 * EventRewardDialogFactory itself, so resolution waits until the navigator factory's create method
 * runs.
 */
package com.meldelix.words2.eventchallenge.ui;

import com.meldelix.words2.rewarddialog.ui.EventRewardDialogFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventRewardDialogNavigatorFactory_Factory implements Factory<EventRewardDialogNavigatorFactory> {
  private final Provider<EventRewardDialogFactory> rewardDialogFactory;

  public EventRewardDialogNavigatorFactory_Factory(
      Provider<EventRewardDialogFactory> rewardDialogFactory) {
    this.rewardDialogFactory = rewardDialogFactory;
  }

  @Override
  public EventRewardDialogNavigatorFactory get() {
    // Each get() returns a new navigator factory that shares the same stored provider.
    return new EventRewardDialogNavigatorFactory(rewardDialogFactory);
  }

  public static Factory<EventRewardDialogNavigatorFactory> create(
      Provider<EventRewardDialogFactory> rewardDialogFactory) {
    return new EventRewardDialogNavigatorFactory_Factory(rewardDialogFactory);
  }
}
