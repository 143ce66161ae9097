/*
 * Dagger factory that builds a CustomTilesetUserDataResponseToUserDataDBMapper from an exception
 * logger and a user center. get() calls both providers and hands their results to the mapper's
 * constructor, so each mapper holds whatever instances the providers return at that moment.
 * create() keeps providers for later resolution, while the static proxy builds from instances the
 * caller already holds.
 */
package com.meldelix.wwf3.customtile.data.mappers;

import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new mapper on every get().
 */
public final class CustomTilesetUserDataResponseToUserDataDBMapper_Factory implements Factory<CustomTilesetUserDataResponseToUserDataDBMapper> {
  /**
   * Called once per get() and never cached here, so its scoping decides whether mappers share a
   * logger.
   */
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  public CustomTilesetUserDataResponseToUserDataDBMapper_Factory(Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Words2UserCenter> userCenterProvider) {
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.userCenterProvider = userCenterProvider;
  }

  @Override
  public CustomTilesetUserDataResponseToUserDataDBMapper get() {
    // Arguments are positional: logger first, then user center, matching the mapper's constructor.
    return new CustomTilesetUserDataResponseToUserDataDBMapper(exceptionLoggerProvider.get(), userCenterProvider.get());
  }

  public static Factory<CustomTilesetUserDataResponseToUserDataDBMapper> create(Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Words2UserCenter> userCenterProvider) {
    return new CustomTilesetUserDataResponseToUserDataDBMapper_Factory(exceptionLoggerProvider, userCenterProvider);
  }

  /** Proxies {@link CustomTilesetUserDataResponseToUserDataDBMapper#CustomTilesetUserDataResponseToUserDataDBMapper(ExceptionLogger, Words2UserCenter)}. */
  public static CustomTilesetUserDataResponseToUserDataDBMapper newCustomTilesetUserDataResponseToUserDataDBMapper(ExceptionLogger exceptionLogger, Words2UserCenter userCenter) {
    // No provider is involved, so nothing is resolved lazily.
    return new CustomTilesetUserDataResponseToUserDataDBMapper(exceptionLogger, userCenter);
  }
}
