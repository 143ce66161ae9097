/*
 * Supplies ScoreEventRewardsDialogPresenterFactory instances for dependency injection by holding
 * fourteen providers and handing them, still unresolved, to a new factory on every get() call.
 * Nothing is looked up when this class is built, so each dependency is only fetched when the
 * constructed factory asks its provider for it. The static create() method and the constructor
 * take the same arguments in the same order, and get() forwards the stored fields in that order
 * too. Any change to the presenter factory's constructor signature must therefore be mirrored in
 * the constructor, the fields, get() and create() together.
 */
package com.meldelix.wwf3.eventchallenge.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.eventchallenge.domain.EventChallengeConfig;
import com.meldelix.words2.eventchallenge.domain.EventChallengeTaxonomyHelper;
import com.meldelix.words2.eventchallenge.domain.ScoreEventChallengeManager;
import com.meldelix.words2.eventchallenge.ui.EventChallengeWebViewNavigatorFactory;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;
import com.meldelix.wwf3.customtile.domain.CustomTileEOSConfig;
import com.meldelix.wwf3.eventchallenge.domain.EventCarouselDataUseCase;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.domain.OnMysteryBoxFlowFinishedUseCase;
import com.meldelix.wwf3.mysterybox.domain.OnMysteryBoxOpenedUseCase;
import com.meldelix.wwf3.mysterybox.ui.ClaimableMysteryBoxNavigatorFactory;
import com.meldelix.wwf3.soloseries.data.SoloSeriesRequestProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScoreEventRewardsDialogPresenterFactory_Factory implements Factory<ScoreEventRewardsDialogPresenterFactory> {
  /**
   * Each field keeps a Provider rather than an instance, so one provider may yield a fresh or a
   * shared object per call depending on how it is bound elsewhere; this class never calls get() on
   * any of them.
   */
  private final Provider<ClaimableMysteryBoxNavigatorFactory> claimableMysteryBoxNavigatorFactoryProvider;

  private final Provider<Words2Application> words2ApplicationProvider;

  private final Provider<CustomTileEOSConfig> customTileEOSConfigProvider;

  private final Provider<ScoreEventChallengeManager> scoreEventChallengeManagerProvider;

  private final Provider<SoloSeriesRequestProvider> soloSeriesRequestProvider;

  private final Provider<OnMysteryBoxFlowFinishedUseCase> onMysteryBoxFlowFinishedUseCaseProvider;

  private final Provider<OnMysteryBoxOpenedUseCase> onMysteryBoxOpenedUseCaseProvider;

  private final Provider<ImageLoaderManager> imageLoaderManagerProvider;

  private final Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider;

  private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;

  private final Provider<EventChallengeWebViewNavigatorFactory> eventChallengeWebViewNavigatorFactoryProvider;

  private final Provider<EventCarouselDataUseCase> eventCarouselDataUseCaseProvider;

  private final Provider<EventChallengeConfig> eventChallengeConfigProvider;

  private final Provider<EventChallengeTaxonomyHelper> eventChallengeTaxonomyHelperProvider;

  /**
   * Stores the providers exactly as given, with no null checks, so a null provider only surfaces
   * later when the built factory uses it.
   */
  public ScoreEventRewardsDialogPresenterFactory_Factory(
      Provider<ClaimableMysteryBoxNavigatorFactory> claimableMysteryBoxNavigatorFactoryProvider,
      Provider<Words2Application> words2ApplicationProvider,
      Provider<CustomTileEOSConfig> customTileEOSConfigProvider,
      Provider<ScoreEventChallengeManager> scoreEventChallengeManagerProvider,
      Provider<SoloSeriesRequestProvider> soloSeriesRequestProvider,
      Provider<OnMysteryBoxFlowFinishedUseCase> onMysteryBoxFlowFinishedUseCaseProvider,
      Provider<OnMysteryBoxOpenedUseCase> onMysteryBoxOpenedUseCaseProvider,
      Provider<ImageLoaderManager> imageLoaderManagerProvider,
      Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider,
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<EventChallengeWebViewNavigatorFactory> eventChallengeWebViewNavigatorFactoryProvider,
      Provider<EventCarouselDataUseCase> eventCarouselDataUseCaseProvider,
      Provider<EventChallengeConfig> eventChallengeConfigProvider,
      Provider<EventChallengeTaxonomyHelper> eventChallengeTaxonomyHelperProvider) {
    this.claimableMysteryBoxNavigatorFactoryProvider = claimableMysteryBoxNavigatorFactoryProvider;
    this.words2ApplicationProvider = words2ApplicationProvider;
    this.customTileEOSConfigProvider = customTileEOSConfigProvider;
    this.scoreEventChallengeManagerProvider = scoreEventChallengeManagerProvider;
    this.soloSeriesRequestProvider = soloSeriesRequestProvider;
    this.onMysteryBoxFlowFinishedUseCaseProvider = onMysteryBoxFlowFinishedUseCaseProvider;
    this.onMysteryBoxOpenedUseCaseProvider = onMysteryBoxOpenedUseCaseProvider;
    this.imageLoaderManagerProvider = imageLoaderManagerProvider;
    this.reactNativeEOSConfigProvider = reactNativeEOSConfigProvider;
    this.mysteryBoxManagerProvider = mysteryBoxManagerProvider;
    this.eventChallengeWebViewNavigatorFactoryProvider = eventChallengeWebViewNavigatorFactoryProvider;
    this.eventCarouselDataUseCaseProvider = eventCarouselDataUseCaseProvider;
    this.eventChallengeConfigProvider = eventChallengeConfigProvider;
    this.eventChallengeTaxonomyHelperProvider = eventChallengeTaxonomyHelperProvider;
  }

  @Override
  public ScoreEventRewardsDialogPresenterFactory get() {
    // Builds a new presenter factory on every call with no caching here, so two calls give two
    // distinct objects; the argument order must match that constructor's parameter order, since
    // several parameters share the Provider type and a swap would only fail when a value is used.
    return new ScoreEventRewardsDialogPresenterFactory(claimableMysteryBoxNavigatorFactoryProvider, words2ApplicationProvider, customTileEOSConfigProvider, scoreEventChallengeManagerProvider, soloSeriesRequestProvider, onMysteryBoxFlowFinishedUseCaseProvider, onMysteryBoxOpenedUseCaseProvider, imageLoaderManagerProvider, reactNativeEOSConfigProvider, mysteryBoxManagerProvider, eventChallengeWebViewNavigatorFactoryProvider, eventCarouselDataUseCaseProvider, eventChallengeConfigProvider, eventChallengeTaxonomyHelperProvider);
  }

  /**
   * Static entry point returning the instance typed as Factory, so callers depend on the
   * interface; it simply forwards to the constructor.
   */
  public static Factory<ScoreEventRewardsDialogPresenterFactory> create(
      Provider<ClaimableMysteryBoxNavigatorFactory> claimableMysteryBoxNavigatorFactoryProvider,
      Provider<Words2Application> words2ApplicationProvider,
      Provider<CustomTileEOSConfig> customTileEOSConfigProvider,
      Provider<ScoreEventChallengeManager> scoreEventChallengeManagerProvider,
      Provider<SoloSeriesRequestProvider> soloSeriesRequestProvider,
      Provider<OnMysteryBoxFlowFinishedUseCase> onMysteryBoxFlowFinishedUseCaseProvider,
      Provider<OnMysteryBoxOpenedUseCase> onMysteryBoxOpenedUseCaseProvider,
      Provider<ImageLoaderManager> imageLoaderManagerProvider,
      Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider,
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<EventChallengeWebViewNavigatorFactory> eventChallengeWebViewNavigatorFactoryProvider,
      Provider<EventCarouselDataUseCase> eventCarouselDataUseCaseProvider,
      Provider<EventChallengeConfig> eventChallengeConfigProvider,
      Provider<EventChallengeTaxonomyHelper> eventChallengeTaxonomyHelperProvider) {
    return new ScoreEventRewardsDialogPresenterFactory_Factory(claimableMysteryBoxNavigatorFactoryProvider, words2ApplicationProvider, customTileEOSConfigProvider, scoreEventChallengeManagerProvider, soloSeriesRequestProvider, onMysteryBoxFlowFinishedUseCaseProvider, onMysteryBoxOpenedUseCaseProvider, imageLoaderManagerProvider, reactNativeEOSConfigProvider, mysteryBoxManagerProvider, eventChallengeWebViewNavigatorFactoryProvider, eventCarouselDataUseCaseProvider, eventChallengeConfigProvider, eventChallengeTaxonomyHelperProvider);
  }
}
