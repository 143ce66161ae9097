/*
 * Dagger Factory for SoloSeriesExceptionLoggerHelper. It holds providers for the exception logger
 * and the user center, and on each get() it resolves both and builds a new helper, so nothing is
 * shared unless the providers return shared instances.
 */
package com.meldelix.wwf3.soloseries.domain;

import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SoloSeriesExceptionLoggerHelper_Factory implements Factory<SoloSeriesExceptionLoggerHelper> {
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  public SoloSeriesExceptionLoggerHelper_Factory(Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Words2UserCenter> userCenterProvider) {
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.userCenterProvider = userCenterProvider;
  }

  @Override
  public SoloSeriesExceptionLoggerHelper get() {
    // Arguments follow the helper's constructor order: logger first, then user center.
    return new SoloSeriesExceptionLoggerHelper(exceptionLoggerProvider.get(), userCenterProvider.get());
  }

  public static Factory<SoloSeriesExceptionLoggerHelper> create(Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Words2UserCenter> userCenterProvider) {
    return new SoloSeriesExceptionLoggerHelper_Factory(exceptionLoggerProvider, userCenterProvider);
  }
}
