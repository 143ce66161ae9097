/*
 * Dagger factory for W2BadgeCaseNavigator. Each get asks the provider for the current activity and
 * wraps it in a new navigator, so navigators are never shared between calls.
 */
package com.meldelix.words2.badge.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W2BadgeCaseNavigator_Factory implements Factory<W2BadgeCaseNavigator> {
  @Override
  public W2BadgeCaseNavigator get() {
    return new W2BadgeCaseNavigator(activityProvider.get());
  }

  private final Provider<Words2UXBaseActivity> activityProvider;

  public W2BadgeCaseNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider) {

    this.activityProvider = activityProvider;
  }

  /**
   * Stores the provider without calling it, so the activity is resolved only when get runs.
   */
  public static Factory<W2BadgeCaseNavigator> create(Provider<Words2UXBaseActivity> activityProvider) {
    return new W2BadgeCaseNavigator_Factory(activityProvider);
  }



}
