/*
 * Dagger factory whose single dependency is the exception logger. get() fetches the logger from
 * its provider on each call and passes it to the mapper constructor. create wraps a provider, and
 * newCustomTilesetResponseToDBMapper builds straight from a logger the caller already holds.
 */
package com.meldelix.wwf3.customtile.data.mappers;

import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new mapper on every get().
 */
public final class CustomTilesetResponseToDBMapper_Factory implements Factory<CustomTilesetResponseToDBMapper> {
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public CustomTilesetResponseToDBMapper_Factory(Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public CustomTilesetResponseToDBMapper get() {
    // The logger goes to the constructor with no null check, and no mapper is cached here, so two
    // calls give two mappers.
    return new CustomTilesetResponseToDBMapper(exceptionLoggerProvider.get());
  }

  public static Factory<CustomTilesetResponseToDBMapper> create(Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new CustomTilesetResponseToDBMapper_Factory(exceptionLoggerProvider);
  }

  /** Proxies {@link CustomTilesetResponseToDBMapper#CustomTilesetResponseToDBMapper(ExceptionLogger)}. */
  public static CustomTilesetResponseToDBMapper newCustomTilesetResponseToDBMapper(ExceptionLogger exceptionLogger) {
    return new CustomTilesetResponseToDBMapper(exceptionLogger);
  }
}
