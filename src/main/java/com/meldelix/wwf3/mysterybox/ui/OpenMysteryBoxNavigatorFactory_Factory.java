/*
 * Dagger factory that holds five providers and, on each get(), builds a new
 * OpenMysteryBoxNavigatorFactory from them. It hands over the Provider objects themselves rather
 * than values taken from them, so no manager is obtained inside this class. The static create
 * method takes the same providers as the constructor and returns an equivalent factory.
 */
package com.meldelix.wwf3.mysterybox.ui;

import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysteryboxcarousel.domain.MysteryBoxCarouselManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpenMysteryBoxNavigatorFactory_Factory implements Factory<OpenMysteryBoxNavigatorFactory> {
  private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;

  private final Provider<PopupManager> popupManagerProvider;

  private final Provider<EconomyEOSConfig> economyEOSConfigProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<MysteryBoxCarouselManager> mysteryBoxCarouselManagerProvider;

  public OpenMysteryBoxNavigatorFactory_Factory(
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<EconomyEOSConfig> economyEOSConfigProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<MysteryBoxCarouselManager> mysteryBoxCarouselManagerProvider) {
    this.mysteryBoxManagerProvider = mysteryBoxManagerProvider;
    this.popupManagerProvider = popupManagerProvider;
    this.economyEOSConfigProvider = economyEOSConfigProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.mysteryBoxCarouselManagerProvider = mysteryBoxCarouselManagerProvider;
  }

  @Override
  public OpenMysteryBoxNavigatorFactory get() {
    // Argument order must match the OpenMysteryBoxNavigatorFactory constructor: mystery box
    // manager, popup manager, economy config, connectivity manager, carousel manager.
    return new OpenMysteryBoxNavigatorFactory(
        mysteryBoxManagerProvider,
        popupManagerProvider,
        economyEOSConfigProvider,
        connectivityManagerProvider,
        mysteryBoxCarouselManagerProvider);
  }

  public static Factory<OpenMysteryBoxNavigatorFactory> create(
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<EconomyEOSConfig> economyEOSConfigProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<MysteryBoxCarouselManager> mysteryBoxCarouselManagerProvider) {
    // Same as calling the constructor; exposed with a Factory return type.
    return new OpenMysteryBoxNavigatorFactory_Factory(mysteryBoxManagerProvider, popupManagerProvider, economyEOSConfigProvider, connectivityManagerProvider, mysteryBoxCarouselManagerProvider);
  }
}
