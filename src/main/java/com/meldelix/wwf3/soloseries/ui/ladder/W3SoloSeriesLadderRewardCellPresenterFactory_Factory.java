/*
 * Supplies W3SoloSeriesLadderRewardCellPresenterFactory instances to Dagger. The seven providers
 * given to the constructor or to create are stored unchanged. They are forwarded, still
 * unresolved, into each presenter factory that get builds, so no dependency is fetched here. Each
 * get call returns a new instance and nothing is cached.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import com.meldelix.words2.analytics.domain.Words2InstallTracker;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wwf3.mysterybox.MysteryBoxTaxonomyHelper;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxPreviewNavigator;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesRepository;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3SoloSeriesLadderRewardCellPresenterFactory_Factory implements Factory<W3SoloSeriesLadderRewardCellPresenterFactory> {
  private final Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider;

  private final Provider<SoloSeriesUIStateManager> soloSeriesUIStateManagerProvider;

  private final Provider<W3SoloSeriesRepository> repositoryProvider;

  private final Provider<MysteryBoxPreviewNavigator> previewNavigatorProvider;

  private final Provider<MysteryBoxTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Words2InstallTracker> installTrackerProvider;

  /**
   * Callers pass the providers in this order. Each one is stored in the field of the same name,
   * with no null check.
   */
  public W3SoloSeriesLadderRewardCellPresenterFactory_Factory(
      Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider,
      Provider<SoloSeriesUIStateManager> soloSeriesUIStateManagerProvider,
      Provider<W3SoloSeriesRepository> repositoryProvider,
      Provider<MysteryBoxPreviewNavigator> previewNavigatorProvider,
      Provider<MysteryBoxTaxonomyHelper> taxonomyHelperProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Words2InstallTracker> installTrackerProvider) {
    this.soloSeriesStateManagerProvider = soloSeriesStateManagerProvider;
    this.soloSeriesUIStateManagerProvider = soloSeriesUIStateManagerProvider;
    this.repositoryProvider = repositoryProvider;
    this.previewNavigatorProvider = previewNavigatorProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.eventBusProvider = eventBusProvider;
    this.installTrackerProvider = installTrackerProvider;
  }

  /**
   * Builds a fresh presenter factory on every call. Because only providers are handed over, that
   * presenter factory decides when each dependency is resolved and how often.
   */
  @Override
  public W3SoloSeriesLadderRewardCellPresenterFactory get() {
    // The presenter factory takes the providers themselves, not resolved instances.
    return new W3SoloSeriesLadderRewardCellPresenterFactory(
        soloSeriesStateManagerProvider,
        soloSeriesUIStateManagerProvider,
        repositoryProvider,
        previewNavigatorProvider,
        taxonomyHelperProvider,
        eventBusProvider,
        installTrackerProvider);
  }

  /**
   * Static entry point equivalent to the constructor. It is typed as the Factory interface, so
   * callers never need to name this class.
   */
  public static Factory<W3SoloSeriesLadderRewardCellPresenterFactory> create(
      Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider,
      Provider<SoloSeriesUIStateManager> soloSeriesUIStateManagerProvider,
      Provider<W3SoloSeriesRepository> repositoryProvider,
      Provider<MysteryBoxPreviewNavigator> previewNavigatorProvider,
      Provider<MysteryBoxTaxonomyHelper> taxonomyHelperProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Words2InstallTracker> installTrackerProvider) {
    return new W3SoloSeriesLadderRewardCellPresenterFactory_Factory(
        soloSeriesStateManagerProvider,
        soloSeriesUIStateManagerProvider,
        repositoryProvider,
        previewNavigatorProvider,
        taxonomyHelperProvider,
        eventBusProvider,
        installTrackerProvider);
  }
}
