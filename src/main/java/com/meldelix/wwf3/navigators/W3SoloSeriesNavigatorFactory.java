/*
 * Creates a new W3SoloSeriesNavigator for the activity passed in, one per call. Its injectable
 * constructor needs no arguments.
 */
package com.meldelix.wwf3.navigators;

import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public final class W3SoloSeriesNavigatorFactory {

  @Inject
  public W3SoloSeriesNavigatorFactory() {

  }

  public final W3SoloSeriesNavigator create(Words2UXBaseActivity activity) {
    return new W3SoloSeriesNavigator(activity);
  }
}
