package com.meldelix.wwf3;

import android.content.Context;

import com.meldelix.words2.ActivityLifecycleListener;
import com.meldelix.words2.ActivityLifecycleListener_Factory;
import com.meldelix.words2.ActivityManager;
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
import com.meldelix.words2.analytics.domain.AuthSessionManager;
import com.meldelix.words2.analytics.domain.LegacyZTrackManager;
import com.meldelix.words2.analytics.domain.Words2InstallTracker$AdjustConfig;
import com.meldelix.words2.analytics.domain.Words2InstallTracker_Factory;
import com.meldelix.words2.appbadging.domain.AppIconBadgeManager;
import com.meldelix.words2.appbadging.domain.AppIconBadgeManager_Factory;
import com.meldelix.words2.auth.data.CaptchaConfig;
import com.meldelix.words2.auth.data.CaptchaConfig_Factory;
import com.meldelix.words2.auth.domain.LoginEOSConfig;
import com.meldelix.words2.auth.domain.LoginEOSConfig_Factory;
import com.meldelix.words2.auth.ui.CaptchaTaxonomyHelper;
import com.meldelix.words2.auth.ui.CaptchaTaxonomyHelper_Factory;
import com.meldelix.words2.base.audio.DefaultAudioManager;
import com.meldelix.words2.base.audio.DefaultAudioManager_Factory;
import com.meldelix.words2.base.localstorage.LocalStorage;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager_Factory;
import com.meldelix.words2.branch.domain.W2BranchManager_Factory;
import com.meldelix.words2.challenge.ChallengeDxModule_ProvideChallengeSharedPreferencesFactory;
import com.meldelix.words2.claimable.data.ClaimableRepository;
import com.meldelix.words2.claimable.domain.ClaimableManager;
import com.meldelix.words2.claimable.domain.ClaimableManager_Factory;
import com.meldelix.words2.common.dialogs.confirmation.ConfirmationDialogNavigatorFactory_Factory;
import com.meldelix.words2.common.dialogs.twobutton.TwoButtonDialogNavigatorFactory_Factory;
import com.meldelix.words2.config.data.ConfigRepository;
import com.meldelix.words2.config.data.ConfigRepository_Factory;
import com.meldelix.words2.config.data.WFConfigProvider_Factory;
import com.meldelix.words2.config.domain.DefaultConfigManager;
import com.meldelix.words2.conversation.data.ConversationRepository;
import com.meldelix.words2.conversation.data.ConversationRepository_Factory;
import com.meldelix.words2.conversation.data.ZConversationProvider_Factory;
import com.meldelix.words2.conversation.domain.ConversationCenter;
import com.meldelix.words2.conversation.domain.ConversationCenter_Factory;
import com.meldelix.words2.customtile.CustomTileDxModule_ProvideCustomTilesetDatabaseStorageFactory;
import com.meldelix.words2.customtile.CustomTileDxModule_ProvideCustomTilesetMetaDataDatabaseStorageFactory;
import com.meldelix.words2.customtile.CustomTileDxModule_ProvideCustomTilesetUserDataDatabaseStorageFactory;
import com.meldelix.words2.dependency.DependencyDxModule_ProvideDependencySharedPreferencesFactory;
import com.meldelix.words2.dependency.data.DependencyRepository;
import com.meldelix.words2.dependency.data.DependencyRepository_Factory;
import com.meldelix.words2.dependency.data.DependencyStorageService;
import com.meldelix.words2.dependency.data.DependencyStorageService_Factory;
import com.meldelix.words2.dependency.domain.DependencyEOSConfig;
import com.meldelix.words2.dependency.domain.DependencyEOSConfig_Factory;
import com.meldelix.words2.dependency.domain.DependencyPreconditionFactory;
import com.meldelix.words2.dependency.domain.DependencyPreconditionFactory_Factory;
import com.meldelix.words2.dependency.domain.MovesSinceTaskPreconditionFactory;
import com.meldelix.words2.dependency.domain.MovesSinceTaskPreconditionFactory_Factory;
import com.meldelix.words2.dependency.domain.TotalMovesPreconditionFactory_Factory;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.EconomyDxModule_ProvideSharedPreferencsFactory;
import com.meldelix.words2.economy.data.EconomyGooglePlayRepository;
import com.meldelix.words2.economy.data.EconomyGooglePlayRepository_Factory;
import com.meldelix.words2.economy.data.EconomyRepository;
import com.meldelix.words2.economy.data.EconomyRepository_Factory;
import com.meldelix.words2.economy.data.EconomyStorage;
import com.meldelix.words2.economy.data.EconomyStorage_Factory;
import com.meldelix.words2.economy.data.WFEconomyGooglePlayProvider_Factory;
import com.meldelix.words2.economy.data.WFEconomyGooglePlayPurchaseProvider_Factory;
import com.meldelix.words2.economy.data.WFEconomyProvider_Factory;
import com.meldelix.words2.economy.domain.AdsManager;
import com.meldelix.words2.economy.domain.AdsManager_Factory;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.economy.domain.EconomyEOSConfig_Factory;
import com.meldelix.words2.economy.domain.EconomyGooglePlayManager;
import com.meldelix.words2.economy.domain.EconomyGooglePlayManager_Factory;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.economy.domain.EconomyManager_Factory;
import com.meldelix.words2.economy.domain.PackageMapper;
import com.meldelix.words2.economy.domain.PackageMapper_Factory;
import com.meldelix.words2.economy.domain.ProductMapper_Factory;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.facebook.domain.DefaultFacebookManager;
import com.meldelix.words2.fastmode.domain.FastModeManager;
import com.meldelix.words2.fastmode.domain.FastModeManager_Factory;
import com.meldelix.words2.features.domain.FeatureManager;
import com.meldelix.words2.forceupdate.ForceUpdateManager;
import com.meldelix.words2.forceupdate.ForceUpdateManager_Factory;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.GameNotificationManager;
import com.meldelix.words2.game.domain.GameNotificationManager_Factory;
import com.meldelix.words2.game.domain.GameObservers;
import com.meldelix.words2.game.domain.GameObservers_Factory;
import com.meldelix.words2.game.domain.GameSyncManager;
import com.meldelix.words2.game.domain.GameSyncManager_Factory;
import com.meldelix.words2.game.domain.GameVersionManager;
import com.meldelix.words2.game.domain.ReconcileGamesEOSConfig_Factory;
import com.meldelix.words2.gameslist.ui.GameListCache;
import com.meldelix.words2.gameslist.ui.GameListCache_Factory;
import com.meldelix.words2.helpshift.domain.HelpshiftManager;
import com.meldelix.words2.helpshift.domain.HelpshiftManager_Factory;
import com.meldelix.words2.helpshift.domain.RegisterHelpshiftUseCase_Factory;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.imageloader.ImageLoaderManager_Factory;
import com.meldelix.words2.inlinenotifications.domain.NotificationManager;
import com.meldelix.words2.inventory.data.InventoryRepository;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.inventory.domain.InventoryManager_Factory;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.move.domain.MoveManager;
import com.meldelix.words2.move.domain.MoveManager_Factory;
import com.meldelix.words2.permissions.data.PermissionsRepository;
import com.meldelix.words2.permissions.data.PermissionsRepository_Factory;
import com.meldelix.words2.permissions.data.PermissionsStorage_Factory;
import com.meldelix.words2.permissions.domain.UpdatePermissionRequestedTimestampUseCase_Factory;
import com.meldelix.words2.permissions.ui.RequestPermissionNavigatorFactory_Factory;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.popups.domain.PopupManager_Factory;
import com.meldelix.words2.popups.domain.PopupTaxonomyHelper;
import com.meldelix.words2.popups.domain.PopupTaxonomyHelper_Factory;
import com.meldelix.words2.pushnotification.domain.NotificationChannelsManager;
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
import com.meldelix.words2.store.domain.BundleEOSConfig;
import com.meldelix.words2.store.domain.BundleEOSConfig_Factory;
import com.meldelix.words2.store.domain.BundleManager;
import com.meldelix.words2.store.domain.BundleManager_Factory;
import com.meldelix.words2.syncservice.domain.SyncServiceManager_Factory;
import com.meldelix.words2.user.domain.LapsedUserManager;
import com.meldelix.words2.userstats.data.BuzzStatsRepository;
import com.meldelix.words2.userstats.domain.UserStatsManager_Factory;
import com.meldelix.words2.utility.domain.UtilityCenter_Factory;
import com.meldelix.words2.vibration.domain.VibrationManager_Factory;
import com.meldelix.wwf3.customtile.W3CustomTileDxModule_ProvideCustomTileNetworkProviderFactory;
import com.meldelix.wwf3.customtile.W3CustomTileDxModule_ProvideW2CustomTileRepositoryFactory;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;
import com.meldelix.wwf3.customtile.data.CustomTileRepository_Factory;
import com.meldelix.wwf3.customtile.data.CustomTileStorageService;
import com.meldelix.wwf3.customtile.data.CustomTileStorageService_Factory;
import com.meldelix.wwf3.customtile.data.WFCustomTileProvider_Factory;
import com.meldelix.wwf3.customtile.data.mappers.CustomTilesetResponseToDBMapper;
import com.meldelix.wwf3.customtile.data.mappers.CustomTilesetResponseToDBMapper_Factory;
import com.meldelix.wwf3.customtile.data.mappers.CustomTilesetUserDataResponseToMetaDataDBMapper;
import com.meldelix.wwf3.customtile.data.mappers.CustomTilesetUserDataResponseToMetaDataDBMapper_Factory;
import com.meldelix.wwf3.customtile.data.mappers.CustomTilesetUserDataResponseToUserDataDBMapper;
import com.meldelix.wwf3.customtile.data.mappers.CustomTilesetUserDataResponseToUserDataDBMapper_Factory;
import com.meldelix.wwf3.dependency.W3DependencyProtocolDxModule_ProvideDependencyProtocolFactory;
import com.meldelix.wwf3.dependency.domain.W3DependencyManager;
import com.meldelix.wwf3.dependency.domain.W3DependencyManager_Factory;
import com.meldelix.wwf3.dependency.ui.W3DependencyProtocol_Factory;
import com.meldelix.wwf3.shortcut.domain.W3ShortcutManager_Factory;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;

