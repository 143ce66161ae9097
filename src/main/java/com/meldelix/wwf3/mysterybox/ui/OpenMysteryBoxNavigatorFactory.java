/*
 * Builds an OpenMysteryBoxNavigator around an activity that is known only at call time. It pairs
 * the activity with the mystery box, popup, economy config, connectivity and carousel
 * dependencies, which Dagger injects into the factory as providers. Each create call reads every
 * provider again, so whether two navigators share an instance depends on how those bindings are
 * scoped.
 */
package com.meldelix.wwf3.mysterybox.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysteryboxcarousel.domain.MysteryBoxCarouselManager;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates OpenMysteryBoxNavigators for an activity passed in at call time. Dependencies are held as
 * providers and read when create is called.
 */
public final class OpenMysteryBoxNavigatorFactory {
  private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;

  private final Provider<PopupManager> popupManagerProvider;

  private final Provider<EconomyEOSConfig> economyEOSConfigProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<MysteryBoxCarouselManager> mysteryBoxCarouselManagerProvider;

  /**
   * Keeps providers rather than instances, so nothing is resolved until create runs.
   */
  @Inject
  public OpenMysteryBoxNavigatorFactory(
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

  /**
   * Arguments follow the navigator constructor's positional order. The factory does not keep the
   * activity; only the navigator it builds holds it.
   */
  public OpenMysteryBoxNavigator create(Words2UXBaseActivity activity) {
    return new OpenMysteryBoxNavigator(
        activity,
        mysteryBoxManagerProvider.get(),
        popupManagerProvider.get(),
        economyEOSConfigProvider.get(),
        connectivityManagerProvider.get(),
        mysteryBoxCarouselManagerProvider.get());
  }
}
