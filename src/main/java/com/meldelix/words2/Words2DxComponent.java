/*
 * Declares one dependency graph for the app as a Java interface, in three kinds of method.
 * No-argument methods hand out shared managers, repositories, helpers and configuration objects.
 * Void inject methods take an object that already exists so that its injected members can be
 * filled. The new-prefixed methods take one or more module objects and return narrower child
 * components. No method here has a body, so each one is a contract an implementing class must
 * meet, and adding a method obliges that class to supply the new type. Values of an over-general
 * type, the two Strings, the boolean and the Gson, are told apart only by their javax.inject Named
 * qualifiers.
 */
package com.meldelix.words2;

import com.google.gson.Gson;
import com.meldelix.words2.ads.domain.Words2AdsPrestitialManager;
import com.meldelix.words2.ads.domain.Words2HouseAdsManager;
import com.meldelix.words2.ads.domain.ZADEAdManager;
import com.meldelix.words2.analytics.AuthSessionManager;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.words2.appbadging.domain.AppIconBadgeManager;
import com.meldelix.words2.auth.ui.AuthWidgetFacebookAttachButton;
import com.meldelix.words2.auth.ui.W2AuthActivityDxComponent;
import com.meldelix.words2.auth.ui.W2AuthActivityDxModule;
import com.meldelix.words2.auth.ui.Words2AuthFragment;
import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewLoader;
import com.meldelix.words2.avatar.ui.ProfileFrameViewLoader;
import com.meldelix.words2.badge.domain.W2BadgeManager;
import com.meldelix.words2.base.audio.AudioManager;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.block.domain.BlockUsersManager;
import com.meldelix.words2.challenge.data.ChallengeRepository;
import com.meldelix.words2.challenge.domain.ChallengeManager;
import com.meldelix.words2.claimable.domain.ClaimableManager;
import com.meldelix.words2.common.dialogs.loading.LoadingDxComponent;
import com.meldelix.words2.common.dialogs.loading.LoadingDxModule;
import com.meldelix.words2.common.dialogs.singlebutton.SingleButtonImageDialogDxComponent;
import com.meldelix.words2.common.dialogs.singlebutton.SingleButtonImageDialogDxModule;
import com.meldelix.words2.common.dialogs.twobutton.TwoButtonAvatarDialogDxComponent;
import com.meldelix.words2.common.dialogs.twobutton.TwoButtonAvatarDialogDxModule;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.conversation.domain.ConversationCenter;
import com.meldelix.words2.conversation.domain.IConversationNotificationManager;
import com.meldelix.words2.creategame.ui.CreateActivity;
import com.meldelix.words2.creategame.ui.W2CreateGameFragmentDxComponent;
import com.meldelix.words2.creategame.ui.W2CreateGameFragmentDxModule;
import com.meldelix.words2.debuggingtools.LoggingInterceptor;
import com.meldelix.words2.deeplink.domain.W2DeepLinkManager;
import com.meldelix.words2.dependency.data.DependencyRepository;
import com.meldelix.words2.dependency.domain.DependencyManager;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.economy.domain.EndOfGameZoomListener;
import com.meldelix.words2.entrynotif.domain.EntryNotifManager;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.fastmode.domain.FastModeManager;
import com.meldelix.words2.features.domain.IFeatureManager;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.domain.GameAlarmManager;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.GameCreateManager;
import com.meldelix.words2.game.domain.GameNotificationManager;
import com.meldelix.words2.game.domain.GameObservers;
import com.meldelix.words2.game.domain.GameSimulator;
import com.meldelix.words2.game.domain.GameSyncManager;
import com.meldelix.words2.game.domain.IGameVersionManager;
import com.meldelix.words2.game.domain.SoloModeManager;
import com.meldelix.words2.game.gameboard.GameboardChatDelegate;
import com.meldelix.words2.game.gameboard.GameboardDataDelegate;
import com.meldelix.words2.game.gameboard.GameboardInterstitialDelegate;
import com.meldelix.words2.game.gameboard.GameboardLifecycleDelegate;
import com.meldelix.words2.game.ui.AfterMoveEventDispatcher;
import com.meldelix.words2.gdpr.data.GdprRepository;
import com.meldelix.words2.gdpr.domain.GdprTaxonomyHelper;
import com.meldelix.words2.gdpr.ui.GdprRequestDataDxComponent;
import com.meldelix.words2.gdpr.ui.GdprRequestDataDxModule;
import com.meldelix.words2.helpshift.domain.IHelpshiftNotificationManager;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.toybox.notifications.INotificationManager;
import com.meldelix.words2.migration.domain.MigrationManager;
import com.meldelix.words2.multifriendselector.domain.MultiFriendSelectorManager;
import com.meldelix.words2.reactdialog.domain.ReactFriendsManager;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeManager;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.languageselector.ui.SettingsLanguageDxComponent;
import com.meldelix.words2.languageselector.ui.SettingsLanguageDxModule;
import com.meldelix.words2.launch.ui.W2LaunchActivityDxComponent;
import com.meldelix.words2.launch.ui.W2LaunchActivityDxModule;
import com.meldelix.words2.log.data.LogProvider;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.move.domain.MoveManager;
import com.meldelix.words2.network.RequestFreshnessService;
import com.meldelix.words2.performancemetrics.domain.WFPerformanceMetricsManager;
import com.meldelix.words2.permissions.domain.PermissionsManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.protocol.W2ProtocolDxModule;
import com.meldelix.words2.protocol.W2UXActivityDxComponent;
import com.meldelix.words2.pushnotification.domain.AdmManager;
import com.meldelix.words2.pushnotification.domain.FcmManager;
import com.meldelix.words2.reactnative.RNDxComponent;
import com.meldelix.words2.reactnative.RNDxModule;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.reactnative.RNObservableBoolean;
import com.meldelix.words2.reactnative.RNObservableDouble;
import com.meldelix.words2.reactnative.RNObservableInt;
import com.meldelix.words2.reactnative.RNObservableString;
import com.meldelix.words2.reactnative.RNResponseInterceptor;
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
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.screenshot.domain.ScreenshotManager;
import com.meldelix.words2.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.stats.domain.StatsManager;
import com.meldelix.words2.syncservice.domain.SyncService;
import com.meldelix.words2.syncservice.domain.SyncServiceManager;
import com.meldelix.words2.user.domain.LapsedUserManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.useragent.data.UserAgentProvider;
import com.meldelix.words2.userstats.data.BuzzStatsRepository;
import com.meldelix.words2.userstats.domain.UserStatsManager;
import com.meldelix.words2.vibration.domain.VibrationManager;
import com.meldelix.words2.webview.ui.Words2UXWebviewActivity;
import com.meldelix.words2.webview.ui.Words2UXWebviewFragment;
import com.meldelix.words2.zlmc.data.ZLMCHttpRemoteService;
import com.meldelix.words2.zlmc.domain.ZLMCManager;
import com.meldelix.words2.zoom.domain.Words2ZoomController;

