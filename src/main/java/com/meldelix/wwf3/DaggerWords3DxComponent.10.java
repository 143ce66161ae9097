package com.meldelix.wwf3;

import com.google.gson.Gson;
import com.meldelix.words2.ActivityLifecycleListener;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.ads.domain.Words2AdsPrestitialManager;
import com.meldelix.words2.analytics.domain.Words2InstallTracker;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarView_MembersInjector;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.conversation.domain.ConversationCenter;
import com.meldelix.words2.economy.data.EconomyRepository;
import com.meldelix.words2.economy.domain.AdsManager;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.facebook.domain.DefaultFacebookManager;
import com.meldelix.words2.forceupdate.ForceUpdateManager;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.GameCreateManager;
import com.meldelix.words2.game.domain.GameSyncManager;
import com.meldelix.words2.helpshift.domain.HelpshiftManager;
import com.meldelix.words2.helpshift.ui.HelpNavigatorFactory;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.languageselector.ui.LanguageSelectorActivityNavigatorFactory;
import com.meldelix.words2.move.domain.MoveManager;
import com.meldelix.words2.performancemetrics.domain.WFPerformanceMetricsManager;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.reactnative.RNObservableBoolean;
import com.meldelix.words2.reactnative.RNObservableDouble;
import com.meldelix.words2.reactnative.RNObservableInt;
import com.meldelix.words2.reactnative.RNObservableManager;
import com.meldelix.words2.reactnative.RNObservableString;
import com.meldelix.words2.reactnative.RNObservable_MembersInjector;
import com.meldelix.words2.reactnative.RNUtilityHelper;
import com.meldelix.words2.reactnative.RNUtilityHelper_MembersInjector;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;
import com.meldelix.words2.reactnative.bridge.RNAdsBridge;
import com.meldelix.words2.reactnative.bridge.RNAdsBridge_MembersInjector;
import com.meldelix.words2.reactnative.bridge.RNAppBridge;
import com.meldelix.words2.reactnative.bridge.RNAppBridge_MembersInjector;
import com.meldelix.words2.reactnative.bridge.RNConversationBridge;
import com.meldelix.words2.reactnative.bridge.RNConversationBridge_MembersInjector;
import com.meldelix.words2.reactnative.bridge.RNDeepLinkBridge;
import com.meldelix.words2.reactnative.bridge.RNDeepLinkBridge_MembersInjector;
import com.meldelix.words2.reactnative.bridge.RNEconomyBridge;
import com.meldelix.words2.reactnative.bridge.RNEconomyBridge_MembersInjector;
import com.meldelix.words2.reactnative.bridge.RNGameListBridge;
import com.meldelix.words2.reactnative.bridge.RNGameListBridge_MembersInjector;
import com.meldelix.words2.reactnative.bridge.RNGameboardBridge;
import com.meldelix.words2.reactnative.bridge.RNGameboardBridge_MembersInjector;
import com.meldelix.words2.reactnative.bridge.RNHybridPopupBridge;
import com.meldelix.words2.reactnative.bridge.RNHybridPopupBridge_MembersInjector;
import com.meldelix.words2.reactnative.bridge.RNInventoryBridge;
import com.meldelix.words2.reactnative.bridge.RNInventoryBridge_MembersInjector;
import com.meldelix.words2.reactnative.bridge.RNObservableBridge;
import com.meldelix.words2.reactnative.bridge.RNObservableBridge_MembersInjector;
import com.meldelix.words2.reactnative.bridge.RNPerformanceBridge;
import com.meldelix.words2.reactnative.bridge.RNPerformanceBridge_MembersInjector;
import com.meldelix.words2.reactnative.bridge.RNProfileBridge;
import com.meldelix.words2.reactnative.bridge.RNProfileBridge_MembersInjector;
import com.meldelix.words2.reactnative.bridge.RNSocialBridge;
import com.meldelix.words2.reactnative.bridge.RNSocialBridge_MembersInjector;
import com.meldelix.words2.reactnative.bridge.RNSoloChallengeBridge;
import com.meldelix.words2.reactnative.bridge.RNSoloChallengeBridge_MembersInjector;
import com.meldelix.words2.reactnative.bridge.RNWithFriendsDeviceInfo;
import com.meldelix.words2.reactnative.bridge.RNWithFriendsDeviceInfo_MembersInjector;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;
import com.meldelix.wwf3.deeplink.domain.W3DeepLinkManager;
import com.meldelix.wwf3.reactnative.bridge.W3RNConversationBridgeDelegate;
import com.meldelix.wwf3.reactnative.bridge.W3RNConversationBridgeDelegate_MembersInjector;
import com.meldelix.wwf3.reactnative.bridge.W3RNGameListBridgeDelegate;
import com.meldelix.wwf3.reactnative.bridge.W3RNGameListBridgeDelegate_MembersInjector;
import com.meldelix.wwf3.reactnative.bridge.W3RNHybridPopupBridgeDelegate;
import com.meldelix.wwf3.reactnative.bridge.W3RNHybridPopupBridgeDelegate_MembersInjector;
import com.meldelix.wwf3.referrals.domain.W3ReferralsManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesPollingManager;

