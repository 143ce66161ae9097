/*
 * Dagger factory for ChallengeSerializer, which needs a Gson instance, the exception logger and
 * the badge repository. get pulls each from its provider in that order and builds a new
 * serializer; the static methods build the factory itself, or a serializer from values the caller
 * already holds.
 */
package com.meldelix.words2.challenge.data;

import com.google.gson.Gson;
import com.meldelix.words2.badge.data.BadgeRepository;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Every get() builds a new ChallengeSerializer from the providers' current values; the
 * component scopes it.
 */
public final class ChallengeSerializer_Factory implements Factory<ChallengeSerializer> {
  /**
   * None of the three providers is read until get runs.
   */
  private final Provider<Gson> gsonProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<BadgeRepository> badgeRepositoryProvider;

  public ChallengeSerializer_Factory(
      Provider<Gson> gsonProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<BadgeRepository> badgeRepositoryProvider) {  
    this.gsonProvider = gsonProvider;  
    this.exceptionLoggerProvider = exceptionLoggerProvider;  
    this.badgeRepositoryProvider = badgeRepositoryProvider;  
  }

  @Override
  public final ChallengeSerializer get() {  
    // The argument order, Gson then logger then badge repository, must match the constructor.
    // Every call asks the providers again and returns a new object.
    return new ChallengeSerializer(gsonProvider.get(), exceptionLoggerProvider.get(), badgeRepositoryProvider.get());  }

  public static Factory<ChallengeSerializer> create(
      Provider<Gson> gsonProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<BadgeRepository> badgeRepositoryProvider) {  
    // Only wires the providers; a provider that fails shows up only when get runs.
    return new ChallengeSerializer_Factory(gsonProvider, exceptionLoggerProvider, badgeRepositoryProvider);  }

  /** Proxies {@link ChallengeSerializer#ChallengeSerializer(Gson, ExceptionLogger, BadgeRepository)}. */
  public static ChallengeSerializer newChallengeSerializer(
      Gson gson,
      ExceptionLogger exceptionLogger,
      BadgeRepository badgeRepository) {  
    // Bypasses the providers entirely, so the caller must supply all three values.
    return new ChallengeSerializer(gson, exceptionLogger, badgeRepository);  }
}