import javax.inject.Named;

/**
 * Every method is abstract and none has a default body, so a method added here stops any
 * implementing class from compiling until it supplies that method.
 */
public interface Words2DxComponent {

    /**
     * Takes no input, like every provision method here, so the implementation alone decides
     * whether repeated calls return one shared instance or a new one each time.
     */
    ServerTimeProvider provideServerTime();

    UserAgentProvider provideUserAgent();

    RNResponseInterceptor provideRNResponseInterceptor();

    PopupManager providePopUpManager();

    ZADEAdManager provideZADEAdManager();

    Words2AdsPrestitialManager provideWords2AdsPrestitialManager();


    // strings
    @Named("base_url")
    String provideServerBaseUrl();

    /**
     * The application_name qualifier is all that separates this String from the base_url one
     * above. A consumer must ask with the identical Named value, because Named matches on its
     * string. Dropping either annotation would leave two unqualified String bindings that a
     * JSR-330 container cannot tell apart.
     */
    @Named("application_name")
    String provideApplicationName();

    // gson
    @Named("wf_autovalue_gson")
    Gson provideWFGson();

    /**
     * Declared without a qualifier, so there is one unnamed binding of this storage type for every
     * consumer to share.
     */
    ILocalStorage provideLocalStorage();

    // event bus
    EventBus provideEventBus();

