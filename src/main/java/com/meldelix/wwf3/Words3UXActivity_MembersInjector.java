package com.meldelix.wwf3;

import com.meldelix.words2.ActivityLifecycleListener;
import com.meldelix.words2.Words2UXActivity_MembersInjector;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.badge.domain.W2BadgeManager;
import com.meldelix.words2.base.audio.AudioManager;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.branch.domain.W2BranchManager;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.deeplink.domain.W2DeepLinkManager;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.domain.AdsManager;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.entrynotif.domain.EntryNotifManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.features.domain.IFeatureManager;
import com.meldelix.words2.forceupdate.ForceUpdateManager;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.domain.GameCreateManager;
import com.meldelix.words2.gdpr.ui.GdprActivityHelper;
import com.meldelix.words2.helpshift.domain.HelpshiftManager;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.log.domain.ZLogManager;
import com.meldelix.words2.performancemetrics.domain.WFPerformanceMetricsManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.protocol.W2ProtocolProvider;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.reactnative.RNSettingsManager;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.syncservice.domain.SyncServiceManager;
import com.meldelix.words2.user.domain.LapsedUserManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.utility.domain.IUtilityCenter;
import com.meldelix.words2.zlmc.domain.ZLMCManager;
import com.meldelix.wwf3.coop.ui.W3ProtocolProvider;
import com.meldelix.wwf3.customtile.domain.CustomTileManager;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigator;
import com.meldelix.wwf3.navigators.W3SoloSeriesNavigator;
import com.meldelix.wwf3.referrals.domain.W3ReferralsManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills a Words3UXActivity's fields from one provider per dependency: first the fields its parent
 * Words2UXActivity declares, then its own. Nothing is resolved until injectMembers runs.
 */
public final class Words3UXActivity_MembersInjector implements MembersInjector<Words3UXActivity> {
    /**
     * Field order differs from the constructor's parameter order. Only the parameter order matters
     * to callers, and it must match create().
     */
    private final Provider<LapsedUserManager> lapsedUserManager;
    private final Provider<WFPerformanceMetricsManager> performanceMetricsManager;
    private final Provider<IUtilityCenter> utilityCenter;
    private final Provider<EconomyManager> economyManager;
    private final Provider<W3ReferralsManager> w3ReferralsManager;
    private final Provider<W3SoloSeriesNavigator> soloSeriesNavigator;
    private final Provider<EconomyEOSConfig> economyEOSConfig;
    private final Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelper;
    private final Provider<InventoryManager> inventoryManager;
    private final Provider<W2ProtocolProvider> protocolProvider;
    private final Provider<FacebookManager> facebookManager;
    private final Provider<ExceptionLogger> exceptionLogger;
    private final Provider<IFeatureManager> featureManager;
    private final Provider<AudioManager> audioManager;
    private final Provider<ConfigManager> configManager;
    private final Provider<EntryNotifManager> entryNotifManager;
    private final Provider<ZLMCManager> zlmcManager;
    private final Provider<SyncServiceManager> syncServiceManager;
    private final Provider<W2BadgeManager> badgeManager;
    private final Provider<W2ReferralsManager> referralsManager;
    private final Provider<HelpshiftManager> helpshiftManager;
    private final Provider<W2DeepLinkManager> deepLinkManager;
    private final Provider<PopupManager> popupManager;
    private final Provider<ZLogManager> zLogManager;
    private final Provider<GameCreateManager> gameCreateManager;
    private final Provider<GdprActivityHelper> gdprActivityHelper;
    private final Provider<ActivityLifecycleListener> activityLifecycleListener;
    private final Provider<Words2UserCenter> userCenter;
    private final Provider<GameRepository> gameRepository;
    private final Provider<RNSettingsManager> settingsManager;
    private final Provider<EventBus> eventBus;
    private final Provider<ReactNativeEOSConfig> reactNativeEOSConfig;
    private final Provider<RNHelper> rnHelper;
    private final Provider<AdsManager> adsManager;
    private final Provider<W2BranchManager> branchManager;
    private final Provider<W3SoloSeriesManager> soloSeriesManager;
    private final Provider<SoloSeriesStateManager> soloSeriesStateManager;
    private final Provider<CustomTileManager> customTileManager;
    private final Provider<W3ProtocolProvider> w3ProtocolProvider;
    private final Provider<Words2ZTrackHelper> trackHelper;
    private final Provider<DebugMenuNavigator> debugMenuNavigator;
    private final Provider<ForceUpdateManager> forceUpdateManager;

