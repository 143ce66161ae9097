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
import com.meldelix.words2.analytics.AuthSessionManager;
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
import android.app.Application;
import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.toybox.BaseApplication;
import com.meldelix.words2.SchedulersDxModule;
import com.meldelix.words2.WFApplication;
import com.meldelix.words2.Words2AppDxModule;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.ads.domain.Words2AdsPrestitialEOSConfig;
import com.meldelix.words2.ads.domain.Words2AdsPrestitialManager;
import com.meldelix.words2.ads.domain.Words2HouseAdsManager;
import com.meldelix.words2.ads.domain.ZADEAdEOSConfig;
import com.meldelix.words2.ads.domain.ZADEAdManager;
import com.meldelix.words2.analytics.data.WFTrackProvider;
import com.meldelix.words2.analytics.data.ZTrackRepository;
import com.meldelix.words2.analytics.domain.TaxonomyUseCase;
import com.meldelix.words2.analytics.domain.Words2InstallTracker;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.auth.data.WFAuthProvider;
import com.meldelix.words2.auth.domain.ZisAuthEOSConfig;
import com.meldelix.words2.auth.domain.ZisSecurityChallengeEOSConfig;
import com.meldelix.words2.badge.data.WFBadgeProvider;
import com.meldelix.words2.badge.domain.W2BadgeEOSConfig;
import com.meldelix.words2.badge.domain.W2BadgeManager;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.base.uistring.UIStringFactory;
import com.meldelix.words2.branch.domain.W2BranchManager;
import com.meldelix.words2.challenge.data.WFChallengeProvider;
import com.meldelix.words2.common.network.WFServiceAuthInterceptor;
import com.meldelix.words2.common.network.WFServiceConverterFactory;
import com.meldelix.words2.common.recyclerview.W2SpacerPresenterFactory;
import com.meldelix.sdk.zlmc.core.util.SocialUtil;
import com.meldelix.words2.config.data.WFConfigProvider;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.conversation.data.ZConversationProvider;
import com.meldelix.words2.customtile.data.W2CustomTilesRepository;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.dependency.domain.TotalMovesPreconditionFactory;
import com.meldelix.words2.economy.data.WFEconomyGooglePlayProvider;
import com.meldelix.words2.economy.data.WFEconomyGooglePlayPurchaseProvider;
import com.meldelix.words2.economy.data.WFEconomyProvider;
import com.meldelix.words2.eos.data.OptimizationEnvironment;
import com.meldelix.words2.eos.data.ZOptimizationProvider;
import com.meldelix.words2.game.domain.ReconcileGamesEOSConfig;
import com.meldelix.words2.game.domain.SoloModeManager;
import com.meldelix.words2.helpshift.domain.RegisterHelpshiftUseCase;
import com.meldelix.words2.inventory.data.WFInventoryProvider;
import com.meldelix.words2.log.data.WFLogProvider;
import com.meldelix.words2.log.domain.ZLogManager;
import com.meldelix.words2.move.data.MoveDatabaseStorage;
import com.meldelix.words2.move.data.PartialMoveDatabaseStorage;
import com.meldelix.words2.mysterybox.data.MysteryBoxDatabaseStorage;
import com.meldelix.words2.network.RequestFreshnessService;
import com.meldelix.words2.networkaccount.data.ZNetworkAccountProvider;
import com.meldelix.words2.networkaccount.data.MeldelixApiConverterFactory;
import com.meldelix.words2.performancemetrics.domain.WFPerformanceMetricsManager;
import com.meldelix.words2.permissions.domain.UpdatePermissionRequestedTimestampUseCase;
import com.meldelix.words2.permissions.ui.RequestPermissionNavigatorFactory;
import com.meldelix.words2.pushnotification.domain.PushNotifManager;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.reactnative.RNObservableManager;
import com.meldelix.words2.reactnative.RNResponseInterceptor;
import com.meldelix.words2.reactnative.RNSettingsManager;
import com.meldelix.words2.reactnative.RNUtilityHelper;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;
import com.meldelix.words2.referrals.domain.ReferralsEOSConfig;
import com.meldelix.words2.richnotifications.ui.RichNotificationConfig;
import com.meldelix.words2.screenshot.domain.Screenshot2DebugMailListener;
import com.meldelix.words2.screenshot.domain.ScreenshotManager;
import com.meldelix.words2.screenshot.domain.ScreenshotSharingEOSConfig;
import com.meldelix.words2.screenshot.domain.ScreenshotSharingListener;
import com.meldelix.words2.screenshot.domain.ScreenshotSharingTaxonomyHelper;
import com.meldelix.words2.serialization.Serializer;
import com.meldelix.words2.serialization.Words2Serializer;
import com.meldelix.words2.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.session.data.SessionRepository;
import com.meldelix.words2.session.data.WFSessionProvider;
import com.meldelix.words2.session.domain.SessionManager;
import com.meldelix.words2.smsinvite.domain.SmsInviteManager;
import com.meldelix.words2.stats.data.StatsRepository;
import com.meldelix.words2.stats.data.WFRivalryStatsCache;
import com.meldelix.words2.stats.data.WFRivalryStatsStorage;
import com.meldelix.words2.stats.data.WFStatsProvider;
import com.meldelix.words2.stats.domain.StatsManager;
import com.meldelix.words2.syncservice.domain.SyncServiceManager;
import com.meldelix.words2.user.data.UserDatabaseStorage;
import com.meldelix.words2.user.data.UserRepository;
import com.meldelix.words2.user.data.WFUserProvider;
import com.meldelix.words2.user.domain.UserTaxonomyHelper;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.useragent.data.WFUserAgentProvider;
import com.meldelix.words2.userdata.data.UserDataRepository;
import com.meldelix.words2.userdata.data.WFUserDataProvider;
import com.meldelix.words2.userdata.domain.UserDataManager;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;
import com.meldelix.words2.userpreferences.data.Words2UserPreferencesFactory;
import com.meldelix.words2.userstats.data.W2BuzzStatsProvider;
import com.meldelix.words2.userstats.data.Words2ZLMCHttpRemoteService;
import com.meldelix.words2.userstats.domain.UserStatsManager;
import com.meldelix.words2.utility.domain.UtilityCenter;
import com.meldelix.words2.vibration.domain.VibrationManager;
import com.meldelix.zlive.ZLiveSSO;
import com.meldelix.words2.zlivesso.domain.ZLiveSSOManager;
import com.meldelix.words2.zlmc.data.ZProfileProvider;
import com.meldelix.words2.zlmc.domain.Words2ZLMCManager;
import com.meldelix.words2.zoom.data.ZoomClientSessionFactory;
import com.meldelix.words2.zoom.data.ZoomMessage;
import com.meldelix.words2.zoom.domain.Words2ZoomController;
import com.meldelix.wwf3.customtile.W3CustomTileDxModule;
import com.meldelix.wwf3.customtile.data.WFCustomTileProvider;
import com.meldelix.wwf3.deeplink.domain.W3DeepLinkManager;
import com.meldelix.wwf3.dependency.domain.W3DependencyManager;
import com.meldelix.wwf3.gameboard.W3GameModeDataHelper;
import com.meldelix.wwf3.reactnative.bridge.RNDataSyncHelper;
import com.meldelix.wwf3.reactnative.bridge.W3PartyBridgeDelegate;
import com.meldelix.wwf3.reactnative.bridge.W3RNConverter;
import com.meldelix.wwf3.reactnative.bridge.W3RNDailyChallengeBridgeDelegate;
import com.meldelix.wwf3.referrals.domain.W3ReferralsManager;
import com.meldelix.wwf3.shortcut.domain.W3ShortcutManager;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesEventControllerFactory;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesRepository;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesStorageService;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesActiveGameManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesExceptionLoggerHelper;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesPollingManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesEOSConfig;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesManager;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesNotificationsManager;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesNotifsEOSConfig;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesProtocol;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnManager;
import java.util.List;
import okhttp3.OkHttpClient;
import rx.Scheduler;
import com.meldelix.words2.auth.ui.CaptchaWebViewNavigatorFactory;
import com.meldelix.words2.common.dialogs.confirmation.ConfirmationDialogNavigatorFactory;
import com.meldelix.words2.game.ui.Words2GameDataFactory;
import com.meldelix.wwf3.customtile.W3CustomTileDxModule_ProvideW2CustomTileRepositoryFactory;
import com.meldelix.wwf3.customtile.domain.AcknowledgeAllCompletedTilesetsUseCase;
import com.meldelix.wwf3.customtile.domain.EquipTilesetUseCase;
import com.meldelix.wwf3.reactnative.W3RNAuthBridgeDelegate;
import com.meldelix.wwf3.reactnative.bridge.W3RNConversationBridgeDelegate;
import com.meldelix.wwf3.reactnative.bridge.W3RNConversationBridgeDelegate_Factory;
import com.meldelix.wwf3.reactnative.bridge.W3RNConverter_Factory;
import com.meldelix.wwf3.reactnative.bridge.W3RNGameListBridgeDelegate;
import com.meldelix.wwf3.reactnative.bridge.W3RNGameListBridgeDelegate_Factory;
import com.meldelix.wwf3.reactnative.bridge.W3RNHybridPopupBridgeDelegate;
import com.meldelix.wwf3.reactnative.bridge.W3RNHybridPopupBridgeDelegate_Factory;
import com.meldelix.wwf3.reactnative.bridge.W3RNInventoryBridgeDelegate;
import com.meldelix.wwf3.reactnative.bridge.W3RNSoloChallengeBridgeDelegate;
import com.meldelix.wwf3.reactnative.bridge.W3RNWatchToEarnBridgeDelegate;
import com.meldelix.wwf3.reactnative.bridge.W3RNWatchToEarnBridgeDelegate_Factory;
import com.meldelix.wwf3.wordrivals.WordRivalsGameNavigatorFactory;
import dagger.internal.Preconditions;
import com.meldelix.words2.NetworkDxModule_ProvideOkHttpClientFactory;
import com.meldelix.words2.NetworkDxModule_ProvideUserAgentFactory;
import com.meldelix.words2.SchedulersDxModule_ProvideObserverSchedulerFactory;
import com.meldelix.words2.SchedulersDxModule_ProvideSubscribeSchedulerFactory;
import com.meldelix.words2.Words2AppDxModule_ProvideApplicationContextFactory;
import com.meldelix.words2.Words2AppDxModule_ProvideBaseUrlFactory;
import com.meldelix.words2.zlmc.domain.ProfilesController;
import com.meldelix.words2.Words2AppDxModule_ProvideDapiBaseUrlFactory;
import com.meldelix.words2.Words2AppDxModule_ProvideDatabaseHandlerFactory;
import com.meldelix.words2.Words2AppDxModule_ProvideDatabaseNameFactory;
import com.meldelix.words2.Words2AppDxModule_ProvideDatabaseStatsFactory;
import com.meldelix.words2.Words2AppDxModule_ProvideDatabaseTrackerReportModeFactory;
import com.meldelix.words2.Words2AppDxModule_ProvideDatabaseVersionFactory;
import com.meldelix.words2.Words2AppDxModule_ProvideDebugModeFactory;
import com.meldelix.words2.Words2AppDxModule_ProvideEventBusFactory;
import com.meldelix.words2.Words2AppDxModule_ProvideExceptionLoggerFactory;
import com.meldelix.words2.Words2AppDxModule_ProvideGameNameFactory;
import com.meldelix.words2.Words2AppDxModule_ProvideGameTypeFactory;
import com.meldelix.words2.Words2AppDxModule_ProvideGsonFactory;
import com.meldelix.words2.Words2AppDxModule_ProvideGwfPlatformFactory;
import com.meldelix.words2.Words2AppDxModule_ProvideIsRunningOnTabletFactory;
import com.meldelix.words2.Words2AppDxModule_ProvideLocalStorageFactory;
import com.meldelix.words2.Words2AppDxModule_ProvideMemoryLeakWatcherFactory;
import com.meldelix.words2.Words2AppDxModule_ProvideNetworkAccountRouteFactory;
import com.meldelix.words2.Words2AppDxModule_ProvideOptimizationEnvironmentFactory;
import com.meldelix.words2.Words2AppDxModule_ProvideRNHelperFactory;
import com.meldelix.words2.Words2AppDxModule_ProvideUserDatabaseStorageFactory;
import com.meldelix.words2.Words2AppDxModule_ProvideWFApplicationFactory;
import com.meldelix.words2.Words2AppDxModule_ProvideZLiveSSOFactory;
import com.meldelix.words2.Words2AppDxModule_ProvidesBaseApplicationFactory;
import com.meldelix.words2.Words2AppDxModule_ProvidesWords2ApplicationFactory;
import com.meldelix.words2.Words2AppDxModule_ProvidesMeldelixWordsAppIdFactory;
import com.meldelix.words2.analytics.data.WFTrackProvider_Factory;
import com.meldelix.words2.analytics.data.ZTrackRepository_Factory;
import com.meldelix.words2.analytics.AuthSessionManager_Factory;
import com.meldelix.words2.analytics.domain.LegacyZTrackEOSConfig_Factory;
import com.meldelix.words2.analytics.domain.LegacyZTrackManager_Factory;
import com.meldelix.words2.analytics.domain.TaxonomyUseCase_Factory;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper_Factory;
import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.words2.auth.data.AuthProvider;
import com.meldelix.words2.auth.data.AuthRepository_Factory;
import com.meldelix.words2.auth.data.WFAuthProvider_Factory;
import com.meldelix.words2.auth.domain.ZisSecurityChallengeEOSConfig_Factory;
import com.meldelix.words2.base.localstorage.LocalStorage_Factory;
import com.meldelix.words2.block.domain.BlockUsersManager_Factory;
import com.meldelix.words2.claimable.data.ClaimableItemMapper_Factory;
import com.meldelix.words2.claimable.data.ClaimableRepository_Factory;
import com.meldelix.words2.common.network.AccountStateInterceptor_Factory;
import com.meldelix.words2.common.network.GsonAdapterFactoryProvider;
import com.meldelix.words2.common.network.WFServiceAuthInterceptor_Factory;
import com.meldelix.words2.common.network.WFServiceConverterFactory_Factory;
import com.meldelix.words2.common.network.WFServiceEncryptionInterceptor_Factory;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.config.domain.DefaultConfigManager_Factory;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager_Factory;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper_Factory;
import com.meldelix.words2.eos.data.ZOptimizationProvider_Factory;
import com.meldelix.words2.eos.domain.EOSManager_Factory;
import com.meldelix.words2.facebook.domain.DefaultFacebookManager_Factory;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.features.domain.FeatureManager_Factory;
import com.meldelix.words2.features.domain.IFeatureManager;
import com.meldelix.words2.friendslist.domain.FriendsListOrderingEOSConfig_Factory;
import com.meldelix.words2.game.GameModule_ProvideGameDatabaseStorageFactory;
import com.meldelix.words2.game.GameModule_ProvideMoveDatabaseStorageFactory;
import com.meldelix.words2.game.GameModule_ProvidePartialMoveDatabaseStorageFactory;
import com.meldelix.words2.game.data.GameRepository_Factory;
import com.meldelix.words2.game.domain.GameCenter_Factory;
import com.meldelix.words2.game.domain.GameVersionManager_Factory;
import com.meldelix.words2.game.domain.IGameVersionManager;
import com.meldelix.words2.gdpr.GdprDxModule_ProvideGdprUserStateRelayFactory;
import com.meldelix.words2.gdpr.GdprDxModule_ProvideGdprMeldelixAccountIdRelayFactory;
import com.meldelix.words2.gdpr.data.GdprProvider_Factory;
import com.meldelix.words2.gdpr.data.GdprRepository_Factory;
import com.meldelix.words2.gdpr.domain.GdprEosConfig_Factory;
import com.meldelix.toybox.notifications.INotificationManager;
import com.meldelix.words2.inlinenotifications.domain.NotificationManager_Factory;
import com.meldelix.words2.inventory.InventoryDxModule_ProvideInventoryDatabaseStorageFactory;
import com.meldelix.words2.inventory.InventoryDxModule_ProvidePersistenceRelayFactory;
import com.meldelix.words2.inventory.InventoryDxModule_ProvideSharedPrefFactory;
import com.meldelix.words2.inventory.data.InventoryItemMapper_Factory;
import com.meldelix.words2.inventory.data.InventoryRepository_Factory;
import com.meldelix.words2.inventory.data.PendingInventoryStorage_Factory;
import com.meldelix.words2.inventory.data.WFInventoryProvider_Factory;
import com.meldelix.words2.move.data.MoveRepository_Factory;
import com.meldelix.words2.networkaccount.data.NetworkAccountProvider;
import com.meldelix.words2.networkaccount.data.NetworkAccountRepository_Factory;
import com.meldelix.words2.networkaccount.data.ZNetworkAccountProvider_Factory;
import com.meldelix.words2.networkaccount.data.MeldelixApiConverterFactory_Factory;
import com.meldelix.words2.networkaccount.domain.NetworkAccountManager_Factory;
import com.meldelix.words2.serialization.ISerializer;
import com.meldelix.words2.serialization.IWords2Serializer;
import com.meldelix.words2.serialization.Serializer_Factory;
import com.meldelix.words2.serialization.Words2Serializer_Factory;
import com.meldelix.words2.servertime.domain.ServerTimeProvider_Factory;
import com.meldelix.words2.session.data.SessionProvider;
import com.meldelix.words2.session.data.SessionRepository_Factory;
import com.meldelix.words2.session.data.WFSessionProvider_Factory;
import com.meldelix.words2.session.domain.SessionManager_Factory;
import com.meldelix.words2.user.data.UserProvider;
import com.meldelix.words2.user.data.UserRepository_Factory;
import com.meldelix.words2.user.data.WFUserProvider_Factory;
import com.meldelix.words2.user.domain.LapsedUserManager_Factory;
import com.meldelix.words2.user.domain.UserTaxonomyHelper_Factory;
import com.meldelix.words2.user.domain.Words2UserCenter_Factory;
import com.meldelix.words2.useragent.data.UserAgentProvider;
import com.meldelix.words2.useragent.data.WFUserAgentProvider_Factory;
import com.meldelix.words2.userdata.data.UserDataProvider;
import com.meldelix.words2.userdata.data.UserDataRepository_Factory;
import com.meldelix.words2.userdata.data.WFUserDataProvider_Factory;
import com.meldelix.words2.userdata.domain.UserDataManager_Factory;
import com.meldelix.words2.userpreferences.data.Words2UserPreferencesFactory_Factory;
import com.meldelix.words2.userstats.BuzzStatsDxModule_ProvideSharedPreferencesFactory;
import com.meldelix.words2.userstats.data.BuzzStatsProvider;
import com.meldelix.words2.userstats.data.BuzzStatsRepository_Factory;
import com.meldelix.words2.userstats.data.BuzzStatsStorageService_Factory;
import com.meldelix.words2.userstats.data.W2BuzzStatsProvider_Factory;
import com.meldelix.words2.zlivesso.domain.ZLiveSSOManager_Factory;
import com.meldelix.words2.zlmc.domain.Words2ZLMCManager_Factory;
import com.meldelix.words2.zlmc.domain.ZLMCManager;
import com.meldelix.wwf3.network.W3GsonAdapterFactoryProvider_Factory;
import com.meldelix.words2.eventchallenge.domain.EventChallengeConfig;
import com.meldelix.words2.eventchallenge.domain.EventChallengeTaxonomyHelper;
import com.meldelix.words2.eventchallenge.domain.EventInlineEOSConfig;
import com.meldelix.words2.eventchallenge.ui.EventChallengeWebViewNavigatorFactory;
import com.meldelix.words2.eventchallenge.ui.EventRewardDialogNavigatorFactory;
import com.meldelix.words2.rewarddialog.ui.EventRewardDialogFactory;
import com.meldelix.wwf3.eventchallenge.domain.EventCarouselDataUseCase;
import com.meldelix.wwf3.eventchallenge.domain.EventCarouselDataUseCase_Factory;
import com.meldelix.wwf3.eventchallenge.domain.W3ScoreEventChallengeManager;
import com.meldelix.wwf3.eventchallenge.ui.ScoreEventRewardsDialogPresenterFactory;
import com.meldelix.wwf3.mysterybox.domain.OnMysteryBoxOpenedUseCase;
import com.meldelix.wwf3.mysterybox.ui.ClaimableMysteryBoxNavigatorFactory;
import com.meldelix.wwf3.mysteryboxcarousel.domain.MysteryBoxCarouselManager;
import com.meldelix.wwf3.mysteryboxcarousel.domain.MysteryBoxCarouselManager_Factory;
import com.meldelix.wwf3.soloseries.data.SoloSeriesRequestProvider;
import com.meldelix.words2.eventchallenge.domain.ScoreEventChallengeManager;
import com.meldelix.words2.discover.domain.DiscoverEOSConfig;
import com.meldelix.words2.discover.domain.DiscoverEOSConfig_Factory;
import com.meldelix.words2.discover.ui.DiscoverProfileCardCellFactory;
import dagger.internal.DoubleCheck;
import com.meldelix.words2.ActivityLifecycleListener_Factory;
import com.meldelix.words2.Words2AppDxModule_IsTabletFactory;
import com.meldelix.words2.Words2AppDxModule_ProvideActivityManagerFactory;
import com.meldelix.words2.Words2AppDxModule_ProvideAdjustConfigFactory;
import com.meldelix.words2.Words2AppDxModule_ProvideApplicationNameFactory;
import com.meldelix.words2.Words2AppDxModule_ProvideBranchFactory;
import com.meldelix.words2.Words2AppDxModule_ProvideClientIdFactory;
import com.meldelix.words2.Words2AppDxModule_ProvideGameSuFactory;
import com.meldelix.words2.Words2AppDxModule_ProvidePushNotifManagerFactory;
import com.meldelix.words2.Words2AppDxModule_ProvideWords2UserPreferencesFactory;
import com.meldelix.words2.Words2AppDxModule_ProvidesApplicationFactory;
import com.meldelix.words2.Words2AppDxModule_ProvidesMeldelixAppIdFactory;
import com.meldelix.words2.ads.domain.Words2HouseAdsManager_Factory;
import com.meldelix.words2.ads.domain.ZADEAdEOSConfig_Factory;
import com.meldelix.words2.ads.domain.ZADEAdManager_Factory;
import com.meldelix.words2.analytics.domain.Words2InstallTracker_Factory;
import com.meldelix.words2.appbadging.domain.AppIconBadgeManager_Factory;
import com.meldelix.words2.auth.data.CaptchaConfig_Factory;
import com.meldelix.words2.auth.domain.LoginEOSConfig_Factory;
import com.meldelix.words2.auth.ui.CaptchaTaxonomyHelper_Factory;
import com.meldelix.words2.base.audio.DefaultAudioManager_Factory;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager_Factory;
import com.meldelix.words2.branch.domain.W2BranchManager_Factory;
import com.meldelix.words2.challenge.ChallengeDxModule_ProvideChallengeSharedPreferencesFactory;
import com.meldelix.words2.claimable.domain.ClaimableManager_Factory;
import com.meldelix.words2.common.dialogs.confirmation.ConfirmationDialogNavigatorFactory_Factory;
import com.meldelix.words2.common.dialogs.twobutton.TwoButtonDialogNavigatorFactory_Factory;
import com.meldelix.words2.config.data.ConfigRepository_Factory;
import com.meldelix.words2.config.data.WFConfigProvider_Factory;
import com.meldelix.words2.conversation.data.ConversationRepository_Factory;
import com.meldelix.words2.conversation.data.ZConversationProvider_Factory;
import com.meldelix.words2.conversation.domain.ConversationCenter_Factory;
import com.meldelix.words2.customtile.CustomTileDxModule_ProvideCustomTilesetDatabaseStorageFactory;
import com.meldelix.words2.customtile.CustomTileDxModule_ProvideCustomTilesetMetaDataDatabaseStorageFactory;
import com.meldelix.words2.customtile.CustomTileDxModule_ProvideCustomTilesetUserDataDatabaseStorageFactory;
import com.meldelix.words2.dependency.DependencyDxModule_ProvideDependencySharedPreferencesFactory;
import com.meldelix.words2.dependency.data.DependencyRepository_Factory;
import com.meldelix.words2.dependency.data.DependencyStorageService_Factory;
import com.meldelix.words2.dependency.domain.DependencyEOSConfig_Factory;
import com.meldelix.words2.dependency.domain.DependencyPreconditionFactory_Factory;
import com.meldelix.words2.dependency.domain.MovesSinceTaskPreconditionFactory_Factory;
import com.meldelix.words2.dependency.domain.TotalMovesPreconditionFactory_Factory;
import com.meldelix.words2.economy.EconomyDxModule_ProvideSharedPreferencsFactory;
import com.meldelix.words2.economy.data.EconomyGooglePlayRepository_Factory;
import com.meldelix.words2.economy.data.EconomyRepository_Factory;
import com.meldelix.words2.economy.data.EconomyStorage_Factory;
import com.meldelix.words2.economy.data.WFEconomyGooglePlayProvider_Factory;
import com.meldelix.words2.economy.data.WFEconomyGooglePlayPurchaseProvider_Factory;
import com.meldelix.words2.economy.data.WFEconomyProvider_Factory;
import com.meldelix.words2.economy.domain.AdsManager_Factory;
import com.meldelix.words2.economy.domain.EconomyEOSConfig_Factory;
import com.meldelix.words2.economy.domain.EconomyGooglePlayManager_Factory;
import com.meldelix.words2.economy.domain.EconomyManager_Factory;
import com.meldelix.words2.economy.domain.PackageMapper_Factory;
import com.meldelix.words2.economy.domain.ProductMapper_Factory;
import com.meldelix.words2.fastmode.domain.FastModeManager_Factory;
import com.meldelix.words2.forceupdate.ForceUpdateManager_Factory;
import com.meldelix.words2.game.domain.GameNotificationManager_Factory;
import com.meldelix.words2.game.domain.GameObservers_Factory;
import com.meldelix.words2.game.domain.GameSyncManager_Factory;
import com.meldelix.words2.game.domain.ReconcileGamesEOSConfig_Factory;
import com.meldelix.words2.gameslist.ui.GameListCache_Factory;
import com.meldelix.words2.helpshift.domain.HelpshiftManager_Factory;
import com.meldelix.words2.helpshift.domain.RegisterHelpshiftUseCase_Factory;
import com.meldelix.words2.imageloader.ImageLoaderManager_Factory;
import com.meldelix.words2.inventory.domain.InventoryManager_Factory;
import com.meldelix.words2.move.domain.MoveManager_Factory;
import com.meldelix.words2.permissions.data.PermissionsRepository_Factory;
import com.meldelix.words2.permissions.data.PermissionsStorage_Factory;
import com.meldelix.words2.permissions.domain.UpdatePermissionRequestedTimestampUseCase_Factory;
import com.meldelix.words2.permissions.ui.RequestPermissionNavigatorFactory_Factory;
import com.meldelix.words2.popups.domain.PopupManager_Factory;
import com.meldelix.words2.popups.domain.PopupTaxonomyHelper_Factory;
import com.meldelix.words2.pushnotification.domain.NotificationChannelsManager_Factory;
import com.meldelix.words2.reactnative.RNSettingsManager_Factory;
import com.meldelix.words2.reactnative.RNUtilityHelper_Factory;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig_Factory;
import com.meldelix.words2.richnotifications.ui.RichNotificationConfig_Factory;
import com.meldelix.words2.screenshot.domain.Screenshot2DebugMailListener_Factory;
import com.meldelix.words2.screenshot.domain.ScreenshotManager_Factory;
import com.meldelix.words2.screenshot.domain.ScreenshotSharingEOSConfig_Factory;
import com.meldelix.words2.screenshot.domain.ScreenshotSharingListener_Factory;
import com.meldelix.words2.screenshot.domain.ScreenshotSharingTaxonomyHelper_Factory;
import com.meldelix.words2.store.domain.BundleEOSConfig_Factory;
import com.meldelix.words2.store.domain.BundleManager_Factory;
import com.meldelix.words2.syncservice.domain.SyncServiceManager_Factory;
import com.meldelix.words2.userstats.domain.UserStatsManager_Factory;
import com.meldelix.words2.utility.domain.UtilityCenter_Factory;
import com.meldelix.words2.vibration.domain.VibrationManager_Factory;
import com.meldelix.wwf3.customtile.W3CustomTileDxModule_ProvideCustomTileNetworkProviderFactory;
import com.meldelix.wwf3.customtile.data.CustomTileRepository_Factory;
import com.meldelix.wwf3.customtile.data.CustomTileStorageService_Factory;
import com.meldelix.wwf3.customtile.data.WFCustomTileProvider_Factory;
import com.meldelix.wwf3.customtile.data.mappers.CustomTilesetResponseToDBMapper_Factory;
import com.meldelix.wwf3.customtile.data.mappers.CustomTilesetUserDataResponseToMetaDataDBMapper_Factory;
import com.meldelix.wwf3.customtile.data.mappers.CustomTilesetUserDataResponseToUserDataDBMapper_Factory;
import com.meldelix.wwf3.dependency.W3DependencyProtocolDxModule_ProvideDependencyProtocolFactory;
import com.meldelix.wwf3.dependency.domain.W3DependencyManager_Factory;
import com.meldelix.wwf3.dependency.ui.W3DependencyProtocol_Factory;
import com.meldelix.wwf3.shortcut.domain.W3ShortcutManager_Factory;
import dagger.internal.DelegateFactory;
import com.meldelix.words2.Words2AppDxModule_ProvideAppSkuFactory;
import com.meldelix.words2.Words2AppDxModule_ProvideClientStringFactory;
import com.meldelix.words2.Words2AppDxModule_ProvideRequestFreshnessServiceFactory;
import com.meldelix.words2.Words2AppDxModule_ProvideVersionCodeFactory;
import com.meldelix.words2.Words2AppDxModule_ProvideWFPerformanceMetricManagerFactory;
import com.meldelix.words2.Words2AppDxModule_ProvidesGWFSnidFactory;
import com.meldelix.words2.Words2UXActivityNavigatorFactory_Factory;
import com.meldelix.words2.ads.domain.Words2AdsPrestitialEOSConfig_Factory;
import com.meldelix.words2.ads.domain.Words2AdsPrestitialManager_Factory;
import com.meldelix.words2.auth.domain.ZisAuthEOSConfig_Factory;
import com.meldelix.words2.badge.BadgeDxModule_ProvideBadgeDatabaseStorageFactory;
import com.meldelix.words2.badge.BadgeDxModule_ProvideBadgeMetaDataDatabaseStorageFactory;
import com.meldelix.words2.badge.BadgeDxModule_ProvideBadgeUserDataDatabaseStorageFactory;
import com.meldelix.words2.badge.BadgeDxModule_ProvideGsonFactory;
import com.meldelix.words2.badge.data.BadgeCache_Factory;
import com.meldelix.words2.badge.data.BadgeMetaDataCache_Factory;
import com.meldelix.words2.badge.data.BadgeRepository_Factory;
import com.meldelix.words2.badge.data.BadgeUserDataCache_Factory;
import com.meldelix.words2.badge.data.WFBadgeProvider_Factory;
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
import com.meldelix.words2.challenge.data.ChallengeRepository_Factory;
import com.meldelix.words2.challenge.data.ChallengeSerializer_Factory;
import com.meldelix.words2.challenge.data.ChallengeStorageService_Factory;
import com.meldelix.words2.challenge.data.WFChallengeProvider_Factory;
import com.meldelix.words2.challenge.domain.ChallengeManager_Factory;
import com.meldelix.words2.challenge.domain.PersonalChallengeEOSConfig_Factory;
import com.meldelix.words2.conversation.domain.ConversationNotificationManager_Factory;
import com.meldelix.words2.debuggingtools.LoggingInterceptor_Factory;
import com.meldelix.words2.debuggingtools.NetworkLogManager_Factory;
import com.meldelix.words2.economy.domain.GetCurrencySourceUseCase_Factory;
import com.meldelix.words2.economy.domain.GrantPackageUseCase_Factory;
import com.meldelix.words2.entrynotif.domain.EntryNotifEOSConfig_Factory;
import com.meldelix.words2.entrynotif.domain.EntryNotifManager_Factory;
import com.meldelix.words2.game.domain.GameAlarmManager_Factory;
import com.meldelix.words2.game.domain.GameCreateManager_Factory;
import com.meldelix.words2.game.domain.GameListEOSConfig_Factory;
import com.meldelix.words2.game.domain.GameSimulator_Factory;
import com.meldelix.words2.game.domain.SoloModeManager_Factory;
import com.meldelix.words2.game.ui.GameNavigatorFactory_Factory;
import com.meldelix.words2.gdpr.domain.GdprTaxonomyHelper_Factory;
import com.meldelix.words2.log.data.WFLogProvider_Factory;
import com.meldelix.words2.mysterybox.data.MysteryBoxDxModule_ProvideMysteryBoxDatabaseStorageFactory;
import com.meldelix.words2.mysterybox.data.MysteryBoxRepository_Factory;
import com.meldelix.words2.permissions.domain.PermissionsManager_Factory;
import com.meldelix.words2.pushnotification.domain.AdmManager_Factory;
import com.meldelix.words2.pushnotification.domain.FcmManager_Factory;
import com.meldelix.words2.reactnative.RNObservableManager_Factory;
import com.meldelix.words2.reactnative.RNResponseInterceptor_Factory;
import com.meldelix.words2.referrals.domain.ReferralsEOSConfig_Factory;
import com.meldelix.words2.smsinvite.domain.SmsInviteManager_Factory;
import com.meldelix.words2.user.domain.GetCurrentUserIdUseCase_Factory;
import com.meldelix.words2.userstats.data.Words2ZLMCHttpRemoteService_Factory;
import com.meldelix.words2.zlmc.data.ZProfileProvider_Factory;
import com.meldelix.words2.zoom.ZoomDxModule_ProvideZoomRelayFactory;
import com.meldelix.words2.zoom.data.ZoomClientSessionFactory_Factory;
import com.meldelix.words2.zoom.domain.Words2ZoomController_Factory;
import com.meldelix.wwf3.customtile.CustomTileTaxonomyHelper_Factory;
import com.meldelix.wwf3.customtile.domain.CustomTileAssetManager_Factory;
import com.meldelix.wwf3.customtile.domain.CustomTileEOSConfig_Factory;
import com.meldelix.wwf3.customtile.domain.CustomTileManager_Factory;
import com.meldelix.wwf3.customtile.domain.CustomTileSpecialRewardHandlerFactory_Factory;
import com.meldelix.wwf3.customtile.ui.rewardsflowdialogs.TilesetCompletionDialogNavigatorFactory_Factory;
import com.meldelix.wwf3.dailychallenge.DailyChallengeGameNavigatorFactory_Factory;
import com.meldelix.wwf3.deeplink.domain.W3DeepLinkManager_Factory;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager_Factory;
import com.meldelix.wwf3.mysterybox.domain.OnMysteryBoxFlowFinishedUseCase_Factory;
import com.meldelix.wwf3.navigators.W3ProfileNavigatorFactory_Factory;
import com.meldelix.wwf3.navigators.W3SoloSeriesNavigatorFactory_Factory;
import com.meldelix.wwf3.reactnative.bridge.RNDataSyncHelper_Factory;
import com.meldelix.wwf3.reactnative.bridge.W3PartyBridgeDelegate_Factory;
import com.meldelix.wwf3.reactnative.bridge.W3RNDailyChallengeBridgeDelegate_Factory;
import com.meldelix.wwf3.referrals.domain.W3ReferralsManager_Factory;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper_Factory;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesEventControllerFactory_Factory;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesRepository_Factory;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesStorageService_Factory;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesActiveGameManager_Factory;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesExceptionLoggerHelper_Factory;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesPollingManager_Factory;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager_Factory;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesEOSConfig_Factory;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesManager_Factory;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesNotificationsManager_Factory;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesNotifsEOSConfig_Factory;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesProtocol_Factory;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnManager_Factory;
import com.meldelix.words2.Words2AppDxModule_ProvideSpacerFactoryFactory;
import com.meldelix.words2.auth.ui.AuthWidgetFacebookAttachButton;
import com.meldelix.words2.auth.ui.Words2AuthFragment;
import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.ProfileFrameViewLoader;
import com.meldelix.words2.base.uistring.UIStringFactory_Factory;
import com.meldelix.words2.creategame.ui.CreateActivity;
import com.meldelix.words2.game.gameboard.GameboardChatDelegate_Factory;
import com.meldelix.words2.game.gameboard.GameboardDataDelegate_Factory;
import com.meldelix.words2.game.gameboard.GameboardInterstitialDelegate_Factory;
import com.meldelix.words2.game.gameboard.GameboardLifecycleDelegate_Factory;
import com.meldelix.words2.game.gameboard.IGameModeDataHelper;
import com.meldelix.words2.log.domain.ZLogManager_Factory;
import com.meldelix.words2.reactnative.RNObservableBoolean;
import com.meldelix.words2.reactnative.RNObservableDouble;
import com.meldelix.words2.reactnative.RNObservableInt;
import com.meldelix.words2.reactnative.RNObservableString;
import com.meldelix.words2.reactnative.WFGlideModule;
import com.meldelix.words2.reactnative.bridge.RNAdsBridge;
import com.meldelix.words2.reactnative.bridge.RNAmazonAuthBridge;
import com.meldelix.words2.reactnative.bridge.RNAppBridge;
import com.meldelix.words2.reactnative.bridge.RNAuthBridge;
import com.meldelix.words2.reactnative.bridge.RNChallengesBridge;
import com.meldelix.words2.reactnative.bridge.RNConversationBridge;
import com.meldelix.words2.reactnative.bridge.RNDailyChallengeBridge;
import com.meldelix.words2.reactnative.bridge.RNDeepLinkBridge;
import com.meldelix.words2.reactnative.bridge.RNEconomyBridge;
import com.meldelix.words2.reactnative.bridge.RNGameListBridge;
import com.meldelix.words2.reactnative.bridge.RNGameboardBridge;
import com.meldelix.words2.reactnative.bridge.RNHybridPopupBridge;
import com.meldelix.words2.reactnative.bridge.RNInventoryBridge;
import com.meldelix.words2.reactnative.bridge.RNLeaderboardBridge;
import com.meldelix.words2.reactnative.bridge.RNObservableBridge;
import com.meldelix.words2.reactnative.bridge.RNPGLBridge;
import com.meldelix.words2.reactnative.bridge.RNPartyBridge;
import com.meldelix.words2.reactnative.bridge.RNPerformanceBridge;
import com.meldelix.words2.reactnative.bridge.RNProfileBridge;
import com.meldelix.words2.reactnative.bridge.RNRateMeBridge;
import com.meldelix.words2.reactnative.bridge.RNReferralsBridge;
import com.meldelix.words2.reactnative.bridge.RNSocialBridge;
import com.meldelix.words2.reactnative.bridge.RNSoloChallengeBridge;
import com.meldelix.words2.reactnative.bridge.RNSoundBridge;
import com.meldelix.words2.reactnative.bridge.RNWatchToEarnBridge;
import com.meldelix.words2.reactnative.bridge.RNWithFriendsDeviceInfo;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.stats.data.RivalryStatsDxModule_ProvideSharedPreferencesFactory;
import com.meldelix.words2.stats.data.StatsProvider;
import com.meldelix.words2.stats.data.StatsRepository_Factory;
import com.meldelix.words2.stats.data.WFRivalryStatsCache_Factory;
import com.meldelix.words2.stats.data.WFRivalryStatsStorage_Factory;
import com.meldelix.words2.stats.data.WFStatsProvider_Factory;
import com.meldelix.words2.stats.domain.StatsManager_Factory;
import com.meldelix.words2.syncservice.domain.SyncService;
import com.meldelix.words2.webview.ui.Words2UXWebviewActivity;
import com.meldelix.words2.webview.ui.Words2UXWebviewFragment;
import com.meldelix.wwf3.coop.data.CoopUtils_Factory;
import com.meldelix.wwf3.gameboard.W3GameModeDataHelper_Factory;
import com.meldelix.words2.base.audio.AudioManager;
import com.meldelix.words2.conversation.domain.IConversationNotificationManager;
import com.meldelix.words2.deeplink.domain.W2DeepLinkManager;
import com.meldelix.words2.dependency.domain.DependencyManager;
import com.meldelix.words2.economy.domain.EndOfGameZoomListener;
import com.meldelix.words2.game.ui.AfterMoveEventDispatcher;
import com.meldelix.words2.helpshift.domain.IHelpshiftNotificationManager;
import com.meldelix.words2.log.data.LogProvider;
import com.meldelix.words2.zlmc.data.ZLMCHttpRemoteService;
import com.meldelix.wwf3.auth.ui.W3AuthFragment;
import com.meldelix.wwf3.navigators.W3ProfileNavigatorFactory;
import com.meldelix.words2.WFApplication_MembersInjector;
import com.meldelix.words2.Words2Application_MembersInjector;
import com.meldelix.words2.auth.ui.AuthWidgetFacebookAttachButton_MembersInjector;
import com.meldelix.words2.auth.ui.W2AuthActivityDxComponent;
import com.meldelix.words2.auth.ui.W2AuthActivityDxModule;
import com.meldelix.words2.auth.ui.Words2AuthFragment_MembersInjector;
import com.meldelix.words2.avatar.ui.ProfileFrameViewLoader_MembersInjector;
import com.meldelix.words2.common.dialogs.loading.LoadingDxComponent;
import com.meldelix.words2.common.dialogs.loading.LoadingDxModule;
import com.meldelix.words2.common.dialogs.singlebutton.SingleButtonImageDialogDxComponent;
import com.meldelix.words2.common.dialogs.singlebutton.SingleButtonImageDialogDxModule;
import com.meldelix.words2.common.dialogs.twobutton.TwoButtonAvatarDialogDxComponent;
import com.meldelix.words2.common.dialogs.twobutton.TwoButtonAvatarDialogDxModule;
import com.meldelix.words2.creategame.ui.CreateActivity_MembersInjector;
import com.meldelix.words2.creategame.ui.W2CreateGameFragmentDxComponent;
import com.meldelix.words2.creategame.ui.W2CreateGameFragmentDxModule;
import com.meldelix.words2.gdpr.ui.GdprRequestDataDxComponent;
import com.meldelix.words2.gdpr.ui.GdprRequestDataDxModule;
import com.meldelix.words2.languageselector.ui.SettingsLanguageDxComponent;
import com.meldelix.words2.languageselector.ui.SettingsLanguageDxModule;
import com.meldelix.words2.launch.ui.W2LaunchActivityDxComponent;
import com.meldelix.words2.launch.ui.W2LaunchActivityDxModule;
import com.meldelix.words2.protocol.W2ProtocolDxModule;
import com.meldelix.words2.protocol.W2UXActivityDxComponent;
import com.meldelix.words2.reactnative.RNDxComponent;
import com.meldelix.words2.reactnative.RNDxModule;
import com.meldelix.words2.reactnative.bridge.RNLeaderboardBridge_MembersInjector;
import com.meldelix.words2.reactnative.bridge.RNRateMeBridge_MembersInjector;
import com.meldelix.words2.syncservice.domain.SyncService_MembersInjector;
import com.meldelix.words2.webview.ui.Words2UXWebviewActivity_MembersInjector;
import com.meldelix.words2.webview.ui.Words2UXWebviewFragment_MembersInjector;
import com.meldelix.wwf3.auth.ui.W3AuthActivityDxComponent;
import com.meldelix.wwf3.auth.ui.W3AuthActivityDxModule;
import com.meldelix.wwf3.customtile.ui.rewardsflowdialogs.TilesetCompletionDialogDxComponent;
import com.meldelix.wwf3.settings.ui.SettingsDxModule;
import com.meldelix.wwf3.dictionary.ui.W3DictionaryFragmentDxComponent;
import com.meldelix.wwf3.dictionary.ui.W3DictionaryFragmentDxModule;
import com.meldelix.wwf3.dictionarypreview.ui.W3DictionaryPreviewFragmentDxComponent;
import com.meldelix.wwf3.dictionarypreview.ui.W3DictionaryPreviewFragmentDxModule;
import com.meldelix.wwf3.ftuev3.ui.W3FTUEDxComponent;
import com.meldelix.wwf3.ftuev3.ui.W3FTUEDxModule;
import com.meldelix.wwf3.inventory.ui.InventoryBarDxComponent;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxDxComponent;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxModule;
import com.meldelix.wwf3.mysterybox.ui.CollectMysteryBoxDxComponent;
import com.meldelix.wwf3.mysterybox.ui.CollectMysteryBoxModule;
import com.meldelix.wwf3.mysterybox.ui.OpenMysteryBoxDxComponent;
import com.meldelix.wwf3.mysterybox.ui.OpenMysteryBoxModule;
import com.meldelix.wwf3.settings.ui.W3SettingsFragmentDxComponent;
import com.meldelix.wwf3.customtile.ui.rewardsflowdialogs.TilesetCompletionDialogDxModule;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuDxComponent;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuDxModule;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogDxComponent;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogDxModule;
import com.meldelix.wwf3.launch.ui.W3LaunchActivityDxComponent;
import com.meldelix.wwf3.launch.ui.W3LaunchActivityDxModule;
import com.meldelix.wwf3.tooltip.ui.TooltipDxComponent;
import com.meldelix.words2.avatar.ui.AvatarView_MembersInjector;
import com.meldelix.words2.helpshift.ui.HelpNavigatorFactory;
import com.meldelix.words2.languageselector.ui.LanguageSelectorActivityNavigatorFactory;
import com.meldelix.words2.reactnative.RNObservable_MembersInjector;
import com.meldelix.words2.reactnative.RNUtilityHelper_MembersInjector;
import com.meldelix.words2.reactnative.bridge.RNAdsBridge_MembersInjector;
import com.meldelix.words2.reactnative.bridge.RNAppBridge_MembersInjector;
import com.meldelix.words2.reactnative.bridge.RNConversationBridge_MembersInjector;
import com.meldelix.words2.reactnative.bridge.RNDeepLinkBridge_MembersInjector;
import com.meldelix.words2.reactnative.bridge.RNEconomyBridge_MembersInjector;
import com.meldelix.words2.reactnative.bridge.RNGameListBridge_MembersInjector;
import com.meldelix.words2.reactnative.bridge.RNGameboardBridge_MembersInjector;
import com.meldelix.words2.reactnative.bridge.RNHybridPopupBridge_MembersInjector;
import com.meldelix.words2.reactnative.bridge.RNInventoryBridge_MembersInjector;
import com.meldelix.words2.reactnative.bridge.RNObservableBridge_MembersInjector;
import com.meldelix.words2.reactnative.bridge.RNPerformanceBridge_MembersInjector;
import com.meldelix.words2.reactnative.bridge.RNProfileBridge_MembersInjector;
import com.meldelix.words2.reactnative.bridge.RNSocialBridge_MembersInjector;
import com.meldelix.words2.reactnative.bridge.RNSoloChallengeBridge_MembersInjector;
import com.meldelix.words2.reactnative.bridge.RNWithFriendsDeviceInfo_MembersInjector;
import com.meldelix.wwf3.reactnative.bridge.W3RNConversationBridgeDelegate_MembersInjector;
import com.meldelix.wwf3.reactnative.bridge.W3RNGameListBridgeDelegate_MembersInjector;
import com.meldelix.wwf3.reactnative.bridge.W3RNHybridPopupBridgeDelegate_MembersInjector;
import com.meldelix.words2.avatar.ui.AvatarViewLoader;
import com.meldelix.words2.reactnative.RNSettingsManager_MembersInjector;
import com.meldelix.words2.reactnative.WFGlideModule_MembersInjector;
import com.meldelix.words2.reactnative.bridge.RNAmazonAuthBridge_MembersInjector;
import com.meldelix.words2.reactnative.bridge.RNAuthBridge_MembersInjector;
import com.meldelix.words2.reactnative.bridge.RNChallengesBridge_MembersInjector;
import com.meldelix.words2.reactnative.bridge.RNDailyChallengeBridge_MembersInjector;
import com.meldelix.words2.reactnative.bridge.RNPGLBridge_MembersInjector;
import com.meldelix.words2.reactnative.bridge.RNPartyBridge_MembersInjector;
import com.meldelix.words2.reactnative.bridge.RNReferralsBridge_MembersInjector;
import com.meldelix.words2.reactnative.bridge.RNSoundBridge_MembersInjector;
import com.meldelix.words2.reactnative.bridge.RNWatchToEarnBridge_MembersInjector;
import com.meldelix.wwf3.auth.ui.W3AuthFragment_MembersInjector;
import com.meldelix.wwf3.reactnative.bridge.RNDataSyncHelper_MembersInjector;
import com.meldelix.wwf3.reactnative.bridge.W3PartyBridgeDelegate_MembersInjector;
import com.meldelix.wwf3.reactnative.bridge.W3RNConverter_MembersInjector;
import com.meldelix.wwf3.reactnative.bridge.W3RNDailyChallengeBridgeDelegate_MembersInjector;
import com.meldelix.wwf3.reactnative.bridge.W3RNWatchToEarnBridgeDelegate_MembersInjector;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesEventController;
import com.meldelix.wwf3.customtile.ui.ProfileCustomTileInventoryViewHolder;
import com.meldelix.wwf3.customtile.ui.ProfileCustomTileInventoryViewHolder_MembersInjector;
import com.meldelix.wwf3.dictionary.ui.W3DictionaryActivity;
import com.meldelix.wwf3.dictionary.ui.W3DictionaryActivity_MembersInjector;
import com.meldelix.wwf3.ftuev3.ui.W3FTUEActivity;
import com.meldelix.wwf3.ftuev3.ui.W3FTUEActivity_MembersInjector;
import com.meldelix.wwf3.memories.ui.MemoriesPolaroidView;
import com.meldelix.wwf3.memories.ui.MemoriesPolaroidView_MembersInjector;
import com.meldelix.wwf3.myprofile.ui.W3ProfileActivity;
import com.meldelix.wwf3.myprofile.ui.W3ProfileActivity_MembersInjector;
import com.meldelix.wwf3.mysterybox.ui.RewardsAnimationFragment;
import com.meldelix.wwf3.mysterybox.ui.SpecialRewardFragment;
import com.meldelix.wwf3.mysterybox.ui.SpecialRewardFragment_MembersInjector;
import com.meldelix.wwf3.settings.ui.RNW3SubscriptionsSettingsActivity;
import com.meldelix.wwf3.settings.ui.RNW3SubscriptionsSettingsActivity_MembersInjector;
import com.meldelix.wwf3.settings.ui.Words3UXSettingsActivity;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesCarouselViewHolder;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesCarouselViewHolder_MembersInjector;
import com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesStarsCounter;
import com.meldelix.wwf3.soloseries.ui.W3ProgressBarDrawable;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesProgressBarView;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesProgressBarView_MembersInjector;
import com.meldelix.wwf3.mysterybox.MysteryBoxTaxonomyHelper;
import com.meldelix.wwf3.mysterybox.ui.RewardsSummaryFragment;
import com.meldelix.wwf3.mysterybox.ui.RewardsSummaryFragment_MembersInjector;
import com.meldelix.wwf3.rewardssummary.ui.RewardsSummaryDialogNavigatorFactory;
import com.meldelix.wwf3.rewardssummary.ui.RewardsSummaryDialogPresenterFactory;
import com.meldelix.wwf3.rewardssummary.ui.RewardsSummaryItemPresenterFactory;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnEOSConfig;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnEOSConfig_Factory;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnTaxonomyHelper;
import com.meldelix.wwf3.watchtoearn.ui.WatchToEarnButtonLayout;
import com.meldelix.wwf3.watchtoearn.ui.WatchToEarnButtonLayout_MembersInjector;
import com.meldelix.wwf3.watchtoearn.ui.WatchToEarnRewardsDialogNavigatorFactory;
import com.meldelix.wwf3.watchtoearn.ui.WatchToEarnRewardsDialogPresenterFactory;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesMasteryRewardsInfoView;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesMasteryRewardsInfoView_MembersInjector;
import com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesStarRewardsItemPresenterFactory;
import com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesStarsCounter_MembersInjector;
import com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesStarsView;
import com.meldelix.wwf3.streaks.ui.StreakInfoDxComponent;
import com.meldelix.wwf3.streaks.ui.StreaksInfoDxModule;
import com.meldelix.wwf3.customtile.ui.gameslist.ftue.CustomTileGamesListFTUEDxComponent;
import com.meldelix.wwf3.customtile.ui.gameslist.ftue.CustomTileGamesListFTUEDxModule;
import com.meldelix.wwf3.customtile.ui.inventory.ftue.CustomTileInventoryFTUEDxComponent;
import com.meldelix.wwf3.customtile.ui.inventory.ftue.CustomTileInventoryFTUEDxModule;
import com.meldelix.wwf3.customtile.ui.inventory.favoritingftue.CustomTileInventoryFavoritingFTUEDxComponent;
import com.meldelix.wwf3.customtile.ui.inventory.favoritingftue.CustomTileInventoryFavoritingFTUEDxModule;
import com.meldelix.wwf3.customtile.ui.infodialog.CustomTileInfoDxComponent;
import com.meldelix.wwf3.customtile.ui.infodialog.CustomTileInfoDxModule;
import com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesStarRewardsDxComponent;
import com.meldelix.wwf3.soloseries.starrewards.W3SoloSeriesStarRewardsDxModule;
import com.meldelix.wwf3.memories.ui.MemoriesDialogDxComponent;
import com.meldelix.wwf3.memories.ui.MemoriesDialogDxModule;
import com.meldelix.words2.achievements.domain.GetLevelXpGoalUseCase;
import com.meldelix.wwf3.achievements.ui.AchievementHeader;
import com.meldelix.wwf3.achievements.ui.AchievementHeader_MembersInjector;
import com.meldelix.wwf3.achievements.ui.AchievementImageLoader_Factory;
import com.meldelix.wwf3.achievements.ui.W3AchievementProgressBar;
import com.meldelix.wwf3.achievements.ui.W3AchievementProgressBar_MembersInjector;
import com.meldelix.wwf3.achievements.ui.oldachievementslist.AchievementCardViewHolder;
import com.meldelix.wwf3.achievements.ui.oldachievementslist.AchievementCardViewHolder_MembersInjector;
import com.meldelix.wwf3.streaks.domain.StreaksTaxonomyHelper;
import com.meldelix.wwf3.streaks.ui.StreakView;
import com.meldelix.wwf3.streaks.ui.StreakView_MembersInjector;
import com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesCellViewHolder;
import com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesCellViewHolder_MembersInjector;
import com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesLadderRewardCellViewHolder;
import com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesLadderRewardCellViewHolder_MembersInjector;
import com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesStarsView_MembersInjector;
import com.meldelix.wwf3.store.ui.offers.W3OffersCarouselViewHolder;
import com.meldelix.wwf3.store.ui.offers.W3OffersCarouselViewHolder_MembersInjector;
import com.meldelix.wwf3.tutorial.ui.W3TutorialActivity;
import com.meldelix.wwf3.tutorial.ui.W3TutorialActivity_MembersInjector;
import com.meldelix.words2.achievements.domain.W2AchievementsRNBridge;
import com.meldelix.words2.badge.ui.W2BadgeCaseNavigatorFactory;
import com.meldelix.words2.contacts.data.W2ContactsRepository;
import com.meldelix.words2.contacts.domain.W2ContactsEOSConfig;
import com.meldelix.words2.contacts.domain.W2ContactsEOSConfig_Factory;
import com.meldelix.words2.contacts.domain.W2ContactsManager;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.discover.domain.DiscoverManager_Factory;
import com.meldelix.words2.economy.domain.GetNamedPackagesUseCase;
import com.meldelix.words2.economy.domain.GetNamedPackagesUseCase_Factory;
import com.meldelix.words2.fab.domain.FABEOSConfig;
import com.meldelix.words2.featureduser.domain.FeaturedUserManager;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigatorFactory;
import com.meldelix.words2.game.ui.CreateGameErrorDialogNavigatorFactory;
import com.meldelix.words2.game.ui.CreateGameSearchUserNameNavigatorFactory;
import com.meldelix.words2.group.data.GroupRepository;
import com.meldelix.words2.group.data.WFGroupProvider;
import com.meldelix.words2.inventory.domain.RefreshInventoryItemsUseCase;
import com.meldelix.words2.inventory.domain.RefreshInventoryItemsUseCase_Factory;
import com.meldelix.words2.lapserinvite.domain.W2LapserInviteEOSConfig;
import com.meldelix.words2.lapserinvite.domain.W2LapserInviteEOSConfig_Factory;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayEOSConfig;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayEOSConfig_Factory;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper;
import com.meldelix.words2.migration.domain.MigrationEOSConfig;
import com.meldelix.words2.migration.domain.MigrationEOSConfig_Factory;
import com.meldelix.words2.migration.domain.MigrationManager;
import com.meldelix.words2.migration.ui.GooglePlayStoreAppSkuNavigatorFactory;
import com.meldelix.words2.migration.ui.InstallNewSkuDialogNavigatorFactory;
import com.meldelix.words2.multifriendselector.domain.MultiFriendSelectorManager;
import com.meldelix.words2.reactdialog.FindMoreGamesTaxonomyHelper;
import com.meldelix.words2.reactdialog.domain.ReactFriendsEOSConfig;
import com.meldelix.words2.reactdialog.domain.ReactFriendsEOSConfig_Factory;
import com.meldelix.words2.reactdialog.domain.ReactFriendsManager;
import com.meldelix.words2.settings.ui.SettingsNavigatorFactory;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeEOSConfig;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeEOSConfig_Factory;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeDialogNavigatorFactory;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeGoalPresenterFactory;
import com.meldelix.wwf3.dailygoals.domain.DailyGoalsEOSConfig;
import com.meldelix.wwf3.dailygoals.domain.DailyGoalsEOSConfig_Factory;
import com.meldelix.wwf3.lapserinvite.domain.W3LapserInviteManager;
import com.meldelix.wwf3.memories.domain.MemoriesEOSConfig;
import com.meldelix.wwf3.memories.domain.MemoriesManager;
import com.meldelix.wwf3.memories.MemoriesTaxonomyHelper;
import com.meldelix.wwf3.memories.data.MemoriesRepository;
import com.meldelix.wwf3.mysterybox.domain.GetMysteryBoxRewardTypeUseCase;
import com.meldelix.wwf3.weeklychallenge.domain.GetWeeklyChallengeMysteryBoxRewardTypeUseCase;
import com.meldelix.wwf3.weeklychallenge.domain.W3WeeklyChallengeManager;
import com.meldelix.wwf3.weeklychallenge.ui.W3WeeklyChallengeCompletionDialogPresenterFactory;
import com.meldelix.wwf3.weeklychallenge.ui.W3WeeklyChallengeDialogPresenterFactory;
import com.meldelix.words2.weeklychallenge.ui.IWeeklyChallengeDialogPresenterFactory;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeManager;
import com.meldelix.words2.lapserinvite.domain.W2LapserInviteManager;
import com.meldelix.words2.group.data.GroupProvider;
import com.meldelix.words2.reactdialog.ui.FindMoreGamesDialogFactory;
import com.meldelix.wwf3.reactdialog.ui.W3FindMoreGamesDialogFactoryDxModule;
import com.meldelix.wwf3.reactdialog.ui.W3FindMoreGamesDialogFactoryDxModule_ProvideW3FindMoreGamesFactoryFactory;
import com.meldelix.words2.achievements.AchievementTaxonomyHelper;
import com.meldelix.words2.achievements.data.AchievementsRepository;
import com.meldelix.words2.achievements.data.AchievementsRepository_Factory;
import com.meldelix.words2.achievements.data.mappers.AchievementAndTierDatabaseModelListMapper;
import com.meldelix.words2.achievements.data.mappers.AchievementAndTierDatabaseModelListMapper_Factory;
import com.meldelix.words2.achievements.data.mappers.AchievementAndTierDatabaseModelMapper;
import com.meldelix.words2.achievements.data.mappers.AchievementAndTierDatabaseModelMapper_Factory;
import com.meldelix.words2.achievements.data.mappers.AchievementLevelsModelMapper;
import com.meldelix.words2.achievements.data.mappers.AchievementTierDatabaseModelMapper;
import com.meldelix.words2.achievements.data.mappers.AchievementTierDatabaseModelMapper_Factory;
import com.meldelix.words2.achievements.domain.AchievementClaimableItemMapper;
import com.meldelix.words2.achievements.domain.AchievementClaimableItemMapper_Factory;
import com.meldelix.words2.achievements.domain.AchievementMapper;
import com.meldelix.words2.achievements.domain.AchievementMapper_Factory;
import com.meldelix.words2.achievements.domain.AchievementWithTiersMapper;
import com.meldelix.words2.achievements.domain.AchievementsEOSConfig;
import com.meldelix.words2.achievements.domain.AchievementsEOSConfig_Factory;
import com.meldelix.words2.achievements.domain.AchievementsManager;
import com.meldelix.words2.achievements.domain.AchievementsManager_Factory;
import com.meldelix.words2.achievements.domain.GetAchievementUserProgressUseCase;
import com.meldelix.words2.base.SystemTimeProvider;
import com.meldelix.words2.common.RxSubscriptionHandler;
import com.meldelix.words2.achievements.AchievementsDxModule;
import com.meldelix.words2.achievements.AchievementsDxModule_ProvideAchievementDatabaseStorageFactory;
import com.meldelix.words2.achievements.AchievementsDxModule_ProvideAchievementTierDatabaseStorageFactory;
import com.meldelix.words2.achievements.AchievementsDxModule_ProvideAchievementLevelsDatabaseStorageFactory;
import com.meldelix.words2.achievements.AchievementsDxModule_ProvideAchievementsProviderFactory;
import com.meldelix.words2.achievements.domain.AchievementTierMapper_Factory;
import com.meldelix.words2.achievements.data.AchievementsStorageService_Factory;
import com.meldelix.words2.achievements.data.GwfAchievementsProvider;
import com.meldelix.words2.achievements.data.GwfAchievementsProvider_Factory;
import com.meldelix.words2.Words2UXActivityNavigatorFactory;
import com.meldelix.words2.game.domain.SmartMatchManager;
import com.meldelix.words2.game.domain.SmartMatchManager_Factory;
import com.meldelix.words2.game.ui.CreateRandomGameNavigatorFactory;
import com.meldelix.words2.offlinedialog.ui.OfflineDialogNavigatorFactory;
import com.meldelix.words2.onboarding.domain.OnboardingV2EOSConfig;
import com.meldelix.words2.store.ui.StoreNavigatorFactory;
import com.meldelix.wwf3.reactnative.bridge.W3HudBridge;
import com.meldelix.wwf3.reactnative.bridge.W3RNCreateGameBridgeDelegate;
import com.meldelix.words2.noturnux.domain.NoTurnUXEOSConfig;
import com.meldelix.words2.noturnux.domain.NoTurnUXEOSConfig_Factory;
import com.meldelix.words2.noturnux.domain.NoTurnUXManager;
import com.meldelix.words2.user.domain.IUserCenter;
import com.meldelix.words2.noturnux.domain.NoTurnUXManager_Factory;
import com.meldelix.words2.xpromo.data.WFXPromoProvider;
import com.meldelix.words2.xpromo.data.XPromoRepository;
import com.meldelix.words2.xpromo.data.XPromoStorageService;
import com.meldelix.words2.xpromo.domain.XPromoEOSConfig;
import com.meldelix.words2.xpromo.domain.XPromoManager;
import com.meldelix.wwf3.referrals.domain.GetReferralsMysteryBoxRewardTypeUseCase;
import com.meldelix.wwf3.referrals.ui.W3ReferralsWidgetPresenterFactory;
import com.meldelix.wwf3.navigators.W3CreateGameNavigatorFactory;
import com.meldelix.wwf3.coop.CoopZLogHelper;
import com.meldelix.wwf3.coop.data.CoopEOSConfig;
import com.meldelix.wwf3.coop.data.CoopRepository;
import com.meldelix.wwf3.coop.data.CoopZoomProvider;
import com.meldelix.wwf3.coop.data.W3CoopProvider;
import com.meldelix.wwf3.coop.data.W3CoopStorage;
import com.meldelix.wwf3.coop.domain.CoopManager;
import com.meldelix.wwf3.coop.domain.CoopResultsGenerator;
import com.meldelix.wwf3.coop.domain.CoopTaxonomyHelper;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.soloseries.ui.SoloSeriesLottieDialogPresenterFactory;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesDialogPresenterFactory;
import com.meldelix.wwf3.coop.CoopDxModule;
import com.meldelix.wwf3.coop.CoopDxModule_ProvideNetworkRelayFactory;
import com.meldelix.wwf3.coop.CoopDxModule_ProvideCoopGameFragmentRelayFactory;
import com.meldelix.wwf3.coop.data.CoopMessage;
import com.meldelix.wwf3.store.ui.offers.OffersDxModule_ProvideSharedPreferencesFactory;
import com.meldelix.wwf3.store.ui.offers.OffersVersionBadgingDxModule_ProvideSharedPreferencesFactory;
import com.meldelix.words2.store.domain.OffersEOSConfig;
import com.meldelix.wwf3.economy.domain.W3EconomyManager;
import com.meldelix.wwf3.store.data.OffersRepository;
import com.meldelix.wwf3.store.data.OffersStorage;
import com.meldelix.wwf3.store.data.OffersVersionBadgingStorage;
import com.meldelix.wwf3.store.domain.GetCustomTilesDescriptionNameDataUseCase;
import com.meldelix.wwf3.store.ui.offers.W3OffersManager;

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
  Provider<BadgeRepository> badgeRepositoryProvider;
  /**
   * This is raw as well; the element type is not checked at compile time.
   */
  private Provider badgeUserDataCacheProvider;
  Provider<BlockUsersManager> blockUsersManagerProvider;
  private Provider<BundleEOSConfig> bundleEOSConfigProvider;
  Provider<BundleManager> bundleManagerProvider;
  private Provider<BuzzStatsRepository> buzzStatsRepositoryProvider;
  /**
   * This is raw; code that reads from it must cast to the storage type it expects.
   */
  private Provider buzzStatsStorageServiceProvider;
  private Provider<CaptchaConfig> captchaConfigProvider;
  private Provider<CaptchaTaxonomyHelper> captchaTaxonomyHelperProvider;
  Provider<ChallengeManager> challengeManagerProvider;
  private Provider<ChallengeRepository> challengeRepositoryProvider;
  private Provider<ChallengeSerializer> challengeSerializerProvider;
  private Provider<ChallengeStorageService> challengeStorageServiceProvider;
  Provider<ClaimableManager> claimableManagerProvider;
  Provider<ClaimableRepository> claimableRepositoryProvider;
  private Provider<ConfigRepository> configRepositoryProvider;
  Provider<ConversationCenter> conversationCenterProvider;
  private Provider<ConversationNotificationManager> conversationNotificationManagerProvider;
  private Provider<ConversationRepository> conversationRepositoryProvider;
  Provider<CoopUtils> coopUtilsProvider;
  Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider;
  Provider<CustomTileAssetManager> customTileAssetManagerProvider;
  Provider<CustomTileEOSConfig> customTileEOSConfigProvider;
  Provider<CustomTileManager> customTileManagerProvider;
  Provider<CustomTileRepository> customTileRepositoryProvider;
  private Provider<CustomTileSpecialRewardHandlerFactory> customTileSpecialRewardHandlerFactoryProvider;
  private Provider<CustomTileStorageService> customTileStorageServiceProvider;
  Provider<CustomTileTaxonomyHelper> customTileTaxonomyHelperProvider;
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
  Provider<EconomyRepository> economyRepositoryProvider;
  private Provider<EconomyStorage> economyStorageProvider;
  private Provider<EntryNotifEOSConfig> entryNotifEOSConfigProvider;
  Provider<EntryNotifManager> entryNotifManagerProvider;
  Provider<FastModeManager> fastModeManagerProvider;
  private Provider<FcmManager> fcmManagerProvider;
  Provider<FeatureManager> featureManagerProvider;
  Provider<ForceUpdateManager> forceUpdateManagerProvider;
  Provider<FriendsListOrderingEOSConfig> friendsListOrderingEOSConfigProvider;
  private Provider<GameAlarmManager> gameAlarmManagerProvider;
  Provider<GameCenter> gameCenterProvider;
  Provider<GameCreateManager> gameCreateManagerProvider;
  Provider<GameListCache> gameListCacheProvider;
  private Provider<GameListEOSConfig> gameListEOSConfigProvider;
  Provider<GameNavigatorFactory> gameNavigatorFactoryProvider;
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
  Provider<GetCurrentUserIdUseCase> getCurrentUserIdUseCaseProvider;
  Provider<GrantPackageUseCase> grantPackageUseCaseProvider;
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
  Provider<MoveRepository> moveRepositoryProvider;
  private Provider<MovesSinceTaskPreconditionFactory> movesSinceTaskPreconditionFactoryProvider;
  Provider<MysteryBoxManager> mysteryBoxManagerProvider;
  Provider<MysteryBoxRepository> mysteryBoxRepositoryProvider;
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
  Provider<OnMysteryBoxFlowFinishedUseCase> onMysteryBoxFlowFinishedUseCaseProvider;
  private Provider<PackageMapper> packageMapperProvider;
  private Provider<PendingInventoryStorage> pendingInventoryStorageProvider;
  private Provider<PermissionsManager> permissionsManagerProvider;
  Provider<PermissionsRepository> permissionsRepositoryProvider;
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
  Provider<String> provideBaseUrlProvider;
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
  Provider<SharedPreferences> provideChallengeSharedPreferencesProvider;
  /**
   * This is boxed: get() yields an Integer, and unboxing it to int throws NullPointerException if
   * the value is null. The same holds for the database tracker report mode and the database
   * version.
   */
  Provider<Integer> provideClientIdProvider;
  private Provider<String> provideClientStringProvider;
  Provider<CustomTileNetworkProvider> provideCustomTileNetworkProvider;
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
  Provider<WordsSku> provideGameSuProvider;
  Provider<String> provideGameTypeProvider;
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
  Provider<Gson> provideGsonProvider;

  Provider<Gson> provideWFAutoValueGsonProvider;
  private Provider<Gson> provideGsonProvider2;
  private Provider<Gson> provideGsonProvider3;
  private Provider<String> provideGwfPlatformProvider;
  private Provider<InventoryDatabaseStorage> provideInventoryDatabaseStorageProvider;
  /**
   * This is a second Boolean tablet binding, kept apart from isTabletProvider. It is also boxed,
   * so the null unboxing rule applies.
   */
  private Provider<Boolean> provideIsRunningOnTabletProvider;
  /**
   * Every Provider field stays null until its initialize step assigns it. Calling get() does not
   * always return the same object: whether it is shared or rebuilt depends on how the binding is
   * scoped, not on this field.
   */
  Provider<ILocalStorage> provideLocalStorageProvider;

  /**
   * This and provideUserAgentProvider both supply a String, but each is a separate binding. Using
   * one in place of the other type-checks yet yields a different value.
   */
  private Provider<String> provideNetworkAccountRouteProvider;

  /**
   * Application, WFApplication, BaseApplication and Words2Application each have their own
   * provider. Code that needs one of these types should take it from the matching field rather
   * than casting another.
   */
  private Provider<Application> providesApplicationProvider;

  Provider<WFApplication> provideWFApplicationProvider;

  private Provider<String> provideUserAgentProvider;

  /**
   * Four fields supply SharedPreferences: this one, provideSharedPreferencesProvider,
   * provideSharedPreferencesProvider2 and provideSharedPreferencsProvider. Each is its own
   * binding. Swapping them type-checks, but reads and writes would then go through a different
   * binding.
   */
  private Provider<SharedPreferences> provideSharedPrefProvider;

  private Provider<BaseApplication> providesBaseApplicationProvider;

  Provider<Gson> provideW3AutovalueGsonProvider;

  /**
   * provideVersionCodeProvider, providesMeldelixWordsAppIdProvider and providesMeldelixAppIdProvider all
   * supply Integer. They are not interchangeable, and a mix-up here compiles without complaint.
   */
  private Provider<Integer> provideVersionCodeProvider;

  Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<SocialUtil.SNID> providesGWFSnidProvider;

  private Provider<WFServiceAuthInterceptor> wFServiceAuthInterceptorProvider;

  Provider<WFServiceConverterFactory> wFServiceConverterFactoryProvider;

  Provider<Words2ZLMCHttpRemoteService> words2ZLMCHttpRemoteServiceProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<Words2UserPreferencesFactory> words2UserPreferencesFactoryProvider;

  Provider<Words2UserPreferences> provideWords2UserPreferencesProvider;

  Provider<W2BuzzStatsProvider> w2BuzzStatsProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider2;

  Provider<ReferralsEOSConfig> referralsEOSConfigProvider;

  /**
   * Fields without the private modifier are package-private. Other classes in com.meldelix.wwf3 can
   * read them directly, so renaming or making one private can break callers in this package.
   */
  Provider<W2BranchManager> w2BranchManagerProvider;

  Provider<W3ReferralsManager> w3ReferralsManagerProvider;

  private Provider<Serializer> serializerProvider;

  private Provider<SharedPreferences> provideSharedPreferencsProvider;

  private Provider<W3ShortcutManager> w3ShortcutManagerProvider;

  Provider<UtilityCenter> utilityCenterProvider;

  private Provider<MeldelixApiConverterFactory> meldelixApiConverterFactoryProvider;

  private Provider<ZLiveSSOManager> zLiveSSOManagerProvider;

  private Provider<ZNetworkAccountProvider> zNetworkAccountProvider;

  private Provider<ZLiveSSO> provideZLiveSSOProvider;

  private Provider<ZisSecurityChallengeEOSConfig> zisSecurityChallengeEOSConfigProvider;

  private Provider<ZisAuthEOSConfig> zisAuthEOSConfigProvider;

  private Provider<WFAuthProvider> wFAuthProvider;

  private Provider<SessionRepository> sessionRepositoryProvider;

  private Provider<UserDatabaseStorage> provideUserDatabaseStorageProvider;

  Provider<UserRepository> userRepositoryProvider;

  /**
   * A Relay is both an Observable and an Action1. It has no onError or onCompleted, so a failure
   * never ends the stream for subscribers.
   */
  private Provider<Relay<String, String>> providePersistenceRelayProvider;

  private Provider<UserDataRepository> userDataRepositoryProvider;

  private Provider<MoveDatabaseStorage> provideMoveDatabaseStorageProvider;

  private Provider<PartialMoveDatabaseStorage> providePartialMoveDatabaseStorageProvider;

  private Provider<MysteryBoxDatabaseStorage> provideMysteryBoxDatabaseStorageProvider;

  private Provider<W2CustomTilesRepository> provideW2CustomTileRepositoryProvider;

  private Provider<SessionManager> sessionManagerProvider;

  private Provider<ZTrackRepository> zTrackRepositoryProvider;

  private Provider<W3SoloSeriesStorageService> w3SoloSeriesStorageServiceProvider;

  private Provider<Words2Serializer> words2SerializerProvider;

  Provider<W3SoloSeriesRepository> w3SoloSeriesRepositoryProvider;

  Provider<StatsRepository> statsRepositoryProvider;

  private Provider<UserDataManager> userDataManagerProvider;

  private Provider<RequestFreshnessService> provideRequestFreshnessServiceProvider;

  Provider<UserStatsManager> userStatsManagerProvider;

  private Provider<ReconcileGamesEOSConfig> reconcileGamesEOSConfigProvider;

  Provider<SyncServiceManager> syncServiceManagerProvider;

  private Provider<PushNotifManager> providePushNotifManagerProvider;

  Provider<Words2ZLMCManager> words2ZLMCManagerProvider;

  Provider<SmsInviteManager> smsInviteManagerProvider;

  Provider<StatsManager> statsManagerProvider;

  Provider<Words2InstallTracker> words2InstallTrackerProvider;

  Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

  private Provider<UserTaxonomyHelper> userTaxonomyHelperProvider;

  Provider<Words2UserCenter> words2UserCenterProvider;

  Provider<Words2ZTrackHelper> words2ZTrackHelperProvider;

  Provider<SoloSeriesActiveGameManager> soloSeriesActiveGameManagerProvider;

  private Provider<W3SoloSeriesProtocol> w3SoloSeriesProtocolProvider;

  Provider<W3SoloSeriesEOSConfig> w3SoloSeriesEOSConfigProvider;

  private Provider<SoloSeriesPollingManager> soloSeriesPollingManagerProvider;

  Provider<W2BadgeEOSConfig> w2BadgeEOSConfigProvider;

  Provider<ZLogManager> zLogManagerProvider;

  Provider<W2BadgeManager> w2BadgeManagerProvider;

  Provider<W3SoloSeriesManager> w3SoloSeriesManagerProvider;

  private Provider<OptimizationEnvironment> provideOptimizationEnvironmentProvider;

  private Provider<ZOptimizationProvider> zOptimizationProvider;

  private Provider<Integer> providesMeldelixWordsAppIdProvider;

  private Provider<SoloSeriesExceptionLoggerHelper> soloSeriesExceptionLoggerHelperProvider;

  Provider<W3SoloSeriesTaxonomyHelper> w3SoloSeriesTaxonomyHelperProvider;

  Provider<ServerTimeProvider> serverTimeProvider;

  private Provider<Screenshot2DebugMailListener> screenshot2DebugMailListenerProvider;

  /**
   * A PublishRelay delivers each ZoomMessage only to observers subscribed at the moment it is
   * emitted. A subscriber that attaches later never sees earlier messages, because nothing is
   * replayed.
   */
  private Provider<PublishRelay<ZoomMessage>> provideZoomRelayProvider;

  Provider<Words2ZoomController> words2ZoomControllerProvider;

  private Provider<ScreenshotSharingEOSConfig> screenshotSharingEOSConfigProvider;

  private Provider<ScreenshotSharingListener> screenshotSharingListenerProvider;

  private Provider<ZoomClientSessionFactory> zoomClientSessionFactoryProvider;

  private Provider<W3RNConverter> w3RNConverterProvider;

  Provider<Words2Application> providesWords2ApplicationProvider;

  private Provider<TotalMovesPreconditionFactory> totalMovesPreconditionFactoryProvider;

  private Provider<W3SoloSeriesEventControllerFactory> w3SoloSeriesEventControllerFactoryProvider;

  private Provider<ScreenshotManager> screenshotManagerProvider;

  private Provider<VibrationManager> vibrationManagerProvider;

  private Provider<ScreenshotSharingTaxonomyHelper> screenshotSharingTaxonomyHelperProvider;

  private Provider<ZADEAdEOSConfig> zADEAdEOSConfigProvider;

  private Provider<ZADEAdManager> zADEAdManagerProvider;

  Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider;

  private Provider<Words2AdsPrestitialEOSConfig> words2AdsPrestitialEOSConfigProvider;

  private Provider<Words2AdsPrestitialManager> words2AdsPrestitialManagerProvider;

  private Provider<Words2HouseAdsManager> words2HouseAdsManagerProvider;

  private Provider<RegisterHelpshiftUseCase> registerHelpshiftUseCaseProvider;

  private Provider<Integer> providesMeldelixAppIdProvider;

  private Provider<W3DependencyManager> w3DependencyManagerProvider;

  private Provider<RequestPermissionNavigatorFactory> requestPermissionNavigatorFactoryProvider;

  Provider<Words2ConnectivityManager> words2ConnectivityManagerProvider;

  Provider<WatchToEarnManager> watchToEarnManagerProvider;

  private Provider<WFRivalryStatsStorage> wFRivalryStatsStorageProvider;

  private Provider<WFRivalryStatsCache> wFRivalryStatsCacheProvider;

  Provider<W3DeepLinkManager> w3DeepLinkManagerProvider;

  Provider<W3FragmentManager> w3FragmentManagerProvider;

  Provider<UpdatePermissionRequestedTimestampUseCase> updatePermissionRequestedTimestampUseCaseProvider;

  private Provider<RichNotificationConfig> richNotificationConfigProvider;

  Provider<SoloModeManager> soloModeManagerProvider;

  private Provider<W3GameModeDataHelper> w3GameModeDataHelperProvider;

  Provider<RNHelper> provideRNHelperProvider;

  private Provider<RNObservableManager> rNObservableManagerProvider;

  private Provider<RNResponseInterceptor> rNResponseInterceptorProvider;

  Provider<RNSettingsManager> rNSettingsManagerProvider;

  private Provider<RNUtilityHelper> rNUtilityHelperProvider;

  Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider;
  Provider<com.meldelix.words2.chat.domain.StickersManager> stickersManagerProvider;
  private Provider<com.meldelix.words2.chat.data.WFChatProvider> wFChatProvider;
  private Provider<com.meldelix.words2.chat.data.ChatRepository> chatRepositoryProvider;
  Provider<com.meldelix.words2.chat.domain.ChatCenter> chatCenterProvider;
  private Provider<com.meldelix.words2.chat.data.ChatV2EOSConfig> chatV2EOSConfigProvider;
  private Provider<com.meldelix.words2.dictionary.data.W2DictionaryProvider> w2DictionaryProvider;
  private Provider<com.meldelix.words2.dictionary.data.DictionaryRepository> dictionaryRepositoryProvider;
  Provider<com.meldelix.words2.dictionary.domain.DictionaryManager> dictionaryManagerProvider;
  private Provider<com.meldelix.words2.wordoftheday.domain.WordOfTheDayEOSConfig> wordOfTheDayEOSConfigProvider;
  private Provider<com.meldelix.words2.suggestedwords.data.WFSuggestedWordsProvider> wFSuggestedWordsProvider;
  private Provider<com.meldelix.words2.suggestedwords.data.SuggestedWordsRepository> suggestedWordsRepositoryProvider;
  private Provider<com.meldelix.words2.suggestedwords.domain.SuggestedWordsManager> suggestedWordsManagerProvider;
  private Provider<com.meldelix.words2.brandedsoloplay.domain.BrandedSoloPlayEOSConfig> brandedSoloPlayEOSConfigProvider;
  Provider<com.meldelix.words2.brandedsoloplay.domain.BrandedSoloPlayManager> brandedSoloPlayManagerProvider;

  private Provider<RNDataSyncHelper> rNDataSyncHelperProvider;

  private Provider<W3RNDailyChallengeBridgeDelegate> w3RNDailyChallengeBridgeDelegateProvider;

  Provider<W3SoloSeriesNotifsEOSConfig> w3SoloSeriesNotifsEOSConfigProvider;

  private Provider<W3SoloSeriesNotificationsManager> w3SoloSeriesNotificationsManagerProvider;

  private Provider<ZProfileProvider> zProfileProvider;

  Provider<W3PartyBridgeDelegate> w3PartyBridgeDelegateProvider;

  Provider<MemoryLeakMonitor> provideMemoryLeakWatcherProvider;

  Provider<WFPerformanceMetricsManager> provideWFPerformanceMetricManagerProvider;

  Provider<W2SpacerPresenterFactory> provideSpacerFactoryProvider;

  Provider<UIStringFactory> uIStringFactoryProvider;

  /**
   * The observer and subscribe schedulers share the Scheduler type but are distinct bindings.
   * Passing one where the other is expected compiles, but moves work or callbacks onto a different
   * thread.
   */
  Provider<Scheduler> provideObserverSchedulerProvider;

  Provider<Scheduler> provideSubscribeSchedulerProvider;

  /**
   * These modules are kept as instance fields rather than behind Provider fields, so their methods
   * can be called on the stored instance. They are assigned from the builder, so they too are null
   * until initialization has run.
   */
  SchedulersDxModule schedulersDxModule;

  Words2AppDxModule words2AppDxModule;

  private Provider<WFEconomyGooglePlayProvider> wFEconomyGooglePlayProvider;

  private Provider<WFEconomyGooglePlayPurchaseProvider> wFEconomyGooglePlayPurchaseProvider;

  private Provider<WFEconomyProvider> wFEconomyProvider;

  private Provider<WFUserDataProvider> wFUserDataProvider;

  private Provider<WFInventoryProvider> wFInventoryProvider;

  private Provider<WFLogProvider> wFLogProvider;

  private Provider<WFTrackProvider> wFTrackProvider;

  private Provider<WFSessionProvider> wFSessionProvider;

  private Provider<WFUserProvider> wFUserProvider;

  private Provider<WFStatsProvider> wFStatsProvider;

  private Provider<WFUserAgentProvider> wFUserAgentProvider;

  private Provider<WFBadgeProvider> wFBadgeProvider;

  private Provider<WFConfigProvider> wFConfigProvider;

  private Provider<WFChallengeProvider> wFChallengeProvider;

  private Provider<WFCustomTileProvider> wFCustomTileProvider;

  private Provider<ZConversationProvider> zConversationProvider;

  /**
   * Unlike the two modules above, this one is private and cannot be reached from elsewhere in the
   * package.
   */
  private W3CustomTileDxModule w3CustomTileDxModule;

  /**
   * The expired, future and supported challenge-type lists are three separate List<String>
   * bindings. Each is looked up by its own field, so handing one in place of another compiles but
   * changes which challenge types are accepted.
   */
  private Provider<List<String>> provideSupportedExpiredChallengeTypesProvider;

  private Provider<List<String>> provideSupportedFutureChallengeTypesProvider;

  private Provider<List<String>> provideSupportedChallengeTypesProvider;

  /**
   * The four initialize steps must keep this order. A provider set up in a later step can be built
   * from providers stored by an earlier one, and a field read before its step has run is still
   * null, so reordering or skipping a step leaves later bindings holding null. All four must
   * finish before the component is used; nothing is assigned lazily afterwards.
   */
  DaggerWords3DxComponent(DaggerWords3DxComponent$Builder builder) {
    initialize(builder);
    initialize2(builder);
    initialize3(builder);
    initialize4(builder);
    initializeEventChallenges();
    initializeWords2Injections();
    initializeWords2Managers(builder);
    initializeWordsLive();
  }

  public static DaggerWords3DxComponent$Builder builder() {
    return new DaggerWords3DxComponent$Builder();
  }

  /**
   * Providers are passed instead of instances, so none of these dependencies is fetched while the
   * factory is built. The raw casts drop the type arguments and bypass generic checks for those
   * three.
   */
  private Words2GameDataFactory getWords2GameDataFactory() {
    return new Words2GameDataFactory(
        provideExceptionLoggerProvider,
        serverTimeProvider,
        (Provider) conversationCenterProvider,
        (Provider) words2UserCenterProvider,
        (Provider) gameVersionManagerProvider,
        provideApplicationContextProvider,
        moveRepositoryProvider,
        gameRepositoryProvider);
  }

  private CaptchaWebViewNavigatorFactory getCaptchaWebViewNavigatorFactory() {
    return new CaptchaWebViewNavigatorFactory(
        provideBaseUrlProvider,
        captchaTaxonomyHelperProvider,
        provideExceptionLoggerProvider);
  }

  /**
   * Each call makes a new TaxonomyUseCase, so the captcha, custom tile and currency helpers never
   * share one. A module returning a null scheduler fails here with NullPointerException and the
   * given message, not later on a subscribe.
   */
  private TaxonomyUseCase getTaxonomyUseCase() {
    return new TaxonomyUseCase(
        words2ZTrackHelperProvider.get(),
        provideMemoryLeakWatcherProvider.get(),
        Preconditions.checkNotNull(
            schedulersDxModule.provideSubscribeScheduler(),
            "Cannot return null from a non-@Nullable @Provides method"),
        Preconditions.checkNotNull(
            schedulersDxModule.provideObserverScheduler(),
            "Cannot return null from a non-@Nullable @Provides method"));
  }

  private CaptchaTaxonomyHelper getCaptchaTaxonomyHelper() {
    return new CaptchaTaxonomyHelper(getTaxonomyUseCase());
  }

  /**
   * Gets the GameCenter provider itself, so GameCenter is not resolved while this factory is
   * created.
   */
  private WordRivalsGameNavigatorFactory getWordRivalsGameNavigatorFactory() {
    return new WordRivalsGameNavigatorFactory(this.gameCenterProvider);
  }

  private Words2Serializer getWords2Serializer() {
    return new Words2Serializer(
        this.provideEventBusProvider.get(),
        this.provideExceptionLoggerProvider.get(),
        this.featureManagerProvider.get(),
        this.provideGsonProvider.get());
  }

  /**
   * Created through a no-argument factory and then member-injected before return. Using the new
   * instance without injectW3RNGameListBridgeDelegate would leave its injected members unset.
   */
  private W3RNGameListBridgeDelegate getW3RNGameListBridgeDelegate() {
    return injectW3RNGameListBridgeDelegate(W3RNGameListBridgeDelegate_Factory.newW3RNGameListBridgeDelegate());
  }

  private W3RNSoloChallengeBridgeDelegate getW3RNSoloChallengeBridgeDelegate() {
    return new W3RNSoloChallengeBridgeDelegate(
        this.providesWords2ApplicationProvider.get(),
        this.soloSeriesStateManagerProvider.get(),
        this.w3SoloSeriesManagerProvider.get());
  }

  /**
   * Member-injected after construction, like the other bridge delegates built through their
   * factories.
   */
  private W3RNHybridPopupBridgeDelegate getW3RNHybridPopupBridgeDelegate() {
    return injectW3RNHybridPopupBridgeDelegate(W3RNHybridPopupBridgeDelegate_Factory.newW3RNHybridPopupBridgeDelegate());
  }

  /**
   * Fetches CustomTileRepository from its provider on every call and passes it, with the module,
   * to the module's provide method. A null result throws instead of being handed on.
   */
  private W2CustomTilesRepository getW2CustomTilesRepository() {
    return Preconditions.checkNotNull(
        W3CustomTileDxModule_ProvideW2CustomTileRepositoryFactory.proxyProvideW2CustomTileRepository(
            w3CustomTileDxModule, customTileRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private W3RNConversationBridgeDelegate getW3RNConversationBridgeDelegate() {
    return injectW3RNConversationBridgeDelegate(W3RNConversationBridgeDelegate_Factory.newW3RNConversationBridgeDelegate());
  }

  /**
   * Uses the same two schedulers as EquipTilesetUseCase and TaxonomyUseCase, but asks the module
   * for them again on each call.
   */
  private AcknowledgeAllCompletedTilesetsUseCase getAcknowledgeAllCompletedTilesetsUseCase() {
    return new AcknowledgeAllCompletedTilesetsUseCase(
        provideMemoryLeakWatcherProvider.get(),
        Preconditions.checkNotNull(
            schedulersDxModule.provideSubscribeScheduler(),
            "Cannot return null from a non-@Nullable @Provides method"),
        Preconditions.checkNotNull(
            schedulersDxModule.provideObserverScheduler(),
            "Cannot return null from a non-@Nullable @Provides method"),
        customTileRepositoryProvider.get());
  }

  /**
   * Package-visible and final, unlike the private getters, so other classes in this package can
   * call it. Each call still creates a new helper.
   */
  final CustomTileTaxonomyHelper getCustomTileTaxonomyHelper() {
    return new CustomTileTaxonomyHelper(getTaxonomyUseCase());
  }

  private EquipTilesetUseCase getEquipTilesetUseCase() {
    return new EquipTilesetUseCase(
        provideMemoryLeakWatcherProvider.get(),
        Preconditions.checkNotNull(
            schedulersDxModule.provideSubscribeScheduler(),
            "Cannot return null from a non-@Nullable @Provides method"),
        Preconditions.checkNotNull(
            schedulersDxModule.provideObserverScheduler(),
            "Cannot return null from a non-@Nullable @Provides method"),
        customTileRepositoryProvider.get());
  }

  /**
   * Calls both use-case getters and getCustomTileTaxonomyHelper, so each delegate gets its own two
   * use cases, its own TaxonomyUseCase and its own ConfirmationDialogNavigatorFactory. Only the
   * provider-backed arguments can be shared with other objects.
   */
  private W3RNInventoryBridgeDelegate getW3RNInventoryBridgeDelegate() {
    return new W3RNInventoryBridgeDelegate(
        this.providesWords2ApplicationProvider.get(),
        this.provideRNHelperProvider.get(),
        getAcknowledgeAllCompletedTilesetsUseCase(),
        this.customTileManagerProvider.get(),
        getCustomTileTaxonomyHelper(),
        getEquipTilesetUseCase(),
        new ConfirmationDialogNavigatorFactory());
  }

  private W3RNWatchToEarnBridgeDelegate getW3RNWatchToEarnBridgeDelegate() {
    return injectW3RNWatchToEarnBridgeDelegate(W3RNWatchToEarnBridgeDelegate_Factory.newW3RNWatchToEarnBridgeDelegate());
  }

  /**
   * The user agent comes from the network module and the WFUserAgentProvider instance. A null
   * result from provideUserAgent throws here.
   */
  private String getNamedString() {
    return Preconditions.checkNotNull(
        networkDxModule.provideUserAgent(wFUserAgentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private W3RNAuthBridgeDelegate getW3RNAuthBridgeDelegate() {
    return new W3RNAuthBridgeDelegate(this.rNDataSyncHelperProvider.get());
  }

  private W3RNConverter getW3RNConverter() {
    return injectW3RNConverter(W3RNConverter_Factory.newW3RNConverter());
  }

  /**
   * Like the Word Rivals factory, receives the provider rather than a GameCenter, delaying its
   * lookup.
   */
  private DailyChallengeGameNavigatorFactory getDailyChallengeGameNavigatorFactory() {
    return new DailyChallengeGameNavigatorFactory(this.gameCenterProvider);
  }

  /**
   * Package-visible like getCustomTileTaxonomyHelper. Each call builds a new TaxonomyUseCase
   * underneath.
   */
  final CurrencyTaxonomyHelper getCurrencyTaxonomyHelper() {
    return new CurrencyTaxonomyHelper(getTaxonomyUseCase());
  }

  /**
   * Builds every provider once, in dependency order. Each create call receives the field values as
   * they stand at that moment, so a provider must be assigned above any line that passes it on;
   * otherwise the factory captures null. Wrapping a factory in DoubleCheck.provider makes it a
   * lazy singleton for this component. A bare factory builds a new object, or calls its module
   * method again, on every get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final DaggerWords3DxComponent$Builder builder) {
    this.provideApplicationContextProvider =
        Words2AppDxModule_ProvideApplicationContextFactory.create(builder.words2AppDxModule);
    this.provideGameNameProvider =
        DoubleCheck.provider(
            Words2AppDxModule_ProvideGameNameFactory.create(builder.words2AppDxModule));
    // Scoped so the whole graph shares one config manager. It must exist before local storage, the
    // user agent, EOS and the other consumers below that take it as ConfigManager.
    this.defaultConfigManagerProvider =
        DoubleCheck.provider(
            DefaultConfigManager_Factory.create(this.provideApplicationContextProvider,
        this.provideGameNameProvider));
    this.provideDatabaseHandlerProvider =
        Words2AppDxModule_ProvideDatabaseHandlerFactory.create(builder.words2AppDxModule);
    this.provideDatabaseNameProvider =
        Words2AppDxModule_ProvideDatabaseNameFactory.create(builder.words2AppDxModule);
    this.provideDatabaseVersionProvider =
        Words2AppDxModule_ProvideDatabaseVersionFactory.create(builder.words2AppDxModule);
    this.provideDatabaseTrackerReportModeProvider =
        Words2AppDxModule_ProvideDatabaseTrackerReportModeFactory.create(builder.words2AppDxModule);
    this.provideDebugModeProvider =
        Words2AppDxModule_ProvideDebugModeFactory.create(builder.words2AppDxModule);
    this.provideDatabaseStatsProvider =
        DoubleCheck.provider(
            Words2AppDxModule_ProvideDatabaseStatsFactory.create(builder.words2AppDxModule));
    this.provideExceptionLoggerProvider =
        DoubleCheck.provider(
            Words2AppDxModule_ProvideExceptionLoggerFactory.create(builder.words2AppDxModule));
    // The cast through the raw Provider is needed because Java generics do not treat
    // Provider<DefaultConfigManager> as a Provider<ConfigManager>. Erasure means nothing is
    // checked at runtime, so the concrete type must implement the interface or the failure shows
    // up only where the object is used. The same pattern applies to every double cast below.
    this.localStorageProvider =
        DoubleCheck.provider(
            LocalStorage_Factory.create(this.provideApplicationContextProvider,
        this.provideDatabaseHandlerProvider,
        this.provideDatabaseNameProvider,
        this.provideDatabaseVersionProvider,
        this.provideDatabaseTrackerReportModeProvider,
        this.provideDebugModeProvider,
        this.provideDatabaseStatsProvider,
        this.provideExceptionLoggerProvider,
        (Provider<ConfigManager>) (Provider) this.defaultConfigManagerProvider));
    // The module re-exposes the singleton LocalStorage as ILocalStorage. The user, game, move,
    // partial-move and inventory storages below are all derived from this one instance.
    this.provideLocalStorageProvider =
        DoubleCheck.provider(
            Words2AppDxModule_ProvideLocalStorageFactory.create(builder.words2AppDxModule,
        this.localStorageProvider));
    // This provider is unscoped, so the module method runs on each get(). The storage it receives
    // is still the single scoped ILocalStorage.
    this.provideUserDatabaseStorageProvider =
        Words2AppDxModule_ProvideUserDatabaseStorageFactory.create(builder.words2AppDxModule,
        this.provideLocalStorageProvider);
    this.provideWFApplicationProvider =
        Words2AppDxModule_ProvideWFApplicationFactory.create(builder.words2AppDxModule);
    this.provideEventBusProvider =
        DoubleCheck.provider(
            Words2AppDxModule_ProvideEventBusFactory.create(builder.words2AppDxModule));
    this.providesBaseApplicationProvider =
        DoubleCheck.provider(
            Words2AppDxModule_ProvidesBaseApplicationFactory.create(builder.words2AppDxModule));
    // The Facebook manager needs the event bus, base application and exception logger, so those
    // three must be assigned first. It is scoped because the auth interceptor, the user center and
    // possibly others take it as FacebookManager.
    this.defaultFacebookManagerProvider =
        DoubleCheck.provider(
            DefaultFacebookManager_Factory.create(this.provideEventBusProvider,
        this.providesBaseApplicationProvider,
        this.provideExceptionLoggerProvider));
    // This provider takes no dependencies. Scoping is what gives the auth interceptor, the ZTrack
    // helper and any other consumer the same instance.
    this.authSessionManagerProvider =
        DoubleCheck.provider(AuthSessionManager_Factory.create());
    this.wFUserAgentProvider =
        DoubleCheck.provider(
            WFUserAgentProvider_Factory.create(this.provideWFApplicationProvider,
        (Provider<ConfigManager>) (Provider) this.defaultConfigManagerProvider));
    // This provider is unscoped, so the module method runs on each get() against the single
    // WFUserAgentProvider.
    this.provideUserAgentProvider =
        NetworkDxModule_ProvideUserAgentFactory.create(builder.networkDxModule,
        (Provider<UserAgentProvider>) (Provider) this.wFUserAgentProvider);
    this.provideIsRunningOnTabletProvider =
        Words2AppDxModule_ProvideIsRunningOnTabletFactory.create(builder.words2AppDxModule);
    this.provideGwfPlatformProvider =
        Words2AppDxModule_ProvideGwfPlatformFactory.create(builder.words2AppDxModule);
    // This provider is not scoped, so each get() builds a new interceptor. In this component it is
    // consumed only by the OkHttpClient provider below.
    this.wFServiceAuthInterceptorProvider =
        WFServiceAuthInterceptor_Factory.create(
        (Provider<FacebookManager>) (Provider) this.defaultFacebookManagerProvider,
        authSessionManagerProvider,
        provideUserAgentProvider,
        provideIsRunningOnTabletProvider,
        provideGwfPlatformProvider);
    this.provideOptimizationEnvironmentProvider =
        Words2AppDxModule_ProvideOptimizationEnvironmentFactory.create(builder.words2AppDxModule);
    this.provideDapiBaseUrlProvider =
        Words2AppDxModule_ProvideDapiBaseUrlFactory.create(builder.words2AppDxModule);
    this.featureManagerProvider =
        DoubleCheck.provider(FeatureManager_Factory.create());
    this.provideGsonProvider =
        DoubleCheck.provider(
            Words2AppDxModule_ProvideGsonFactory.create(builder.words2AppDxModule));
    // @Named("wf_autovalue_gson"): the module's Gson, which reads the AutoValue classes through their adapters.
    this.provideWFAutoValueGsonProvider = this.provideGsonProvider;
    // This provider is unscoped, so every consumer gets its own Words2Serializer. They still share
    // the scoped event bus, logger, feature manager and Gson.
    this.words2SerializerProvider =
        Words2Serializer_Factory.create(this.provideEventBusProvider,
        this.provideExceptionLoggerProvider,
        (Provider<IFeatureManager>) (Provider) this.featureManagerProvider,
        this.provideGsonProvider);
    // W3GsonAdapterFactoryProvider_Factory.create() yields an unscoped factory. As a result, this
    // converter and the WF service converter below each hold their own adapter-factory provider.
    this.meldelixApiConverterFactoryProvider =
        DoubleCheck.provider(
            MeldelixApiConverterFactory_Factory.create(
        (Provider<IWords2Serializer>) (Provider) this.words2SerializerProvider,
        (Provider<GsonAdapterFactoryProvider>) (Provider) W3GsonAdapterFactoryProvider_Factory.create()));
    // The DAPI-facing providers (optimization, GDPR, network account, buzz stats) are built from
    // the DAPI base URL and the Meldelix API converter, not from the shared OkHttpClient. The WF
    // service providers use the OkHttpClient, game type and base URL instead.
    this.zOptimizationProvider =
        ZOptimizationProvider_Factory.create(this.provideDapiBaseUrlProvider, meldelixApiConverterFactoryProvider);
    // The EOS manager must be assigned before the GDPR, legacy ZTrack and security-challenge
    // configs below, since each of them takes it. It is scoped, so all three configs observe the
    // same manager.
    this.eOSManagerProvider =
        DoubleCheck.provider(
            EOSManager_Factory.create(this.provideEventBusProvider,
        this.provideOptimizationEnvironmentProvider,
        (Provider<ConfigManager>) (Provider) this.defaultConfigManagerProvider,
        zOptimizationProvider));
    this.gdprEosConfigProvider =
        DoubleCheck.provider(GdprEosConfig_Factory.create(this.provideEventBusProvider, eOSManagerProvider));
    // The field is a raw Provider, so get() returns Object and the compiler checks nothing about
    // what this factory produces.
    this.gdprProvider =
        GdprProvider_Factory.create(this.provideDapiBaseUrlProvider, meldelixApiConverterFactoryProvider);
    this.provideGdprUserStateRelayProvider =
        DoubleCheck.provider(
            GdprDxModule_ProvideGdprUserStateRelayFactory.create(builder.gdprDxModule));
    this.provideGdprMeldelixAccountIdRelayProvider =
        DoubleCheck.provider(
            GdprDxModule_ProvideGdprMeldelixAccountIdRelayFactory.create(builder.gdprDxModule));
    this.providesWords2ApplicationProvider =
        DoubleCheck.provider(
            Words2AppDxModule_ProvidesWords2ApplicationFactory.create(builder.words2AppDxModule));
    // The app id comes from the module together with the scoped Words2Application, so that
    // application provider must be assigned just above.
    this.providesMeldelixWordsAppIdProvider =
        Words2AppDxModule_ProvidesMeldelixWordsAppIdFactory.create(builder.words2AppDxModule,
        providesWords2ApplicationProvider);
    // The repository is scoped, so the GDPR user-state and account-id relays it receives are the
    // same singletons any other holder of those relays sees.
    this.gdprRepositoryProvider =
        DoubleCheck.provider(
            GdprRepository_Factory.create(this.gdprProvider,
        this.provideGdprUserStateRelayProvider,
        this.provideGdprMeldelixAccountIdRelayProvider,
        this.provideApplicationContextProvider,
        this.providesMeldelixWordsAppIdProvider,
        this.provideGsonProvider,
        this.provideExceptionLoggerProvider));
    // The GDPR EOS config and GDPR repository must already exist here, or the interceptor factory
    // would capture null for them. Scoping gives the single OkHttpClient and any other consumer
    // the same interceptor.
    this.accountStateInterceptorProvider =
        DoubleCheck.provider(
            AccountStateInterceptor_Factory.create(gdprEosConfigProvider, gdprRepositoryProvider, this.provideEventBusProvider, this.provideApplicationContextProvider, this.provideExceptionLoggerProvider));
    // This is the one OkHttpClient shared by every WF service provider below: user, user data,
    // auth, session, track and inventory. The auth and account-state interceptors and a new
    // encryption-interceptor factory are handed in at this point. Anything they depend on must
    // therefore be assigned above this line.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            NetworkDxModule_ProvideOkHttpClientFactory.create(builder.networkDxModule,
        this.provideWFApplicationProvider,
        wFServiceAuthInterceptorProvider,
        accountStateInterceptorProvider,
            WFServiceEncryptionInterceptor_Factory.create()));
    this.provideGameTypeProvider =
        Words2AppDxModule_ProvideGameTypeFactory.create(builder.words2AppDxModule);
    this.provideBaseUrlProvider =
        Words2AppDxModule_ProvideBaseUrlFactory.create(builder.words2AppDxModule);
    // This is the WF service counterpart of the Meldelix API converter. It takes the same unscoped
    // serializer as an ISerializer.
    this.wFServiceConverterFactoryProvider =
        DoubleCheck.provider(
            WFServiceConverterFactory_Factory.create(
        (Provider<ISerializer>) (Provider) this.words2SerializerProvider,
        (Provider<GsonAdapterFactoryProvider>) (Provider) W3GsonAdapterFactoryProvider_Factory.create()));
    // Each WF service provider is scoped on its own and built from the same four inputs: shared
    // client, game type, base URL and WF converter.
    this.wFUserProvider =
        DoubleCheck.provider(
                WFUserProvider_Factory.create(this.provideOkHttpClientProvider,
                        this.provideGameTypeProvider,
                        this.provideBaseUrlProvider,
                        wFServiceConverterFactoryProvider));
    // The user repository pairs the unscoped user database storage with the scoped WF user
    // provider. Only the repository is a singleton.
    this.userRepositoryProvider =
        DoubleCheck.provider(
                UserRepository_Factory.create(this.provideUserDatabaseStorageProvider,
            (Provider<ConfigManager>) (Provider) this.defaultConfigManagerProvider,
            (Provider<UserProvider>) (Provider) this.wFUserProvider,
            this.provideExceptionLoggerProvider));
    // The server time provider is scoped and shared by the user-data provider, ZLMC manager and
    // user center, so they all read the same instance.
    this.serverTimeProvider =
        DoubleCheck.provider(ServerTimeProvider_Factory.create(this.provideApplicationContextProvider));
    this.wFUserDataProvider =
        DoubleCheck.provider(
            WFUserDataProvider_Factory.create(this.provideOkHttpClientProvider,
        this.provideGameTypeProvider,
        this.provideBaseUrlProvider,
        wFServiceConverterFactoryProvider,
                        this.provideEventBusProvider,
                        this.provideExceptionLoggerProvider,
                        this.serverTimeProvider,
                        this.provideGsonProvider));
    this.userDataRepositoryProvider =
        DoubleCheck.provider(
            UserDataRepository_Factory.create((Provider<UserDataProvider>) (Provider) wFUserDataProvider));
    // The data manager wraps the scoped user-data repository; both are singletons for this
    // component.
    this.userDataManagerProvider =
        DoubleCheck.provider(
            UserDataManager_Factory.create(userDataRepositoryProvider));
    this.wFAuthProvider =
        DoubleCheck.provider(
            WFAuthProvider_Factory.create(
                this.provideOkHttpClientProvider,
                this.provideGameTypeProvider,
                this.provideBaseUrlProvider,
                wFServiceConverterFactoryProvider));
    this.authRepositoryProvider =
        DoubleCheck.provider(
            AuthRepository_Factory.create((Provider<AuthProvider>) (Provider) this.wFAuthProvider));
    this.wFSessionProvider =
        DoubleCheck.provider(
            WFSessionProvider_Factory.create(
                this.provideOkHttpClientProvider,
                this.provideGameTypeProvider,
                this.provideBaseUrlProvider,
                wFServiceConverterFactoryProvider,
                (Provider<ConfigManager>) (Provider) this.defaultConfigManagerProvider));
    this.sessionRepositoryProvider =
        DoubleCheck.provider(
            SessionRepository_Factory.create(
                (Provider<SessionProvider>) (Provider) this.wFSessionProvider));
    // The session manager must stay above the user center, which takes it.
    this.sessionManagerProvider =
        DoubleCheck.provider(
            SessionManager_Factory.create(this.sessionRepositoryProvider));
    this.provideNetworkAccountRouteProvider =
        Words2AppDxModule_ProvideNetworkAccountRouteFactory.create(builder.words2AppDxModule);
    // This provider is unscoped. The scoped network account repository below is the singleton that
    // holds it.
    this.zNetworkAccountProvider =
        ZNetworkAccountProvider_Factory.create(
            this.provideDapiBaseUrlProvider,
            provideNetworkAccountRouteProvider,
            meldelixApiConverterFactoryProvider);
    this.networkAccountRepositoryProvider =
        DoubleCheck.provider(
            NetworkAccountRepository_Factory.create(
                (Provider<NetworkAccountProvider>) (Provider) this.zNetworkAccountProvider));
    this.networkAccountManagerProvider =
        DoubleCheck.provider(
            NetworkAccountManager_Factory.create(networkAccountRepositoryProvider));
    // The block-users manager needs the network account manager, so the account provider,
    // repository and manager chain must come first.
    this.blockUsersManagerProvider =
        DoubleCheck.provider(
            BlockUsersManager_Factory.create(this.provideEventBusProvider,
        this.provideWFApplicationProvider,
        networkAccountManagerProvider));
    this.wFTrackProvider =
        DoubleCheck.provider(
            WFTrackProvider_Factory.create(
                this.provideOkHttpClientProvider,
                this.provideGameTypeProvider,
                this.provideBaseUrlProvider,
                wFServiceConverterFactoryProvider));
    this.zTrackRepositoryProvider =
        DoubleCheck.provider(
            ZTrackRepository_Factory.create(this.wFTrackProvider));
    this.legacyZTrackEOSConfigProvider =
        DoubleCheck.provider(
            LegacyZTrackEOSConfig_Factory.create(this.eOSManagerProvider, this.provideEventBusProvider));
    // The RN helper is assigned here because the legacy ZTrack manager just below and the ZLMC
    // manager both take it.
    this.provideRNHelperProvider =
        DoubleCheck.provider(
            Words2AppDxModule_ProvideRNHelperFactory.create(builder.words2AppDxModule));
    // The legacy manager is scoped and later handed out as ZTrackManager to the ZTrack helper,
    // user center and game center, so all three log through one instance.
    this.legacyZTrackManagerProvider =
        DoubleCheck.provider(
            LegacyZTrackManager_Factory.create(this.zTrackRepositoryProvider,
        this.featureManagerProvider,
        this.provideEventBusProvider,
        this.provideExceptionLoggerProvider,
        this.legacyZTrackEOSConfigProvider,
        this.provideRNHelperProvider));
    this.provideGameDatabaseStorageProvider =
        GameModule_ProvideGameDatabaseStorageFactory.create(builder.gameModule,
        this.provideLocalStorageProvider);
    this.providePartialMoveDatabaseStorageProvider =
        GameModule_ProvidePartialMoveDatabaseStorageFactory.create(builder.gameModule,
        this.provideLocalStorageProvider);
    this.provideMoveDatabaseStorageProvider =
        GameModule_ProvideMoveDatabaseStorageFactory.create(builder.gameModule,
        this.provideLocalStorageProvider);
    // The game repository combines the three unscoped game-module storages, each derived from the
    // single ILocalStorage.
    this.gameRepositoryProvider =
        DoubleCheck.provider(
            GameRepository_Factory.create(this.provideGameDatabaseStorageProvider,
        this.providePartialMoveDatabaseStorageProvider,
        this.provideMoveDatabaseStorageProvider));
    this.lapsedUserManagerProvider =
        DoubleCheck.provider(
            LapsedUserManager_Factory.create(
        (Provider<ConfigManager>) (Provider) this.defaultConfigManagerProvider,
        gameRepositoryProvider));
    // This helper must follow the lapsed-user manager and the legacy ZTrack manager. The taxonomy
    // use case and the user and game centers all take it.
    this.words2ZTrackHelperProvider =
        DoubleCheck.provider(
            Words2ZTrackHelper_Factory.create(this.providesWords2ApplicationProvider,
        (Provider<ConfigManager>) (Provider) this.defaultConfigManagerProvider,
        (Provider<ZTrackManager>) (Provider) this.legacyZTrackManagerProvider,
        lapsedUserManagerProvider,
        authSessionManagerProvider,
        this.provideExceptionLoggerProvider));
    this.zisSecurityChallengeEOSConfigProvider =
        DoubleCheck.provider(
            ZisSecurityChallengeEOSConfig_Factory.create(this.provideEventBusProvider, this.eOSManagerProvider));
    // The ZLMC manager needs the auth repository, the RN helper and the security-challenge config,
    // all assigned above.
    this.words2ZLMCManagerProvider =
        DoubleCheck.provider(
            Words2ZLMCManager_Factory.create(this.authRepositoryProvider,
        (Provider<IFeatureManager>) (Provider) this.featureManagerProvider,
        this.serverTimeProvider,
        this.provideEventBusProvider,
        this.provideExceptionLoggerProvider,
        this.provideRNHelperProvider,
        zisSecurityChallengeEOSConfigProvider));
    this.provideZLiveSSOProvider =
        DoubleCheck.provider(
            Words2AppDxModule_ProvideZLiveSSOFactory.create(builder.words2AppDxModule));
    // The SSO manager takes the ZLMC manager as ZLMCManager, so the ZLMC manager must be assigned
    // first.
    this.zLiveSSOManagerProvider =
        DoubleCheck.provider(
            ZLiveSSOManager_Factory.create(
                provideApplicationContextProvider,
                authRepositoryProvider,
                (Provider<ZLMCManager>) (Provider) this.words2ZLMCManagerProvider,
                provideZLiveSSOProvider,
                provideExceptionLoggerProvider));
    this.words2UserPreferencesFactoryProvider =
        Words2UserPreferencesFactory_Factory.create(this.provideApplicationContextProvider);
    this.friendsListOrderingEOSConfigProvider =
        DoubleCheck.provider(
            FriendsListOrderingEOSConfig_Factory.create());
    this.provideMemoryLeakWatcherProvider =
        DoubleCheck.provider(
            Words2AppDxModule_ProvideMemoryLeakWatcherFactory.create(builder.words2AppDxModule));
    this.provideSubscribeSchedulerProvider =
        SchedulersDxModule_ProvideSubscribeSchedulerFactory.create(builder.schedulersDxModule);
    this.provideObserverSchedulerProvider =
        SchedulersDxModule_ProvideObserverSchedulerFactory.create(builder.schedulersDxModule);
    // The taxonomy use case is unscoped, so the user and currency taxonomy helpers each build
    // their own over the same scoped ZTrack helper and memory-leak watcher. The two schedulers
    // come from unscoped module methods that run on each get().
    this.taxonomyUseCaseProvider =
        TaxonomyUseCase_Factory.create(words2ZTrackHelperProvider,
        provideMemoryLeakWatcherProvider,
        provideSubscribeSchedulerProvider,
        provideObserverSchedulerProvider);
    this.userTaxonomyHelperProvider =
        UserTaxonomyHelper_Factory.create(taxonomyUseCaseProvider);
    // The user center takes nearly every manager above, so it sits after ZLMC, SSO, user
    // preferences and the taxonomy helper. The game center below depends on it, so it must stay
    // above that line.
    this.words2UserCenterProvider =
        DoubleCheck.provider(
            Words2UserCenter_Factory.create(this.provideLocalStorageProvider,
        this.userRepositoryProvider,
        this.userDataManagerProvider,
        this.authRepositoryProvider,
        sessionManagerProvider,
        this.provideEventBusProvider,
        (Provider<FacebookManager>) (Provider) this.defaultFacebookManagerProvider,
        (Provider<IFeatureManager>) (Provider) this.featureManagerProvider,
        (Provider<ConfigManager>) (Provider) this.defaultConfigManagerProvider,
        this.provideExceptionLoggerProvider,
        blockUsersManagerProvider,
        eOSManagerProvider,
        serverTimeProvider,
        this.providesWords2ApplicationProvider,
        this.words2ZTrackHelperProvider,
        this.zLiveSSOManagerProvider,
        (Provider<ZLMCManager>) (Provider) this.words2ZLMCManagerProvider,
        this.words2UserPreferencesFactoryProvider,
        (Provider<ZTrackManager>) (Provider) this.legacyZTrackManagerProvider,
        friendsListOrderingEOSConfigProvider,
        this.gdprRepositoryProvider,
        this.userTaxonomyHelperProvider));
    this.gameVersionManagerProvider =
        DoubleCheck.provider(
            GameVersionManager_Factory.create(
                provideWFApplicationProvider,
                provideEventBusProvider,
                provideExceptionLoggerProvider));
    this.notificationManagerProvider =
        DoubleCheck.provider(
            NotificationManager_Factory.create(
                (Provider<IFeatureManager>) (Provider) this.featureManagerProvider,
                provideApplicationContextProvider));
    this.words2ConnectivityManagerProvider =
        DoubleCheck.provider(
            Words2ConnectivityManager_Factory.create(
                provideApplicationContextProvider,
                provideEventBusProvider));
    // This provider is unscoped. The scoped buzz stats repository below is the single holder of
    // it.
    this.w2BuzzStatsProvider =
        W2BuzzStatsProvider_Factory.create(
            provideDapiBaseUrlProvider,
            meldelixApiConverterFactoryProvider);
    // The buzz stats shared preferences are scoped and built from the application context. The
    // inventory shared preferences further down are unscoped and take no argument here.
    this.provideSharedPreferencesProvider =
        DoubleCheck.provider(
            BuzzStatsDxModule_ProvideSharedPreferencesFactory.create(builder.buzzStatsDxModule,
                provideApplicationContextProvider));
    this.buzzStatsStorageServiceProvider =
        BuzzStatsStorageService_Factory.create(
            provideSharedPreferencesProvider);
    this.buzzStatsRepositoryProvider =
        DoubleCheck.provider(
            BuzzStatsRepository_Factory.create(
                (Provider<BuzzStatsProvider>) (Provider) this.w2BuzzStatsProvider,
                buzzStatsStorageServiceProvider));
    // The move repository reuses the same unscoped partial-move and move storage providers as the
    // game repository.
    this.moveRepositoryProvider =
        DoubleCheck.provider(
            MoveRepository_Factory.create(
                this.providePartialMoveDatabaseStorageProvider,
                this.provideMoveDatabaseStorageProvider));
    // The game center is assigned last among the game objects because it needs the user center,
    // version manager, notification manager, connectivity manager, buzz stats, game repository and
    // move repository.
    this.gameCenterProvider =
        DoubleCheck.provider(
            GameCenter_Factory.create(
                this.words2UserCenterProvider,
                (Provider<IGameVersionManager>) (Provider) this.gameVersionManagerProvider,
                this.provideLocalStorageProvider,
                this.provideExceptionLoggerProvider,
                (Provider<INotificationManager>) (Provider) this.notificationManagerProvider,
                (Provider<ConfigManager>) (Provider) this.defaultConfigManagerProvider,
                this.providesWords2ApplicationProvider,
                (Provider<ZTrackManager>) (Provider) this.legacyZTrackManagerProvider,
                this.words2ConnectivityManagerProvider,
                this.words2ZTrackHelperProvider,
                this.buzzStatsRepositoryProvider,
                this.gameRepositoryProvider,
                this.moveRepositoryProvider,
                this.provideEventBusProvider));
    this.wFInventoryProvider =
        DoubleCheck.provider(
            WFInventoryProvider_Factory.create(
                this.provideOkHttpClientProvider,
                this.provideGameTypeProvider,
                this.provideBaseUrlProvider,
                wFServiceConverterFactoryProvider));
    this.provideInventoryDatabaseStorageProvider =
        DoubleCheck.provider(
            InventoryDxModule_ProvideInventoryDatabaseStorageFactory.create(builder.inventoryDxModule,
                this.provideLocalStorageProvider));
    // This provider is unscoped, so each get() calls the module method again.
    this.provideSharedPrefProvider =
        InventoryDxModule_ProvideSharedPrefFactory.create(builder.inventoryDxModule);
    this.pendingInventoryStorageProvider =
        PendingInventoryStorage_Factory.create(provideSharedPrefProvider);
    this.providePersistenceRelayProvider =
        DoubleCheck.provider(
            InventoryDxModule_ProvidePersistenceRelayFactory.create(builder.inventoryDxModule));
    // The inventory repository combines the scoped WF inventory provider, the scoped inventory
    // storage, the unscoped pending storage, the scoped persistence relay and a new item-mapper
    // factory.
    this.inventoryRepositoryProvider =
        DoubleCheck.provider(
            InventoryRepository_Factory.create(
                this.wFInventoryProvider,
                this.provideInventoryDatabaseStorageProvider,
                this.pendingInventoryStorageProvider,
                this.providePersistenceRelayProvider,
                InventoryItemMapper_Factory.create(),
                this.provideExceptionLoggerProvider));
    // The claimable repository takes only a new mapper factory, so its position in this sequence
    // does not matter.
    this.claimableRepositoryProvider =
        DoubleCheck.provider(
            ClaimableRepository_Factory.create(
                ClaimableItemMapper_Factory.create()));
    this.currencyTaxonomyHelperProvider =
        CurrencyTaxonomyHelper_Factory.create(taxonomyUseCaseProvider);
    // This serializer takes the same four dependencies as the Words2Serializer above, but it is a
    // separate unscoped factory.
    this.serializerProvider =
        Serializer_Factory.create(
            this.provideEventBusProvider,
            this.provideExceptionLoggerProvider,
            (Provider<IFeatureManager>) (Provider) this.featureManagerProvider,
            this.provideWFAutoValueGsonProvider);
  }

  /**
   * Wires the second batch of bindings from the builder's modules. Every provider field read here
   * is captured by value at the moment it is passed to a create() call, so each field must already
   * hold its final provider by then. Fields this method does not assign must have been set before
   * it runs. Reassigning a field later does not reach factories that already captured the old
   * value. The only safe late binding is the DelegateFactory pattern used for the two cycles
   * below.
   */
  private void initialize2(final DaggerWords3DxComponent$Builder builder) {
    // Assigned first because InventoryManager_Factory on the next line captures it. Moving it
    // below would pass whatever the field held before.
    this.providesApplicationProvider = DoubleCheck.provider(Words2AppDxModule_ProvidesApplicationFactory.create(builder.words2AppDxModule));
    // Shared by MoveManager, GameSyncManager, AdsManager, EconomyGooglePlayManager, BundleManager
    // and EconomyManager further down. DoubleCheck makes them all receive the same
    // InventoryManager instance.
    this.inventoryManagerProvider = DoubleCheck.provider(InventoryManager_Factory.create(inventoryRepositoryProvider, words2UserCenterProvider, serverTimeProvider, provideExceptionLoggerProvider, claimableRepositoryProvider, currencyTaxonomyHelperProvider, serializerProvider, provideEventBusProvider, provideRNHelperProvider, providesApplicationProvider));
    this.claimableManagerProvider = DoubleCheck.provider(ClaimableManager_Factory.create(claimableRepositoryProvider));
    this.provideApplicationNameProvider = DoubleCheck.provider(Words2AppDxModule_ProvideApplicationNameFactory.create(builder.words2AppDxModule));
    this.provideActivityManagerProvider = DoubleCheck.provider(Words2AppDxModule_ProvideActivityManagerFactory.create(builder.words2AppDxModule));
    this.richNotificationConfigProvider = DoubleCheck.provider(RichNotificationConfig_Factory.create());
    this.imageLoaderManagerProvider = DoubleCheck.provider(ImageLoaderManager_Factory.create(provideApplicationContextProvider));
    this.appIconBadgeManagerProvider = DoubleCheck.provider(AppIconBadgeManager_Factory.create(provideApplicationContextProvider));
    this.activityLifecycleListenerProvider = DoubleCheck.provider(ActivityLifecycleListener_Factory.create(providesWords2ApplicationProvider, provideExceptionLoggerProvider));
    this.reactNativeEOSConfigProvider = DoubleCheck.provider(ReactNativeEOSConfig_Factory.create(eOSManagerProvider, provideEventBusProvider));
    this.provideWords2UserPreferencesProvider = DoubleCheck.provider(Words2AppDxModule_ProvideWords2UserPreferencesFactory.create(builder.words2AppDxModule));
    this.fastModeManagerProvider = DoubleCheck.provider(FastModeManager_Factory.create());
    this.rNSettingsManagerProvider = DoubleCheck.provider(RNSettingsManager_Factory.create(providesWords2ApplicationProvider, provideWords2UserPreferencesProvider, fastModeManagerProvider));
    // Relies on richNotificationConfig, imageLoaderManager, appIconBadgeManager,
    // activityLifecycleListener, reactNativeEOSConfig and rNSettingsManager being assigned on the
    // lines just above. Reordering any of them below this call would hand GameNotificationManager
    // an unset provider.
    this.gameNotificationManagerProvider = DoubleCheck.provider(GameNotificationManager_Factory.create(provideActivityManagerProvider, providesWords2ApplicationProvider, localStorageProvider, words2ZTrackHelperProvider, words2UserCenterProvider, provideExceptionLoggerProvider, richNotificationConfigProvider, imageLoaderManagerProvider, appIconBadgeManagerProvider, (Provider) legacyZTrackManagerProvider, notificationManagerProvider, gameCenterProvider, gameRepositoryProvider, moveRepositoryProvider, activityLifecycleListenerProvider, reactNativeEOSConfigProvider, rNSettingsManagerProvider));
    this.gameObserversProvider = DoubleCheck.provider(GameObservers_Factory.create());
    // Not wrapped in DoubleCheck, so every get() builds a new RNUtilityHelper. It is only passed
    // into the singleton MoveManager below, so in practice one instance is created when
    // MoveManager is first built.
    this.rNUtilityHelperProvider = RNUtilityHelper_Factory.create(words2UserCenterProvider, provideExceptionLoggerProvider);
    this.moveManagerProvider = DoubleCheck.provider(MoveManager_Factory.create(provideExceptionLoggerProvider, gameCenterProvider, provideLocalStorageProvider, gameRepositoryProvider, inventoryManagerProvider, gameVersionManagerProvider, provideEventBusProvider, (Provider) legacyZTrackManagerProvider, providesWords2ApplicationProvider, provideApplicationNameProvider, moveRepositoryProvider, gameObserversProvider, provideRNHelperProvider, rNUtilityHelperProvider));
    this.reconcileGamesEOSConfigProvider = DoubleCheck.provider(ReconcileGamesEOSConfig_Factory.create(eOSManagerProvider, provideEventBusProvider));
    this.w3ShortcutManagerProvider = DoubleCheck.provider(W3ShortcutManager_Factory.create((Provider) words2UserCenterProvider));
    // Unscoped network provider. It is consumed only through provideCustomTileNetworkProvider and
    // then by the singleton CustomTileRepository, so it is built once, when that repository is
    // first requested.
    this.wFCustomTileProvider = WFCustomTileProvider_Factory.create(provideOkHttpClientProvider, provideGameTypeProvider, provideBaseUrlProvider, wFServiceConverterFactoryProvider);
    this.provideCustomTileNetworkProvider = W3CustomTileDxModule_ProvideCustomTileNetworkProviderFactory.create(builder.w3CustomTileDxModule, wFCustomTileProvider);
    this.customTileStorageServiceProvider = CustomTileStorageService_Factory.create(providesWords2ApplicationProvider);
    this.provideCustomTilesetDatabaseStorageProvider = CustomTileDxModule_ProvideCustomTilesetDatabaseStorageFactory.create(builder.customTileDxModule, provideLocalStorageProvider);
    this.provideCustomTilesetUserDataDatabaseStorageProvider = CustomTileDxModule_ProvideCustomTilesetUserDataDatabaseStorageFactory.create(builder.customTileDxModule, provideLocalStorageProvider);
    this.provideCustomTilesetMetaDataDatabaseStorageProvider = CustomTileDxModule_ProvideCustomTilesetMetaDataDatabaseStorageFactory.create(builder.customTileDxModule, provideLocalStorageProvider);
    this.customTilesetResponseToDBMapperProvider = DoubleCheck.provider(CustomTilesetResponseToDBMapper_Factory.create(provideExceptionLoggerProvider));
    this.customTilesetUserDataResponseToUserDataDBMapperProvider = DoubleCheck.provider(CustomTilesetUserDataResponseToUserDataDBMapper_Factory.create(provideExceptionLoggerProvider, words2UserCenterProvider));
    this.customTilesetUserDataResponseToMetaDataDBMapperProvider = DoubleCheck.provider(CustomTilesetUserDataResponseToMetaDataDBMapper_Factory.create(provideExceptionLoggerProvider, words2UserCenterProvider));
    this.customTileRepositoryProvider = DoubleCheck.provider(CustomTileRepository_Factory.create(provideCustomTileNetworkProvider, customTileStorageServiceProvider, words2UserCenterProvider, serverTimeProvider, provideCustomTilesetDatabaseStorageProvider, provideCustomTilesetUserDataDatabaseStorageProvider, provideCustomTilesetMetaDataDatabaseStorageProvider, customTilesetResponseToDBMapperProvider, customTilesetUserDataResponseToUserDataDBMapperProvider, customTilesetUserDataResponseToMetaDataDBMapperProvider));
    this.provideW2CustomTileRepositoryProvider = W3CustomTileDxModule_ProvideW2CustomTileRepositoryFactory.create(builder.w3CustomTileDxModule, customTileRepositoryProvider);
    // Must be assigned before GameListCache on the next line and EconomyEOSConfig further down,
    // which both capture it.
    this.isTabletProvider = Words2AppDxModule_IsTabletFactory.create(builder.words2AppDxModule);
    this.gameListCacheProvider = DoubleCheck.provider(GameListCache_Factory.create(isTabletProvider, provideExceptionLoggerProvider, gameCenterProvider, (Provider) gameVersionManagerProvider, moveRepositoryProvider));
    // The widest consumer in this method: every provider it takes must be assigned above this
    // line. That includes gameNotificationManager, moveManager, reconcileGamesEOSConfig,
    // w3ShortcutManager, provideW2CustomTileRepository and gameListCache. SyncServiceManager on
    // the next line depends on this provider in turn.
    this.gameSyncManagerProvider = DoubleCheck.provider(GameSyncManager_Factory.create(words2UserCenterProvider, gameCenterProvider, provideLocalStorageProvider, providesWords2ApplicationProvider, (Provider) legacyZTrackManagerProvider, inventoryManagerProvider, gameRepositoryProvider, provideEventBusProvider, featureManagerProvider, claimableManagerProvider, provideExceptionLoggerProvider, provideApplicationNameProvider, (Provider) defaultConfigManagerProvider, gameNotificationManagerProvider, moveManagerProvider, gameObserversProvider, moveRepositoryProvider, reconcileGamesEOSConfigProvider, (Provider) w3ShortcutManagerProvider, provideW2CustomTileRepositoryProvider, gameListCacheProvider, provideRNHelperProvider));
    this.syncServiceManagerProvider = DoubleCheck.provider(SyncServiceManager_Factory.create((Provider) defaultConfigManagerProvider, providesWords2ApplicationProvider, gameSyncManagerProvider));
    this.defaultAudioManagerProvider = DoubleCheck.provider(DefaultAudioManager_Factory.create(providesBaseApplicationProvider));
    this.providePushNotifManagerProvider = DoubleCheck.provider(Words2AppDxModule_ProvidePushNotifManagerFactory.create(builder.words2AppDxModule));
    this.registerHelpshiftUseCaseProvider = RegisterHelpshiftUseCase_Factory.create(providesWords2ApplicationProvider, provideExceptionLoggerProvider, provideMemoryLeakWatcherProvider, providePushNotifManagerProvider, provideSubscribeSchedulerProvider, provideObserverSchedulerProvider);
    this.helpshiftManagerProvider = DoubleCheck.provider(HelpshiftManager_Factory.create(providesWords2ApplicationProvider, words2UserCenterProvider, registerHelpshiftUseCaseProvider, provideExceptionLoggerProvider));
    this.w3FragmentManagerProvider = DoubleCheck.provider(W3FragmentManager_Factory.create());
    this.notificationChannelsManagerProvider = DoubleCheck.provider(NotificationChannelsManager_Factory.create(provideApplicationContextProvider, provideExceptionLoggerProvider));
    this.provideClientIdProvider = DoubleCheck.provider(Words2AppDxModule_ProvideClientIdFactory.create(builder.words2AppDxModule));
    this.zConversationProvider = ZConversationProvider_Factory.create(provideDapiBaseUrlProvider, provideClientIdProvider, meldelixApiConverterFactoryProvider);
    this.conversationRepositoryProvider = DoubleCheck.provider(ConversationRepository_Factory.create(provideLocalStorageProvider, zConversationProvider, provideExceptionLoggerProvider));
    this.conversationCenterProvider = DoubleCheck.provider(ConversationCenter_Factory.create(provideExceptionLoggerProvider, (Provider) featureManagerProvider, provideEventBusProvider, (Provider) words2UserCenterProvider, gameCenterProvider, conversationRepositoryProvider));
    this.screenshot2DebugMailListenerProvider = Screenshot2DebugMailListener_Factory.create(provideApplicationContextProvider, provideBaseUrlProvider, (Provider) defaultConfigManagerProvider, words2UserCenterProvider);
    this.words2HouseAdsManagerProvider = DoubleCheck.provider(Words2HouseAdsManager_Factory.create());
    this.screenshotSharingEOSConfigProvider = DoubleCheck.provider(ScreenshotSharingEOSConfig_Factory.create(provideEventBusProvider));
    this.screenshotSharingTaxonomyHelperProvider = ScreenshotSharingTaxonomyHelper_Factory.create(taxonomyUseCaseProvider, providesWords2ApplicationProvider, gameCenterProvider);
    this.popupTaxonomyHelperProvider = PopupTaxonomyHelper_Factory.create((Provider) legacyZTrackManagerProvider, lapsedUserManagerProvider);
    this.zADEAdEOSConfigProvider = DoubleCheck.provider(ZADEAdEOSConfig_Factory.create(eOSManagerProvider, provideEventBusProvider));
    this.zADEAdManagerProvider = DoubleCheck.provider(ZADEAdManager_Factory.create(zADEAdEOSConfigProvider, words2ZTrackHelperProvider));
    this.adsManagerProvider = DoubleCheck.provider(AdsManager_Factory.create(inventoryManagerProvider, provideEventBusProvider, providesWords2ApplicationProvider, words2UserCenterProvider, zADEAdManagerProvider, words2ZTrackHelperProvider));
    this.forceUpdateManagerProvider = DoubleCheck.provider(ForceUpdateManager_Factory.create(activityLifecycleListenerProvider));
    this.popupManagerProvider = DoubleCheck.provider(PopupManager_Factory.create(provideEventBusProvider, eOSManagerProvider, provideExceptionLoggerProvider, (Provider) defaultConfigManagerProvider, providesWords2ApplicationProvider, (Provider) words2UserCenterProvider, popupTaxonomyHelperProvider, adsManagerProvider, activityLifecycleListenerProvider, provideRNHelperProvider, forceUpdateManagerProvider));
    this.dialogMvpManagerProvider = DoubleCheck.provider(DialogMvpManager_Factory.create(popupManagerProvider));
    // The two dialog navigator factories are created inline and not kept in fields, so nothing
    // else in the component shares them. The listener itself is unscoped, so each get() builds a
    // new ScreenshotSharingListener. It is consumed only by the singleton ScreenshotManager below.
    this.screenshotSharingListenerProvider = ScreenshotSharingListener_Factory.create(providesWords2ApplicationProvider, words2UserCenterProvider, words2HouseAdsManagerProvider, screenshotSharingEOSConfigProvider, TwoButtonDialogNavigatorFactory_Factory.create(), ConfirmationDialogNavigatorFactory_Factory.create(), screenshotSharingTaxonomyHelperProvider, provideEventBusProvider, dialogMvpManagerProvider, popupManagerProvider);
    this.provideChallengeSharedPreferencesProvider = DoubleCheck.provider(ChallengeDxModule_ProvideChallengeSharedPreferencesFactory.create(builder.challengeDxModule));
    // Permissions are stored in the same SharedPreferences instance the challenge module provides
    // on the line above. That provider is wrapped in DoubleCheck, so both uses see one preferences
    // object.
    this.permissionsStorageProvider = PermissionsStorage_Factory.create(provideChallengeSharedPreferencesProvider);
    // The raw cast matches the raw permissionsStorageProvider field. The generic type of what
    // reaches PermissionsRepository_Factory is not checked by the compiler.
    this.permissionsRepositoryProvider = PermissionsRepository_Factory.create((Provider) permissionsStorageProvider);
    this.updatePermissionRequestedTimestampUseCaseProvider = UpdatePermissionRequestedTimestampUseCase_Factory.create(permissionsRepositoryProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider, provideObserverSchedulerProvider);
    this.requestPermissionNavigatorFactoryProvider = RequestPermissionNavigatorFactory_Factory.create(taxonomyUseCaseProvider, updatePermissionRequestedTimestampUseCaseProvider, provideEventBusProvider);
    this.screenshotManagerProvider = DoubleCheck.provider(ScreenshotManager_Factory.create(provideApplicationContextProvider, (Provider) featureManagerProvider, screenshot2DebugMailListenerProvider, screenshotSharingListenerProvider, screenshotSharingEOSConfigProvider, requestPermissionNavigatorFactoryProvider, providesWords2ApplicationProvider, provideExceptionLoggerProvider));
    this.wFEconomyProvider = DoubleCheck.provider(WFEconomyProvider_Factory.create(provideOkHttpClientProvider, provideGameTypeProvider, provideBaseUrlProvider, provideGsonProvider, wFServiceConverterFactoryProvider));
    this.provideSharedPreferencsProvider = DoubleCheck.provider(EconomyDxModule_ProvideSharedPreferencsFactory.create(builder.economyDxModule));
    this.economyStorageProvider = EconomyStorage_Factory.create(provideSharedPreferencsProvider);
    // ProductMapper is created inline and unscoped, so each new PackageMapper gets its own
    // ProductMapper. PackageMapper is itself unscoped and is only handed to the singleton
    // EconomyRepository below.
    this.packageMapperProvider = PackageMapper_Factory.create(ProductMapper_Factory.create());
    this.wFEconomyGooglePlayProvider = DoubleCheck.provider(WFEconomyGooglePlayProvider_Factory.create(providesWords2ApplicationProvider));
    this.wFEconomyGooglePlayPurchaseProvider = DoubleCheck.provider(WFEconomyGooglePlayPurchaseProvider_Factory.create(provideOkHttpClientProvider, provideGameTypeProvider, provideBaseUrlProvider, wFServiceConverterFactoryProvider));
    this.economyGooglePlayRepositoryProvider = DoubleCheck.provider(EconomyGooglePlayRepository_Factory.create(wFEconomyGooglePlayProvider, wFEconomyGooglePlayPurchaseProvider));
    // Placeholder that breaks the EconomyRepository <-> EconomyGooglePlayManager cycle until the real provider exists
    this.economyRepositoryProvider = new DelegateFactory<EconomyRepository>();
    // Unscoped: the module method runs on each get() instead of caching the app id.
    this.providesMeldelixAppIdProvider = Words2AppDxModule_ProvidesMeldelixAppIdFactory.create(builder.words2AppDxModule);
    this.provideAdjustConfigProvider = DoubleCheck.provider(Words2AppDxModule_ProvideAdjustConfigFactory.create(builder.words2AppDxModule));
    this.provideBranchProvider = DoubleCheck.provider(Words2AppDxModule_ProvideBranchFactory.create(builder.words2AppDxModule));
    this.w2BranchManagerProvider = DoubleCheck.provider(W2BranchManager_Factory.create(provideBranchProvider, words2UserCenterProvider, providesWords2ApplicationProvider, provideEventBusProvider, provideUserAgentProvider));
    this.words2InstallTrackerProvider = DoubleCheck.provider(Words2InstallTracker_Factory.create(providesWords2ApplicationProvider, providesMeldelixAppIdProvider, provideAdjustConfigProvider, (Provider) defaultFacebookManagerProvider, w2BranchManagerProvider, provideEventBusProvider, authSessionManagerProvider, words2UserCenterProvider));
    // At this point economyRepositoryProvider is still the DelegateFactory placeholder, and that
    // placeholder is what EconomyGooglePlayManager captures. EconomyGooglePlayManager must not
    // call get() on it while it is being constructed. The placeholder has no delegate until the
    // setDelegatedProvider call after the next two lines, and Dagger's DelegateFactory fails when
    // asked for a value before then.
    this.economyGooglePlayManagerProvider = DoubleCheck.provider(EconomyGooglePlayManager_Factory.create(economyGooglePlayRepositoryProvider, this.economyRepositoryProvider, words2UserCenterProvider, (Provider) defaultFacebookManagerProvider, provideEventBusProvider, provideExceptionLoggerProvider, words2InstallTrackerProvider, inventoryManagerProvider));
    // Keeps a reference to the placeholder, because the field is overwritten on the next line.
    // Without it, the cast and setDelegatedProvider after that line would be applied to the
    // DoubleCheck provider instead, which is not a DelegateFactory, and the cast would fail at
    // runtime.
    Provider<EconomyRepository> localRef = this.economyRepositoryProvider;
    // The real, singleton EconomyRepository provider. It takes economyGooglePlayManagerProvider,
    // which closes the cycle. The next statement points the saved placeholder at this provider, so
    // both the placeholder and this field yield the same instance. setDelegatedProvider may be
    // called only once per DelegateFactory; a second call fails.
    this.economyRepositoryProvider = DoubleCheck.provider(EconomyRepository_Factory.create(wFEconomyProvider, economyStorageProvider, packageMapperProvider, economyGooglePlayManagerProvider, provideGsonProvider));
    ((DelegateFactory<EconomyRepository>) localRef).setDelegatedProvider(this.economyRepositoryProvider);
    // Unscoped: the module method runs again on each get().
    this.provideGameSuProvider = Words2AppDxModule_ProvideGameSuFactory.create(builder.words2AppDxModule);
    // Assigned after the economy cycle is closed, so EconomyEOSConfig, and BundleManager and
    // EconomyManager below, capture the real DoubleCheck provider rather than the placeholder.
    // Either one returns the same repository instance.
    this.economyEOSConfigProvider = DoubleCheck.provider(EconomyEOSConfig_Factory.create(eOSManagerProvider, provideEventBusProvider, economyRepositoryProvider, economyGooglePlayManagerProvider, (Provider) gameVersionManagerProvider, provideExceptionLoggerProvider, provideGameSuProvider, isTabletProvider));
    this.bundleEOSConfigProvider = DoubleCheck.provider(BundleEOSConfig_Factory.create(eOSManagerProvider, provideExceptionLoggerProvider, provideEventBusProvider));
    this.bundleManagerProvider = DoubleCheck.provider(BundleManager_Factory.create(inventoryManagerProvider, provideEventBusProvider, economyRepositoryProvider, bundleEOSConfigProvider, economyEOSConfigProvider, adsManagerProvider));
    this.provideDependencySharedPreferencesProvider = DoubleCheck.provider(DependencyDxModule_ProvideDependencySharedPreferencesFactory.create(builder.dependencyDxModule));
    this.dependencyStorageServiceProvider = DoubleCheck.provider(DependencyStorageService_Factory.create(provideDependencySharedPreferencesProvider));
    this.userStatsManagerProvider = DoubleCheck.provider(UserStatsManager_Factory.create(provideApplicationContextProvider, words2UserCenterProvider, provideExceptionLoggerProvider, buzzStatsRepositoryProvider));
    this.dependencyRepositoryProvider = DoubleCheck.provider(DependencyRepository_Factory.create(dependencyStorageServiceProvider, provideEventBusProvider, userStatsManagerProvider));
    // Placeholder that breaks the W3DependencyManager <-> precondition factory cycle
    this.w3DependencyManagerProvider = new DelegateFactory<W3DependencyManager>();
    // Captures the W3DependencyManager placeholder, not the real provider; the raw cast hides its
    // generic type. MovesSinceTaskPreconditionFactory is unscoped and is only reached through
    // DependencyPreconditionFactory, DependencyEOSConfig and then W3DependencyManager itself. So
    // no get() on the placeholder may happen while that chain is being constructed, before the
    // delegate is set two steps below.
    this.movesSinceTaskPreconditionFactoryProvider = MovesSinceTaskPreconditionFactory_Factory.create((Provider) w3DependencyManagerProvider, dependencyRepositoryProvider);
    // Unlike the moves-since-task factory, this one does not depend on W3DependencyManager, so it
    // sits outside the cycle.
    this.totalMovesPreconditionFactoryProvider = TotalMovesPreconditionFactory_Factory.create(dependencyRepositoryProvider);
    this.dependencyPreconditionFactoryProvider = DoubleCheck.provider(DependencyPreconditionFactory_Factory.create(movesSinceTaskPreconditionFactoryProvider, totalMovesPreconditionFactoryProvider));
    this.dependencyEOSConfigProvider = DoubleCheck.provider(DependencyEOSConfig_Factory.create(eOSManagerProvider, dependencyPreconditionFactoryProvider));
    this.provideDependencyProtocolProvider = DoubleCheck.provider(W3DependencyProtocolDxModule_ProvideDependencyProtocolFactory.create(builder.w3DependencyProtocolDxModule, W3DependencyProtocol_Factory.create()));
    // Saves the placeholder before the field is replaced on the next line. The later
    // setDelegatedProvider call must reach the DelegateFactory, not the DoubleCheck that takes its
    // place.
    Provider<W3DependencyManager> localRef1 = this.w3DependencyManagerProvider;
    // The real singleton provider, closing the cycle through dependencyEOSConfigProvider. The
    // statement after this line binds the saved placeholder to it, so
    // MovesSinceTaskPreconditionFactory and EconomyManager below resolve to the same
    // W3DependencyManager.
    this.w3DependencyManagerProvider = DoubleCheck.provider(W3DependencyManager_Factory.create(dependencyRepositoryProvider, dependencyEOSConfigProvider, provideEventBusProvider, provideDependencyProtocolProvider));
    ((DelegateFactory<W3DependencyManager>) localRef1).setDelegatedProvider(this.w3DependencyManagerProvider);
    // Assigned after both cycles are closed, so it captures the real economy repository and
    // W3DependencyManager providers. The raw cast on w3DependencyManagerProvider leaves the
    // generic type of what EconomyManager_Factory receives unchecked at compile time.
    // The app-wide economy manager is the wwf3 one (W3EconomyManager, set up in
    // initializeWords2Managers), handed out under the EconomyManager type.
    this.economyManagerProvider = () -> this.w3EconomyManagerProvider.get();
    this.wFConfigProvider = DoubleCheck.provider(WFConfigProvider_Factory.create(provideOkHttpClientProvider, provideGameTypeProvider, provideBaseUrlProvider, wFServiceConverterFactoryProvider, provideGsonProvider));
    this.configRepositoryProvider = DoubleCheck.provider(ConfigRepository_Factory.create((Provider) wFConfigProvider));
    this.utilityCenterProvider = DoubleCheck.provider(UtilityCenter_Factory.create((Provider) defaultConfigManagerProvider, configRepositoryProvider, provideApplicationContextProvider));
    this.vibrationManagerProvider = DoubleCheck.provider(VibrationManager_Factory.create(providesBaseApplicationProvider, (Provider) defaultConfigManagerProvider, rNSettingsManagerProvider));
    this.captchaConfigProvider = DoubleCheck.provider(CaptchaConfig_Factory.create(eOSManagerProvider));
    this.loginEOSConfigProvider = DoubleCheck.provider(LoginEOSConfig_Factory.create(eOSManagerProvider));
    this.captchaTaxonomyHelperProvider = CaptchaTaxonomyHelper_Factory.create(taxonomyUseCaseProvider);
  }

  /**
   * One stage of the component wiring. It reads many provider fields it does not assign itself, so
   * those must already be set when it runs. No object is built here: DoubleCheck and the factories
   * create instances on their first get(), which lets the two DelegateFactory placeholders below
   * be filled in before anything asks for them.
   */
  private void initialize3(
      DaggerWords3DxComponent$Builder builder) {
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
            provideSubscribeSchedulerProvider,
            provideObserverSchedulerProvider);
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

  /**
   * The unchecked warnings come from the two raw Provider casts below, which Java's invariant
   * generics make necessary.
   */
  @SuppressWarnings("unchecked")
  private void initialize4(final DaggerWords3DxComponent$Builder builder) {
    // DoubleCheck.provider memoizes. The first get() builds the instance, and every later get() on
    // this component returns that same instance, with thread-safe initialization. The other
    // wrapped providers in this method follow the same rule.
    this.wFStatsProvider = DoubleCheck.provider(WFStatsProvider_Factory.create(provideOkHttpClientProvider, provideGameTypeProvider, provideBaseUrlProvider, wFServiceConverterFactoryProvider));
    // This factory has no dependencies, so its position only matters relative to the repository
    // that consumes it on the later line.
    this.wFRivalryStatsCacheProvider = DoubleCheck.provider(WFRivalryStatsCache_Factory.create());
    // The module instance comes from the builder, so the preferences depend on whatever
    // rivalryStatsDxModule the builder held. This provider has to be assigned before the storage
    // line below, which captures it.
    this.provideSharedPreferencesProvider2 = DoubleCheck.provider(RivalryStatsDxModule_ProvideSharedPreferencesFactory.create(builder.rivalryStatsDxModule, provideApplicationContextProvider));
    this.wFRivalryStatsStorageProvider = DoubleCheck.provider(WFRivalryStatsStorage_Factory.create(provideSharedPreferencesProvider2));
    // Provider<WFStatsProvider> is not a Provider<StatsProvider> under Java generics, so the field
    // is cast through raw Provider to fit the factory's parameter type. Nothing checks this cast
    // at runtime. A wrong element type would only surface later, as a ClassCastException inside
    // the repository.
    this.statsRepositoryProvider = DoubleCheck.provider(StatsRepository_Factory.create((Provider<StatsProvider>) (Provider) wFStatsProvider, wFRivalryStatsCacheProvider, wFRivalryStatsStorageProvider, provideExceptionLoggerProvider));
    this.statsManagerProvider = DoubleCheck.provider(StatsManager_Factory.create(statsRepositoryProvider));
    // The three providers passed here are not assigned in this method. They have to be set up
    // before it runs, or the delegate factory holds null.
    this.gameboardInterstitialDelegateProvider = DoubleCheck.provider(GameboardInterstitialDelegate_Factory.create(providesWords2ApplicationProvider, rNSettingsManagerProvider, words2ConnectivityManagerProvider));
    // The helper has to be assigned before the data delegate on the next line captures it.
    this.w3GameModeDataHelperProvider = DoubleCheck.provider(W3GameModeDataHelper_Factory.create(gameCenterProvider));
    // The concrete helper provider is passed as the IGameModeDataHelper interface type, again
    // through a raw cast.
    this.gameboardDataDelegateProvider = DoubleCheck.provider(GameboardDataDelegate_Factory.create((Provider<IGameModeDataHelper>) (Provider) w3GameModeDataHelperProvider));
    this.gameboardChatDelegateProvider = DoubleCheck.provider(GameboardChatDelegate_Factory.create());
    // This line depends on the data and chat delegate providers from the two lines above. Moving
    // it above them would pass null into the factory.
    this.gameboardLifecycleDelegateProvider = DoubleCheck.provider(GameboardLifecycleDelegate_Factory.create(gameboardDataDelegateProvider, gameboardChatDelegateProvider, reactNativeEOSConfigProvider));
    this.uIStringFactoryProvider = DoubleCheck.provider(UIStringFactory_Factory.create());
    // This one is not wrapped in DoubleCheck. Every get() calls the module's provide method again,
    // so this component does not make spacer factories shared; any sharing is up to the module
    // method itself.
    this.provideSpacerFactoryProvider = Words2AppDxModule_ProvideSpacerFactoryFactory.create(builder.words2AppDxModule);
    // ZLogManager shares serverTimeProvider with CoopUtils below. If that provider is scoped, both
    // receive the same ServerTimeProvider instance.
    this.zLogManagerProvider = DoubleCheck.provider(ZLogManager_Factory.create(wFLogProvider, serverTimeProvider, provideEventBusProvider));
    this.coopUtilsProvider = DoubleCheck.provider(CoopUtils_Factory.create(serverTimeProvider, provideExceptionLoggerProvider));
    // Chat, dictionary, word of the day and suggested words: each network provider is built from
    // the same client, game type, base url and converter as the other WF providers.
    this.stickersManagerProvider = DoubleCheck.provider(com.meldelix.words2.chat.domain.StickersManager_Factory.create());
    this.wFChatProvider = DoubleCheck.provider(com.meldelix.words2.chat.data.WFChatProvider_Factory.create(provideOkHttpClientProvider, provideGameTypeProvider, provideBaseUrlProvider, wFServiceConverterFactoryProvider));
    this.chatRepositoryProvider = DoubleCheck.provider(com.meldelix.words2.chat.data.ChatRepository_Factory.create((Provider) wFChatProvider, localStorageProvider));
    this.chatCenterProvider = DoubleCheck.provider(com.meldelix.words2.chat.domain.ChatCenter_Factory.create(provideLocalStorageProvider, chatRepositoryProvider, provideExceptionLoggerProvider, (Provider) words2UserCenterProvider, provideEventBusProvider, (Provider) featureManagerProvider, gameRepositoryProvider, provideApplicationContextProvider));
    this.chatV2EOSConfigProvider = DoubleCheck.provider(com.meldelix.words2.chat.data.ChatV2EOSConfig_Factory.create(eOSManagerProvider));
    this.w2DictionaryProvider = DoubleCheck.provider(com.meldelix.words2.dictionary.data.W2DictionaryProvider_Factory.create(provideOkHttpClientProvider, provideGameTypeProvider, provideBaseUrlProvider, wFServiceConverterFactoryProvider));
    this.dictionaryRepositoryProvider = DoubleCheck.provider(com.meldelix.words2.dictionary.data.DictionaryRepository_Factory.create((Provider) w2DictionaryProvider));
    this.dictionaryManagerProvider = DoubleCheck.provider(com.meldelix.words2.dictionary.domain.DictionaryManager_Factory.create(dictionaryRepositoryProvider, providesWords2ApplicationProvider));
    this.wordOfTheDayEOSConfigProvider = DoubleCheck.provider(com.meldelix.words2.wordoftheday.domain.WordOfTheDayEOSConfig_Factory.create(provideEventBusProvider, eOSManagerProvider, provideGsonProvider, provideExceptionLoggerProvider));
    this.wFSuggestedWordsProvider = DoubleCheck.provider(com.meldelix.words2.suggestedwords.data.WFSuggestedWordsProvider_Factory.create(provideOkHttpClientProvider, provideGameTypeProvider, provideBaseUrlProvider, wFServiceConverterFactoryProvider));
    this.suggestedWordsRepositoryProvider = DoubleCheck.provider(com.meldelix.words2.suggestedwords.data.SuggestedWordsRepository_Factory.create((Provider) wFSuggestedWordsProvider));
    this.suggestedWordsManagerProvider = DoubleCheck.provider(com.meldelix.words2.suggestedwords.domain.SuggestedWordsManager_Factory.create(suggestedWordsRepositoryProvider));
    this.brandedSoloPlayEOSConfigProvider = DoubleCheck.provider(com.meldelix.words2.brandedsoloplay.domain.BrandedSoloPlayEOSConfig_Factory.create(eOSManagerProvider));
    this.brandedSoloPlayManagerProvider = DoubleCheck.provider(com.meldelix.words2.brandedsoloplay.domain.BrandedSoloPlayManager_Factory.create(brandedSoloPlayEOSConfigProvider, userRepositoryProvider, gameRepositoryProvider));
  }

  /**
   * Each inject overload only forwards to its member-injection helper. Java picks the overload
   * from the argument's static type, so an object passed as a supertype gets only the members that
   * supertype's overload injects.
   */
  @Override
  public final void inject(SyncService syncService) {
    injectSyncService(syncService);
  }

  @Override
  public final void inject(Words2Application words2Application) {
    injectWords2Application(words2Application);
  }

  @Override
  public final void inject(Words2AuthFragment words2AuthFragment) {
    injectWords2AuthFragment(words2AuthFragment);
  }

  @Override
  public final void inject(AuthWidgetFacebookAttachButton view) {
    injectAuthWidgetFacebookAttachButton(view);
  }

  @Override
  public final void inject(CreateActivity activity) {
    injectCreateActivity(activity);
  }

  @Override
  public final void inject(Words2UXWebviewActivity activity) {
    injectWords2UXWebviewActivity(activity);
  }

  @Override
  public final void inject(Words2UXWebviewFragment fragment) {
    injectWords2UXWebviewFragment(fragment);
  }

  @Override
  public final void inject(ProfileFrameViewLoader loader) {
    injectProfileFrameViewLoader(loader);
  }

  @Override
  public final void inject(RNLeaderboardBridge bridge) {
    injectRNLeaderboardBridge(bridge);
  }

  @Override
  public final void inject(RNRateMeBridge bridge) {
    injectRNRateMeBridge(bridge);
  }

  @Override
  public final void inject(RNGameListBridge bridge) {
    injectRNGameListBridge(bridge);
  }

  @Override
  public final void inject(RNSoloChallengeBridge bridge) {
    injectRNSoloChallengeBridge(bridge);
  }

  @Override
  public final void inject(RNAppBridge bridge) {
    injectRNAppBridge(bridge);
  }

  @Override
  public final void inject(RNGameboardBridge bridge) {
    injectRNGameboardBridge(bridge);
  }

  @Override
  public final void inject(RNSocialBridge bridge) {
    injectRNSocialBridge(bridge);
  }

  @Override
  public final void inject(RNUtilityHelper rNUtilityHelper) {
    injectRNUtilityHelper(rNUtilityHelper);
  }

  @Override
  public final void inject(RNWithFriendsDeviceInfo rNWithFriendsDeviceInfo) {
    injectRNWithFriendsDeviceInfo(rNWithFriendsDeviceInfo);
  }

  @Override
  public final void inject(RNObservableBridge bridge) {
    injectRNObservableBridge(bridge);
  }

  @Override
  public final void inject(RNPerformanceBridge bridge) {
    injectRNPerformanceBridge(bridge);
  }

  @Override
  public final void inject(RNHybridPopupBridge bridge) {
    injectRNHybridPopupBridge(bridge);
  }

  @Override
  public final void inject(AvatarView view) {
    injectAvatarView(view);
  }

  @Override
  public final void inject(RNObservableInt rnObservableInt) {
    injectRNObservableInt(rnObservableInt);
  }

  @Override
  public final void inject(RNObservableString rnObservableString) {
    injectRNObservableString(rnObservableString);
  }

  @Override
  public final void inject(RNObservableDouble rnObservableDouble) {
    injectRNObservableDouble(rnObservableDouble);
  }

  @Override
  public final void inject(RNObservableBoolean rnObservableBoolean) {
    injectRNObservableBoolean(rnObservableBoolean);
  }

  @Override
  public final void inject(RNProfileBridge bridge) {
    injectRNProfileBridge(bridge);
  }

  @Override
  public final void inject(RNConversationBridge bridge) {
    injectRNConversationBridge(bridge);
  }

  @Override
  public final void inject(RNInventoryBridge bridge) {
    injectRNInventoryBridge(bridge);
  }

  @Override
  public final void inject(RNEconomyBridge bridge) {
    injectRNEconomyBridge(bridge);
  }

  @Override
  public final void inject(RNDeepLinkBridge bridge) {
    injectRNDeepLinkBridge(bridge);
  }

  @Override
  public final void inject(RNAdsBridge bridge) {
    injectRNAdsBridge(bridge);
  }

  @Override
  public final void inject(RNReferralsBridge bridge) {
    injectRNReferralsBridge(bridge);
  }

  @Override
  public final void inject(RNWatchToEarnBridge bridge) {
    injectRNWatchToEarnBridge(bridge);
  }

  @Override
  public final void inject(RNDailyChallengeBridge bridge) {
    injectRNDailyChallengeBridge(bridge);
  }

  @Override
  public final void inject(WFGlideModule wFGlideModule) {
    injectWFGlideModule(wFGlideModule);
  }

  @Override
  public final void inject(RNAuthBridge bridge) {
    injectRNAuthBridge(bridge);
  }

  @Override
  public final void inject(RNChallengesBridge bridge) {
    injectRNChallengesBridge(bridge);
  }

  @Override
  public final void inject(RNSoundBridge bridge) {
    injectRNSoundBridge(bridge);
  }

  @Override
  public final void inject(RNSettingsManager settingsManager) {
    injectRNSettingsManager(settingsManager);
  }

  @Override
  public final void inject(RNPGLBridge rnpglBridge) {
    injectRNPGLBridge(rnpglBridge);
  }

  @Override
  public final void inject(RNAmazonAuthBridge bridge) {
    injectRNAmazonAuthBridge(bridge);
  }

  @Override
  public final void inject(RNPartyBridge bridge) {
    injectRNPartyBridge(bridge);
  }

  /**
   * The concrete W3ReferralsManager binding is handed out under the W2ReferralsManager type.
   * Callers get the subclass instance, not a separate W2 one.
   */
  @Override
  public final W2ReferralsManager provideReferralsManager() {
    return w3ReferralsManagerProvider.get();
  }

  @Override
  public final ReferralsEOSConfig provideReferralsEOSConfig() {
    // Like the other accessors, this calls get() each time. For a memoized provider that means the
    // same instance on every call; for an unscoped one it means whatever the factory builds.
    return referralsEOSConfigProvider.get();
  }

  @Override
  public final ChallengeManager provideChallengeManager() {
    return challengeManagerProvider.get();
  }

  @Override
  public final ChallengeRepository provideChallengeRepository() {
    return challengeRepositoryProvider.get();
  }

  @Override
  public final W2BadgeManager provideBadgeManager() {
    return w2BadgeManagerProvider.get();
  }

  @Override
  public final InventoryManager provideInventoryManager() {
    return inventoryManagerProvider.get();
  }

  @Override
  public final ServerTimeProvider provideServerTime() {
    // This returns from the same provider object that was given to ZLogManager and CoopUtils
    // during initialization.
    return serverTimeProvider.get();
  }

  @Override
  public final EconomyManager provideEconomyManager() {
    return economyManagerProvider.get();
  }

  @Override
  public final PermissionsManager providePermissionManager() {
    return permissionsManagerProvider.get();
  }

  @Override
  public final ILocalStorage provideLocalStorage() {
    return provideLocalStorageProvider.get();
  }

  @Override
  public final Words2UserCenter provideUserCenter() {
    return words2UserCenterProvider.get();
  }

  @Override
  public final GameCenter provideGameCenter() {
    return gameCenterProvider.get();
  }

  @Override
  public final IGameVersionManager provideGameVersionManager() {
    // The concrete GameVersionManager provider is exposed as IGameVersionManager, so callers only
    // see the interface methods.
    return gameVersionManagerProvider.get();
  }

  @Override
  public final FastModeManager provideFastModeManager() {
    return fastModeManagerProvider.get();
  }

  @Override
  public final AppIconBadgeManager provideAppIconBadgeManager() {
    return appIconBadgeManagerProvider.get();
  }

  /**
   * Several String providers exist in this class, for the application name, game type and base
   * URL. The field read here, not the return type, decides which String comes back, so swapping
   * fields would compile without error.
   */
  @Override
  public final String provideApplicationName() {
    return provideApplicationNameProvider.get();
  }

  @Override
  public final ImageLoaderManager provideImageLoaderManager() {
    return imageLoaderManagerProvider.get();
  }

  @Override
  public final Words2ZTrackHelper provideWords2ZTrackHelper() {
    return words2ZTrackHelperProvider.get();
  }

  @Override
  public final UserStatsManager provideUserStatsManager() {
    return userStatsManagerProvider.get();
  }

  @Override
  public final Words2ConnectivityManager provideWords2ConnectivityManager() {
    // This is the same connectivity provider that the gameboard interstitial delegate captured.
    return words2ConnectivityManagerProvider.get();
  }

  @Override
  public final ConversationCenter provideConversationCenter() {
    return conversationCenterProvider.get();
  }

  @Override
  public final Words2ZoomController provideWords2ZoomController() {
    return words2ZoomControllerProvider.get();
  }

  @Override
  public final ActivityLifecycleListener provideActivityLifecycleListener() {
    // Callers registering this listener get whatever instance the provider returns. Registering it
    // twice depends on that provider being memoized to avoid two distinct listeners.
    return activityLifecycleListenerProvider.get();
  }

  @Override
  public final FcmManager provideFcmManager() {
    return fcmManagerProvider.get();
  }

  @Override
  public final EntryNotifManager provideEntryNotifManager() {
    return entryNotifManagerProvider.get();
  }

  @Override
  public final EventBus provideEventBus() {
    return provideEventBusProvider.get();
  }

  @Override
  public final IConversationNotificationManager provideConversationNotificationManager() {
    // Exposed as IConversationNotificationManager but backed by ConversationNotificationManager.
    return conversationNotificationManagerProvider.get();
  }

  @Override
  public final ReactNativeEOSConfig provideReactNativeEOSConfig() {
    return reactNativeEOSConfigProvider.get();
  }

  /**
   * The caller sees only the ConfigManager interface while DefaultConfigManager is what comes
   * back. To swap the implementation, point this accessor at a different provider; callers need no
   * change.
   */
  @Override
  public final ConfigManager provideConfigManager() {
    return defaultConfigManagerProvider.get();
  }

  /**
   * Exposed as ZTrackManager but backed by LegacyZTrackManager. Callers that need the
   * legacy-specific API cannot reach it through this accessor.
   */
  @Override
  public final ZTrackManager provideZTrackManager() {
    return legacyZTrackManagerProvider.get();
  }

  @Override
  public final ScreenshotManager provideScreenshotManager() {
    return screenshotManagerProvider.get();
  }

  @Override
  public final EOSManager provideEOSManager() {
    return eOSManagerProvider.get();
  }

  /**
   * Exposed as LogProvider but backed by WFLogProvider.
   */
  @Override
  public final LogProvider provideLogProvider() {
    return wFLogProvider.get();
  }

  /**
   * Exposed as INotificationManager but backed by NotificationManager.
   */
  @Override
  public final INotificationManager provideNotificationManager() {
    return notificationManagerProvider.get();
  }

  /**
   * Exposed as IFeatureManager but backed by FeatureManager.
   */
  @Override
  public final IFeatureManager provideFeatureManager() {
    return featureManagerProvider.get();
  }

  /**
   * Exposed as UserAgentProvider but backed by WFUserAgentProvider.
   */
  @Override
  public final UserAgentProvider provideUserAgent() {
    return wFUserAgentProvider.get();
  }

  @Override
  public final GdprTaxonomyHelper provideGdprTaxonomyHelper() {
    return gdprTaxonomyHelperProvider.get();
  }

  /**
   * Callers ask for the shared DependencyManager type and get the W3 implementation, so
   * W3-specific dependency rules apply everywhere this accessor is used.
   */
  @Override
  public final DependencyManager provideDependencyManager() {
    return w3DependencyManagerProvider.get();
  }

  @Override
  public final WFPerformanceMetricsManager provideWFPerformanceMetricsManager() {
    // The accessor name ends in Metrics while the field name ends in Metric. Both refer to the
    // same binding.
    return provideWFPerformanceMetricManagerProvider.get();
  }

  @Override
  public final ClaimableManager provideClaimableManager() {
    return claimableManagerProvider.get();
  }

  @Override
  public final HelpshiftManager provideHelpshiftManager() {
    return helpshiftManagerProvider.get();
  }

  /**
   * Callers ask for the W2DeepLinkManager type and get W3DeepLinkManager. Deep links requested
   * through the older type are handled by the W3 implementation.
   */
  @Override
  public final W2DeepLinkManager provideDeepLinkManager() {
    return w3DeepLinkManagerProvider.get();
  }

  @Override
  public final AudioManager provideAudioManager() {
    // Exposed as AudioManager but backed by DefaultAudioManager.
    return defaultAudioManagerProvider.get();
  }

  @Override
  public final RNSettingsManager provideSettingsManager() {
    return rNSettingsManagerProvider.get();
  }

  @Override
  public final MoveRepository provideMoveRepository() {
    return moveRepositoryProvider.get();
  }

  /**
   * Builds a new EndOfGameZoomListener on every call. Its four collaborators come from their
   * providers at call time, so two listeners share a collaborator exactly when that provider
   * returns the same object. The argument order must follow the constructor.
   */
  @Override
  public final EndOfGameZoomListener provideEndOfGameZoomListener() {
    return new EndOfGameZoomListener(
        words2ZoomControllerProvider.get(),
        economyEOSConfigProvider.get(),
        inventoryManagerProvider.get(),
        provideEventBusProvider.get());
  }

  /**
   * Fills the members of a delegate that was created elsewhere. The delegate must exist before
   * this is called, and each call injects again into the same object.
   */
  @Override
  public final void inject(W3RNGameListBridgeDelegate delegate) {
    injectW3RNGameListBridgeDelegate(delegate);
  }

  /**
   * Creates a new RNUtilityHelper each time and completes member injection before returning it.
   * Callers therefore never see a helper whose injected fields are still unset.
   */
  @Override
  public final RNUtilityHelper provideRNUtilityHelper() {
    return injectRNUtilityHelper(RNUtilityHelper_Factory.newRNUtilityHelper());
  }

  /**
   * A fresh dispatcher per call. The event bus, observers and game center inside it come from
   * their providers, so sharing between dispatchers depends on those providers.
   */
  @Override
  public final AfterMoveEventDispatcher provideAfterMoveEventDispatcher() {
    return new AfterMoveEventDispatcher(
        provideEventBusProvider.get(), gameObserversProvider.get(), gameCenterProvider.get());
  }

  @Override
  public final RNResponseInterceptor provideRNResponseInterceptor() {
    return rNResponseInterceptorProvider.get();
  }

  @Override
  public final MysteryBoxManager provideMysteryBoxManager() {
    return mysteryBoxManagerProvider.get();
  }

  @Override
  public final DialogMvpManager provideDialogMvpManager() {
    return dialogMvpManagerProvider.get();
  }

  @Override
  public final void inject(W3RNHybridPopupBridgeDelegate delegate) {
    injectW3RNHybridPopupBridgeDelegate(delegate);
  }

  @Override
  public final RNHelper provideRNHelper() {
    return provideRNHelperProvider.get();
  }

  /**
   * Exposed as ZLMCManager but backed by Words2ZLMCManager.
   */
  @Override
  public final ZLMCManager provideZLMCManager() {
    return words2ZLMCManagerProvider.get();
  }

  /**
   * Asks the module on every call instead of reading a stored value. A primitive boolean cannot be
   * null, so there is no null check here, unlike the string and SKU accessors.
   */
  @Override
  public final boolean provideIsTablet() {
    return Words2AppDxModule_IsTabletFactory.proxyIsTablet(words2AppDxModule);
  }

  @Override
  public final void inject(W3RNConversationBridgeDelegate delegate) {
    injectW3RNConversationBridgeDelegate(delegate);
  }

  @Override
  public final LoggingInterceptor provideLoggingInterceptor() {
    return loggingInterceptorProvider.get();
  }

  /**
   * Exposed under the name provideSoloSeriesManager but backed by W3SoloSeriesManager.
   */
  @Override
  public final W3SoloSeriesManager provideSoloSeriesManager() {
    return w3SoloSeriesManagerProvider.get();
  }

  @Override
  public final void inject(RNDataSyncHelper helper) {
    injectRNDataSyncHelper(helper);
  }

  @Override
  public final void inject(W3RNWatchToEarnBridgeDelegate delegate) {
    injectW3RNWatchToEarnBridgeDelegate(delegate);
  }

  @Override
  public final void inject(W3RNConverter converter) {
    injectW3RNConverter(converter);
  }

  @Override
  public final void inject(W3RNDailyChallengeBridgeDelegate delegate) {
    injectW3RNDailyChallengeBridgeDelegate(delegate);
  }

  /**
   * Injects into a fragment the system may recreate. Each new fragment instance needs this call
   * again before its injected fields are used.
   */
  @Override
  public final void inject(W3AuthFragment fragment) {
    injectW3AuthFragment(fragment);
  }

  @Override
  public final void inject(W3PartyBridgeDelegate delegate) {
    injectW3PartyBridgeDelegate(delegate);
  }

  /**
   * The module is asked for the base URL on every call. A null result throws NullPointerException
   * carrying the message below rather than returning null, so callers can rely on a non-null
   * string.
   */
  @Override
  public final String provideServerBaseUrl() {
    return Preconditions.checkNotNull(
        Words2AppDxModule_ProvideBaseUrlFactory.proxyProvideBaseUrl(words2AppDxModule),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public final GameboardLifecycleDelegate provideGameboardLifecycleDelegate() {
    return gameboardLifecycleDelegateProvider.get();
  }

  @Override
  public final GameboardChatDelegate provideGameboardChatDelegate() {
    return gameboardChatDelegateProvider.get();
  }

  @Override
  public final GameboardDataDelegate provideGameboardDataDelegate() {
    return gameboardDataDelegateProvider.get();
  }

  @Override
  public final BundleManager provideBundleManager() {
    return bundleManagerProvider.get();
  }

  @Override
  public final GdprRepository provideGdprRepository() {
    return gdprRepositoryProvider.get();
  }

  @Override
  public final ZADEAdManager provideZADEAdManager() {
    return zADEAdManagerProvider.get();
  }

  /**
   * Same contract as provideServerBaseUrl: the SKU is read from the module on each call, and a
   * null result throws NullPointerException instead of reaching the caller.
   */
  @Override
  public final Words2Application.WordsSku provideWordsSku() {
    return Preconditions.checkNotNull(
        Words2AppDxModule_ProvideGameSuFactory.proxyProvideGameSu(words2AppDxModule),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public final MoveManager provideMoveManager() {
    return moveManagerProvider.get();
  }

  /**
   * Returns the object from the same provider as provideHelpshiftManager, under the narrower
   * notification interface.
   */
  @Override
  public final IHelpshiftNotificationManager provideHelpshiftNotificationManager() {
    return helpshiftManagerProvider.get();
  }

  @Override
  public final SyncServiceManager provideSyncServiceManager() {
    return syncServiceManagerProvider.get();
  }

  @Override
  public final Words2HouseAdsManager getWords2HouseAdsManager() {
    return words2HouseAdsManagerProvider.get();
  }

  @Override
  public final ExceptionLogger provideExceptionLogger() {
    return provideExceptionLoggerProvider.get();
  }

  @Override
  public final DependencyRepository provideDependencyRepository() {
    return dependencyRepositoryProvider.get();
  }

  /**
   * No dependencies and no provider. Each call returns a new factory, so callers should not expect
   * one shared instance.
   */
  @Override
  public final W3ProfileNavigatorFactory provideW3ProfileNavigatorFactory() {
    return new W3ProfileNavigatorFactory();
  }

  @Override
  public final EconomyEOSConfig provideEconomyEOSConfig() {
    return economyEOSConfigProvider.get();
  }

  /**
   * Exposed as ZLMCHttpRemoteService but backed by Words2ZLMCHttpRemoteService.
   */
  @Override
  public final ZLMCHttpRemoteService provideZLMCHttpRemoteService() {
    return words2ZLMCHttpRemoteServiceProvider.get();
  }

  @Override
  public final Words2AdsPrestitialManager provideWords2AdsPrestitialManager() {
    return words2AdsPrestitialManagerProvider.get();
  }

  /**
   * The accessor name says WF but the value comes from provideGsonProvider. Every consumer of
   * provideWFGson gets whatever Gson that provider yields, including its configuration.
   */
  @Override
  public final com.meldelix.words2.chat.domain.StickersManager provideStickersManager() {
    return stickersManagerProvider.get();
  }

  @Override
  public final com.meldelix.words2.chat.domain.IChatCenter provideChatCenter() {
    return chatCenterProvider.get();
  }

  @Override
  public final com.meldelix.words2.dictionary.domain.DictionaryManager provideDictionaryManager() {
    return dictionaryManagerProvider.get();
  }

  @Override
  public final com.meldelix.words2.wordoftheday.domain.WordOfTheDayEOSConfig provideWordOfTheDayEOSConfig() {
    return wordOfTheDayEOSConfigProvider.get();
  }

  @Override
  public final com.meldelix.words2.brandedsoloplay.domain.BrandedSoloPlayManager provideBrandedSoloPlayManager() {
    return brandedSoloPlayManagerProvider.get();
  }

  @Override
  public final void inject(com.meldelix.words2.chat.ui.Words2UXChatActivity activity) {
    com.meldelix.words2.chat.ui.Words2UXChatActivity_MembersInjector.injectMFragmentManager(activity, w3FragmentManagerProvider.get());
    com.meldelix.words2.chat.ui.Words2UXChatActivity_MembersInjector.injectMChatCenter(activity, chatCenterProvider.get());
    com.meldelix.words2.chat.ui.Words2UXChatActivity_MembersInjector.injectMChatV2EOSConfig(activity, chatV2EOSConfigProvider.get());
    com.meldelix.words2.chat.ui.Words2UXChatActivity_MembersInjector.injectMReactNativeEOSConfig(activity, reactNativeEOSConfigProvider.get());
    com.meldelix.words2.chat.ui.Words2UXChatActivity_MembersInjector.injectMRNHelper(activity, provideRNHelperProvider.get());
  }

  @Override
  public final void inject(com.meldelix.words2.dictionary.ui.DictionaryFragment fragment) {
    com.meldelix.words2.dictionary.ui.DictionaryFragment_MembersInjector.injectMFacebookManager(fragment, defaultFacebookManagerProvider.get());
  }

  @Override
  public final void inject(com.meldelix.words2.suggestedwords.ui.Words2UXAddWordsActivity activity) {
    com.meldelix.words2.suggestedwords.ui.Words2UXAddWordsActivity_MembersInjector.injectMSuggestedWordsManager(activity, suggestedWordsManagerProvider.get());
  }

  @Override
  public final Gson provideWFGson() {
    return provideWFAutoValueGsonProvider.get();
  }

  @Override
  public final GameRepository provideGameRepository() {
    return gameRepositoryProvider.get();
  }

  @Override
  public final GameCreateManager provideGameCreateManager() {
    return gameCreateManagerProvider.get();
  }

  @Override
  public final com.meldelix.words2.ui.main.creategame.heattest.CreateGameHeatTestManager provideCreateGameHeatTestManager() {
    return new com.meldelix.words2.ui.main.creategame.heattest.CreateGameHeatTestManager(com.meldelix.wfframework.eos.EOSManager.getInstance());
  }

  @Override
  public final AchievementsRepository provideAchievementsRepository() {
    return achievementsRepositoryProvider.get();
  }

  @Override
  public final StatsManager provideStatsManager() {
    return statsManagerProvider.get();
  }

  @Override
  public final GameSyncManager provideGameSyncManager() {
    return gameSyncManagerProvider.get();
  }

  @Override
  public final AdmManager provideAdmManager() {
    return admManagerProvider.get();
  }

  @Override
  public final AuthSessionManager provideAuthSessionManager() {
    return authSessionManagerProvider.get();
  }

  @Override
  public final BlockUsersManager provideBlockUsersManager() {
    return blockUsersManagerProvider.get();
  }

  @Override
  public final GameAlarmManager provideGameAlarmManager() {
    return gameAlarmManagerProvider.get();
  }

  @Override
  public final GameNotificationManager provideGameNotificationManager() {
    return gameNotificationManagerProvider.get();
  }

  @Override
  public final GameObservers provideGameObservers() {
    return gameObserversProvider.get();
  }

  @Override
  public final SoloModeManager provideSoloModeManager() {
    return soloModeManagerProvider.get();
  }

  @Override
  public final GameSimulator provideGameSimulator() {
    return gameSimulatorProvider.get();
  }

  @Override
  public final VibrationManager provideVibrationManager() {
    return vibrationManagerProvider.get();
  }

  @Override
  public final GameboardInterstitialDelegate provideGameboardInterstitialDelegate() {
    return gameboardInterstitialDelegateProvider.get();
  }

  /**
   * Exposed as FacebookManager but backed by DefaultFacebookManager.
   */
  @Override
  public final FacebookManager provideFacebookManager() {
    return defaultFacebookManagerProvider.get();
  }

  @Override
  public final PopupManager providePopUpManager() {
    return popupManagerProvider.get();
  }

  @Override
  public final LapsedUserManager provideLapsedUserManager() {
    return lapsedUserManagerProvider.get();
  }

  @Override
  public final BuzzStatsRepository provideBuzzStatsRepository() {
    return buzzStatsRepositoryProvider.get();
  }

  /**
   * Each accessor calls get() on its provider every time. Whether repeated calls return the same
   * instance is decided by the provider's binding, not by this method.
   */
  @Override
  public final SoloSeriesActiveGameManager provideSoloSeriesActiveGameManager() {
    return soloSeriesActiveGameManagerProvider.get();
  }

  @Override
  public final SoloSeriesStateManager provideSoloSeriesStateManager() {
    return soloSeriesStateManagerProvider.get();
  }

  @Override
  public final SoloSeriesPollingManager provideSoloSeriesPollingManager() {
    return soloSeriesPollingManagerProvider.get();
  }

  @Override
  public final CustomTileAssetManager provideCustomTileAssetManager() {
    return customTileAssetManagerProvider.get();
  }

  @Override
  public final RNDataSyncHelper provideRNDataSyncHelper() {
    return rNDataSyncHelperProvider.get();
  }

  @Override
  public final Words2InstallTracker provideWords2InstallTracker() {
    return words2InstallTrackerProvider.get();
  }

  @Override
  public final WatchToEarnManager provideWatchToEarnManager() {
    return watchToEarnManagerProvider.get();
  }

  @Override
  public final AdsManager provideAdsManager() {
    return adsManagerProvider.get();
  }

  @Override
  public final Words2Application provideApplication() {
    return providesWords2ApplicationProvider.get();
  }

  /**
   * Returns a new factory on every call. It receives the GameCenter provider itself, not an
   * instance, so GameCenter is resolved only when the factory calls get().
   */
  @Override
  public final GameNavigatorFactory provideGameNavigatorFactory() {
    return new GameNavigatorFactory(gameCenterProvider);
  }

  @Override
  public final W3RNDailyChallengeBridgeDelegate provideRNDailyChallengeBridge() {
    return w3RNDailyChallengeBridgeDelegateProvider.get();
  }

  @Override
  public final W3PartyBridgeDelegate providePartyBridgeDelegate() {
    return w3PartyBridgeDelegateProvider.get();
  }

  @Override
  public final RequestFreshnessService provideRequestFreshnessService() {
    return provideRequestFreshnessServiceProvider.get();
  }

  /**
   * Each factory method below builds a new child component around the module passed in. Nothing is
   * cached here, so two calls give two independent components.
   */
  @Override
  public final GdprRequestDataDxComponent newGDPRRequestDataActivityComponent(
      GdprRequestDataDxModule gdprRequestDataDxModule) {
    return new DaggerWords3DxComponent$GdprRequestDataDxComponentImpl(this, gdprRequestDataDxModule);
  }

  @Override
  public final RNDxComponent newReactNativeDxComponent(RNDxModule rNDxModule) {
    return new DaggerWords3DxComponent$RNDxComponentImpl(this, rNDxModule);
  }

  @Override
  public final W2CreateGameFragmentDxComponent newCreateGameFragmentComponent(
      W2CreateGameFragmentDxModule w2CreateGameFragmentDxModule) {
    return new DaggerWords3DxComponent$W2CreateGameFragmentDxComponentImpl(this, w2CreateGameFragmentDxModule);
  }

  @Override
  public final SingleButtonImageDialogDxComponent newSingleButtonImageDialogComponent(
      SingleButtonImageDialogDxModule singleButtonImageDialogDxModule) {
    return new DaggerWords3DxComponent$SingleButtonImageDialogDxComponentImpl(this, singleButtonImageDialogDxModule);
  }

  @Override
  public final SettingsLanguageDxComponent newSettingsLanguageDxComponent(
      SettingsLanguageDxModule settingsLanguageDxModule) {
    return new DaggerWords3DxComponent$SettingsLanguageDxComponentImpl(this, settingsLanguageDxModule);
  }

  /**
   * This method and newW3UXActivityComponent take the same W2ProtocolDxModule type but build
   * different component implementations. Pick the one matching the activity being injected.
   */
  @Override
  public final W2UXActivityDxComponent newW2UXActivityDxComponent(W2ProtocolDxModule w2ProtocolDxModule) {
    return new DaggerWords3DxComponent$W2UXActivityDxComponentImpl(this, w2ProtocolDxModule);
  }

  @Override
  public final W2AuthActivityDxComponent newW2AuthActivityDxComponent(W2AuthActivityDxModule w2AuthActivityDxModule) {
    return new DaggerWords3DxComponent$W2AuthActivityDxComponentImpl(this, w2AuthActivityDxModule);
  }

  @Override
  public final LoadingDxComponent newLoadingDialogDxComponent(LoadingDxModule loadingDxModule) {
    return new DaggerWords3DxComponent$LoadingDxComponentImpl(this, loadingDxModule);
  }

  @Override
  public final W2LaunchActivityDxComponent newW2LaunchActivityDxComponent(W2LaunchActivityDxModule w2LaunchActivityDxModule) {
    return new DaggerWords3DxComponent$W2LaunchActivityDxComponentImpl(this, w2LaunchActivityDxModule);
  }

  @Override
  public final TwoButtonAvatarDialogDxComponent newTwoButtonAvatarDialogDxComponent(
      TwoButtonAvatarDialogDxModule twoButtonAvatarDialogDxModule) {
    return new DaggerWords3DxComponent$TwoButtonAvatarDialogDxComponentImpl(this, twoButtonAvatarDialogDxModule);
  }

  @Override
  public final DebugMenuDxComponent newDebugMenuDxComponent(DebugMenuDxModule debugMenuDxModule) {
    return new DaggerWords3DxComponent$DebugMenuDxComponentImpl(this, debugMenuDxModule);
  }

  /**
   * Shares its module type with newW2UXActivityDxComponent, but returns the W3 variant of the UX
   * activity component.
   */
  @Override
  public final W3UXActivityDxComponent newW3UXActivityComponent(W2ProtocolDxModule w2ProtocolDxModule) {
    return new DaggerWords3DxComponent$W3UXActivityDxComponentImpl(this, w2ProtocolDxModule);
  }

  /**
   * The only factory method here that takes no module.
   */
  @Override
  public final TooltipDxComponent newTooltipDxComponent() {
    return new DaggerWords3DxComponent$TooltipDxComponentImpl(this);
  }

  /**
   * Despite the provide prefix, this builds a new component on every call, like the new* methods.
   */
  @Override
  public final DebugMenuDialogDxComponent provideDebugMenuDialogDxComponent(
      DebugMenuDialogDxModule debugMenuDialogDxModule) {
    return new DaggerWords3DxComponent$DebugMenuDialogDxComponentImpl(this, debugMenuDialogDxModule);
  }

  @Override
  public final W3LaunchActivityDxComponent newW3LaunchActivityDxComponent(
      W3LaunchActivityDxModule w3LaunchActivityDxModule) {
    return new DaggerWords3DxComponent$W3LaunchActivityDxComponentImpl(this, w3LaunchActivityDxModule);
  }

  @Override
  public final W3AuthActivityDxComponent newW3AuthActivityDxComponent(W3AuthActivityDxModule w3AuthActivityDxModule) {
    return new DaggerWords3DxComponent$W3AuthActivityDxComponentImpl(this, w3AuthActivityDxModule);
  }

  @Override
  public final W3SettingsFragmentDxComponent newW3SettingsActivityComponent(SettingsDxModule settingsDxModule) {
    return new DaggerWords3DxComponent$W3SettingsFragmentDxComponentImpl(this, settingsDxModule);
  }

  @Override
  public final W3DictionaryFragmentDxComponent newDictionaryFullFragmentComponent(W3DictionaryFragmentDxModule dictionaryFragmentDxModule) {
    return new DaggerWords3DxComponent$W3DictionaryFragmentDxComponentImpl(this, dictionaryFragmentDxModule);
  }

  @Override
  public final W3DictionaryPreviewFragmentDxComponent W3DictionaryPreviewFragmentDxComponent(W3DictionaryPreviewFragmentDxModule dictionaryPreviewFragmentDxModule) {
    return new DaggerWords3DxComponent$W3DictionaryPreviewFragmentDxComponentImpl(this, dictionaryPreviewFragmentDxModule);
  }

  @Override
  public final W3FTUEDxComponent W3FTUEDxComponent(W3FTUEDxModule ftueDxModule) {
    return new DaggerWords3DxComponent$W3FTUEDxComponentImpl(this, ftueDxModule);
  }

  @Override
  public final InventoryBarDxComponent newInventoryBarDxComponent() {
    return new DaggerWords3DxComponent$InventoryBarDxComponentImpl(this);
  }

  @Override
  public final MysteryBoxDxComponent newMysteryBoxDxComponent(MysteryBoxModule mysteryBoxModule) {
    return new DaggerWords3DxComponent$MysteryBoxDxComponentImpl(this, mysteryBoxModule);
  }

  @Override
  public final CollectMysteryBoxDxComponent newCollectMysteryBoxDxComponent(CollectMysteryBoxModule collectMysteryBoxModule) {
    return new DaggerWords3DxComponent$CollectMysteryBoxDxComponentImpl(this, collectMysteryBoxModule);
  }

  @Override
  public final OpenMysteryBoxDxComponent newOpenMysteryBoxDxComponent(OpenMysteryBoxModule openMysteryBoxModule) {
    return new DaggerWords3DxComponent$OpenMysteryBoxDxComponentImpl(this, openMysteryBoxModule);
  }

  @Override
  public final TilesetCompletionDialogDxComponent newTilesetCompletionDialogDxComponent(
      TilesetCompletionDialogDxModule tilesetCompletionDialogDxModule) {
    return new DaggerWords3DxComponent$TilesetCompletionDialogDxComponentImpl(this, tilesetCompletionDialogDxModule);
  }

  /**
   * Sets the injected fields of a SyncService that was created elsewhere. Each dependency is
   * resolved by get() at the moment this runs. It returns the same instance it was given.
   */
  private SyncService injectSyncService(SyncService instance) {
    SyncService_MembersInjector.injectMConfigManager(instance, defaultConfigManagerProvider.get());
    SyncService_MembersInjector.injectMUserCenter(instance, words2UserCenterProvider.get());
    SyncService_MembersInjector.injectMSyncServiceManager(instance, syncServiceManagerProvider.get());
    SyncService_MembersInjector.injectMGameSyncManager(instance, gameSyncManagerProvider.get());
    return instance;
  }

  /**
   * Fields declared by WFApplication are set first, then those declared by Words2Application. All
   * values are fetched at call time, in the order listed. Any provider that builds its object on
   * first use will therefore construct in this order.
   */
  private Words2Application injectWords2Application(Words2Application instance) {
    WFApplication_MembersInjector.injectMFeatureManager(instance, featureManagerProvider.get());
    WFApplication_MembersInjector.injectMFacebookManager(instance, defaultFacebookManagerProvider.get());
    WFApplication_MembersInjector.injectMZTrackManager(instance, legacyZTrackManagerProvider.get());
    Words2Application_MembersInjector.injectMAudioManager(instance, defaultAudioManagerProvider.get());
    Words2Application_MembersInjector.injectMHelpshiftManager(instance, helpshiftManagerProvider.get());
    Words2Application_MembersInjector.injectMFragmentManager(instance, w3FragmentManagerProvider.get());
    Words2Application_MembersInjector.injectMGameObservers(instance, gameObserversProvider.get());
    Words2Application_MembersInjector.injectMNotificationChannelsManager(instance, notificationChannelsManagerProvider.get());
    // The game data factory comes from a method call rather than a stored provider, unlike every
    // other value injected here.
    Words2Application_MembersInjector.injectMGameDataFactory(instance, getWords2GameDataFactory());
    Words2Application_MembersInjector.injectMScreenshotManager(instance, screenshotManagerProvider.get());
    Words2Application_MembersInjector.injectMEconomyManager(instance, economyManagerProvider.get());
    Words2Application_MembersInjector.injectMUtilityCenter(instance, utilityCenterProvider.get());
    Words2Application_MembersInjector.injectMDependencyManager(instance, w3DependencyManagerProvider.get());
    Words2Application_MembersInjector.injectMInstallTracker(instance, words2InstallTrackerProvider.get());
    Words2Application_MembersInjector.injectMSettingsManager(instance, rNSettingsManagerProvider.get());
    return instance;
  }

  /**
   * Mixes provider lookups with values from helper methods. Both kinds are resolved once per call,
   * so each fragment instance gets its own fetch.
   */
  private Words2AuthFragment injectWords2AuthFragment(Words2AuthFragment instance) {
    Words2AuthFragment_MembersInjector.injectMVibrationManager(instance, vibrationManagerProvider.get());
    Words2AuthFragment_MembersInjector.injectMFacebookManager(instance, defaultFacebookManagerProvider.get());
    Words2AuthFragment_MembersInjector.injectMConfigManager(instance, defaultConfigManagerProvider.get());
    Words2AuthFragment_MembersInjector.injectMCaptchaConfig(instance, captchaConfigProvider.get());
    Words2AuthFragment_MembersInjector.injectMLoginEOSConfig(instance, loginEOSConfigProvider.get());
    // The captcha navigator factory and taxonomy helper come from methods, not provider fields.
    Words2AuthFragment_MembersInjector.injectMCaptchaWebViewNavigatorFactory(instance, getCaptchaWebViewNavigatorFactory());
    Words2AuthFragment_MembersInjector.injectMCaptchaTaxonomyHelper(instance, getCaptchaTaxonomyHelper());
    Words2AuthFragment_MembersInjector.injectMWordsInstallTracker(instance, words2InstallTrackerProvider.get());
    Words2AuthFragment_MembersInjector.injectMWordsUserCenter(instance, words2UserCenterProvider.get());
    return instance;
  }

  /**
   * Injects only the Facebook manager. The button's other state is left untouched.
   */
  private AuthWidgetFacebookAttachButton injectAuthWidgetFacebookAttachButton(
      AuthWidgetFacebookAttachButton instance) {
    AuthWidgetFacebookAttachButton_MembersInjector.injectMFacebookManager(instance, defaultFacebookManagerProvider.get());
    return instance;
  }

  /**
   * Only the Facebook manager is set on the activity here.
   */
  private CreateActivity injectCreateActivity(CreateActivity instance) {
    CreateActivity_MembersInjector.injectMFacebookManager(instance, defaultFacebookManagerProvider.get());
    return instance;
  }

  /**
   * Supplies the fragment manager from the same provider used for Words2Application.
   */
  private Words2UXWebviewActivity injectWords2UXWebviewActivity(Words2UXWebviewActivity instance) {
    Words2UXWebviewActivity_MembersInjector.injectMFragmentManager(instance, w3FragmentManagerProvider.get());
    return instance;
  }

  /**
   * Supplies the deep link manager to the web view fragment.
   */
  private Words2UXWebviewFragment injectWords2UXWebviewFragment(Words2UXWebviewFragment instance) {
    Words2UXWebviewFragment_MembersInjector.injectMDeepLinkManager(instance, w3DeepLinkManagerProvider.get());
    return instance;
  }

  /**
   * Both values are fetched when this runs, not when the loader later uses them.
   */
  private ProfileFrameViewLoader injectProfileFrameViewLoader(ProfileFrameViewLoader instance) {
    ProfileFrameViewLoader_MembersInjector.injectMEconomyEOSConfig(instance, economyEOSConfigProvider.get());
    ProfileFrameViewLoader_MembersInjector.injectMExceptionLogger(instance, provideExceptionLoggerProvider.get());
    return instance;
  }

  /**
   * The bridge receives the application through providesWords2ApplicationProvider. That provider
   * must already be set when a bridge is injected.
   */
  private RNLeaderboardBridge injectRNLeaderboardBridge(RNLeaderboardBridge instance) {
    RNLeaderboardBridge_MembersInjector.injectMUserCenter(instance, words2UserCenterProvider.get());
    RNLeaderboardBridge_MembersInjector.injectMApplication(instance, providesWords2ApplicationProvider.get());
    RNLeaderboardBridge_MembersInjector.injectMExceptionLogger(instance, provideExceptionLoggerProvider.get());
    RNLeaderboardBridge_MembersInjector.injectMRNHelper(instance, provideRNHelperProvider.get());
    // The utility helper comes from a method call, while the other four values come from provider
    // fields.
    RNLeaderboardBridge_MembersInjector.injectMRNUtilityHelper(instance, provideRNUtilityHelper());
    return instance;
  }

  /**
   * Only the application is injected into the rate-me bridge.
   */
  private RNRateMeBridge injectRNRateMeBridge(RNRateMeBridge instance) {
    RNRateMeBridge_MembersInjector.injectMApplication(instance, providesWords2ApplicationProvider.get());
    return instance;
  }

  /**
   * Sets sixteen members on the delegate, one after another. If any provider or helper throws
   * partway through, the members set before it stay assigned and the rest stay unset. The delegate
   * is then only partly wired, and nothing here rolls it back.
   */
  private W3RNGameListBridgeDelegate injectW3RNGameListBridgeDelegate(W3RNGameListBridgeDelegate delegate) {
    W3RNGameListBridgeDelegate_MembersInjector.injectMApplication(delegate, providesWords2ApplicationProvider.get());
    W3RNGameListBridgeDelegate_MembersInjector.injectMGameNavigatorFactory(delegate, provideGameNavigatorFactory());
    W3RNGameListBridgeDelegate_MembersInjector.injectMDeepLinkManager(delegate, w3DeepLinkManagerProvider.get());
    W3RNGameListBridgeDelegate_MembersInjector.injectMUserCenter(delegate, words2UserCenterProvider.get());
    W3RNGameListBridgeDelegate_MembersInjector.injectMRNUtilityHelper(delegate, provideRNUtilityHelper());
    W3RNGameListBridgeDelegate_MembersInjector.injectMGameCreateManager(delegate, gameCreateManagerProvider.get());
    W3RNGameListBridgeDelegate_MembersInjector.injectMExceptionLogger(
        delegate, provideExceptionLoggerProvider.get());
    W3RNGameListBridgeDelegate_MembersInjector.injectMWordRivalsNavigatorFactory(
        delegate, getWordRivalsGameNavigatorFactory());
    // This is the only target here that gets the autovalue Gson instead of provideGsonProvider.
    W3RNGameListBridgeDelegate_MembersInjector.injectGson(delegate, provideW3AutovalueGsonProvider.get());
    W3RNGameListBridgeDelegate_MembersInjector.injectMSerializer(delegate, getWords2Serializer());
    W3RNGameListBridgeDelegate_MembersInjector.injectMGameSyncManager(delegate, gameSyncManagerProvider.get());
    W3RNGameListBridgeDelegate_MembersInjector.injectMMoveManager(delegate, moveManagerProvider.get());
    W3RNGameListBridgeDelegate_MembersInjector.injectMGameCenter(delegate, gameCenterProvider.get());
    W3RNGameListBridgeDelegate_MembersInjector.injectMSoloSeriesPollingManager(
        delegate, soloSeriesPollingManagerProvider.get());
    W3RNGameListBridgeDelegate_MembersInjector.injectMGameRepository(delegate, gameRepositoryProvider.get());
    W3RNGameListBridgeDelegate_MembersInjector.injectMEventBus(delegate, provideEventBusProvider.get());
    return delegate;
  }

  /**
   * The bridge holds no services of its own, only the delegate from
   * getW3RNGameListBridgeDelegate(). Any service the game list needs must therefore be wired into
   * the delegate above, not into the bridge.
   */
  private RNGameListBridge injectRNGameListBridge(RNGameListBridge bridge) {
    RNGameListBridge_MembersInjector.injectMDelegate(bridge, getW3RNGameListBridgeDelegate());
    return bridge;
  }

  /**
   * The helper and event bus go to the bridge itself, while the rest of the solo challenge wiring
   * goes through its delegate.
   */
  private RNSoloChallengeBridge injectRNSoloChallengeBridge(RNSoloChallengeBridge bridge) {
    RNSoloChallengeBridge_MembersInjector.injectMRNHelper(bridge, provideRNHelperProvider.get());
    RNSoloChallengeBridge_MembersInjector.injectMDelegate(bridge, getW3RNSoloChallengeBridgeDelegate());
    RNSoloChallengeBridge_MembersInjector.injectMEventBus(bridge, provideEventBusProvider.get());
    return bridge;
  }

  /**
   * Five members are filled from providers. Whether repeated get() calls return one shared
   * instance or a new one depends on each binding's scope, not on this method.
   */
  private RNAppBridge injectRNAppBridge(RNAppBridge bridge) {
    RNAppBridge_MembersInjector.injectMRNHelper(bridge, provideRNHelperProvider.get());
    RNAppBridge_MembersInjector.injectMReactNativeEOSConfig(bridge, reactNativeEOSConfigProvider.get());
    RNAppBridge_MembersInjector.injectMWords2UserPreferences(bridge, provideWords2UserPreferencesProvider.get());
    RNAppBridge_MembersInjector.injectMApplication(bridge, providesWords2ApplicationProvider.get());
    RNAppBridge_MembersInjector.injectMActivityLifecycleListener(bridge, activityLifecycleListenerProvider.get());
    return bridge;
  }

  private RNGameboardBridge injectRNGameboardBridge(RNGameboardBridge bridge) {
    RNGameboardBridge_MembersInjector.injectMActivityLifecycleListener(
        bridge, activityLifecycleListenerProvider.get());
    return bridge;
  }

  private RNSocialBridge injectRNSocialBridge(RNSocialBridge bridge) {
    RNSocialBridge_MembersInjector.injectMApplication(bridge, providesWords2ApplicationProvider.get());
    RNSocialBridge_MembersInjector.injectMRNUtilityHelper(bridge, provideRNUtilityHelper());
    RNSocialBridge_MembersInjector.injectMReferralsManager(bridge, w3ReferralsManagerProvider.get());
    RNSocialBridge_MembersInjector.injectMExceptionLogger(bridge, provideExceptionLoggerProvider.get());
    RNSocialBridge_MembersInjector.injectMFacebookManager(bridge, defaultFacebookManagerProvider.get());
    return bridge;
  }

  /**
   * Provides the user center and exception logger for a helper instance. The bridge methods do not
   * call this method directly. They call provideRNUtilityHelper() once per bridge they inject.
   */
  private RNUtilityHelper injectRNUtilityHelper(RNUtilityHelper helper) {
    RNUtilityHelper_MembersInjector.injectMUserCenter(helper, words2UserCenterProvider.get());
    RNUtilityHelper_MembersInjector.injectMExceptionLogger(helper, provideExceptionLoggerProvider.get());
    return helper;
  }

  private RNWithFriendsDeviceInfo injectRNWithFriendsDeviceInfo(RNWithFriendsDeviceInfo info) {
    RNWithFriendsDeviceInfo_MembersInjector.injectMApplication(info, providesWords2ApplicationProvider.get());
    return info;
  }

  private RNObservableBridge injectRNObservableBridge(RNObservableBridge bridge) {
    RNObservableBridge_MembersInjector.injectMObservableManager(bridge, rNObservableManagerProvider.get());
    return bridge;
  }

  private RNPerformanceBridge injectRNPerformanceBridge(RNPerformanceBridge bridge) {
    RNPerformanceBridge_MembersInjector.injectMPerformanceMetricsManager(
        bridge, provideWFPerformanceMetricManagerProvider.get());
    return bridge;
  }

  /**
   * This delegate needs only the force update manager. Its bridge below receives nothing but the
   * delegate.
   */
  private W3RNHybridPopupBridgeDelegate injectW3RNHybridPopupBridgeDelegate(W3RNHybridPopupBridgeDelegate delegate) {
    W3RNHybridPopupBridgeDelegate_MembersInjector.injectMForceUpdateManager(
        delegate, forceUpdateManagerProvider.get());
    return delegate;
  }

  /**
   * As with the game list and conversation bridges, the popup bridge's dependencies live on its
   * delegate.
   */
  private RNHybridPopupBridge injectRNHybridPopupBridge(RNHybridPopupBridge bridge) {
    RNHybridPopupBridge_MembersInjector.injectMDelegate(bridge, getW3RNHybridPopupBridgeDelegate());
    return bridge;
  }

  /**
   * A view is wired from the same user center and application providers as the bridges. Any view
   * instance passed here must not already depend on these members from inside its constructor,
   * since they are set only after construction.
   */
  private AvatarView injectAvatarView(AvatarView view) {
    AvatarView_MembersInjector.injectMUserCenter(view, words2UserCenterProvider.get());
    AvatarView_MembersInjector.injectMApplication(view, providesWords2ApplicationProvider.get());
    return view;
  }

  /**
   * One injector, RNObservable_MembersInjector, serves the int, string, double and boolean
   * observables alike. All four receive their manager from the same rNObservableManagerProvider,
   * and each method differs only in its parameter type.
   */
  private RNObservableInt injectRNObservableInt(RNObservableInt rnoi) {
    RNObservable_MembersInjector.injectMObservableManager(rnoi, rNObservableManagerProvider.get());
    return rnoi;
  }

  private RNObservableString injectRNObservableString(RNObservableString string) {
    RNObservable_MembersInjector.injectMObservableManager(string, rNObservableManagerProvider.get());
    return string;
  }

  private RNObservableDouble injectRNObservableDouble(RNObservableDouble rnod) {
    RNObservable_MembersInjector.injectMObservableManager(rnod, rNObservableManagerProvider.get());
    return rnod;
  }

  private RNObservableBoolean injectRNObservableBoolean(RNObservableBoolean rnob) {
    RNObservable_MembersInjector.injectMObservableManager(rnob, rNObservableManagerProvider.get());
    return rnob;
  }

  private RNProfileBridge injectRNProfileBridge(RNProfileBridge bridge) {
    // Both navigator factories are built with new on every call. Each injected profile bridge
    // therefore gets its own factory objects rather than a shared one.
    RNProfileBridge_MembersInjector.injectMHelpNavigator(bridge, new HelpNavigatorFactory());
    RNProfileBridge_MembersInjector.injectMHelpshiftManager(bridge, helpshiftManagerProvider.get());
    RNProfileBridge_MembersInjector.injectMLanguageSelectorActivityNavigator(
        bridge, new LanguageSelectorActivityNavigatorFactory());
    // The custom tiles repository comes from a getter method rather than a provider field, unlike
    // most members here.
    RNProfileBridge_MembersInjector.injectMCustomTilesRepository(bridge, getW2CustomTilesRepository());
    RNProfileBridge_MembersInjector.injectMApplication(bridge, providesWords2ApplicationProvider.get());
    RNProfileBridge_MembersInjector.injectMUserCenter(bridge, words2UserCenterProvider.get());
    RNProfileBridge_MembersInjector.injectMExceptionLogger(bridge, provideExceptionLoggerProvider.get());
    RNProfileBridge_MembersInjector.injectMZTrackHelper(bridge, words2ZTrackHelperProvider.get());
    RNProfileBridge_MembersInjector.injectMEventBus(bridge, provideEventBusProvider.get());
    RNProfileBridge_MembersInjector.injectMRNHelper(bridge, provideRNHelperProvider.get());
    // provideRNUtilityHelper() is called once for each bridge that needs the helper. Whether two
    // bridges share one helper instance is decided by that method.
    RNProfileBridge_MembersInjector.injectMRNUtilityHelper(bridge, provideRNUtilityHelper());
    RNProfileBridge_MembersInjector.injectMGson(bridge, provideGsonProvider.get());
    return bridge;
  }

  /**
   * The conversation delegate gets the game navigator factory through
   * provideGameNavigatorFactory(). It is one of three targets, with the game list delegate and the
   * economy bridge, that call that method.
   */
  private W3RNConversationBridgeDelegate injectW3RNConversationBridgeDelegate(W3RNConversationBridgeDelegate delegate) {
    W3RNConversationBridgeDelegate_MembersInjector.injectMApplication(
        delegate, providesWords2ApplicationProvider.get());
    W3RNConversationBridgeDelegate_MembersInjector.injectMGameNavigatorFactory(
        delegate, provideGameNavigatorFactory());
    W3RNConversationBridgeDelegate_MembersInjector.injectMConversationCenter(
        delegate, conversationCenterProvider.get());
    W3RNConversationBridgeDelegate_MembersInjector.injectMExceptionLogger(
        delegate, provideExceptionLoggerProvider.get());
    W3RNConversationBridgeDelegate_MembersInjector.injectMUserCenter(delegate, words2UserCenterProvider.get());
    return delegate;
  }

  /**
   * The helper is set on the bridge, and the conversation center reaches it only through the
   * delegate.
   */
  private RNConversationBridge injectRNConversationBridge(RNConversationBridge bridge) {
    RNConversationBridge_MembersInjector.injectMRNHelper(bridge, provideRNHelperProvider.get());
    RNConversationBridge_MembersInjector.injectMDelegate(bridge, getW3RNConversationBridgeDelegate());
    return bridge;
  }

  /**
   * The inventory bridge holds both a delegate and direct services. Inventory logic may therefore
   * use either path, so both must be wired.
   */
  private RNInventoryBridge injectRNInventoryBridge(RNInventoryBridge bridge) {
    RNInventoryBridge_MembersInjector.injectMDelegate(bridge, getW3RNInventoryBridgeDelegate());
    RNInventoryBridge_MembersInjector.injectMInventoryManager(bridge, inventoryManagerProvider.get());
    RNInventoryBridge_MembersInjector.injectMRNUtilityHelper(bridge, provideRNUtilityHelper());
    RNInventoryBridge_MembersInjector.injectMExceptionLogger(bridge, provideExceptionLoggerProvider.get());
    RNInventoryBridge_MembersInjector.injectMGson(bridge, provideGsonProvider.get());
    return bridge;
  }

  /**
   * This is the widest bridge here, with ten members. The inventory manager, user center and Gson
   * it receives come from the same providers used by the other bridges.
   */
  private RNEconomyBridge injectRNEconomyBridge(RNEconomyBridge bridge) {
    RNEconomyBridge_MembersInjector.injectMApplication(bridge, providesWords2ApplicationProvider.get());
    RNEconomyBridge_MembersInjector.injectMInventoryManager(bridge, inventoryManagerProvider.get());
    RNEconomyBridge_MembersInjector.injectMEconomyRepository(bridge, economyRepositoryProvider.get());
    RNEconomyBridge_MembersInjector.injectMUserCenter(bridge, words2UserCenterProvider.get());
    RNEconomyBridge_MembersInjector.injectMInstallTracker(bridge, words2InstallTrackerProvider.get());
    RNEconomyBridge_MembersInjector.injectMEOSConfig(bridge, economyEOSConfigProvider.get());
    RNEconomyBridge_MembersInjector.injectMRNUtilityHelper(bridge, provideRNUtilityHelper());
    RNEconomyBridge_MembersInjector.injectMExceptionLogger(bridge, provideExceptionLoggerProvider.get());
    RNEconomyBridge_MembersInjector.injectMGson(bridge, provideGsonProvider.get());
    RNEconomyBridge_MembersInjector.injectMGameNavigatorFactory(bridge, provideGameNavigatorFactory());
    return bridge;
  }

  private RNDeepLinkBridge injectRNDeepLinkBridge(RNDeepLinkBridge bridge) {
    RNDeepLinkBridge_MembersInjector.injectMRNUtilityHelper(bridge, provideRNUtilityHelper());
    RNDeepLinkBridge_MembersInjector.injectMExceptionLogger(bridge, provideExceptionLoggerProvider.get());
    RNDeepLinkBridge_MembersInjector.injectMDeepLinkManager(bridge, w3DeepLinkManagerProvider.get());
    return bridge;
  }

  /**
   * The prestitial manager comes from a private provider field that only this method reads.
   */
  private RNAdsBridge injectRNAdsBridge(RNAdsBridge bridge) {
    RNAdsBridge_MembersInjector.injectMEventBus(bridge, provideEventBusProvider.get());
    RNAdsBridge_MembersInjector.injectMApplication(bridge, providesWords2ApplicationProvider.get());
    RNAdsBridge_MembersInjector.injectMInventoryManager(bridge, inventoryManagerProvider.get());
    RNAdsBridge_MembersInjector.injectMAdsManager(bridge, adsManagerProvider.get());
    RNAdsBridge_MembersInjector.injectMExceptionLogger(bridge, provideExceptionLoggerProvider.get());
    RNAdsBridge_MembersInjector.injectMAdsPrestitialManager(bridge, words2AdsPrestitialManagerProvider.get());
    return bridge;
  }

  @Override
  public final void inject(AvatarViewLoader avatarViewLoader) {

  }

  @Override
  public final void inject(W3RNAuthBridgeDelegate object) {

  }

  @Override
  public final void inject(W3RNInventoryBridgeDelegate object) {

  }

  @Override
  public final void inject(RNHelper object) {

  }

  @Override
  public final void inject(RequestFreshnessService object) {

  }

  @Override
  public final void inject(W3SoloSeriesEventController object) {

  }

  /**
   * The navigator factory comes from a method call on each injection, not from a stored provider
   * like the other two fields.
   */
  private RNReferralsBridge injectRNReferralsBridge(RNReferralsBridge instance) {
    RNReferralsBridge_MembersInjector.injectMReferralsManager(instance, w3ReferralsManagerProvider.get());
    RNReferralsBridge_MembersInjector.injectMGameCenter(instance, gameCenterProvider.get());
    RNReferralsBridge_MembersInjector.injectMGameNavigatorFactory(instance, provideGameNavigatorFactory());
    return instance;
  }

  /**
   * Supplies the application and the watch-to-earn manager to the delegate that
   * RNWatchToEarnBridge calls into.
   */
  private W3RNWatchToEarnBridgeDelegate injectW3RNWatchToEarnBridgeDelegate(
      W3RNWatchToEarnBridgeDelegate instance) {
    W3RNWatchToEarnBridgeDelegate_MembersInjector.injectMApplication(instance, providesWords2ApplicationProvider.get());
    W3RNWatchToEarnBridgeDelegate_MembersInjector.injectMWatchToEarnManager(instance, watchToEarnManagerProvider.get());
    return instance;
  }

  /**
   * The delegate is fetched through getW3RNWatchToEarnBridgeDelegate() at injection time rather
   * than from a provider field.
   */
  private RNWatchToEarnBridge injectRNWatchToEarnBridge(RNWatchToEarnBridge instance) {
    RNWatchToEarnBridge_MembersInjector.injectMRNHelper(instance, provideRNHelperProvider.get());
    RNWatchToEarnBridge_MembersInjector.injectMDelegate(instance, getW3RNWatchToEarnBridgeDelegate());
    return instance;
  }

  /**
   * The delegate comes from its provider. The other delegate kinds in this class come from a
   * getter or their own injector.
   */
  private RNDailyChallengeBridge injectRNDailyChallengeBridge(RNDailyChallengeBridge instance) {
    RNDailyChallengeBridge_MembersInjector.injectMDelegate(instance, w3RNDailyChallengeBridgeDelegateProvider.get());
    return instance;
  }

  /**
   * The base URL and user agent come from method calls, and only the Facebook manager comes from a
   * provider. All three are read once, when the module is injected.
   */
  private WFGlideModule injectWFGlideModule(WFGlideModule instance) {
    WFGlideModule_MembersInjector.injectMGwfBaseUrl(instance, provideServerBaseUrl());
    WFGlideModule_MembersInjector.injectMUserAgent(instance, getNamedString());
    WFGlideModule_MembersInjector.injectMFacebookManager(instance, defaultFacebookManagerProvider.get());
    return instance;
  }

  /**
   * Setters run in this order. If any get() or helper call throws, the fields set before it stay
   * set and the later ones stay unset, leaving a partly injected bridge. The same holds for every
   * inject method here.
   */
  private RNAuthBridge injectRNAuthBridge(RNAuthBridge instance) {
    RNAuthBridge_MembersInjector.injectMDelegate(instance, getW3RNAuthBridgeDelegate());
    RNAuthBridge_MembersInjector.injectMActivityLifecycleListener(instance, activityLifecycleListenerProvider.get());
    RNAuthBridge_MembersInjector.injectMZisAuthEOSConfig(instance, zisAuthEOSConfigProvider.get());
    RNAuthBridge_MembersInjector.injectMConfigManager(instance, defaultConfigManagerProvider.get());
    RNAuthBridge_MembersInjector.injectMAuthSessionManager(instance, authSessionManagerProvider.get());
    RNAuthBridge_MembersInjector.injectMUserCenter(instance, words2UserCenterProvider.get());
    RNAuthBridge_MembersInjector.injectMZLMCManager(instance, words2ZLMCManagerProvider.get());
    RNAuthBridge_MembersInjector.injectMEventBus(instance, provideEventBusProvider.get());
    RNAuthBridge_MembersInjector.injectMZLiveSsoManager(instance, zLiveSSOManagerProvider.get());
    RNAuthBridge_MembersInjector.injectMRNUtilityHelper(instance, provideRNUtilityHelper());
    RNAuthBridge_MembersInjector.injectMRNHelper(instance, provideRNHelperProvider.get());
    return instance;
  }

  /**
   * Injects the challenge manager, its storage service and the exception logger. Values are fixed
   * at injection time; a later change in a provider's binding does not reach an already-injected
   * bridge.
   */
  private RNChallengesBridge injectRNChallengesBridge(RNChallengesBridge instance) {
    RNChallengesBridge_MembersInjector.injectMChallengeManager(instance, challengeManagerProvider.get());
    RNChallengesBridge_MembersInjector.injectMChallengeStorageService(instance, challengeStorageServiceProvider.get());
    RNChallengesBridge_MembersInjector.injectMExceptionLogger(instance, provideExceptionLoggerProvider.get());
    return instance;
  }

  private RNSoundBridge injectRNSoundBridge(RNSoundBridge instance) {
    RNSoundBridge_MembersInjector.injectMAudioManager(instance, defaultAudioManagerProvider.get());
    RNSoundBridge_MembersInjector.injectMExceptionLogger(instance, provideExceptionLoggerProvider.get());
    return instance;
  }

  /**
   * RNSettingsManager is also handed to W3RNConverter through rNSettingsManagerProvider, so
   * settings-related dependencies added here reach the converter path too.
   */
  private RNSettingsManager injectRNSettingsManager(RNSettingsManager instance) {
    RNSettingsManager_MembersInjector.injectMApplication(instance, providesWords2ApplicationProvider.get());
    RNSettingsManager_MembersInjector.injectMUserPreferences(instance, provideWords2UserPreferencesProvider.get());
    RNSettingsManager_MembersInjector.injectMFastModeManager(instance, fastModeManagerProvider.get());
    return instance;
  }

  private RNPGLBridge injectRNPGLBridge(RNPGLBridge instance) {
    RNPGLBridge_MembersInjector.injectMPersonalChallengeEOSConfig(instance, personalChallengeEOSConfigProvider.get());
    RNPGLBridge_MembersInjector.injectMChallengeRepository(instance, challengeRepositoryProvider.get());
    return instance;
  }

  private RNAmazonAuthBridge injectRNAmazonAuthBridge(RNAmazonAuthBridge instance) {
    RNAmazonAuthBridge_MembersInjector.injectMExceptionLogger(instance, provideExceptionLoggerProvider.get());
    return instance;
  }

  private RNPartyBridge injectRNPartyBridge(RNPartyBridge instance) {
    RNPartyBridge_MembersInjector.injectMDelegate(instance, w3PartyBridgeDelegateProvider.get());
    return instance;
  }

  /**
   * Feeds user, move, game, custom-tile and preference data together with the settings manager.
   * RNDataSyncHelper receives a converter through getW3RNConverter(), so a dependency added here
   * also touches that helper's setup.
   */
  private W3RNConverter injectW3RNConverter(W3RNConverter instance) {
    W3RNConverter_MembersInjector.injectMUserCenter(instance, words2UserCenterProvider.get());
    W3RNConverter_MembersInjector.injectMMoveRepository(instance, moveRepositoryProvider.get());
    W3RNConverter_MembersInjector.injectMGameRepository(instance, gameRepositoryProvider.get());
    W3RNConverter_MembersInjector.injectMCustomTileManager(instance, customTileManagerProvider.get());
    W3RNConverter_MembersInjector.injectMWords2UserPreferences(instance, provideWords2UserPreferencesProvider.get());
    W3RNConverter_MembersInjector.injectMApplication(instance, providesWords2ApplicationProvider.get());
    W3RNConverter_MembersInjector.injectMExceptionLogger(instance, provideExceptionLoggerProvider.get());
    W3RNConverter_MembersInjector.injectMSettingsManager(instance, rNSettingsManagerProvider.get());
    return instance;
  }

  /**
   * This has the widest dependency set in the class: eighteen fields covering game, move,
   * conversation, notification, popup, sync and config sources. Adding a field means adding one
   * setter call here, in any order, since each setter writes only its own field.
   */
  private RNDataSyncHelper injectRNDataSyncHelper(RNDataSyncHelper instance) {
    RNDataSyncHelper_MembersInjector.injectMRNHelper(instance, provideRNHelperProvider.get());
    RNDataSyncHelper_MembersInjector.injectMApplication(instance, providesWords2ApplicationProvider.get());
    RNDataSyncHelper_MembersInjector.injectMEventBus(instance, provideEventBusProvider.get());
    RNDataSyncHelper_MembersInjector.injectMGameCenter(instance, gameCenterProvider.get());
    RNDataSyncHelper_MembersInjector.injectMGameObservers(instance, gameObserversProvider.get());
    RNDataSyncHelper_MembersInjector.injectMConnectivityManager(instance, words2ConnectivityManagerProvider.get());
    RNDataSyncHelper_MembersInjector.injectMConversationCenter(instance, conversationCenterProvider.get());
    RNDataSyncHelper_MembersInjector.injectMGamesCache(instance, gameListCacheProvider.get());
    RNDataSyncHelper_MembersInjector.injectMExceptionLogger(instance, provideExceptionLoggerProvider.get());
    RNDataSyncHelper_MembersInjector.injectMUtilityCenter(instance, utilityCenterProvider.get());
    RNDataSyncHelper_MembersInjector.injectMNotificationManager(instance, notificationManagerProvider.get());
    RNDataSyncHelper_MembersInjector.injectMMoveManager(instance, moveManagerProvider.get());
    RNDataSyncHelper_MembersInjector.injectMPopupManager(instance, popupManagerProvider.get());
    RNDataSyncHelper_MembersInjector.injectMGameSyncManager(instance, gameSyncManagerProvider.get());
    RNDataSyncHelper_MembersInjector.injectMReactNativeEOSConfig(instance, reactNativeEOSConfigProvider.get());
    // The converter comes from getW3RNConverter(), not from a provider field, so it is obtained
    // per injection of this helper.
    RNDataSyncHelper_MembersInjector.injectMRNConverter(instance, getW3RNConverter());
    RNDataSyncHelper_MembersInjector.injectMEosManager(instance, eOSManagerProvider.get());
    RNDataSyncHelper_MembersInjector.injectMZisAuthEosConfig(instance, zisAuthEOSConfigProvider.get());
    return instance;
  }

  /**
   * Both the navigator factory and the utility helper come from method calls instead of providers.
   * The application and the exception logger come from providers.
   */
  private W3RNDailyChallengeBridgeDelegate injectW3RNDailyChallengeBridgeDelegate(
      W3RNDailyChallengeBridgeDelegate instance) {
    W3RNDailyChallengeBridgeDelegate_MembersInjector.injectMApplication(instance, providesWords2ApplicationProvider.get());
    W3RNDailyChallengeBridgeDelegate_MembersInjector.injectMDailyChallengeGameNavigatorFactory(instance, getDailyChallengeGameNavigatorFactory());
    W3RNDailyChallengeBridgeDelegate_MembersInjector.injectMRNUtilityHelper(instance, provideRNUtilityHelper());
    W3RNDailyChallengeBridgeDelegate_MembersInjector.injectMExceptionLogger(instance, provideExceptionLoggerProvider.get());
    return instance;
  }

  /**
   * W3AuthFragment inherits the Words2AuthFragment fields. Base-class fields are set first through
   * Words2AuthFragment_MembersInjector, then the W3-specific ones through
   * W3AuthFragment_MembersInjector. A base-class field added later needs its setter in the first
   * group.
   */
  private W3AuthFragment injectW3AuthFragment(W3AuthFragment instance) {
    Words2AuthFragment_MembersInjector.injectMVibrationManager(instance, vibrationManagerProvider.get());
    Words2AuthFragment_MembersInjector.injectMFacebookManager(instance, defaultFacebookManagerProvider.get());
    Words2AuthFragment_MembersInjector.injectMConfigManager(instance, defaultConfigManagerProvider.get());
    Words2AuthFragment_MembersInjector.injectMCaptchaConfig(instance, captchaConfigProvider.get());
    Words2AuthFragment_MembersInjector.injectMLoginEOSConfig(instance, loginEOSConfigProvider.get());
    // The captcha navigator factory and the taxonomy helper come from getter calls. All other
    // base-class fields come from providers.
    Words2AuthFragment_MembersInjector.injectMCaptchaWebViewNavigatorFactory(instance, getCaptchaWebViewNavigatorFactory());
    Words2AuthFragment_MembersInjector.injectMCaptchaTaxonomyHelper(instance, getCaptchaTaxonomyHelper());
    Words2AuthFragment_MembersInjector.injectMWordsInstallTracker(instance, words2InstallTrackerProvider.get());
    Words2AuthFragment_MembersInjector.injectMWordsUserCenter(instance, words2UserCenterProvider.get());
    // The ZIS auth config is also set on RNAuthBridge and RNDataSyncHelper from the same provider.
    // Whether they share one object depends on that provider's binding.
    W3AuthFragment_MembersInjector.injectMZisAuthEOSConfig(instance, zisAuthEOSConfigProvider.get());
    // Pulling RNDataSyncHelper here makes building this fragment depend on everything that helper
    // needs, including the converter and settings manager. A failure anywhere in that set surfaces
    // while injecting the fragment.
    W3AuthFragment_MembersInjector.injectMRNDataSyncHelper(instance, rNDataSyncHelperProvider.get());
    W3AuthFragment_MembersInjector.injectMRNHelper(instance, provideRNHelperProvider.get());
    return instance;
  }

  /**
   * Sets the game center and the RN helper. RNPartyBridge receives this delegate type through
   * w3PartyBridgeDelegateProvider, not through this method directly.
   */
  private W3PartyBridgeDelegate injectW3PartyBridgeDelegate(W3PartyBridgeDelegate instance) {
    W3PartyBridgeDelegate_MembersInjector.injectMGameCenter(instance, gameCenterProvider.get());
    W3PartyBridgeDelegate_MembersInjector.injectMRNHelper(instance, provideRNHelperProvider.get());
    return instance;
  }

  @Override
  public final void inject(W3ProfileActivity instance) {
    injectW3ProfileActivity(instance);
  }

  private W3ProfileActivity injectW3ProfileActivity(W3ProfileActivity instance) {
    W3ProfileActivity_MembersInjector.injectMReactNativeEOSConfig(instance, reactNativeEOSConfigProvider.get());
    W3ProfileActivity_MembersInjector.injectMConnectivityManager(instance, words2ConnectivityManagerProvider.get());
    W3ProfileActivity_MembersInjector.injectMFacebookManager(instance, defaultFacebookManagerProvider.get());
    return instance;
  }

  @Override
  public final void inject(W3SoloSeriesCarouselViewHolder instance) {
    injectW3SoloSeriesCarouselViewHolder(instance);
  }

  private W3SoloSeriesCarouselViewHolder injectW3SoloSeriesCarouselViewHolder(W3SoloSeriesCarouselViewHolder instance) {
    W3SoloSeriesCarouselViewHolder_MembersInjector.injectMImageLoaderManager(instance, imageLoaderManagerProvider.get());
    return instance;
  }

  @Override
  public final void inject(W3SoloSeriesStarsCounter instance) {
    injectW3SoloSeriesStarsCounter(instance);
  }

  @Override
  public final void inject(W3SoloSeriesStarsView instance) {
    injectW3SoloSeriesStarsView(instance);
  }

  @Override
  public final void inject(W3SoloSeriesCellViewHolder instance) {
    injectW3SoloSeriesCellViewHolder(instance);
  }

  private W3SoloSeriesCellViewHolder injectW3SoloSeriesCellViewHolder(W3SoloSeriesCellViewHolder instance) {
    W3SoloSeriesCellViewHolder_MembersInjector.injectMAudioManager(instance, defaultAudioManagerProvider.get());
    return instance;
  }

  @Override
  public final void inject(W3SoloSeriesLadderRewardCellViewHolder instance) {
    injectW3SoloSeriesLadderRewardCellViewHolder(instance);
  }

  private W3SoloSeriesLadderRewardCellViewHolder injectW3SoloSeriesLadderRewardCellViewHolder(W3SoloSeriesLadderRewardCellViewHolder instance) {
    W3SoloSeriesLadderRewardCellViewHolder_MembersInjector.injectMEventBus(instance, provideEventBusProvider.get());
    W3SoloSeriesLadderRewardCellViewHolder_MembersInjector.injectMSoloSeriesUIStateManager(instance, soloSeriesUIStateManagerProvider.get());
    return instance;
  }

  @Override
  public final void inject(AchievementHeader instance) {
    AchievementHeader_MembersInjector.injectMGetAchievementUserProgressUseCase(instance, getAchievementUserProgressUseCaseProvider.get());
  }

  @Override
  public final void inject(W3AchievementProgressBar instance) {
    W3AchievementProgressBar_MembersInjector.injectMGetLevelXpGoalUseCase(instance, new GetLevelXpGoalUseCase(provideMemoryLeakWatcherProvider.get(), provideSubscribeSchedulerProvider.get(), provideObserverSchedulerProvider.get(), achievementsManagerProvider.get()));
  }

  @Override
  public final void inject(StreakView instance) {
    StreakView_MembersInjector.injectMTaxonomyHelper(instance, new StreaksTaxonomyHelper(taxonomyUseCaseProvider.get()));
  }

  @Override
  public final void inject(AchievementCardViewHolder instance) {
    AchievementCardViewHolder_MembersInjector.injectMIconLoader(instance, AchievementImageLoader_Factory.newAchievementImageLoader(imageLoaderManagerProvider.get(), provideExceptionLoggerProvider.get(), providesWords2ApplicationProvider.get()));
  }

  @Override
  public final MemoriesDialogDxComponent newMemoriesDialogComponent(MemoriesDialogDxModule module) {
    return new DaggerWords3DxComponent$MemoriesDialogDxComponentImpl(this, module);
  }

  @Override
  public final W3SoloSeriesStarRewardsDxComponent provideW3SoloSeriesStarRewardsDxComponent(W3SoloSeriesStarRewardsDxModule module) {
    return new DaggerWords3DxComponent$W3SoloSeriesStarRewardsDxComponentImpl(this, module);
  }

  @Override
  public final CreateGameAgainstUserNavigatorFactory provideCreateGameAgainstUserNavigatorFactory() {
    return createGameAgainstUserNavigatorFactoryProvider.get();
  }

  @Override
  public final CustomTileInfoDxComponent newCustomTileInfoDxComponent(CustomTileInfoDxModule module) {
    return new DaggerWords3DxComponent$CustomTileInfoDxComponentImpl(this, module);
  }

  @Override
  public final CustomTileInventoryFavoritingFTUEDxComponent newCustomTileInventoryFavoritingFTUEDxComponent(CustomTileInventoryFavoritingFTUEDxModule module) {
    return new DaggerWords3DxComponent$CustomTileInventoryFavoritingFTUEDxComponentImpl(this, module);
  }

  @Override
  public final CustomTileInventoryFTUEDxComponent newCustomTileInventoryFTUEDxComponent(CustomTileInventoryFTUEDxModule module) {
    return new DaggerWords3DxComponent$CustomTileInventoryFTUEDxComponentImpl(this, module);
  }

  @Override
  public final CustomTileGamesListFTUEDxComponent newCustomTileGamesListFTUEDxComponent(CustomTileGamesListFTUEDxModule module) {
    return new DaggerWords3DxComponent$CustomTileGamesListFTUEDxComponentImpl(this, module);
  }

  @Override
  public final StreakInfoDxComponent newStreakInfoDxComponent(StreaksInfoDxModule module) {
    return new DaggerWords3DxComponent$StreakInfoDxComponentImpl(this, module);
  }

  private W3SoloSeriesStarsView injectW3SoloSeriesStarsView(W3SoloSeriesStarsView instance) {
    W3SoloSeriesStarsView_MembersInjector.injectMSoloSeriesUIStateManager(instance, soloSeriesUIStateManagerProvider.get());
    W3SoloSeriesStarsView_MembersInjector.injectMAudioManager(instance, defaultAudioManagerProvider.get());
    return instance;
  }

  private W3SoloSeriesStarsCounter injectW3SoloSeriesStarsCounter(W3SoloSeriesStarsCounter instance) {
    W3SoloSeriesStarsCounter_MembersInjector.injectMAudioManager(instance, defaultAudioManagerProvider.get());
    return instance;
  }

  @Override
  public final void inject(com.meldelix.wwf3.soloseries.data.W3SoloSeriesLevelController instance) {
    com.meldelix.wwf3.soloseries.data.W3SoloSeriesLevelController_MembersInjector.create(badgeMapperProvider).injectMembers(instance);
  }

  @Override
  public final void inject(W3SoloSeriesProgressBarView instance) {
    injectW3SoloSeriesProgressBarView(instance);
  }

  private W3SoloSeriesProgressBarView injectW3SoloSeriesProgressBarView(W3SoloSeriesProgressBarView instance) {
    W3SoloSeriesProgressBarView_MembersInjector.injectMProgressBarDrawable(instance, new W3ProgressBarDrawable());
    return instance;
  }

  @Override
  public final void inject(W3SoloSeriesMasteryRewardsInfoView instance) {
    injectW3SoloSeriesMasteryRewardsInfoView(instance);
  }

  private W3SoloSeriesMasteryRewardsInfoView injectW3SoloSeriesMasteryRewardsInfoView(W3SoloSeriesMasteryRewardsInfoView instance) {
    W3SoloSeriesMasteryRewardsInfoView_MembersInjector.injectMW3SoloSeriesStarRewardsItemPresenterFactory(instance, new W3SoloSeriesStarRewardsItemPresenterFactory(soloSeriesStateManagerProvider, imageLoaderManagerProvider));
    W3SoloSeriesMasteryRewardsInfoView_MembersInjector.injectMSoloSeriesStateManager(instance, soloSeriesStateManagerProvider.get());
    return instance;
  }

  /**
   * The watch-to-earn config is one for the application, built on first use.
   */
  private Provider<WatchToEarnEOSConfig> watchToEarnEOSConfigProvider;

  private WatchToEarnTaxonomyHelper getWatchToEarnTaxonomyHelper() {
    if (watchToEarnEOSConfigProvider == null) {
      watchToEarnEOSConfigProvider = DoubleCheck.provider(WatchToEarnEOSConfig_Factory.create(provideEventBusProvider, eOSManagerProvider));
    }
    return new WatchToEarnTaxonomyHelper(taxonomyUseCaseProvider.get(), watchToEarnEOSConfigProvider.get());
  }

  @Override
  public final void inject(WatchToEarnButtonLayout instance) {
    injectWatchToEarnButtonLayout(instance);
  }

  private WatchToEarnButtonLayout injectWatchToEarnButtonLayout(WatchToEarnButtonLayout instance) {
    WatchToEarnButtonLayout_MembersInjector.injectMWatchToEarnManager(instance, watchToEarnManagerProvider.get());
    WatchToEarnButtonLayout_MembersInjector.injectMWatchToEarnTaxonomyHelper(instance, getWatchToEarnTaxonomyHelper());
    return instance;
  }

  @Override
  public final void inject(RewardsSummaryFragment instance) {
    injectRewardsSummaryFragment(instance);
  }

  /**
   * Both navigator factories share one item presenter factory, which holds no state.
   */
  private RewardsSummaryFragment injectRewardsSummaryFragment(RewardsSummaryFragment instance) {
    Provider<RewardsSummaryItemPresenterFactory> itemPresenterFactoryProvider = RewardsSummaryItemPresenterFactory::new;
    Provider<RewardsSummaryDialogPresenterFactory> summaryPresenterFactoryProvider = () -> new RewardsSummaryDialogPresenterFactory(itemPresenterFactoryProvider);
    Provider<WatchToEarnRewardsDialogPresenterFactory> watchToEarnPresenterFactoryProvider = () -> new WatchToEarnRewardsDialogPresenterFactory(itemPresenterFactoryProvider, watchToEarnManagerProvider, this::getWatchToEarnTaxonomyHelper);
    RewardsSummaryFragment_MembersInjector.injectMRewardsSummaryDialogNavigatorFactory(instance, new RewardsSummaryDialogNavigatorFactory(summaryPresenterFactoryProvider, provideExceptionLoggerProvider, popupManagerProvider));
    RewardsSummaryFragment_MembersInjector.injectMWatchToEarnRewardsDialogNavigatorFactory(instance, new WatchToEarnRewardsDialogNavigatorFactory(summaryPresenterFactoryProvider, provideExceptionLoggerProvider, popupManagerProvider, watchToEarnPresenterFactoryProvider));
    RewardsSummaryFragment_MembersInjector.injectMMysteryBoxTaxonomyHelper(instance, new MysteryBoxTaxonomyHelper(taxonomyUseCaseProvider.get()));
    RewardsSummaryFragment_MembersInjector.injectMWatchToEarnManager(instance, watchToEarnManagerProvider.get());
    return instance;
  }

  // The score event challenge (bound as the score event manager as well) and what it needs.
  private Provider<EventChallengeConfig> eventChallengeConfigProvider;
  private Provider<EventChallengeWebViewNavigatorFactory> eventChallengeWebViewNavigatorFactoryProvider;
  private Provider<EventRewardDialogFactory> eventRewardDialogFactoryProvider;
  private Provider<EventRewardDialogNavigatorFactory> eventRewardDialogNavigatorFactoryProvider;
  Provider<EventChallengeTaxonomyHelper> eventChallengeTaxonomyHelperProvider;
  Provider<MysteryBoxCarouselManager> mysteryBoxCarouselManagerProvider;
  Provider<ClaimableMysteryBoxNavigatorFactory> claimableMysteryBoxNavigatorFactoryProvider;
  Provider<SoloSeriesRequestProvider> soloSeriesRequestProviderProvider;
  Provider<OnMysteryBoxOpenedUseCase> onMysteryBoxOpenedUseCaseProvider;
  private Provider<ScoreEventRewardsDialogPresenterFactory> scoreEventRewardsDialogPresenterFactoryProvider;
  private Provider<EventInlineEOSConfig> eventInlineEOSConfigProvider;
  Provider<W3ScoreEventChallengeManager> w3ScoreEventChallengeManagerProvider;
  Provider<EventCarouselDataUseCase> eventCarouselDataUseCaseProvider;

  private void initializeEventChallenges() {
    this.eventChallengeConfigProvider = DoubleCheck.provider((Provider<EventChallengeConfig>) () -> new EventChallengeConfig(providesWords2ApplicationProvider.get(), eOSManagerProvider.get()));
    this.eventChallengeWebViewNavigatorFactoryProvider = () -> new EventChallengeWebViewNavigatorFactory(provideGameNameProvider, provideAppSkuProvider, provideVersionCodeProvider, ((Provider<FacebookManager>) () -> provideFacebookManager()), provideZLiveSSOProvider, provideBaseUrlProvider);
    this.eventRewardDialogFactoryProvider = () -> new EventRewardDialogFactory(providesWords2ApplicationProvider, words2UserCenterProvider, provideExceptionLoggerProvider);
    this.eventRewardDialogNavigatorFactoryProvider = () -> new EventRewardDialogNavigatorFactory(this.eventRewardDialogFactoryProvider);
    this.eventChallengeTaxonomyHelperProvider = () -> new EventChallengeTaxonomyHelper(taxonomyUseCaseProvider.get());
    this.mysteryBoxCarouselManagerProvider = DoubleCheck.provider(MysteryBoxCarouselManager_Factory.create(customTileEOSConfigProvider, mysteryBoxRepositoryProvider, mysteryBoxManagerProvider, claimableManagerProvider));
    this.claimableMysteryBoxNavigatorFactoryProvider = () -> new ClaimableMysteryBoxNavigatorFactory(mysteryBoxManagerProvider, this.mysteryBoxCarouselManagerProvider, economyEOSConfigProvider, words2ConnectivityManagerProvider, popupManagerProvider, customTileEOSConfigProvider);
    this.soloSeriesRequestProviderProvider = DoubleCheck.provider((Provider<SoloSeriesRequestProvider>) () -> new SoloSeriesRequestProvider(provideBaseUrlProvider.get()));
    this.onMysteryBoxOpenedUseCaseProvider = () -> new OnMysteryBoxOpenedUseCase(mysteryBoxManagerProvider.get(), provideMemoryLeakWatcherProvider.get(), provideSubscribeSchedulerProvider.get(), provideObserverSchedulerProvider.get());
    this.scoreEventRewardsDialogPresenterFactoryProvider = () -> new ScoreEventRewardsDialogPresenterFactory(this.claimableMysteryBoxNavigatorFactoryProvider, providesWords2ApplicationProvider, customTileEOSConfigProvider, ((Provider<ScoreEventChallengeManager>) () -> this.w3ScoreEventChallengeManagerProvider.get()), this.soloSeriesRequestProviderProvider, onMysteryBoxFlowFinishedUseCaseProvider, this.onMysteryBoxOpenedUseCaseProvider, imageLoaderManagerProvider, reactNativeEOSConfigProvider, mysteryBoxManagerProvider, this.eventChallengeWebViewNavigatorFactoryProvider, ((Provider<EventCarouselDataUseCase>) () -> this.eventCarouselDataUseCaseProvider.get()), this.eventChallengeConfigProvider, this.eventChallengeTaxonomyHelperProvider);
    this.eventInlineEOSConfigProvider = DoubleCheck.provider((Provider<EventInlineEOSConfig>) () -> new EventInlineEOSConfig(provideEventBusProvider.get(), eOSManagerProvider.get()));
    this.w3ScoreEventChallengeManagerProvider = DoubleCheck.provider((Provider<W3ScoreEventChallengeManager>) () -> new W3ScoreEventChallengeManager(providesWords2ApplicationProvider.get(), challengeRepositoryProvider.get(), words2ZoomControllerProvider.get(), economyManagerProvider.get(), economyEOSConfigProvider.get(), customTileEOSConfigProvider.get(), this.eventChallengeConfigProvider.get(), imageLoaderManagerProvider.get(), provideExceptionLoggerProvider.get(), this.eventChallengeWebViewNavigatorFactoryProvider.get(), this.eventRewardDialogNavigatorFactoryProvider.get(), challengeManagerProvider.get(), provideEventBusProvider.get(), this.eventChallengeTaxonomyHelperProvider.get(), popupManagerProvider.get(), words2UserCenterProvider.get(), serverTimeProvider.get(), inventoryManagerProvider.get(), claimableManagerProvider.get(), this.scoreEventRewardsDialogPresenterFactoryProvider.get(), w2BadgeEOSConfigProvider.get(), mysteryBoxRepositoryProvider.get(), this.eventInlineEOSConfigProvider.get(), mysteryBoxManagerProvider.get(), this.eventChallengeTaxonomyHelperProvider.get(), words2InstallTrackerProvider.get()));
    this.eventCarouselDataUseCaseProvider = EventCarouselDataUseCase_Factory.create(provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider, provideObserverSchedulerProvider, this.w3ScoreEventChallengeManagerProvider);
  }

  @Override
  public final EventCarouselDataUseCase provideEventCarouselDataUseCase() {
    return eventCarouselDataUseCaseProvider.get();
  }

  // Words Live: its manager (which follows the "words_live" optimization from construction on), configs,
  // repository, navigators and web view bridge, and the prize multiplier event challenge that reads its games.
  Provider<com.meldelix.wwf3.wordslive.domain.WordsLiveEOSConfig> wordsLiveEOSConfigProvider;
  private Provider<com.meldelix.wwf3.instantgamerules.domain.InstantGameRulesManager> instantGameRulesManagerProvider;
  private Provider<com.meldelix.wwf3.wordslive.data.WordsLiveRepository> wordsLiveRepositoryProvider;
  Provider<com.meldelix.wwf3.wordslive.ui.WordsLiveFTUENavigatorFactory> wordsLiveFTUENavigatorFactoryProvider;
  private Provider<com.meldelix.wwf3.wordslive.domain.WordsLiveHelper> wordsLiveHelperProvider;
  Provider<com.meldelix.wwf3.wordslive.ui.WordsLiveImageLoaderManager> wordsLiveImageLoaderManagerProvider;
  Provider<com.meldelix.wwf3.wordslive.ui.WordsLiveNavigatorFactory> wordsLiveNavigatorFactoryProvider;
  Provider<com.meldelix.wwf3.wordslive.domain.WordsLiveTaxonomyHelper> wordsLiveTaxonomyHelperProvider;
  Provider<com.meldelix.wwf3.wordslive.domain.WordsLiveFTUERulesDialogEOSConfig> wordsLiveFTUERulesDialogEOSConfigProvider;
  private Provider<com.meldelix.wwf3.wordslive.domain.WordsLiveNotificationEOSConfig> wordsLiveNotificationEOSConfigProvider;
  private Provider<com.meldelix.wwf3.wordslive.domain.WordsLivePrizeMultiplierEOSConfig> wordsLivePrizeMultiplierEOSConfigProvider;
  private Provider<com.meldelix.wwf3.wordslive.domain.WordsLiveJavaScriptObjectFactory> wordsLiveJavaScriptObjectFactoryProvider;
  Provider<com.meldelix.wwf3.wordslive.domain.WordsLiveManager> wordsLiveManagerProvider;
  Provider<com.meldelix.wwf3.eventchallenge.domain.MultiplierEventChallengeTaxonomyHelper> multiplierEventChallengeTaxonomyHelperProvider;
  Provider<com.meldelix.wwf3.eventchallenge.domain.MultiplierEventChallengeManager> multiplierEventChallengeManagerProvider;

  private void initializeWordsLive() {
    this.wordsLiveEOSConfigProvider = DoubleCheck.provider(com.meldelix.wwf3.wordslive.domain.WordsLiveEOSConfig_Factory.create(provideEventBusProvider, eOSManagerProvider, provideApplicationContextProvider));
    this.instantGameRulesManagerProvider = DoubleCheck.provider(com.meldelix.wwf3.instantgamerules.domain.InstantGameRulesManager_Factory.create(words2ConnectivityManagerProvider, words2UserCenterProvider, provideExceptionLoggerProvider));
    this.wordsLiveRepositoryProvider = DoubleCheck.provider(com.meldelix.wwf3.wordslive.data.WordsLiveRepository_Factory.create(
        DoubleCheck.provider(com.meldelix.wwf3.wordslive.data.WordsLiveStorageService_Factory.create(providesWords2ApplicationProvider)),
        DoubleCheck.provider(com.meldelix.wwf3.wordslive.data.WordsLiveRequestProvider_Factory.create(provideOkHttpClientProvider, provideGameTypeProvider, provideBaseUrlProvider, wFServiceConverterFactoryProvider))));
    this.wordsLiveFTUENavigatorFactoryProvider = com.meldelix.wwf3.wordslive.ui.WordsLiveFTUENavigatorFactory_Factory.create();
    this.wordsLiveHelperProvider = DoubleCheck.provider(com.meldelix.wwf3.wordslive.domain.WordsLiveHelper_Factory.create(this.wordsLiveEOSConfigProvider, providesWords2ApplicationProvider));
    this.wordsLiveImageLoaderManagerProvider = DoubleCheck.provider(com.meldelix.wwf3.wordslive.ui.WordsLiveImageLoaderManager_Factory.create(imageLoaderManagerProvider, this.wordsLiveHelperProvider));
    this.wordsLiveNavigatorFactoryProvider = com.meldelix.wwf3.wordslive.ui.WordsLiveNavigatorFactory_Factory.create(((Provider<com.meldelix.wwf3.wordslive.domain.WordsLiveManager>) () -> this.wordsLiveManagerProvider.get()), this.wordsLiveEOSConfigProvider, com.meldelix.words2.webview.ui.WebViewNavigatorFactory::new, this.wordsLiveFTUENavigatorFactoryProvider, ((Provider<com.meldelix.wwf3.eventchallenge.domain.MultiplierEventChallengeManager>) () -> this.multiplierEventChallengeManagerProvider.get()));
    this.wordsLiveTaxonomyHelperProvider = () -> new com.meldelix.wwf3.wordslive.domain.WordsLiveTaxonomyHelper(taxonomyUseCaseProvider.get());
    this.wordsLiveFTUERulesDialogEOSConfigProvider = com.meldelix.wwf3.wordslive.domain.WordsLiveFTUERulesDialogEOSConfig_Factory.create(provideEventBusProvider, eOSManagerProvider);
    this.wordsLiveNotificationEOSConfigProvider = DoubleCheck.provider((Provider<com.meldelix.wwf3.wordslive.domain.WordsLiveNotificationEOSConfig>) () -> new com.meldelix.wwf3.wordslive.domain.WordsLiveNotificationEOSConfig(provideEventBusProvider.get(), eOSManagerProvider.get()));
    this.wordsLivePrizeMultiplierEOSConfigProvider = DoubleCheck.provider((Provider<com.meldelix.wwf3.wordslive.domain.WordsLivePrizeMultiplierEOSConfig>) () -> new com.meldelix.wwf3.wordslive.domain.WordsLivePrizeMultiplierEOSConfig(provideEventBusProvider.get(), eOSManagerProvider.get()));
    this.wordsLiveJavaScriptObjectFactoryProvider = com.meldelix.wwf3.wordslive.domain.WordsLiveJavaScriptObjectFactory_Factory.create(((Provider<com.meldelix.wwf3.wordslive.domain.WordsLiveManager>) () -> this.wordsLiveManagerProvider.get()));
    this.wordsLiveManagerProvider = DoubleCheck.provider((Provider<com.meldelix.wwf3.wordslive.domain.WordsLiveManager>) () -> new com.meldelix.wwf3.wordslive.domain.WordsLiveManager(this.wordsLiveEOSConfigProvider.get(), provideExceptionLoggerProvider.get(), eOSManagerProvider.get(), reactNativeEOSConfigProvider.get(), providesWords2ApplicationProvider.get(), this.instantGameRulesManagerProvider.get(), this.wordsLiveRepositoryProvider.get(), provideEventBusProvider.get(), popupManagerProvider.get(), this.wordsLiveFTUENavigatorFactoryProvider.get(), serverTimeProvider.get(), this.wordsLiveImageLoaderManagerProvider.get(), provideWFPerformanceMetricManagerProvider.get(), words2ZoomControllerProvider.get(), this.wordsLiveHelperProvider.get(), this.wordsLiveNavigatorFactoryProvider.get(), DoubleCheck.lazy(this.wordsLiveTaxonomyHelperProvider), inventoryManagerProvider.get(), mysteryBoxManagerProvider.get(), this.claimableMysteryBoxNavigatorFactoryProvider.get(), provideW3AutovalueGsonProvider.get(), words2InstallTrackerProvider.get()));
    this.multiplierEventChallengeTaxonomyHelperProvider = () -> new com.meldelix.wwf3.eventchallenge.domain.MultiplierEventChallengeTaxonomyHelper(taxonomyUseCaseProvider.get());
    this.multiplierEventChallengeManagerProvider = DoubleCheck.provider((Provider<com.meldelix.wwf3.eventchallenge.domain.MultiplierEventChallengeManager>) () -> new com.meldelix.wwf3.eventchallenge.domain.MultiplierEventChallengeManager(providesWords2ApplicationProvider.get(), challengeRepositoryProvider.get(), words2ZoomControllerProvider.get(), economyManagerProvider.get(), economyEOSConfigProvider.get(), this.eventChallengeConfigProvider.get(), imageLoaderManagerProvider.get(), provideExceptionLoggerProvider.get(), this.eventChallengeWebViewNavigatorFactoryProvider.get(), this.eventRewardDialogNavigatorFactoryProvider.get(), challengeManagerProvider.get(), provideEventBusProvider.get(), this.eventChallengeTaxonomyHelperProvider.get(), popupManagerProvider.get(), words2UserCenterProvider.get(), serverTimeProvider.get(), inventoryManagerProvider.get(), this.wordsLiveManagerProvider.get(), this.wordsLivePrizeMultiplierEOSConfigProvider.get(), eOSManagerProvider.get(), this.multiplierEventChallengeTaxonomyHelperProvider.get(), this.wordsLiveNavigatorFactoryProvider.get(), new com.meldelix.wwf3.eventchallenge.ui.MultiplierEventChallengeRewardDialogNavigatorFactory()));
  }

  @Override
  public final com.meldelix.wwf3.wordslive.domain.WordsLiveManager provideWordsLiveManager() {
    return wordsLiveManagerProvider.get();
  }

  @Override
  public final com.meldelix.wwf3.wordslive.data.WordsLiveRepository provideWordsLiveRepository() {
    return wordsLiveRepositoryProvider.get();
  }

  @Override
  public final com.meldelix.wwf3.wordslive.domain.WordsLiveNotificationEOSConfig provideWordsLiveNotificationEOSConfig() {
    return wordsLiveNotificationEOSConfigProvider.get();
  }

  @Override
  public final com.meldelix.wwf3.eventchallenge.domain.MultiplierEventChallengeManager provideMultiplierEventChallengeManager() {
    return multiplierEventChallengeManagerProvider.get();
  }

  @Override
  public final com.meldelix.wwf3.wordslive.ui.WordsLiveFTUEDxComponent newWordsLiveFTUEComponent(com.meldelix.wwf3.wordslive.ui.WordsLiveFTUEDxModule module) {
    return new DaggerWords3DxComponent$WordsLiveFTUEDxComponentImpl(this, module);
  }

  @Override
  public final void inject(com.meldelix.wwf3.wordslive.domain.messages.requests.WordsLiveMessageRequestNotification instance) {
    com.meldelix.wwf3.wordslive.domain.messages.requests.WordsLiveMessageRequestNotification_MembersInjector.create(this.wordsLiveManagerProvider, serverTimeProvider, provideW3AutovalueGsonProvider).injectMembers(instance);
  }

  @Override
  public final void inject(com.meldelix.wwf3.wordslive.ui.WordsLiveWebviewFragment instance) {
    com.meldelix.wwf3.wordslive.ui.WordsLiveWebviewFragment_MembersInjector.create(((Provider<com.meldelix.words2.deeplink.domain.W2DeepLinkManager>) () -> w3DeepLinkManagerProvider.get()), Words2UXActivityNavigatorFactory_Factory.create(), this.wordsLiveJavaScriptObjectFactoryProvider, this.wordsLiveManagerProvider, this.wordsLiveTaxonomyHelperProvider).injectMembers(instance);
  }

  // The members injections that the words2 classes ask of the application component.
  Provider<DiscoverEOSConfig> discoverEOSConfigProvider;
  private Provider<DiscoverProfileCardCellFactory> discoverProfileCardCellFactoryProvider;

  private void initializeWords2Injections() {
    this.discoverEOSConfigProvider = DoubleCheck.provider(DiscoverEOSConfig_Factory.create(eOSManagerProvider, provideEventBusProvider, providesWords2ApplicationProvider, isTabletProvider));
    this.discoverProfileCardCellFactoryProvider = () -> new DiscoverProfileCardCellFactory(this.discoverEOSConfigProvider);
  }

  // The words2 managers that the application component hands out, bound to the wwf3 classes where
  // the tree has one.
  private Provider<FindMoreGamesDialogFactory> provideW3FindMoreGamesFactoryProvider;
  Provider<ProfilesController> provideProfilesControllerProvider;
  private Provider<W2BadgeCaseNavigatorFactory> w2BadgeCaseNavigatorFactoryProvider;
  private Provider<SettingsNavigatorFactory> settingsNavigatorFactoryProvider;
  private Provider<WeeklyChallengeEOSConfig> weeklyChallengeEOSConfigProvider;
  private Provider<WeeklyChallengeDialogNavigatorFactory> weeklyChallengeDialogNavigatorFactoryProvider;
  private Provider<WeeklyChallengeGoalPresenterFactory> weeklyChallengeGoalPresenterFactoryProvider;
  private Provider<DailyGoalsEOSConfig> dailyGoalsEOSConfigProvider;
  Provider<RefreshInventoryItemsUseCase> refreshInventoryItemsUseCaseProvider;
  private Provider<W3WeeklyChallengeCompletionDialogPresenterFactory> w3WeeklyChallengeCompletionDialogPresenterFactoryProvider;
  private Provider<W3WeeklyChallengeManager> w3WeeklyChallengeManagerProvider;
  Provider<GetNamedPackagesUseCase> getNamedPackagesUseCaseProvider;
  Provider<GetMysteryBoxRewardTypeUseCase> getMysteryBoxRewardTypeUseCaseProvider;
  private Provider<GetWeeklyChallengeMysteryBoxRewardTypeUseCase> getWeeklyChallengeMysteryBoxRewardTypeUseCaseProvider;
  private Provider<W3WeeklyChallengeDialogPresenterFactory> w3WeeklyChallengeDialogPresenterFactoryProvider;
  private Provider<MultiFriendSelectorManager> multiFriendSelectorManagerProvider;
  private Provider<ReactFriendsEOSConfig> reactFriendsEOSConfigProvider;
  private Provider<FindMoreGamesTaxonomyHelper> findMoreGamesTaxonomyHelperProvider;
  private Provider<ReactFriendsManager> reactFriendsManagerProvider;
  private Provider<GooglePlayStoreAppSkuNavigatorFactory> googlePlayStoreAppSkuNavigatorFactoryProvider;
  private Provider<MigrationEOSConfig> migrationEOSConfigProvider;
  private Provider<InstallNewSkuDialogNavigatorFactory> installNewSkuDialogNavigatorFactoryProvider;
  private Provider<MigrationManager> migrationManagerProvider;
  private Provider<W2ContactsRepository> w2ContactsRepositoryProvider;
  Provider<W2ContactsEOSConfig> w2ContactsEOSConfigProvider;
  private Provider<W2ContactsManager> w2ContactsManagerProvider;
  Provider<CreateGameSearchUserNameNavigatorFactory> createGameSearchUserNameNavigatorFactoryProvider;
  private Provider<WFGroupProvider> wFGroupProviderProvider;
  private Provider<W2LapserInviteEOSConfig> w2LapserInviteEOSConfigProvider;
  Provider<MemoriesEOSConfig> memoriesEOSConfigProvider;
  Provider<MemoriesManager> memoriesManagerProvider;
  Provider<W3LapserInviteManager> w3LapserInviteManagerProvider;
  private Provider<GroupRepository> groupRepositoryProvider;
  Provider<MatchOfTheDayEOSConfig> matchOfTheDayEOSConfigProvider;
  Provider<FABEOSConfig> fABEOSConfigProvider;
  Provider<FeaturedUserManager> featuredUserManagerProvider;
  Provider<CreateGameErrorDialogNavigatorFactory> createGameErrorDialogNavigatorFactoryProvider;
  Provider<MatchOfTheDayTaxonomyHelper> matchOfTheDayTaxonomyHelperProvider;
  Provider<CreateGameAgainstUserNavigatorFactory> createGameAgainstUserNavigatorFactoryProvider;
  private Provider<DiscoverManager> discoverManagerProvider;
  private Provider<W2AchievementsRNBridge> w2AchievementsRNBridgeProvider;

  private final AchievementsDxModule achievementsDxModule = new AchievementsDxModule();
  private Provider<GwfAchievementsProvider> gwfAchievementsProviderProvider;
  private Provider<AchievementTierDatabaseModelMapper> achievementTierDatabaseModelMapperProvider;
  private Provider<AchievementAndTierDatabaseModelMapper> achievementAndTierDatabaseModelMapperProvider;
  private Provider<AchievementAndTierDatabaseModelListMapper> achievementAndTierDatabaseModelListMapperProvider;
  private Provider<AchievementMapper> achievementMapperProvider;
  private Provider<AchievementWithTiersMapper> achievementWithTiersMapperProvider;
  private Provider<AchievementLevelsModelMapper> achievementLevelsModelMapperProvider;
  private Provider<SystemTimeProvider> systemTimeProviderProvider;
  Provider<AchievementsRepository> achievementsRepositoryProvider;
  Provider<AchievementsEOSConfig> achievementsEOSConfigProvider;
  private Provider<AchievementClaimableItemMapper> achievementClaimableItemMapperProvider;
  Provider<GetAchievementUserProgressUseCase> getAchievementUserProgressUseCaseProvider;
  Provider<RxSubscriptionHandler> rxSubscriptionHandlerProvider;
  Provider<AchievementTaxonomyHelper> achievementTaxonomyHelperProvider;
  Provider<AchievementsManager> achievementsManagerProvider;
  final Provider<com.meldelix.wwf3.streaks.domain.StreaksEOSConfig> streaksEOSConfigSingletonProvider = DoubleCheck.provider((Provider<com.meldelix.wwf3.streaks.domain.StreaksEOSConfig>) () -> com.meldelix.wwf3.streaks.domain.StreaksEOSConfig_Factory.newStreaksEOSConfig(this.eOSManagerProvider.get(), this.provideEventBusProvider.get()));

  final Provider<com.meldelix.wwf3.streaks.domain.StreaksDebugConfig> streaksDebugConfigSingletonProvider = DoubleCheck.provider((Provider<com.meldelix.wwf3.streaks.domain.StreaksDebugConfig>) com.meldelix.wwf3.streaks.domain.StreaksDebugConfig::new);

  final Provider<com.meldelix.wwf3.streaks.domain.StreaksManager> streaksManagerSingletonProvider = DoubleCheck.provider((Provider<com.meldelix.wwf3.streaks.domain.StreaksManager>) () -> new com.meldelix.wwf3.streaks.domain.StreaksManager(this.statsRepositoryProvider.get(), this.streaksRepositoryProvider.get(), this.streaksEOSConfigSingletonProvider.get(), this.words2UserCenterProvider.get(), this.blockUsersManagerProvider.get(), this.serverTimeProvider.get(), this.streaksDebugConfigSingletonProvider.get(), new com.meldelix.wwf3.streaks.domain.StreaksTaxonomyHelper(this.taxonomyUseCaseProvider.get()), this.provideExceptionLoggerProvider.get(), this.provideRNHelperProvider.get()));

  final Provider<com.meldelix.wwf3.customtile.domain.CustomTileGamesListFTUEPopupReceiver> customTileGamesListFTUEPopupReceiverSingletonProvider = DoubleCheck.provider((Provider<com.meldelix.wwf3.customtile.domain.CustomTileGamesListFTUEPopupReceiver>) () -> new com.meldelix.wwf3.customtile.domain.CustomTileGamesListFTUEPopupReceiver(new com.meldelix.wwf3.customtile.ui.gameslist.ftue.CustomTileGamesListFTUEDialogNavigatorFactory(), this.customTileManagerProvider.get(), this.popupManagerProvider.get()));


  private Provider<W3RNCreateGameBridgeDelegate> w3RNCreateGameBridgeDelegateProvider;
  Provider<Words2UXActivityNavigatorFactory> words2UXActivityNavigatorFactoryProvider;
  Provider<OfflineDialogNavigatorFactory> offlineDialogNavigatorFactoryProvider;
  private Provider<StoreNavigatorFactory> storeNavigatorFactoryProvider;
  private Provider<W3ProfileNavigatorFactory> w3ProfileNavigatorFactoryProvider;
  private Provider<W3HudBridge> w3HudBridgeProvider;
  private Provider<OnboardingV2EOSConfig> onboardingV2EOSConfigProvider;
  private Provider<com.meldelix.words2.onboarding.domain.OnboardingV2Manager> onboardingV2ManagerProvider;
  private Provider<com.meldelix.wwf3.ftuev4.domain.W3FTUEV4Manager> w3FTUEV4ManagerProvider;
  Provider<com.meldelix.wwf3.achievements.domain.AchievementsUIManager> achievementsUIManagerProvider;
  Provider<com.meldelix.wwf3.achievements.domain.AchievementsListPopupManager> achievementsListPopupManagerProvider;
  Provider<com.meldelix.wwf3.hud.domain.GetHudBadgeUseCase> getHudBadgeUseCaseProvider;
  Provider<com.meldelix.wwf3.streaks.data.StreaksRepository> streaksRepositoryProvider;
  Provider<com.meldelix.wwf3.streaks.domain.StreaksPopupReceiver> streaksPopupReceiverProvider;
  Provider<com.meldelix.wwf3.achievements.domain.AchievementsGamesListFtuePopupReceiver> achievementsGamesListFtuePopupReceiverProvider;
  private Provider<com.meldelix.wwf3.achievements.ui.achievementslist.W3AchievementsRNBridge> w3AchievementsRNBridgeProvider;
  Provider<SmartMatchManager> smartMatchManagerProvider;
  private Provider<CreateRandomGameNavigatorFactory> createRandomGameNavigatorFactoryProvider;

  private Provider<WFXPromoProvider> wFXPromoProviderProvider;
  private Provider<XPromoStorageService> xPromoStorageServiceProvider;
  private Provider<XPromoRepository> xPromoRepositoryProvider;
  private Provider<XPromoEOSConfig> xPromoEOSConfigProvider;
  private Provider<XPromoManager> xPromoManagerProvider;
  private Provider<NoTurnUXEOSConfig> noTurnUXEOSConfigProvider;
  private Provider<NoTurnUXManager> noTurnUXManagerProvider;

  Provider<GetReferralsMysteryBoxRewardTypeUseCase> getReferralsMysteryBoxRewardTypeUseCaseProvider;
  private Provider<W3ReferralsWidgetPresenterFactory> w3ReferralsWidgetPresenterFactoryProvider;
  private Provider<W3CreateGameNavigatorFactory> w3CreateGameNavigatorFactoryProvider;

  private final CoopDxModule coopDxModule = new CoopDxModule();
  private Provider<PublishRelay<CoopMessage>> provideNetworkRelayProvider;
  private Provider<PublishRelay<CoopMessage>> provideCoopGameFragmentRelayProvider;
  Provider<CoopEOSConfig> coopEOSConfigProvider;
  Provider<CoopZLogHelper> coopZLogHelperProvider;
  Provider<CoopZoomProvider> coopZoomProviderProvider;
  Provider<W3CoopProvider> w3CoopProviderProvider;
  Provider<W3CoopStorage> w3CoopStorageProvider;
  Provider<CoopRepository> coopRepositoryProvider;
  Provider<CoopResultsGenerator> coopResultsGeneratorProvider;
  Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider;
  Provider<CoopManager> coopManagerProvider;
  Provider<SoloSeriesLottieDialogPresenterFactory> soloSeriesLottieDialogPresenterFactoryProvider;
  Provider<W3SoloSeriesDialogPresenterFactory> w3SoloSeriesDialogPresenterFactoryProvider;
  Provider<SoloSeriesUIStateManager> soloSeriesUIStateManagerProvider;

  Provider<MemoriesTaxonomyHelper> memoriesTaxonomyHelperProvider;
  private Provider<MemoriesRepository> memoriesRepositoryProvider;

  Provider<SharedPreferences> provideOffersStateStorageProvider;
  Provider<SharedPreferences> provideOffersVersionBadgingStorageProvider;

  Provider<OffersEOSConfig> offersEOSConfigProvider;
  Provider<OffersStorage> offersStorageProvider;
  Provider<OffersVersionBadgingStorage> offersVersionBadgingStorageProvider;
  Provider<OffersRepository> offersRepositoryProvider;
  Provider<GetCustomTilesDescriptionNameDataUseCase> getCustomTilesDescriptionNameDataUseCaseProvider;
  Provider<W3OffersManager> w3OffersManagerProvider;
  Provider<W3EconomyManager> w3EconomyManagerProvider;

  private void initializeWords2Managers(final DaggerWords3DxComponent$Builder builder) {
    this.provideOffersStateStorageProvider = DoubleCheck.provider(OffersDxModule_ProvideSharedPreferencesFactory.create(builder.offersDxModule));
    this.provideOffersVersionBadgingStorageProvider = DoubleCheck.provider(OffersVersionBadgingDxModule_ProvideSharedPreferencesFactory.create(builder.offersVersionBadgingDxModule));
    this.memoriesTaxonomyHelperProvider = () -> new MemoriesTaxonomyHelper(taxonomyUseCaseProvider.get());
    this.memoriesRepositoryProvider = DoubleCheck.provider((Provider<MemoriesRepository>) () -> new MemoriesRepository(provideOkHttpClientProvider.get(), provideBaseUrlProvider.get(), provideGameTypeProvider.get(), wFServiceConverterFactoryProvider.get()));
    this.w3RNCreateGameBridgeDelegateProvider = () -> new W3RNCreateGameBridgeDelegate(providesWords2ApplicationProvider.get(), gameNavigatorFactoryProvider.get());
    this.words2UXActivityNavigatorFactoryProvider = () -> new Words2UXActivityNavigatorFactory();
    this.offlineDialogNavigatorFactoryProvider = () -> new OfflineDialogNavigatorFactory(this.words2UXActivityNavigatorFactoryProvider);
    this.storeNavigatorFactoryProvider = () -> new StoreNavigatorFactory(economyEOSConfigProvider, bundleManagerProvider, provideEventBusProvider, words2ConnectivityManagerProvider, this.offlineDialogNavigatorFactoryProvider);
    this.w3ProfileNavigatorFactoryProvider = () -> new W3ProfileNavigatorFactory();
    this.w3HudBridgeProvider = () -> new W3HudBridge(this.storeNavigatorFactoryProvider.get(), this.w3ProfileNavigatorFactoryProvider.get(), providesWords2ApplicationProvider.get());
    this.onboardingV2EOSConfigProvider = DoubleCheck.provider((Provider<OnboardingV2EOSConfig>) () -> new OnboardingV2EOSConfig(provideEventBusProvider.get(), eOSManagerProvider.get()));
    this.onboardingV2ManagerProvider = DoubleCheck.provider(com.meldelix.words2.onboarding.domain.OnboardingV2Manager_Factory.create(providesWords2ApplicationProvider));
    this.w3FTUEV4ManagerProvider = DoubleCheck.provider(com.meldelix.wwf3.ftuev4.domain.W3FTUEV4Manager_Factory.create(DoubleCheck.provider(com.meldelix.wwf3.ftuev4.data.FTUEV4Repository_Factory.create(DoubleCheck.provider(com.meldelix.wwf3.ftuev4.data.FTUEV4StorageService_Factory.create(providesApplicationProvider)))), this.onboardingV2EOSConfigProvider, this.onboardingV2ManagerProvider));
    this.smartMatchManagerProvider = DoubleCheck.provider(SmartMatchManager_Factory.create(provideEventBusProvider));
    this.createRandomGameNavigatorFactoryProvider = () -> new CreateRandomGameNavigatorFactory(provideEventBusProvider, words2ZTrackHelperProvider, gameNavigatorFactoryProvider, isTabletProvider, gameCreateManagerProvider, this.smartMatchManagerProvider);
    // The achievements server URL is the dapi one, with the game server URL as its fallback.
    this.gwfAchievementsProviderProvider = DoubleCheck.provider(GwfAchievementsProvider_Factory.create(provideOkHttpClientProvider, provideDapiBaseUrlProvider, provideBaseUrlProvider, wFServiceConverterFactoryProvider));
    this.achievementTierDatabaseModelMapperProvider = AchievementTierDatabaseModelMapper_Factory.create(provideGsonProvider);
    this.achievementAndTierDatabaseModelMapperProvider = AchievementAndTierDatabaseModelMapper_Factory.create(this.achievementTierDatabaseModelMapperProvider, provideGsonProvider);
    this.achievementAndTierDatabaseModelListMapperProvider = AchievementAndTierDatabaseModelListMapper_Factory.create(this.achievementAndTierDatabaseModelMapperProvider);
    this.achievementMapperProvider = AchievementMapper_Factory.create(provideGsonProvider, provideExceptionLoggerProvider);
    this.achievementWithTiersMapperProvider = () -> new AchievementWithTiersMapper(this.achievementMapperProvider.get(), AchievementTierMapper_Factory.create().get());
    this.achievementLevelsModelMapperProvider = () -> new AchievementLevelsModelMapper();
    this.systemTimeProviderProvider = DoubleCheck.provider((Provider<SystemTimeProvider>) () -> new SystemTimeProvider());
    this.achievementsRepositoryProvider = DoubleCheck.provider(AchievementsRepository_Factory.create(AchievementsDxModule_ProvideAchievementsProviderFactory.create(this.achievementsDxModule, this.gwfAchievementsProviderProvider), AchievementsStorageService_Factory.create(provideApplicationContextProvider), AchievementsDxModule_ProvideAchievementDatabaseStorageFactory.create(this.achievementsDxModule, provideLocalStorageProvider), AchievementsDxModule_ProvideAchievementTierDatabaseStorageFactory.create(this.achievementsDxModule, provideLocalStorageProvider), AchievementsDxModule_ProvideAchievementLevelsDatabaseStorageFactory.create(this.achievementsDxModule, provideLocalStorageProvider), this.achievementAndTierDatabaseModelListMapperProvider, this.achievementMapperProvider, this.achievementTierDatabaseModelMapperProvider, this.achievementWithTiersMapperProvider, this.achievementLevelsModelMapperProvider, this.achievementAndTierDatabaseModelMapperProvider, this.systemTimeProviderProvider, provideExceptionLoggerProvider));
    this.achievementsEOSConfigProvider = DoubleCheck.provider(AchievementsEOSConfig_Factory.create(eOSManagerProvider, provideEventBusProvider, this.achievementsRepositoryProvider));
    this.achievementClaimableItemMapperProvider = AchievementClaimableItemMapper_Factory.create(provideExceptionLoggerProvider);
    this.getAchievementUserProgressUseCaseProvider = () -> new GetAchievementUserProgressUseCase(provideMemoryLeakWatcherProvider.get(), provideSubscribeSchedulerProvider.get(), provideObserverSchedulerProvider.get(), words2UserCenterProvider.get(), this.achievementsRepositoryProvider.get());
    this.rxSubscriptionHandlerProvider = () -> new RxSubscriptionHandler();
    this.achievementsUIManagerProvider = DoubleCheck.provider((Provider<com.meldelix.wwf3.achievements.domain.AchievementsUIManager>) () -> new com.meldelix.wwf3.achievements.domain.AchievementsUIManager(achievementsManagerProvider.get(), popupManagerProvider.get(),
        com.meldelix.words2.achievements.domain.GetAchievementWithTiersUseCase_Factory.create(provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider, provideObserverSchedulerProvider, this.achievementsRepositoryProvider).get(),
        new com.meldelix.wwf3.achievements.ui.AchievementCompletedFTUE.AchievementCompletedFtueNavigatorFactory(),
        com.meldelix.words2.achievements.domain.SetHasSeenAchievementCompletedFtueUseCase_Factory.create(provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider, provideObserverSchedulerProvider, this.achievementsManagerProvider).get(),
        provideEventBusProvider.get(), new com.meldelix.wwf3.achievements.ui.AchievementLevelupDialogNavigatorFactory(), provideExceptionLoggerProvider.get(), adsManagerProvider.get(), providesWords2ApplicationProvider.get(), this.achievementTaxonomyHelperProvider.get(), this.achievementsEOSConfigProvider.get()));
    this.achievementsListPopupManagerProvider = DoubleCheck.provider(com.meldelix.wwf3.achievements.domain.AchievementsListPopupManager_Factory.create(this.achievementsRepositoryProvider, com.meldelix.wwf3.achievements.ui.achievementsListFTUE.AchievementsListFtueDialogNavigatorFactory::new, this.achievementsUIManagerProvider, providesWords2ApplicationProvider));
    this.achievementsGamesListFtuePopupReceiverProvider = DoubleCheck.provider((Provider<com.meldelix.wwf3.achievements.domain.AchievementsGamesListFtuePopupReceiver>) () -> new com.meldelix.wwf3.achievements.domain.AchievementsGamesListFtuePopupReceiver(providesWords2ApplicationProvider.get(), this.achievementsRepositoryProvider.get(), this.achievementsUIManagerProvider.get(), new com.meldelix.wwf3.achievements.ui.achievementsGamelistFTUE.AchievementsGameslistFtueDialogNavigatorFactory(), popupManagerProvider.get(), words2UserCenterProvider.get(), this.achievementsEOSConfigProvider.get(), provideExceptionLoggerProvider.get()));
    this.streaksRepositoryProvider = DoubleCheck.provider((Provider<com.meldelix.wwf3.streaks.data.StreaksRepository>) () -> new com.meldelix.wwf3.streaks.data.StreaksRepository(com.meldelix.wwf3.streaks.domain.StreaksDxModule_ProvideSharedPreferencesFactory.create(new com.meldelix.wwf3.streaks.domain.StreaksDxModule(), provideApplicationContextProvider).get()));
    this.streaksPopupReceiverProvider = DoubleCheck.provider((Provider<com.meldelix.wwf3.streaks.domain.StreaksPopupReceiver>) () -> new com.meldelix.wwf3.streaks.domain.StreaksPopupReceiver(providesWords2ApplicationProvider.get(), this.streaksRepositoryProvider.get(), streaksEOSConfigSingletonProvider.get(), new com.meldelix.wwf3.streaks.ui.StreaksFtueDialogNavigatorFactory(), popupManagerProvider.get()));
    this.getHudBadgeUseCaseProvider = () -> new com.meldelix.wwf3.hud.domain.GetHudBadgeUseCase(provideMemoryLeakWatcherProvider.get(), provideSubscribeSchedulerProvider.get(), provideObserverSchedulerProvider.get(), customTileRepositoryProvider.get(), customTileEOSConfigProvider.get(), this.achievementsUIManagerProvider.get(), this.achievementsEOSConfigProvider.get());
    this.w3AchievementsRNBridgeProvider = com.meldelix.wwf3.achievements.ui.achievementslist.W3AchievementsRNBridge_Factory.create(this.achievementsEOSConfigProvider, com.meldelix.wwf3.achievements.ui.AchievementTiersCarouselDialogNavigatorFactory::new, com.meldelix.wwf3.achievements.ui.AchievementBookDetailDialogNavigatorFactory::new,
        () -> new com.meldelix.wwf3.achievements.ui.AchievementsProfileCardBrowserNavigatorFactory(provideExceptionLoggerProvider), com.meldelix.wwf3.achievements.ui.achievementslist.AchievementsListNavigatorFactory::new, com.meldelix.wwf3.achievements.ui.achievementsmap.AchievementsMapNavigatorFactory::new,
        providesWords2ApplicationProvider, provideRNHelperProvider, rNUtilityHelperProvider, this.achievementsUIManagerProvider, this.achievementsRepositoryProvider, this.systemTimeProviderProvider);
    this.achievementTaxonomyHelperProvider = () -> new AchievementTaxonomyHelper(taxonomyUseCaseProvider.get());
    this.achievementsManagerProvider = DoubleCheck.provider(AchievementsManager_Factory.create(this.achievementsEOSConfigProvider, this.achievementsRepositoryProvider, words2ZoomControllerProvider, claimableManagerProvider, provideExceptionLoggerProvider, userRepositoryProvider, this.achievementClaimableItemMapperProvider, this.getAchievementUserProgressUseCaseProvider, this.systemTimeProviderProvider, provideEventBusProvider, inventoryManagerProvider, this.rxSubscriptionHandlerProvider, words2UserCenterProvider, this.achievementTaxonomyHelperProvider));
    this.provideProfilesControllerProvider = DoubleCheck.provider((Provider<ProfilesController>) () -> new ProfilesController(provideApplicationContextProvider.get()));
    this.provideW3FindMoreGamesFactoryProvider = W3FindMoreGamesDialogFactoryDxModule_ProvideW3FindMoreGamesFactoryFactory.create(new W3FindMoreGamesDialogFactoryDxModule());
    this.w2BadgeCaseNavigatorFactoryProvider = () -> new W2BadgeCaseNavigatorFactory();
    this.settingsNavigatorFactoryProvider = () -> new SettingsNavigatorFactory(providesWords2ApplicationProvider);
    this.weeklyChallengeEOSConfigProvider = DoubleCheck.provider(WeeklyChallengeEOSConfig_Factory.create(eOSManagerProvider, provideEventBusProvider));
    this.weeklyChallengeDialogNavigatorFactoryProvider = () -> new WeeklyChallengeDialogNavigatorFactory(((Provider<WeeklyChallengeManager>) () -> this.w3WeeklyChallengeManagerProvider.get()));
    this.weeklyChallengeGoalPresenterFactoryProvider = () -> new WeeklyChallengeGoalPresenterFactory(w2BadgeEOSConfigProvider.get(), this.weeklyChallengeDialogNavigatorFactoryProvider.get(), provideEventBusProvider.get(), providesWords2ApplicationProvider.get());
    this.dailyGoalsEOSConfigProvider = DoubleCheck.provider(DailyGoalsEOSConfig_Factory.create(eOSManagerProvider, provideEventBusProvider));
    this.refreshInventoryItemsUseCaseProvider = RefreshInventoryItemsUseCase_Factory.create(inventoryManagerProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider, provideObserverSchedulerProvider);
    this.w3WeeklyChallengeCompletionDialogPresenterFactoryProvider = () -> new W3WeeklyChallengeCompletionDialogPresenterFactory(words2ZTrackHelperProvider, providesWords2ApplicationProvider, customTileEOSConfigProvider, soloSeriesRequestProviderProvider, claimableMysteryBoxNavigatorFactoryProvider, onMysteryBoxFlowFinishedUseCaseProvider, onMysteryBoxOpenedUseCaseProvider, imageLoaderManagerProvider, w2BadgeEOSConfigProvider, mysteryBoxManagerProvider, reactNativeEOSConfigProvider, ((Provider<W3WeeklyChallengeManager>) () -> this.w3WeeklyChallengeManagerProvider.get()));
    this.w3WeeklyChallengeManagerProvider = DoubleCheck.provider((Provider<W3WeeklyChallengeManager>) () -> new W3WeeklyChallengeManager(challengeManagerProvider.get(), provideEventBusProvider.get(), economyEOSConfigProvider.get(), w2BadgeEOSConfigProvider.get(), ((Provider<W3WeeklyChallengeDialogPresenterFactory>) () -> this.w3WeeklyChallengeDialogPresenterFactoryProvider.get()).get(), this.weeklyChallengeEOSConfigProvider.get(), ((Provider<Boolean>) () -> providesWords2ApplicationProvider.get().shouldShowAds()).get(), this.weeklyChallengeGoalPresenterFactoryProvider.get(), this.dailyGoalsEOSConfigProvider.get(), claimableManagerProvider.get(), this.refreshInventoryItemsUseCaseProvider.get(), this.w3WeeklyChallengeCompletionDialogPresenterFactoryProvider.get(), challengeRepositoryProvider.get(), popupManagerProvider.get()));
    this.getNamedPackagesUseCaseProvider = GetNamedPackagesUseCase_Factory.create(economyManagerProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider, provideObserverSchedulerProvider);
    this.getMysteryBoxRewardTypeUseCaseProvider = () -> new GetMysteryBoxRewardTypeUseCase(this.getNamedPackagesUseCaseProvider.get(), provideMemoryLeakWatcherProvider.get(), provideSubscribeSchedulerProvider.get(), provideObserverSchedulerProvider.get());
    this.getWeeklyChallengeMysteryBoxRewardTypeUseCaseProvider = () -> new GetWeeklyChallengeMysteryBoxRewardTypeUseCase(economyEOSConfigProvider.get(), this.getMysteryBoxRewardTypeUseCaseProvider.get(), provideMemoryLeakWatcherProvider.get(), provideSubscribeSchedulerProvider.get(), provideObserverSchedulerProvider.get());
    this.w3WeeklyChallengeDialogPresenterFactoryProvider = () -> new W3WeeklyChallengeDialogPresenterFactory(words2ZTrackHelperProvider, this.w2BadgeCaseNavigatorFactoryProvider, this.settingsNavigatorFactoryProvider, this.w3WeeklyChallengeManagerProvider, this.weeklyChallengeGoalPresenterFactoryProvider, words2UserCenterProvider, economyManagerProvider, economyEOSConfigProvider, w2BadgeEOSConfigProvider, this.getWeeklyChallengeMysteryBoxRewardTypeUseCaseProvider, popupManagerProvider);
    this.multiFriendSelectorManagerProvider = DoubleCheck.provider((Provider<MultiFriendSelectorManager>) () -> new MultiFriendSelectorManager(words2UserCenterProvider.get(), provideExceptionLoggerProvider.get(), ((Provider<FacebookManager>) () -> this.provideFacebookManager()).get()));
    this.reactFriendsEOSConfigProvider = DoubleCheck.provider(ReactFriendsEOSConfig_Factory.create(eOSManagerProvider, provideEventBusProvider));
    this.findMoreGamesTaxonomyHelperProvider = () -> new FindMoreGamesTaxonomyHelper(taxonomyUseCaseProvider.get());
    this.reactFriendsManagerProvider = DoubleCheck.provider((Provider<ReactFriendsManager>) () -> new ReactFriendsManager(lapsedUserManagerProvider.get(), this.provideW3FindMoreGamesFactoryProvider.get(), popupManagerProvider.get(), this.reactFriendsEOSConfigProvider.get(), provideEventBusProvider.get(), providesWords2ApplicationProvider.get(), words2UserCenterProvider.get(), this.findMoreGamesTaxonomyHelperProvider.get()));
    this.googlePlayStoreAppSkuNavigatorFactoryProvider = () -> new GooglePlayStoreAppSkuNavigatorFactory();
    this.migrationEOSConfigProvider = DoubleCheck.provider(MigrationEOSConfig_Factory.create(eOSManagerProvider, provideEventBusProvider, providesWords2ApplicationProvider));
    this.installNewSkuDialogNavigatorFactoryProvider = () -> new InstallNewSkuDialogNavigatorFactory(((Provider<MigrationManager>) () -> this.migrationManagerProvider.get()), this.googlePlayStoreAppSkuNavigatorFactoryProvider, this.migrationEOSConfigProvider, uIStringFactoryProvider, popupManagerProvider);
    this.migrationManagerProvider = DoubleCheck.provider((Provider<MigrationManager>) () -> new MigrationManager(((Provider<ZTrackManager>) () -> this.provideZTrackManager()).get(), popupManagerProvider.get(), providesWords2ApplicationProvider.get(), provideAppSkuProvider.get(), this.installNewSkuDialogNavigatorFactoryProvider.get(), words2ConnectivityManagerProvider.get(), ((Provider<ConfigManager>) () -> this.provideConfigManager()).get(), this.migrationEOSConfigProvider.get(), eOSManagerProvider.get()));
    this.w2ContactsRepositoryProvider = DoubleCheck.provider((Provider<W2ContactsRepository>) () -> new W2ContactsRepository(zNetworkAccountProvider.get()));
    this.w2ContactsEOSConfigProvider = DoubleCheck.provider(W2ContactsEOSConfig_Factory.create(eOSManagerProvider, provideEventBusProvider));
    this.w2ContactsManagerProvider = DoubleCheck.provider((Provider<W2ContactsManager>) () -> new W2ContactsManager(this.w2ContactsRepositoryProvider.get(), ((Provider<FacebookManager>) () -> this.provideFacebookManager()).get(), this.w2ContactsEOSConfigProvider.get()));
    this.createGameSearchUserNameNavigatorFactoryProvider = () -> new CreateGameSearchUserNameNavigatorFactory();
    this.wFGroupProviderProvider = DoubleCheck.provider((Provider<WFGroupProvider>) () -> new WFGroupProvider(provideOkHttpClientProvider.get(), provideGameTypeProvider.get(), provideBaseUrlProvider.get(), wFServiceConverterFactoryProvider.get()));
    this.w2LapserInviteEOSConfigProvider = DoubleCheck.provider(W2LapserInviteEOSConfig_Factory.create(eOSManagerProvider, provideEventBusProvider));
    this.memoriesEOSConfigProvider = DoubleCheck.provider((Provider<MemoriesEOSConfig>) () -> new MemoriesEOSConfig(provideEventBusProvider.get(), eOSManagerProvider.get()));
    this.memoriesManagerProvider = DoubleCheck.provider((Provider<MemoriesManager>) () -> new MemoriesManager(this.memoriesEOSConfigProvider.get(), words2UserCenterProvider.get(), provideExceptionLoggerProvider.get(), provideEventBusProvider.get(), provideWords2UserPreferencesProvider.get(), providesWords2ApplicationProvider.get(), gameRepositoryProvider.get(), serverTimeProvider.get(), words2ConnectivityManagerProvider.get(), adsManagerProvider.get(), gameCenterProvider.get(), popupManagerProvider.get(), this.memoriesTaxonomyHelperProvider.get(), this.memoriesRepositoryProvider.get()));
    this.w3LapserInviteManagerProvider = DoubleCheck.provider((Provider<W3LapserInviteManager>) () -> new W3LapserInviteManager(providesWords2ApplicationProvider.get(), words2UserCenterProvider.get(), words2ZTrackHelperProvider.get(), this.w2LapserInviteEOSConfigProvider.get(), ((Provider<FacebookManager>) () -> this.provideFacebookManager()).get(), gameRepositoryProvider.get(), this.memoriesManagerProvider.get()));
    this.groupRepositoryProvider = () -> new GroupRepository(((Provider<GroupProvider>) () -> this.wFGroupProviderProvider.get()).get());
    this.matchOfTheDayEOSConfigProvider = DoubleCheck.provider(MatchOfTheDayEOSConfig_Factory.create(providesWords2ApplicationProvider, economyEOSConfigProvider, inventoryManagerProvider, eOSManagerProvider, provideExceptionLoggerProvider, provideEventBusProvider));
    this.fABEOSConfigProvider = DoubleCheck.provider((Provider<FABEOSConfig>) () -> new FABEOSConfig(provideEventBusProvider.get()));
    this.featuredUserManagerProvider = DoubleCheck.provider((Provider<FeaturedUserManager>) () -> new FeaturedUserManager(this.matchOfTheDayEOSConfigProvider.get(), this.fABEOSConfigProvider.get(), provideEventBusProvider.get(), words2ZLMCHttpRemoteServiceProvider.get()));
    this.createGameErrorDialogNavigatorFactoryProvider = () -> new CreateGameErrorDialogNavigatorFactory(this.createGameSearchUserNameNavigatorFactoryProvider, ((Provider<CreateGameErrorDialogNavigatorFactory>) () -> this.createGameErrorDialogNavigatorFactoryProvider.get()), gameNavigatorFactoryProvider);
    this.matchOfTheDayTaxonomyHelperProvider = () -> new MatchOfTheDayTaxonomyHelper(taxonomyUseCaseProvider.get());
    this.createGameAgainstUserNavigatorFactoryProvider = () -> new CreateGameAgainstUserNavigatorFactory(gameNavigatorFactoryProvider, this.createGameErrorDialogNavigatorFactoryProvider, ((Provider<W2LapserInviteManager>) () -> this.w3LapserInviteManagerProvider.get()), this.matchOfTheDayTaxonomyHelperProvider, gameCreateManagerProvider);
    this.discoverManagerProvider = DoubleCheck.provider(DiscoverManager_Factory.create(providesWords2ApplicationProvider, provideEventBusProvider, words2UserCenterProvider, serverTimeProvider, this.groupRepositoryProvider, blockUsersManagerProvider, words2ZTrackHelperProvider, words2ZLMCHttpRemoteServiceProvider, gameCenterProvider, provideExceptionLoggerProvider, this.featuredUserManagerProvider, discoverEOSConfigProvider, gameRepositoryProvider, this.createGameAgainstUserNavigatorFactoryProvider));
    this.w2AchievementsRNBridgeProvider = () -> new W2AchievementsRNBridge();
    this.wFXPromoProviderProvider = DoubleCheck.provider((Provider<WFXPromoProvider>) () -> new WFXPromoProvider(provideOkHttpClientProvider.get(), provideGameTypeProvider.get(), provideBaseUrlProvider.get(), wFServiceConverterFactoryProvider.get()));
    this.xPromoStorageServiceProvider = () -> new XPromoStorageService(provideWFApplicationProvider.get(), provideExceptionLoggerProvider.get());
    this.xPromoRepositoryProvider = DoubleCheck.provider((Provider<XPromoRepository>) () -> new XPromoRepository(this.wFXPromoProviderProvider.get(), this.xPromoStorageServiceProvider.get(), ((Provider<IUserCenter>) () -> this.words2UserCenterProvider.get()).get(), provideExceptionLoggerProvider.get()));
    this.xPromoEOSConfigProvider = () -> new XPromoEOSConfig(providesWords2ApplicationProvider.get(), provideEventBusProvider.get());
    this.xPromoManagerProvider = DoubleCheck.provider((Provider<XPromoManager>) () -> new XPromoManager(providesWords2ApplicationProvider.get(), this.xPromoRepositoryProvider.get(), words2ZTrackHelperProvider.get(), provideEventBusProvider.get(), popupManagerProvider.get(), this.xPromoEOSConfigProvider.get(), provideExceptionLoggerProvider.get(), ((Provider<Boolean>) () -> providesWords2ApplicationProvider.get().shouldShowAds()).get()));
    this.noTurnUXEOSConfigProvider = DoubleCheck.provider(NoTurnUXEOSConfig_Factory.create(eOSManagerProvider, provideEventBusProvider));
    this.noTurnUXManagerProvider = DoubleCheck.provider(NoTurnUXManager_Factory.create(statsManagerProvider, providesWords2ApplicationProvider, provideEventBusProvider, popupManagerProvider, this.xPromoManagerProvider, words2ConnectivityManagerProvider, this.provideW3FindMoreGamesFactoryProvider, words2UserCenterProvider, gameCenterProvider, lapsedUserManagerProvider, reactFriendsManagerProvider, this.noTurnUXEOSConfigProvider, provideGsonProvider));
    this.getReferralsMysteryBoxRewardTypeUseCaseProvider = () -> new GetReferralsMysteryBoxRewardTypeUseCase(w3ReferralsManagerProvider.get(), getMysteryBoxRewardTypeUseCaseProvider.get(), provideMemoryLeakWatcherProvider.get(), provideSubscribeSchedulerProvider.get(), provideObserverSchedulerProvider.get());
    this.w3ReferralsWidgetPresenterFactoryProvider = () -> new W3ReferralsWidgetPresenterFactory(w3ReferralsManagerProvider, words2ZTrackHelperProvider, gameCenterProvider, this.getReferralsMysteryBoxRewardTypeUseCaseProvider);
    this.w3CreateGameNavigatorFactoryProvider = () -> new W3CreateGameNavigatorFactory(words2ZTrackHelperProvider);
    this.provideNetworkRelayProvider = DoubleCheck.provider(CoopDxModule_ProvideNetworkRelayFactory.create(coopDxModule));
    this.provideCoopGameFragmentRelayProvider = DoubleCheck.provider(CoopDxModule_ProvideCoopGameFragmentRelayFactory.create(coopDxModule));
    this.coopEOSConfigProvider = DoubleCheck.provider((Provider<CoopEOSConfig>) () -> new CoopEOSConfig(eOSManagerProvider.get(), providesWords2ApplicationProvider.get()));
    this.coopZLogHelperProvider = DoubleCheck.provider((Provider<CoopZLogHelper>) () -> new CoopZLogHelper(zLogManagerProvider.get(), provideGsonProvider.get()));
    this.coopZoomProviderProvider = DoubleCheck.provider((Provider<CoopZoomProvider>) () -> new CoopZoomProvider(words2ZoomControllerProvider.get(), this.coopEOSConfigProvider.get(), this.coopZLogHelperProvider.get(), this.provideNetworkRelayProvider.get(), provideW3AutovalueGsonProvider.get()));
    this.w3CoopProviderProvider = () -> new W3CoopProvider(provideGameTypeProvider.get(), provideBaseUrlProvider.get(), provideOkHttpClientProvider.get(), this.coopEOSConfigProvider.get(), this.coopZLogHelperProvider.get(), this.coopEOSConfigProvider.get(), provideW3AutovalueGsonProvider.get(), wFServiceConverterFactoryProvider.get());
    this.w3CoopStorageProvider = DoubleCheck.provider((Provider<W3CoopStorage>) () -> new W3CoopStorage(provideWFApplicationProvider.get(), provideGsonProvider.get(), provideExceptionLoggerProvider.get()));
    this.coopRepositoryProvider = DoubleCheck.provider((Provider<CoopRepository>) () -> new CoopRepository(this.coopZoomProviderProvider.get(), this.w3CoopProviderProvider.get(), this.w3CoopStorageProvider.get(), w2BuzzStatsProvider.get(), this.coopEOSConfigProvider.get(), this.coopZLogHelperProvider.get(), this.provideNetworkRelayProvider.get()));
    this.coopResultsGeneratorProvider = DoubleCheck.provider((Provider<CoopResultsGenerator>) () -> new CoopResultsGenerator(provideW3AutovalueGsonProvider.get(), coopUtilsProvider.get()));
    this.coopTaxonomyHelperProvider = () -> new CoopTaxonomyHelper(taxonomyUseCaseProvider.get(), providesWords2ApplicationProvider.get(), words2ZTrackHelperProvider.get());
    this.coopManagerProvider = DoubleCheck.provider((Provider<CoopManager>) () -> new CoopManager(this.coopRepositoryProvider.get(), coopUtilsProvider.get(), ((Provider<IUserCenter>) () -> this.words2UserCenterProvider.get()).get(), provideExceptionLoggerProvider.get(), this.coopResultsGeneratorProvider.get(), this.coopEOSConfigProvider.get(), this.coopTaxonomyHelperProvider.get(), this.coopZLogHelperProvider.get(), this.provideCoopGameFragmentRelayProvider.get()));
    this.soloSeriesLottieDialogPresenterFactoryProvider = () -> new SoloSeriesLottieDialogPresenterFactory(w3SoloSeriesTaxonomyHelperProvider, soloSeriesRequestProviderProvider, serverTimeProvider, imageLoaderManagerProvider, ((Provider<SoloSeriesUIStateManager>) () -> this.soloSeriesUIStateManagerProvider.get()), soloSeriesStateManagerProvider);
    this.w3SoloSeriesDialogPresenterFactoryProvider = () -> new W3SoloSeriesDialogPresenterFactory(w3SoloSeriesTaxonomyHelperProvider, w3SoloSeriesEOSConfigProvider, soloSeriesStateManagerProvider);
    this.soloSeriesUIStateManagerProvider = DoubleCheck.provider((Provider<SoloSeriesUIStateManager>) () -> new SoloSeriesUIStateManager(provideApplicationContextProvider.get(), w3SoloSeriesRepositoryProvider.get(), moveRepositoryProvider.get(), w3SoloSeriesEOSConfigProvider.get(), words2ConnectivityManagerProvider.get(), provideEventBusProvider.get(), serverTimeProvider.get(), providesWords2ApplicationProvider.get(), this.soloSeriesLottieDialogPresenterFactoryProvider.get(), this.w3SoloSeriesDialogPresenterFactoryProvider.get(), claimableMysteryBoxNavigatorFactoryProvider.get(), onMysteryBoxFlowFinishedUseCaseProvider.get(), mysteryBoxManagerProvider.get(), soloSeriesActiveGameManagerProvider.get(), provideExceptionLoggerProvider.get(), popupManagerProvider.get(), soloSeriesStateManagerProvider.get(), challengeManagerProvider.get(), gameCenterProvider.get(), w3SoloSeriesTaxonomyHelperProvider.get(), provideWords2UserPreferencesProvider.get(), reactNativeEOSConfigProvider.get()));
    this.offersEOSConfigProvider = DoubleCheck.provider((Provider<OffersEOSConfig>) () -> new OffersEOSConfig(eOSManagerProvider.get(), provideExceptionLoggerProvider.get(), provideWFAutoValueGsonProvider.get(), provideEventBusProvider.get()));
    this.offersStorageProvider = DoubleCheck.provider((Provider<OffersStorage>) () -> new OffersStorage(provideOffersStateStorageProvider.get()));
    this.offersVersionBadgingStorageProvider = DoubleCheck.provider((Provider<OffersVersionBadgingStorage>) () -> new OffersVersionBadgingStorage(provideOffersVersionBadgingStorageProvider.get()));
    this.offersRepositoryProvider = DoubleCheck.provider((Provider<OffersRepository>) () -> new OffersRepository(this.offersStorageProvider.get(), this.offersVersionBadgingStorageProvider.get()));
    this.getCustomTilesDescriptionNameDataUseCaseProvider = () -> new GetCustomTilesDescriptionNameDataUseCase(provideMemoryLeakWatcherProvider.get(), provideSubscribeSchedulerProvider.get(), provideObserverSchedulerProvider.get(), customTileRepositoryProvider.get());
    this.w3OffersManagerProvider = DoubleCheck.provider((Provider<W3OffersManager>) () -> new W3OffersManager(provideEventBusProvider.get(), this.offersEOSConfigProvider.get(), this.offersRepositoryProvider.get(), economyRepositoryProvider.get(), this.getCustomTilesDescriptionNameDataUseCaseProvider.get(), DoubleCheck.lazy(customTileManagerProvider), serverTimeProvider.get(), DoubleCheck.lazy(this.w3EconomyManagerProvider), customTileRepositoryProvider.get()));
    this.w3EconomyManagerProvider = DoubleCheck.provider((Provider<W3EconomyManager>) () -> new W3EconomyManager(economyRepositoryProvider.get(), economyEOSConfigProvider.get(), inventoryManagerProvider.get(), bundleManagerProvider.get(), provideWords2UserPreferencesProvider.get(), economyGooglePlayManagerProvider.get(), words2UserCenterProvider.get(), provideEventBusProvider.get(), provideExceptionLoggerProvider.get(), ((Provider<DependencyManager>) () -> w3DependencyManagerProvider.get()).get(), provideDependencyProtocolProvider.get(), claimableManagerProvider.get(), customTileRepositoryProvider.get(), this.w3OffersManagerProvider.get()));
  }

  @Override
  public final void inject(com.meldelix.words2.reactnative.bridge.RNCreateGameBridge instance) {
    com.meldelix.words2.reactnative.bridge.RNCreateGameBridge_MembersInjector.injectMRNHelper(instance, provideRNHelperProvider.get());
    com.meldelix.words2.reactnative.bridge.RNCreateGameBridge_MembersInjector.injectMDelegate(instance, ((Provider<com.meldelix.words2.reactnative.bridge.RNCreateGameBridge.IDelegate>) () -> this.w3RNCreateGameBridgeDelegateProvider.get()).get());
    com.meldelix.words2.reactnative.bridge.RNCreateGameBridge_MembersInjector.injectMRNUtilityHelper(instance, rNUtilityHelperProvider.get());
    com.meldelix.words2.reactnative.bridge.RNCreateGameBridge_MembersInjector.injectMGameCreateManager(instance, gameCreateManagerProvider.get());
    com.meldelix.words2.reactnative.bridge.RNCreateGameBridge_MembersInjector.injectMExceptionLogger(instance, provideExceptionLoggerProvider.get());
  }

  @Override
  public final void inject(com.meldelix.words2.reactnative.bridge.RNOnboardingBridge instance) {
    com.meldelix.words2.reactnative.bridge.RNOnboardingBridge_MembersInjector.injectMOnboardingV2EOSConfig(instance, onboardingV2EOSConfigProvider.get());
    com.meldelix.words2.reactnative.bridge.RNOnboardingBridge_MembersInjector.injectMEosManager(instance, eOSManagerProvider.get());
    com.meldelix.words2.reactnative.bridge.RNOnboardingBridge_MembersInjector.injectMExceptionLogger(instance, provideExceptionLoggerProvider.get());
  }

  @Override
  public final void inject(com.meldelix.words2.reactnative.bridge.RNHudBridge instance) {
    com.meldelix.words2.reactnative.bridge.RNHudBridge_MembersInjector.injectHudBridge(instance, ((Provider<com.meldelix.words2.hud.domain.W2HudBridge>) () -> this.w3HudBridgeProvider.get()).get());
  }

  @Override
  public final void inject(com.meldelix.words2.reactnative.bridge.RNSmartMatchBridge instance) {
    com.meldelix.words2.reactnative.bridge.RNSmartMatchBridge_MembersInjector.injectMApplication(instance, providesWords2ApplicationProvider.get());
    com.meldelix.words2.reactnative.bridge.RNSmartMatchBridge_MembersInjector.injectMCreateRandomGameNavigatorFactory(instance, createRandomGameNavigatorFactoryProvider.get());
    com.meldelix.words2.reactnative.bridge.RNSmartMatchBridge_MembersInjector.injectMSmartMatchManager(instance, smartMatchManagerProvider.get());
    com.meldelix.words2.reactnative.bridge.RNSmartMatchBridge_MembersInjector.injectMEventBus(instance, provideEventBusProvider.get());
  }

  @Override
  public final void inject(com.meldelix.words2.reactnative.bridge.RNLapserInviteBridge instance) {
    com.meldelix.words2.reactnative.bridge.RNLapserInviteBridge_MembersInjector.injectMLapserInviteManager(instance, ((Provider<W2LapserInviteManager>) () -> w3LapserInviteManagerProvider.get()).get());
  }

  @Override
  public final NoTurnUXManager provideNoTurnUXManager() {
    return noTurnUXManagerProvider.get();
  }

  /**
   * The concrete W3LapserInviteManager binding is handed out under the W2LapserInviteManager type.
   */
  @Override
  public final W2LapserInviteManager provideLapserInviteManager() {
    return w3LapserInviteManagerProvider.get();
  }

  @Override
  public final void inject(com.meldelix.wwf3.reactnative.nativeview.W3RNTRferralsViewDelegate instance) {
    com.meldelix.wwf3.reactnative.nativeview.W3RNTRferralsViewDelegate_MembersInjector.injectMReferralsWidgetPresenterFactory(instance, w3ReferralsWidgetPresenterFactoryProvider.get());
    com.meldelix.wwf3.reactnative.nativeview.W3RNTRferralsViewDelegate_MembersInjector.injectMApplication(instance, providesWords2ApplicationProvider.get());
    com.meldelix.wwf3.reactnative.nativeview.W3RNTRferralsViewDelegate_MembersInjector.injectMGameNavigatorFactory(instance, gameNavigatorFactoryProvider.get());
    com.meldelix.wwf3.reactnative.nativeview.W3RNTRferralsViewDelegate_MembersInjector.injectMCreateGameNavigatorFactory(instance, w3CreateGameNavigatorFactoryProvider.get());
  }

  @Override
  public final com.meldelix.wwf3.reactdialog.ui.W3FindMoreGamesDxComponent provideW3FindMoreGamesDxComponent(com.meldelix.words2.reactdialog.ui.FindMoreGamesDxModule module) {
    return new DaggerWords3DxComponent$W3FindMoreGamesDxComponentImpl(this, module);
  }

  @Override
  public final GetNamedPackagesUseCase provideGetNamedPackagesUseCase() {
    return getNamedPackagesUseCaseProvider.get();
  }

  @Override
  public final W3OffersManager provideOffersManager() {
    return w3OffersManagerProvider.get();
  }

  @Override
  public final WeeklyChallengeManager provideWeeklyChallengeManager() {
    return w3WeeklyChallengeManagerProvider.get();
  }

  @Override
  public final MultiFriendSelectorManager provideMultiFriendSelectorManager() {
    return multiFriendSelectorManagerProvider.get();
  }

  @Override
  public final ReactFriendsManager provideReactFriendsManager() {
    return reactFriendsManagerProvider.get();
  }

  @Override
  public final MigrationManager provideMigrationManager() {
    return migrationManagerProvider.get();
  }

  @Override
  public final W2ContactsManager provideW2ContactsManager() {
    return w2ContactsManagerProvider.get();
  }

  @Override
  public final DiscoverManager provideDiscoverManager() {
    return discoverManagerProvider.get();
  }

  @Override
  public final SmsInviteManager provideSmsInviteManager() {
    return smsInviteManagerProvider.get();
  }

  @Override
  public final com.meldelix.wwf3.achievements.ui.achievementslist.W3AchievementsRNBridge provideAchievementsRNBridge() {
    return w3AchievementsRNBridgeProvider.get();
  }

  @Override
  public final com.meldelix.words2.editprofile.ui.EditProfileDxComponent newEditProfileDxComponent(com.meldelix.words2.editprofile.ui.EditProfileDxModule module) {
    return new DaggerWords3DxComponent$EditProfileDxComponentImpl(this, module);
  }

  @Override
  public final com.meldelix.words2.settings.ui.SettingsFragmentDxComponent newSettingsActivityComponent(com.meldelix.words2.settings.ui.SettingsDxModule module) {
    return new DaggerWords3DxComponent$SettingsFragmentDxComponentImpl(this, module);
  }

  @Override
  public final com.meldelix.words2.referrals.ui.W2ReferralsViewDxComponent newReferralsViewDxComponent(com.meldelix.words2.referrals.ui.W2ReferralsViewDxModule module) {
    return new DaggerWords3DxComponent$W2ReferralsViewDxComponentImpl(this, module);
  }

  @Override
  public final com.meldelix.words2.usernamesearch.ui.UserNameSearchDxComponent newUserNameSearchDxComponent(com.meldelix.words2.usernamesearch.ui.UserNameSearchDxModule module) {
    return new DaggerWords3DxComponent$UserNameSearchDxComponentImpl(this, module);
  }

  @Override
  public final com.meldelix.words2.theirprofile.ui.TheirProfileViewDxComponent newTheirProfileViewDxComponent(com.meldelix.words2.theirprofile.ui.TheirProfileViewDxModule module) {
    return new DaggerWords3DxComponent$TheirProfileViewDxComponentImpl(this, module);
  }

  @Override
  public final com.meldelix.words2.chat.ui.ChatDxComponent newChatDxComponent(com.meldelix.words2.chat.ui.ChatDxModule module) {
    return new DaggerWords3DxComponent$ChatDxComponentImpl(this, module);
  }

  @Override
  public final com.meldelix.words2.chat.ChatDxComponentV2 newChatDxComponentV2(com.meldelix.words2.chat.ChatDxModuleV2 module) {
    return new DaggerWords3DxComponent$ChatDxComponentV2Impl(this, module);
  }

  @Override
  public final com.meldelix.words2.myprofile.ui.SectionEntryYourProfileDxComponent newSectionEntryYourProfileDxComponent(com.meldelix.words2.myprofile.ui.SectionEntryYourProfileDxModule module) {
    return new DaggerWords3DxComponent$SectionEntryYourProfileDxComponentImpl(this, module);
  }

  @Override
  public final com.meldelix.words2.inventory.ui.CoinBalanceDxComponent newCoinBalanceDxComponent() {
    return new DaggerWords3DxComponent$CoinBalanceDxComponentImpl(this);
  }

  @Override
  public final com.meldelix.words2.store.ui.StoreDxComponent newStoreDxComponent(com.meldelix.words2.store.ui.W2StoreDxModule module) {
    return new DaggerWords3DxComponent$StoreDxComponentImpl(this, module);
  }

  @Override
  public final com.meldelix.words2.store.ui.PurchaseFlowDxComponent newPurchaseFlowDxComponent(com.meldelix.words2.store.ui.PurchaseFlowDxModule module) {
    return new DaggerWords3DxComponent$PurchaseFlowDxComponentImpl(this, module);
  }

  @Override
  public final com.meldelix.words2.store.ui.MiniStoreDxComponent newMiniStoreDxComponent(com.meldelix.words2.store.ministore.MiniStoreDxModule module) {
    return new DaggerWords3DxComponent$MiniStoreDxComponentImpl(this, module);
  }

  @Override
  public final com.meldelix.words2.badge.ui.BadgeCaseDxComponent newBadgeCaseDxComponent(com.meldelix.words2.ui.badge.badgecase.BadgeCaseDxModule module) {
    return new DaggerWords3DxComponent$BadgeCaseDxComponentImpl(this, module);
  }

  @Override
  public final com.meldelix.words2.myprofile.ui.ProfileViewDxComponent newProfileFragmentComponent(com.meldelix.words2.myprofile.ui.ProfileViewDxModule profileViewDxModule, com.meldelix.words2.myprofile.ui.W2ProfileViewPresenterDxModule presenterDxModule) {
    return new DaggerWords3DxComponent$ProfileViewDxComponentImpl(this, profileViewDxModule, presenterDxModule);
  }

  @Override
  public final void inject(com.meldelix.words2.settings.ui.Words2UXSettingsActivity instance) {
    com.meldelix.words2.settings.ui.Words2UXSettingsActivity_MembersInjector.injectMFacebookManager(instance, ((Provider<FacebookManager>) () -> provideFacebookManager()).get());
  }

  @Override
  public final void inject(com.meldelix.words2.friendslist.ui.W2FriendsListActivity instance) {
    com.meldelix.words2.friendslist.ui.W2FriendsListActivity_MembersInjector.injectMFacebookManager(instance, ((Provider<FacebookManager>) () -> provideFacebookManager()).get());
  }

  @Override
  public final void inject(com.meldelix.words2.ftuev3.ui.FTUEV3FriendsListActivity instance) {
    com.meldelix.words2.ftuev3.ui.FTUEV3FriendsListActivity_MembersInjector.injectMFacebookManager(instance, ((Provider<FacebookManager>) () -> provideFacebookManager()).get());
  }

  @Override
  public final void inject(com.meldelix.words2.ftuev3.ui.FTUEV3FriendsListFragment instance) {
    com.meldelix.words2.ftuev3.ui.FTUEV3FriendsListFragment_MembersInjector.injectMFacebookManager(instance, ((Provider<FacebookManager>) () -> provideFacebookManager()).get());
  }

  @Override
  public final void inject(com.meldelix.words2.editprofile.ui.NewEditProfileFragmentActivity instance) {
    com.meldelix.words2.editprofile.ui.NewEditProfileFragmentActivity_MembersInjector.injectMApplication(instance, providesWords2ApplicationProvider.get());
    com.meldelix.words2.editprofile.ui.NewEditProfileFragmentActivity_MembersInjector.injectMFragmentManager(instance, w3FragmentManagerProvider.get());
    com.meldelix.words2.editprofile.ui.NewEditProfileFragmentActivity_MembersInjector.injectMIsTablet(instance, isTabletProvider.get());
    com.meldelix.words2.editprofile.ui.NewEditProfileFragmentActivity_MembersInjector.injectMIsSmallTablet(instance, com.meldelix.words2.Words2AppDxModule_IsSmallTabletFactory.proxyIsSmallTablet(words2AppDxModule));
  }

  @Override
  public final void inject(com.meldelix.words2.myprofile.ui.W2ProfileBadgesSectionViewHolder instance) {
    com.meldelix.words2.myprofile.ui.W2ProfileBadgesSectionViewHolder_MembersInjector.injectMImageLoaderManager(instance, imageLoaderManagerProvider.get());
  }

  @Override
  public final void inject(com.meldelix.words2.discover.ui.DiscoverProfileCardBrowserDialog instance) {
    com.meldelix.words2.discover.ui.DiscoverProfileCardBrowserDialog_MembersInjector.injectZlmcHttpRemoteService(instance, words2ZLMCHttpRemoteServiceProvider.get());
    com.meldelix.words2.discover.ui.DiscoverProfileCardBrowserDialog_MembersInjector.injectMDiscoverProfileCardCellFactory(instance, discoverProfileCardCellFactoryProvider.get());
  }

  @Override
  public final void inject(com.meldelix.words2.reactnative.nativeview.RNTReferralsViewManager instance) {
    com.meldelix.words2.reactnative.nativeview.RNTReferralsViewManager_MembersInjector.injectMDelegate(instance, ((Provider<com.meldelix.words2.reactnative.nativeview.RNTReferralsViewManager.IDelegate>) com.meldelix.wwf3.reactnative.nativeview.W3RNTRferralsViewDelegate::new).get());
  }

  @Override
  public final void inject(com.meldelix.words2.reactnative.RNReactViewHolder instance) {
    com.meldelix.words2.reactnative.RNReactViewHolder_MembersInjector.injectMRNHelper(instance, provideRNHelperProvider.get());
  }

  @Override
  public final void inject(com.meldelix.words2.eventchallenge.ui.EventViewHolder instance) {
    com.meldelix.words2.eventchallenge.ui.EventViewHolder_MembersInjector.injectMExceptionLogger(instance, provideExceptionLoggerProvider.get());
    com.meldelix.words2.eventchallenge.ui.EventViewHolder_MembersInjector.injectMImageLoader(instance, imageLoaderManagerProvider.get());
  }

  @Override
  public final void inject(com.meldelix.words2.store.ui.StoreActivity instance) {
    com.meldelix.words2.store.ui.StoreActivity_MembersInjector.injectMApplication(instance, providesWords2ApplicationProvider.get());
    com.meldelix.words2.store.ui.StoreActivity_MembersInjector.injectMFragmentManager(instance, w3FragmentManagerProvider.get());
  }

  @Override
  public final void inject(com.meldelix.words2.store.ui.StoreBannerViewHolder instance) {
    com.meldelix.words2.store.ui.StoreBannerViewHolder_MembersInjector.injectMExceptionLogger(instance, provideExceptionLoggerProvider.get());
    com.meldelix.words2.store.ui.StoreBannerViewHolder_MembersInjector.injectMImageLoader(instance, imageLoaderManagerProvider.get());
  }

  @Override
  public final void inject(com.meldelix.words2.badge.ui.W2BadgeCaseActivity instance) {
    com.meldelix.words2.badge.ui.W2BadgeCaseActivity_MembersInjector.injectMFragmentManager(instance, w3FragmentManagerProvider.get());
  }

  /**
   * The app's event challenge is the score event one.
   */
  @Override
  public final com.meldelix.words2.eventchallenge.domain.EventChallengeManager provideEventChallengeManager() {
    return w3ScoreEventChallengeManagerProvider.get();
  }

  @Override
  public final void inject(com.meldelix.words2.myprofile.ui.ProfileActivity instance) {
    com.meldelix.words2.myprofile.ui.ProfileActivity_MembersInjector.injectMFacebookManager(instance, defaultFacebookManagerProvider.get());
  }

  @Override
  public final void inject(com.meldelix.words2.theirprofile.ui.W2UXTheirProfileActivity instance) {
    com.meldelix.words2.theirprofile.ui.W2UXTheirProfileActivity_MembersInjector.injectMIsTablet(instance, isTabletProvider.get());
    com.meldelix.words2.theirprofile.ui.W2UXTheirProfileActivity_MembersInjector.injectMIsSmallTablet(instance, com.meldelix.words2.Words2AppDxModule_IsSmallTabletFactory.proxyIsSmallTablet(words2AppDxModule));
    com.meldelix.words2.theirprofile.ui.W2UXTheirProfileActivity_MembersInjector.injectMFragmentManager(instance, w3FragmentManagerProvider.get());
  }

  @Override
  public final void inject(W3FTUEActivity instance) {
    injectW3FTUEActivity(instance);
  }

  private W3FTUEActivity injectW3FTUEActivity(W3FTUEActivity instance) {
    W3FTUEActivity_MembersInjector.injectMFacebookManager(instance, defaultFacebookManagerProvider.get());
    return instance;
  }

  @Override
  public final void inject(ProfileCustomTileInventoryViewHolder instance) {
    injectProfileCustomTileInventoryViewHolder(instance);
  }

  private ProfileCustomTileInventoryViewHolder injectProfileCustomTileInventoryViewHolder(ProfileCustomTileInventoryViewHolder instance) {
    ProfileCustomTileInventoryViewHolder_MembersInjector.injectMCustomTileEOSConfig(instance, customTileEOSConfigProvider.get());
    return instance;
  }

  @Override
  public final void inject(W3TutorialActivity instance) {
    injectW3TutorialActivity(instance);
  }

  private W3TutorialActivity injectW3TutorialActivity(W3TutorialActivity instance) {
    W3TutorialActivity_MembersInjector.injectMReactNativeEOSConfig(instance, reactNativeEOSConfigProvider.get());
    return instance;
  }

  @Override
  public final void inject(W3DictionaryActivity instance) {
    injectW3DictionaryActivity(instance);
  }

  private W3DictionaryActivity injectW3DictionaryActivity(W3DictionaryActivity instance) {
    W3DictionaryActivity_MembersInjector.injectMApplication(instance, providesWords2ApplicationProvider.get());
    return instance;
  }

  @Override
  public final void inject(RNW3SubscriptionsSettingsActivity instance) {
    injectRNW3SubscriptionsSettingsActivity(instance);
  }

  private RNW3SubscriptionsSettingsActivity injectRNW3SubscriptionsSettingsActivity(RNW3SubscriptionsSettingsActivity instance) {
    RNW3SubscriptionsSettingsActivity_MembersInjector.injectMFragmentManager(instance, w3FragmentManagerProvider.get());
    return instance;
  }

  @Override
  public final void inject(W3OffersCarouselViewHolder instance) {
    injectW3OffersCarouselViewHolder(instance);
  }

  private W3OffersCarouselViewHolder injectW3OffersCarouselViewHolder(W3OffersCarouselViewHolder instance) {
    W3OffersCarouselViewHolder_MembersInjector.injectMImageLoaderManager(instance, imageLoaderManagerProvider.get());
    return instance;
  }

  @Override
  public final void inject(MemoriesPolaroidView instance) {
    injectMemoriesPolaroidView(instance);
  }

  private MemoriesPolaroidView injectMemoriesPolaroidView(MemoriesPolaroidView instance) {
    MemoriesPolaroidView_MembersInjector.injectMImageLoaderManager(instance, imageLoaderManagerProvider.get());
    MemoriesPolaroidView_MembersInjector.injectMExceptionLogger(instance, provideExceptionLoggerProvider.get());
    return instance;
  }

  @Override
  public final void inject(com.meldelix.wwf3.achievements.ui.AchievementsProfileCardBrowserDialog instance) {
    com.meldelix.wwf3.achievements.ui.AchievementsProfileCardBrowserDialog_MembersInjector.create(words2ZLMCHttpRemoteServiceProvider, discoverProfileCardCellFactoryProvider, words2UserCenterProvider, discoverManagerProvider, provideEventBusProvider, provideExceptionLoggerProvider, achievementTaxonomyHelperProvider, createGameAgainstUserNavigatorFactoryProvider).injectMembers(instance);
  }

  @Override
  public final com.meldelix.wwf3.achievements.ui.AchievementLevelTapDxComponent newAchievementLevelTapDxComponent(com.meldelix.wwf3.achievements.ui.AchievementBookDetailDxModule module) {
    return new DaggerWords3DxComponent$AchievementLevelTapDxComponentImpl(this, module);
  }

  @Override
  public final com.meldelix.wwf3.achievements.ui.achievementsListFTUE.AchievementFirstVisitFtueDxComponent newAchievementFirstVisitFtueComponent(com.meldelix.wwf3.achievements.ui.achievementsListFTUE.AchievementsListFtueDxModule module) {
    return new DaggerWords3DxComponent$AchievementFirstVisitFtueDxComponentImpl(this, module);
  }

  @Override
  public final com.meldelix.wwf3.myprofile.ui.W3SectionEntryYourProfileDxComponent newW3SectionEntryYourProfileDxComponent(com.meldelix.wwf3.myprofile.ui.W3SectionEntryYourProfileDxModule module) {
    return new DaggerWords3DxComponent$W3SectionEntryYourProfileDxComponentImpl(this, module);
  }

  @Override
  public final com.meldelix.wwf3.theirprofile.ui.W3TheirProfileViewDxComponent newW3TheirProfileViewDxComponent(com.meldelix.words2.theirprofile.ui.TheirProfileViewDxModule module) {
    return new DaggerWords3DxComponent$TheirProfileViewDxComponentImpl(this, module);
  }

  @Override
  public final com.meldelix.wwf3.mysterybox.ui.MysteryBoxPreviewDxComponent provideMysteryBoxPreviewDxComponent(com.meldelix.wwf3.mysterybox.preview.MysteryBoxPreviewDxModule module) {
    return new DaggerWords3DxComponent$MysteryBoxPreviewDxComponentImpl(this, module);
  }

  @Override
  public final com.meldelix.wwf3.soloseries.ui.W3SoloProgressionFTUEDxComponent newW3SoloProgressionFTUEDxComponent(com.meldelix.wwf3.soloseries.ui.W3SoloSeriesFTUEDxModule module) {
    return new DaggerWords3DxComponent$W3SoloProgressionFTUEDxComponentImpl(this, module);
  }

  // The bot-unlocked alarm keeps the state it last scheduled for, so the ladder's bypass navigators share one.
  final Provider<com.meldelix.wwf3.soloseries.ui.SoloSeriesBotUnlockedAlarm> soloSeriesBotUnlockedAlarmProvider =
      DoubleCheck.provider((Provider<com.meldelix.wwf3.soloseries.ui.SoloSeriesBotUnlockedAlarm>) () -> new com.meldelix.wwf3.soloseries.ui.SoloSeriesBotUnlockedAlarm(w3SoloSeriesRepositoryProvider.get(), providesWords2ApplicationProvider.get(), w3SoloSeriesTaxonomyHelperProvider.get(), serverTimeProvider.get()));

  @Override
  public final com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesFragmentDxComponent W3SoloProgressionDxComponent(com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesFragmentDxModule module) {
    return new DaggerWords3DxComponent$W3SoloSeriesFragmentDxComponentImpl(this, module);
  }

  @Override
  public final com.meldelix.wwf3.coop.ui.CoopProfileBrowserDxComponent newCoopProfileBrowserDxComponent(com.meldelix.wwf3.coop.ui.CoopProfileBrowserDxModule module) {
    return new DaggerWords3DxComponent$CoopProfileBrowserDxComponentImpl(this, module);
  }

  @Override
  public final com.meldelix.wwf3.eventchallenge.ui.MultiplierEventChallengeRewardDialogDxComponent newMultiplierEventChallengeRewardDialogComponent(com.meldelix.wwf3.eventchallenge.ui.MultiplierEventChallengeRewardDialogDxModule module) {
    return new DaggerWords3DxComponent$MultiplierEventChallengeRewardDialogDxComponentImpl(this, module);
  }

  /**
   * The rewards summary navigator factory gets its own presenter factories, as RewardsSummaryFragment's does.
   */
  @Override
  public final void inject(com.meldelix.wwf3.reactnative.bridge.W3RNMysteryBoxBridgeDelegate instance) {
    Provider<RewardsSummaryItemPresenterFactory> itemPresenterFactoryProvider = RewardsSummaryItemPresenterFactory::new;
    Provider<RewardsSummaryDialogPresenterFactory> summaryPresenterFactoryProvider = () -> new RewardsSummaryDialogPresenterFactory(itemPresenterFactoryProvider);
    com.meldelix.wwf3.reactnative.bridge.W3RNMysteryBoxBridgeDelegate_MembersInjector.create(providesWords2ApplicationProvider, claimableManagerProvider, ConfirmationDialogNavigatorFactory_Factory.create(), words2ConnectivityManagerProvider,
        com.meldelix.words2.economy.domain.ClaimClaimableItemsUseCase_Factory.create(claimableManagerProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider, provideObserverSchedulerProvider),
        provideExceptionLoggerProvider, inventoryManagerProvider, words2UserCenterProvider, customTileEOSConfigProvider, () -> new MysteryBoxTaxonomyHelper(taxonomyUseCaseProvider.get()), mysteryBoxManagerProvider,
        () -> new com.meldelix.wwf3.mysterybox.ui.OpenMysteryBoxNavigatorFactory(mysteryBoxManagerProvider, popupManagerProvider, economyEOSConfigProvider, words2ConnectivityManagerProvider, mysteryBoxCarouselManagerProvider),
        () -> new RewardsSummaryDialogNavigatorFactory(summaryPresenterFactoryProvider, provideExceptionLoggerProvider, popupManagerProvider)).injectMembers(instance);
  }

  @Override
  public final com.meldelix.wwf3.achievements.ui.AchievementTiersCarouselDxComponent newAchievementTiersCarouselDxComponent(com.meldelix.wwf3.achievements.ui.AchievementTiersCarouselDxModule module) {
    return new DaggerWords3DxComponent$AchievementTiersCarouselDxComponentImpl(this, module);
  }

  @Override
  public final com.meldelix.wwf3.achievements.ui.achievementsmap.AchievementsMapDxComponent newAchievementsMapComponent(com.meldelix.wwf3.achievements.ui.achievementsmap.AchievementsMapDxModule module) {
    return new DaggerWords3DxComponent$AchievementsMapDxComponentImpl(this, module);
  }

  @Override
  public final com.meldelix.wwf3.achievements.ui.achievementslist.AchievementsListDxComponent newAchievementsListComponent(com.meldelix.wwf3.achievements.ui.achievementslist.AchievementsListDxModule module) {
    return new DaggerWords3DxComponent$AchievementsListDxComponentImpl(this, module);
  }

  @Override
  public final com.meldelix.wwf3.achievements.ui.AchievementLevelupDxComponent newAchievementLevelupDxComponent(com.meldelix.wwf3.achievements.ui.AchievementLevelupDxModule module) {
    return new DaggerWords3DxComponent$AchievementLevelupDxComponentImpl(this, module);
  }

  @Override
  public final com.meldelix.wwf3.achievements.ui.AchievementCompletedFTUE.AchievementCompletedFtueDxComponent newAchievementCompletedFtueDxComponent(com.meldelix.wwf3.achievements.ui.AchievementCompletedFTUE.AchievementCompletedFtueDxModule module) {
    return new DaggerWords3DxComponent$AchievementCompletedFtueDxComponentImpl(this, module);
  }

  @Override
  public final com.meldelix.wwf3.achievements.ui.achievementsGamelistFTUE.AchievementFtueDxComponent newAchievementFtueComponent(com.meldelix.wwf3.achievements.ui.achievementsGamelistFTUE.AchievementsGameslistFtueDxModule module) {
    return new DaggerWords3DxComponent$AchievementFtueDxComponentImpl(this, module);
  }

  @Override
  public final com.meldelix.wwf3.referrals.ui.W3ReferralsViewDxComponent newReferralsViewDxComponent(com.meldelix.wwf3.referrals.ui.W3ReferralsViewDxModule module) {
    return new DaggerWords3DxComponent$W3ReferralsViewDxComponentImpl(this, module);
  }

  @Override
  public final com.meldelix.wwf3.creategame.ui.W3CreateGameFragmentDxComponent newCreateGameFragmentComponent(com.meldelix.wwf3.creategame.ui.W3CreateGameFragmentDxModule module) {
    return new DaggerWords3DxComponent$W3CreateGameFragmentDxComponentImpl(this, module);
  }

  @Override
  public final com.meldelix.words2.friendslist.ui.FriendsListDxComponent newFriendsListDxComponent(com.meldelix.words2.friendslist.ui.FriendsListDxModule module) {
    return new DaggerWords3DxComponent$FriendsListDxComponentImpl(this, module);
  }

  @Override
  public final com.meldelix.wwf3.friendslist.ui.W3FriendsListDxComponent newFriendsListDxComponent(com.meldelix.wwf3.friendslist.ui.W3FriendsListViewDxModule module) {
    return new DaggerWords3DxComponent$W3FriendsListDxComponentImpl(this, module);
  }

  @Override
  public final com.meldelix.wwf3.store.ui.W3StoreDxComponent newW3StoreDxComponent(com.meldelix.wwf3.store.ui.W3StoreDxModule module) {
    return new DaggerWords3DxComponent$W3StoreDxComponentImpl(this, module);
  }

  @Override
  public final com.meldelix.wwf3.myprofile.ui.W3ProfileComponent newW3ProfileComponent(com.meldelix.wwf3.myprofile.ui.W3ProfileDxModule module) {
    return new DaggerWords3DxComponent$W3ProfileComponentImpl(this, module);
  }

  @Override
  public final com.meldelix.wwf3.myprofile.ui.YourInfoComponent newYourInfoComponent(com.meldelix.wwf3.myprofile.ui.YourInfoViewPresenterDxModule module) {
    return new DaggerWords3DxComponent$YourInfoComponentImpl(this, module);
  }

  @Override
  public final com.meldelix.wwf3.myprofile.ui.ProfileInventoryFragmentComponent newProfileInventoryFragmentComponent(com.meldelix.wwf3.myprofile.ui.ProfileInventoryDxModule module) {
    return new DaggerWords3DxComponent$ProfileInventoryFragmentComponentImpl(this, module);
  }

  @Override
  public final com.meldelix.wwf3.streaks.ui.StreaksFtueDxComponent newStreaksFtueDxComponent(com.meldelix.wwf3.streaks.ui.StreaksFtueDxModule module) {
    return new DaggerWords3DxComponent$StreaksFtueDxComponentImpl(this, module);
  }

  @Override
  public final com.meldelix.wwf3.ftuev4.domain.W3FTUEV4Manager provideW3FTUEV4Manager() {
    return w3FTUEV4ManagerProvider.get();
  }

  @Override
  public final void inject(SpecialRewardFragment instance) {
    injectSpecialRewardFragment(instance);
  }

  private SpecialRewardFragment injectSpecialRewardFragment(SpecialRewardFragment instance) {
    SpecialRewardFragment_MembersInjector.injectMExceptionLogger(instance, provideExceptionLoggerProvider.get());
    return instance;
  }

  /**
   * Words3UXSettingsActivity has no injected members, so there is nothing to set.
   */
  @Override
  public final void inject(Words3UXSettingsActivity instance) {
  }

  /**
   * RewardsAnimationFragment has no injected members, so there is nothing to set.
   */
  @Override
  public final void inject(RewardsAnimationFragment instance) {
  }
}
