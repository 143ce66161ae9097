/*
 * Builds a new TutorialBaseNavigator on every get, taking the activity and the tablet flag from
 * their providers at that moment rather than when the factory is created. create only wraps the
 * two providers.
 */
package com.meldelix.words2.tutorial.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TutorialBaseNavigator_Factory implements Factory<TutorialBaseNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<Boolean> isTabletProvider;

  public TutorialBaseNavigator_Factory(
      Provider<Words2UXBaseActivity> activityProvider, Provider<Boolean> isTabletProvider) {
    this.activityProvider = activityProvider;
    this.isTabletProvider = isTabletProvider;
  }

  @Override
  public TutorialBaseNavigator get() {
    // The Boolean from the provider is unboxed into the constructor's boolean, so it must not be
    // null.
    return new TutorialBaseNavigator(activityProvider.get(), isTabletProvider.get());
  }

  public static Factory<TutorialBaseNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider, Provider<Boolean> isTabletProvider) {
    return new TutorialBaseNavigator_Factory(activityProvider, isTabletProvider);
  }
}
