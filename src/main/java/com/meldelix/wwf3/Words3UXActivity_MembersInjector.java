/*
 * Fills the injected fields of a Words3UXActivity from forty-two providers held by one injector.
 * create() and the constructor take the providers in one fixed order and store each in its own
 * field. injectMembers then calls get() on each provider and hands the result to a setter. The
 * first thirty-three values go into inherited Words2 fields through
 * Words2UXActivity_MembersInjector, and the remaining ones go into the activity's own fields
 * through the static setters below. The rnHelper provider feeds both groups: once for the
 * inherited field and once for rnHelper2.
 */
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
 * Holds providers rather than values, so each injectMembers call asks each provider again, and
 * each provider decides whether that yields a new object or a shared one. The fields are declared
 * in a different order from the constructor parameters. Only the parameter order matters to
 * callers.
 */
public final class Words3UXActivity_MembersInjector implements MembersInjector<Words3UXActivity> {
    private final Provider<LapsedUserManager> lapsedUserManager;
    private final Provider<WFPerformanceMetricsManager> performanceMetricsManager;
    private final Provider<IUtilityCenter> utilityCenter;
    private final Provider<EconomyManager> economyManager;
    private final Provider<W3ReferralsManager> w3ReferralsManager;
    private final Provider<W3SoloSeriesNavigator> soloSeriesNavigator;
    private final Provider<EconomyEOSConfig> economyEOSConfig;
    private final Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelper;
    private final Provider<InventoryManager> inventoryManager;
    /**
     * This W2ProtocolProvider goes to the inherited field. The W3ProtocolProvider further down is
     * a different type and fills a separate field on the activity itself.
     */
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
    /**
     * Feeds the inherited Words2 referrals field. w3ReferralsManager holds a different type and
     * fills the activity's own field, so the two cannot be swapped by mistake.
     */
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
    /**
     * The only provider that injectMembers reads twice.
     */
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
     * create() forwards protocolProvider through forceUpdateManager by position. Every parameter has a distinct
     * Provider type argument, so a reordering that drifts out of step with create() fails to
     * compile rather than wiring the wrong dependency.
     */
    public Words3UXActivity_MembersInjector(Provider<W2ProtocolProvider> protocolProvider, Provider<InventoryManager> inventoryManager, Provider<EconomyManager> economyManager, Provider<EconomyEOSConfig> economyEOSConfig, Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelper, Provider<LapsedUserManager> lapsedUserManager, Provider<WFPerformanceMetricsManager> performanceMetricsManager, Provider<IUtilityCenter> utilityCenter, Provider<ExceptionLogger> exceptionLogger, Provider<IFeatureManager> featureManager, Provider<AudioManager> audioManager, Provider<FacebookManager> facebookManager, Provider<ConfigManager> configManager, Provider<EntryNotifManager> entryNotifManager, Provider<ZLMCManager> zlmcManager, Provider<SyncServiceManager> syncServiceManager, Provider<W2BadgeManager> badgeManager, Provider<W2ReferralsManager> referralsManager, Provider<HelpshiftManager> helpshiftManager, Provider<W2DeepLinkManager> deepLinkManager, Provider<PopupManager> popupManager, Provider<ZLogManager> zLogManager, Provider<GameCreateManager> gameCreateManager, Provider<GdprActivityHelper> gdprActivityHelper, Provider<ActivityLifecycleListener> activityLifecycleListener, Provider<Words2UserCenter> userCenter, Provider<GameRepository> gameRepository, Provider<RNSettingsManager> settingsManager, Provider<EventBus> eventBus, Provider<ReactNativeEOSConfig> reactNativeEOSConfig, Provider<RNHelper> rnHelper, Provider<AdsManager> adsManager, Provider<W2BranchManager> branchManager, Provider<W3SoloSeriesManager> soloSeriesManager, Provider<SoloSeriesStateManager> soloSeriesStateManager, Provider<CustomTileManager> customTileManager, Provider<W3ProtocolProvider> w3ProtocolProvider, Provider<W3ReferralsManager> w3ReferralsManager, Provider<W3SoloSeriesNavigator> soloSeriesNavigator, Provider<Words2ZTrackHelper> trackHelper, Provider<DebugMenuNavigator> debugMenuNavigator, Provider<ForceUpdateManager> forceUpdateManager) {
        // Plain assignments with no null checks, so a null provider is accepted here and fails
        // only when injectMembers calls get() on it.
        this.protocolProvider = protocolProvider;
        this.inventoryManager = inventoryManager;
        this.economyManager = economyManager;
        this.economyEOSConfig = economyEOSConfig;
        this.currencyTaxonomyHelper = currencyTaxonomyHelper;
        this.lapsedUserManager = lapsedUserManager;
        this.performanceMetricsManager = performanceMetricsManager;
        this.utilityCenter = utilityCenter;
        this.exceptionLogger = exceptionLogger;
        this.featureManager = featureManager;
        this.audioManager = audioManager;
        this.facebookManager = facebookManager;
        this.configManager = configManager;
        this.entryNotifManager = entryNotifManager;
        this.zlmcManager = zlmcManager;
        this.syncServiceManager = syncServiceManager;
        this.badgeManager = badgeManager;
        this.referralsManager = referralsManager;
        this.helpshiftManager = helpshiftManager;
        this.deepLinkManager = deepLinkManager;
        this.popupManager = popupManager;
        this.zLogManager = zLogManager;
        this.gameCreateManager = gameCreateManager;
        this.gdprActivityHelper = gdprActivityHelper;
        this.activityLifecycleListener = activityLifecycleListener;
        this.userCenter = userCenter;
        this.gameRepository = gameRepository;
        this.settingsManager = settingsManager;
        this.eventBus = eventBus;
        this.reactNativeEOSConfig = reactNativeEOSConfig;
        this.rnHelper = rnHelper;
        this.adsManager = adsManager;
        this.branchManager = branchManager;
        this.soloSeriesManager = soloSeriesManager;
        this.soloSeriesStateManager = soloSeriesStateManager;
        this.customTileManager = customTileManager;
        this.w3ProtocolProvider = w3ProtocolProvider;
        this.w3ReferralsManager = w3ReferralsManager;
        this.soloSeriesNavigator = soloSeriesNavigator;
        this.trackHelper = trackHelper;
        this.debugMenuNavigator = debugMenuNavigator;
        this.forceUpdateManager = forceUpdateManager;
    }

