/*
 * Builds W3SoloSeriesCarouselPresenter instances from eight providers, one per constructor
 * argument. create wraps a set of providers in a new factory. get asks each provider for a value
 * and passes the values to the presenter constructor in its parameter order.
 * newW3SoloSeriesCarouselPresenter does the same from values already in hand. Nothing is cached
 * here, so each get call constructs a new presenter.
 */
package com.meldelix.wwf3.soloseries.ui;

import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.navigators.W3SoloSeriesNavigator;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesRepository;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesCarouselDataUseCase;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesEOSConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3SoloSeriesCarouselPresenter_Factory implements Factory<W3SoloSeriesCarouselPresenter> {
  /**
   * Providers are stored unresolved and read only inside get, so each dependency is looked up at
   * the moment a presenter is requested.
   */
  private final Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<W3SoloSeriesNavigator> navigatorProvider;

  private final Provider<W3SoloSeriesRepository> repositoryProvider;

  private final Provider<W3SoloSeriesCarouselDataUseCase> carouselDataUseCaseProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<W3SoloSeriesEOSConfig> eosConfigProvider;

  private final Provider<SoloSeriesUIStateManager> uiStateManagerProvider;

  private final Provider<SoloSeriesStateManager> stateManagerProvider;

  /**
   * Arguments are stored as given, with no null checks. A null provider fails only when get calls
   * it.
   */
  public W3SoloSeriesCarouselPresenter_Factory(
      Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider,
      Provider<W3SoloSeriesNavigator> navigatorProvider,
      Provider<W3SoloSeriesRepository> repositoryProvider,
      Provider<W3SoloSeriesCarouselDataUseCase> carouselDataUseCaseProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<W3SoloSeriesEOSConfig> eosConfigProvider,
      Provider<SoloSeriesUIStateManager> uiStateManagerProvider,
      Provider<SoloSeriesStateManager> stateManagerProvider) {
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.navigatorProvider = navigatorProvider;
    this.repositoryProvider = repositoryProvider;
    this.carouselDataUseCaseProvider = carouselDataUseCaseProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.uiStateManagerProvider = uiStateManagerProvider;
    this.stateManagerProvider = stateManagerProvider;
  }

  @Override
  public W3SoloSeriesCarouselPresenter get() {
    // Every provider is called once per get, in the presenter constructor's order: taxonomy
    // helper, navigator, repository, use case, logger, EOS config, UI state manager, state
    // manager. A provider that returns fresh objects therefore gives each presenter its own
    // instance.
    return new W3SoloSeriesCarouselPresenter(
        taxonomyHelperProvider.get(),
        navigatorProvider.get(),
        repositoryProvider.get(),
        carouselDataUseCaseProvider.get(),
        exceptionLoggerProvider.get(),
        eosConfigProvider.get(),
        uiStateManagerProvider.get(),
        stateManagerProvider.get());
  }

  /**
   * Static entry point that does the same as the public constructor and returns the result typed
   * as Factory.
   */
  public static Factory<W3SoloSeriesCarouselPresenter> create(
      Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider,
      Provider<W3SoloSeriesNavigator> navigatorProvider,
      Provider<W3SoloSeriesRepository> repositoryProvider,
      Provider<W3SoloSeriesCarouselDataUseCase> carouselDataUseCaseProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<W3SoloSeriesEOSConfig> eosConfigProvider,
      Provider<SoloSeriesUIStateManager> uiStateManagerProvider,
      Provider<SoloSeriesStateManager> stateManagerProvider) {
    return new W3SoloSeriesCarouselPresenter_Factory(taxonomyHelperProvider, navigatorProvider, repositoryProvider, carouselDataUseCaseProvider, exceptionLoggerProvider, eosConfigProvider, uiStateManagerProvider, stateManagerProvider);
  }

  /**
   * Builds a presenter directly from ready values, with no providers. This works only within this
   * package, because the presenter constructor has no access modifier.
   */
  public static W3SoloSeriesCarouselPresenter newW3SoloSeriesCarouselPresenter(
      W3SoloSeriesTaxonomyHelper taxonomyHelper,
      W3SoloSeriesNavigator navigator,
      W3SoloSeriesRepository repository,
      W3SoloSeriesCarouselDataUseCase carouselDataUseCase,
      ExceptionLogger exceptionLogger,
      W3SoloSeriesEOSConfig eosConfig,
      SoloSeriesUIStateManager uiStateManager,
      SoloSeriesStateManager stateManager) {
    return new W3SoloSeriesCarouselPresenter(
        taxonomyHelper, navigator, repository, carouselDataUseCase, exceptionLogger, eosConfig, uiStateManager, stateManager);
  }
}
