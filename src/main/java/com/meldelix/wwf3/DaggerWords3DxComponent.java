package com.meldelix.wwf3;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.jakewharton.rxrelay.Relay;
import com.meldelix.words2.ActivityLifecycleListener;
import com.meldelix.words2.ActivityManager;
import com.meldelix.words2.NetworkDxModule;
import com.meldelix.words2.WFApplication.AppSku;
import com.meldelix.words2.Words2Application.WordsSku;
import com.meldelix.words2.analytics.domain.AuthSessionManager;
import com.meldelix.words2.analytics.domain.LegacyZTrackEOSConfig;
import com.meldelix.words2.analytics.domain.LegacyZTrackManager;
import com.meldelix.words2.analytics.domain.Words2InstallTracker.AdjustConfig;
import com.meldelix.words2.appbadging.domain.AppIconBadgeManager;
import com.meldelix.words2.auth.data.AuthRepository;
import com.meldelix.words2.auth.data.CaptchaConfig;
import com.meldelix.words2.auth.domain.LoginEOSConfig;
import com.meldelix.words2.auth.ui.CaptchaTaxonomyHelper;
import com.meldelix.words2.badge.data.BadgeDatabaseStorage;
import com.meldelix.words2.badge.data.BadgeMetaDataDatabaseStorage;
import com.meldelix.words2.badge.data.BadgeRepository;
import com.meldelix.words2.badge.data.BadgeUserDataDatabaseStorage;
import com.meldelix.words2.badge.domain.BadgeMapper;
import com.meldelix.words2.base.audio.DefaultAudioManager;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.localstorage.LocalStorage;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.block.domain.BlockUsersManager;
import com.meldelix.words2.challenge.data.ChallengeDatabaseStorage;
import com.meldelix.words2.challenge.data.ChallengeGoalDatabaseStorage;
import com.meldelix.words2.challenge.data.ChallengeIntervalRewardDatabaseStorage;
import com.meldelix.words2.challenge.data.ChallengeRepository;
import com.meldelix.words2.challenge.data.ChallengeRewardDatabaseStorage;
import com.meldelix.words2.challenge.data.ChallengeSerializer;
import com.meldelix.words2.challenge.data.ChallengeStorageService;
import com.meldelix.words2.challenge.domain.ChallengeManager;
import com.meldelix.words2.challenge.domain.PersonalChallengeEOSConfig;
import com.meldelix.words2.claimable.data.ClaimableRepository;
import com.meldelix.words2.claimable.domain.ClaimableManager;
import com.meldelix.words2.common.network.AccountStateInterceptor;
import com.meldelix.words2.common.utils.IDatabaseStats;
import com.meldelix.words2.config.data.ConfigRepository;
import com.meldelix.words2.config.domain.DefaultConfigManager;
import com.meldelix.words2.conversation.data.ConversationRepository;
import com.meldelix.words2.conversation.domain.ConversationCenter;
import com.meldelix.words2.conversation.domain.ConversationNotificationManager;
import com.meldelix.words2.customtile.data.CustomTilesetDatabaseStorage;
import com.meldelix.words2.customtile.data.CustomTilesetMetaDataDatabaseStorage;
import com.meldelix.words2.customtile.data.CustomTilesetUserDataDatabaseStorage;
import com.meldelix.words2.debuggingtools.LoggingInterceptor;
import com.meldelix.words2.debuggingtools.NetworkLogManager;
import com.meldelix.words2.dependency.data.DependencyRepository;
import com.meldelix.words2.dependency.data.DependencyStorageService;
import com.meldelix.words2.dependency.domain.DependencyEOSConfig;
import com.meldelix.words2.dependency.domain.DependencyPreconditionFactory;
import com.meldelix.words2.dependency.domain.MovesSinceTaskPreconditionFactory;
import com.meldelix.words2.dependency.ui.DependencyProtocol;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.data.EconomyGooglePlayRepository;
import com.meldelix.words2.economy.data.EconomyRepository;
import com.meldelix.words2.economy.data.EconomyStorage;
import com.meldelix.words2.economy.domain.AdsManager;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.economy.domain.EconomyGooglePlayManager;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.economy.domain.GetCurrencySourceUseCase;
import com.meldelix.words2.economy.domain.GrantPackageUseCase;
import com.meldelix.words2.economy.domain.PackageMapper;
import com.meldelix.words2.entrynotif.domain.EntryNotifEOSConfig;
import com.meldelix.words2.entrynotif.domain.EntryNotifManager;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.facebook.domain.DefaultFacebookManager;
import com.meldelix.words2.fastmode.domain.FastModeManager;
import com.meldelix.words2.features.domain.FeatureManager;
import com.meldelix.words2.forceupdate.ForceUpdateManager;
import com.meldelix.words2.friendslist.domain.FriendsListOrderingEOSConfig;
import com.meldelix.words2.game.data.GameDatabaseStorage;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.domain.GameAlarmManager;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.GameCreateManager;
import com.meldelix.words2.game.domain.GameListEOSConfig;
import com.meldelix.words2.game.domain.GameNotificationManager;
import com.meldelix.words2.game.domain.GameObservers;
import com.meldelix.words2.game.domain.GameSimulator;
import com.meldelix.words2.game.domain.GameSyncManager;
import com.meldelix.words2.game.domain.GameVersionManager;
import com.meldelix.words2.game.gameboard.GameboardChatDelegate;
import com.meldelix.words2.game.gameboard.GameboardDataDelegate;
import com.meldelix.words2.game.gameboard.GameboardInterstitialDelegate;
import com.meldelix.words2.game.gameboard.GameboardLifecycleDelegate;
import com.meldelix.words2.game.ui.GameNavigatorFactory;
import com.meldelix.words2.gameslist.ui.GameListCache;
import com.meldelix.words2.gdpr.data.GdprRepository;
import com.meldelix.words2.gdpr.data.GdprUserState;
import com.meldelix.words2.gdpr.domain.GdprEosConfig;
import com.meldelix.words2.gdpr.domain.GdprTaxonomyHelper;
import com.meldelix.words2.helpshift.domain.HelpshiftManager;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.inlinenotifications.domain.NotificationManager;
import com.meldelix.words2.inventory.data.InventoryDatabaseStorage;
import com.meldelix.words2.inventory.data.InventoryRepository;
import com.meldelix.words2.inventory.data.PendingInventoryStorage;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.move.domain.MoveManager;
import com.meldelix.words2.mysterybox.data.MysteryBoxRepository;
import com.meldelix.words2.networkaccount.data.NetworkAccountRepository;
import com.meldelix.words2.networkaccount.domain.NetworkAccountManager;
import com.meldelix.words2.permissions.data.PermissionsRepository;
import com.meldelix.words2.permissions.domain.PermissionsManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.popups.domain.PopupTaxonomyHelper;
import com.meldelix.words2.pushnotification.domain.AdmManager;
import com.meldelix.words2.pushnotification.domain.FcmManager;
import com.meldelix.words2.pushnotification.domain.NotificationChannelsManager;
import com.meldelix.words2.store.domain.BundleEOSConfig;
import com.meldelix.words2.store.domain.BundleManager;
import com.meldelix.words2.user.domain.GetCurrentUserIdUseCase;
import com.meldelix.words2.user.domain.LapsedUserManager;
import com.meldelix.words2.userstats.data.BuzzStatsRepository;
import com.meldelix.wwf3.coop.data.CoopUtils;
import com.meldelix.wwf3.customtile.CustomTileTaxonomyHelper;
import com.meldelix.wwf3.customtile.data.CustomTileNetworkProvider;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;
import com.meldelix.wwf3.customtile.data.CustomTileStorageService;
import com.meldelix.wwf3.customtile.data.mappers.CustomTilesetResponseToDBMapper;
import com.meldelix.wwf3.customtile.data.mappers.CustomTilesetUserDataResponseToMetaDataDBMapper;
import com.meldelix.wwf3.customtile.data.mappers.CustomTilesetUserDataResponseToUserDataDBMapper;
import com.meldelix.wwf3.customtile.domain.CustomTileAssetManager;
import com.meldelix.wwf3.customtile.domain.CustomTileEOSConfig;
import com.meldelix.wwf3.customtile.domain.CustomTileManager;
import com.meldelix.wwf3.customtile.domain.CustomTileSpecialRewardHandlerFactory;
import com.meldelix.wwf3.dailychallenge.DailyChallengeGameNavigatorFactory;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.domain.OnMysteryBoxFlowFinishedUseCase;