import javax.inject.Provider;

/**
 * Wires dependencies into objects whose constructors are called elsewhere. Each inject method
 * fills fields on the instance it is given and returns that same instance, so a call can be used
 * inline. None of these methods creates the target object.
 */
public final class DaggerWords3DxComponent implements Words3DxComponent {
  /**
   * None of the provider fields are final, and none are assigned in the shown members. All of them
   * must be set before any inject method runs, or the first get() on an unset field throws
   * NullPointerException. The fields without private stay visible to other classes in
   * com.meldelix.wwf3.
   */
  private Provider<ConversationCenter> conversationCenterProvider;

  Provider<DefaultFacebookManager> defaultFacebookManagerProvider;

  private Provider<EconomyRepository> economyRepositoryProvider;

  Provider<ForceUpdateManager> forceUpdateManagerProvider;

  Provider<GameCreateManager> gameCreateManagerProvider;

  Provider<GameSyncManager> gameSyncManagerProvider;

  Provider<HelpshiftManager> helpshiftManagerProvider;

  Provider<InventoryManager> inventoryManagerProvider;

  Provider<MoveManager> moveManagerProvider;

  Provider<Words2UserCenter> words2UserCenterProvider;

  Provider<GameCenter> gameCenterProvider;

  private Provider<SoloSeriesPollingManager> soloSeriesPollingManagerProvider;

  Provider<GameRepository> gameRepositoryProvider;

  Provider<EventBus> provideEventBusProvider;

  Provider<Words2ZTrackHelper> words2ZTrackHelperProvider;

  Provider<Words2Application> providesWords2ApplicationProvider;

  Provider<W3DeepLinkManager> w3DeepLinkManagerProvider;

  Provider<ExceptionLogger> provideExceptionLoggerProvider;

  Provider<WFPerformanceMetricsManager> provideWFPerformanceMetricManagerProvider;

  private Provider<RNObservableManager> rNObservableManagerProvider;

  Provider<RNHelper> provideRNHelperProvider;

  Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider;

  private Provider<Words2UserPreferences> provideWords2UserPreferencesProvider;

  Provider<ActivityLifecycleListener> activityLifecycleListenerProvider;

  Provider<AdsManager> adsManagerProvider;

  Provider<W3ReferralsManager> w3ReferralsManagerProvider;

  private Provider<Words2InstallTracker> words2InstallTrackerProvider;

  Provider<EconomyEOSConfig> economyEOSConfigProvider;

  private Provider<Words2AdsPrestitialManager> words2AdsPrestitialManagerProvider;

  /**
   * There are two separate Gson bindings. Most bridges receive this one, while the game list
   * delegate receives the autovalue one below. Swapping them changes which Gson configuration
   * serializes that object's data.
   */
  private Provider<Gson> provideGsonProvider;

  private Provider<Gson> provideW3AutovalueGsonProvider;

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
}
