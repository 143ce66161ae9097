package com.meldelix.wwf3;

import android.content.Context;
import android.content.SharedPreferences;
import com.meldelix.words2.ActivityLifecycleListener;
import com.meldelix.words2.Words2AppDxModule_ProvideSpacerFactoryFactory;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.appbadging.domain.AppIconBadgeManager;
import com.meldelix.words2.auth.ui.AuthWidgetFacebookAttachButton;
import com.meldelix.words2.auth.ui.Words2AuthFragment;
import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.ProfileFrameViewLoader;
import com.meldelix.words2.badge.domain.W2BadgeManager;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.base.uistring.UIStringFactory;
import com.meldelix.words2.base.uistring.UIStringFactory_Factory;
import com.meldelix.words2.challenge.data.ChallengeRepository;
import com.meldelix.words2.challenge.domain.ChallengeManager;
import com.meldelix.words2.common.network.WFServiceConverterFactory;
import com.meldelix.words2.common.recyclerview.W2SpacerPresenterFactory;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.conversation.domain.ConversationCenter;
import com.meldelix.words2.creategame.ui.CreateActivity;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.entrynotif.domain.EntryNotifManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.fastmode.domain.FastModeManager;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.GameVersionManager;
import com.meldelix.words2.game.domain.IGameVersionManager;
import com.meldelix.words2.game.gameboard.GameboardChatDelegate;
import com.meldelix.words2.game.gameboard.GameboardChatDelegate_Factory;
import com.meldelix.words2.game.gameboard.GameboardDataDelegate;
import com.meldelix.words2.game.gameboard.GameboardDataDelegate_Factory;
import com.meldelix.words2.game.gameboard.GameboardInterstitialDelegate;
import com.meldelix.words2.game.gameboard.GameboardInterstitialDelegate_Factory;
import com.meldelix.words2.game.gameboard.GameboardLifecycleDelegate;
import com.meldelix.words2.game.gameboard.GameboardLifecycleDelegate_Factory;
import com.meldelix.words2.game.gameboard.IGameModeDataHelper;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.log.data.WFLogProvider;
import com.meldelix.words2.log.domain.ZLogManager;
import com.meldelix.words2.log.domain.ZLogManager_Factory;
import com.meldelix.words2.permissions.domain.PermissionsManager;
import com.meldelix.words2.pushnotification.domain.FcmManager;
import com.meldelix.words2.reactnative.RNObservableBoolean;
import com.meldelix.words2.reactnative.RNObservableDouble;
import com.meldelix.words2.reactnative.RNObservableInt;
import com.meldelix.words2.reactnative.RNObservableString;
import com.meldelix.words2.reactnative.RNSettingsManager;
import com.meldelix.words2.reactnative.RNUtilityHelper;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;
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
import com.meldelix.words2.referrals.domain.ReferralsEOSConfig;
import com.meldelix.words2.referrals.domain.W2ReferralsManager;
import com.meldelix.words2.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.stats.data.RivalryStatsDxModule_ProvideSharedPreferencesFactory;
import com.meldelix.words2.stats.data.StatsProvider;
import com.meldelix.words2.stats.data.StatsRepository;
import com.meldelix.words2.stats.data.StatsRepository_Factory;
import com.meldelix.words2.stats.data.WFRivalryStatsCache;
import com.meldelix.words2.stats.data.WFRivalryStatsCache_Factory;
import com.meldelix.words2.stats.data.WFRivalryStatsStorage;
import com.meldelix.words2.stats.data.WFRivalryStatsStorage_Factory;
import com.meldelix.words2.stats.data.WFStatsProvider;
import com.meldelix.words2.stats.data.WFStatsProvider_Factory;
import com.meldelix.words2.stats.domain.StatsManager;
import com.meldelix.words2.stats.domain.StatsManager_Factory;
import com.meldelix.words2.syncservice.domain.SyncService;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.userstats.domain.UserStatsManager;
import com.meldelix.words2.webview.ui.Words2UXWebviewActivity;
import com.meldelix.words2.webview.ui.Words2UXWebviewFragment;
import com.meldelix.words2.zoom.domain.Words2ZoomController;
import com.meldelix.wwf3.coop.data.CoopUtils;
import com.meldelix.wwf3.coop.data.CoopUtils_Factory;
import com.meldelix.wwf3.gameboard.W3GameModeDataHelper;
import com.meldelix.wwf3.gameboard.W3GameModeDataHelper_Factory;
import com.meldelix.wwf3.referrals.domain.W3ReferralsManager;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/* Generated Dagger component: provider wiring, the inject(...) entry points that
 * forward to the member injectors, and the provide...() accessors.
 */