import io.branch.referral.Branch;

import javax.inject.Provider;

/**
 * Holds one Provider field per binding in the component's graph. Most are wrapped in DoubleCheck,
 * so each yields one shared instance for the life of this component; the rest build a new object
 * on every get(). Fields without the private modifier can also be read by other classes in
 * com.meldelix.wwf3.
 */
public final class DaggerWords3DxComponent implements Words3DxComponent {
  Provider<ActivityLifecycleListener> activityLifecycleListenerProvider;

  Provider<AdsManager> adsManagerProvider;

  private Provider<AppIconBadgeManager> appIconBadgeManagerProvider;

  Provider<AuthSessionManager> authSessionManagerProvider;

  private Provider<BundleEOSConfig> bundleEOSConfigProvider;

  private Provider<BundleManager> bundleManagerProvider;

  private Provider<BuzzStatsRepository> buzzStatsRepositoryProvider;

  private Provider<CaptchaConfig> captchaConfigProvider;

  private Provider<CaptchaTaxonomyHelper> captchaTaxonomyHelperProvider;

  private Provider<ClaimableManager> claimableManagerProvider;

  private Provider<ClaimableRepository> claimableRepositoryProvider;

  private Provider<ConfigRepository> configRepositoryProvider;

  private Provider<ConversationCenter> conversationCenterProvider;

