/*
 * Supplies a MysteryBoxManager to the dependency graph. Its five dependencies are resolved from
 * providers only when get() runs, not when the factory itself is made. The factory holds no
 * manager of its own.
 */
package com.meldelix.wwf3.mysterybox.domain;

import com.meldelix.words2.claimable.domain.ClaimableManager;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.mysterybox.data.MysteryBoxRepository;
import com.meldelix.words2.reactnative.RNHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new manager on every get(); the component wraps this factory in DoubleCheck to keep
 * one.
 */
public final class MysteryBoxManager_Factory implements Factory<MysteryBoxManager> {
  /**
   * The providers are stored unresolved, so none of them is asked for a value until get() is
   * called.
   */
  private final Provider<ClaimableManager> claimableManagerProvider;

  private final Provider<EconomyManager> economyManagerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<MysteryBoxRepository> mysteryBoxRepositoryProvider;

  private final Provider<RNHelper> rnHelperProvider;

  public MysteryBoxManager_Factory(
      Provider<ClaimableManager> claimableManagerProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<MysteryBoxRepository> mysteryBoxRepositoryProvider,
      Provider<RNHelper> rnHelperProvider) {
    this.claimableManagerProvider = claimableManagerProvider;
    this.economyManagerProvider = economyManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.mysteryBoxRepositoryProvider = mysteryBoxRepositoryProvider;
    this.rnHelperProvider = rnHelperProvider;
  }

  @Override
  public MysteryBoxManager get() {
    // The arguments follow the constructor's parameter order. The economy manager provider feeds
    // the field exposed as mPackageRepository.
    return new MysteryBoxManager(
        claimableManagerProvider.get(),
        economyManagerProvider.get(),
        exceptionLoggerProvider.get(),
        mysteryBoxRepositoryProvider.get(),
        rnHelperProvider.get());
  }

  /**
   * Does the same as the constructor but returns the Factory interface, so callers depend only on
   * that type.
   */
  public static Factory<MysteryBoxManager> create(
      Provider<ClaimableManager> claimableManagerProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<MysteryBoxRepository> mysteryBoxRepositoryProvider,
      Provider<RNHelper> rnHelperProvider) {
    return new MysteryBoxManager_Factory(
        claimableManagerProvider,
        economyManagerProvider,
        exceptionLoggerProvider,
        mysteryBoxRepositoryProvider,
        rnHelperProvider);
  }
}