    Words2ZTrackHelper provideWords2ZTrackHelper();

    GdprTaxonomyHelper provideGdprTaxonomyHelper();

    /**
     * Returns a type nested in Words2Application, the same class that has an inject overload
     * further down, so this interface depends on the class both as a target and through its nested
     * type.
     */
    Words2Application.WordsSku provideWordsSku();

    EndOfGameZoomListener provideEndOfGameZoomListener();

    ImageLoaderManager provideImageLoaderManager();

    /**
     * A primitive boolean cannot be null, so a consumer always receives true or false. The
     * is_tablet qualifier is required because plain boolean is far too general a type to pick out
     * this one value.
     */
    @Named("is_tablet")
    boolean provideIsTablet();

    ExceptionLogger provideExceptionLogger();

    InventoryManager provideInventoryManager();

    PermissionsManager providePermissionManager();

    /**
     * The configuration object and its manager on the next method are separate provision methods,
     * so code that only reads configuration can request it without also depending on the manager.
     */
    EconomyEOSConfig provideEconomyEOSConfig();

    EconomyManager provideEconomyManager();

    GameObservers provideGameObservers();

    EOSManager provideEOSManager();

    EntryNotifManager provideEntryNotifManager();

    /**
     * Another configuration type with its own method, as with the economy, referrals and
     * word-of-the-day configs, which keeps each one requestable on its own.
     */
    ReactNativeEOSConfig provideReactNativeEOSConfig();

    WFPerformanceMetricsManager provideWFPerformanceMetricsManager();

    GdprRepository provideGdprRepository();

    BlockUsersManager provideBlockUsersManager();

    ZTrackManager provideZTrackManager();

    AudioManager provideAudioManager();

    ZLMCManager provideZLMCManager();

    /**
     * The remote service is exposed beside its manager, so a consumer can reach the service
     * directly instead of going through the manager.
     */
    ZLMCHttpRemoteService provideZLMCHttpRemoteService();

    VibrationManager provideVibrationManager();

    LoggingInterceptor provideLoggingInterceptor();

    LogProvider provideLogProvider();

    W2BadgeManager provideBadgeManager();

    SyncServiceManager provideSyncServiceManager();

    GameCenter provideGameCenter();

    GameNotificationManager provideGameNotificationManager();

    /**
     * Both notification managers on this and the next method are provided by interface-style
     * types, so consumers depend only on those types and not on whatever concrete classes the
     * implementation returns.
     */
    IHelpshiftNotificationManager provideHelpshiftNotificationManager();

    IConversationNotificationManager provideConversationNotificationManager();

    LapsedUserManager provideLapsedUserManager();

    FacebookManager provideFacebookManager();

    IGameVersionManager provideGameVersionManager();

    /**
     * The two push managers are separate provision methods, not one shared type, so code that
     * works with pushes must request each one it needs.
     */
    AdmManager provideAdmManager();

    FcmManager provideFcmManager();

    Words2ZoomController provideWords2ZoomController();

    /**
     * Resolved from this package without an import, like Words2Application. Moving either class to
     * another package means adding an import here.
     */
    ActivityLifecycleListener provideActivityLifecycleListener();

    /**
     * RNUtilityHelper is also an inject target further down. A caller can either obtain one from
     * the graph or have the members of an instance it built itself filled in.
     */
    RNUtilityHelper provideRNUtilityHelper();

    /**
     * The method name drops the prefix its return type carries, so search for RNSettingsManager,
     * not for the method name, to find every place this binding is used. The same type also has an
     * inject overload below.
     */
    RNSettingsManager provideSettingsManager();

    AuthSessionManager provideAuthSessionManager();

    GameSimulator provideGameSimulator();

    GameSyncManager provideGameSyncManager();

    Words2UserCenter provideUserCenter();

    StatsManager provideStatsManager();

    ScreenshotManager provideScreenshotManager();

    GameAlarmManager provideGameAlarmManager();

    INotificationManager provideNotificationManager();

    WeeklyChallengeManager provideWeeklyChallengeManager();

    MultiFriendSelectorManager provideMultiFriendSelectorManager();

    ReactFriendsManager provideReactFriendsManager();

    MigrationManager provideMigrationManager();

