package com.meldelix.wwf3;

import com.meldelix.words2.WFApplication_MembersInjector;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.Words2Application_MembersInjector;
import com.meldelix.words2.analytics.domain.LegacyZTrackManager;
import com.meldelix.words2.analytics.domain.Words2InstallTracker;
import com.meldelix.words2.auth.data.CaptchaConfig;
import com.meldelix.words2.auth.domain.LoginEOSConfig;
import com.meldelix.words2.auth.ui.AuthWidgetFacebookAttachButton;
import com.meldelix.words2.auth.ui.AuthWidgetFacebookAttachButton_MembersInjector;
import com.meldelix.words2.auth.ui.W2AuthActivityDxComponent;
import com.meldelix.words2.auth.ui.W2AuthActivityDxModule;
import com.meldelix.words2.auth.ui.Words2AuthFragment;
import com.meldelix.words2.auth.ui.Words2AuthFragment_MembersInjector;
import com.meldelix.words2.avatar.ui.ProfileFrameViewLoader;
import com.meldelix.words2.avatar.ui.ProfileFrameViewLoader_MembersInjector;
import com.meldelix.words2.base.audio.DefaultAudioManager;
import com.meldelix.words2.common.dialogs.loading.LoadingDxComponent;
import com.meldelix.words2.common.dialogs.loading.LoadingDxModule;
import com.meldelix.words2.common.dialogs.singlebutton.SingleButtonImageDialogDxComponent;
import com.meldelix.words2.common.dialogs.singlebutton.SingleButtonImageDialogDxModule;
import com.meldelix.words2.common.dialogs.twobutton.TwoButtonAvatarDialogDxComponent;
import com.meldelix.words2.common.dialogs.twobutton.TwoButtonAvatarDialogDxModule;
import com.meldelix.words2.config.domain.DefaultConfigManager;
import com.meldelix.words2.creategame.ui.CreateActivity;
import com.meldelix.words2.creategame.ui.CreateActivity_MembersInjector;
import com.meldelix.words2.creategame.ui.W2CreateGameFragmentDxComponent;
import com.meldelix.words2.creategame.ui.W2CreateGameFragmentDxModule;
import com.meldelix.words2.economy.domain.AdsManager;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.facebook.domain.DefaultFacebookManager;
import com.meldelix.words2.features.domain.FeatureManager;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.GameObservers;
import com.meldelix.words2.game.domain.GameSyncManager;
import com.meldelix.words2.game.ui.GameNavigatorFactory;
import com.meldelix.words2.gdpr.ui.GdprRequestDataDxComponent;
import com.meldelix.words2.gdpr.ui.GdprRequestDataDxModule;
import com.meldelix.words2.helpshift.domain.HelpshiftManager;
import com.meldelix.words2.languageselector.ui.SettingsLanguageDxComponent;
import com.meldelix.words2.languageselector.ui.SettingsLanguageDxModule;
import com.meldelix.words2.launch.ui.W2LaunchActivityDxComponent;
import com.meldelix.words2.launch.ui.W2LaunchActivityDxModule;
import com.meldelix.words2.network.RequestFreshnessService;
import com.meldelix.words2.protocol.W2ProtocolDxModule;
import com.meldelix.words2.protocol.W2UXActivityDxComponent;
import com.meldelix.words2.pushnotification.domain.NotificationChannelsManager;
import com.meldelix.words2.reactnative.RNDxComponent;
import com.meldelix.words2.reactnative.RNDxModule;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.reactnative.RNSettingsManager;
import com.meldelix.words2.reactnative.bridge.RNLeaderboardBridge;
import com.meldelix.words2.reactnative.bridge.RNLeaderboardBridge_MembersInjector;
import com.meldelix.words2.reactnative.bridge.RNRateMeBridge;
import com.meldelix.words2.reactnative.bridge.RNRateMeBridge_MembersInjector;
import com.meldelix.words2.screenshot.domain.ScreenshotManager;
import com.meldelix.words2.syncservice.domain.SyncService;
import com.meldelix.words2.syncservice.domain.SyncServiceManager;
import com.meldelix.words2.syncservice.domain.SyncService_MembersInjector;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.utility.domain.UtilityCenter;
import com.meldelix.words2.vibration.domain.VibrationManager;
import com.meldelix.words2.webview.ui.Words2UXWebviewActivity;
import com.meldelix.words2.webview.ui.Words2UXWebviewActivity_MembersInjector;
import com.meldelix.words2.webview.ui.Words2UXWebviewFragment;
import com.meldelix.words2.webview.ui.Words2UXWebviewFragment_MembersInjector;
import com.meldelix.wwf3.auth.ui.W3AuthActivityDxComponent;
import com.meldelix.wwf3.auth.ui.W3AuthActivityDxModule;
import com.meldelix.wwf3.customtile.domain.CustomTileAssetManager;
import com.meldelix.wwf3.customtile.ui.rewardsflowdialogs.TilesetCompletionDialogDxComponent;
import com.meldelix.wwf3.customtile.ui.rewardsflowdialogs.TilesetCompletionDialogDxModule;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuDxComponent;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuDxModule;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogDxComponent;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogDxModule;
import com.meldelix.wwf3.deeplink.domain.W3DeepLinkManager;
import com.meldelix.wwf3.dependency.domain.W3DependencyManager;
import com.meldelix.wwf3.launch.ui.W3LaunchActivityDxComponent;
import com.meldelix.wwf3.launch.ui.W3LaunchActivityDxModule;
import com.meldelix.wwf3.reactnative.bridge.RNDataSyncHelper;
import com.meldelix.wwf3.reactnative.bridge.W3PartyBridgeDelegate;
import com.meldelix.wwf3.reactnative.bridge.W3RNDailyChallengeBridgeDelegate;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesActiveGameManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesPollingManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;
import com.meldelix.wwf3.tooltip.ui.TooltipDxComponent;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnManager;