    /**
     * Forwards all forty-two providers unchanged to the constructor. Nothing is cached, so each
     * call builds a separate injector that holds the same provider objects.
     */
    public static MembersInjector<Words3UXActivity> create(Provider<W2ProtocolProvider> protocolProvider, Provider<InventoryManager> inventoryManager, Provider<EconomyManager> economyManager, Provider<EconomyEOSConfig> economyEOSConfig, Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelper, Provider<LapsedUserManager> lapsedUserManager, Provider<WFPerformanceMetricsManager> performanceMetricsManager, Provider<IUtilityCenter> utilityCenter, Provider<ExceptionLogger> exceptionLogger, Provider<IFeatureManager> featureManager, Provider<AudioManager> audioManager, Provider<FacebookManager> facebookManager, Provider<ConfigManager> configManager, Provider<EntryNotifManager> entryNotifManager, Provider<ZLMCManager> zlmcManager, Provider<SyncServiceManager> syncServiceManager, Provider<W2BadgeManager> badgeManager, Provider<W2ReferralsManager> referralsManager, Provider<HelpshiftManager> helpshiftManager, Provider<W2DeepLinkManager> deepLinkManager, Provider<PopupManager> popupManager, Provider<ZLogManager> zLogManager, Provider<GameCreateManager> gameCreateManager, Provider<GdprActivityHelper> gdprActivityHelper, Provider<ActivityLifecycleListener> activityLifecycleListener, Provider<Words2UserCenter> userCenter, Provider<GameRepository> gameRepository, Provider<RNSettingsManager> settingsManager, Provider<EventBus> eventBus, Provider<ReactNativeEOSConfig> reactNativeEOSConfig, Provider<RNHelper> rnHelper, Provider<AdsManager> adsManager, Provider<W2BranchManager> branchManager, Provider<W3SoloSeriesManager> soloSeriesManager, Provider<SoloSeriesStateManager> soloSeriesStateManager, Provider<CustomTileManager> customTileManager, Provider<W3ProtocolProvider> w3ProtocolProvider, Provider<W3ReferralsManager> w3ReferralsManager, Provider<W3SoloSeriesNavigator> soloSeriesNavigator, Provider<Words2ZTrackHelper> trackHelper, Provider<DebugMenuNavigator> debugMenuNavigator, Provider<ForceUpdateManager> forceUpdateManager) {
        return new Words3UXActivity_MembersInjector(protocolProvider, inventoryManager, economyManager, economyEOSConfig, currencyTaxonomyHelper, lapsedUserManager, performanceMetricsManager, utilityCenter, exceptionLogger, featureManager, audioManager, facebookManager, configManager, entryNotifManager, zlmcManager, syncServiceManager, badgeManager, referralsManager, helpshiftManager, deepLinkManager, popupManager, zLogManager, gameCreateManager, gdprActivityHelper, activityLifecycleListener, userCenter, gameRepository, settingsManager, eventBus, reactNativeEOSConfig, rnHelper, adsManager, branchManager, soloSeriesManager, soloSeriesStateManager, customTileManager, w3ProtocolProvider, w3ReferralsManager, soloSeriesNavigator, trackHelper, debugMenuNavigator, forceUpdateManager);
    }

