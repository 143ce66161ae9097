/*
 * Dagger factory that builds the AutoFactory-generated ClaimableMysteryBoxNavigatorFactory. get
 * passes the six Providers themselves rather than resolved instances, so each dependency is
 * fetched only when that factory later creates a navigator. There is no activity provider, because
 * the activity is supplied by whoever calls the generated factory.
 */
package com.meldelix.wwf3.mysterybox.ui;

import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.customtile.domain.CustomTileEOSConfig;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysteryboxcarousel.domain.MysteryBoxCarouselManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClaimableMysteryBoxNavigatorFactory_Factory implements Factory<ClaimableMysteryBoxNavigatorFactory> {
  private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;
  private final Provider<MysteryBoxCarouselManager> carouselManagerProvider;
  private final Provider<EconomyEOSConfig> economyConfigProvider;
  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;
  private final Provider<PopupManager> popupManagerProvider;
  private final Provider<CustomTileEOSConfig> customTileConfigProvider;

  public ClaimableMysteryBoxNavigatorFactory_Factory(Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<MysteryBoxCarouselManager> carouselManagerProvider,
      Provider<EconomyEOSConfig> economyConfigProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<CustomTileEOSConfig> customTileConfigProvider) {
    this.mysteryBoxManagerProvider = mysteryBoxManagerProvider;
    this.carouselManagerProvider = carouselManagerProvider;
    this.economyConfigProvider = economyConfigProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.popupManagerProvider = popupManagerProvider;
    this.customTileConfigProvider = customTileConfigProvider;
  }

  /**
   * Each call returns a new factory that shares the same six Providers; their order must match
   * that factory's constructor.
   */
  @Override
  public ClaimableMysteryBoxNavigatorFactory get() {
    return new ClaimableMysteryBoxNavigatorFactory(mysteryBoxManagerProvider, carouselManagerProvider, economyConfigProvider, connectivityManagerProvider, popupManagerProvider, customTileConfigProvider);
  }

  /**
   * Static entry that wraps the same six Providers in a new instance of this class.
   */
  public static Factory<ClaimableMysteryBoxNavigatorFactory> create(
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<MysteryBoxCarouselManager> carouselManagerProvider,
      Provider<EconomyEOSConfig> economyConfigProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<CustomTileEOSConfig> customTileConfigProvider) {
    return new ClaimableMysteryBoxNavigatorFactory_Factory(mysteryBoxManagerProvider, carouselManagerProvider, economyConfigProvider, connectivityManagerProvider, popupManagerProvider, customTileConfigProvider);
  }
}
