/*
 * A Dagger factory for AccountStateInterceptor that keeps one provider per constructor dependency.
 * On each get() it pulls a value from every provider and passes them to the constructor in the
 * constructor's declared order. create() wraps a set of providers in a new factory.
 * newAccountStateInterceptor builds an instance directly from ready values, without any provider.
 */
package com.meldelix.words2.common.network;

import android.content.Context;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.gdpr.data.GdprRepository;
import com.meldelix.words2.gdpr.domain.GdprEosConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountStateInterceptor_Factory implements Factory<AccountStateInterceptor> {
  private final Provider<GdprEosConfig> gdprEosConfigProvider;

  private final Provider<GdprRepository> gdprRepositoryProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public AccountStateInterceptor_Factory(
      Provider<GdprEosConfig> gdprEosConfigProvider,
      Provider<GdprRepository> gdprRepositoryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Context> contextProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.gdprEosConfigProvider = gdprEosConfigProvider;
    this.gdprRepositoryProvider = gdprRepositoryProvider;
    this.eventBusProvider = eventBusProvider;
    this.contextProvider = contextProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  /**
   * Builds a new interceptor on every call. Nothing in this class caches the result, so
   * single-instance behaviour has to come from whatever holds this factory.
   */
  @Override
  public final AccountStateInterceptor get() {
    return new AccountStateInterceptor(
        gdprEosConfigProvider.get(),
        gdprRepositoryProvider.get(),
        eventBusProvider.get(),
        contextProvider.get(),
        exceptionLoggerProvider.get());
  }

  /**
   * Returns the factory through its Factory interface, so callers depend only on get().
   */
  public static Factory<AccountStateInterceptor> create(
      Provider<GdprEosConfig> gdprEosConfigProvider,
      Provider<GdprRepository> gdprRepositoryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Context> contextProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new AccountStateInterceptor_Factory(
        gdprEosConfigProvider,
        gdprRepositoryProvider,
        eventBusProvider,
        contextProvider,
        exceptionLoggerProvider);
  }

  /**
   * Takes the dependencies directly, so a caller can construct the interceptor without going
   * through provider lookup.
   */
  public static AccountStateInterceptor newAccountStateInterceptor(
      GdprEosConfig gdprEosConfig, GdprRepository gdprRepository,
      EventBus eventBus, Context context, ExceptionLogger exceptionLogger) {
    return new AccountStateInterceptor(gdprEosConfig, gdprRepository, eventBus, context, exceptionLogger);
  }
}