    /**
     * Sets every inherited field first, then the activity's own fields, in the order written. Each
     * value is fetched just before it is stored. If a provider's get() throws, the fields set
     * before it keep their new values and the fields after it are left as they were.
     */
    @Override // dagger.MembersInjector
    public final void injectMembers(Words3UXActivity words3UXActivity) {
        // This call and the ones after it, up to branchManager, go through the parent injector's
        // static setters instead of writing fields here. How the Words2 fields are stored
        // therefore stays inside that class.
        Words2UXActivity_MembersInjector.injectMW2ProtocolProvider(words3UXActivity, this.protocolProvider.get());
        Words2UXActivity_MembersInjector.injectMInventoryManager(words3UXActivity, this.inventoryManager.get());
        Words2UXActivity_MembersInjector.injectMEconomyManager(words3UXActivity, this.economyManager.get());
        Words2UXActivity_MembersInjector.injectMEconomyEOSConfig(words3UXActivity, this.economyEOSConfig.get());
        Words2UXActivity_MembersInjector.injectMCurrencyTaxonomyHelper(words3UXActivity, this.currencyTaxonomyHelper.get());
        Words2UXActivity_MembersInjector.injectMLapsedUserManager(words3UXActivity, this.lapsedUserManager.get());
        // The parent's setter is named for a performance manager, but it is fed from the
        // performanceMetricsManager provider.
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
        // Passes the W2ReferralsManager from the referralsManager provider. The W3 referrals
        // manager is set later by this class's own setter.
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
        // First read of rnHelper, for the inherited RNHelper field; injectMRNHelper below reads it
        // again.
        Words2UXActivity_MembersInjector.injectMRNHelper(words3UXActivity, this.rnHelper.get());
        Words2UXActivity_MembersInjector.injectMAdsManager(words3UXActivity, this.adsManager.get());
        Words2UXActivity_MembersInjector.injectMBranchManager(words3UXActivity, this.branchManager.get());
        // From here on, the fields belong to Words3UXActivity itself. They are written only after
        // every inherited field is in place, so any parent field is already set by the time these
        // run.
        injectMSoloSeriesManager(words3UXActivity, this.soloSeriesManager.get());
        injectMSoloSeriesStateManager(words3UXActivity, this.soloSeriesStateManager.get());
        injectMCustomTileManager(words3UXActivity, this.customTileManager.get());
        injectMW3ProtocolProvider(words3UXActivity, this.w3ProtocolProvider.get());
        injectMW3ReferralsManager(words3UXActivity, this.w3ReferralsManager.get());
        injectMSoloSeriesNavigator(words3UXActivity, this.soloSeriesNavigator.get());
        injectMWords2ZTrackHelper(words3UXActivity, this.trackHelper.get());
        // Calls rnHelper.get() a second time, now for rnHelper2. The two fields hold the same
        // object only if that provider returns the same instance on each get().
        injectMRNHelper(words3UXActivity, this.rnHelper.get());
        injectMDebugMenuNavigator(words3UXActivity, this.debugMenuNavigator.get());
        // The last step of injection, so forceUpdateManager is the final field to be filled.
        injectMForceUpdateManager(words3UXActivity, this.forceUpdateManager.get());
    }

