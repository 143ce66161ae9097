/*
 * Dagger factory for AchievementMapper. Each get call builds a new mapper from the current Gson
 * and ExceptionLogger supplied by the two providers. create wraps the providers in a factory.
 * newAchievementMapper offers a public way to reach the package-private constructor with ready
 * instances.
 */
package com.meldelix.words2.achievements.domain;

import com.google.gson.Gson;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchievementMapper_Factory implements Factory<AchievementMapper> {
  private final Provider<Gson> gsonProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public AchievementMapper_Factory(
      Provider<Gson> gsonProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.gsonProvider = gsonProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public AchievementMapper get() {
    return new AchievementMapper(gsonProvider.get(), exceptionLoggerProvider.get());
  }

  public static Factory<AchievementMapper> create(
      Provider<Gson> gsonProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new AchievementMapper_Factory(gsonProvider, exceptionLoggerProvider);
  }

  /** Proxies {@link AchievementMapper#AchievementMapper} */
  public static AchievementMapper newAchievementMapper(
      Gson gson, ExceptionLogger exceptionLogger) {
    return new AchievementMapper(gson, exceptionLogger);
  }
}