    AppIconBadgeManager provideAppIconBadgeManager();

    BuzzStatsRepository provideBuzzStatsRepository();

    W2DeepLinkManager provideDeepLinkManager();

    UserStatsManager provideUserStatsManager();

    ReferralsEOSConfig provideReferralsEOSConfig();

    W2ReferralsManager provideReferralsManager();

    MoveManager provideMoveManager();

    IFeatureManager provideFeatureManager();

    /**
     * The manager and the repository two methods down are both exposed, so consumers may take
     * either layer.
     */
    DependencyManager provideDependencyManager();

    ConversationCenter provideConversationCenter();

    ConfigManager provideConfigManager();

    DependencyRepository provideDependencyRepository();

    ClaimableManager provideClaimableManager();

    AfterMoveEventDispatcher provideAfterMoveEventDispatcher();

    ChallengeManager provideChallengeManager();

    FastModeManager provideFastModeManager();

    DialogMvpManager provideDialogMvpManager();

    GameboardLifecycleDelegate provideGameboardLifecycleDelegate();

    GameboardChatDelegate provideGameboardChatDelegate();

    GameboardInterstitialDelegate provideGameboardInterstitialDelegate();

    GameboardDataDelegate provideGameboardDataDelegate();

    /**
     * Uses a get prefix where its neighbours use provide, but it is still a plain no-argument
     * provision method, and callers must call it by exactly this name.
     */
    Words2HouseAdsManager getWords2HouseAdsManager();

    Words2ConnectivityManager provideWords2ConnectivityManager();

    SoloModeManager provideSoloModeManager();

    /**
     * This service is also an inject target further down, so the graph both hands it out and can
     * fill the members of an instance built some other way.
     */
    RequestFreshnessService provideRequestFreshnessService();

    /**
     * These repositories are provided directly alongside the managers above. Nothing in this
     * interface limits which consumers request the data layer.
     */
    GameRepository provideGameRepository();

    MoveRepository provideMoveRepository();

    ChallengeRepository provideChallengeRepository();

    GameCreateManager provideGameCreateManager();

    /**
     * Written with a fully qualified type instead of an import, the style used through most later
     * sections. Moving any of these classes to another package means editing its name inline here,
     * not in the import list.
     */
    com.meldelix.words2.ui.main.creategame.heattest.CreateGameHeatTestManager provideCreateGameHeatTestManager();

    com.meldelix.words2.achievements.data.AchievementsRepository provideAchievementsRepository();

    RNHelper provideRNHelper();

    /**
     * A nested type of RNHelper has its own provision method, while RNHelper itself is both
     * provided above and an inject target below.
     */
    RNHelper.RNDataSyncHelper provideRNDataSyncHelper();

    // injection targets
    void inject(Words2AuthFragment words2AuthFragment);

    /**
     * Each inject overload names one concrete target type. Java picks the overload from the
     * argument's compile-time type, so a caller holding only a supertype reference gets a compile
     * error, or another matching overload, instead of this one.
     */
    void inject(AuthWidgetFacebookAttachButton authWidgetFacebookAttachButton);

    void inject(Words2Application words2Application);

    /**
     * Activities and fragments listed here can't receive constructor arguments from the graph, so
     * they are handed in after creation and filled through these overloads.
     */
    void inject(CreateActivity createActivity);

    void inject(AvatarView avatarView);

    void inject(WFGlideModule wfGlideModule);

    void inject(AvatarViewLoader avatarViewLoader);

    void inject(ProfileFrameViewLoader profileFrameViewLoader);

    /**
     * The activity and the fragment on the next method each have their own overload, so filling
     * one does not fill the other. Each must be passed in separately.
     */
    void inject(Words2UXWebviewActivity words2UXWebviewActivity);

    void inject(Words2UXWebviewFragment words2UXWebviewFragment);

    void inject(RequestFreshnessService requestFreshnessService);

    void inject(SyncService syncService);

    /**
     * The bridge and observable classes from here on get their dependencies through inject, not by
     * requesting them. A new bridge class that is not a subtype of a listed target needs its own
     * overload before it can be passed in.
     */
    void inject(RNObservableBridge rnObservableBridge);

