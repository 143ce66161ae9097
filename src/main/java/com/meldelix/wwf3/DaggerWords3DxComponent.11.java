package com.meldelix.wwf3;

import com.meldelix.words2.ActivityLifecycleListener;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.AuthSessionManager;
import com.meldelix.words2.analytics.domain.Words2InstallTracker;
import com.meldelix.words2.auth.data.CaptchaConfig;
import com.meldelix.words2.auth.domain.LoginEOSConfig;
import com.meldelix.words2.auth.domain.ZisAuthEOSConfig;
import com.meldelix.words2.auth.ui.Words2AuthFragment_MembersInjector;
import com.meldelix.words2.avatar.ui.AvatarViewLoader;
import com.meldelix.words2.base.audio.DefaultAudioManager;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.challenge.data.ChallengeRepository;
import com.meldelix.words2.challenge.data.ChallengeStorageService;
import com.meldelix.words2.challenge.domain.ChallengeManager;
import com.meldelix.words2.challenge.domain.PersonalChallengeEOSConfig;
import com.meldelix.words2.config.domain.DefaultConfigManager;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.conversation.domain.ConversationCenter;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.facebook.domain.DefaultFacebookManager;
import com.meldelix.words2.fastmode.domain.FastModeManager;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.GameObservers;
import com.meldelix.words2.game.domain.GameSyncManager;
import com.meldelix.words2.gameslist.ui.GameListCache;
import com.meldelix.words2.inlinenotifications.domain.NotificationManager;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.move.domain.MoveManager;
import com.meldelix.words2.network.RequestFreshnessService;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.reactnative.RNSettingsManager;
import com.meldelix.words2.reactnative.RNSettingsManager_MembersInjector;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;
import com.meldelix.words2.reactnative.WFGlideModule;
import com.meldelix.words2.reactnative.WFGlideModule_MembersInjector;
import com.meldelix.words2.reactnative.bridge.RNAmazonAuthBridge;
import com.meldelix.words2.reactnative.bridge.RNAmazonAuthBridge_MembersInjector;
import com.meldelix.words2.reactnative.bridge.RNAuthBridge;
import com.meldelix.words2.reactnative.bridge.RNAuthBridge_MembersInjector;
import com.meldelix.words2.reactnative.bridge.RNChallengesBridge;
import com.meldelix.words2.reactnative.bridge.RNChallengesBridge_MembersInjector;
import com.meldelix.words2.reactnative.bridge.RNDailyChallengeBridge;
import com.meldelix.words2.reactnative.bridge.RNDailyChallengeBridge_MembersInjector;
import com.meldelix.words2.reactnative.bridge.RNPGLBridge;
import com.meldelix.words2.reactnative.bridge.RNPGLBridge_MembersInjector;
import com.meldelix.words2.reactnative.bridge.RNPartyBridge;
import com.meldelix.words2.reactnative.bridge.RNPartyBridge_MembersInjector;
import com.meldelix.words2.reactnative.bridge.RNReferralsBridge;
import com.meldelix.words2.reactnative.bridge.RNReferralsBridge_MembersInjector;
import com.meldelix.words2.reactnative.bridge.RNSoundBridge;
import com.meldelix.words2.reactnative.bridge.RNSoundBridge_MembersInjector;
import com.meldelix.words2.reactnative.bridge.RNWatchToEarnBridge;
import com.meldelix.words2.reactnative.bridge.RNWatchToEarnBridge_MembersInjector;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;
import com.meldelix.words2.utility.domain.UtilityCenter;
import com.meldelix.words2.vibration.domain.VibrationManager;
import com.meldelix.words2.zlivesso.domain.ZLiveSSOManager;
import com.meldelix.words2.zlmc.domain.Words2ZLMCManager;
import com.meldelix.wwf3.auth.ui.W3AuthFragment;
import com.meldelix.wwf3.auth.ui.W3AuthFragment_MembersInjector;
import com.meldelix.wwf3.customtile.domain.CustomTileManager;
import com.meldelix.wwf3.reactnative.W3RNAuthBridgeDelegate;
import com.meldelix.wwf3.reactnative.bridge.RNDataSyncHelper;
import com.meldelix.wwf3.reactnative.bridge.RNDataSyncHelper_MembersInjector;
import com.meldelix.wwf3.reactnative.bridge.W3PartyBridgeDelegate;
import com.meldelix.wwf3.reactnative.bridge.W3PartyBridgeDelegate_MembersInjector;
import com.meldelix.wwf3.reactnative.bridge.W3RNConverter;
import com.meldelix.wwf3.reactnative.bridge.W3RNConverter_MembersInjector;
import com.meldelix.wwf3.reactnative.bridge.W3RNDailyChallengeBridgeDelegate;
import com.meldelix.wwf3.reactnative.bridge.W3RNDailyChallengeBridgeDelegate_MembersInjector;
import com.meldelix.wwf3.reactnative.bridge.W3RNInventoryBridgeDelegate;
import com.meldelix.wwf3.reactnative.bridge.W3RNWatchToEarnBridgeDelegate;
import com.meldelix.wwf3.reactnative.bridge.W3RNWatchToEarnBridgeDelegate_MembersInjector;
import com.meldelix.wwf3.referrals.domain.W3ReferralsManager;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesEventController;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnManager;

