/*
 * Dagger Factory for W3RNBadgesBridgeDelegate that holds one Provider for each constructor
 * argument. On each get() it reads all six providers and hands their values to a new delegate. The
 * order of the Provider fields, the constructor parameters and the get() arguments must stay
 * aligned with the delegate's constructor: application, ScoreEventChallengeManager, taxonomy
 * helper, then the event challenge, weekly challenge and solo series navigator factories. No
 * delegate is kept, so every get() builds a new one, and whether the collaborators are shared
 * depends on what the providers return.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.eventchallenge.domain.ScoreEventChallengeManager;
import com.meldelix.words2.eventchallenge.ui.EventChallengeWebViewNavigatorFactory;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeDialogNavigatorFactory;
import com.meldelix.wwf3.badge.FilterDrawerTaxonomyHelper;
import com.meldelix.wwf3.navigators.W3SoloSeriesNavigatorFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3RNBadgesBridgeDelegate_Factory implements Factory<W3RNBadgesBridgeDelegate> {
  private final Provider<Words2Application> applicationProvider;

  /**
   * Typed as ScoreEventChallengeManager rather than the delegate's EventChallengeManager field,
   * because the delegate's constructor parameter asks for that type.
   */
  private final Provider<ScoreEventChallengeManager> eventChallengeManagerProvider;

  private final Provider<FilterDrawerTaxonomyHelper> filterDrawerTaxonomyHelperProvider;

  private final Provider<EventChallengeWebViewNavigatorFactory> eventChallengeWebViewNavigatorFactoryProvider;

  private final Provider<WeeklyChallengeDialogNavigatorFactory> weeklyChallengeDialogNavigatorFactoryProvider;

  private final Provider<W3SoloSeriesNavigatorFactory> soloSeriesNavigatorFactoryProvider;

  public W3RNBadgesBridgeDelegate_Factory(
      Provider<Words2Application> applicationProvider,
      Provider<ScoreEventChallengeManager> eventChallengeManagerProvider,
      Provider<FilterDrawerTaxonomyHelper> filterDrawerTaxonomyHelperProvider,
      Provider<EventChallengeWebViewNavigatorFactory> eventChallengeWebViewNavigatorFactoryProvider,
      Provider<WeeklyChallengeDialogNavigatorFactory> weeklyChallengeDialogNavigatorFactoryProvider,
      Provider<W3SoloSeriesNavigatorFactory> soloSeriesNavigatorFactoryProvider) {
    this.applicationProvider = applicationProvider;
    this.eventChallengeManagerProvider = eventChallengeManagerProvider;
    this.filterDrawerTaxonomyHelperProvider = filterDrawerTaxonomyHelperProvider;
    this.eventChallengeWebViewNavigatorFactoryProvider = eventChallengeWebViewNavigatorFactoryProvider;
    this.weeklyChallengeDialogNavigatorFactoryProvider = weeklyChallengeDialogNavigatorFactoryProvider;
    this.soloSeriesNavigatorFactoryProvider = soloSeriesNavigatorFactoryProvider;
  }

  @Override
  public W3RNBadgesBridgeDelegate get() {
    // The providers are read left to right in a single expression, so a provider that throws stops
    // construction before the delegate exists and the later providers are never called.
    return new W3RNBadgesBridgeDelegate(applicationProvider.get(), eventChallengeManagerProvider.get(), filterDrawerTaxonomyHelperProvider.get(), eventChallengeWebViewNavigatorFactoryProvider.get(), weeklyChallengeDialogNavigatorFactoryProvider.get(), soloSeriesNavigatorFactoryProvider.get());
  }

  /**
   * Only stores the providers, and none of them is called until get().
   */
  public static Factory<W3RNBadgesBridgeDelegate> create(
      Provider<Words2Application> applicationProvider,
      Provider<ScoreEventChallengeManager> eventChallengeManagerProvider,
      Provider<FilterDrawerTaxonomyHelper> filterDrawerTaxonomyHelperProvider,
      Provider<EventChallengeWebViewNavigatorFactory> eventChallengeWebViewNavigatorFactoryProvider,
      Provider<WeeklyChallengeDialogNavigatorFactory> weeklyChallengeDialogNavigatorFactoryProvider,
      Provider<W3SoloSeriesNavigatorFactory> soloSeriesNavigatorFactoryProvider) {
    return new W3RNBadgesBridgeDelegate_Factory(applicationProvider, eventChallengeManagerProvider, filterDrawerTaxonomyHelperProvider, eventChallengeWebViewNavigatorFactoryProvider, weeklyChallengeDialogNavigatorFactoryProvider, soloSeriesNavigatorFactoryProvider);
  }
}
