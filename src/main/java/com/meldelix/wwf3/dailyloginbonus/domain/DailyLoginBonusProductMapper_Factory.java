/*
 * Dagger Factory that builds a new DailyLoginBonusProductMapper from an ExceptionLogger Provider
 * on each get(); newDailyLoginBonusProductMapper takes the logger directly instead of through a
 * Provider.
 */
package com.meldelix.wwf3.dailyloginbonus.domain;

import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyLoginBonusProductMapper_Factory implements Factory<DailyLoginBonusProductMapper> {
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public DailyLoginBonusProductMapper_Factory(Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public DailyLoginBonusProductMapper get() {
    return new DailyLoginBonusProductMapper(exceptionLoggerProvider.get());
  }

  public static Factory<DailyLoginBonusProductMapper> create(Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new DailyLoginBonusProductMapper_Factory(exceptionLoggerProvider);
  }

  /**
   * The mapper's constructor is package-private, so this public static method lets code outside
   * the package build a mapper with a given logger.
   */
  public static DailyLoginBonusProductMapper newDailyLoginBonusProductMapper(ExceptionLogger exceptionLogger) {
    return new DailyLoginBonusProductMapper(exceptionLogger);
  }
}
