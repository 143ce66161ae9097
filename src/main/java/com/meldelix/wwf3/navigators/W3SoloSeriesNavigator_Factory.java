/*
 * Dagger factory for W3SoloSeriesNavigator that keeps an activity provider. Every get asks the
 * provider for an activity and wraps it in a new navigator, so no navigator is reused across
 * calls.
 */
package com.meldelix.wwf3.navigators;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3SoloSeriesNavigator_Factory implements Factory<W3SoloSeriesNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  public W3SoloSeriesNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public final W3SoloSeriesNavigator get() {
    // The activity is read from the provider on each get, not captured when this factory is built.
    return new W3SoloSeriesNavigator(activityProvider.get());
  }

  public static Factory<W3SoloSeriesNavigator> create(Provider<Words2UXBaseActivity> activityProvider) {
    return new W3SoloSeriesNavigator_Factory(activityProvider);
  }
}
