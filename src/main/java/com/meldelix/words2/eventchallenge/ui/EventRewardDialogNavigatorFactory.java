/*
 * Creates EventRewardDialogNavigator objects for an activity chosen at call time. The reward
 * dialog factory is resolved from its provider on every create call, so each navigator gets
 * whatever the provider returns at that moment.
 */
package com.meldelix.words2.eventchallenge.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.rewarddialog.ui.EventRewardDialogFactory;

import javax.inject.Inject;
import javax.inject.Provider;

public final class EventRewardDialogNavigatorFactory {
  private final Provider<EventRewardDialogFactory> rewardDialogFactory;

  @Inject
  public EventRewardDialogNavigatorFactory(Provider<EventRewardDialogFactory> rewardDialogFactory) {
    this.rewardDialogFactory = rewardDialogFactory;
  }

  public EventRewardDialogNavigator create(Words2UXBaseActivity activity) {
    return new EventRewardDialogNavigator(activity,rewardDialogFactory.get());
  }
}
