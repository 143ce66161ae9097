/*
 * Dagger factory for the metadata mapper. It stores providers for the exception logger and the
 * user center and, in get(), resolves both and calls the package-private constructor, which it can
 * reach because it sits in the same package.
 */
package com.meldelix.wwf3.customtile.data.mappers;

import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new mapper on every get().
 */
public final class CustomTilesetUserDataResponseToMetaDataDBMapper_Factory implements Factory<CustomTilesetUserDataResponseToMetaDataDBMapper> {
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  /**
   * Only stores the two providers; nothing is resolved until get().
   */
  public CustomTilesetUserDataResponseToMetaDataDBMapper_Factory(Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Words2UserCenter> userCenterProvider) {
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.userCenterProvider = userCenterProvider;
  }

  @Override
  public CustomTilesetUserDataResponseToMetaDataDBMapper get() {
    // The logger is resolved first and the user center second, matching the constructor's
    // parameter order.
    return new CustomTilesetUserDataResponseToMetaDataDBMapper(exceptionLoggerProvider.get(), userCenterProvider.get());
  }

  public static Factory<CustomTilesetUserDataResponseToMetaDataDBMapper> create(Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Words2UserCenter> userCenterProvider) {
    return new CustomTilesetUserDataResponseToMetaDataDBMapper_Factory(exceptionLoggerProvider, userCenterProvider);
  }

  /** Proxies {@link CustomTilesetUserDataResponseToMetaDataDBMapper#CustomTilesetUserDataResponseToMetaDataDBMapper(ExceptionLogger, Words2UserCenter)}. */
  public static CustomTilesetUserDataResponseToMetaDataDBMapper newCustomTilesetUserDataResponseToMetaDataDBMapper(ExceptionLogger exceptionLogger, Words2UserCenter userCenter) {
    // Builds from ready instances. The user center passed here is the one that every map call on
    // the resulting mapper reads the user id from.
    return new CustomTilesetUserDataResponseToMetaDataDBMapper(exceptionLogger, userCenter);
  }
}