    /**
     * create() forwards provider through provider42 by position. Every parameter has a distinct
     * Provider type argument, so a reordering that drifts out of step with create() fails to
     * compile rather than wiring the wrong dependency.
     */
    public Words3UXActivity_MembersInjector(Provider<W2ProtocolProvider> provider, Provider<InventoryManager> provider2, Provider<EconomyManager> provider3, Provider<EconomyEOSConfig> provider4, Provider<CurrencyTaxonomyHelper> provider5, Provider<LapsedUserManager> provider6, Provider<WFPerformanceMetricsManager> provider7, Provider<IUtilityCenter> provider8, Provider<ExceptionLogger> provider9, Provider<IFeatureManager> provider10, Provider<AudioManager> provider11, Provider<FacebookManager> provider12, Provider<ConfigManager> provider13, Provider<EntryNotifManager> provider14, Provider<ZLMCManager> provider15, Provider<SyncServiceManager> provider16, Provider<W2BadgeManager> provider17, Provider<W2ReferralsManager> provider18, Provider<HelpshiftManager> provider19, Provider<W2DeepLinkManager> provider20, Provider<PopupManager> provider21, Provider<ZLogManager> provider22, Provider<GameCreateManager> provider23, Provider<GdprActivityHelper> provider24, Provider<ActivityLifecycleListener> provider25, Provider<Words2UserCenter> provider26, Provider<GameRepository> provider27, Provider<RNSettingsManager> provider28, Provider<EventBus> provider29, Provider<ReactNativeEOSConfig> provider30, Provider<RNHelper> provider31, Provider<AdsManager> provider32, Provider<W2BranchManager> provider33, Provider<W3SoloSeriesManager> provider34, Provider<SoloSeriesStateManager> provider35, Provider<CustomTileManager> provider36, Provider<W3ProtocolProvider> provider37, Provider<W3ReferralsManager> provider38, Provider<W3SoloSeriesNavigator> provider39, Provider<Words2ZTrackHelper> provider40, Provider<DebugMenuNavigator> provider41, Provider<ForceUpdateManager> provider42) {
        this.protocolProvider = provider;
        this.inventoryManager = provider2;
        this.economyManager = provider3;
        this.economyEOSConfig = provider4;
        this.currencyTaxonomyHelper = provider5;
        this.lapsedUserManager = provider6;
        this.performanceMetricsManager = provider7;
        this.utilityCenter = provider8;
        this.exceptionLogger = provider9;
        this.featureManager = provider10;
        this.audioManager = provider11;
        this.facebookManager = provider12;
        this.configManager = provider13;
        this.entryNotifManager = provider14;
        this.zlmcManager = provider15;
        this.syncServiceManager = provider16;
        this.badgeManager = provider17;
        this.referralsManager = provider18;
        this.helpshiftManager = provider19;
        this.deepLinkManager = provider20;
        this.popupManager = provider21;
        this.zLogManager = provider22;
        this.gameCreateManager = provider23;
        this.gdprActivityHelper = provider24;
        this.activityLifecycleListener = provider25;
        this.userCenter = provider26;
        this.gameRepository = provider27;
        this.settingsManager = provider28;
        this.eventBus = provider29;
        this.reactNativeEOSConfig = provider30;
        this.rnHelper = provider31;
        this.adsManager = provider32;
        this.branchManager = provider33;
        this.soloSeriesManager = provider34;
        this.soloSeriesStateManager = provider35;
        this.customTileManager = provider36;
        this.w3ProtocolProvider = provider37;
        this.w3ReferralsManager = provider38;
        this.soloSeriesNavigator = provider39;
        this.trackHelper = provider40;
        this.debugMenuNavigator = provider41;
        this.forceUpdateManager = provider42;
    }

    /**
     * Builds a new injector on each call. An injector holds only providers, so two injectors share
     * instances only where their providers do.
     */
    public static MembersInjector<Words3UXActivity> create(Provider<W2ProtocolProvider> provider, Provider<InventoryManager> provider2, Provider<EconomyManager> provider3, Provider<EconomyEOSConfig> provider4, Provider<CurrencyTaxonomyHelper> provider5, Provider<LapsedUserManager> provider6, Provider<WFPerformanceMetricsManager> provider7, Provider<IUtilityCenter> provider8, Provider<ExceptionLogger> provider9, Provider<IFeatureManager> provider10, Provider<AudioManager> provider11, Provider<FacebookManager> provider12, Provider<ConfigManager> provider13, Provider<EntryNotifManager> provider14, Provider<ZLMCManager> provider15, Provider<SyncServiceManager> provider16, Provider<W2BadgeManager> provider17, Provider<W2ReferralsManager> provider18, Provider<HelpshiftManager> provider19, Provider<W2DeepLinkManager> provider20, Provider<PopupManager> provider21, Provider<ZLogManager> provider22, Provider<GameCreateManager> provider23, Provider<GdprActivityHelper> provider24, Provider<ActivityLifecycleListener> provider25, Provider<Words2UserCenter> provider26, Provider<GameRepository> provider27, Provider<RNSettingsManager> provider28, Provider<EventBus> provider29, Provider<ReactNativeEOSConfig> provider30, Provider<RNHelper> provider31, Provider<AdsManager> provider32, Provider<W2BranchManager> provider33, Provider<W3SoloSeriesManager> provider34, Provider<SoloSeriesStateManager> provider35, Provider<CustomTileManager> provider36, Provider<W3ProtocolProvider> provider37, Provider<W3ReferralsManager> provider38, Provider<W3SoloSeriesNavigator> provider39, Provider<Words2ZTrackHelper> provider40, Provider<DebugMenuNavigator> provider41, Provider<ForceUpdateManager> provider42) {
        return new Words3UXActivity_MembersInjector(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15, provider16, provider17, provider18, provider19, provider20, provider21, provider22, provider23, provider24, provider25, provider26, provider27, provider28, provider29, provider30, provider31, provider32, provider33, provider34, provider35, provider36, provider37, provider38, provider39, provider40, provider41, provider42);
    }

