/*
 * Dagger factory that builds an ActivityLifecycleListener from the application and
 * exception-logger providers.
 */
package com.meldelix.words2;

import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityLifecycleListener_Factory implements Factory<ActivityLifecycleListener> {
  private final Provider<Words2Application> applicationProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public ActivityLifecycleListener_Factory(Provider<Words2Application> applicationProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.applicationProvider = applicationProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public ActivityLifecycleListener get() {
    // Each call constructs a new listener, which registers itself for lifecycle callbacks and
    // becomes the static instance; both providers are read at that moment.
    return new ActivityLifecycleListener(applicationProvider.get(), exceptionLoggerProvider.get());
  }

  /**
   * Only wraps the two providers; nothing is built until get() is called.
   */
  public static Factory<ActivityLifecycleListener> create(Provider<Words2Application> applicationProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new ActivityLifecycleListener_Factory(applicationProvider, exceptionLoggerProvider);
  }
}
