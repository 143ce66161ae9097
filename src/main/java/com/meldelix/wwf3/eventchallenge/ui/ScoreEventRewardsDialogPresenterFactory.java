/*
 * Builds a ScoreEventRewardsDialogPresenter from two values known only when a dialog is opened,
 * the presenter data and the challenge controller, plus fourteen dependencies taken from the
 * injection graph. The constructor only stores providers, so nothing in the graph is resolved when
 * the factory itself is built. Every create call asks each provider once and passes the results
 * straight into the presenter's constructor. Whether two presenters share an instance therefore
 * depends on the scope of the binding behind each provider, not on this class. The factory holds
 * no other state, so one instance can serve any number of dialogs.
 */
package com.meldelix.wwf3.eventchallenge.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.eventchallenge.domain.EventChallengeConfig;
import com.meldelix.words2.eventchallenge.domain.EventChallengeTaxonomyHelper;
import com.meldelix.words2.eventchallenge.domain.ScoreEventChallengeController;
import com.meldelix.words2.eventchallenge.domain.ScoreEventChallengeManager;
import com.meldelix.words2.eventchallenge.ui.EventChallengeWebViewNavigatorFactory;
import com.meldelix.words2.eventchallenge.ui.ScoreEventChallengePresenterData;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;
import com.meldelix.wwf3.customtile.domain.CustomTileEOSConfig;
import com.meldelix.wwf3.eventchallenge.domain.EventCarouselDataUseCase;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.domain.OnMysteryBoxFlowFinishedUseCase;
import com.meldelix.wwf3.mysterybox.domain.OnMysteryBoxOpenedUseCase;
import com.meldelix.wwf3.mysterybox.ui.ClaimableMysteryBoxNavigatorFactory;
import com.meldelix.wwf3.soloseries.data.SoloSeriesRequestProvider;
import javax.inject.Inject;
import javax.inject.Provider;

public final class ScoreEventRewardsDialogPresenterFactory {
  /**
   * Providers are stored instead of instances, so each dependency is fetched only when a presenter
   * is made, and fetched again for every presenter.
   */
  private final Provider<ClaimableMysteryBoxNavigatorFactory> mbnfProvider;
  private final Provider<Words2Application> appProvider;
  private final Provider<CustomTileEOSConfig> ctConfigProvider;
  private final Provider<ScoreEventChallengeManager> scoreChallengeManagerProvider;
  private final Provider<SoloSeriesRequestProvider> seriesRequestProviderProvider;
  private final Provider<OnMysteryBoxFlowFinishedUseCase> ombffucProvider;
  private final Provider<OnMysteryBoxOpenedUseCase> omboucProvider;
  private final Provider<ImageLoaderManager> imageLoaderManagerProvider;
  private final Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider;
  private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;
  private final Provider<EventChallengeWebViewNavigatorFactory> webViewNavigatorFactoryProvider;
  private final Provider<EventCarouselDataUseCase> eventCarouselDataUseCaseProvider;
  private final Provider<EventChallengeConfig> eventChallengeConfigProvider;
  private final Provider<EventChallengeTaxonomyHelper> taxonomyHelperProvider;

  /**
   * The injector supplies a provider for every parameter. The presenter data and the controller
   * are left out because they are not bindings; they come in through create instead.
   */
  @Inject
  public ScoreEventRewardsDialogPresenterFactory(
      Provider<ClaimableMysteryBoxNavigatorFactory> mbnfProvider,
      Provider<Words2Application> appProvider,
      Provider<CustomTileEOSConfig> ctConfigProvider,
      Provider<ScoreEventChallengeManager> scoreChallengeManagerProvider,
      Provider<SoloSeriesRequestProvider> seriesRequestProviderProvider,
      Provider<OnMysteryBoxFlowFinishedUseCase> ombffucProvider,
      Provider<OnMysteryBoxOpenedUseCase> omboucProvider,
      Provider<ImageLoaderManager> imageLoaderManagerProvider,
      Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider,
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<EventChallengeWebViewNavigatorFactory> webViewNavigatorFactoryProvider,
      Provider<EventCarouselDataUseCase> eventCarouselDataUseCaseProvider,
      Provider<EventChallengeConfig> eventChallengeConfigProvider,
      Provider<EventChallengeTaxonomyHelper> taxonomyHelperProvider) {
    this.mbnfProvider = mbnfProvider;
    this.appProvider = appProvider;
    this.ctConfigProvider = ctConfigProvider;
    this.scoreChallengeManagerProvider = scoreChallengeManagerProvider;
    this.seriesRequestProviderProvider = seriesRequestProviderProvider;
    this.ombffucProvider = ombffucProvider;
    this.omboucProvider = omboucProvider;
    this.imageLoaderManagerProvider = imageLoaderManagerProvider;
    this.reactNativeEOSConfigProvider = reactNativeEOSConfigProvider;
    this.mysteryBoxManagerProvider = mysteryBoxManagerProvider;
    this.webViewNavigatorFactoryProvider = webViewNavigatorFactoryProvider;
    this.eventCarouselDataUseCaseProvider = eventCarouselDataUseCaseProvider;
    this.eventChallengeConfigProvider = eventChallengeConfigProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  /**
   * The two runtime arguments go first, followed by the provided values in the same order as the
   * fields, and this order must match the presenter's constructor. Adding a dependency means
   * adding a field, a constructor parameter and a get call here. A null presenterData or
   * challengeController is passed on unchanged, because create doesn't check them.
   */
  public ScoreEventRewardsDialogPresenter create(ScoreEventChallengePresenterData presenterData, ScoreEventChallengeController challengeController) {
    return new ScoreEventRewardsDialogPresenter(presenterData, challengeController, mbnfProvider.get(), appProvider.get(), ctConfigProvider.get(), scoreChallengeManagerProvider.get(), seriesRequestProviderProvider.get(), ombffucProvider.get(), omboucProvider.get(), imageLoaderManagerProvider.get(), reactNativeEOSConfigProvider.get(), mysteryBoxManagerProvider.get(), webViewNavigatorFactoryProvider.get(), eventCarouselDataUseCaseProvider.get(), eventChallengeConfigProvider.get(), taxonomyHelperProvider.get());
  }
}
