/*
 * Injection factory for ZLiveSSOManager. It keeps one provider per constructor argument and asks
 * each for a value only when an instance is needed. get() and newZLiveSSOManager both build a new
 * manager, the first from the providers and the second from ready values, and create() is the
 * static way to obtain the factory.
 */
package com.meldelix.words2.zlivesso.domain;

import android.content.Context;

import com.meldelix.words2.auth.data.AuthRepository;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.zlmc.domain.ZLMCManager;
import com.meldelix.zlive.ZLiveSSO;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZLiveSSOManager_Factory implements Factory<ZLiveSSOManager> {
  private final Provider<Context> contextProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<ZLMCManager> zlmcManagerProvider;

  private final Provider<ZLiveSSO> zLiveSSOProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * Providers are stored, not resolved, so building the factory never creates the context,
   * repository or other dependencies.
   */
  public ZLiveSSOManager_Factory(Provider<Context> contextProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ZLMCManager> zlmcManagerProvider,
      Provider<ZLiveSSO> zLiveSSOProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.contextProvider = contextProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.zlmcManagerProvider = zlmcManagerProvider;
    this.zLiveSSOProvider = zLiveSSOProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public ZLiveSSOManager get() {
    // Every call makes a fresh ZLiveSSOManager. The arguments must stay in the constructor's
    // order: context, auth repository, ZLMC manager, ZLiveSSO and exception logger.
    return new ZLiveSSOManager(contextProvider.get(), authRepositoryProvider.get(), zlmcManagerProvider.get(), zLiveSSOProvider.get(), exceptionLoggerProvider.get());
  }

  public static Factory<ZLiveSSOManager> create(Provider<Context> contextProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ZLMCManager> zlmcManagerProvider,
      Provider<ZLiveSSO> zLiveSSOProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new ZLiveSSOManager_Factory(contextProvider, authRepositoryProvider, zlmcManagerProvider, zLiveSSOProvider, exceptionLoggerProvider);
  }

  /**
   * Bypasses the providers for callers that already hold the five dependencies.
   */
  public static ZLiveSSOManager newZLiveSSOManager(Context context, AuthRepository authRepository, ZLMCManager zlmcManager, ZLiveSSO zLiveSSO, ExceptionLogger exceptionLogger) {
    return new ZLiveSSOManager(context, authRepository, zlmcManager, zLiveSSO, exceptionLogger);
  }
}
