/*
 * Builds EditProfileNavigator instances for a caller-supplied activity. Each create call draws a
 * user center and an exception logger from the injected providers at that moment, not when this
 * factory is built, so every navigator gets whatever the providers hand out at creation time.
 */
package com.meldelix.words2.editprofile.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.user.domain.Words2UserCenter;

import javax.inject.Inject;
import javax.inject.Provider;

public final class EditProfileNavigatorFactory {
  private final Provider<Words2UserCenter> userCenterProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  @Inject
  public EditProfileNavigatorFactory(Provider<Words2UserCenter> userCenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.userCenterProvider = userCenterProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  public EditProfileNavigator create(Words2UXBaseActivity activity) {
    return new EditProfileNavigator(activity, userCenterProvider.get(), exceptionLoggerProvider.get());
  }
}
