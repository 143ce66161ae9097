/*
 * Builds dialogs by hand with assisted construction. The application, user center and exception
 * logger come from injected providers, while the activity and the dialog data come from each
 * create call.
 */
package com.meldelix.words2.rewarddialog.ui;

import android.app.Activity;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.user.domain.Words2UserCenter;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds event reward dialogs from injected providers plus the activity and the dialog data the
 * caller passes to create.
 */
public final class EventRewardDialogFactory {
  private final Provider<Words2Application> applicationProvider;
  private final Provider<Words2UserCenter> userCenterProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  @Inject
  public EventRewardDialogFactory(
      Provider<Words2Application> applicationProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.applicationProvider = applicationProvider;
    this.userCenterProvider = userCenterProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  public EventRewardDialog create(Activity activity, GenericRewardDialogData data) {
    // Each create draws fresh values from the three providers and keeps nothing between calls, so
    // each dialog gets whatever the providers give at that moment.
    return new EventRewardDialog(activity, data, applicationProvider.get(), userCenterProvider.get(), exceptionLoggerProvider.get());
  }
}
