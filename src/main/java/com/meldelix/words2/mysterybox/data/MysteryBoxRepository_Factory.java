/*
 * Dagger factory for MysteryBoxRepository that resolves the storage, exception logger and
 * claimable manager from providers each time get() is called. The repository constructor
 * subscribes to the claimed-item stream, so every extra instance built here adds its own
 * subscription.
 */
package com.meldelix.words2.mysterybox.data;

import com.meldelix.words2.claimable.domain.ClaimableManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new MysteryBoxRepository on every get(); a scoped component keeps one.
 */
public final class MysteryBoxRepository_Factory implements Factory<MysteryBoxRepository> {
  private final Provider<MysteryBoxDatabaseStorage> storageProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<ClaimableManager> claimableManagerProvider;

  public MysteryBoxRepository_Factory(Provider<MysteryBoxDatabaseStorage> storageProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ClaimableManager> claimableManagerProvider) {
    this.storageProvider = storageProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.claimableManagerProvider = claimableManagerProvider;
  }

  @Override
  public MysteryBoxRepository get() {
    // The providers are asked in constructor order: storage, then exception logger, then claimable
    // manager.
    return new MysteryBoxRepository(storageProvider.get(), exceptionLoggerProvider.get(), claimableManagerProvider.get());
  }

  /**
   * Gives the same result as calling the constructor with the same three providers.
   */
  public static Factory<MysteryBoxRepository> create(Provider<MysteryBoxDatabaseStorage> storageProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<ClaimableManager> claimableManagerProvider) {
    return new MysteryBoxRepository_Factory(storageProvider, exceptionLoggerProvider, claimableManagerProvider);
  }
}
