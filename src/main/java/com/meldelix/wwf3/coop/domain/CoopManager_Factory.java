/*
 * Builds CoopManager instances for dependency injection. Each of the nine constructor dependencies
 * is held as a Provider and resolved only when get() runs. get() calls every provider and passes
 * the results to the CoopManager constructor in its parameter order, creating a new manager on
 * each call. create() is a static wrapper around this factory's constructor.
 */
package com.meldelix.wwf3.coop.domain;

import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.user.domain.IUserCenter;
import com.meldelix.wwf3.coop.CoopZLogHelper;
import com.meldelix.wwf3.coop.data.CoopEOSConfig;
import com.meldelix.wwf3.coop.data.CoopMessage;
import com.meldelix.wwf3.coop.data.CoopRepository;
import com.meldelix.wwf3.coop.data.CoopUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoopManager_Factory implements Factory<CoopManager> {
  /**
   * Providers are stored unresolved; none of them is called until get().
   */
  private final Provider<CoopRepository> coopRepositoryProvider;

  private final Provider<CoopUtils> coopUtilsProvider;

  private final Provider<IUserCenter> userCenterProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<CoopResultsGenerator> coopResultsGeneratorProvider;

  private final Provider<CoopEOSConfig> coopEOSConfigProvider;

  private final Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider;

  private final Provider<CoopZLogHelper> coopZLogHelperProvider;

  private final Provider<PublishRelay<CoopMessage>> managerRelayProvider;

  /**
   * Only stores the providers; no dependency is resolved here.
   */
  public CoopManager_Factory(
      Provider<CoopRepository> coopRepositoryProvider,
      Provider<CoopUtils> coopUtilsProvider,
      Provider<IUserCenter> userCenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<CoopResultsGenerator> coopResultsGeneratorProvider,
      Provider<CoopEOSConfig> coopEOSConfigProvider,
      Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider,
      Provider<CoopZLogHelper> coopZLogHelperProvider,
      Provider<PublishRelay<CoopMessage>> managerRelayProvider) {
    this.coopRepositoryProvider = coopRepositoryProvider;
    this.coopUtilsProvider = coopUtilsProvider;
    this.userCenterProvider = userCenterProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.coopResultsGeneratorProvider = coopResultsGeneratorProvider;
    this.coopEOSConfigProvider = coopEOSConfigProvider;
    this.coopTaxonomyHelperProvider = coopTaxonomyHelperProvider;
    this.coopZLogHelperProvider = coopZLogHelperProvider;
    this.managerRelayProvider = managerRelayProvider;
  }

  @Override
  public CoopManager get() {
    // Each call resolves every provider again and builds a fresh CoopManager. The argument order
    // must match the CoopManager constructor's parameter list.
    return new CoopManager(
        coopRepositoryProvider.get(),
        coopUtilsProvider.get(),
        userCenterProvider.get(),
        exceptionLoggerProvider.get(),
        coopResultsGeneratorProvider.get(),
        coopEOSConfigProvider.get(),
        coopTaxonomyHelperProvider.get(),
        coopZLogHelperProvider.get(),
        managerRelayProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, typed as the Factory interface.
   */
  public static Factory<CoopManager> create(
      Provider<CoopRepository> coopRepositoryProvider,
      Provider<CoopUtils> coopUtilsProvider,
      Provider<IUserCenter> userCenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<CoopResultsGenerator> coopResultsGeneratorProvider,
      Provider<CoopEOSConfig> coopEOSConfigProvider,
      Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider,
      Provider<CoopZLogHelper> coopZLogHelperProvider,
      Provider<PublishRelay<CoopMessage>> managerRelayProvider) {
    return new CoopManager_Factory(
        coopRepositoryProvider,
        coopUtilsProvider,
        userCenterProvider,
        exceptionLoggerProvider,
        coopResultsGeneratorProvider,
        coopEOSConfigProvider,
        coopTaxonomyHelperProvider,
        coopZLogHelperProvider,
        managerRelayProvider);
  }
}
