/*
 * Builds DefaultFacebookManager objects for Dagger from three javax.inject providers: event bus,
 * application and exception logger. The static create method wraps the given providers in a new
 * factory. get draws one value from each provider and passes them to the constructor in that
 * order. newDefaultFacebookManager skips the providers when the caller already holds the three
 * objects.
 */
package com.meldelix.words2.facebook.domain;

import com.meldelix.toybox.BaseApplication;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultFacebookManager_Factory implements Factory<DefaultFacebookManager> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<BaseApplication> applicationProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public DefaultFacebookManager_Factory(
      Provider<EventBus> eventBusProvider,
      Provider<BaseApplication> applicationProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.eventBusProvider = eventBusProvider;
    this.applicationProvider = applicationProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public DefaultFacebookManager get() {
    // Each call asks all three providers again and caches no manager, so whether managers share
    // dependencies rests on how those providers are scoped.
    return new DefaultFacebookManager(eventBusProvider.get(), applicationProvider.get(), exceptionLoggerProvider.get());
  }

  public static Factory<DefaultFacebookManager> create(
      Provider<EventBus> eventBusProvider,
      Provider<BaseApplication> applicationProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new DefaultFacebookManager_Factory(eventBusProvider, applicationProvider, exceptionLoggerProvider);
  }

  /** Proxies {@link DefaultFacebookManager#DefaultFacebookManager(EventBus, BaseApplication, ExceptionLogger)} */
  public static DefaultFacebookManager newDefaultFacebookManager(EventBus eventBus, BaseApplication application, ExceptionLogger exceptionLogger) {
    return new DefaultFacebookManager(eventBus, application, exceptionLogger);
  }
}