    /**
     * Public and static so that one field can be set without building an injector. It accepts any
     * value, null included, and overwrites whatever the field held. Because the field is written
     * directly from this class, soloSeriesManager on Words3UXActivity cannot be private, and the
     * same holds for every field the setters below write.
     */
    public static void injectMSoloSeriesManager(Words3UXActivity words3UXActivity, W3SoloSeriesManager w3SoloSeriesManager) {
        words3UXActivity.soloSeriesManager = w3SoloSeriesManager;
    }

    /**
     * Fed from soloSeriesStateManager in injectMembers, right after soloSeriesManager.
     */
    public static void injectMSoloSeriesStateManager(Words3UXActivity words3UXActivity, SoloSeriesStateManager soloSeriesStateManager) {
        words3UXActivity.soloSeriesStateManager = soloSeriesStateManager;
    }

    /**
     * Stores the CustomTileManager straight into customTileManager, with no check or conversion.
     */
    public static void injectMCustomTileManager(Words3UXActivity words3UXActivity, CustomTileManager customTileManager) {
        words3UXActivity.customTileManager = customTileManager;
    }

    public static void injectMW3ProtocolProvider(Words3UXActivity words3UXActivity, W3ProtocolProvider w3ProtocolProvider) {
        // Writes w3ProtocolProvider, which is kept apart from the W2ProtocolProvider the parent
        // receives.
        words3UXActivity.w3ProtocolProvider = w3ProtocolProvider;
    }

    public static void injectMW3ReferralsManager(Words3UXActivity words3UXActivity, W3ReferralsManager w3ReferralsManager) {
        // Writes w3ReferralsManager, which is kept apart from the W2ReferralsManager the parent
        // receives.
        words3UXActivity.w3ReferralsManager = w3ReferralsManager;
    }

    /**
     * The W3SoloSeriesNavigator goes into soloSeriesNavigator.
     */
    public static void injectMSoloSeriesNavigator(Words3UXActivity words3UXActivity, W3SoloSeriesNavigator w3SoloSeriesNavigator) {
        words3UXActivity.soloSeriesNavigator = w3SoloSeriesNavigator;
    }

    /**
     * The setter is named after its type, Words2ZTrackHelper, but the field it writes is
     * zTrackHelper. Search for that field name when tracing where the helper is used.
     */
    public static void injectMWords2ZTrackHelper(Words3UXActivity words3UXActivity, Words2ZTrackHelper words2ZTrackHelper) {
        words3UXActivity.zTrackHelper = words2ZTrackHelper;
    }

    /**
     * Writes rnHelper2, not the inherited RNHelper field set by the parent's injectMRNHelper. The
     * two setters share a name but belong to different classes.
     */
    public static void injectMRNHelper(Words3UXActivity words3UXActivity, RNHelper rNHelper) {
        words3UXActivity.rnHelper2 = rNHelper;
    }

    /**
     * Sets debugMenuNavigator from its own provider, with nothing derived from other fields.
     */
    public static void injectMDebugMenuNavigator(Words3UXActivity words3UXActivity, DebugMenuNavigator debugMenuNavigator) {
        words3UXActivity.debugMenuNavigator = debugMenuNavigator;
    }

    /**
     * Like the setters above it, this one can also be called on its own to replace
     * forceUpdateManager after injection.
     */
    public static void injectMForceUpdateManager(Words3UXActivity words3UXActivity, ForceUpdateManager forceUpdateManager) {
        words3UXActivity.forceUpdateManager = forceUpdateManager;
    }
}
