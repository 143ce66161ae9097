package com.meldelix.wwf3;
import android.content.Context;
import com.meldelix.words2.ActivityManager;
import com.meldelix.words2.NetworkDxModule;
import com.meldelix.words2.WFApplication;
import com.meldelix.words2.Words2AppDxModule_ProvideAppSkuFactory;
import com.meldelix.words2.Words2AppDxModule_ProvideClientStringFactory;
import com.meldelix.words2.Words2AppDxModule_ProvideRequestFreshnessServiceFactory;
import com.meldelix.words2.Words2AppDxModule_ProvideVersionCodeFactory;
import com.meldelix.words2.Words2AppDxModule_ProvideWFPerformanceMetricManagerFactory;
import com.meldelix.words2.Words2AppDxModule_ProvidesGWFSnidFactory;
import com.meldelix.words2.Words2UXActivityNavigatorFactory_Factory;
import com.meldelix.words2.ads.domain.Words2AdsPrestitialEOSConfig_Factory;
import com.meldelix.words2.ads.domain.Words2AdsPrestitialManager_Factory;
import com.meldelix.words2.analytics.domain.LegacyZTrackManager;
import com.meldelix.words2.auth.domain.ZisAuthEOSConfig_Factory;
import com.meldelix.words2.badge.BadgeDxModule_ProvideBadgeDatabaseStorageFactory;
import com.meldelix.words2.badge.BadgeDxModule_ProvideBadgeMetaDataDatabaseStorageFactory;
import com.meldelix.words2.badge.BadgeDxModule_ProvideBadgeUserDataDatabaseStorageFactory;
import com.meldelix.words2.badge.BadgeDxModule_ProvideGsonFactory;
import com.meldelix.words2.badge.data.BadgeCache_Factory;
import com.meldelix.words2.badge.data.BadgeDatabaseStorage;
import com.meldelix.words2.badge.data.BadgeMetaDataCache_Factory;
import com.meldelix.words2.badge.data.BadgeMetaDataDatabaseStorage;
import com.meldelix.words2.badge.data.BadgeRepository;
import com.meldelix.words2.badge.data.BadgeRepository_Factory;
import com.meldelix.words2.badge.data.BadgeUserDataCache_Factory;
import com.meldelix.words2.badge.data.BadgeUserDataDatabaseStorage;
import com.meldelix.words2.badge.data.WFBadgeProvider_Factory;
import com.meldelix.words2.badge.domain.BadgeMapper;
import com.meldelix.words2.badge.domain.BadgeMapper_Factory;
import com.meldelix.words2.badge.domain.W2BadgeEOSConfig_Factory;
import com.meldelix.words2.badge.domain.W2BadgeManager_Factory;
import com.meldelix.words2.challenge.ChallengeDxModule_ProvideChallengeDatabaseStorageFactory;
import com.meldelix.words2.challenge.ChallengeDxModule_ProvideChallengeGoalDatabaseStorageFactory;
import com.meldelix.words2.challenge.ChallengeDxModule_ProvideChallengeIntervalRewardDatabaseStorageFactory;
import com.meldelix.words2.challenge.ChallengeDxModule_ProvideChallengeRewardDatabaseStorageFactory;
import com.meldelix.words2.challenge.ChallengeDxModule_ProvideGsonFactory;
import com.meldelix.words2.challenge.ChallengeDxModule_ProvideSupportedChallengeTypesFactory;
import com.meldelix.words2.challenge.ChallengeDxModule_ProvideSupportedExpiredChallengeTypesFactory;
import com.meldelix.words2.challenge.ChallengeDxModule_ProvideSupportedFutureChallengeTypesFactory;
import com.meldelix.words2.challenge.data.ChallengeRepository;
import com.meldelix.words2.challenge.data.ChallengeRepository_Factory;
import com.meldelix.words2.challenge.data.ChallengeSerializer;
import com.meldelix.words2.challenge.data.ChallengeSerializer_Factory;
import com.meldelix.words2.challenge.data.ChallengeStorageService;
import com.meldelix.words2.challenge.data.ChallengeStorageService_Factory;
import com.meldelix.words2.challenge.data.WFChallengeProvider_Factory;
import com.meldelix.words2.challenge.domain.ChallengeManager;
import com.meldelix.words2.challenge.domain.ChallengeManager_Factory;
import com.meldelix.words2.challenge.domain.PersonalChallengeEOSConfig;
import com.meldelix.words2.challenge.domain.PersonalChallengeEOSConfig_Factory;
import com.meldelix.words2.claimable.domain.ClaimableManager;
import com.meldelix.words2.config.domain.DefaultConfigManager;
import com.meldelix.words2.conversation.data.ConversationRepository;
import com.meldelix.words2.conversation.domain.ConversationCenter;
import com.meldelix.words2.conversation.domain.ConversationNotificationManager;
import com.meldelix.words2.conversation.domain.ConversationNotificationManager_Factory;
import com.meldelix.words2.debuggingtools.LoggingInterceptor;
import com.meldelix.words2.debuggingtools.LoggingInterceptor_Factory;
import com.meldelix.words2.debuggingtools.NetworkLogManager;
import com.meldelix.words2.debuggingtools.NetworkLogManager_Factory;
import com.meldelix.words2.economy.data.EconomyRepository;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.economy.domain.GetCurrencySourceUseCase;
import com.meldelix.words2.economy.domain.GetCurrencySourceUseCase_Factory;
import com.meldelix.words2.economy.domain.GrantPackageUseCase;
import com.meldelix.words2.economy.domain.GrantPackageUseCase_Factory;
import com.meldelix.words2.entrynotif.domain.EntryNotifEOSConfig;
import com.meldelix.words2.entrynotif.domain.EntryNotifEOSConfig_Factory;
import com.meldelix.words2.entrynotif.domain.EntryNotifManager;
import com.meldelix.words2.entrynotif.domain.EntryNotifManager_Factory;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.features.domain.FeatureManager;
import com.meldelix.words2.forceupdate.ForceUpdateManager;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.domain.GameAlarmManager;
import com.meldelix.words2.game.domain.GameAlarmManager_Factory;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.GameCreateManager;
import com.meldelix.words2.game.domain.GameCreateManager_Factory;
import com.meldelix.words2.game.domain.GameListEOSConfig;
import com.meldelix.words2.game.domain.GameListEOSConfig_Factory;
import com.meldelix.words2.game.domain.GameNotificationManager;
import com.meldelix.words2.game.domain.GameObservers;
import com.meldelix.words2.game.domain.GameSimulator;
import com.meldelix.words2.game.domain.GameSimulator_Factory;
import com.meldelix.words2.game.domain.GameSyncManager;
import com.meldelix.words2.game.domain.SoloModeManager_Factory;
import com.meldelix.words2.game.ui.GameNavigatorFactory;
import com.meldelix.words2.game.ui.GameNavigatorFactory_Factory;
import com.meldelix.words2.gameslist.ui.GameListCache;
import com.meldelix.words2.gdpr.domain.GdprTaxonomyHelper;
import com.meldelix.words2.gdpr.domain.GdprTaxonomyHelper_Factory;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.inlinenotifications.domain.NotificationManager;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.log.data.WFLogProvider_Factory;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.move.domain.MoveManager;
import com.meldelix.words2.mysterybox.data.MysteryBoxDxModule_ProvideMysteryBoxDatabaseStorageFactory;
import com.meldelix.words2.mysterybox.data.MysteryBoxRepository;
import com.meldelix.words2.mysterybox.data.MysteryBoxRepository_Factory;
import com.meldelix.words2.permissions.domain.PermissionsManager;
import com.meldelix.words2.permissions.domain.PermissionsManager_Factory;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.pushnotification.domain.AdmManager;
import com.meldelix.words2.pushnotification.domain.AdmManager_Factory;
import com.meldelix.words2.pushnotification.domain.FcmManager;
import com.meldelix.words2.pushnotification.domain.FcmManager_Factory;
import com.meldelix.words2.reactnative.RNObservableManager_Factory;
import com.meldelix.words2.reactnative.RNResponseInterceptor_Factory;
import com.meldelix.words2.referrals.domain.ReferralsEOSConfig_Factory;
import com.meldelix.words2.smsinvite.domain.SmsInviteManager_Factory;
import com.meldelix.words2.user.domain.GetCurrentUserIdUseCase;
import com.meldelix.words2.user.domain.GetCurrentUserIdUseCase_Factory;
import com.meldelix.words2.userstats.data.Words2ZLMCHttpRemoteService_Factory;
import com.meldelix.words2.zlmc.data.ZProfileProvider_Factory;
import com.meldelix.words2.zoom.ZoomDxModule_ProvideZoomRelayFactory;
import com.meldelix.words2.zoom.data.ZoomClientSessionFactory_Factory;
import com.meldelix.words2.zoom.domain.Words2ZoomController_Factory;
import com.meldelix.wwf3.customtile.CustomTileTaxonomyHelper;
import com.meldelix.wwf3.customtile.CustomTileTaxonomyHelper_Factory;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;
import com.meldelix.wwf3.customtile.domain.CustomTileAssetManager;
import com.meldelix.wwf3.customtile.domain.CustomTileAssetManager_Factory;
import com.meldelix.wwf3.customtile.domain.CustomTileEOSConfig;
import com.meldelix.wwf3.customtile.domain.CustomTileEOSConfig_Factory;
import com.meldelix.wwf3.customtile.domain.CustomTileManager;
import com.meldelix.wwf3.customtile.domain.CustomTileManager_Factory;
import com.meldelix.wwf3.customtile.domain.CustomTileSpecialRewardHandlerFactory;
import com.meldelix.wwf3.customtile.domain.CustomTileSpecialRewardHandlerFactory_Factory;
import com.meldelix.wwf3.customtile.ui.rewardsflowdialogs.TilesetCompletionDialogNavigatorFactory_Factory;
import com.meldelix.wwf3.dailychallenge.DailyChallengeGameNavigatorFactory;
import com.meldelix.wwf3.dailychallenge.DailyChallengeGameNavigatorFactory_Factory;
import com.meldelix.wwf3.deeplink.domain.W3DeepLinkManager_Factory;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager_Factory;
import com.meldelix.wwf3.mysterybox.domain.OnMysteryBoxFlowFinishedUseCase;
import com.meldelix.wwf3.mysterybox.domain.OnMysteryBoxFlowFinishedUseCase_Factory;
import com.meldelix.wwf3.navigators.W3ProfileNavigatorFactory_Factory;
import com.meldelix.wwf3.navigators.W3SoloSeriesNavigatorFactory_Factory;
import com.meldelix.wwf3.reactnative.bridge.RNDataSyncHelper_Factory;
import com.meldelix.wwf3.reactnative.bridge.W3PartyBridgeDelegate_Factory;
import com.meldelix.wwf3.reactnative.bridge.W3RNConverter_Factory;
import com.meldelix.wwf3.reactnative.bridge.W3RNDailyChallengeBridgeDelegate_Factory;
import com.meldelix.wwf3.referrals.domain.W3ReferralsManager_Factory;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper_Factory;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesEventControllerFactory_Factory;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesRepository_Factory;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesStorageService_Factory;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesActiveGameManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesActiveGameManager_Factory;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesExceptionLoggerHelper_Factory;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesPollingManager_Factory;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager_Factory;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesEOSConfig_Factory;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesManager_Factory;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesNotificationsManager_Factory;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesNotifsEOSConfig_Factory;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesProtocol_Factory;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnManager_Factory;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Component that wires the app's object graph through Provider fields. Every field used here has
 * to be assigned before the factory that reads it is created, because each create(...) call copies
 * the field's current value; a field assigned later would be captured as null.
 */
