/*
 * Dagger Factory that builds a CoopOfflineDialogNavigator from four providers: the offline dialog
 * navigator, the co-op tracking helper, the co-op config and the activity. The providers are
 * stored unresolved. Each get call resolves all four and constructs a new navigator.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.offlinedialog.ui.OfflineDialogNavigator;
import com.meldelix.wwf3.coop.data.CoopEOSConfig;
import com.meldelix.wwf3.coop.domain.CoopTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoopOfflineDialogNavigator_Factory implements Factory<CoopOfflineDialogNavigator> {
  private final Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider;

  private final Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider;

  private final Provider<CoopEOSConfig> coopEOSConfigProvider;

  /**
   * Supplies the activity that the navigator passes to the BaseNavigator constructor; execute
   * later exits early if no activity is available.
   */
  private final Provider<Words2UXBaseActivity> fromActivityProvider;

  public CoopOfflineDialogNavigator_Factory(
      Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider,
      Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider,
      Provider<CoopEOSConfig> coopEOSConfigProvider,
      Provider<Words2UXBaseActivity> fromActivityProvider) {
    this.offlineDialogNavigatorProvider = offlineDialogNavigatorProvider;
    this.coopTaxonomyHelperProvider = coopTaxonomyHelperProvider;
    this.coopEOSConfigProvider = coopEOSConfigProvider;
    this.fromActivityProvider = fromActivityProvider;
  }

  @Override
  public CoopOfflineDialogNavigator get() {
    // Provider order matches the constructor: offline navigator, taxonomy helper, config, then
    // activity.
    return new CoopOfflineDialogNavigator(offlineDialogNavigatorProvider.get(), coopTaxonomyHelperProvider.get(), coopEOSConfigProvider.get(), fromActivityProvider.get());
  }

  /**
   * Static helper that only wraps the providers and calls none of them.
   */
  public static Factory<CoopOfflineDialogNavigator> create(
      Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider,
      Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider,
      Provider<CoopEOSConfig> coopEOSConfigProvider,
      Provider<Words2UXBaseActivity> fromActivityProvider) {
    return new CoopOfflineDialogNavigator_Factory(offlineDialogNavigatorProvider, coopTaxonomyHelperProvider, coopEOSConfigProvider, fromActivityProvider);
  }
}