    @Override // dagger.MembersInjector
    public final void injectMembers(Words3UXActivity words3UXActivity) {
        // These setters belong to the parent's injector, so the parent's fields are written
        // without this class touching them directly.
        Words2UXActivity_MembersInjector.injectMW2ProtocolProvider(words3UXActivity, this.protocolProvider.get());
        Words2UXActivity_MembersInjector.injectMInventoryManager(words3UXActivity, this.inventoryManager.get());
        Words2UXActivity_MembersInjector.injectMEconomyManager(words3UXActivity, this.economyManager.get());
        Words2UXActivity_MembersInjector.injectMEconomyEOSConfig(words3UXActivity, this.economyEOSConfig.get());
        Words2UXActivity_MembersInjector.injectMCurrencyTaxonomyHelper(words3UXActivity, this.currencyTaxonomyHelper.get());
        Words2UXActivity_MembersInjector.injectMLapsedUserManager(words3UXActivity, this.lapsedUserManager.get());
        Words2UXActivity_MembersInjector.injectMPerformanceManager(words3UXActivity, this.performanceMetricsManager.get());
        Words2UXActivity_MembersInjector.injectMUtilityCenter(words3UXActivity, this.utilityCenter.get());
        Words2UXActivity_MembersInjector.injectMExceptionLogger(words3UXActivity, this.exceptionLogger.get());
        Words2UXActivity_MembersInjector.injectMFeatureManager(words3UXActivity, this.featureManager.get());
        Words2UXActivity_MembersInjector.injectMAudioManager(words3UXActivity, this.audioManager.get());
        Words2UXActivity_MembersInjector.injectMFacebookManager(words3UXActivity, this.facebookManager.get());
        Words2UXActivity_MembersInjector.injectMConfigManager(words3UXActivity, this.configManager.get());
        Words2UXActivity_MembersInjector.injectMEntryNotifManager(words3UXActivity, this.entryNotifManager.get());
        Words2UXActivity_MembersInjector.injectMZLMCManager(words3UXActivity, this.zlmcManager.get());
        Words2UXActivity_MembersInjector.injectMSyncServiceManager(words3UXActivity, this.syncServiceManager.get());
        Words2UXActivity_MembersInjector.injectMBadgeManager(words3UXActivity, this.badgeManager.get());
        Words2UXActivity_MembersInjector.injectMW2ReferralsManager(words3UXActivity, this.referralsManager.get());
        Words2UXActivity_MembersInjector.injectMHelpshiftManager(words3UXActivity, this.helpshiftManager.get());
        Words2UXActivity_MembersInjector.injectMDeepLinkManager(words3UXActivity, this.deepLinkManager.get());
        Words2UXActivity_MembersInjector.injectMPopupManager(words3UXActivity, this.popupManager.get());
        Words2UXActivity_MembersInjector.injectMZLogManager(words3UXActivity, this.zLogManager.get());
        Words2UXActivity_MembersInjector.injectMGameCreateManager(words3UXActivity, this.gameCreateManager.get());
        Words2UXActivity_MembersInjector.injectMGdprActivityHelper(words3UXActivity, this.gdprActivityHelper.get());
        Words2UXActivity_MembersInjector.injectMActivityLifecycleListener(words3UXActivity, this.activityLifecycleListener.get());
        Words2UXActivity_MembersInjector.injectMUserCenter(words3UXActivity, this.userCenter.get());
        Words2UXActivity_MembersInjector.injectMGameRepository(words3UXActivity, this.gameRepository.get());
        Words2UXActivity_MembersInjector.injectMSettingsManager(words3UXActivity, this.settingsManager.get());
        Words2UXActivity_MembersInjector.injectMEventBus(words3UXActivity, this.eventBus.get());
        Words2UXActivity_MembersInjector.injectMReactNativeEOSConfig(words3UXActivity, this.reactNativeEOSConfig.get());
        Words2UXActivity_MembersInjector.injectMRNHelper(words3UXActivity, this.rnHelper.get());
        Words2UXActivity_MembersInjector.injectMAdsManager(words3UXActivity, this.adsManager.get());
        Words2UXActivity_MembersInjector.injectMBranchManager(words3UXActivity, this.branchManager.get());
        // From here on the fields are Words3UXActivity's own. Some sit beside parent fields of a
        // related type: the W3 protocol provider and W3 referrals manager go into separate fields
        // from the W2 ones passed to the parent above.
        injectMSoloSeriesManager(words3UXActivity, this.soloSeriesManager.get());
        injectMSoloSeriesStateManager(words3UXActivity, this.soloSeriesStateManager.get());
        injectMCustomTileManager(words3UXActivity, this.customTileManager.get());
        injectMW3ProtocolProvider(words3UXActivity, this.w3ProtocolProvider.get());
        injectMW3ReferralsManager(words3UXActivity, this.w3ReferralsManager.get());
        injectMSoloSeriesNavigator(words3UXActivity, this.soloSeriesNavigator.get());
        injectMWords2ZTrackHelper(words3UXActivity, this.trackHelper.get());
        // The rnHelper provider is read a second time, here to fill rnHelper2. With an unscoped
        // binding each get() may return a new object. The parent's field and rnHelper2 refer to
        // one instance only if the binding is scoped.
        injectMRNHelper(words3UXActivity, this.rnHelper.get());
        injectMDebugMenuNavigator(words3UXActivity, this.debugMenuNavigator.get());
        injectMForceUpdateManager(words3UXActivity, this.forceUpdateManager.get());
    }

