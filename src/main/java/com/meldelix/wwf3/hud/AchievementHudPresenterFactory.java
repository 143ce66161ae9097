/*
 * Builds AchievementHudPresenter instances for callers that know the interactor and header type
 * only when they create one. The injector fills the fourteen Provider fields once through the
 * constructor, and nothing is resolved until create is called. Each create call asks every
 * provider for its value in a fixed order. It passes those values, followed by the interactor and
 * header type, to the presenter's constructor. The factory keeps no mutable state, so one instance
 * can serve any number of headers.
 */
package com.meldelix.wwf3.hud;

import com.meldelix.words2.achievements.AchievementTaxonomyHelper;
import com.meldelix.words2.achievements.domain.GetAchievementUserProgressUseCase;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.domain.GetCoinBalanceUseCase;
import com.meldelix.words2.store.domain.BundleManager;
import com.meldelix.words2.store.ui.StoreNavigator;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;
import com.meldelix.wwf3.hud.domain.GetHudBadgeUseCase;
import com.meldelix.wwf3.hud.ui.HeaderType;
import com.meldelix.wwf3.navigators.W3ProfileNavigator;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates AchievementHudPresenters: the injected dependencies come from the providers, resolved on
 * each create call; the interactor and header type from the caller.
 */
public final class AchievementHudPresenterFactory {
  /**
   * Each field holds a Provider rather than the dependency itself, so a presenter receives
   * whatever the provider yields when create runs. The factory never caches those results.
   */
  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<StoreNavigator> storeNavigatorProvider;

  private final Provider<BundleManager> bundleManagerProvider;

  private final Provider<W3ProfileNavigator> profileNavigatorProvider;

  private final Provider<AchievementTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<EconomyEOSConfig> economyEOSConfigProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<GetCoinBalanceUseCase> getCoinBalanceUseCaseProvider;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  private final Provider<GetAchievementUserProgressUseCase> getAchievementUserProgressUseCaseProvider;

  private final Provider<GetHudBadgeUseCase> getHudBadgeUseCaseProvider;

  private final Provider<CustomTileRepository> customTileRepositoryProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  /**
   * Only stores the providers; none is called here. A dependency that cannot be built therefore
   * fails at the first create call rather than when this factory is injected.
   */
  @Inject
  public AchievementHudPresenterFactory(Provider<Words2UserCenter> userCenterProvider,
      Provider<StoreNavigator> storeNavigatorProvider,
      Provider<BundleManager> bundleManagerProvider,
      Provider<W3ProfileNavigator> profileNavigatorProvider,
      Provider<AchievementTaxonomyHelper> taxonomyHelperProvider,
      Provider<EconomyEOSConfig> economyEOSConfigProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<GetCoinBalanceUseCase> getCoinBalanceUseCaseProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<GetAchievementUserProgressUseCase> getAchievementUserProgressUseCaseProvider,
      Provider<GetHudBadgeUseCase> getHudBadgeUseCaseProvider,
      Provider<CustomTileRepository> customTileRepositoryProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider) {
    this.userCenterProvider = userCenterProvider;
    this.storeNavigatorProvider = storeNavigatorProvider;
    this.bundleManagerProvider = bundleManagerProvider;
    this.profileNavigatorProvider = profileNavigatorProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.economyEOSConfigProvider = economyEOSConfigProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.eventBusProvider = eventBusProvider;
    this.getCoinBalanceUseCaseProvider = getCoinBalanceUseCaseProvider;
    this.trackHelperProvider = trackHelperProvider;
    this.getAchievementUserProgressUseCaseProvider = getAchievementUserProgressUseCaseProvider;
    this.getHudBadgeUseCaseProvider = getHudBadgeUseCaseProvider;
    this.customTileRepositoryProvider = customTileRepositoryProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  /**
   * The arguments are positional and must follow the presenter's constructor parameter order: the
   * fourteen resolved dependencies first, then the interactor and header type. All fourteen get
   * calls run before the constructor, so if any provider throws, no presenter is created. The
   * interactor and header type are passed as given, without a null check.
   */
  public AchievementHudPresenter create(AchievementHudPresenter.Interactor interactor, HeaderType headerType) {
    return new AchievementHudPresenter(
        userCenterProvider.get(),
        storeNavigatorProvider.get(),
        bundleManagerProvider.get(),
        profileNavigatorProvider.get(),
        taxonomyHelperProvider.get(),
        economyEOSConfigProvider.get(),
        exceptionLoggerProvider.get(),
        eventBusProvider.get(),
        getCoinBalanceUseCaseProvider.get(),
        trackHelperProvider.get(),
        getAchievementUserProgressUseCaseProvider.get(),
        getHudBadgeUseCaseProvider.get(),
        customTileRepositoryProvider.get(),
        connectivityManagerProvider.get(),
        interactor,
        headerType);
  }
}
