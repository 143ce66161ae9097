/*
 * Builds W3SoloSeriesCreateGameCellPresenter instances from five providers. get resolves each
 * provider and calls the public constructor, and create wraps a set of providers in a new factory.
 * Nothing is cached, so each get call constructs a new presenter.
 */
package com.meldelix.wwf3.soloseries.ui;

import com.meldelix.wwf3.navigators.W3SoloSeriesNavigator;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesEOSConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3SoloSeriesCreateGameCellPresenter_Factory implements Factory<W3SoloSeriesCreateGameCellPresenter> {
  /**
   * Providers are stored unresolved and read only in get, so each dependency is looked up per
   * request.
   */
  private final Provider<W3SoloSeriesNavigator> navigatorProvider;

  private final Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<W3SoloSeriesEOSConfig> eosConfigProvider;

  private final Provider<SoloSeriesUIStateManager> uiStateManagerProvider;

  private final Provider<SoloSeriesStateManager> stateManagerProvider;

  /**
   * Providers are stored as given, with no null checks. A null one fails only when get calls it.
   */
  public W3SoloSeriesCreateGameCellPresenter_Factory(
      Provider<W3SoloSeriesNavigator> navigatorProvider,
      Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider,
      Provider<W3SoloSeriesEOSConfig> eosConfigProvider,
      Provider<SoloSeriesUIStateManager> uiStateManagerProvider,
      Provider<SoloSeriesStateManager> stateManagerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.uiStateManagerProvider = uiStateManagerProvider;
    this.stateManagerProvider = stateManagerProvider;
  }

  @Override
  public W3SoloSeriesCreateGameCellPresenter get() {
    // Arguments follow the constructor's order: navigator, taxonomy helper, EOS config, UI state
    // manager, state manager. Each provider is called once per presenter.
    return new W3SoloSeriesCreateGameCellPresenter(
        navigatorProvider.get(),
        taxonomyHelperProvider.get(),
        eosConfigProvider.get(),
        uiStateManagerProvider.get(),
        stateManagerProvider.get());
  }

  /**
   * Static entry point that does the same as the public constructor and returns the result typed
   * as Factory.
   */
  public static Factory<W3SoloSeriesCreateGameCellPresenter> create(
      Provider<W3SoloSeriesNavigator> navigatorProvider,
      Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider,
      Provider<W3SoloSeriesEOSConfig> eosConfigProvider,
      Provider<SoloSeriesUIStateManager> uiStateManagerProvider,
      Provider<SoloSeriesStateManager> stateManagerProvider) {
    return new W3SoloSeriesCreateGameCellPresenter_Factory(navigatorProvider, taxonomyHelperProvider, eosConfigProvider, uiStateManagerProvider, stateManagerProvider);
  }
}