    /**
     * Public static setters let other injectors set a single field without running injectMembers,
     * as this class does with the parent's setters. Each one only assigns, and a null argument is
     * stored as given.
     */
    public static void injectMSoloSeriesManager(Words3UXActivity words3UXActivity, W3SoloSeriesManager w3SoloSeriesManager) {
        words3UXActivity.soloSeriesManager = w3SoloSeriesManager;
    }

    public static void injectMSoloSeriesStateManager(Words3UXActivity words3UXActivity, SoloSeriesStateManager soloSeriesStateManager) {
        words3UXActivity.soloSeriesStateManager = soloSeriesStateManager;
    }

    public static void injectMCustomTileManager(Words3UXActivity words3UXActivity, CustomTileManager customTileManager) {
        words3UXActivity.customTileManager = customTileManager;
    }

    public static void injectMW3ProtocolProvider(Words3UXActivity words3UXActivity, W3ProtocolProvider w3ProtocolProvider) {
        // Writes protocolProvider2, which is kept apart from the W2ProtocolProvider the parent
        // receives.
        words3UXActivity.protocolProvider2 = w3ProtocolProvider;
    }

    public static void injectMW3ReferralsManager(Words3UXActivity words3UXActivity, W3ReferralsManager w3ReferralsManager) {
        // Writes referralsManager2, which is kept apart from the W2ReferralsManager the parent
        // receives.
        words3UXActivity.referralsManager2 = w3ReferralsManager;
    }

    public static void injectMSoloSeriesNavigator(Words3UXActivity words3UXActivity, W3SoloSeriesNavigator w3SoloSeriesNavigator) {
        words3UXActivity.soloSeriesNavigator = w3SoloSeriesNavigator;
    }

    public static void injectMWords2ZTrackHelper(Words3UXActivity words3UXActivity, Words2ZTrackHelper words2ZTrackHelper) {
        // The field is named zTrackHelper, unlike the setter, so search by the field name when
        // tracing where it is read.
        words3UXActivity.zTrackHelper = words2ZTrackHelper;
    }

    public static void injectMRNHelper(Words3UXActivity words3UXActivity, RNHelper rNHelper) {
        // Writes rnHelper2, not the parent's field of the same type, which the parent injector's
        // injectMRNHelper fills.
        words3UXActivity.rnHelper2 = rNHelper;
    }

    public static void injectMDebugMenuNavigator(Words3UXActivity words3UXActivity, DebugMenuNavigator debugMenuNavigator) {
        words3UXActivity.debugMenuNavigator = debugMenuNavigator;
    }

    public static void injectMForceUpdateManager(Words3UXActivity words3UXActivity, ForceUpdateManager forceUpdateManager) {
        words3UXActivity.forceUpdateManager = forceUpdateManager;
    }
}
