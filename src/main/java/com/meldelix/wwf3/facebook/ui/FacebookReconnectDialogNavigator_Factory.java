/*
 * Supplies FacebookReconnectDialogNavigator when both the activity and the presenter factory come
 * from providers. Each get resolves the two in constructor order and builds a new navigator. The
 * popup receiver does not use this path; it builds navigators through
 * FacebookReconnectDialogNavigatorFactory and passes the current activity directly.
 */
package com.meldelix.wwf3.facebook.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link FacebookReconnectDialogNavigator}.
 */
public final class FacebookReconnectDialogNavigator_Factory implements Factory<FacebookReconnectDialogNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<FacebookReconnectDialogPresenterFactory> presenterFactoryProvider;

  public FacebookReconnectDialogNavigator_Factory(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<FacebookReconnectDialogPresenterFactory> presenterFactoryProvider) {
    this.activityProvider = activityProvider;
    this.presenterFactoryProvider = presenterFactoryProvider;
  }

  @Override
  public FacebookReconnectDialogNavigator get() {
    return new FacebookReconnectDialogNavigator(
        activityProvider.get(), 
        presenterFactoryProvider.get());
  }

  /**
   * Static entry point that only stores the two providers; neither is resolved until get.
   */
  public static Factory<FacebookReconnectDialogNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<FacebookReconnectDialogPresenterFactory> presenterFactoryProvider) {
    return new FacebookReconnectDialogNavigator_Factory(activityProvider, presenterFactoryProvider);
  }
}
