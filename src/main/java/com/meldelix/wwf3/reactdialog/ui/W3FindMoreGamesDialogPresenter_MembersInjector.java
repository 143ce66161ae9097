/*
 * Fills the injectable fields of a W3FindMoreGamesDialogPresenter from eleven providers. These
 * cover the FAB and co-op configs, the co-op manager, taxonomy and join dialog, the co-op and solo
 * series cell presenter factories, and the solo series taxonomy and state managers. The
 * constructor and create only store the providers. injectMembers then resolves each one and writes
 * it through a static inject method that assigns the presenter's field directly. The static
 * methods can also be called one at a time to set a single field.
 */
package com.meldelix.wwf3.reactdialog.ui;

import com.meldelix.words2.fab.domain.FABEOSConfig;
import com.meldelix.wwf3.coop.data.CoopEOSConfig;
import com.meldelix.wwf3.coop.domain.CoopManager;
import com.meldelix.wwf3.coop.domain.CoopTaxonomyHelper;
import com.meldelix.wwf3.coop.ui.CoopJoinGameDialogNavigator;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the presenter's package-private fields, which is why it has to sit in the same package
 * as the presenter.
 */
public final class W3FindMoreGamesDialogPresenter_MembersInjector implements MembersInjector<W3FindMoreGamesDialogPresenter> {
  /**
   * Each field holds a Provider, not an instance, so nothing is resolved until injectMembers runs.
   */
  private final Provider<FABEOSConfig> fabEOSConfigProvider;

  private final Provider<CoopEOSConfig> coopEOSConfigProvider;

  private final Provider<CoopManager> coopManagerProvider;

  private final Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider;

  private final Provider<CoopJoinGameDialogNavigator> coopJoinGameDialogNavigatorProvider;

  private final Provider<FindMoreGamesCoopCellPresenterFactory> coopCellPresenterFactoryProvider;

  private final Provider<FindMoreGamesSoloSeriesCellPresenterFactory> soloSeriesCellPresenterFactoryProvider;

  private final Provider<W3SoloSeriesTaxonomyHelper> soloSeriesTaxonomyHelperProvider;

  private final Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider;

  private final Provider<SoloSeriesUIStateManager> soloSeriesUIStateManagerProvider;

  /**
   * Has the same type as coopEOSConfigProvider, so only position tells the two apart. Swapping
   * them in the constructor or create call still compiles but writes each config into the other
   * field.
   */
  private final Provider<CoopEOSConfig> noTurnCoopEOSConfigProvider;

  /**
   * The parameter order here, in create and in the call inside create must stay identical;
   * otherwise the two CoopEOSConfig providers would be silently exchanged.
   */
  public W3FindMoreGamesDialogPresenter_MembersInjector(
      Provider<FABEOSConfig> fabEOSConfigProvider,
      Provider<CoopEOSConfig> coopEOSConfigProvider,
      Provider<CoopManager> coopManagerProvider,
      Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider,
      Provider<CoopJoinGameDialogNavigator> coopJoinGameDialogNavigatorProvider,
      Provider<FindMoreGamesCoopCellPresenterFactory> coopCellPresenterFactoryProvider,
      Provider<FindMoreGamesSoloSeriesCellPresenterFactory> soloSeriesCellPresenterFactoryProvider,
      Provider<W3SoloSeriesTaxonomyHelper> soloSeriesTaxonomyHelperProvider,
      Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider,
      Provider<SoloSeriesUIStateManager> soloSeriesUIStateManagerProvider,
      Provider<CoopEOSConfig> noTurnCoopEOSConfigProvider) {
    this.fabEOSConfigProvider = fabEOSConfigProvider;
    this.coopEOSConfigProvider = coopEOSConfigProvider;
    this.coopManagerProvider = coopManagerProvider;
    this.coopTaxonomyHelperProvider = coopTaxonomyHelperProvider;
    this.coopJoinGameDialogNavigatorProvider = coopJoinGameDialogNavigatorProvider;
    this.coopCellPresenterFactoryProvider = coopCellPresenterFactoryProvider;
    this.soloSeriesCellPresenterFactoryProvider = soloSeriesCellPresenterFactoryProvider;
    this.soloSeriesTaxonomyHelperProvider = soloSeriesTaxonomyHelperProvider;
    this.soloSeriesStateManagerProvider = soloSeriesStateManagerProvider;
    this.soloSeriesUIStateManagerProvider = soloSeriesUIStateManagerProvider;
    this.noTurnCoopEOSConfigProvider = noTurnCoopEOSConfigProvider;
  }

  /**
   * Static entry point that forwards all eleven providers to the constructor in the same order.
   */
  public static MembersInjector<W3FindMoreGamesDialogPresenter> create(
      Provider<FABEOSConfig> fabEOSConfigProvider,
      Provider<CoopEOSConfig> coopEOSConfigProvider,
      Provider<CoopManager> coopManagerProvider,
      Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider,
      Provider<CoopJoinGameDialogNavigator> coopJoinGameDialogNavigatorProvider,
      Provider<FindMoreGamesCoopCellPresenterFactory> coopCellPresenterFactoryProvider,
      Provider<FindMoreGamesSoloSeriesCellPresenterFactory> soloSeriesCellPresenterFactoryProvider,
      Provider<W3SoloSeriesTaxonomyHelper> soloSeriesTaxonomyHelperProvider,
      Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider,
      Provider<SoloSeriesUIStateManager> soloSeriesUIStateManagerProvider,
      Provider<CoopEOSConfig> noTurnCoopEOSConfigProvider) {
    return new W3FindMoreGamesDialogPresenter_MembersInjector(fabEOSConfigProvider, coopEOSConfigProvider, coopManagerProvider, coopTaxonomyHelperProvider, coopJoinGameDialogNavigatorProvider, coopCellPresenterFactoryProvider, soloSeriesCellPresenterFactoryProvider, soloSeriesTaxonomyHelperProvider, soloSeriesStateManagerProvider, soloSeriesUIStateManagerProvider, noTurnCoopEOSConfigProvider);
  }

