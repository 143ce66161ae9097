/*
 * Supplies ScreenshotSharingListener instances to the dependency graph. It keeps one Provider for
 * each of the listener's ten constructor arguments, and on each get() it takes one value from
 * every provider and passes them to the listener's constructor. create() wraps ten providers in a
 * new factory, while newScreenshotSharingListener() builds a listener from values the caller
 * already holds and uses no provider. The ten arguments appear in the same order in the
 * constructor, get(), create() and newScreenshotSharingListener(), and that order must match the
 * listener's constructor. Each argument has its own type, so a mismatch fails to compile rather
 * than passing a value to the wrong parameter.
 */
package com.meldelix.words2.screenshot.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.ads.domain.Words2HouseAdsManager;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.common.dialogs.confirmation.ConfirmationDialogNavigatorFactory;
import com.meldelix.words2.common.dialogs.twobutton.TwoButtonDialogNavigatorFactory;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenshotSharingListener_Factory implements Factory<ScreenshotSharingListener> {
  /**
   * Providers are stored rather than values, so every get() asks each one again. Whether that
   * hands back a new object or a shared one is up to that provider's own binding.
   */
  private final Provider<Words2Application> applicationProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<Words2HouseAdsManager> houseAdsManagerProvider;

  private final Provider<ScreenshotSharingEOSConfig> eosConfigProvider;

  private final Provider<TwoButtonDialogNavigatorFactory> twoButtonNavigatorFactoryProvider;

  private final Provider<ConfirmationDialogNavigatorFactory> confirmationNavigatorFactoryProvider;

  private final Provider<ScreenshotSharingTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<DialogMvpManager> dialogMvpManagerProvider;

  private final Provider<PopupManager> popupManagerProvider;

  /**
   * Only stores the providers. Nothing is resolved until get(), so building the factory never
   * constructs any dependency.
   */
  public ScreenshotSharingListener_Factory(Provider<Words2Application> applicationProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<Words2HouseAdsManager> houseAdsManagerProvider,
      Provider<ScreenshotSharingEOSConfig> eosConfigProvider,
      Provider<TwoButtonDialogNavigatorFactory> twoButtonNavigatorFactoryProvider,
      Provider<ConfirmationDialogNavigatorFactory> confirmationNavigatorFactoryProvider,
      Provider<ScreenshotSharingTaxonomyHelper> taxonomyHelperProvider,
      Provider<EventBus> eventBusProvider,
      Provider<DialogMvpManager> dialogMvpManagerProvider,
      Provider<PopupManager> popupManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.userCenterProvider = userCenterProvider;
    this.houseAdsManagerProvider = houseAdsManagerProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.twoButtonNavigatorFactoryProvider = twoButtonNavigatorFactoryProvider;
    this.confirmationNavigatorFactoryProvider = confirmationNavigatorFactoryProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.eventBusProvider = eventBusProvider;
    this.dialogMvpManagerProvider = dialogMvpManagerProvider;
    this.popupManagerProvider = popupManagerProvider;
  }

  /**
   * Pulls from every provider once per call, in argument order, and builds a new listener each
   * time. If a provider throws, construction stops and no listener is returned.
   */
  @Override
  public ScreenshotSharingListener get() {
    return new ScreenshotSharingListener(applicationProvider.get(), userCenterProvider.get(), houseAdsManagerProvider.get(), eosConfigProvider.get(), twoButtonNavigatorFactoryProvider.get(), confirmationNavigatorFactoryProvider.get(), taxonomyHelperProvider.get(), eventBusProvider.get(), dialogMvpManagerProvider.get(), popupManagerProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor but returns the result typed as the
   * Factory interface.
   */
  public static Factory<ScreenshotSharingListener> create(Provider<Words2Application> applicationProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<Words2HouseAdsManager> houseAdsManagerProvider,
      Provider<ScreenshotSharingEOSConfig> eosConfigProvider,
      Provider<TwoButtonDialogNavigatorFactory> twoButtonNavigatorFactoryProvider,
      Provider<ConfirmationDialogNavigatorFactory> confirmationNavigatorFactoryProvider,
      Provider<ScreenshotSharingTaxonomyHelper> taxonomyHelperProvider,
      Provider<EventBus> eventBusProvider,
      Provider<DialogMvpManager> dialogMvpManagerProvider,
      Provider<PopupManager> popupManagerProvider) {
    return new ScreenshotSharingListener_Factory(applicationProvider, userCenterProvider, houseAdsManagerProvider, eosConfigProvider, twoButtonNavigatorFactoryProvider, confirmationNavigatorFactoryProvider, taxonomyHelperProvider, eventBusProvider, dialogMvpManagerProvider, popupManagerProvider);
  }

  /**
   * Takes ready-built values and calls the listener's constructor directly. No provider is
   * consulted, and nothing is cached between calls.
   */
  public static ScreenshotSharingListener newScreenshotSharingListener(Words2Application application, Words2UserCenter userCenter, Words2HouseAdsManager houseAdsManager, ScreenshotSharingEOSConfig eosConfig, TwoButtonDialogNavigatorFactory twoButtonNavigatorFactory, ConfirmationDialogNavigatorFactory confirmationNavigatorFactory, ScreenshotSharingTaxonomyHelper taxonomyHelper, EventBus eventBus, DialogMvpManager dialogMvpManager, PopupManager popupManager) {
    return new ScreenshotSharingListener(application, userCenter, houseAdsManager, eosConfig, twoButtonNavigatorFactory, confirmationNavigatorFactory, taxonomyHelper, eventBus, dialogMvpManager, popupManager);
  }
}
