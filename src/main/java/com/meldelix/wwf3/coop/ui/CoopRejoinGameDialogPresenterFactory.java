/*
 * Builds CoopRejoinGameDialogPresenter instances on demand. It holds Providers rather than the
 * dependencies themselves and calls get on each inside create, so every presenter receives
 * whatever instances the providers supply at that moment.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.wwf3.coop.data.CoopEOSConfig;
import com.meldelix.wwf3.coop.domain.CoopTaxonomyHelper;

import javax.inject.Inject;
import javax.inject.Provider;

public final class CoopRejoinGameDialogPresenterFactory  {
  private final Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider;
  private final Provider<CoopEOSConfig> coopEOSConfigProvider;

  @Inject
  public CoopRejoinGameDialogPresenterFactory(
      Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider,
      Provider<CoopEOSConfig> coopEOSConfigProvider) {
    this.coopTaxonomyHelperProvider = coopTaxonomyHelperProvider;
    this.coopEOSConfigProvider = coopEOSConfigProvider;
  }

  /**
   * Each call returns a new presenter; none is cached.
   */
  public CoopRejoinGameDialogPresenter create() {
    return new CoopRejoinGameDialogPresenter(
        coopTaxonomyHelperProvider.get(),
        coopEOSConfigProvider.get());
  }
}
