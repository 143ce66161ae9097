/*
 * Dagger factory that builds an AppTrackingInformationNavigator. Each get call pulls a value from
 * both providers and passes them to the navigator's injected constructor, so whether the activity
 * and application are shared depends on how those providers are scoped.
 */
package com.meldelix.words2.apptracking.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppTrackingInformationNavigator_Factory implements Factory<AppTrackingInformationNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<Words2Application> applicationProvider;

  public AppTrackingInformationNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider, Provider<Words2Application> applicationProvider) {
    this.activityProvider = activityProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppTrackingInformationNavigator get() {
    // Provider order matches the constructor: the activity comes first, then the application.
    return new AppTrackingInformationNavigator(activityProvider.get(), applicationProvider.get());
  }

  public static Factory<AppTrackingInformationNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider, Provider<Words2Application> applicationProvider) {
    return new AppTrackingInformationNavigator_Factory(activityProvider, applicationProvider);
  }
}