    /**
     * The observable String, Boolean, Double and Int classes each get a separate overload, so each
     * type must be injected through its own method.
     */
    void inject(RNObservableString rnObservableString);

    void inject(RNHelper rnHelper);

    void inject(RNSoloChallengeBridge rnSoloChallengeBridge);

    void inject(RNChallengesBridge rnChallengesBridge);

    void inject(RNDeepLinkBridge rnDeepLinkBridge);

    void inject(RNDailyChallengeBridge rnDailyChallengeBridge);

    void inject(RNEconomyBridge rnEconomyBridge);

    void inject(RNInventoryBridge rnInventoryBridge);

    void inject(RNLeaderboardBridge rnLeaderboardBridge);

    void inject(RNUtilityHelper rnUtilityHelper);

    void inject(RNProfileBridge rnProfileBridge);

    void inject(RNSoundBridge rnSoundBridge);

    void inject(RNSettingsManager rnSettingsManager);

    void inject(RNGameListBridge rnGameListBridge);

    void inject(RNPerformanceBridge rnPerformanceBridge);

    void inject(RNReferralsBridge rnReferralsBridge);

    void inject(RNObservableBoolean rnObservableBoolean);

    void inject(RNObservableDouble rnObservableDouble);

    void inject(RNObservableInt rnObservableInt);

    void inject(RNAuthBridge rnAuthBridge);

    void inject(RNGameboardBridge rnGameboardBridge);

    void inject(RNAmazonAuthBridge rnAmazonAuthBridge);

    void inject(RNAppBridge rnAppBridge);

    void inject(RNRateMeBridge rnRateMeBridge);

    void inject(RNWithFriendsDeviceInfo rnWithFriendsDeviceInfo);

    void inject(RNSocialBridge rnSocialBridge);

    void inject(RNPGLBridge rnPGLBridge);

    void inject(RNWatchToEarnBridge rnWatchToEarnBridge);

    void inject(RNHybridPopupBridge rnHybridPopupBridge);

    void inject(RNAdsBridge rnAdsBridge);

    void inject(RNConversationBridge rnConversationBridge);

    void inject(RNPartyBridge rnPartyBridge);

    // gameplay
    com.meldelix.words2.chat.domain.StickersManager provideStickersManager();

    /**
     * The chat center is provided through an interface-style type, and the chat activity below is
     * injected separately, so that activity gets this center only if its injected members ask for
     * it.
     */
    com.meldelix.words2.chat.domain.IChatCenter provideChatCenter();

    com.meldelix.words2.dictionary.domain.DictionaryManager provideDictionaryManager();

    com.meldelix.words2.wordoftheday.domain.WordOfTheDayEOSConfig provideWordOfTheDayEOSConfig();

    com.meldelix.words2.brandedsoloplay.domain.BrandedSoloPlayManager provideBrandedSoloPlayManager();

    /**
     * Fully qualified like the rest of this section. The three inject targets here are unrelated
     * classes, so each needs its own overload.
     */
    void inject(com.meldelix.words2.chat.ui.Words2UXChatActivity words2UXChatActivity);

    void inject(com.meldelix.words2.dictionary.ui.DictionaryFragment dictionaryFragment);

    void inject(com.meldelix.words2.suggestedwords.ui.Words2UXAddWordsActivity words2UXAddWordsActivity);

    // account
    com.meldelix.words2.contacts.domain.W2ContactsManager provideW2ContactsManager();

    com.meldelix.words2.discover.domain.DiscoverManager provideDiscoverManager();

    com.meldelix.words2.lapserinvite.domain.W2LapserInviteManager provideLapserInviteManager();

    com.meldelix.words2.noturnux.domain.NoTurnUXManager provideNoTurnUXManager();

    com.meldelix.words2.smsinvite.domain.SmsInviteManager provideSmsInviteManager();

    /**
     * The settings activity is filled here, while the settings screen's child component is built
     * by its own factory further down. The two are wired independently.
     */
    void inject(com.meldelix.words2.settings.ui.Words2UXSettingsActivity words2UXSettingsActivity);

    void inject(com.meldelix.words2.friendslist.ui.W2FriendsListActivity w2FriendsListActivity);

