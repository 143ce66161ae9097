/*
 * Builds a new RateMeManager on every get(), fetching all seven dependencies from their providers
 * at that moment. Because the RateMeManager constructor registers with PopupManager, each get()
 * call also adds a registration under "RateMePrompt". create() only wraps the providers.
 */
package com.meldelix.words2.rateme.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.user.domain.LapsedUserManager;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RateMeManager_Factory implements Factory<RateMeManager> {
  private final Provider<PopupManager> popupManagerProvider;
  private final Provider<Words2UserPreferences> preferencesProvider;
  private final Provider<RateMeEOSConfig> eosConfigProvider;
  private final Provider<LapsedUserManager> lapsedUserManagerProvider;
  private final Provider<Words2Application> applicationProvider;
  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;
  /**
   * Supplies the String bound as "version_name"; any String provider fits this type, so the wiring
   * decides which value becomes the current version compared against the stored and rate-me
   * versions.
   */
  private final Provider<String> versionNameProvider;

  public RateMeManager_Factory(Provider<PopupManager> popupManagerProvider,
      Provider<Words2UserPreferences> preferencesProvider,
      Provider<RateMeEOSConfig> eosConfigProvider,
      Provider<LapsedUserManager> lapsedUserManagerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<String> versionNameProvider) {  
    this.popupManagerProvider = popupManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.lapsedUserManagerProvider = lapsedUserManagerProvider;
    this.applicationProvider = applicationProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.versionNameProvider = versionNameProvider;
  }

  @Override
  public RateMeManager get() {  
    // Argument order must match the RateMeManager constructor: popup manager, preferences, EOS
    // config, lapsed-user manager, application, connectivity manager, version name.
    return new RateMeManager(popupManagerProvider.get(), preferencesProvider.get(), eosConfigProvider.get(), lapsedUserManagerProvider.get(), applicationProvider.get(), connectivityManagerProvider.get(), versionNameProvider.get());
  }

  /**
   * Only calls the constructor; no dependency is resolved until get() runs.
   */
  public static Factory<RateMeManager> create(Provider<PopupManager> popupManagerProvider, Provider<Words2UserPreferences> preferencesProvider, Provider<RateMeEOSConfig> eosConfigProvider, Provider<LapsedUserManager> lapsedUserManagerProvider, Provider<Words2Application> applicationProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider, Provider<String> versionNameProvider) {  
    return new RateMeManager_Factory(popupManagerProvider, preferencesProvider, eosConfigProvider, lapsedUserManagerProvider, applicationProvider, connectivityManagerProvider, versionNameProvider);
  }
}
