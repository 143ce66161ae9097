/*
 * Dagger factory that builds a HelpShiftContactNavigator around the activity its provider returns.
 */
package com.meldelix.words2.helpshift.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new HelpShiftContactNavigator on every get(); a scoped component keeps one.
 */
public final class HelpShiftContactNavigator_Factory implements Factory<HelpShiftContactNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  public HelpShiftContactNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public HelpShiftContactNavigator get() {
    // The activity is looked up at each get(), so a navigator built later gets whatever activity
    // the provider returns at that moment. Each call returns a new navigator.
    return new HelpShiftContactNavigator(activityProvider.get());
  }

  public static Factory<HelpShiftContactNavigator> create(Provider<Words2UXBaseActivity> activityProvider) {
    return new HelpShiftContactNavigator_Factory(activityProvider);
  }
}
