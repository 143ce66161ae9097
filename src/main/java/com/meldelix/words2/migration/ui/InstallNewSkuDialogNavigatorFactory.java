/*
 * Builds InstallNewSkuDialogNavigator instances by pairing an activity supplied by the caller with
 * five dependencies held as injected Providers. Each create call asks every Provider for a value
 * at that moment. The navigator therefore gets whatever each Provider returns at that time, not
 * values captured when the factory was built.
 */
package com.meldelix.words2.migration.ui;

import com.meldelix.words2.base.uistring.UIStringFactory;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.migration.domain.MigrationEOSConfig;
import com.meldelix.words2.migration.domain.MigrationManager;
import com.meldelix.words2.popups.domain.PopupManager;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Makes an InstallNewSkuDialogNavigator for an activity (the AutoFactory of its @Provided
 * arguments).
 */
public final class InstallNewSkuDialogNavigatorFactory {
  /**
   * There is one Provider per dependency of the navigator; each is stored as passed in and read
   * only in create.
   */
  private final Provider<MigrationManager> migrationManagerProvider;
  private final Provider<GooglePlayStoreAppSkuNavigatorFactory> navigatorFactoryProvider;
  private final Provider<MigrationEOSConfig> migrationEOSConfigProvider;
  private final Provider<UIStringFactory> uiStringFactoryProvider;
  private final Provider<PopupManager> popupManagerProvider;

  @Inject
  public InstallNewSkuDialogNavigatorFactory(Provider<MigrationManager> migrationManagerProvider,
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

  /**
   * The activity is the only argument that comes from the caller. The other five constructor
   * arguments come from the Providers, in the order the navigator's constructor takes them, and
   * every call makes a new navigator.
   */
  public InstallNewSkuDialogNavigator create(Words2UXBaseActivity activity) {
    return new InstallNewSkuDialogNavigator(activity, migrationManagerProvider.get(), navigatorFactoryProvider.get(),
        migrationEOSConfigProvider.get(), uiStringFactoryProvider.get(), popupManagerProvider.get());
  }
}
