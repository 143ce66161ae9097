/*
 * Sends the user to a React Native screen when executed: the current user's profile by default, or
 * the inventory when the Boolean argument is true. The activity only goes to BaseNavigator, and
 * execute does not read it.
 */
package com.meldelix.wwf3.navigators;

import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.reactnative.RNNavigationHelper;

import javax.inject.Inject;

public class W3ProfileNavigator extends BaseNavigator<Boolean> {

  @Inject
  public W3ProfileNavigator(Words2UXBaseActivity activity) {
    super(activity);
  }

  @Override
  public void execute(Boolean shouldShowInventory) {
    // Null and false both open the profile, and only a true value opens the inventory.
    if (!(shouldShowInventory != null && shouldShowInventory.booleanValue())) {
      RNNavigationHelper.navigateToCurrentUserProfile();
    } else {
      RNNavigationHelper.navigateToInventory();
    }
  }
}
