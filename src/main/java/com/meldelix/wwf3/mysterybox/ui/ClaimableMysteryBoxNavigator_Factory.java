/*
 * Dagger factory that builds ClaimableMysteryBoxNavigator through its @Inject constructor. Unlike
 * the AutoFactory path, the activity is injected as well, so all seven constructor arguments come
 * from Providers. Each get call resolves every Provider again and creates a new navigator.
 */
package com.meldelix.wwf3.mysterybox.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.customtile.domain.CustomTileEOSConfig;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysteryboxcarousel.domain.MysteryBoxCarouselManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * No instance is cached here, so two get calls yield two distinct navigators, each wired with
 * whatever the Providers return at that moment.
 */
public final class ClaimableMysteryBoxNavigator_Factory implements Factory<ClaimableMysteryBoxNavigator> {
  /**
   * The activity Provider is resolved first and becomes the BaseNavigator activity that execute
   * reads through getActivity.
   */
  private final Provider<Words2UXBaseActivity> activityProvider;
  private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;
  private final Provider<MysteryBoxCarouselManager> carouselManagerProvider;
  private final Provider<EconomyEOSConfig> economyConfigProvider;
  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;
  private final Provider<PopupManager> popupManagerProvider;
  private final Provider<CustomTileEOSConfig> customTileConfigProvider;

  public ClaimableMysteryBoxNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider,
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<MysteryBoxCarouselManager> carouselManagerProvider,
      Provider<EconomyEOSConfig> economyConfigProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<CustomTileEOSConfig> customTileConfigProvider) {
    this.activityProvider = activityProvider;
    this.mysteryBoxManagerProvider = mysteryBoxManagerProvider;
    this.carouselManagerProvider = carouselManagerProvider;
    this.economyConfigProvider = economyConfigProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.popupManagerProvider = popupManagerProvider;
    this.customTileConfigProvider = customTileConfigProvider;
  }

  /**
   * Arguments follow the constructor order: activity, mystery box manager, carousel manager,
   * economy config, connectivity manager, popup manager, custom tile config; swapping two
   * Providers of different types would not compile, and each type appears only once.
   */
  @Override
  public ClaimableMysteryBoxNavigator get() {
    return new ClaimableMysteryBoxNavigator(activityProvider.get(), mysteryBoxManagerProvider.get(), carouselManagerProvider.get(), economyConfigProvider.get(), connectivityManagerProvider.get(), popupManagerProvider.get(), customTileConfigProvider.get());
  }

  /**
   * Static entry that wraps the seven Providers in a new instance without resolving any of them.
   */
  public static Factory<ClaimableMysteryBoxNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<MysteryBoxCarouselManager> carouselManagerProvider,
      Provider<EconomyEOSConfig> economyConfigProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<CustomTileEOSConfig> customTileConfigProvider) {
    return new ClaimableMysteryBoxNavigator_Factory(activityProvider, mysteryBoxManagerProvider, carouselManagerProvider, economyConfigProvider, connectivityManagerProvider, popupManagerProvider, customTileConfigProvider);
  }
}
