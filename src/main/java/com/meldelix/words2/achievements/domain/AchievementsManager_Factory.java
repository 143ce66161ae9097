/*
 * Builds AchievementsManager instances for dependency injection from one Provider per constructor
 * dependency. get() asks every provider for a value and passes the values positionally in
 * constructor order. Each call therefore constructs a new manager, whose constructor runs
 * initialize and subscribes its streams; this factory does not itself apply the @Singleton scope.
 * create wraps a set of providers in a factory, while newAchievementsManager builds a manager
 * directly from instances the caller already has.
 */
package com.meldelix.words2.achievements.domain;

import com.meldelix.words2.achievements.AchievementTaxonomyHelper;
import com.meldelix.words2.achievements.data.AchievementsRepository;
import com.meldelix.words2.base.SystemTimeProvider;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.claimable.domain.ClaimableManager;
import com.meldelix.words2.common.RxSubscriptionHandler;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.user.data.UserRepository;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.zoom.domain.Words2ZoomController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchievementsManager_Factory implements Factory<AchievementsManager> {
  /**
   * Providers are stored without being evaluated; nothing is requested from them until get runs,
   * so creating the factory creates no dependencies.
   */
  private final Provider<AchievementsEOSConfig> configProvider;

  private final Provider<AchievementsRepository> repositoryProvider;

  private final Provider<Words2ZoomController> zoomControllerProvider;

  private final Provider<ClaimableManager> claimableManagerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AchievementClaimableItemMapper> claimableItemMapperProvider;

  private final Provider<GetAchievementUserProgressUseCase> progressUseCaseProvider;

  private final Provider<SystemTimeProvider> systemTimeProviderProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<InventoryManager> inventoryManagerProvider;

  private final Provider<RxSubscriptionHandler> subscriptionHandlerProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<AchievementTaxonomyHelper> taxonomyHelperProvider;

  public AchievementsManager_Factory(
      Provider<AchievementsEOSConfig> configProvider,
      Provider<AchievementsRepository> repositoryProvider,
      Provider<Words2ZoomController> zoomControllerProvider,
      Provider<ClaimableManager> claimableManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AchievementClaimableItemMapper> claimableItemMapperProvider,
      Provider<GetAchievementUserProgressUseCase> progressUseCaseProvider,
      Provider<SystemTimeProvider> systemTimeProviderProvider,
      Provider<EventBus> eventBusProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<RxSubscriptionHandler> subscriptionHandlerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<AchievementTaxonomyHelper> taxonomyHelperProvider) {
    // Each provider is kept exactly as given, one field per constructor parameter.
    this.configProvider = configProvider;
    this.repositoryProvider = repositoryProvider;
    this.zoomControllerProvider = zoomControllerProvider;
    this.claimableManagerProvider = claimableManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.claimableItemMapperProvider = claimableItemMapperProvider;
    this.progressUseCaseProvider = progressUseCaseProvider;
    this.systemTimeProviderProvider = systemTimeProviderProvider;
    this.eventBusProvider = eventBusProvider;
    this.inventoryManagerProvider = inventoryManagerProvider;
    this.subscriptionHandlerProvider = subscriptionHandlerProvider;
    this.userCenterProvider = userCenterProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  @Override
  public AchievementsManager get() {
    // Arguments are positional, so this order must match the AchievementsManager constructor
    // exactly; claimableItemMapper comes before progressUseCase in both. Whether a provider's get
    // returns a new or a shared instance depends on that provider.
    return new AchievementsManager(
        configProvider.get(),
        repositoryProvider.get(),
        zoomControllerProvider.get(),
        claimableManagerProvider.get(),
        exceptionLoggerProvider.get(),
        userRepositoryProvider.get(),
        claimableItemMapperProvider.get(),
        progressUseCaseProvider.get(),
        systemTimeProviderProvider.get(),
        eventBusProvider.get(),
        inventoryManagerProvider.get(),
        subscriptionHandlerProvider.get(),
        userCenterProvider.get(),
        taxonomyHelperProvider.get());
  }

  public static Factory<AchievementsManager> create(
      Provider<AchievementsEOSConfig> configProvider,
      Provider<AchievementsRepository> repositoryProvider,
      Provider<Words2ZoomController> zoomControllerProvider,
      Provider<ClaimableManager> claimableManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AchievementClaimableItemMapper> claimableItemMapperProvider,
      Provider<GetAchievementUserProgressUseCase> progressUseCaseProvider,
      Provider<SystemTimeProvider> systemTimeProviderProvider,
      Provider<EventBus> eventBusProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<RxSubscriptionHandler> subscriptionHandlerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<AchievementTaxonomyHelper> taxonomyHelperProvider) {
    // Hands the same providers to the constructor and returns the Factory interface, so callers do
    // not depend on this concrete class.
    return new AchievementsManager_Factory(
        configProvider,
        repositoryProvider,
        zoomControllerProvider,
        claimableManagerProvider,
        exceptionLoggerProvider,
        userRepositoryProvider,
        claimableItemMapperProvider,
        progressUseCaseProvider,
        systemTimeProviderProvider,
        eventBusProvider,
        inventoryManagerProvider,
        subscriptionHandlerProvider,
        userCenterProvider,
        taxonomyHelperProvider);
  }

  /**
   * Proxies {@code AchievementsManager(AchievementsEOSConfig, AchievementsRepository,
   * Words2ZoomController, ClaimableManager, ExceptionLogger, UserRepository,
   * AchievementClaimableItemMapper, GetAchievementUserProgressUseCase, SystemTimeProvider,
   * EventBus, InventoryManager, RxSubscriptionHandler, Words2UserCenter,
   * AchievementTaxonomyHelper)}.
   */
  public static AchievementsManager newAchievementsManager(
      AchievementsEOSConfig config,
      AchievementsRepository repository,
      Words2ZoomController zoomController,
      ClaimableManager claimableManager,
      ExceptionLogger exceptionLogger,
      UserRepository userRepository,
      AchievementClaimableItemMapper claimableItemMapper,
      GetAchievementUserProgressUseCase progressUseCase,
      SystemTimeProvider systemTimeProvider,
      EventBus eventBus,
      InventoryManager inventoryManager,
      RxSubscriptionHandler subscriptionHandler,
      Words2UserCenter userCenter,
      AchievementTaxonomyHelper taxonomyHelper) {
    // The manager's constructor is protected, so this static method in the same package lets other
    // code build one from instances it already holds. It skips the providers entirely, but
    // initialize still runs through the constructor.
    return new AchievementsManager(
        config,
        repository,
        zoomController,
        claimableManager,
        exceptionLogger,
        userRepository,
        claimableItemMapper,
        progressUseCase,
        systemTimeProvider,
        eventBus,
        inventoryManager,
        subscriptionHandler,
        userCenter,
        taxonomyHelper);
  }
}