import io.branch.referral.Branch;

import javax.inject.Provider;

/**
 * Each binding is held as a javax.inject.Provider, and an instance is obtained by calling get().
 * Whether get() hands back one shared object or a new one each time depends on the provider stored
 * in the field, not on the field. The class is final, so no subclass can replace its
 * Words3DxComponent methods.
 */
public final class DaggerWords3DxComponent implements Words3DxComponent {
  private Provider<AccountStateInterceptor> accountStateInterceptorProvider;
  /**
   * This field has no access modifier, so it is package-private and any class in com.meldelix.wwf3
   * can read it. The same goes for the other unmarked Provider fields. Making one private cuts off
   * that same-package access.
   */
  Provider<ActivityLifecycleListener> activityLifecycleListenerProvider;
  private Provider<AdmManager> admManagerProvider;
  Provider<AdsManager> adsManagerProvider;
  private Provider<AppIconBadgeManager> appIconBadgeManagerProvider;
  private Provider<AuthRepository> authRepositoryProvider;
  Provider<AuthSessionManager> authSessionManagerProvider;
  /**
   * This is a raw Provider, so get() returns Object and every use must cast the result. A wrong
   * cast passes the compiler and only fails at run time with ClassCastException.
   */
  private Provider badgeCacheProvider;
  private Provider<BadgeMapper> badgeMapperProvider;
  /**
   * This is raw like badgeCacheProvider, so it carries the same cast rule.
   */
  private Provider badgeMetaDataCacheProvider;
  private Provider<BadgeRepository> badgeRepositoryProvider;
  /**
   * This is raw as well; the element type is not checked at compile time.
   */
  private Provider badgeUserDataCacheProvider;
  private Provider<BlockUsersManager> blockUsersManagerProvider;
  private Provider<BundleEOSConfig> bundleEOSConfigProvider;
  private Provider<BundleManager> bundleManagerProvider;
  private Provider<BuzzStatsRepository> buzzStatsRepositoryProvider;
  /**
   * This is raw; code that reads from it must cast to the storage type it expects.
   */
  private Provider buzzStatsStorageServiceProvider;
  private Provider<CaptchaConfig> captchaConfigProvider;
  private Provider<CaptchaTaxonomyHelper> captchaTaxonomyHelperProvider;
  private Provider<ChallengeManager> challengeManagerProvider;
  private Provider<ChallengeRepository> challengeRepositoryProvider;
  private Provider<ChallengeSerializer> challengeSerializerProvider;
  private Provider<ChallengeStorageService> challengeStorageServiceProvider;
  private Provider<ClaimableManager> claimableManagerProvider;
  private Provider<ClaimableRepository> claimableRepositoryProvider;
  private Provider<ConfigRepository> configRepositoryProvider;
  private Provider<ConversationCenter> conversationCenterProvider;
  private Provider<ConversationNotificationManager> conversationNotificationManagerProvider;
  private Provider<ConversationRepository> conversationRepositoryProvider;
  Provider<CoopUtils> coopUtilsProvider;
  private Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider;
  Provider<CustomTileAssetManager> customTileAssetManagerProvider;
  private Provider<CustomTileEOSConfig> customTileEOSConfigProvider;
  Provider<CustomTileManager> customTileManagerProvider;
  Provider<CustomTileRepository> customTileRepositoryProvider;
  private Provider<CustomTileSpecialRewardHandlerFactory> customTileSpecialRewardHandlerFactoryProvider;
  private Provider<CustomTileStorageService> customTileStorageServiceProvider;
  private Provider<CustomTileTaxonomyHelper> customTileTaxonomyHelperProvider;
  private Provider<CustomTilesetResponseToDBMapper> customTilesetResponseToDBMapperProvider;
  private Provider<CustomTilesetUserDataResponseToMetaDataDBMapper> customTilesetUserDataResponseToMetaDataDBMapperProvider;
  private Provider<CustomTilesetUserDataResponseToUserDataDBMapper> customTilesetUserDataResponseToUserDataDBMapperProvider;
  private Provider<DailyChallengeGameNavigatorFactory> dailyChallengeGameNavigatorFactoryProvider;
  Provider<DefaultAudioManager> defaultAudioManagerProvider;
  Provider<DefaultConfigManager> defaultConfigManagerProvider;
  Provider<DefaultFacebookManager> defaultFacebookManagerProvider;
  private Provider<DependencyEOSConfig> dependencyEOSConfigProvider;
  private Provider<DependencyPreconditionFactory> dependencyPreconditionFactoryProvider;
  private Provider<DependencyRepository> dependencyRepositoryProvider;
  private Provider<DependencyStorageService> dependencyStorageServiceProvider;
  Provider<DialogMvpManager> dialogMvpManagerProvider;
  Provider<EOSManager> eOSManagerProvider;
  Provider<EconomyEOSConfig> economyEOSConfigProvider;
  private Provider<EconomyGooglePlayManager> economyGooglePlayManagerProvider;
  private Provider<EconomyGooglePlayRepository> economyGooglePlayRepositoryProvider;
  Provider<EconomyManager> economyManagerProvider;
  private Provider<EconomyRepository> economyRepositoryProvider;
  private Provider<EconomyStorage> economyStorageProvider;
  private Provider<EntryNotifEOSConfig> entryNotifEOSConfigProvider;
  Provider<EntryNotifManager> entryNotifManagerProvider;
  private Provider<FastModeManager> fastModeManagerProvider;
  private Provider<FcmManager> fcmManagerProvider;
  Provider<FeatureManager> featureManagerProvider;
  Provider<ForceUpdateManager> forceUpdateManagerProvider;
  private Provider<FriendsListOrderingEOSConfig> friendsListOrderingEOSConfigProvider;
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
  private Provider<GameVersionManager> gameVersionManagerProvider;
  private Provider<GameboardChatDelegate> gameboardChatDelegateProvider;
  private Provider<GameboardDataDelegate> gameboardDataDelegateProvider;
  private Provider<GameboardInterstitialDelegate> gameboardInterstitialDelegateProvider;
  private Provider<GameboardLifecycleDelegate> gameboardLifecycleDelegateProvider;
  Provider<GdprEosConfig> gdprEosConfigProvider;
  /**
   * This is raw, unlike the typed gdprRepositoryProvider and gdprEosConfigProvider next to it, so
   * get() gives an Object that must be cast.
   */
  private Provider gdprProvider;
  Provider<GdprRepository> gdprRepositoryProvider;
  Provider<GdprTaxonomyHelper> gdprTaxonomyHelperProvider;
  private Provider<GetCurrencySourceUseCase> getCurrencySourceUseCaseProvider;
  private Provider<GetCurrentUserIdUseCase> getCurrentUserIdUseCaseProvider;
  private Provider<GrantPackageUseCase> grantPackageUseCaseProvider;
  Provider<HelpshiftManager> helpshiftManagerProvider;
  Provider<ImageLoaderManager> imageLoaderManagerProvider;
  Provider<InventoryManager> inventoryManagerProvider;
  Provider<InventoryRepository> inventoryRepositoryProvider;
  /**
   * This is a separate field from provideIsRunningOnTabletProvider, and nothing in this class ties
   * the two to the same value. Treat them as independent bindings.
   */
  Provider<Boolean> isTabletProvider;
  Provider<LapsedUserManager> lapsedUserManagerProvider;
  private Provider<LegacyZTrackEOSConfig> legacyZTrackEOSConfigProvider;
  private Provider<LegacyZTrackManager> legacyZTrackManagerProvider;
  private Provider<LocalStorage> localStorageProvider;
  private Provider<LoggingInterceptor> loggingInterceptorProvider;
  private Provider<LoginEOSConfig> loginEOSConfigProvider;
  Provider<MoveManager> moveManagerProvider;
  private Provider<MoveRepository> moveRepositoryProvider;
  private Provider<MovesSinceTaskPreconditionFactory> movesSinceTaskPreconditionFactoryProvider;
  private Provider<MysteryBoxManager> mysteryBoxManagerProvider;
  private Provider<MysteryBoxRepository> mysteryBoxRepositoryProvider;
  private Provider<NetworkAccountManager> networkAccountManagerProvider;
  private Provider<NetworkAccountRepository> networkAccountRepositoryProvider;
  /**
   * This holds the module object itself, not a Provider. Every read of the field returns that same
   * instance.
   */
  private NetworkDxModule networkDxModule;
  private Provider<NetworkLogManager> networkLogManagerProvider;
  private Provider<NotificationChannelsManager> notificationChannelsManagerProvider;
  private Provider<NotificationManager> notificationManagerProvider;
  private Provider<OnMysteryBoxFlowFinishedUseCase> onMysteryBoxFlowFinishedUseCaseProvider;
  private Provider<PackageMapper> packageMapperProvider;
  private Provider<PendingInventoryStorage> pendingInventoryStorageProvider;
  private Provider<PermissionsManager> permissionsManagerProvider;
  private Provider<PermissionsRepository> permissionsRepositoryProvider;
  /**
   * This is a raw Provider, so the cast from get() is unchecked.
   */
  private Provider permissionsStorageProvider;
  private Provider<PersonalChallengeEOSConfig> personalChallengeEOSConfigProvider;
  Provider<PopupManager> popupManagerProvider;
  private Provider<PopupTaxonomyHelper> popupTaxonomyHelperProvider;
  Provider<ActivityManager> provideActivityManagerProvider;
  private Provider<AdjustConfig> provideAdjustConfigProvider;
  private Provider<AppSku> provideAppSkuProvider;
  Provider<Context> provideApplicationContextProvider;
  /**
   * Several bindings here share the type Provider<String>, such as the application name, base
   * URLs, database name and game type. Only the field name tells them apart, so the compiler
   * cannot catch one being wired in place of another.
   */
  private Provider<String> provideApplicationNameProvider;
  private Provider<BadgeDatabaseStorage> provideBadgeDatabaseStorageProvider;
  private Provider<BadgeMetaDataDatabaseStorage> provideBadgeMetaDataDatabaseStorageProvider;
  private Provider<BadgeUserDataDatabaseStorage> provideBadgeUserDataDatabaseStorageProvider;
  private Provider<String> provideBaseUrlProvider;
  private Provider<Branch> provideBranchProvider;
  private Provider<ChallengeDatabaseStorage> provideChallengeDatabaseStorageProvider;
  private Provider<ChallengeGoalDatabaseStorage> provideChallengeGoalDatabaseStorageProvider;
  private Provider<ChallengeIntervalRewardDatabaseStorage> provideChallengeIntervalRewardDatabaseStorageProvider;
  private Provider<ChallengeRewardDatabaseStorage> provideChallengeRewardDatabaseStorageProvider;
  /**
   * This field and provideDependencySharedPreferencesProvider both have the type
   * Provider<SharedPreferences>. If their values are swapped, the code still compiles, but
   * challenge and dependency storage would read and write each other's preferences.
   */
  private Provider<SharedPreferences> provideChallengeSharedPreferencesProvider;
  /**
   * This is boxed: get() yields an Integer, and unboxing it to int throws NullPointerException if
   * the value is null. The same holds for the database tracker report mode and the database
   * version.
   */
  private Provider<Integer> provideClientIdProvider;
  private Provider<String> provideClientStringProvider;
  private Provider<CustomTileNetworkProvider> provideCustomTileNetworkProvider;
  private Provider<CustomTilesetDatabaseStorage> provideCustomTilesetDatabaseStorageProvider;
  private Provider<CustomTilesetMetaDataDatabaseStorage> provideCustomTilesetMetaDataDatabaseStorageProvider;
  private Provider<CustomTilesetUserDataDatabaseStorage> provideCustomTilesetUserDataDatabaseStorageProvider;
  private Provider<String> provideDapiBaseUrlProvider;
  private Provider<String> provideDatabaseHandlerProvider;
  private Provider<String> provideDatabaseNameProvider;
  private Provider<IDatabaseStats> provideDatabaseStatsProvider;
  private Provider<Integer> provideDatabaseTrackerReportModeProvider;
  private Provider<Integer> provideDatabaseVersionProvider;
  /**
   * This is a boxed Boolean, so a null from get() throws NullPointerException where it is used as
   * a primitive boolean.
   */
  private Provider<Boolean> provideDebugModeProvider;
  Provider<DependencyProtocol> provideDependencyProtocolProvider;
  private Provider<SharedPreferences> provideDependencySharedPreferencesProvider;
  Provider<EventBus> provideEventBusProvider;
  Provider<ExceptionLogger> provideExceptionLoggerProvider;
  private Provider<GameDatabaseStorage> provideGameDatabaseStorageProvider;
  private Provider<String> provideGameNameProvider;
  /**
   * This supplies WordsSku, while provideAppSkuProvider supplies AppSku. They are distinct types,
   * so the two cannot be swapped by mistake.
   */
  private Provider<WordsSku> provideGameSuProvider;
  private Provider<String> provideGameTypeProvider;
  /**
   * This is an RxRelay Relay that takes in and emits GdprUserState. Unlike an Rx Subject, a relay
   * has no error or completion event, so subscribers never see it end.
   */
  private Provider<Relay<GdprUserState, GdprUserState>> provideGdprUserStateRelayProvider;
  /**
   * This relay takes in and emits boxed Long values. Subscribers that unbox an item to long depend
   * on no null item being pushed into it.
   */
  private Provider<Relay<Long, Long>> provideGdprMeldelixAccountIdRelayProvider;
  /**
   * There are three Gson bindings: this one, provideGsonProvider2 and provideGsonProvider3. They
   * share one type and differ only by name, so each consumer must be given the specific one it was
   * wired to. The compiler will not notice a swap, even though the three Gson instances may be
   * configured differently.
   */
  private Provider<Gson> provideGsonProvider;
  private Provider<Gson> provideGsonProvider2;
  private Provider<Gson> provideGsonProvider3;
  private Provider<String> provideGwfPlatformProvider;
  private Provider<InventoryDatabaseStorage> provideInventoryDatabaseStorageProvider;
  /**
   * This is a second Boolean tablet binding, kept apart from isTabletProvider. It is also boxed,
   * so the null unboxing rule applies.
   */
  private Provider<Boolean> provideIsRunningOnTabletProvider;
}
