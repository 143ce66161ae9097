/*
 * Dagger factory that builds EventCarouselPresenter from four providers. get resolves every
 * provider again and calls the package-private constructor, so each call yields a new presenter.
 * create wraps the providers in a factory, while newEventCarouselPresenter builds a presenter
 * straight from instances the caller already holds. Every method keeps the constructor's argument
 * order: use case, navigator, challenge manager, taxonomy helper.
 */
package com.meldelix.wwf3.eventchallenge.ui;

import com.meldelix.words2.eventchallenge.domain.EventChallengeTaxonomyHelper;
import com.meldelix.words2.eventchallenge.domain.ScoreEventChallengeManager;
import com.meldelix.words2.eventchallenge.ui.EventChallengeWebViewNavigator;
import com.meldelix.wwf3.eventchallenge.domain.EventCarouselDataUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventCarouselPresenter_Factory implements Factory<EventCarouselPresenter> {
  /**
   * Providers are held rather than their values, so dependencies are resolved on each get and not
   * when the factory is created.
   */
  private final Provider<EventCarouselDataUseCase> dataUseCaseProvider;

  private final Provider<EventChallengeWebViewNavigator> webViewNavigatorProvider;

  private final Provider<ScoreEventChallengeManager> challengeManagerProvider;

  private final Provider<EventChallengeTaxonomyHelper> taxonomyHelperProvider;

  public EventCarouselPresenter_Factory(
      Provider<EventCarouselDataUseCase> dataUseCaseProvider,
      Provider<EventChallengeWebViewNavigator> webViewNavigatorProvider,
      Provider<ScoreEventChallengeManager> challengeManagerProvider,
      Provider<EventChallengeTaxonomyHelper> taxonomyHelperProvider) {
    this.dataUseCaseProvider = dataUseCaseProvider;
    this.webViewNavigatorProvider = webViewNavigatorProvider;
    this.challengeManagerProvider = challengeManagerProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  @Override
  public EventCarouselPresenter get() {
    // Each call resolves all four providers afresh and passes them in the constructor's parameter
    // order.
    return new EventCarouselPresenter(
        dataUseCaseProvider.get(),
        webViewNavigatorProvider.get(),
        challengeManagerProvider.get(),
        taxonomyHelperProvider.get());
  }

  /**
   * Static entry point that builds the factory exactly as the public constructor does.
   */
  public static Factory<EventCarouselPresenter> create(
      Provider<EventCarouselDataUseCase> dataUseCaseProvider,
      Provider<EventChallengeWebViewNavigator> webViewNavigatorProvider,
      Provider<ScoreEventChallengeManager> challengeManagerProvider,
      Provider<EventChallengeTaxonomyHelper> taxonomyHelperProvider) {
    return new EventCarouselPresenter_Factory(
        dataUseCaseProvider,
        webViewNavigatorProvider,
        challengeManagerProvider,
        taxonomyHelperProvider);
  }

  /** Proxies {@link EventCarouselPresenter#EventCarouselPresenter} */
  public static EventCarouselPresenter newEventCarouselPresenter(
      EventCarouselDataUseCase eventCarouselDataUseCase,
      EventChallengeWebViewNavigator navigator,
      ScoreEventChallengeManager challengeManager,
      EventChallengeTaxonomyHelper eventChallengeTaxonomyHelper) {
    // Skips providers entirely, for callers that already hold the four dependencies.
    return new EventCarouselPresenter(
        eventCarouselDataUseCase, navigator, challengeManager, eventChallengeTaxonomyHelper);
  }
}
