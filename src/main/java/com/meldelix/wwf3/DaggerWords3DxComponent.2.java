package com.meldelix.wwf3;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.jakewharton.rxrelay.PublishRelay;
import com.jakewharton.rxrelay.Relay;
import com.meldelix.words2.BaseApplication;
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
import com.meldelix.words2.common.utils.SocialUtil;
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
import com.meldelix.words2.zlivesso.domain.ZLiveSSO;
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

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import rx.Scheduler;

/**
 * Generated Dagger component for the Words 3 app. The constructor runs the
 * initialization steps in order.
 */
public final class DaggerWords3DxComponent implements Words3DxComponent {
  /**
   * Every Provider field stays null until its initialize step assigns it. Calling get() does not
   * always return the same object: whether it is shared or rebuilt depends on how the binding is
   * scoped, not on this field.
   */
  private Provider<ILocalStorage> provideLocalStorageProvider;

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

  private Provider<WFApplication> provideWFApplicationProvider;

  private Provider<String> provideUserAgentProvider;

  /**
   * Four fields supply SharedPreferences: this one, provideSharedPreferencesProvider,
   * provideSharedPreferencesProvider2 and provideSharedPreferencsProvider. Each is its own
   * binding. Swapping them type-checks, but reads and writes would then go through a different
   * binding.
   */
  private Provider<SharedPreferences> provideSharedPrefProvider;

  private Provider<BaseApplication> providesBaseApplicationProvider;

  private Provider<Gson> provideW3AutovalueGsonProvider;

  /**
   * provideVersionCodeProvider, providesMeldelixWordsAppIdProvider and providesMeldelixAppIdProvider all
   * supply Integer. They are not interchangeable, and a mix-up here compiles without complaint.
   */
  private Provider<Integer> provideVersionCodeProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<SocialUtil.SNID> providesGWFSnidProvider;

  private Provider<WFServiceAuthInterceptor> wFServiceAuthInterceptorProvider;

  private Provider<WFServiceConverterFactory> wFServiceConverterFactoryProvider;

  private Provider<Words2ZLMCHttpRemoteService> words2ZLMCHttpRemoteServiceProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<Words2UserPreferencesFactory> words2UserPreferencesFactoryProvider;

  private Provider<Words2UserPreferences> provideWords2UserPreferencesProvider;

  private Provider<W2BuzzStatsProvider> w2BuzzStatsProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider2;

  private Provider<ReferralsEOSConfig> referralsEOSConfigProvider;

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

  private Provider<UserRepository> userRepositoryProvider;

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

  private Provider<W3SoloSeriesRepository> w3SoloSeriesRepositoryProvider;

  private Provider<StatsRepository> statsRepositoryProvider;

  private Provider<UserDataManager> userDataManagerProvider;

  private Provider<RequestFreshnessService> provideRequestFreshnessServiceProvider;

  private Provider<UserStatsManager> userStatsManagerProvider;

  private Provider<ReconcileGamesEOSConfig> reconcileGamesEOSConfigProvider;

  Provider<SyncServiceManager> syncServiceManagerProvider;

  private Provider<PushNotifManager> providePushNotifManagerProvider;

  Provider<Words2ZLMCManager> words2ZLMCManagerProvider;

  private Provider<SmsInviteManager> smsInviteManagerProvider;

  private Provider<StatsManager> statsManagerProvider;

  private Provider<Words2InstallTracker> words2InstallTrackerProvider;

  private Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

  private Provider<UserTaxonomyHelper> userTaxonomyHelperProvider;

  Provider<Words2UserCenter> words2UserCenterProvider;

  Provider<Words2ZTrackHelper> words2ZTrackHelperProvider;

  private Provider<SoloSeriesActiveGameManager> soloSeriesActiveGameManagerProvider;

  private Provider<W3SoloSeriesProtocol> w3SoloSeriesProtocolProvider;

  private Provider<W3SoloSeriesEOSConfig> w3SoloSeriesEOSConfigProvider;

  private Provider<SoloSeriesPollingManager> soloSeriesPollingManagerProvider;

  private Provider<W2BadgeEOSConfig> w2BadgeEOSConfigProvider;

  Provider<ZLogManager> zLogManagerProvider;

  Provider<W2BadgeManager> w2BadgeManagerProvider;

  Provider<W3SoloSeriesManager> w3SoloSeriesManagerProvider;

  private Provider<OptimizationEnvironment> provideOptimizationEnvironmentProvider;

  private Provider<ZOptimizationProvider> zOptimizationProvider;

  private Provider<Integer> providesMeldelixWordsAppIdProvider;

  private Provider<SoloSeriesExceptionLoggerHelper> soloSeriesExceptionLoggerHelperProvider;

  private Provider<W3SoloSeriesTaxonomyHelper> w3SoloSeriesTaxonomyHelperProvider;

  private Provider<ServerTimeProvider> serverTimeProvider;

  private Provider<Screenshot2DebugMailListener> screenshot2DebugMailListenerProvider;

  /**
   * A PublishRelay delivers each ZoomMessage only to observers subscribed at the moment it is
   * emitted. A subscriber that attaches later never sees earlier messages, because nothing is
   * replayed.
   */
  private Provider<PublishRelay<ZoomMessage>> provideZoomRelayProvider;

  private Provider<Words2ZoomController> words2ZoomControllerProvider;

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

  private Provider<WatchToEarnManager> watchToEarnManagerProvider;

  private Provider<WFRivalryStatsStorage> wFRivalryStatsStorageProvider;

  private Provider<WFRivalryStatsCache> wFRivalryStatsCacheProvider;

  Provider<W3DeepLinkManager> w3DeepLinkManagerProvider;

  Provider<W3FragmentManager> w3FragmentManagerProvider;

  private Provider<UpdatePermissionRequestedTimestampUseCase> updatePermissionRequestedTimestampUseCaseProvider;

  private Provider<RichNotificationConfig> richNotificationConfigProvider;

  Provider<SoloModeManager> soloModeManagerProvider;

  private Provider<W3GameModeDataHelper> w3GameModeDataHelperProvider;

  Provider<RNHelper> provideRNHelperProvider;

  private Provider<RNObservableManager> rNObservableManagerProvider;

  private Provider<RNResponseInterceptor> rNResponseInterceptorProvider;

  Provider<RNSettingsManager> rNSettingsManagerProvider;

  private Provider<RNUtilityHelper> rNUtilityHelperProvider;

  Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider;

  private Provider<RNDataSyncHelper> rNDataSyncHelperProvider;

  private Provider<W3RNDailyChallengeBridgeDelegate> w3RNDailyChallengeBridgeDelegateProvider;

  private Provider<W3SoloSeriesNotifsEOSConfig> w3SoloSeriesNotifsEOSConfigProvider;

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
  private Provider<Scheduler> provideObserverSchedulerProvider;

  private Provider<Scheduler> provideSubscribeSchedulerProvider;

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
  DaggerWords3DxComponent(DaggerWords3DxComponent.Builder builder) {
    initialize(builder);
    initialize2(builder);
    initialize3(builder);
    initialize4(builder);
  }

}