public final class DaggerWords3DxComponent implements Words3DxComponent {
  private Provider<AdmManager> admManagerProvider;
  private Provider badgeCacheProvider;
  private Provider<BadgeMapper> badgeMapperProvider;
  private Provider badgeMetaDataCacheProvider;
  private Provider<BadgeRepository> badgeRepositoryProvider;
  private Provider badgeUserDataCacheProvider;
  private Provider<ChallengeManager> challengeManagerProvider;
  private Provider<ChallengeRepository> challengeRepositoryProvider;
  private Provider<ChallengeSerializer> challengeSerializerProvider;
  private Provider<ChallengeStorageService> challengeStorageServiceProvider;
  private Provider<ClaimableManager> claimableManagerProvider;
  private Provider<ConversationCenter> conversationCenterProvider;
  private Provider<ConversationNotificationManager> conversationNotificationManagerProvider;
  private Provider<ConversationRepository> conversationRepositoryProvider;
  Provider<CustomTileAssetManager> customTileAssetManagerProvider;
  private Provider<CustomTileEOSConfig> customTileEOSConfigProvider;
  Provider<CustomTileManager> customTileManagerProvider;
  Provider<CustomTileRepository> customTileRepositoryProvider;
  private Provider<CustomTileSpecialRewardHandlerFactory> customTileSpecialRewardHandlerFactoryProvider;
  private Provider<CustomTileTaxonomyHelper> customTileTaxonomyHelperProvider;
  private Provider<DailyChallengeGameNavigatorFactory> dailyChallengeGameNavigatorFactoryProvider;
  Provider<DefaultConfigManager> defaultConfigManagerProvider;
  Provider<EOSManager> eOSManagerProvider;
  Provider<EconomyEOSConfig> economyEOSConfigProvider;
  Provider<EconomyManager> economyManagerProvider;
  private Provider<EconomyRepository> economyRepositoryProvider;
  private Provider<EntryNotifEOSConfig> entryNotifEOSConfigProvider;
  Provider<EntryNotifManager> entryNotifManagerProvider;
  private Provider<FcmManager> fcmManagerProvider;
  Provider<FeatureManager> featureManagerProvider;
  Provider<ForceUpdateManager> forceUpdateManagerProvider;
  private Provider<GameAlarmManager> gameAlarmManagerProvider;
  Provider<GameCenter> gameCenterProvider;
  Provider<GameCreateManager> gameCreateManagerProvider;
  private Provider<GameListCache> gameListCacheProvider;
  private Provider<GameListEOSConfig> gameListEOSConfigProvider;
  private Provider<GameNavigatorFactory> gameNavigatorFactoryProvider;
  private Provider<GameNotificationManager> gameNotificationManagerProvider;
  Provider<GameObservers> gameObserversProvider;
  Provider<GameRepository> gameRepositoryProvider;
  private Provider<GameSimulator> gameSimulatorProvider;
  Provider<GameSyncManager> gameSyncManagerProvider;
  Provider<GdprTaxonomyHelper> gdprTaxonomyHelperProvider;
  private Provider<GetCurrencySourceUseCase> getCurrencySourceUseCaseProvider;
  private Provider<GetCurrentUserIdUseCase> getCurrentUserIdUseCaseProvider;
  private Provider<GrantPackageUseCase> grantPackageUseCaseProvider;
  Provider<ImageLoaderManager> imageLoaderManagerProvider;
  Provider<InventoryManager> inventoryManagerProvider;
  Provider<Boolean> isTabletProvider;
  private Provider<LegacyZTrackManager> legacyZTrackManagerProvider;
  private Provider<LoggingInterceptor> loggingInterceptorProvider;
  Provider<MoveManager> moveManagerProvider;
  private Provider<MoveRepository> moveRepositoryProvider;
  private Provider<MysteryBoxManager> mysteryBoxManagerProvider;
  private Provider<MysteryBoxRepository> mysteryBoxRepositoryProvider;
  private NetworkDxModule networkDxModule;
  private Provider<NetworkLogManager> networkLogManagerProvider;
  private Provider<NotificationManager> notificationManagerProvider;
  private Provider<OnMysteryBoxFlowFinishedUseCase> onMysteryBoxFlowFinishedUseCaseProvider;
  private Provider<PermissionsManager> permissionsManagerProvider;
  private Provider<PersonalChallengeEOSConfig> personalChallengeEOSConfigProvider;
  Provider<PopupManager> popupManagerProvider;
  Provider<ActivityManager> provideActivityManagerProvider;
  private Provider<WFApplication.AppSku> provideAppSkuProvider;
  Provider<Context> provideApplicationContextProvider;
  private Provider<String> provideApplicationNameProvider;
  private Provider<BadgeDatabaseStorage> provideBadgeDatabaseStorageProvider;
  private Provider<BadgeMetaDataDatabaseStorage> provideBadgeMetaDataDatabaseStorageProvider;
  private Provider<BadgeUserDataDatabaseStorage> provideBadgeUserDataDatabaseStorageProvider;
  private Provider<String> provideBaseUrlProvider;

