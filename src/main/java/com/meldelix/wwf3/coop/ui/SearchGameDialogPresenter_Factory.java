/*
 * Implements Dagger's Factory for SearchGameDialogPresenter itself, building the presenter
 * directly rather than through SearchGameDialogPresenterFactory. It keeps eight providers, one per
 * presenter constructor argument. get() resolves all of them and constructs a new presenter on
 * every call. The static create() wraps the constructor and returns the result typed as Factory.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.coop.data.CoopEOSConfig;
import com.meldelix.wwf3.coop.data.CoopUtils;
import com.meldelix.wwf3.coop.domain.CoopTaxonomyHelper;
import com.meldelix.wwf3.coop.domain.SearchCoopGameUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchGameDialogPresenter_Factory implements Factory<SearchGameDialogPresenter> {
  /**
   * Fields map one-to-one, in order, onto the SearchGameDialogPresenter constructor parameters.
   * Adding a parameter there needs a matching field, constructor argument and get() argument here.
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
   * Only stores the providers; no dependency is requested until get() runs.
   */
  public SearchGameDialogPresenter_Factory(Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider, Provider<CoopGameNavigatorFactory> joinCoopGameNavigatorFactoryProvider, Provider<CoopErrorDialogNavigatorFactory> coopErrorDialogNavigatorFactoryProvider, Provider<CoopFeatureDisabledDialogNavigatorFactory> coopFeatureDisabledDialogNavigatorFactoryProvider, Provider<SearchCoopGameUseCase> searchCoopGameUseCaseProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<CoopEOSConfig> coopEOSConfigProvider, Provider<CoopUtils> coopUtilsProvider) {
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
  public SearchGameDialogPresenter get() {
    // Unlike SearchGameDialogPresenterFactory_Factory, this calls get() on every provider, so all
    // eight dependencies are fetched here in declaration order. If any of them fails, no presenter
    // is returned. Each call builds a separate presenter, and nothing is cached.
    return new SearchGameDialogPresenter(coopTaxonomyHelperProvider.get(), joinCoopGameNavigatorFactoryProvider.get(), coopErrorDialogNavigatorFactoryProvider.get(), coopFeatureDisabledDialogNavigatorFactoryProvider.get(), searchCoopGameUseCaseProvider.get(), exceptionLoggerProvider.get(), coopEOSConfigProvider.get(), coopUtilsProvider.get());
  }

  /**
   * Static shorthand for the constructor, typed as Factory so callers see only get(). The eight
   * providers keep the constructor's order.
   */
  public static Factory<SearchGameDialogPresenter> create(Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider, Provider<CoopGameNavigatorFactory> joinCoopGameNavigatorFactoryProvider, Provider<CoopErrorDialogNavigatorFactory> coopErrorDialogNavigatorFactoryProvider, Provider<CoopFeatureDisabledDialogNavigatorFactory> coopFeatureDisabledDialogNavigatorFactoryProvider, Provider<SearchCoopGameUseCase> searchCoopGameUseCaseProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<CoopEOSConfig> coopEOSConfigProvider, Provider<CoopUtils> coopUtilsProvider) {
    return new SearchGameDialogPresenter_Factory(coopTaxonomyHelperProvider, joinCoopGameNavigatorFactoryProvider, coopErrorDialogNavigatorFactoryProvider, coopFeatureDisabledDialogNavigatorFactoryProvider, searchCoopGameUseCaseProvider, exceptionLoggerProvider, coopEOSConfigProvider, coopUtilsProvider);
  }
}