import javax.inject.Provider;

public final class DaggerWords3DxComponent implements Words3DxComponent {
  /**
   * Every provider field must be set before any accessor or inject method below runs. A null field
   * makes that call throw NullPointerException.
   */
  private Provider<Words2InstallTracker> words2InstallTrackerProvider;

  private Provider<RequestFreshnessService> provideRequestFreshnessServiceProvider;

  /**
   * Fields without the private modifier can be read by other classes in com.meldelix.wwf3. Private
   * ones are reached only through this class.
   */
  Provider<CustomTileAssetManager> customTileAssetManagerProvider;

  Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider;

  private Provider<SoloSeriesPollingManager> soloSeriesPollingManagerProvider;

  private Provider<SoloSeriesActiveGameManager> soloSeriesActiveGameManagerProvider;

  Provider<Words2UserCenter> words2UserCenterProvider;

  Provider<FeatureManager> featureManagerProvider;

  Provider<DefaultFacebookManager> defaultFacebookManagerProvider;

  private Provider<LegacyZTrackManager> legacyZTrackManagerProvider;

  Provider<DefaultAudioManager> defaultAudioManagerProvider;

  Provider<HelpshiftManager> helpshiftManagerProvider;

  Provider<GameCenter> gameCenterProvider;

  Provider<W3DeepLinkManager> w3DeepLinkManagerProvider;

  Provider<GameObservers> gameObserversProvider;

  private Provider<NotificationChannelsManager> notificationChannelsManagerProvider;

  Provider<ExceptionLogger> provideExceptionLoggerProvider;

  private Provider<ScreenshotManager> screenshotManagerProvider;

  Provider<UtilityCenter> utilityCenterProvider;

  Provider<W3FragmentManager> w3FragmentManagerProvider;

  private Provider<VibrationManager> vibrationManagerProvider;

  Provider<EconomyEOSConfig> economyEOSConfigProvider;

  private Provider<CaptchaConfig> captchaConfigProvider;

  private Provider<LoginEOSConfig> loginEOSConfigProvider;

  private Provider<W3DependencyManager> w3DependencyManagerProvider;

  Provider<GameSyncManager> gameSyncManagerProvider;

  Provider<SyncServiceManager> syncServiceManagerProvider;

  Provider<RNHelper> provideRNHelperProvider;

  Provider<RNSettingsManager> rNSettingsManagerProvider;

  Provider<Words2Application> providesWords2ApplicationProvider;

  private Provider<WatchToEarnManager> watchToEarnManagerProvider;

  Provider<EconomyManager> economyManagerProvider;

  Provider<AdsManager> adsManagerProvider;

  Provider<W3PartyBridgeDelegate> w3PartyBridgeDelegateProvider;

  Provider<DefaultConfigManager> defaultConfigManagerProvider;

  private Provider<RNDataSyncHelper> rNDataSyncHelperProvider;

