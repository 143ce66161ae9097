/*
 * Creates a new EditProfileImageNavigator on each get(), taking the activity and the exception
 * logger from their providers at that call.
 */
package com.meldelix.words2.editprofile.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditProfileImageNavigator_Factory implements Factory<EditProfileImageNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public EditProfileImageNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.activityProvider = activityProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public EditProfileImageNavigator get() {
    // Arguments follow the navigator constructor's order: activity first, then exception logger.
    return new EditProfileImageNavigator(activityProvider.get(), exceptionLoggerProvider.get());
  }

  public static Factory<EditProfileImageNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    // Static shortcut that has the same effect as calling the constructor with the two providers.
    return new EditProfileImageNavigator_Factory(activityProvider, exceptionLoggerProvider);
  }
}