  private Provider<ConversationRepository> conversationRepositoryProvider;

  private Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider;

  Provider<CustomTileRepository> customTileRepositoryProvider;

  private Provider<CustomTileStorageService> customTileStorageServiceProvider;

  private Provider<CustomTilesetResponseToDBMapper> customTilesetResponseToDBMapperProvider;

  private Provider<CustomTilesetUserDataResponseToMetaDataDBMapper> customTilesetUserDataResponseToMetaDataDBMapperProvider;

  private Provider<CustomTilesetUserDataResponseToUserDataDBMapper> customTilesetUserDataResponseToUserDataDBMapperProvider;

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

  private Provider<FastModeManager> fastModeManagerProvider;

  Provider<FeatureManager> featureManagerProvider;

  Provider<ForceUpdateManager> forceUpdateManagerProvider;

  Provider<GameCenter> gameCenterProvider;

  private Provider<GameListCache> gameListCacheProvider;

  private Provider<GameNotificationManager> gameNotificationManagerProvider;

  Provider<GameObservers> gameObserversProvider;

  Provider<GameRepository> gameRepositoryProvider;

  Provider<GameSyncManager> gameSyncManagerProvider;

  private Provider<GameVersionManager> gameVersionManagerProvider;

  Provider<HelpshiftManager> helpshiftManagerProvider;

