/*
 * Builds InstallNewSkuDialogNavigator through its @Inject constructor, taking the activity from a
 * provider alongside the five other dependencies. This route needs a graph that can provide the
 * activity, whereas InstallNewSkuDialogNavigatorFactory takes the activity on each call.
 */
package com.meldelix.words2.migration.ui;

import com.meldelix.words2.base.uistring.UIStringFactory;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.migration.domain.MigrationEOSConfig;
import com.meldelix.words2.migration.domain.MigrationManager;
import com.meldelix.words2.popups.domain.PopupManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstallNewSkuDialogNavigator_Factory implements Factory<InstallNewSkuDialogNavigator> {
  /**
   * Provides the activity the navigator shows its dialogs on and passes to the store navigator
   * factory.
   */
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<MigrationManager> migrationManagerProvider;

  private final Provider<GooglePlayStoreAppSkuNavigatorFactory> navigatorFactoryProvider;

  private final Provider<MigrationEOSConfig> migrationEOSConfigProvider;

  private final Provider<UIStringFactory> uiStringFactoryProvider;

  private final Provider<PopupManager> popupManagerProvider;

  public InstallNewSkuDialogNavigator_Factory(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<MigrationManager> migrationManagerProvider,
      Provider<GooglePlayStoreAppSkuNavigatorFactory> navigatorFactoryProvider,
      Provider<MigrationEOSConfig> migrationEOSConfigProvider,
      Provider<UIStringFactory> uiStringFactoryProvider,
      Provider<PopupManager> popupManagerProvider) {
    this.activityProvider = activityProvider;
    this.migrationManagerProvider = migrationManagerProvider;
    this.navigatorFactoryProvider = navigatorFactoryProvider;
    this.migrationEOSConfigProvider = migrationEOSConfigProvider;
    this.uiStringFactoryProvider = uiStringFactoryProvider;
    this.popupManagerProvider = popupManagerProvider;
  }

  @Override
  public InstallNewSkuDialogNavigator get() {
    // All six providers are asked on every call, and each call yields a separate navigator with
    // its own dialog and data fields, so one navigator's dialog state never reaches another
    // navigator's callbacks.
    return new InstallNewSkuDialogNavigator(activityProvider.get(), migrationManagerProvider.get(), navigatorFactoryProvider.get(), migrationEOSConfigProvider.get(), uiStringFactoryProvider.get(), popupManagerProvider.get());
  }

  public static Factory<InstallNewSkuDialogNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<MigrationManager> migrationManagerProvider,
      Provider<GooglePlayStoreAppSkuNavigatorFactory> navigatorFactoryProvider,
      Provider<MigrationEOSConfig> migrationEOSConfigProvider,
      Provider<UIStringFactory> uiStringFactoryProvider,
      Provider<PopupManager> popupManagerProvider) {
    // Same result as calling the public constructor with these providers.
    return new InstallNewSkuDialogNavigator_Factory(activityProvider, migrationManagerProvider, navigatorFactoryProvider, migrationEOSConfigProvider, uiStringFactoryProvider, popupManagerProvider);
  }
}
