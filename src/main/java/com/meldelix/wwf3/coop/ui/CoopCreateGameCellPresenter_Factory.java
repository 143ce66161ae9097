/*
 * Supplies CoopCreateGameCellPresenter instances to Dagger from four providers held since
 * construction. Each get() asks every provider for a value and builds a new presenter, so the
 * presenter's tag and visibility flags reflect CoopManager and CoopEOSConfig state at that moment.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.wwf3.coop.data.CoopEOSConfig;
import com.meldelix.wwf3.coop.domain.CoopManager;
import com.meldelix.wwf3.coop.domain.CoopTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoopCreateGameCellPresenter_Factory implements Factory<CoopCreateGameCellPresenter> {
  private final Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider;

  private final Provider<CoopJoinGameDialogNavigator> navigatorProvider;

  private final Provider<CoopManager> coopManagerProvider;

  private final Provider<CoopEOSConfig> coopEOSConfigProvider;

  public CoopCreateGameCellPresenter_Factory(
      Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider,
      Provider<CoopJoinGameDialogNavigator> navigatorProvider,
      Provider<CoopManager> coopManagerProvider,
      Provider<CoopEOSConfig> coopEOSConfigProvider) {
    this.coopTaxonomyHelperProvider = coopTaxonomyHelperProvider;
    this.navigatorProvider = navigatorProvider;
    this.coopManagerProvider = coopManagerProvider;
    this.coopEOSConfigProvider = coopEOSConfigProvider;
  }

  @Override
  public CoopCreateGameCellPresenter get() {
    // Arguments follow the presenter constructor's order: taxonomy helper, navigator, coop
    // manager, then EOS config. Any reordering there must be mirrored here.
    return new CoopCreateGameCellPresenter(
        coopTaxonomyHelperProvider.get(),
        navigatorProvider.get(),
        coopManagerProvider.get(),
        coopEOSConfigProvider.get());
  }

  /**
   * Static entry point that only wraps the providers; nothing is resolved until get() runs.
   */
  public static Factory<CoopCreateGameCellPresenter> create(
      Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider,
      Provider<CoopJoinGameDialogNavigator> navigatorProvider,
      Provider<CoopManager> coopManagerProvider,
      Provider<CoopEOSConfig> coopEOSConfigProvider) {
    return new CoopCreateGameCellPresenter_Factory(
        coopTaxonomyHelperProvider, navigatorProvider, coopManagerProvider, coopEOSConfigProvider);
  }
}
