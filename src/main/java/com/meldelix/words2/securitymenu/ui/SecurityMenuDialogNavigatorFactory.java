/*
 * Lets callers build a navigator for whichever activity they hold at the moment. The activity
 * comes in through create(), and the presenter factory and activity navigator are pulled from
 * their providers during the same call.
 */
package com.meldelix.words2.securitymenu.ui;

import com.meldelix.words2.Words2UXActivityNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds a {@link SecurityMenuDialogNavigator} for an activity known only at call time.
 */
public final class SecurityMenuDialogNavigatorFactory {
  /**
   * Providers are stored so that each create() gets the values they supply at that moment.
   */
  private final Provider<SecurityMenuDialogPresenterFactory> presenterFactoryProvider;
  private final Provider<Words2UXActivityNavigator> activityNavigatorProvider;

  @Inject
  public SecurityMenuDialogNavigatorFactory(
      Provider<SecurityMenuDialogPresenterFactory> presenterFactoryProvider,
      Provider<Words2UXActivityNavigator> activityNavigatorProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.activityNavigatorProvider = activityNavigatorProvider;
  }

  /**
   * Returns a new navigator on each call; none is cached.
   */
  public SecurityMenuDialogNavigator create(Words2UXBaseActivity activity) {
    return new SecurityMenuDialogNavigator(
        activity, presenterFactoryProvider.get(), activityNavigatorProvider.get());
  }
}
