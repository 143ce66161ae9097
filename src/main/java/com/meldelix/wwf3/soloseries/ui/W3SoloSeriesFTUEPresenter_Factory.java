/*
 * Builds a W3SoloSeriesFTUEPresenter from six providers, one for each constructor argument,
 * fetching nothing until get runs.
 */
package com.meldelix.wwf3.soloseries.ui;

import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesRepository;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesEOSConfig;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3SoloSeriesFTUEPresenter_Factory implements Factory<W3SoloSeriesFTUEPresenter> {
  /**
   * The six providers match the presenter constructor's parameters, in the same order. Adding a
   * constructor argument means adding a provider here, in the constructor, in create and in get.
   */
  private final Provider<W3SoloSeriesFTUEView> viewProvider;
  private final Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider;
  private final Provider<W3SoloSeriesManager> managerProvider;
  private final Provider<W3SoloSeriesRepository> repositoryProvider;
  private final Provider<W3SoloSeriesEOSConfig> eosConfigProvider;
  private final Provider<SoloSeriesUIStateManager> uiStateManagerProvider;

  public W3SoloSeriesFTUEPresenter_Factory(
      Provider<W3SoloSeriesFTUEView> viewProvider, 
      Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider, 
      Provider<W3SoloSeriesManager> managerProvider, 
      Provider<W3SoloSeriesRepository> repositoryProvider, 
      Provider<W3SoloSeriesEOSConfig> eosConfigProvider, 
      Provider<SoloSeriesUIStateManager> uiStateManagerProvider) {
    this.viewProvider = viewProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.managerProvider = managerProvider;
    this.repositoryProvider = repositoryProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.uiStateManagerProvider = uiStateManagerProvider;
  }

  /**
   * Each call builds a new presenter and pulls fresh values from all six providers in constructor
   * order. Because the presenter's constructor calls setMovesLimit on the supplied view, each call
   * also pushes the current moves-per-level value to that view.
   */
  @Override
  public W3SoloSeriesFTUEPresenter get() {
    return new W3SoloSeriesFTUEPresenter(viewProvider.get(), taxonomyHelperProvider.get(), managerProvider.get(), repositoryProvider.get(), eosConfigProvider.get(), uiStateManagerProvider.get());
  }

  /**
   * Static entry point with the same arguments as the constructor. It returns the result typed as
   * Factory, so callers depend only on that interface.
   */
  public static Factory<W3SoloSeriesFTUEPresenter> create(
      Provider<W3SoloSeriesFTUEView> viewProvider, 
      Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider, 
      Provider<W3SoloSeriesManager> managerProvider, 
      Provider<W3SoloSeriesRepository> repositoryProvider, 
      Provider<W3SoloSeriesEOSConfig> eosConfigProvider, 
      Provider<SoloSeriesUIStateManager> uiStateManagerProvider) {
    return new W3SoloSeriesFTUEPresenter_Factory(viewProvider, taxonomyHelperProvider, managerProvider, repositoryProvider, eosConfigProvider, uiStateManagerProvider);
  }
}