    void inject(com.meldelix.words2.ftuev3.ui.FTUEV3FriendsListActivity ftuev3FriendsListActivity);

    void inject(com.meldelix.words2.ftuev3.ui.FTUEV3FriendsListFragment ftuev3FriendsListFragment);

    void inject(com.meldelix.words2.editprofile.ui.NewEditProfileFragmentActivity newEditProfileFragmentActivity);

    void inject(com.meldelix.words2.myprofile.ui.W2ProfileBadgesSectionViewHolder w2ProfileBadgesSectionViewHolder);

    /**
     * A dialog class filled after construction, like the activities above. It does not take its
     * discover manager through a constructor from this graph.
     */
    void inject(com.meldelix.words2.discover.ui.DiscoverProfileCardBrowserDialog discoverProfileCardBrowserDialog);

    /**
     * Each new-prefixed factory from here on takes a module the caller must build first. Any
     * per-screen values that module carries have to exist before the child component is requested,
     * and the returned component is a separate type from this one.
     */
    com.meldelix.words2.editprofile.ui.EditProfileDxComponent newEditProfileDxComponent(com.meldelix.words2.editprofile.ui.EditProfileDxModule module);

    com.meldelix.words2.settings.ui.SettingsFragmentDxComponent newSettingsActivityComponent(com.meldelix.words2.settings.ui.SettingsDxModule module);

    com.meldelix.words2.friendslist.ui.FriendsListDxComponent newFriendsListDxComponent(com.meldelix.words2.friendslist.ui.FriendsListDxModule module);

    com.meldelix.words2.referrals.ui.W2ReferralsViewDxComponent newReferralsViewDxComponent(com.meldelix.words2.referrals.ui.W2ReferralsViewDxModule module);

    com.meldelix.words2.usernamesearch.ui.UserNameSearchDxComponent newUserNameSearchDxComponent(com.meldelix.words2.usernamesearch.ui.UserNameSearchDxModule module);

    com.meldelix.words2.theirprofile.ui.TheirProfileViewDxComponent newTheirProfileViewDxComponent(com.meldelix.words2.theirprofile.ui.TheirProfileViewDxModule module);

    com.meldelix.words2.chat.ui.ChatDxComponent newChatDxComponent(com.meldelix.words2.chat.ui.ChatDxModule module);

    /**
     * A second chat component type with its own module type. Callers choose between this and the
     * previous factory by the module they build, since the two signatures share no types.
     */
    com.meldelix.words2.chat.ChatDxComponentV2 newChatDxComponentV2(com.meldelix.words2.chat.ChatDxModuleV2 module);

    com.meldelix.words2.myprofile.ui.SectionEntryYourProfileDxComponent newSectionEntryYourProfileDxComponent(com.meldelix.words2.myprofile.ui.SectionEntryYourProfileDxModule module);

    /**
     * This factory needs two modules, a view module and a presenter module. Both must be built by
     * the caller before the call, in the order this signature fixes.
     */
    com.meldelix.words2.myprofile.ui.ProfileViewDxComponent newProfileFragmentComponent(com.meldelix.words2.myprofile.ui.ProfileViewDxModule profileViewDxModule, com.meldelix.words2.myprofile.ui.W2ProfileViewPresenterDxModule presenterDxModule);

    // subcomponents
    LoadingDxComponent newLoadingDialogDxComponent(LoadingDxModule module);

    /**
     * The child component returned here is built from the module passed in, so two calls with
     * different module instances give two independent components.
     */
    RNDxComponent newReactNativeDxComponent(RNDxModule module);

    W2CreateGameFragmentDxComponent newCreateGameFragmentComponent(W2CreateGameFragmentDxModule module);

    SettingsLanguageDxComponent newSettingsLanguageDxComponent(SettingsLanguageDxModule module);

    SingleButtonImageDialogDxComponent newSingleButtonImageDialogComponent(SingleButtonImageDialogDxModule module);

    TwoButtonAvatarDialogDxComponent newTwoButtonAvatarDialogDxComponent(TwoButtonAvatarDialogDxModule module);

    W2AuthActivityDxComponent newW2AuthActivityDxComponent(W2AuthActivityDxModule module);

