/*
 * Builds weekly challenge completion presenters. The caller supplies only the dialog taxonomy, and
 * twelve collaborators come from injected providers. The constructor stores the providers without
 * reading them. create() reads every one, in the order the presenter constructor takes them, after
 * the taxonomy, so each presenter gets what the providers return at that moment.
 */
package com.meldelix.wwf3.weeklychallenge.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.badge.domain.W2BadgeEOSConfig;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeConstants;
import com.meldelix.wwf3.customtile.domain.CustomTileEOSConfig;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.domain.OnMysteryBoxFlowFinishedUseCase;
import com.meldelix.wwf3.mysterybox.domain.OnMysteryBoxOpenedUseCase;
import com.meldelix.wwf3.mysterybox.ui.ClaimableMysteryBoxNavigatorFactory;
import com.meldelix.wwf3.soloseries.data.SoloSeriesRequestProvider;
import com.meldelix.wwf3.weeklychallenge.domain.W3WeeklyChallengeManager;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates W3WeeklyChallengeCompletionDialogPresenter instances for a dialog kind given at call time; the other constructor arguments
 * come from injection and are resolved on each create.
 */
public final class W3WeeklyChallengeCompletionDialogPresenterFactory {
  /**
   * Each of these fields is read exactly once per create() call, and none is read in the
   * constructor.
   */
  private final Provider<Words2ZTrackHelper> trackHelperProvider;
  private final Provider<Words2Application> applicationProvider;
  private final Provider<CustomTileEOSConfig> customTileConfigProvider;
  private final Provider<SoloSeriesRequestProvider> soloSeriesProvider;
  private final Provider<ClaimableMysteryBoxNavigatorFactory> mysteryBoxNavigatorFactoryProvider;
  /**
   * The mystery box flow finished and opened use cases arrive through separate providers, so each
   * presenter receives both as the providers return them on that call.
   */
  private final Provider<OnMysteryBoxFlowFinishedUseCase> flowFinishedUseCaseProvider;
  private final Provider<OnMysteryBoxOpenedUseCase> openedUseCaseProvider;
  private final Provider<ImageLoaderManager> imageLoaderManagerProvider;
  private final Provider<W2BadgeEOSConfig> badgeConfigProvider;
  private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;
  private final Provider<ReactNativeEOSConfig> reactNativeConfigProvider;
  private final Provider<W3WeeklyChallengeManager> weeklyChallengeManagerProvider;

  /**
   * The arguments are stored one to one in fields, in the same order as they are listed.
   */
  @Inject
  public W3WeeklyChallengeCompletionDialogPresenterFactory(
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

  /**
   * Returns a new presenter on every call and resolves all twelve providers each time. The
   * taxonomy is passed through unchecked, so a null reaches the presenter as it is. The argument
   * order here is the presenter constructor's order: taxonomy first, then the collaborators as the
   * fields list them.
   */
  public W3WeeklyChallengeCompletionDialogPresenter create(WeeklyChallengeConstants.DIALOG_TAXONOMY taxonomy) {
    return new W3WeeklyChallengeCompletionDialogPresenter(taxonomy,
        trackHelperProvider.get(),
        applicationProvider.get(),
        customTileConfigProvider.get(),
        soloSeriesProvider.get(),
        mysteryBoxNavigatorFactoryProvider.get(),
        flowFinishedUseCaseProvider.get(),
        openedUseCaseProvider.get(),
        imageLoaderManagerProvider.get(),
        badgeConfigProvider.get(),
        mysteryBoxManagerProvider.get(),
        reactNativeConfigProvider.get(),
        weeklyChallengeManagerProvider.get());
  }
}