  Provider<ImageLoaderManager> imageLoaderManagerProvider;

  Provider<InventoryManager> inventoryManagerProvider;

  Provider<InventoryRepository> inventoryRepositoryProvider;

  /**
   * Unscoped: each get() calls the module's isTablet method again rather than returning a cached
   * Boolean.
   */
  Provider<Boolean> isTabletProvider;

  Provider<LapsedUserManager> lapsedUserManagerProvider;

  private Provider<LegacyZTrackManager> legacyZTrackManagerProvider;

  private Provider<LocalStorage> localStorageProvider;

  private Provider<LoginEOSConfig> loginEOSConfigProvider;

  Provider<MoveManager> moveManagerProvider;

  private Provider<MoveRepository> moveRepositoryProvider;

  private Provider<MovesSinceTaskPreconditionFactory> movesSinceTaskPreconditionFactoryProvider;

  private Provider<NotificationChannelsManager> notificationChannelsManagerProvider;

  private Provider<NotificationManager> notificationManagerProvider;

  private Provider<PackageMapper> packageMapperProvider;

  private Provider<PermissionsRepository> permissionsRepositoryProvider;

  /**
   * Raw Provider, so the element type is not checked at compile time. It is passed on through the
   * raw cast in PermissionsRepository_Factory.create, and a wrong type would only show up when the
   * value is used.
   */
  private Provider permissionsStorageProvider;

  Provider<PopupManager> popupManagerProvider;

  private Provider<PopupTaxonomyHelper> popupTaxonomyHelperProvider;

  Provider<ActivityManager> provideActivityManagerProvider;

  private Provider<Words2InstallTracker$AdjustConfig> provideAdjustConfigProvider;

  Provider<Context> provideApplicationContextProvider;

  private Provider<String> provideApplicationNameProvider;

  private Provider<String> provideBaseUrlProvider;

  private Provider<Branch> provideBranchProvider;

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
    this.economyManagerProvider = DoubleCheck.provider(EconomyManager_Factory.create(economyRepositoryProvider, economyEOSConfigProvider, inventoryManagerProvider, bundleManagerProvider, economyGooglePlayManagerProvider, words2UserCenterProvider, provideEventBusProvider, provideExceptionLoggerProvider, (Provider) w3DependencyManagerProvider, provideDependencyProtocolProvider, provideW2CustomTileRepositoryProvider));
    this.wFConfigProvider = DoubleCheck.provider(WFConfigProvider_Factory.create(provideOkHttpClientProvider, provideGameTypeProvider, provideBaseUrlProvider, wFServiceConverterFactoryProvider, provideGsonProvider));
    this.configRepositoryProvider = DoubleCheck.provider(ConfigRepository_Factory.create((Provider) wFConfigProvider));
    this.utilityCenterProvider = DoubleCheck.provider(UtilityCenter_Factory.create((Provider) defaultConfigManagerProvider, configRepositoryProvider, provideApplicationContextProvider));
    this.vibrationManagerProvider = DoubleCheck.provider(VibrationManager_Factory.create(providesBaseApplicationProvider, (Provider) defaultConfigManagerProvider, rNSettingsManagerProvider));
    this.captchaConfigProvider = DoubleCheck.provider(CaptchaConfig_Factory.create(eOSManagerProvider));
    this.loginEOSConfigProvider = DoubleCheck.provider(LoginEOSConfig_Factory.create(eOSManagerProvider));
    this.captchaTaxonomyHelperProvider = CaptchaTaxonomyHelper_Factory.create(taxonomyUseCaseProvider);
  }

}
