/*
 * Dagger members injector that sets the loader's economy config and exception logger after the
 * loader exists. injectMembers takes one value from each provider and writes the config first,
 * then the logger, through the static setters. Generated component code can also call those
 * setters one at a time.
 */
package com.meldelix.words2.avatar.ui;

import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFrameViewLoader_MembersInjector implements MembersInjector<ProfileFrameViewLoader> {
  private final Provider<EconomyEOSConfig> economyEOSConfigProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public ProfileFrameViewLoader_MembersInjector(Provider<EconomyEOSConfig> economyEOSConfigProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.economyEOSConfigProvider = economyEOSConfigProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  public static MembersInjector<ProfileFrameViewLoader> create(Provider<EconomyEOSConfig> economyEOSConfigProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new ProfileFrameViewLoader_MembersInjector(economyEOSConfigProvider, exceptionLoggerProvider);
  }

  @Override
  public void injectMembers(ProfileFrameViewLoader instance) {
    // Each get may return a fresh or a shared instance, depending on how the provider is bound.
    injectMEconomyEOSConfig(instance, economyEOSConfigProvider.get());
    injectMExceptionLogger(instance, exceptionLoggerProvider.get());
  }

  public static void injectMEconomyEOSConfig(ProfileFrameViewLoader instance, EconomyEOSConfig economyEOSConfig) {
    // Direct field write: the field must not be private, or this class stops compiling.
    instance.economyEOSConfig = economyEOSConfig;
  }

  public static void injectMExceptionLogger(ProfileFrameViewLoader instance, ExceptionLogger exceptionLogger) {
    // Same rule as for the config field.
    instance.exceptionLogger = exceptionLogger;
  }
}
