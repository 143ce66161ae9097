/*
 * Implements Dagger's Factory for SearchGameDialogPresenterFactory and holds the same eight
 * providers that factory needs. get() builds a new SearchGameDialogPresenterFactory on each call
 * and forwards the providers themselves, unresolved. The dependencies are therefore only fetched
 * later, when that factory's create() runs. The static create() is a shorthand for the constructor
 * that returns the instance typed as Factory.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.coop.data.CoopEOSConfig;
import com.meldelix.wwf3.coop.data.CoopUtils;
import com.meldelix.wwf3.coop.domain.CoopTaxonomyHelper;
import com.meldelix.wwf3.coop.domain.SearchCoopGameUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchGameDialogPresenterFactory_Factory implements Factory<SearchGameDialogPresenterFactory> {
  /**
   * Each field mirrors one constructor parameter of SearchGameDialogPresenterFactory in the same
   * order, and get() relies on that order when forwarding them.
   */
  private final Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider;

  private final Provider<CoopGameNavigatorFactory> joinCoopGameNavigatorFactoryProvider;

  private final Provider<CoopErrorDialogNavigatorFactory> coopErrorDialogNavigatorFactoryProvider;

  private final Provider<CoopFeatureDisabledDialogNavigatorFactory> coopFeatureDisabledDialogNavigatorFactoryProvider;

  private final Provider<SearchCoopGameUseCase> searchCoopGameUseCaseProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<CoopEOSConfig> coopEOSConfigProvider;

  private final Provider<CoopUtils> coopUtilsProvider;

  /**
   * Stores the providers without calling them, so building this object never requests any
   * dependency.
   */
  public SearchGameDialogPresenterFactory_Factory(Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider, Provider<CoopGameNavigatorFactory> joinCoopGameNavigatorFactoryProvider, Provider<CoopErrorDialogNavigatorFactory> coopErrorDialogNavigatorFactoryProvider, Provider<CoopFeatureDisabledDialogNavigatorFactory> coopFeatureDisabledDialogNavigatorFactoryProvider, Provider<SearchCoopGameUseCase> searchCoopGameUseCaseProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<CoopEOSConfig> coopEOSConfigProvider, Provider<CoopUtils> coopUtilsProvider) {
    this.coopTaxonomyHelperProvider = coopTaxonomyHelperProvider;
    this.joinCoopGameNavigatorFactoryProvider = joinCoopGameNavigatorFactoryProvider;
    this.coopErrorDialogNavigatorFactoryProvider = coopErrorDialogNavigatorFactoryProvider;
    this.coopFeatureDisabledDialogNavigatorFactoryProvider = coopFeatureDisabledDialogNavigatorFactoryProvider;
    this.searchCoopGameUseCaseProvider = searchCoopGameUseCaseProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.coopEOSConfigProvider = coopEOSConfigProvider;
    this.coopUtilsProvider = coopUtilsProvider;
  }

  @Override
  public SearchGameDialogPresenterFactory get() {
    // Passes the Provider objects instead of calling get() on them, because the target constructor
    // takes providers. Resolution is deferred to each later create() call. Every call returns a
    // distinct factory instance, and none is cached.
    return new SearchGameDialogPresenterFactory(coopTaxonomyHelperProvider, joinCoopGameNavigatorFactoryProvider, coopErrorDialogNavigatorFactoryProvider, coopFeatureDisabledDialogNavigatorFactoryProvider, searchCoopGameUseCaseProvider, exceptionLoggerProvider, coopEOSConfigProvider, coopUtilsProvider);
  }

  /**
   * Equivalent to calling the constructor, with the Factory return type hiding the concrete class
   * from callers. All eight provider types differ, so passing them in the wrong order fails to
   * compile.
   */
  public static Factory<SearchGameDialogPresenterFactory> create(Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider, Provider<CoopGameNavigatorFactory> joinCoopGameNavigatorFactoryProvider, Provider<CoopErrorDialogNavigatorFactory> coopErrorDialogNavigatorFactoryProvider, Provider<CoopFeatureDisabledDialogNavigatorFactory> coopFeatureDisabledDialogNavigatorFactoryProvider, Provider<SearchCoopGameUseCase> searchCoopGameUseCaseProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<CoopEOSConfig> coopEOSConfigProvider, Provider<CoopUtils> coopUtilsProvider) {
    return new SearchGameDialogPresenterFactory_Factory(coopTaxonomyHelperProvider, joinCoopGameNavigatorFactoryProvider, coopErrorDialogNavigatorFactoryProvider, coopFeatureDisabledDialogNavigatorFactoryProvider, searchCoopGameUseCaseProvider, exceptionLoggerProvider, coopEOSConfigProvider, coopUtilsProvider);
  }
}
