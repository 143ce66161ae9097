/*
 * Dagger factory for AchievementClaimableItemMapper. Each get call builds a new mapper with
 * whatever ExceptionLogger the provider returns at that moment. create wraps a provider in a
 * factory. newAchievementClaimableItemMapper gives callers a public route to the package-private
 * constructor.
 */
package com.meldelix.words2.achievements.domain;

import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchievementClaimableItemMapper_Factory implements Factory<AchievementClaimableItemMapper> {
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public AchievementClaimableItemMapper_Factory(
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public AchievementClaimableItemMapper get() {
    return new AchievementClaimableItemMapper(exceptionLoggerProvider.get());
  }

  public static Factory<AchievementClaimableItemMapper> create(
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new AchievementClaimableItemMapper_Factory(exceptionLoggerProvider);
  }

  /** Proxies {@link AchievementClaimableItemMapper#AchievementClaimableItemMapper} */
  public static AchievementClaimableItemMapper newAchievementClaimableItemMapper(
      ExceptionLogger exceptionLogger) {
    return new AchievementClaimableItemMapper(exceptionLogger);
  }
}
