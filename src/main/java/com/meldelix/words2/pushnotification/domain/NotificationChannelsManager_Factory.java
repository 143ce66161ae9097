/*
 * Dagger Factory that gives NotificationChannelsManager a context and an ExceptionLogger and
 * builds a new manager on each get(). Its create() wraps the providers, and the static new method
 * takes the instances directly.
 */
package com.meldelix.words2.pushnotification.domain;

import android.content.Context;

import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationChannelsManager_Factory implements Factory<NotificationChannelsManager> {
  private final Provider<Context> contextProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public NotificationChannelsManager_Factory(Provider<Context> contextProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.contextProvider = contextProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public NotificationChannelsManager get() {
    // Both providers are resolved at this call, in the constructor's order: the context first,
    // then the exception logger.
    return new NotificationChannelsManager(contextProvider.get(), exceptionLoggerProvider.get());
  }

  public static Factory<NotificationChannelsManager> create(Provider<Context> contextProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new NotificationChannelsManager_Factory(contextProvider, exceptionLoggerProvider);
  }

  public static NotificationChannelsManager newNotificationChannelsManager(Context context, ExceptionLogger exceptionLogger) {
    // Skips the providers, for callers that already hold a context and a logger.
    return new NotificationChannelsManager(context, exceptionLogger);
  }
}
