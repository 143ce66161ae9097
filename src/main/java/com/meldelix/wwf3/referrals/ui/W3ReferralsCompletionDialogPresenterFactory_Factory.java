/*
 * Dagger Factory that supplies W3ReferralsCompletionDialogPresenterFactory. get() passes the
 * thirteen providers themselves to the presenter factory, so no dependency is resolved here. The
 * provider order follows the @Provided parameters of W3ReferralsCompletionDialogPresenter, from
 * the referrals manager to the popup manager. claimableId is the one presenter argument with no
 * provider here, since it is supplied per dialog.
 */
package com.meldelix.wwf3.referrals.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.customtile.domain.CustomTileEOSConfig;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.domain.OnMysteryBoxFlowFinishedUseCase;
import com.meldelix.wwf3.mysterybox.domain.OnMysteryBoxOpenedUseCase;
import com.meldelix.wwf3.mysterybox.ui.ClaimableMysteryBoxNavigatorFactory;
import com.meldelix.wwf3.referrals.domain.W3ReferralsManager;
import com.meldelix.wwf3.soloseries.data.SoloSeriesRequestProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3ReferralsCompletionDialogPresenterFactory_Factory implements Factory<W3ReferralsCompletionDialogPresenterFactory> {
  /**
   * The referrals manager provider is the only one whose value drives the dialog's text and its
   * sender or recipient choice.
   */
  private final Provider<W3ReferralsManager> referralsManagerProvider;

  /**
   * The application, custom tile config and solo series request provider feed arguments that the
   * presenter passes straight to GenericLottieRewardsDialogPresenter.
   */
  private final Provider<Words2Application> applicationProvider;

  private final Provider<CustomTileEOSConfig> customTileEOSConfigProvider;

  private final Provider<SoloSeriesRequestProvider> soloSeriesRequestProviderProvider;

  /**
   * These three mystery box providers, together with the image loader provider, also go only to
   * the superclass constructor. The presenter itself keeps none of their values.
   */
  private final Provider<ClaimableMysteryBoxNavigatorFactory> claimableMysteryBoxNavigatorFactoryProvider;

  private final Provider<OnMysteryBoxFlowFinishedUseCase> onMysteryBoxFlowFinishedUseCaseProvider;

  private final Provider<OnMysteryBoxOpenedUseCase> onMysteryBoxOpenedUseCaseProvider;

  private final Provider<ImageLoaderManager> imageLoaderManagerProvider;

  /**
   * The presenter keeps the values from these five providers itself. It uses the user center for
   * the avatar, the mystery box manager for the reward handoff, the exception logger for a missing
   * user, the React Native config for the reward flow switch, and the popup manager for dismissal
   * reporting.
   */
  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider;

  private final Provider<PopupManager> popupManagerProvider;

  /**
   * Parameters are stored unchanged and none is called, so building this factory causes no work in
   * any dependency.
   */
  public W3ReferralsCompletionDialogPresenterFactory_Factory(
      Provider<W3ReferralsManager> referralsManagerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<CustomTileEOSConfig> customTileEOSConfigProvider,
      Provider<SoloSeriesRequestProvider> soloSeriesRequestProviderProvider,
      Provider<ClaimableMysteryBoxNavigatorFactory> claimableMysteryBoxNavigatorFactoryProvider,
      Provider<OnMysteryBoxFlowFinishedUseCase> onMysteryBoxFlowFinishedUseCaseProvider,
      Provider<OnMysteryBoxOpenedUseCase> onMysteryBoxOpenedUseCaseProvider,
      Provider<ImageLoaderManager> imageLoaderManagerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider,
      Provider<PopupManager> popupManagerProvider) {
    this.referralsManagerProvider = referralsManagerProvider;
    this.applicationProvider = applicationProvider;
    this.customTileEOSConfigProvider = customTileEOSConfigProvider;
    this.soloSeriesRequestProviderProvider = soloSeriesRequestProviderProvider;
    this.claimableMysteryBoxNavigatorFactoryProvider = claimableMysteryBoxNavigatorFactoryProvider;
    this.onMysteryBoxFlowFinishedUseCaseProvider = onMysteryBoxFlowFinishedUseCaseProvider;
    this.onMysteryBoxOpenedUseCaseProvider = onMysteryBoxOpenedUseCaseProvider;
    this.imageLoaderManagerProvider = imageLoaderManagerProvider;
    this.userCenterProvider = userCenterProvider;
    this.mysteryBoxManagerProvider = mysteryBoxManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.reactNativeEOSConfigProvider = reactNativeEOSConfigProvider;
    this.popupManagerProvider = popupManagerProvider;
  }

  @Override
  public W3ReferralsCompletionDialogPresenterFactory get() {
    return new W3ReferralsCompletionDialogPresenterFactory(referralsManagerProvider, applicationProvider, customTileEOSConfigProvider, soloSeriesRequestProviderProvider, claimableMysteryBoxNavigatorFactoryProvider, onMysteryBoxFlowFinishedUseCaseProvider, onMysteryBoxOpenedUseCaseProvider, imageLoaderManagerProvider, userCenterProvider, mysteryBoxManagerProvider, exceptionLoggerProvider, reactNativeEOSConfigProvider, popupManagerProvider);
  }

  /**
   * Static entry point that takes the same thirteen providers in the same order and only calls the
   * constructor.
   */
  public static Factory<W3ReferralsCompletionDialogPresenterFactory> create(
      Provider<W3ReferralsManager> referralsManagerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<CustomTileEOSConfig> customTileEOSConfigProvider,
      Provider<SoloSeriesRequestProvider> soloSeriesRequestProviderProvider,
      Provider<ClaimableMysteryBoxNavigatorFactory> claimableMysteryBoxNavigatorFactoryProvider,
      Provider<OnMysteryBoxFlowFinishedUseCase> onMysteryBoxFlowFinishedUseCaseProvider,
      Provider<OnMysteryBoxOpenedUseCase> onMysteryBoxOpenedUseCaseProvider,
      Provider<ImageLoaderManager> imageLoaderManagerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider,
      Provider<PopupManager> popupManagerProvider) {
    return new W3ReferralsCompletionDialogPresenterFactory_Factory(referralsManagerProvider, applicationProvider, customTileEOSConfigProvider, soloSeriesRequestProviderProvider, claimableMysteryBoxNavigatorFactoryProvider, onMysteryBoxFlowFinishedUseCaseProvider, onMysteryBoxOpenedUseCaseProvider, imageLoaderManagerProvider, userCenterProvider, mysteryBoxManagerProvider, exceptionLoggerProvider, reactNativeEOSConfigProvider, popupManagerProvider);
  }
}