  /**
   * Resolves every provider on each call, so two injected presenters share instances only where a
   * binding is scoped. Fields are written in a fixed order, and a provider that throws stops
   * injection, leaving later fields such as noTurnCoopEOSConfig unset.
   */
  @Override
  public void injectMembers(W3FindMoreGamesDialogPresenter instance) {
    // Order follows the field declarations. No field depends on another, so the order matters only
    // when a get call fails.
    injectFabEOSConfig(instance, fabEOSConfigProvider.get());
    injectCoopEOSConfig(instance, coopEOSConfigProvider.get());
    injectCoopManager(instance, coopManagerProvider.get());
    injectCoopTaxonomyHelper(instance, coopTaxonomyHelperProvider.get());
    injectCoopJoinGameDialogNavigator(instance, coopJoinGameDialogNavigatorProvider.get());
    injectCoopCellPresenterFactory(instance, coopCellPresenterFactoryProvider.get());
    injectSoloSeriesCellPresenterFactory(instance, soloSeriesCellPresenterFactoryProvider.get());
    injectSoloSeriesTaxonomyHelper(instance, soloSeriesTaxonomyHelperProvider.get());
    injectSoloSeriesStateManager(instance, soloSeriesStateManagerProvider.get());
    injectSoloSeriesUIStateManager(instance, soloSeriesUIStateManagerProvider.get());
    injectNoTurnCoopEOSConfig(instance, noTurnCoopEOSConfigProvider.get());
  }

  /**
   * Assigns the field directly without a null check; the presenter's field must be visible in this
   * package for the write to compile.
   */
  public static void injectFabEOSConfig(W3FindMoreGamesDialogPresenter instance, FABEOSConfig fabEOSConfig) {
    instance.fabEOSConfig = fabEOSConfig;
  }

  /**
   * Writes the co-op config whose type noTurnCoopEOSConfig shares, so a caller choosing between
   * the two methods decides which field gets a config.
   */
  public static void injectCoopEOSConfig(W3FindMoreGamesDialogPresenter instance, CoopEOSConfig coopEOSConfig) {
    instance.coopEOSConfig = coopEOSConfig;
  }

  public static void injectCoopManager(W3FindMoreGamesDialogPresenter instance, CoopManager coopManager) {
    instance.coopManager = coopManager;
  }

  public static void injectCoopTaxonomyHelper(W3FindMoreGamesDialogPresenter instance, CoopTaxonomyHelper coopTaxonomyHelper) {
    instance.coopTaxonomyHelper = coopTaxonomyHelper;
  }

  /**
   * Stores the navigator instance given, not a provider, so the presenter keeps whatever instance
   * was resolved at injection time.
   */
  public static void injectCoopJoinGameDialogNavigator(W3FindMoreGamesDialogPresenter instance, CoopJoinGameDialogNavigator coopJoinGameDialogNavigator) {
    instance.coopJoinGameDialogNavigator = coopJoinGameDialogNavigator;
  }

  /**
   * Stores the factory itself; no cell presenter is created during injection.
   */
  public static void injectCoopCellPresenterFactory(W3FindMoreGamesDialogPresenter instance, FindMoreGamesCoopCellPresenterFactory coopCellPresenterFactory) {
    instance.coopCellPresenterFactory = coopCellPresenterFactory;
  }

  public static void injectSoloSeriesCellPresenterFactory(W3FindMoreGamesDialogPresenter instance, FindMoreGamesSoloSeriesCellPresenterFactory soloSeriesCellPresenterFactory) {
    instance.soloSeriesCellPresenterFactory = soloSeriesCellPresenterFactory;
  }

  public static void injectSoloSeriesTaxonomyHelper(W3FindMoreGamesDialogPresenter instance, W3SoloSeriesTaxonomyHelper soloSeriesTaxonomyHelper) {
    instance.soloSeriesTaxonomyHelper = soloSeriesTaxonomyHelper;
  }

  /**
   * The two solo series managers are distinct types, so they cannot be crossed the way the two
   * CoopEOSConfig values can.
   */
  public static void injectSoloSeriesStateManager(W3FindMoreGamesDialogPresenter instance, SoloSeriesStateManager soloSeriesStateManager) {
    instance.soloSeriesStateManager = soloSeriesStateManager;
  }

  public static void injectSoloSeriesUIStateManager(W3FindMoreGamesDialogPresenter instance, SoloSeriesUIStateManager soloSeriesUIStateManager) {
    instance.soloSeriesUIStateManager = soloSeriesUIStateManager;
  }

  /**
   * Writes the second CoopEOSConfig field, which injectMembers fills from
   * noTurnCoopEOSConfigProvider, the last provider passed in.
   */
  public static void injectNoTurnCoopEOSConfig(W3FindMoreGamesDialogPresenter instance, CoopEOSConfig noTurnCoopEOSConfig) {
    instance.noTurnCoopEOSConfig = noTurnCoopEOSConfig;
  }
}
