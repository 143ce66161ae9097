/*
 * Dagger Factory that builds an EditProfileNavigator with its activity also drawn from a provider,
 * unlike EditProfileNavigatorFactory, where the caller passes the activity to create. get resolves
 * all three providers on every call and constructs a fresh navigator each time. create is the
 * static way to obtain this factory during wiring.
 */
package com.meldelix.words2.editprofile.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditProfileNavigator_Factory implements Factory<EditProfileNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public EditProfileNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2UserCenter> userCenterProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.activityProvider = activityProvider;
    this.userCenterProvider = userCenterProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public EditProfileNavigator get() {
    // Providers are read in constructor order: activity, then user center, then exception logger.
    return new EditProfileNavigator(activityProvider.get(), userCenterProvider.get(), exceptionLoggerProvider.get());
  }

  public static Factory<EditProfileNavigator> create(Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2UserCenter> userCenterProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    // Stores the providers only; nothing is resolved until get is called.
    return new EditProfileNavigator_Factory(activityProvider, userCenterProvider, exceptionLoggerProvider);
  }
}
