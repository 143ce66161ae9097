/*
 * Supplies InstallNewSkuDialogNavigatorFactory for Dagger. Unlike the other factories here, get
 * resolves no dependency: it passes the five Provider objects themselves, so the navigator factory
 * decides when each one is called. The activity is absent because it is the only
 * InstallNewSkuDialogNavigator constructor parameter not marked @Provided, and it is given to the
 * navigator factory's create method on each call.
 */
package com.meldelix.words2.migration.ui;

import com.meldelix.words2.base.uistring.UIStringFactory;
import com.meldelix.words2.migration.domain.MigrationEOSConfig;
import com.meldelix.words2.migration.domain.MigrationManager;
import com.meldelix.words2.popups.domain.PopupManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstallNewSkuDialogNavigatorFactory_Factory implements Factory<InstallNewSkuDialogNavigatorFactory> {
  private final Provider<MigrationManager> migrationManagerProvider;

  private final Provider<GooglePlayStoreAppSkuNavigatorFactory> navigatorFactoryProvider;

  private final Provider<MigrationEOSConfig> migrationEOSConfigProvider;

  private final Provider<UIStringFactory> uiStringFactoryProvider;

  private final Provider<PopupManager> popupManagerProvider;

  public InstallNewSkuDialogNavigatorFactory_Factory(
      Provider<MigrationManager> migrationManagerProvider,
      Provider<GooglePlayStoreAppSkuNavigatorFactory> navigatorFactoryProvider,
      Provider<MigrationEOSConfig> migrationEOSConfigProvider,
      Provider<UIStringFactory> uiStringFactoryProvider,
      Provider<PopupManager> popupManagerProvider) {
    this.migrationManagerProvider = migrationManagerProvider;
    this.navigatorFactoryProvider = navigatorFactoryProvider;
    this.migrationEOSConfigProvider = migrationEOSConfigProvider;
    this.uiStringFactoryProvider = uiStringFactoryProvider;
    this.popupManagerProvider = popupManagerProvider;
  }

  @Override
  public InstallNewSkuDialogNavigatorFactory get() {
    // Argument order follows the @Provided parameters of InstallNewSkuDialogNavigator: migration
    // manager, store navigator factory, migration config, string factory, popup manager. Each get
    // builds a new navigator factory around the same providers.
    return new InstallNewSkuDialogNavigatorFactory(migrationManagerProvider, navigatorFactoryProvider, migrationEOSConfigProvider, uiStringFactoryProvider, popupManagerProvider);
  }

  public static Factory<InstallNewSkuDialogNavigatorFactory> create(
      Provider<MigrationManager> migrationManagerProvider,
      Provider<GooglePlayStoreAppSkuNavigatorFactory> navigatorFactoryProvider,
      Provider<MigrationEOSConfig> migrationEOSConfigProvider,
      Provider<UIStringFactory> uiStringFactoryProvider,
      Provider<PopupManager> popupManagerProvider) {
    return new InstallNewSkuDialogNavigatorFactory_Factory(migrationManagerProvider, navigatorFactoryProvider, migrationEOSConfigProvider, uiStringFactoryProvider, popupManagerProvider);
  }
}
