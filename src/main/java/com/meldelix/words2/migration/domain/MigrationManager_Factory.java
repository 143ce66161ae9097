/*
 * Supplies MigrationManager for Dagger from nine providers, covering analytics, popups, the
 * application, the app SKU, dialog-navigator creation, connectivity, general config, migration
 * config and the EOS manager. The constructor only stores the providers. Nothing is resolved until
 * get, which asks each provider once per call and builds a new manager. create returns the same
 * kind of factory the constructor makes, and newMigrationManager skips providers entirely.
 */
package com.meldelix.words2.migration.domain;

import com.meldelix.words2.WFApplication;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.migration.ui.InstallNewSkuDialogNavigatorFactory;
import com.meldelix.words2.popups.domain.PopupManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MigrationManager_Factory implements Factory<MigrationManager> {
  private final Provider<ZTrackManager> zTrackManagerProvider;

  private final Provider<PopupManager> popupManagerProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<WFApplication.AppSku> appSkuProvider;

  /**
   * Supplies the factory that builds an InstallNewSkuDialogNavigator for an activity given at each
   * create call.
   */
  private final Provider<InstallNewSkuDialogNavigatorFactory> navigatorFactoryProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  /**
   * The migration config and the EOS manager it reads from are passed to the manager as separate
   * dependencies.
   */
  private final Provider<MigrationEOSConfig> migrationEOSConfigProvider;

  private final Provider<EOSManager> eosManagerProvider;

  public MigrationManager_Factory(
      Provider<ZTrackManager> zTrackManagerProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<WFApplication.AppSku> appSkuProvider,
      Provider<InstallNewSkuDialogNavigatorFactory> navigatorFactoryProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<MigrationEOSConfig> migrationEOSConfigProvider,
      Provider<EOSManager> eosManagerProvider) {
    this.zTrackManagerProvider = zTrackManagerProvider;
    this.popupManagerProvider = popupManagerProvider;
    this.applicationProvider = applicationProvider;
    this.appSkuProvider = appSkuProvider;
    this.navigatorFactoryProvider = navigatorFactoryProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.migrationEOSConfigProvider = migrationEOSConfigProvider;
    this.eosManagerProvider = eosManagerProvider;
  }

  @Override
  public MigrationManager get() {
    // Arguments follow the constructor's parameter order, the same order newMigrationManager uses.
    // Whether repeated calls share dependency objects depends on how each provider is scoped.
    return new MigrationManager(zTrackManagerProvider.get(), popupManagerProvider.get(), applicationProvider.get(), appSkuProvider.get(), navigatorFactoryProvider.get(), connectivityManagerProvider.get(), configManagerProvider.get(), migrationEOSConfigProvider.get(), eosManagerProvider.get());
  }

  public static Factory<MigrationManager> create(
      Provider<ZTrackManager> zTrackManagerProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<WFApplication.AppSku> appSkuProvider,
      Provider<InstallNewSkuDialogNavigatorFactory> navigatorFactoryProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<MigrationEOSConfig> migrationEOSConfigProvider,
      Provider<EOSManager> eosManagerProvider) {
    // Same result as calling the public constructor with these providers.
    return new MigrationManager_Factory(zTrackManagerProvider, popupManagerProvider, applicationProvider, appSkuProvider, navigatorFactoryProvider, connectivityManagerProvider, configManagerProvider, migrationEOSConfigProvider, eosManagerProvider);
  }

  public static MigrationManager newMigrationManager(ZTrackManager zTrackManager,
      PopupManager popupManager, Words2Application application, WFApplication.AppSku appSku,
      InstallNewSkuDialogNavigatorFactory navigatorFactory,
      Words2ConnectivityManager connectivityManager, ConfigManager configManager,
      MigrationEOSConfig migrationEOSConfig, EOSManager eosManager) {
    // Direct construction from already-resolved dependencies, bypassing providers.
    return new MigrationManager(zTrackManager, popupManager, application, appSku, navigatorFactory, connectivityManager, configManager, migrationEOSConfig, eosManager);
  }
}
