/*
 * Creates StreaksInfoDialogNavigator objects for an activity chosen at call time. Each create call
 * makes a new navigator.
 */
package com.meldelix.wwf3.streaks.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public final class StreaksInfoDialogNavigatorFactory {

  @Inject
  public StreaksInfoDialogNavigatorFactory() { }

  public StreaksInfoDialogNavigator create(Words2UXBaseActivity baseActivity) {
    return new StreaksInfoDialogNavigator(baseActivity);
  }

}
