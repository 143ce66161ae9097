/*
 * Builds SearchGameDialogPresenter instances on demand from eight injected providers. The
 * constructor only stores the providers, and nothing is resolved until create() is called. Each
 * create() call asks every provider for a value and passes the eight results to the presenter
 * constructor in a fixed order. The factory keeps no other state, so create() can be called any
 * number of times.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.coop.data.CoopEOSConfig;
import com.meldelix.wwf3.coop.data.CoopUtils;
import com.meldelix.wwf3.coop.domain.CoopTaxonomyHelper;
import com.meldelix.wwf3.coop.domain.SearchCoopGameUseCase;

import javax.inject.Inject;
import javax.inject.Provider;

public final class SearchGameDialogPresenterFactory {

  /**
   * Providers are held rather than resolved values, so each presenter built by create() gets
   * whatever its provider returns at that moment. Whether that is a new object or a shared one
   * depends on the provider's binding.
   */
  private final Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider;
  /**
   * Despite its name, this provider yields a CoopGameNavigatorFactory, which fills the presenter's
   * second constructor argument.
   */
  private final Provider<CoopGameNavigatorFactory> joinCoopGameNavigatorFactoryProvider;
  private final Provider<CoopErrorDialogNavigatorFactory> coopErrorDialogNavigatorFactoryProvider;
  private final Provider<CoopFeatureDisabledDialogNavigatorFactory> coopFeatureDisabledDialogNavigatorFactoryProvider;
  private final Provider<SearchCoopGameUseCase> searchCoopGameUseCaseProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<CoopEOSConfig> coopEOSConfigProvider;
  private final Provider<CoopUtils> coopUtilsProvider;

  @Inject
  public SearchGameDialogPresenterFactory(
                                   Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider,
                                   Provider<CoopGameNavigatorFactory> joinCoopGameNavigatorFactoryProvider,
                                   Provider<CoopErrorDialogNavigatorFactory> coopErrorDialogNavigatorFactoryProvider,
                                   Provider<CoopFeatureDisabledDialogNavigatorFactory> coopFeatureDisabledDialogNavigatorFactoryProvider,
                                   Provider<SearchCoopGameUseCase> searchCoopGameUseCaseProvider,
                                   Provider<ExceptionLogger> exceptionLoggerProvider,
                                   Provider<CoopEOSConfig> coopEOSConfigProvider,
                                   Provider<CoopUtils> coopUtilsProvider) {
    this.coopTaxonomyHelperProvider = coopTaxonomyHelperProvider;
    this.joinCoopGameNavigatorFactoryProvider = joinCoopGameNavigatorFactoryProvider;
    this.coopErrorDialogNavigatorFactoryProvider = coopErrorDialogNavigatorFactoryProvider;
    this.coopFeatureDisabledDialogNavigatorFactoryProvider = coopFeatureDisabledDialogNavigatorFactoryProvider;
    this.searchCoopGameUseCaseProvider = searchCoopGameUseCaseProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.coopEOSConfigProvider = coopEOSConfigProvider;
    this.coopUtilsProvider = coopUtilsProvider;
  }

  /**
   * Resolves the providers in declaration order and hands the results straight to the presenter. A
   * provider that throws aborts the call before any presenter is constructed.
   */
  public SearchGameDialogPresenter create() {
    return new SearchGameDialogPresenter(
        coopTaxonomyHelperProvider.get(),
            joinCoopGameNavigatorFactoryProvider.get(),
            coopErrorDialogNavigatorFactoryProvider.get(),
            coopFeatureDisabledDialogNavigatorFactoryProvider.get(),
            searchCoopGameUseCaseProvider.get(),
            exceptionLoggerProvider.get(),
            coopEOSConfigProvider.get(),
            coopUtilsProvider.get());
  }
}
