/*
 * Opens the React Native solo challenge ladder whenever executed. The Boolean argument satisfies
 * BaseNavigator but is never read, so any value, null included, leads to the same screen.
 */
package com.meldelix.wwf3.navigators;

import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.reactnative.RNNavigationHelper;

import javax.inject.Inject;

public class W3SoloSeriesNavigator extends BaseNavigator<Boolean> {

  @Inject
  public W3SoloSeriesNavigator(Words2UXBaseActivity activity) {
    super(activity);
  }

  @Override
  public void execute(Boolean shouldSelectClassic) {
    RNNavigationHelper.navigateToSoloChallengeLadder();
  }
}
