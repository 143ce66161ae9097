/*
 * Dagger factory for UserStatsManager: it keeps four providers and, on each get, resolves them and
 * builds a new manager. Nothing is cached here, so each get gives a fresh UserStatsManager with
 * freshly resolved dependencies.
 */
package com.meldelix.words2.userstats.domain;

import android.content.Context;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.userstats.data.BuzzStatsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserStatsManager_Factory implements Factory<UserStatsManager> {
  private final Provider<Context> contextProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<BuzzStatsRepository> buzzStatsRepositoryProvider;

  public UserStatsManager_Factory(Provider<Context> contextProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<BuzzStatsRepository> buzzStatsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.userCenterProvider = userCenterProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.buzzStatsRepositoryProvider = buzzStatsRepositoryProvider;
  }

  @Override
  public UserStatsManager get() {
    // Providers are resolved left to right, in the constructor's parameter order: context, user
    // center, exception logger, then buzz stats repository.
    return new UserStatsManager(contextProvider.get(), userCenterProvider.get(), exceptionLoggerProvider.get(), buzzStatsRepositoryProvider.get());
  }

  public static Factory<UserStatsManager> create(Provider<Context> contextProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<BuzzStatsRepository> buzzStatsRepositoryProvider) {
    // Only stores the providers; nothing is resolved until get is called.
    return new UserStatsManager_Factory(contextProvider, userCenterProvider, exceptionLoggerProvider, buzzStatsRepositoryProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold all four dependencies.
   */
  public static UserStatsManager newUserStatsManager(Context context, Words2UserCenter userCenter, ExceptionLogger exceptionLogger, BuzzStatsRepository buzzStatsRepository) {
    return new UserStatsManager(context, userCenter, exceptionLogger, buzzStatsRepository);
  }
}