    /**
     * The module comes from the protocol package, and its name does not match the component it
     * produces. Callers pair them by this signature, not by naming.
     */
    W2UXActivityDxComponent newW2UXActivityDxComponent(W2ProtocolDxModule module);

    GdprRequestDataDxComponent newGDPRRequestDataActivityComponent(GdprRequestDataDxModule module);

    /**
     * The launch activity gets its child component through this factory, as the auth activity does
     * above, each from its own module type.
     */
    W2LaunchActivityDxComponent newW2LaunchActivityDxComponent(W2LaunchActivityDxModule module);

    // economy and events
    void inject(com.meldelix.words2.reactnative.bridge.RNCreateGameBridge rnCreateGameBridge);

    /**
     * Each bridge in this section needs its own overload, like the earlier bridges. None shares a
     * target type with another.
     */
    void inject(com.meldelix.words2.reactnative.bridge.RNOnboardingBridge rnOnboardingBridge);

    void inject(com.meldelix.words2.reactnative.bridge.RNHudBridge rnHudBridge);

    void inject(com.meldelix.words2.reactnative.bridge.RNSmartMatchBridge rnSmartMatchBridge);

    void inject(com.meldelix.words2.reactnative.bridge.RNLapserInviteBridge rnLapserInviteBridge);

    /**
     * The view manager and the view holder on the next method are filled after construction too,
     * so each must be passed in explicitly or its injected members stay unset.
     */
    void inject(com.meldelix.words2.reactnative.nativeview.RNTReferralsViewManager rntReferralsViewManager);

    void inject(com.meldelix.words2.reactnative.RNReactViewHolder rnReactViewHolder);

    void inject(com.meldelix.words2.eventchallenge.ui.EventViewHolder eventViewHolder);

    /**
     * The only child-component factory that takes no module, so the caller supplies no per-call
     * input and the component has only what the graph offers.
     */
    com.meldelix.words2.inventory.ui.CoinBalanceDxComponent newCoinBalanceDxComponent();

    /**
     * Unlike the bridges above, which are injection targets, this bridge is handed out by a
     * provision method. Callers request it rather than building one and passing it in.
     */
    com.meldelix.words2.achievements.domain.W2AchievementsRNBridge provideAchievementsRNBridge();

    void inject(com.meldelix.words2.store.ui.StoreActivity storeActivity);

    void inject(com.meldelix.words2.store.ui.StoreBannerViewHolder storeBannerViewHolder);

    void inject(com.meldelix.words2.badge.ui.W2BadgeCaseActivity w2BadgeCaseActivity);

    /**
     * The other-profile and own-profile activities are separate overloads, so each is filled only
     * when passed in under its own type.
     */
    void inject(com.meldelix.words2.theirprofile.ui.W2UXTheirProfileActivity w2UXTheirProfileActivity);
    void inject(com.meldelix.words2.myprofile.ui.ProfileActivity profileActivity);
    /**
     * The event challenge manager is provided here, and the event view holder has its own inject
     * overload earlier, so the holder receives the manager only if it declares it as an injected
     * member.
     */
    com.meldelix.words2.eventchallenge.domain.EventChallengeManager provideEventChallengeManager();

    /**
     * The store screens get three distinct child components, each from its own module type. The
     * store activity and banner holder are filled separately through the inject overloads above.
     */
    com.meldelix.words2.store.ui.StoreDxComponent newStoreDxComponent(com.meldelix.words2.store.ui.W2StoreDxModule module);

    com.meldelix.words2.store.ui.PurchaseFlowDxComponent newPurchaseFlowDxComponent(com.meldelix.words2.store.ui.PurchaseFlowDxModule module);

    /**
     * The component type lives in the store ui package while its module comes from the ministore
     * package. The fully qualified names keep both visible without imports.
     */
    com.meldelix.words2.store.ui.MiniStoreDxComponent newMiniStoreDxComponent(com.meldelix.words2.store.ministore.MiniStoreDxModule module);

    /**
     * The module comes from a different package tree than the component it builds. Relocating
     * either class means updating this line, because neither is imported.
     */
    com.meldelix.words2.badge.ui.BadgeCaseDxComponent newBadgeCaseDxComponent(com.meldelix.words2.ui.badge.badgecase.BadgeCaseDxModule module);

}
