/*
 * Implements Dagger's Factory for W3CoopCarouselCellPresenter from four providers. get() resolves
 * all four and builds a new presenter on each call. Each new presenter therefore re-reads the
 * co-op flags and config values it captures in its constructor.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.wwf3.coop.data.CoopEOSConfig;
import com.meldelix.wwf3.coop.domain.CoopManager;
import com.meldelix.wwf3.coop.domain.CoopTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3CoopCarouselCellPresenter_Factory implements Factory<W3CoopCarouselCellPresenter> {
  private final Provider<CoopManager> coopManagerProvider;

  private final Provider<CoopEOSConfig> coopEOSConfigProvider;

  private final Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider;

  /**
   * Supplies the CoopJoinGameDialogNavigator that the presenter calls when the cell is clicked.
   */
  private final Provider<CoopJoinGameDialogNavigator> navigatorProvider;

  public W3CoopCarouselCellPresenter_Factory(Provider<CoopManager> coopManagerProvider, Provider<CoopEOSConfig> coopEOSConfigProvider, Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider, Provider<CoopJoinGameDialogNavigator> navigatorProvider) {
    this.coopManagerProvider = coopManagerProvider;
    this.coopEOSConfigProvider = coopEOSConfigProvider;
    this.coopTaxonomyHelperProvider = coopTaxonomyHelperProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public W3CoopCarouselCellPresenter get() {
    // Argument order matches the presenter constructor: manager, config, taxonomy helper, then
    // navigator.
    return new W3CoopCarouselCellPresenter(coopManagerProvider.get(), coopEOSConfigProvider.get(), coopTaxonomyHelperProvider.get(), navigatorProvider.get());
  }

  /**
   * Static shorthand for the constructor, returned typed as Factory.
   */
  public static Factory<W3CoopCarouselCellPresenter> create(Provider<CoopManager> coopManagerProvider, Provider<CoopEOSConfig> coopEOSConfigProvider, Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider, Provider<CoopJoinGameDialogNavigator> navigatorProvider) {
    return new W3CoopCarouselCellPresenter_Factory(coopManagerProvider, coopEOSConfigProvider, coopTaxonomyHelperProvider, navigatorProvider);
  }
}
