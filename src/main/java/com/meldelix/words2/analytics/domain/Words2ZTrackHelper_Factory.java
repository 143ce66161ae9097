/*
 * Builds Words2ZTrackHelper for Dagger from six providers, covering the app, config,
 * ZTrackManager, lapsed-user manager, auth session and exception logger dependencies. The
 * providers are held unresolved until get(), which resolves each one once, in constructor order,
 * and builds a fresh helper on each call. create() wraps the providers in a factory.
 * newWords2ZTrackHelper skips providers entirely and takes dependencies that are already built.
 */
package com.meldelix.words2.analytics.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.AuthSessionManager;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.user.domain.LapsedUserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Words2ZTrackHelper_Factory implements Factory<Words2ZTrackHelper> {
  private final Provider<Words2Application> appProvider;

  private final Provider<ConfigManager> configProvider;

  /**
   * Typed to the ZTrackManager interface in this package, so any bound implementation is passed
   * through unchanged.
   */
  private final Provider<ZTrackManager> ztTrackManagerProvider;

  private final Provider<LapsedUserManager> lapsedUserManagerProvider;

  private final Provider<AuthSessionManager> authSessionManagerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * Only stores the providers; calling none of them here means nothing is built before a helper is
   * actually requested.
   */
  public Words2ZTrackHelper_Factory(Provider<Words2Application> appProvider,
      Provider<ConfigManager> configProvider,
      Provider<ZTrackManager> ztTrackManagerProvider,
      Provider<LapsedUserManager> lapsedUserManagerProvider,
      Provider<AuthSessionManager> authSessionManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.appProvider = appProvider;
    this.configProvider = configProvider;
    this.ztTrackManagerProvider = ztTrackManagerProvider;
    this.lapsedUserManagerProvider = lapsedUserManagerProvider;
    this.authSessionManagerProvider = authSessionManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public Words2ZTrackHelper get() {
    // A new helper is constructed on every call; no instance is kept by this factory.
    return new Words2ZTrackHelper(appProvider.get(), configProvider.get(), ztTrackManagerProvider.get(), lapsedUserManagerProvider.get(), authSessionManagerProvider.get(), exceptionLoggerProvider.get());
  }

  public static Factory<Words2ZTrackHelper> create(Provider<Words2Application> appProvider,
      Provider<ConfigManager> configProvider,
      Provider<ZTrackManager> ztTrackManagerProvider,
      Provider<LapsedUserManager> lapsedUserManagerProvider,
      Provider<AuthSessionManager> authSessionManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new Words2ZTrackHelper_Factory(appProvider, configProvider, ztTrackManagerProvider, lapsedUserManagerProvider, authSessionManagerProvider, exceptionLoggerProvider);
  }

  /**
   * Bypasses the providers; its arguments are passed positionally, so their order must match the
   * helper constructor's parameter order.
   */
  public static Words2ZTrackHelper newWords2ZTrackHelper(Words2Application app, ConfigManager config, ZTrackManager ztTrackManager, LapsedUserManager lapsedUserManager, AuthSessionManager authSessionManager, ExceptionLogger exceptionLogger) {
    return new Words2ZTrackHelper(app, config, ztTrackManager, lapsedUserManager, authSessionManager, exceptionLogger);
  }
}
