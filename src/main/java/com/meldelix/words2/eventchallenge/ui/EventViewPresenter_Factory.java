/*
 * Builds EventViewPresenter instances for dependency injection by taking one object from each of
 * seven providers and passing them to the presenter's constructor. The factory only stores the
 * providers. Every get() call builds a new presenter, and each presenter reads the current event
 * challenge as soon as it is built.
 */
package com.meldelix.words2.eventchallenge.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.eventchallenge.domain.EventChallengeConfig;
import com.meldelix.words2.eventchallenge.domain.EventChallengeManager;
import com.meldelix.words2.eventchallenge.domain.EventChallengeTaxonomyHelper;
import com.meldelix.words2.inventory.domain.GetEventChallengeUseCase;
import com.meldelix.words2.servertime.domain.ServerTimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventViewPresenter_Factory implements Factory<EventViewPresenter> {
  /**
   * Supplies the manager whose active challenge the presenter displays.
   */
  private final Provider<EventChallengeManager<?>> eventChallengeManagerProvider;

  /**
   * Supplies the config that controls text overrides, colors and the percent mode.
   */
  private final Provider<EventChallengeConfig> eventChallengeConfigProvider;

  /**
   * Supplies the helper that logs cell clicks.
   */
  private final Provider<EventChallengeTaxonomyHelper> eventChallengeTaxonomyHelperProvider;

  /**
   * Supplies the use case the presenter subscribes to once it is attached to an adapter.
   */
  private final Provider<GetEventChallengeUseCase> getEventChallengeUseCaseProvider;

  /**
   * Supplies the navigator that opens an event's web page on click.
   */
  private final Provider<EventChallengeWebViewNavigator> eventChallengeWebViewNavigatorProvider;

  /**
   * A Provider of ServerTimeProvider, not a time source itself; the presenter uses the provided
   * object for the last-day check.
   */
  private final Provider<ServerTimeProvider> serverTimeProvider;

  /**
   * Supplies the application used to format the remaining-time text.
   */
  private final Provider<Words2Application> words2ApplicationProvider;

  public EventViewPresenter_Factory(
      Provider<EventChallengeManager<?>> eventChallengeManagerProvider,
      Provider<EventChallengeConfig> eventChallengeConfigProvider,
      Provider<EventChallengeTaxonomyHelper> eventChallengeTaxonomyHelperProvider,
      Provider<GetEventChallengeUseCase> getEventChallengeUseCaseProvider,
      Provider<EventChallengeWebViewNavigator> eventChallengeWebViewNavigatorProvider,
      Provider<ServerTimeProvider> serverTimeProvider,
      Provider<Words2Application> words2ApplicationProvider) {
    // The constructor only stores the providers and calls none of them, so nothing is created
    // until get() runs.
    this.eventChallengeManagerProvider = eventChallengeManagerProvider;
    this.eventChallengeConfigProvider = eventChallengeConfigProvider;
    this.eventChallengeTaxonomyHelperProvider = eventChallengeTaxonomyHelperProvider;
    this.getEventChallengeUseCaseProvider = getEventChallengeUseCaseProvider;
    this.eventChallengeWebViewNavigatorProvider = eventChallengeWebViewNavigatorProvider;
    this.serverTimeProvider = serverTimeProvider;
    this.words2ApplicationProvider = words2ApplicationProvider;
  }

  /**
   * Calls every provider again on each request, so whether two presenters share a dependency
   * depends on how that provider is scoped.
   */
  @Override
  public EventViewPresenter get() {
    // The arguments must follow the presenter constructor's parameter order; several types are
    // distinct, but a reordering would not compile only where the types differ.
    return new EventViewPresenter(
        eventChallengeManagerProvider.get(),
        eventChallengeConfigProvider.get(),
        eventChallengeTaxonomyHelperProvider.get(),
        getEventChallengeUseCaseProvider.get(),
        eventChallengeWebViewNavigatorProvider.get(),
        serverTimeProvider.get(),
        words2ApplicationProvider.get());
  }

  /**
   * Static form of the constructor, returned as the Factory interface so callers do not depend on
   * this class.
   */
  public static Factory<EventViewPresenter> create(
      Provider<EventChallengeManager<?>> eventChallengeManagerProvider,
      Provider<EventChallengeConfig> eventChallengeConfigProvider,
      Provider<EventChallengeTaxonomyHelper> eventChallengeTaxonomyHelperProvider,
      Provider<GetEventChallengeUseCase> getEventChallengeUseCaseProvider,
      Provider<EventChallengeWebViewNavigator> eventChallengeWebViewNavigatorProvider,
      Provider<ServerTimeProvider> serverTimeProvider,
      Provider<Words2Application> words2ApplicationProvider) {
    return new EventViewPresenter_Factory(
        eventChallengeManagerProvider,
        eventChallengeConfigProvider,
        eventChallengeTaxonomyHelperProvider,
        getEventChallengeUseCaseProvider,
        eventChallengeWebViewNavigatorProvider,
        serverTimeProvider,
        words2ApplicationProvider);
  }
}
