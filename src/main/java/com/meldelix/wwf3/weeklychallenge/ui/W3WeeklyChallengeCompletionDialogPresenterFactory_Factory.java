/*
 * Dagger factory that builds W3WeeklyChallengeCompletionDialogPresenterFactory, the
 * AutoFactory-generated creator of the completion dialog presenter. It holds one provider for each
 * of the twelve @Provided presenter dependencies. In get() it hands over the providers themselves
 * rather than their values. The provider order matches the @Provided parameters of the presenter
 * constructor, from the tracking helper to the weekly challenge manager. The taxonomy is not among
 * them because the caller passes it when creating each presenter.
 */
package com.meldelix.wwf3.weeklychallenge.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.badge.domain.W2BadgeEOSConfig;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;
import com.meldelix.wwf3.customtile.domain.CustomTileEOSConfig;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.domain.OnMysteryBoxFlowFinishedUseCase;
import com.meldelix.wwf3.mysterybox.domain.OnMysteryBoxOpenedUseCase;
import com.meldelix.wwf3.mysterybox.ui.ClaimableMysteryBoxNavigatorFactory;
import com.meldelix.wwf3.soloseries.data.SoloSeriesRequestProvider;
import com.meldelix.wwf3.weeklychallenge.domain.W3WeeklyChallengeManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3WeeklyChallengeCompletionDialogPresenterFactory_Factory implements Factory<W3WeeklyChallengeCompletionDialogPresenterFactory> {
  /**
   * The tracking helper comes first, as in the presenter constructor; every later field follows
   * that same parameter order.
   */
  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  /**
   * The application is the first of the seven dependencies the presenter forwards to its lottie
   * rewards base class.
   */
  private final Provider<Words2Application> applicationProvider;

  private final Provider<CustomTileEOSConfig> customTileConfigProvider;

  private final Provider<SoloSeriesRequestProvider> soloSeriesProvider;

  private final Provider<ClaimableMysteryBoxNavigatorFactory> mysteryBoxNavigatorFactoryProvider;

  /**
   * This and the next provider supply the mystery box flow-finished and box-opened use cases,
   * which the presenter also forwards to its base class.
   */
  private final Provider<OnMysteryBoxFlowFinishedUseCase> flowFinishedUseCaseProvider;

  private final Provider<OnMysteryBoxOpenedUseCase> openedUseCaseProvider;

  private final Provider<ImageLoaderManager> imageLoaderManagerProvider;

  /**
   * This provider and the three after it supply the dependencies the presenter keeps in its own
   * fields: the badge config, the mystery box manager, the reward flow config and the weekly
   * challenge manager.
   */
  private final Provider<W2BadgeEOSConfig> badgeConfigProvider;

  private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;

  private final Provider<ReactNativeEOSConfig> reactNativeConfigProvider;

  private final Provider<W3WeeklyChallengeManager> weeklyChallengeManagerProvider;

  /**
   * Only stores the twelve providers; none of them is queried here.
   */
  public W3WeeklyChallengeCompletionDialogPresenterFactory_Factory(
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<Words2Application> applicationProvider,
      Provider<CustomTileEOSConfig> customTileConfigProvider,
      Provider<SoloSeriesRequestProvider> soloSeriesProvider,
      Provider<ClaimableMysteryBoxNavigatorFactory> mysteryBoxNavigatorFactoryProvider,
      Provider<OnMysteryBoxFlowFinishedUseCase> flowFinishedUseCaseProvider,
      Provider<OnMysteryBoxOpenedUseCase> openedUseCaseProvider,
      Provider<ImageLoaderManager> imageLoaderManagerProvider,
      Provider<W2BadgeEOSConfig> badgeConfigProvider,
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<ReactNativeEOSConfig> reactNativeConfigProvider,
      Provider<W3WeeklyChallengeManager> weeklyChallengeManagerProvider) {
    this.trackHelperProvider = trackHelperProvider;
    this.applicationProvider = applicationProvider;
    this.customTileConfigProvider = customTileConfigProvider;
    this.soloSeriesProvider = soloSeriesProvider;
    this.mysteryBoxNavigatorFactoryProvider = mysteryBoxNavigatorFactoryProvider;
    this.flowFinishedUseCaseProvider = flowFinishedUseCaseProvider;
    this.openedUseCaseProvider = openedUseCaseProvider;
    this.imageLoaderManagerProvider = imageLoaderManagerProvider;
    this.badgeConfigProvider = badgeConfigProvider;
    this.mysteryBoxManagerProvider = mysteryBoxManagerProvider;
    this.reactNativeConfigProvider = reactNativeConfigProvider;
    this.weeklyChallengeManagerProvider = weeklyChallengeManagerProvider;
  }

  @Override
  public W3WeeklyChallengeCompletionDialogPresenterFactory get() {
    // Each call builds a new presenter factory. The providers are passed on unchanged, so this
    // method resolves no dependency value.
    return new W3WeeklyChallengeCompletionDialogPresenterFactory(trackHelperProvider, applicationProvider, customTileConfigProvider, soloSeriesProvider, mysteryBoxNavigatorFactoryProvider, flowFinishedUseCaseProvider, openedUseCaseProvider, imageLoaderManagerProvider, badgeConfigProvider, mysteryBoxManagerProvider, reactNativeConfigProvider, weeklyChallengeManagerProvider);
  }

  /**
   * Static entry point that takes the same twelve providers in the same order as the constructor.
   */
  public static Factory<W3WeeklyChallengeCompletionDialogPresenterFactory> create(
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<Words2Application> applicationProvider,
      Provider<CustomTileEOSConfig> customTileConfigProvider,
      Provider<SoloSeriesRequestProvider> soloSeriesProvider,
      Provider<ClaimableMysteryBoxNavigatorFactory> mysteryBoxNavigatorFactoryProvider,
      Provider<OnMysteryBoxFlowFinishedUseCase> flowFinishedUseCaseProvider,
      Provider<OnMysteryBoxOpenedUseCase> openedUseCaseProvider,
      Provider<ImageLoaderManager> imageLoaderManagerProvider,
      Provider<W2BadgeEOSConfig> badgeConfigProvider,
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<ReactNativeEOSConfig> reactNativeConfigProvider,
      Provider<W3WeeklyChallengeManager> weeklyChallengeManagerProvider) {
    return new W3WeeklyChallengeCompletionDialogPresenterFactory_Factory(trackHelperProvider, applicationProvider, customTileConfigProvider, soloSeriesProvider, mysteryBoxNavigatorFactoryProvider, flowFinishedUseCaseProvider, openedUseCaseProvider, imageLoaderManagerProvider, badgeConfigProvider, mysteryBoxManagerProvider, reactNativeConfigProvider, weeklyChallengeManagerProvider);
  }
}
