package com.meldelix.wwf3;

import com.google.gson.Gson;
import com.meldelix.words2.Words2AppDxModule;
import com.meldelix.words2.Words2AppDxModule_IsTabletFactory;
import com.meldelix.words2.Words2AppDxModule_ProvideBaseUrlFactory;
import com.meldelix.words2.Words2AppDxModule_ProvideGameSuFactory;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.ads.domain.Words2AdsPrestitialManager;
import com.meldelix.words2.ads.domain.Words2HouseAdsManager;
import com.meldelix.words2.ads.domain.ZADEAdManager;
import com.meldelix.words2.analytics.domain.AuthSessionManager;
import com.meldelix.words2.analytics.domain.LegacyZTrackManager;
import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.words2.base.audio.AudioManager;
import com.meldelix.words2.base.audio.DefaultAudioManager;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.block.domain.BlockUsersManager;
import com.meldelix.words2.claimable.domain.ClaimableManager;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.config.domain.DefaultConfigManager;
import com.meldelix.words2.conversation.domain.ConversationNotificationManager;
import com.meldelix.words2.conversation.domain.IConversationNotificationManager;
import com.meldelix.words2.debuggingtools.LoggingInterceptor;
import com.meldelix.words2.deeplink.domain.W2DeepLinkManager;
import com.meldelix.words2.dependency.data.DependencyRepository;
import com.meldelix.words2.dependency.domain.DependencyManager;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.economy.domain.EndOfGameZoomListener;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.facebook.domain.DefaultFacebookManager;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.features.domain.FeatureManager;
import com.meldelix.words2.features.domain.IFeatureManager;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.domain.GameAlarmManager;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.GameCreateManager;
import com.meldelix.words2.game.domain.GameNotificationManager;
import com.meldelix.words2.game.domain.GameObservers;
import com.meldelix.words2.game.domain.GameSimulator;
import com.meldelix.words2.game.domain.GameSyncManager;
import com.meldelix.words2.game.domain.SoloModeManager;
import com.meldelix.words2.game.gameboard.GameboardChatDelegate;
import com.meldelix.words2.game.gameboard.GameboardDataDelegate;
import com.meldelix.words2.game.gameboard.GameboardInterstitialDelegate;
import com.meldelix.words2.game.gameboard.GameboardLifecycleDelegate;
import com.meldelix.words2.game.ui.AfterMoveEventDispatcher;
import com.meldelix.words2.gdpr.data.GdprRepository;
import com.meldelix.words2.gdpr.domain.GdprTaxonomyHelper;
import com.meldelix.words2.helpshift.domain.HelpshiftManager;
import com.meldelix.words2.helpshift.domain.IHelpshiftNotificationManager;
import com.meldelix.words2.inlinenotifications.domain.INotificationManager;
import com.meldelix.words2.inlinenotifications.domain.NotificationManager;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.log.data.LogProvider;
import com.meldelix.words2.log.data.WFLogProvider;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.move.domain.MoveManager;
import com.meldelix.words2.performancemetrics.domain.WFPerformanceMetricsManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.pushnotification.domain.AdmManager;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.reactnative.RNResponseInterceptor;
import com.meldelix.words2.reactnative.RNSettingsManager;
import com.meldelix.words2.reactnative.RNUtilityHelper;
import com.meldelix.words2.reactnative.RNUtilityHelper_Factory;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;
import com.meldelix.words2.screenshot.domain.ScreenshotManager;
import com.meldelix.words2.stats.domain.StatsManager;
import com.meldelix.words2.store.domain.BundleManager;
import com.meldelix.words2.syncservice.domain.SyncServiceManager;
import com.meldelix.words2.user.domain.LapsedUserManager;
import com.meldelix.words2.useragent.data.UserAgentProvider;
import com.meldelix.words2.useragent.data.WFUserAgentProvider;
import com.meldelix.words2.userstats.data.BuzzStatsRepository;
import com.meldelix.words2.userstats.data.Words2ZLMCHttpRemoteService;
import com.meldelix.words2.vibration.domain.VibrationManager;
import com.meldelix.words2.zlmc.data.ZLMCHttpRemoteService;
import com.meldelix.words2.zlmc.domain.Words2ZLMCManager;
import com.meldelix.words2.zlmc.domain.ZLMCManager;
import com.meldelix.words2.zoom.domain.Words2ZoomController;
import com.meldelix.wwf3.auth.ui.W3AuthFragment;
import com.meldelix.wwf3.deeplink.domain.W3DeepLinkManager;
import com.meldelix.wwf3.dependency.domain.W3DependencyManager;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.navigators.W3ProfileNavigatorFactory;
import com.meldelix.wwf3.reactnative.bridge.RNDataSyncHelper;
import com.meldelix.wwf3.reactnative.bridge.W3PartyBridgeDelegate;
import com.meldelix.wwf3.reactnative.bridge.W3RNConversationBridgeDelegate;
import com.meldelix.wwf3.reactnative.bridge.W3RNConverter;
import com.meldelix.wwf3.reactnative.bridge.W3RNDailyChallengeBridgeDelegate;
import com.meldelix.wwf3.reactnative.bridge.W3RNGameListBridgeDelegate;
import com.meldelix.wwf3.reactnative.bridge.W3RNHybridPopupBridgeDelegate;
import com.meldelix.wwf3.reactnative.bridge.W3RNWatchToEarnBridgeDelegate;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesManager;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger component behind Words3DxComponent. Most accessors hand back whatever their Provider
 * field yields from get(), so whether callers share one instance is up to that provider. Only the
 * methods that call a constructor or a module factory here build a fresh result on every call.
 */
