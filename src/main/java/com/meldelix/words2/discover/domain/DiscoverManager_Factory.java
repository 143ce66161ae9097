/*
 * Supplies DiscoverManager instances to Dagger. It holds one Provider for each of the fourteen
 * constructor dependencies and resolves them only when an instance is requested. The static create
 * method wraps a set of providers in this factory, get() turns them into a new manager, and
 * newDiscoverManager builds one from values the caller already has, with no providers involved.
 * The only state is the final provider references, fixed at construction, so the factory can be
 * called any number of times and each call goes through the providers again.
 */
package com.meldelix.words2.discover.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.block.domain.BlockUsersManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.featureduser.domain.FeaturedUserManager;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigatorFactory;
import com.meldelix.words2.group.data.GroupRepository;
import com.meldelix.words2.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.userstats.data.Words2ZLMCHttpRemoteService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implementing dagger.internal.Factory lets the graph treat this as a Provider<DiscoverManager>.
 * Whether one manager is shared across callers depends on how the graph wraps this factory,
 * because get() never caches.
 */
public final class DiscoverManager_Factory implements Factory<DiscoverManager> {
  /**
   * The providers themselves are stored rather than their values, so nothing is resolved at wiring
   * time and each dependency is fetched only when get() runs.
   */
  private final Provider<Words2Application> applicationProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<ServerTimeProvider> serverTimeProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<BlockUsersManager> blockUsersManagerProvider;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  private final Provider<Words2ZLMCHttpRemoteService> lmcRemoteServiceProvider;

  private final Provider<GameCenter> gameCenterProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<FeaturedUserManager> featuredUserManagerProvider;

  private final Provider<DiscoverEOSConfig> eosConfigProvider;

  private final Provider<GameRepository> gameRepositoryProvider;

  private final Provider<CreateGameAgainstUserNavigatorFactory> navigatorFactoryProvider;

  /**
   * Takes the providers in the same order as the DiscoverManager constructor parameters. The
   * assignments below keep each one under its matching field, and get() relies on that pairing.
   */
  public DiscoverManager_Factory(Provider<Words2Application> applicationProvider,
      Provider<EventBus> eventBusProvider, Provider<Words2UserCenter> userCenterProvider,
      Provider<ServerTimeProvider> serverTimeProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<BlockUsersManager> blockUsersManagerProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<Words2ZLMCHttpRemoteService> lmcRemoteServiceProvider,
      Provider<GameCenter> gameCenterProvider, Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<FeaturedUserManager> featuredUserManagerProvider,
      Provider<DiscoverEOSConfig> eosConfigProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<CreateGameAgainstUserNavigatorFactory> navigatorFactoryProvider) {
    this.applicationProvider = applicationProvider;
    this.eventBusProvider = eventBusProvider;
    this.userCenterProvider = userCenterProvider;
    this.serverTimeProvider = serverTimeProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.blockUsersManagerProvider = blockUsersManagerProvider;
    this.trackHelperProvider = trackHelperProvider;
    this.lmcRemoteServiceProvider = lmcRemoteServiceProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.featuredUserManagerProvider = featuredUserManagerProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.navigatorFactoryProvider = navigatorFactoryProvider;
  }

  @Override
  public DiscoverManager get() {
    // Calls get() on every provider in constructor-argument order and passes the results straight
    // to a new DiscoverManager, so two calls yield two distinct managers. The arguments may be
    // shared or fresh, depending on what each provider returns. A provider that throws aborts
    // construction before any manager exists.
    return new DiscoverManager(applicationProvider.get(), eventBusProvider.get(), userCenterProvider.get(), serverTimeProvider.get(), groupRepositoryProvider.get(), blockUsersManagerProvider.get(), trackHelperProvider.get(), lmcRemoteServiceProvider.get(), gameCenterProvider.get(), exceptionLoggerProvider.get(), featuredUserManagerProvider.get(), eosConfigProvider.get(), gameRepositoryProvider.get(), navigatorFactoryProvider.get());
  }

  /**
   * Static entry point that only forwards the providers and resolves none of them. A null provider
   * passed here therefore fails later, as a NullPointerException in get(), not at this call.
   */
  public static Factory<DiscoverManager> create(Provider<Words2Application> applicationProvider,
      Provider<EventBus> eventBusProvider, Provider<Words2UserCenter> userCenterProvider,
      Provider<ServerTimeProvider> serverTimeProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<BlockUsersManager> blockUsersManagerProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<Words2ZLMCHttpRemoteService> lmcRemoteServiceProvider,
      Provider<GameCenter> gameCenterProvider, Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<FeaturedUserManager> featuredUserManagerProvider,
      Provider<DiscoverEOSConfig> eosConfigProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<CreateGameAgainstUserNavigatorFactory> navigatorFactoryProvider) {
    return new DiscoverManager_Factory(applicationProvider, eventBusProvider, userCenterProvider, serverTimeProvider, groupRepositoryProvider, blockUsersManagerProvider, trackHelperProvider, lmcRemoteServiceProvider, gameCenterProvider, exceptionLoggerProvider, featuredUserManagerProvider, eosConfigProvider, gameRepositoryProvider, navigatorFactoryProvider);
  }

  /**
   * Builds a manager from concrete values for callers that already hold each dependency, bypassing
   * the providers entirely. It performs no checks and hands every value, null included, on to the
   * constructor unchanged.
   */
  public static DiscoverManager newDiscoverManager(Words2Application application, EventBus eventBus,
      Words2UserCenter userCenter, ServerTimeProvider serverTimeProvider,
      GroupRepository groupRepository, BlockUsersManager blockUsersManager,
      Words2ZTrackHelper trackHelper, Words2ZLMCHttpRemoteService lmcRemoteService,
      GameCenter gameCenter, ExceptionLogger exceptionLogger,
      FeaturedUserManager featuredUserManager, DiscoverEOSConfig eosConfig,
      GameRepository gameRepository,
      CreateGameAgainstUserNavigatorFactory createGameAgainstUserNavigatorFactory) {
    return new DiscoverManager(application, eventBus, userCenter, serverTimeProvider, groupRepository, blockUsersManager, trackHelper, lmcRemoteService, gameCenter, exceptionLogger, featuredUserManager, eosConfig, gameRepository, createGameAgainstUserNavigatorFactory);
  }
}