public final class DaggerWords3DxComponent implements Words3DxComponent {
  Provider<Context> provideApplicationContextProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider2;

  Provider<Words2ZTrackHelper> words2ZTrackHelperProvider;

  private Provider<String> provideApplicationNameProvider;

  private Provider<ILocalStorage> provideLocalStorageProvider;

  Provider<EventBus> provideEventBusProvider;

  private Provider<ChallengeRepository> challengeRepositoryProvider;

  private Provider<ServerTimeProvider> serverTimeProvider;

  private Provider<UserStatsManager> userStatsManagerProvider;

  private Provider<WFLogProvider> wFLogProvider;

  Provider<ZLogManager> zLogManagerProvider;

  Provider<ExceptionLogger> provideExceptionLoggerProvider;

  private Provider<String> provideGameTypeProvider;

  private Provider<String> provideBaseUrlProvider;

  private Provider<WFServiceConverterFactory> wFServiceConverterFactoryProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<WFStatsProvider> wFStatsProvider;

  private Provider<StatsRepository> statsRepositoryProvider;

  private Provider<WFRivalryStatsCache> wFRivalryStatsCacheProvider;

  private Provider<WFRivalryStatsStorage> wFRivalryStatsStorageProvider;

  private Provider<StatsManager> statsManagerProvider;

  private Provider<GameboardInterstitialDelegate> gameboardInterstitialDelegateProvider;

  private Provider<GameboardDataDelegate> gameboardDataDelegateProvider;

  private Provider<GameboardChatDelegate> gameboardChatDelegateProvider;

  private Provider<GameboardLifecycleDelegate> gameboardLifecycleDelegateProvider;

  Provider<UIStringFactory> uIStringFactoryProvider;

  Provider<W2SpacerPresenterFactory> provideSpacerFactoryProvider;

  Provider<CoopUtils> coopUtilsProvider;

  private Provider<ReferralsEOSConfig> referralsEOSConfigProvider;

  private Provider<ChallengeManager> challengeManagerProvider;

  Provider<W2BadgeManager> w2BadgeManagerProvider;

  Provider<Words2UserCenter> words2UserCenterProvider;

  private Provider<PermissionsManager> permissionsManagerProvider;

  private Provider<GameVersionManager> gameVersionManagerProvider;

  private Provider<FastModeManager> fastModeManagerProvider;

  private Provider<AppIconBadgeManager> appIconBadgeManagerProvider;

  Provider<Words2ConnectivityManager> words2ConnectivityManagerProvider;

  private Provider<ConversationCenter> conversationCenterProvider;

  private Provider<Words2ZoomController> words2ZoomControllerProvider;

  private Provider<FcmManager> fcmManagerProvider;

  Provider<Words2Application> providesWords2ApplicationProvider;

  Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider;

  Provider<W3ReferralsManager> w3ReferralsManagerProvider;

  Provider<EconomyManager> economyManagerProvider;

  Provider<InventoryManager> inventoryManagerProvider;

  Provider<GameCenter> gameCenterProvider;

  Provider<ImageLoaderManager> imageLoaderManagerProvider;

  Provider<ActivityLifecycleListener> activityLifecycleListenerProvider;

  Provider<EntryNotifManager> entryNotifManagerProvider;

  Provider<RNSettingsManager> rNSettingsManagerProvider;

  private Provider<W3GameModeDataHelper> w3GameModeDataHelperProvider;

  /**
   * The unchecked warnings come from the two raw Provider casts below, which Java's invariant
   * generics make necessary.
   */
  @SuppressWarnings("unchecked")
  private void initialize4(final Builder builder) {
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
}