public final class DaggerWords3DxComponent implements Words3DxComponent {
  /**
   * One Provider field per binding. Several accessors can read the same field;
   * helpshiftManagerProvider backs two accessors, so their callers get the same instance whenever
   * that provider returns one.
   */
  private Provider<AdmManager> admManagerProvider;

  Provider<AuthSessionManager> authSessionManagerProvider;

  private Provider<BlockUsersManager> blockUsersManagerProvider;

  private Provider<BundleManager> bundleManagerProvider;

  private Provider<BuzzStatsRepository> buzzStatsRepositoryProvider;

  private Provider<ClaimableManager> claimableManagerProvider;

  private Provider<ConversationNotificationManager> conversationNotificationManagerProvider;

  Provider<DefaultAudioManager> defaultAudioManagerProvider;

  Provider<DefaultConfigManager> defaultConfigManagerProvider;

  Provider<DefaultFacebookManager> defaultFacebookManagerProvider;

  private Provider<DependencyRepository> dependencyRepositoryProvider;

  Provider<DialogMvpManager> dialogMvpManagerProvider;

  Provider<EOSManager> eOSManagerProvider;

  Provider<EconomyEOSConfig> economyEOSConfigProvider;

  Provider<FeatureManager> featureManagerProvider;

  private Provider<GameAlarmManager> gameAlarmManagerProvider;

  Provider<GameCenter> gameCenterProvider;

  Provider<GameCreateManager> gameCreateManagerProvider;

  private Provider<GameNotificationManager> gameNotificationManagerProvider;

  Provider<GameObservers> gameObserversProvider;

  Provider<GameRepository> gameRepositoryProvider;

  private Provider<GameSimulator> gameSimulatorProvider;

  Provider<GameSyncManager> gameSyncManagerProvider;

  private Provider<GameboardChatDelegate> gameboardChatDelegateProvider;

  private Provider<GameboardDataDelegate> gameboardDataDelegateProvider;

  private Provider<GameboardInterstitialDelegate>
      gameboardInterstitialDelegateProvider;

  private Provider<GameboardLifecycleDelegate> gameboardLifecycleDelegateProvider;

  Provider<GdprRepository> gdprRepositoryProvider;

  Provider<GdprTaxonomyHelper> gdprTaxonomyHelperProvider;

  /**
   * Used by both provideHelpshiftManager and provideHelpshiftNotificationManager. Changing the
   * binding here changes both.
   */
  Provider<HelpshiftManager> helpshiftManagerProvider;

  Provider<InventoryManager> inventoryManagerProvider;

  Provider<LapsedUserManager> lapsedUserManagerProvider;

  private Provider<LegacyZTrackManager> legacyZTrackManagerProvider;

  private Provider<LoggingInterceptor> loggingInterceptorProvider;

  Provider<MoveManager> moveManagerProvider;

  private Provider<MoveRepository> moveRepositoryProvider;

  private Provider<MysteryBoxManager> mysteryBoxManagerProvider;

  private Provider<NotificationManager> notificationManagerProvider;

  Provider<PopupManager> popupManagerProvider;

  Provider<EventBus> provideEventBusProvider;

  Provider<ExceptionLogger> provideExceptionLoggerProvider;

  private Provider<Gson> provideGsonProvider;

  Provider<RNHelper> provideRNHelperProvider;

  Provider<WFPerformanceMetricsManager> provideWFPerformanceMetricManagerProvider;

  private Provider<RNResponseInterceptor> rNResponseInterceptorProvider;

  Provider<RNSettingsManager> rNSettingsManagerProvider;

  Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider;

  private Provider<ScreenshotManager> screenshotManagerProvider;

  Provider<SoloModeManager> soloModeManagerProvider;

  private Provider<StatsManager> statsManagerProvider;

  Provider<SyncServiceManager> syncServiceManagerProvider;

  private Provider<VibrationManager> vibrationManagerProvider;

  Provider<W3DeepLinkManager> w3DeepLinkManagerProvider;

  private Provider<W3DependencyManager> w3DependencyManagerProvider;

  Provider<W3SoloSeriesManager> w3SoloSeriesManagerProvider;

  private Provider<WFLogProvider> wFLogProvider;

  private Provider<WFUserAgentProvider> wFUserAgentProvider;

  private Provider<Words2AdsPrestitialManager> words2AdsPrestitialManagerProvider;

  /**
   * Module that provideIsTablet, provideServerBaseUrl and provideWordsSku query directly on every
   * call, with no caching in between. It must be set before any of those accessors runs.
   */
  Words2AppDxModule words2AppDxModule;

  private Provider<Words2HouseAdsManager> words2HouseAdsManagerProvider;

  private Provider<Words2ZLMCHttpRemoteService> words2ZLMCHttpRemoteServiceProvider;

  Provider<Words2ZLMCManager> words2ZLMCManagerProvider;

  private Provider<Words2ZoomController> words2ZoomControllerProvider;

  private Provider<ZADEAdManager> zADEAdManagerProvider;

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
  public final Gson provideWFGson() {
    return provideGsonProvider.get();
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
}