import javax.inject.Provider;

/**
 * Implements Words3DxComponent by filling fields on objects that were built elsewhere. Each
 * private inject method takes an instance, sets its fields through the matching *_MembersInjector,
 * and returns that same instance. Every Provider field below must be assigned before any inject
 * method runs, because each get() call dereferences it.
 */
public final class DaggerWords3DxComponent implements Words3DxComponent {
  private Provider<ChallengeStorageService> challengeStorageServiceProvider;

  private Provider<PersonalChallengeEOSConfig> personalChallengeEOSConfigProvider;

  private Provider<ChallengeRepository> challengeRepositoryProvider;

  private Provider<GameListCache> gameListCacheProvider;

  private Provider<Words2InstallTracker> words2InstallTrackerProvider;

  private Provider<CaptchaConfig> captchaConfigProvider;

  private Provider<ZisAuthEOSConfig> zisAuthEOSConfigProvider;

  private Provider<MoveRepository> moveRepositoryProvider;

  private Provider<W3RNDailyChallengeBridgeDelegate> w3RNDailyChallengeBridgeDelegateProvider;

  private Provider<ZLiveSSOManager> zLiveSSOManagerProvider;

  private Provider<ConversationCenter> conversationCenterProvider;

  /**
   * This provider and the other fields without a modifier are package-visible, so other classes in
   * com.meldelix.wwf3 can reach them. Making them private cuts off that access.
   */
  Provider<W3ReferralsManager> w3ReferralsManagerProvider;

  Provider<CustomTileManager> customTileManagerProvider;

  private Provider<Words2UserPreferences> provideWords2UserPreferencesProvider;

  Provider<GameObservers> gameObserversProvider;

  Provider<UtilityCenter> utilityCenterProvider;

  Provider<ActivityLifecycleListener> activityLifecycleListenerProvider;

  Provider<AuthSessionManager> authSessionManagerProvider;

  private Provider<ChallengeManager> challengeManagerProvider;

  Provider<DefaultAudioManager> defaultAudioManagerProvider;

  Provider<DefaultConfigManager> defaultConfigManagerProvider;

  Provider<DefaultFacebookManager> defaultFacebookManagerProvider;

  Provider<EOSManager> eOSManagerProvider;

  private Provider<FastModeManager> fastModeManagerProvider;

  Provider<GameCenter> gameCenterProvider;

  Provider<GameRepository> gameRepositoryProvider;

  Provider<GameSyncManager> gameSyncManagerProvider;

  private Provider<LoginEOSConfig> loginEOSConfigProvider;

  Provider<MoveManager> moveManagerProvider;

  private Provider<NotificationManager> notificationManagerProvider;

  Provider<PopupManager> popupManagerProvider;

  Provider<EventBus> provideEventBusProvider;

  Provider<ExceptionLogger> provideExceptionLoggerProvider;

  Provider<RNHelper> provideRNHelperProvider;

  Provider<Words2Application> providesWords2ApplicationProvider;

  private Provider<RNDataSyncHelper> rNDataSyncHelperProvider;

  Provider<RNSettingsManager> rNSettingsManagerProvider;

  Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider;

  private Provider<VibrationManager> vibrationManagerProvider;

  Provider<W3PartyBridgeDelegate> w3PartyBridgeDelegateProvider;

  private Provider<WatchToEarnManager> watchToEarnManagerProvider;

  Provider<Words2ConnectivityManager> words2ConnectivityManagerProvider;

  Provider<Words2UserCenter> words2UserCenterProvider;

  Provider<Words2ZLMCManager> words2ZLMCManagerProvider;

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
}