  /**
   * One stage of the component wiring. It reads many provider fields it does not assign itself, so
   * those must already be set when it runs. No object is built here: DoubleCheck and the factories
   * create instances on their first get(), which lets the two DelegateFactory placeholders below
   * be filled in before anything asks for them.
   */
  private void initialize3(
      Builder builder) {
    // The module is kept on the component. The providers built in this stage read modules from the
    // builder directly, not from these fields.
    this.schedulersDxModule = builder.schedulersDxModule;
    // Not wrapped in DoubleCheck, so every get() builds a new GameNavigatorFactory.
    // W3DeepLinkManager keeps whichever instance it receives.
    this.gameNavigatorFactoryProvider = GameNavigatorFactory_Factory.create(gameCenterProvider);
    // DoubleCheck.provider caches the first instance it builds and returns it on every later
    // get(), even across threads, so there is one W3SoloSeriesEOSConfig per component.
    this.w3SoloSeriesEOSConfigProvider =
        DoubleCheck.provider(
            W3SoloSeriesEOSConfig_Factory.create(
                provideEventBusProvider, eOSManagerProvider, provideExceptionLoggerProvider));
    // Unscoped, so consumers do not share an instance. W3SoloSeriesManager and
    // SoloSeriesActiveGameManager each get their own protocol.
    this.w3SoloSeriesProtocolProvider =
        W3SoloSeriesProtocol_Factory.create(
            providesWords2ApplicationProvider, provideExceptionLoggerProvider);
    // Must come before challengeRepositoryProvider. It reads the OkHttp, game type, base URL and
    // converter providers, which must be set by now.
    this.wFChallengeProvider =
        DoubleCheck.provider(
            WFChallengeProvider_Factory.create(
                provideOkHttpClientProvider,
                provideGameTypeProvider,
                provideBaseUrlProvider,
                wFServiceConverterFactoryProvider));
    // ChallengeDxModule supplies its own Gson, separate from the badge one below.
    // ChallengeSerializer takes this one and BadgeRepository takes provideGsonProvider3, so the
    // two must not be swapped.
    this.provideGsonProvider2 =
        DoubleCheck.provider(ChallengeDxModule_ProvideGsonFactory.create(builder.challengeDxModule));
    this.wFBadgeProvider =
        DoubleCheck.provider(
            WFBadgeProvider_Factory.create(
                provideOkHttpClientProvider,
                provideGameTypeProvider,
                provideBaseUrlProvider,
                wFServiceConverterFactoryProvider));
    this.provideGsonProvider3 =
        DoubleCheck.provider(BadgeDxModule_ProvideGsonFactory.create(builder.badgeDxModule));
    // The three badge storages are built from the same local storage provider. All three must
    // exist before badgeRepositoryProvider reads them.
    this.provideBadgeDatabaseStorageProvider =
        DoubleCheck.provider(
            BadgeDxModule_ProvideBadgeDatabaseStorageFactory.create(
                builder.badgeDxModule, provideLocalStorageProvider));
    this.provideBadgeUserDataDatabaseStorageProvider =
        DoubleCheck.provider(
            BadgeDxModule_ProvideBadgeUserDataDatabaseStorageFactory.create(
                builder.badgeDxModule, provideLocalStorageProvider));
    this.provideBadgeMetaDataDatabaseStorageProvider =
        DoubleCheck.provider(
            BadgeDxModule_ProvideBadgeMetaDataDatabaseStorageFactory.create(
                builder.badgeDxModule, provideLocalStorageProvider));
    // These four have no dependencies. They must still be assigned before
    // BadgeRepository_Factory.create, which captures them.
    this.badgeMapperProvider = DoubleCheck.provider(BadgeMapper_Factory.create());
    this.badgeCacheProvider = DoubleCheck.provider(BadgeCache_Factory.create());
    this.badgeUserDataCacheProvider = DoubleCheck.provider(BadgeUserDataCache_Factory.create());
    this.badgeMetaDataCacheProvider = DoubleCheck.provider(BadgeMetaDataCache_Factory.create());
    // BadgeRepository is needed by the challenge serializer, the challenge repository, the solo
    // series event controller factory and W2BadgeManager, so it is built early in this stage.
    this.badgeRepositoryProvider =
        DoubleCheck.provider(
            BadgeRepository_Factory.create(
                wFBadgeProvider,
                provideEventBusProvider,
                provideGsonProvider3,
                serverTimeProvider,
                provideChallengeSharedPreferencesProvider,
                provideBadgeDatabaseStorageProvider,
                provideBadgeUserDataDatabaseStorageProvider,
                provideBadgeMetaDataDatabaseStorageProvider,
                badgeMapperProvider,
                badgeCacheProvider,
                badgeUserDataCacheProvider,
                badgeMetaDataCacheProvider));
    // Depends on badgeRepositoryProvider, so it has to stay below it.
    this.challengeSerializerProvider =
        DoubleCheck.provider(
            ChallengeSerializer_Factory.create(
                provideGsonProvider2, provideExceptionLoggerProvider, badgeRepositoryProvider));
    // The four challenge storages share provideLocalStorageProvider and must exist before
    // ChallengeStorageService is created.
    this.provideChallengeDatabaseStorageProvider =
        DoubleCheck.provider(
            ChallengeDxModule_ProvideChallengeDatabaseStorageFactory.create(
                builder.challengeDxModule, provideLocalStorageProvider));
    this.provideChallengeGoalDatabaseStorageProvider =
        DoubleCheck.provider(
            ChallengeDxModule_ProvideChallengeGoalDatabaseStorageFactory.create(
                builder.challengeDxModule, provideLocalStorageProvider));
    this.provideChallengeRewardDatabaseStorageProvider =
        DoubleCheck.provider(
            ChallengeDxModule_ProvideChallengeRewardDatabaseStorageFactory.create(
                builder.challengeDxModule, provideLocalStorageProvider));
    this.provideChallengeIntervalRewardDatabaseStorageProvider =
        DoubleCheck.provider(
            ChallengeDxModule_ProvideChallengeIntervalRewardDatabaseStorageFactory.create(
                builder.challengeDxModule, provideLocalStorageProvider));
    this.challengeStorageServiceProvider =
        DoubleCheck.provider(
            ChallengeStorageService_Factory.create(
                provideChallengeSharedPreferencesProvider,
                provideChallengeDatabaseStorageProvider,
                provideChallengeGoalDatabaseStorageProvider,
                provideChallengeRewardDatabaseStorageProvider,
                provideChallengeIntervalRewardDatabaseStorageProvider));
    // Must be assigned before provideClientStringProvider, which takes it as an argument.
    this.provideAppSkuProvider =
        DoubleCheck.provider(Words2AppDxModule_ProvideAppSkuFactory.create(builder.words2AppDxModule));
    this.provideClientStringProvider =
        DoubleCheck.provider(
            Words2AppDxModule_ProvideClientStringFactory.create(
                builder.words2AppDxModule, provideGameNameProvider, provideAppSkuProvider));
    this.provideVersionCodeProvider =
        DoubleCheck.provider(
            Words2AppDxModule_ProvideVersionCodeFactory.create(builder.words2AppDxModule));
    // Cached, and shared by ChallengeRepository and W2BadgeEOSConfig.
    this.personalChallengeEOSConfigProvider =
        DoubleCheck.provider(
            PersonalChallengeEOSConfig_Factory.create(
                eOSManagerProvider, provideEventBusProvider, provideExceptionLoggerProvider));
    this.provideRequestFreshnessServiceProvider =
        DoubleCheck.provider(
            Words2AppDxModule_ProvideRequestFreshnessServiceFactory.create(
                builder.words2AppDxModule));
    // These three type-list providers are unscoped, so each get() calls the module method again
    // instead of returning a cached value.
    this.provideSupportedChallengeTypesProvider =
        ChallengeDxModule_ProvideSupportedChallengeTypesFactory.create(builder.challengeDxModule);
    this.provideSupportedFutureChallengeTypesProvider =
        ChallengeDxModule_ProvideSupportedFutureChallengeTypesFactory.create(
            builder.challengeDxModule);
    this.provideSupportedExpiredChallengeTypesProvider =
        ChallengeDxModule_ProvideSupportedExpiredChallengeTypesFactory.create(
            builder.challengeDxModule);
    // The raw Provider cast turns off the compiler's generic type check for this argument.
    this.challengeRepositoryProvider =
        DoubleCheck.provider(
            ChallengeRepository_Factory.create(
                (Provider) wFChallengeProvider,
                challengeSerializerProvider,
                challengeStorageServiceProvider,
                provideClientStringProvider,
                provideVersionCodeProvider,
                provideEventBusProvider,
                badgeRepositoryProvider,
                serverTimeProvider,
                provideExceptionLoggerProvider,
                personalChallengeEOSConfigProvider,
                provideRequestFreshnessServiceProvider,
                provideSupportedChallengeTypesProvider,
                provideSupportedFutureChallengeTypesProvider,
                provideSupportedExpiredChallengeTypesProvider));
    this.w3SoloSeriesStorageServiceProvider =
        DoubleCheck.provider(
            W3SoloSeriesStorageService_Factory.create(providesWords2ApplicationProvider));
    this.w3SoloSeriesRepositoryProvider =
        DoubleCheck.provider(
            W3SoloSeriesRepository_Factory.create(w3SoloSeriesStorageServiceProvider));
    // Placeholder that breaks a dependency cycle. SoloSeriesPollingManager, W3SoloSeriesManager
    // and the event controller factory need the active game manager, and the active game manager
    // needs the state manager, which needs those in turn. It is filled in by setDelegatedProvider
    // further down. Dagger's DelegateFactory throws IllegalStateException if get() is called
    // before that.
    this.soloSeriesActiveGameManagerProvider = new DelegateFactory<>();
    this.zoomClientSessionFactoryProvider =
        ZoomClientSessionFactory_Factory.create(
            provideExceptionLoggerProvider,
            provideGsonProvider,
            (Provider) words2SerializerProvider,
            provideEventBusProvider);
    // ZoomRelay and the unscoped session factory must both exist before Words2ZoomController is
    // created.
    this.provideZoomRelayProvider =
        DoubleCheck.provider(ZoomDxModule_ProvideZoomRelayFactory.create(builder.zoomDxModule));
    this.words2ZoomControllerProvider =
        DoubleCheck.provider(
            Words2ZoomController_Factory.create(
                zoomClientSessionFactoryProvider, provideZoomRelayProvider));
    // ChallengeManager must be built before W3SoloSeriesManager, which captures
    // challengeManagerProvider.
    this.challengeManagerProvider =
        DoubleCheck.provider(
            ChallengeManager_Factory.create(
                challengeRepositoryProvider,
                provideEventBusProvider,
                words2ZTrackHelperProvider,
                words2ZoomControllerProvider,
                (Provider) featureManagerProvider,
                economyEOSConfigProvider,
                inventoryManagerProvider,
                words2UserCenterProvider,
                serverTimeProvider));
    // Unscoped, so each consumer gets a new taxonomy helper.
    this.w3SoloSeriesTaxonomyHelperProvider =
        W3SoloSeriesTaxonomyHelper_Factory.create(taxonomyUseCaseProvider);
    // Receives the active game manager placeholder, not the real provider. That is why the
    // placeholder has to be assigned above this line.
    this.soloSeriesPollingManagerProvider =
        DoubleCheck.provider(
            SoloSeriesPollingManager_Factory.create(
                syncServiceManagerProvider,
                soloSeriesActiveGameManagerProvider,
                w3SoloSeriesEOSConfigProvider,
                providesWords2ApplicationProvider,
                provideEventBusProvider,
                provideExceptionLoggerProvider,
                w3SoloSeriesTaxonomyHelperProvider,
                gameListCacheProvider,
                moveManagerProvider,
                gameObserversProvider,
                gameSyncManagerProvider,
                popupManagerProvider));
    // Second cycle placeholder, this one for the state manager. W3SoloSeriesNotificationsManager
    // and W3SoloSeriesManager capture it before SoloSeriesStateManager can be built.
    this.soloSeriesStateManagerProvider = new DelegateFactory<>();
    this.w3SoloSeriesNotifsEOSConfigProvider =
        DoubleCheck.provider(
            W3SoloSeriesNotifsEOSConfig_Factory.create(provideEventBusProvider, eOSManagerProvider));
    // Gets the state manager placeholder. The instance stays valid only because the placeholder is
    // delegated to the real provider later in this stage.
    this.w3SoloSeriesNotificationsManagerProvider =
        DoubleCheck.provider(
            W3SoloSeriesNotificationsManager_Factory.create(
                soloSeriesStateManagerProvider,
                provideWords2UserPreferencesProvider,
                w3SoloSeriesNotifsEOSConfigProvider,
                rNSettingsManagerProvider));
    // Takes both placeholders. It must be built before the event controller factory and the state
    // manager, and both of those depend on it.
    this.w3SoloSeriesManagerProvider =
        DoubleCheck.provider(
            W3SoloSeriesManager_Factory.create(
                w3SoloSeriesEOSConfigProvider,
                w3SoloSeriesRepositoryProvider,
                challengeManagerProvider,
                words2ZoomControllerProvider,
                eOSManagerProvider,
                inventoryManagerProvider,
                soloSeriesActiveGameManagerProvider,
                soloSeriesPollingManagerProvider,
                soloSeriesStateManagerProvider,
                provideEventBusProvider,
                provideExceptionLoggerProvider,
                w3SoloSeriesNotificationsManagerProvider,
                w3SoloSeriesProtocolProvider,
                w3SoloSeriesNotifsEOSConfigProvider));
    // Unscoped factory that reads the active game manager placeholder and the cached
    // W3SoloSeriesManager. SoloSeriesStateManager needs it, which is why the state manager cannot
    // be built before this point.
    this.w3SoloSeriesEventControllerFactoryProvider =
        W3SoloSeriesEventControllerFactory_Factory.create(
            serverTimeProvider,
            providesWords2ApplicationProvider,
            soloSeriesActiveGameManagerProvider,
            w3SoloSeriesManagerProvider,
            provideExceptionLoggerProvider,
            badgeRepositoryProvider,
            words2UserCenterProvider,
            w3SoloSeriesEOSConfigProvider);
    // The raw cast on the user center provider skips generic checking for this argument.
    this.soloSeriesExceptionLoggerHelperProvider =
        SoloSeriesExceptionLoggerHelper_Factory.create(
            provideExceptionLoggerProvider, (Provider) words2UserCenterProvider);
    // The mystery box storage, repository and manager must all exist before
    // SoloSeriesStateManager. CustomTileManager and OnMysteryBoxFlowFinishedUseCase also reuse the
    // manager.
    this.provideMysteryBoxDatabaseStorageProvider =
        DoubleCheck.provider(
            MysteryBoxDxModule_ProvideMysteryBoxDatabaseStorageFactory.create(
                builder.mysteryBoxDxModule, provideLocalStorageProvider));
    this.mysteryBoxRepositoryProvider =
        DoubleCheck.provider(
            MysteryBoxRepository_Factory.create(
                provideMysteryBoxDatabaseStorageProvider,
                provideExceptionLoggerProvider,
                claimableManagerProvider));
    this.mysteryBoxManagerProvider =
        DoubleCheck.provider(
            MysteryBoxManager_Factory.create(
                claimableManagerProvider,
                economyManagerProvider,
                provideExceptionLoggerProvider,
                mysteryBoxRepositoryProvider,
                provideRNHelperProvider));
    // Must be assigned before GameSimulator_Factory.create, which captures it.
    this.gameListEOSConfigProvider = DoubleCheck.provider(GameListEOSConfig_Factory.create(eOSManagerProvider));
    this.gameSimulatorProvider =
        DoubleCheck.provider(
            GameSimulator_Factory.create(
                moveRepositoryProvider, provideLocalStorageProvider, gameListEOSConfigProvider));
    // Keep the placeholder before the field is reassigned. After the next statement the field
    // holds a DoubleCheck, and casting that to DelegateFactory would throw ClassCastException.
    DelegateFactory<SoloSeriesStateManager> soloSeriesStateManagerDelegateFactory =
        (DelegateFactory<SoloSeriesStateManager>) soloSeriesStateManagerProvider;
    // From here on the field holds the real cached provider. Code below this line gets it
    // directly, while code above keeps the placeholder.
    this.soloSeriesStateManagerProvider =
        DoubleCheck.provider(
            SoloSeriesStateManager_Factory.create(
                challengeRepositoryProvider,
                w3SoloSeriesRepositoryProvider,
                provideEventBusProvider,
                w3SoloSeriesEventControllerFactoryProvider,
                w3SoloSeriesTaxonomyHelperProvider,
                serverTimeProvider,
                claimableManagerProvider,
                soloSeriesExceptionLoggerHelperProvider,
                gameRepositoryProvider,
                mysteryBoxRepositoryProvider,
                mysteryBoxManagerProvider,
                gameSimulatorProvider));
    // Points the placeholder at the cached provider, so objects created with the placeholder share
    // the single SoloSeriesStateManager. A DelegateFactory accepts only one delegate, so calling
    // this a second time throws.
    soloSeriesStateManagerDelegateFactory.setDelegatedProvider(soloSeriesStateManagerProvider);
    // Same pattern as the state manager. Grab the placeholder before the field is overwritten.
    DelegateFactory<SoloSeriesActiveGameManager> soloSeriesActiveGameManagerDelegateFactory =
        (DelegateFactory<SoloSeriesActiveGameManager>) soloSeriesActiveGameManagerProvider;
    // Uses the real state manager provider assigned above, not the placeholder. This ordering is
    // what closes the cycle.
    this.soloSeriesActiveGameManagerProvider =
        DoubleCheck.provider(
            SoloSeriesActiveGameManager_Factory.create(
                gameCenterProvider,
                words2UserCenterProvider,
                w3SoloSeriesProtocolProvider,
                soloSeriesStateManagerProvider,
                w3SoloSeriesEOSConfigProvider,
                w3SoloSeriesTaxonomyHelperProvider,
                w3SoloSeriesRepositoryProvider,
                gameRepositoryProvider,
                moveRepositoryProvider,
                provideExceptionLoggerProvider,
                provideRNHelperProvider));
    // From now on the placeholder held by the polling manager, W3SoloSeriesManager and the event
    // controller factory returns this same cached instance.
    soloSeriesActiveGameManagerDelegateFactory.setDelegatedProvider(
        soloSeriesActiveGameManagerProvider);
    // Built after both cycles are closed, so it receives the real solo series providers. The
    // navigator factories passed inline are unscoped.
    this.w3DeepLinkManagerProvider =
        DoubleCheck.provider(
            W3DeepLinkManager_Factory.create(
                w2BranchManagerProvider,
                provideExceptionLoggerProvider,
                providesWords2ApplicationProvider,
                words2UserCenterProvider,
                eOSManagerProvider,
                provideEventBusProvider,
                words2ZTrackHelperProvider,
                Words2UXActivityNavigatorFactory_Factory.create(),
                Words3UXActivityNavigatorFactory_Factory.create(),
                gameNavigatorFactoryProvider,
                economyEOSConfigProvider,
                W3ProfileNavigatorFactory_Factory.create(),
                gameCenterProvider,
                W3SoloSeriesNavigatorFactory_Factory.create(),
                w3SoloSeriesEOSConfigProvider,
                soloSeriesActiveGameManagerProvider,
                soloSeriesStateManagerProvider,
                provideRNHelperProvider));
    // Order matters: SoloModeManager is an argument of GameAlarmManager, and GameAlarmManager is
    // an argument of GameCreateManager.
    this.soloModeManagerProvider =
        DoubleCheck.provider(
            SoloModeManager_Factory.create(
                provideExceptionLoggerProvider,
                gameRepositoryProvider,
                providesWords2ApplicationProvider,
                words2UserCenterProvider,
                gameNotificationManagerProvider,
                (Provider) legacyZTrackManagerProvider,
                moveRepositoryProvider));
    this.gameAlarmManagerProvider =
        DoubleCheck.provider(
            GameAlarmManager_Factory.create(
                providesWords2ApplicationProvider,
                gameObserversProvider,
                syncServiceManagerProvider,
                gameRepositoryProvider,
                soloModeManagerProvider,
                moveRepositoryProvider));
    this.gameCreateManagerProvider =
        DoubleCheck.provider(
            GameCreateManager_Factory.create(
                gameRepositoryProvider,
                userRepositoryProvider,
                providesWords2ApplicationProvider,
                words2UserCenterProvider,
                gameCenterProvider,
                (Provider) legacyZTrackManagerProvider,
                provideExceptionLoggerProvider,
                gameObserversProvider,
                gameAlarmManagerProvider,
                provideRNHelperProvider));
    this.provideW3AutovalueGsonProvider =
        DoubleCheck.provider(
            Words3AppDxModule_ProvideW3AutovalueGsonFactory.create(builder.words3AppDxModule));
    // Must be built before W3ReferralsManager, which captures it.
    this.smsInviteManagerProvider =
        DoubleCheck.provider(
            SmsInviteManager_Factory.create(
                provideEventBusProvider,
                words2UserCenterProvider,
                isTabletProvider,
                provideApplicationContextProvider,
                words2ZTrackHelperProvider));
    // Unscoped use case. It must be assigned before ReferralsEOSConfig, which receives it.
    this.getCurrencySourceUseCaseProvider =
        GetCurrencySourceUseCase_Factory.create(
            economyRepositoryProvider,
            provideMemoryLeakWatcherProvider,
            provideSubscribeSchedulerProvider);
    this.referralsEOSConfigProvider =
        DoubleCheck.provider(
            ReferralsEOSConfig_Factory.create(
                eOSManagerProvider,
                getCurrencySourceUseCaseProvider,
                provideEventBusProvider,
                providesWords2ApplicationProvider));
    this.w3ReferralsManagerProvider =
        DoubleCheck.provider(
            W3ReferralsManager_Factory.create(
                inventoryManagerProvider,
                smsInviteManagerProvider,
                words2UserCenterProvider,
                providesWords2ApplicationProvider,
                provideEventBusProvider,
                claimableManagerProvider,
                referralsEOSConfigProvider,
                provideUserAgentProvider,
                provideExceptionLoggerProvider,
                provideBranchProvider));
    this.rNObservableManagerProvider =
        DoubleCheck.provider(RNObservableManager_Factory.create(provideRNHelperProvider));
    this.provideWFPerformanceMetricManagerProvider =
        DoubleCheck.provider(Words2AppDxModule_ProvideWFPerformanceMetricManagerFactory.create(builder.words2AppDxModule));
    // Kept on the component. Nothing built in this stage reads it.
    this.w3CustomTileDxModule = builder.w3CustomTileDxModule;
    this.customTileEOSConfigProvider =
        DoubleCheck.provider(CustomTileEOSConfig_Factory.create(provideEventBusProvider, eOSManagerProvider));
    // Must be assigned before GrantPackageUseCase, which takes it. Both are unscoped, so every
    // get() builds a fresh use case.
    this.getCurrentUserIdUseCaseProvider =
        GetCurrentUserIdUseCase_Factory.create(
            words2UserCenterProvider,
            provideMemoryLeakWatcherProvider,
            provideSubscribeSchedulerProvider,
            provideObserverSchedulerProvider);
    this.grantPackageUseCaseProvider =
        GrantPackageUseCase_Factory.create(
            provideMemoryLeakWatcherProvider,
            economyManagerProvider,
            getCurrentUserIdUseCaseProvider,
            provideSubscribeSchedulerProvider,
            provideObserverSchedulerProvider);
    // CustomTileAssetManager must exist before the special reward handler factory that captures
    // it.
    this.customTileAssetManagerProvider =
        DoubleCheck.provider(
            CustomTileAssetManager_Factory.create(
                provideApplicationContextProvider,
                imageLoaderManagerProvider,
                customTileRepositoryProvider));
    this.customTileSpecialRewardHandlerFactoryProvider =
        CustomTileSpecialRewardHandlerFactory_Factory.create(
            provideApplicationContextProvider,
            customTileAssetManagerProvider,
            customTileRepositoryProvider,
            words2UserCenterProvider);
    this.customTileTaxonomyHelperProvider = CustomTileTaxonomyHelper_Factory.create(taxonomyUseCaseProvider);
    // Depends on mysteryBoxManagerProvider, which is assigned earlier in this stage.
    this.onMysteryBoxFlowFinishedUseCaseProvider =
        OnMysteryBoxFlowFinishedUseCase_Factory.create(
            provideMemoryLeakWatcherProvider,
            provideSubscribeSchedulerProvider,
            provideObserverSchedulerProvider,
            mysteryBoxManagerProvider);
    // Needs every custom tile provider above, plus the mystery box manager and the grant package
    // use case. It must also be built before W3RNConverter, which captures it.
    this.customTileManagerProvider =
        DoubleCheck.provider(
            CustomTileManager_Factory.create(
                providesWords2ApplicationProvider,
                customTileRepositoryProvider,
                customTileEOSConfigProvider,
                words2UserCenterProvider,
                inventoryManagerProvider,
                mysteryBoxManagerProvider,
                grantPackageUseCaseProvider,
                customTileSpecialRewardHandlerFactoryProvider,
                customTileTaxonomyHelperProvider,
                TilesetCompletionDialogNavigatorFactory_Factory.create(),
                popupManagerProvider,
                onMysteryBoxFlowFinishedUseCaseProvider,
                provideExceptionLoggerProvider));
    // The EOS config must be assigned before the prestitial manager that reads it.
    this.words2AdsPrestitialEOSConfigProvider =
        DoubleCheck.provider(Words2AdsPrestitialEOSConfig_Factory.create(eOSManagerProvider, provideEventBusProvider));
    this.words2AdsPrestitialManagerProvider =
        DoubleCheck.provider(
            Words2AdsPrestitialManager_Factory.create(
                words2AdsPrestitialEOSConfigProvider,
                inventoryManagerProvider,
                provideWords2UserPreferencesProvider,
                rNSettingsManagerProvider));
    this.watchToEarnManagerProvider =
        DoubleCheck.provider(
            WatchToEarnManager_Factory.create(
                providesWords2ApplicationProvider, provideRNHelperProvider));
    // Unscoped navigator factory. It must be assigned before the daily challenge bridge delegate.
    this.dailyChallengeGameNavigatorFactoryProvider = DailyChallengeGameNavigatorFactory_Factory.create(gameCenterProvider);
    this.w3RNDailyChallengeBridgeDelegateProvider =
        DoubleCheck.provider(
            W3RNDailyChallengeBridgeDelegate_Factory.create(
                providesWords2ApplicationProvider,
                dailyChallengeGameNavigatorFactoryProvider,
                rNUtilityHelperProvider,
                provideExceptionLoggerProvider));
    // Kept on the component. Nothing built in this stage reads it.
    this.networkDxModule = builder.networkDxModule;
    // Unscoped converter. It reads customTileManagerProvider, so it must stay below that, and
    // above RNDataSyncHelper, which captures it.
    this.w3RNConverterProvider =
        W3RNConverter_Factory.create(
            words2UserCenterProvider,
            moveRepositoryProvider,
            gameRepositoryProvider,
            customTileManagerProvider,
            provideWords2UserPreferencesProvider,
            providesWords2ApplicationProvider,
            provideExceptionLoggerProvider,
            rNSettingsManagerProvider);
    // Must be assigned before RNDataSyncHelper, which takes it as its last argument.
    this.zisAuthEOSConfigProvider =
        DoubleCheck.provider(ZisAuthEOSConfig_Factory.create(provideEventBusProvider, eOSManagerProvider));
    this.rNDataSyncHelperProvider =
        DoubleCheck.provider(
            RNDataSyncHelper_Factory.create(
                provideRNHelperProvider,
                providesWords2ApplicationProvider,
                provideEventBusProvider,
                gameCenterProvider,
                gameObserversProvider,
                words2ConnectivityManagerProvider,
                (Provider) conversationCenterProvider,
                gameListCacheProvider,
                provideExceptionLoggerProvider,
                utilityCenterProvider,
                notificationManagerProvider,
                moveManagerProvider,
                popupManagerProvider,
                gameSyncManagerProvider,
                reactNativeEOSConfigProvider,
                w3RNConverterProvider,
                eOSManagerProvider,
                zisAuthEOSConfigProvider));
    this.w3PartyBridgeDelegateProvider =
        DoubleCheck.provider(
            W3PartyBridgeDelegate_Factory.create(gameCenterProvider, provideRNHelperProvider));
    // Reuses the personal challenge EOS config cached earlier, so badges and challenges share one
    // instance.
    this.w2BadgeEOSConfigProvider =
        DoubleCheck.provider(
            W2BadgeEOSConfig_Factory.create(
                providesWords2ApplicationProvider,
                eOSManagerProvider,
                provideEventBusProvider,
                personalChallengeEOSConfigProvider,
                isTabletProvider));
    this.w2BadgeManagerProvider =
        DoubleCheck.provider(
            W2BadgeManager_Factory.create(
                badgeRepositoryProvider,
                w2BadgeEOSConfigProvider,
                provideEventBusProvider,
                words2UserCenterProvider));
    // The raw cast on the tracking manager provider drops generic checking for that argument.
    this.permissionsManagerProvider =
        DoubleCheck.provider(
            PermissionsManager_Factory.create(
                providesApplicationProvider, (Provider) legacyZTrackManagerProvider));
    this.fcmManagerProvider =
        DoubleCheck.provider(
            FcmManager_Factory.create(
                provideApplicationContextProvider, providesWords2ApplicationProvider));
    // Must precede EntryNotifManager, which captures it.
    this.entryNotifEOSConfigProvider = DoubleCheck.provider(EntryNotifEOSConfig_Factory.create(eOSManagerProvider));
    this.entryNotifManagerProvider =
        DoubleCheck.provider(
            EntryNotifManager_Factory.create(
                (Provider) defaultConfigManagerProvider,
                entryNotifEOSConfigProvider,
                gameRepositoryProvider,
                providesWords2ApplicationProvider,
                popupManagerProvider,
                gameCenterProvider,
                words2UserCenterProvider,
                provideActivityManagerProvider,
                words2ConnectivityManagerProvider,
                provideExceptionLoggerProvider,
                provideWords2UserPreferencesProvider,
                gameNotificationManagerProvider,
                rNSettingsManagerProvider,
                forceUpdateManagerProvider));
    this.admManagerProvider =
        DoubleCheck.provider(AdmManager_Factory.create(provideApplicationContextProvider));
    // NetworkLogManager has to exist before LoggingInterceptor, which takes it as its only
    // dependency.
    this.networkLogManagerProvider = DoubleCheck.provider(NetworkLogManager_Factory.create());
    this.loggingInterceptorProvider =
        DoubleCheck.provider(LoggingInterceptor_Factory.create(networkLogManagerProvider));
    this.rNResponseInterceptorProvider =
        DoubleCheck.provider(RNResponseInterceptor_Factory.create(provideRNHelperProvider));
    // Kept on the component. The providers here read builder.words2AppDxModule directly.
    this.words2AppDxModule = builder.words2AppDxModule;
    this.conversationNotificationManagerProvider =
        DoubleCheck.provider(
            ConversationNotificationManager_Factory.create(
                conversationCenterProvider,
                words2UserCenterProvider,
                gameCenterProvider,
                (Provider) notificationManagerProvider,
                providesWords2ApplicationProvider,
                provideActivityManagerProvider,
                words2ZoomControllerProvider,
                conversationRepositoryProvider,
                provideEventBusProvider,
                provideApplicationNameProvider,
                provideExceptionLoggerProvider,
                gameNotificationManagerProvider,
                reactNativeEOSConfigProvider,
                rNSettingsManagerProvider));
    // Unscoped, so each get() calls the module method again. It must be assigned before
    // WFLogProvider captures it.
    this.providesGWFSnidProvider =
        Words2AppDxModule_ProvidesGWFSnidFactory.create(builder.words2AppDxModule);
    this.wFLogProvider =
        DoubleCheck.provider(
            WFLogProvider_Factory.create(
                providesMeldelixAppIdProvider,
                providesGWFSnidProvider,
                provideDapiBaseUrlProvider,
                wFServiceConverterFactoryProvider));
    // Unscoped. It must be assigned before the ZLMC remote service, which captures it.
    this.zProfileProvider =
        ZProfileProvider_Factory.create(
            provideDapiBaseUrlProvider,
            provideNetworkAccountRouteProvider,
            meldelixApiConverterFactoryProvider);
    this.words2ZLMCHttpRemoteServiceProvider =
        DoubleCheck.provider(
            Words2ZLMCHttpRemoteService_Factory.create(w2BuzzStatsProvider, zProfileProvider));
    this.gdprTaxonomyHelperProvider =
        DoubleCheck.provider(GdprTaxonomyHelper_Factory.create(taxonomyUseCaseProvider));
  }
}