  private Provider<W3RNDailyChallengeBridgeDelegate> w3RNDailyChallengeBridgeDelegateProvider;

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
    return new GdprRequestDataDxComponentImpl(gdprRequestDataDxModule);
  }

  @Override
  public final RNDxComponent newReactNativeDxComponent(RNDxModule rNDxModule) {
    return new RNDxComponentImpl(rNDxModule);
  }

  @Override
  public final W2CreateGameFragmentDxComponent newCreateGameFragmentComponent(
      W2CreateGameFragmentDxModule w2CreateGameFragmentDxModule) {
    return new W2CreateGameFragmentDxComponentImpl(w2CreateGameFragmentDxModule);
  }

  @Override
  public final SingleButtonImageDialogDxComponent newSingleButtonImageDialogComponent(
      SingleButtonImageDialogDxModule singleButtonImageDialogDxModule) {
    return new SingleButtonImageDialogDxComponentImpl(singleButtonImageDialogDxModule);
  }

  @Override
  public final SettingsLanguageDxComponent newSettingsLanguageDxComponent(
      SettingsLanguageDxModule settingsLanguageDxModule) {
    return new SettingsLanguageDxComponentImpl(settingsLanguageDxModule);
  }

  /**
   * This method and newW3UXActivityComponent take the same W2ProtocolDxModule type but build
   * different component implementations. Pick the one matching the activity being injected.
   */
  @Override
  public final W2UXActivityDxComponent newW2UXActivityDxComponent(W2ProtocolDxModule w2ProtocolDxModule) {
    return new W2UXActivityDxComponentImpl(w2ProtocolDxModule);
  }

  @Override
  public final W2AuthActivityDxComponent newW2AuthActivityDxComponent(W2AuthActivityDxModule w2AuthActivityDxModule) {
    return new W2AuthActivityDxComponentImpl(w2AuthActivityDxModule);
  }

  @Override
  public final LoadingDxComponent newLoadingDialogDxComponent(LoadingDxModule loadingDxModule) {
    return new LoadingDxComponentImpl(loadingDxModule);
  }

  @Override
  public final W2LaunchActivityDxComponent newW2LaunchActivityDxComponent(W2LaunchActivityDxModule w2LaunchActivityDxModule) {
    return new W2LaunchActivityDxComponentImpl(w2LaunchActivityDxModule);
  }

  @Override
  public final TwoButtonAvatarDialogDxComponent newTwoButtonAvatarDialogDxComponent(
      TwoButtonAvatarDialogDxModule twoButtonAvatarDialogDxModule) {
    return new TwoButtonAvatarDialogDxComponentImpl(twoButtonAvatarDialogDxModule);
  }

  @Override
  public final DebugMenuDxComponent newDebugMenuDxComponent(DebugMenuDxModule debugMenuDxModule) {
    return new DebugMenuDxComponentImpl(debugMenuDxModule);
  }

  /**
   * Shares its module type with newW2UXActivityDxComponent, but returns the W3 variant of the UX
   * activity component.
   */
  @Override
  public final W3UXActivityDxComponent newW3UXActivityComponent(W2ProtocolDxModule w2ProtocolDxModule) {
    return new W3UXActivityDxComponentImpl(w2ProtocolDxModule);
  }

  /**
   * The only factory method here that takes no module.
   */
  @Override
  public final TooltipDxComponent newTooltipDxComponent() {
    return new TooltipDxComponentImpl();
  }

  /**
   * Despite the provide prefix, this builds a new component on every call, like the new* methods.
   */
  @Override
  public final DebugMenuDialogDxComponent provideDebugMenuDialogDxComponent(
      DebugMenuDialogDxModule debugMenuDialogDxModule) {
    return new DebugMenuDialogDxComponentImpl(debugMenuDialogDxModule);
  }

  @Override
  public final W3LaunchActivityDxComponent newW3LaunchActivityDxComponent(
      W3LaunchActivityDxModule w3LaunchActivityDxModule) {
    return new W3LaunchActivityDxComponentImpl(w3LaunchActivityDxModule);
  }

  @Override
  public final W3AuthActivityDxComponent newW3AuthActivityDxComponent(W3AuthActivityDxModule w3AuthActivityDxModule) {
    return new W3AuthActivityDxComponentImpl(w3AuthActivityDxModule);
  }

  @Override
  public final TilesetCompletionDialogDxComponent newTilesetCompletionDialogDxComponent(
      TilesetCompletionDialogDxModule tilesetCompletionDialogDxModule) {
    return new TilesetCompletionDialogDxComponentImpl(tilesetCompletionDialogDxModule);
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

}
