/*
 * Dagger factory that builds W3AchievementsRNBridge from twelve providers, one per constructor
 * parameter. The providers are stored as given, and nothing is resolved until get() pulls one
 * value from each and passes them positionally in the constructor's order. The static create
 * method is a second way to obtain the same factory.
 */
package com.meldelix.wwf3.achievements.ui.achievementslist;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.achievements.data.AchievementsRepository;
import com.meldelix.words2.achievements.domain.AchievementsEOSConfig;
import com.meldelix.words2.base.SystemTimeProvider;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.reactnative.RNUtilityHelper;
import com.meldelix.wwf3.achievements.domain.AchievementsUIManager;
import com.meldelix.wwf3.achievements.ui.AchievementBookDetailDialogNavigatorFactory;
import com.meldelix.wwf3.achievements.ui.AchievementTiersCarouselDialogNavigatorFactory;
import com.meldelix.wwf3.achievements.ui.AchievementsProfileCardBrowserNavigatorFactory;
import com.meldelix.wwf3.achievements.ui.achievementsmap.AchievementsMapNavigatorFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implementing Dagger's Factory means code holding a Factory<W3AchievementsRNBridge> can call
 * get() without knowing any of the bridge's dependencies.
 */
public final class W3AchievementsRNBridge_Factory implements Factory<W3AchievementsRNBridge> {
  /**
   * Each provider field is final and pairs one-to-one with a bridge constructor parameter; adding
   * a dependency to the bridge needs a matching field, constructor argument, get() argument and
   * create() parameter.
   */
  private final Provider<AchievementsEOSConfig> eosConfigProvider;

  private final Provider<AchievementTiersCarouselDialogNavigatorFactory> tiersCarouselNavigatorFactoryProvider;

  private final Provider<AchievementBookDetailDialogNavigatorFactory> bookDetailNavigatorFactoryProvider;

  private final Provider<AchievementsProfileCardBrowserNavigatorFactory> profileCardBrowserNavigatorFactoryProvider;

  private final Provider<AchievementsListNavigatorFactory> listNavigatorFactoryProvider;

  private final Provider<AchievementsMapNavigatorFactory> mapNavigatorFactoryProvider;

  /**
   * The application provider sits after the map factory and before the RN helpers, matching the
   * bridge constructor's order, which differs from the order of the bridge's own field
   * declarations.
   */
  private final Provider<Words2Application> applicationProvider;

  private final Provider<RNHelper> rnHelperProvider;

  private final Provider<RNUtilityHelper> rnUtilityHelperProvider;

  private final Provider<AchievementsUIManager> uiManagerProvider;

  private final Provider<AchievementsRepository> repositoryProvider;

  private final Provider<SystemTimeProvider> timeProviderProvider;

  /**
   * Stores the providers without calling them, so no dependency is created while the factory
   * itself is being built.
   */
  public W3AchievementsRNBridge_Factory(
      Provider<AchievementsEOSConfig> eosConfigProvider,
      Provider<AchievementTiersCarouselDialogNavigatorFactory> tiersCarouselNavigatorFactoryProvider,
      Provider<AchievementBookDetailDialogNavigatorFactory> bookDetailNavigatorFactoryProvider,
      Provider<AchievementsProfileCardBrowserNavigatorFactory> profileCardBrowserNavigatorFactoryProvider,
      Provider<AchievementsListNavigatorFactory> listNavigatorFactoryProvider,
      Provider<AchievementsMapNavigatorFactory> mapNavigatorFactoryProvider,
      Provider<Words2Application> applicationProvider,
      Provider<RNHelper> rnHelperProvider,
      Provider<RNUtilityHelper> rnUtilityHelperProvider,
      Provider<AchievementsUIManager> uiManagerProvider,
      Provider<AchievementsRepository> repositoryProvider,
      Provider<SystemTimeProvider> timeProviderProvider) {
    this.eosConfigProvider = eosConfigProvider;
    this.tiersCarouselNavigatorFactoryProvider = tiersCarouselNavigatorFactoryProvider;
    this.bookDetailNavigatorFactoryProvider = bookDetailNavigatorFactoryProvider;
    this.profileCardBrowserNavigatorFactoryProvider = profileCardBrowserNavigatorFactoryProvider;
    this.listNavigatorFactoryProvider = listNavigatorFactoryProvider;
    this.mapNavigatorFactoryProvider = mapNavigatorFactoryProvider;
    this.applicationProvider = applicationProvider;
    this.rnHelperProvider = rnHelperProvider;
    this.rnUtilityHelperProvider = rnUtilityHelperProvider;
    this.uiManagerProvider = uiManagerProvider;
    this.repositoryProvider = repositoryProvider;
    this.timeProviderProvider = timeProviderProvider;
  }

  @Override
  public W3AchievementsRNBridge get() {
    // Every call invokes all twelve providers and constructs a new bridge, so reuse of one
    // instance depends on scoping applied around this factory, not on this method. Each new bridge
    // also reads the UI manager's badge counts at that moment to seed its counters.
    return new W3AchievementsRNBridge(eosConfigProvider.get(), tiersCarouselNavigatorFactoryProvider.get(), bookDetailNavigatorFactoryProvider.get(), profileCardBrowserNavigatorFactoryProvider.get(), listNavigatorFactoryProvider.get(), mapNavigatorFactoryProvider.get(), applicationProvider.get(), rnHelperProvider.get(), rnUtilityHelperProvider.get(), uiManagerProvider.get(), repositoryProvider.get(), timeProviderProvider.get());
  }

  /**
   * Equivalent to the constructor, but typed as the Factory interface so callers depend only on
   * get().
   */
  public static Factory<W3AchievementsRNBridge> create(
      Provider<AchievementsEOSConfig> eosConfigProvider,
      Provider<AchievementTiersCarouselDialogNavigatorFactory> tiersCarouselNavigatorFactoryProvider,
      Provider<AchievementBookDetailDialogNavigatorFactory> bookDetailNavigatorFactoryProvider,
      Provider<AchievementsProfileCardBrowserNavigatorFactory> profileCardBrowserNavigatorFactoryProvider,
      Provider<AchievementsListNavigatorFactory> listNavigatorFactoryProvider,
      Provider<AchievementsMapNavigatorFactory> mapNavigatorFactoryProvider,
      Provider<Words2Application> applicationProvider,
      Provider<RNHelper> rnHelperProvider,
      Provider<RNUtilityHelper> rnUtilityHelperProvider,
      Provider<AchievementsUIManager> uiManagerProvider,
      Provider<AchievementsRepository> repositoryProvider,
      Provider<SystemTimeProvider> timeProviderProvider) {
    return new W3AchievementsRNBridge_Factory(eosConfigProvider, tiersCarouselNavigatorFactoryProvider, bookDetailNavigatorFactoryProvider, profileCardBrowserNavigatorFactoryProvider, listNavigatorFactoryProvider, mapNavigatorFactoryProvider, applicationProvider, rnHelperProvider, rnUtilityHelperProvider, uiManagerProvider, repositoryProvider, timeProviderProvider);
  }
}
