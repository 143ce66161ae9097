/*
 * Dagger factory that builds Words2AdsPrestitialManager from four providers, one per constructor
 * parameter. get obtains a value from each provider on every call and passes them in the order
 * config, inventory manager, preferences, settings manager. create wraps the providers in a
 * factory, while newWords2AdsPrestitialManager builds a manager directly from ready instances.
 */
package com.meldelix.words2.ads.domain;

import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.reactnative.RNSettingsManager;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Words2AdsPrestitialManager_Factory implements Factory<Words2AdsPrestitialManager> {
  private final Provider<Words2AdsPrestitialEOSConfig> eosConfigProvider;

  private final Provider<InventoryManager> inventoryManagerProvider;

  private final Provider<Words2UserPreferences> userPreferencesProvider;

  private final Provider<RNSettingsManager> settingsManagerProvider;

  public Words2AdsPrestitialManager_Factory(
      Provider<Words2AdsPrestitialEOSConfig> eosConfigProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<Words2UserPreferences> userPreferencesProvider,
      Provider<RNSettingsManager> settingsManagerProvider) {
    this.eosConfigProvider = eosConfigProvider;
    this.inventoryManagerProvider = inventoryManagerProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  /**
   * Each call asks every provider again, so whether the dependencies are shared between managers
   * depends on how those providers are scoped.
   */
  @Override
  public Words2AdsPrestitialManager get() {
    // The arguments must stay in constructor order. Reordering same-typed parameters would not
    // fail to compile if types ever coincided, so keep them aligned with the constructor
    // signature.
    return new Words2AdsPrestitialManager(
        eosConfigProvider.get(),
        inventoryManagerProvider.get(),
        userPreferencesProvider.get(),
        settingsManagerProvider.get()
    );
  }

  /**
   * Static entry point that returns a factory over the given providers without building a manager
   * yet.
   */
  public static Factory<Words2AdsPrestitialManager> create(
      Provider<Words2AdsPrestitialEOSConfig> eosConfigProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<Words2UserPreferences> userPreferencesProvider,
      Provider<RNSettingsManager> settingsManagerProvider) {
    return new Words2AdsPrestitialManager_Factory(eosConfigProvider, inventoryManagerProvider, userPreferencesProvider, settingsManagerProvider);
  }

  /**
   * Bypasses the providers entirely and constructs the manager from the given instances.
   */
  public static Words2AdsPrestitialManager newWords2AdsPrestitialManager(Words2AdsPrestitialEOSConfig eosConfig,
      InventoryManager inventoryManager, Words2UserPreferences userPreferences,
      RNSettingsManager settingsManager) {
    return new Words2AdsPrestitialManager(eosConfig, inventoryManager, userPreferences, settingsManager);
  }
}
