/*
 * Pairs an activity known only at call time with injected managers and configs to build a
 * ClaimableMysteryBoxNavigator. The factory keeps no state besides its providers, so one injected
 * instance can serve any number of activities.
 */
package com.meldelix.wwf3.mysterybox.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.customtile.domain.CustomTileEOSConfig;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysteryboxcarousel.domain.MysteryBoxCarouselManager;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates ClaimableMysteryBoxNavigators for an activity passed in at call time. Dependencies are held as
 * providers and read when create is called.
 */
public final class ClaimableMysteryBoxNavigatorFactory {
  private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;

  private final Provider<MysteryBoxCarouselManager> carouselManagerProvider;

  private final Provider<EconomyEOSConfig> economyConfigProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<PopupManager> popupManagerProvider;

  private final Provider<CustomTileEOSConfig> customTileConfigProvider;

  @Inject
  public ClaimableMysteryBoxNavigatorFactory(
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<MysteryBoxCarouselManager> carouselManagerProvider,
      Provider<EconomyEOSConfig> economyConfigProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<CustomTileEOSConfig> customTileConfigProvider) {
    // The constructor only stores the providers; none of them is read here, so building the
    // factory resolves nothing.
    this.mysteryBoxManagerProvider = mysteryBoxManagerProvider;
    this.carouselManagerProvider = carouselManagerProvider;
    this.economyConfigProvider = economyConfigProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.popupManagerProvider = popupManagerProvider;
    this.customTileConfigProvider = customTileConfigProvider;
  }

  /**
   * Each call reads every provider anew. Whether two navigators share a manager or config instance
   * follows from how those bindings are scoped, not from this class. The activity is passed
   * through unchecked.
   */
  public ClaimableMysteryBoxNavigator create(Words2UXBaseActivity activity) {
    // Arguments must follow the navigator constructor's order: the activity first, then the
    // manager, carousel manager, economy config, connectivity manager, popup manager and custom
    // tile config.
    return new ClaimableMysteryBoxNavigator(
        activity,
        mysteryBoxManagerProvider.get(),
        carouselManagerProvider.get(),
        economyConfigProvider.get(),
        connectivityManagerProvider.get(),
        popupManagerProvider.get(),
        customTileConfigProvider.get());
  }
}
