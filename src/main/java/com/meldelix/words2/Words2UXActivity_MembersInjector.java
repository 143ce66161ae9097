/*
 * Fills a Words2UXActivity's dependency fields for Dagger. The constructor, or the static create
 * factory, stores one Provider per dependency without resolving any of them. injectMembers then
 * calls get() on each provider in field order and hands the result to a static inject method,
 * which assigns exactly one field on the activity. Those static methods can also be called one at
 * a time. Whether get() returns a new or a shared object depends on how each binding is scoped in
 * the Dagger graph, not on this class.
 */
package com.meldelix.words2;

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

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Words2UXActivity_MembersInjector implements MembersInjector<Words2UXActivity> {
    /**
     * Providers are stored unresolved, and nothing is built until injectMembers runs. get() is
     * then called once per injection, so an injector reused on several activities asks each
     * provider again for every activity.
     */
    private final Provider<W2ProtocolProvider> protocolProvider;
    private final Provider<InventoryManager> inventoryManager;
    private final Provider<EconomyManager> economyManager;
    private final Provider<EconomyEOSConfig> economyEOSConfig;
    /**
     * Per the imports, CurrencyTaxonomyHelper comes from the economy package itself, not from
     * economy.domain like its neighbours.
     */
    private final Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelper;
    private final Provider<LapsedUserManager> lapsedUserManager;
    private final Provider<WFPerformanceMetricsManager> performanceManager;
    /**
     * Typed as the IUtilityCenter interface, like featureManager below, so the concrete class is
     * whatever the Dagger graph binds.
     */
    private final Provider<IUtilityCenter> utilityCenter;
    private final Provider<ExceptionLogger> exceptionLogger;
    private final Provider<IFeatureManager> featureManager;
    private final Provider<AudioManager> audioManager;
    private final Provider<FacebookManager> facebookManager;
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
    /**
     * ActivityLifecycleListener has no import, so it resolves to a type in this same package.
     */
    private final Provider<ActivityLifecycleListener> activityLifecycleListener;
    private final Provider<Words2UserCenter> userCenter;
    private final Provider<GameRepository> gameRepository;
    private final Provider<RNSettingsManager> settingsManager;
    private final Provider<EventBus> eventBus;
    private final Provider<ReactNativeEOSConfig> reactNativeEOSConfig;
    private final Provider<RNHelper> rnHelper;
    private final Provider<AdsManager> adsManager;
    /**
     * Last of the 33 providers; its position matches the last parameter of both the constructor
     * and create.
     */
    private final Provider<W2BranchManager> branchManager;

    /**
     * Takes the providers by position, in the same order as the fields. Each Provider has a
     * different type argument, so swapping two arguments fails to compile instead of wiring the
     * wrong object. No null check is made, so a null provider shows up only as a
     * NullPointerException when injectMembers calls its get().
     */
    public Words2UXActivity_MembersInjector(Provider<W2ProtocolProvider> protocolProvider, Provider<InventoryManager> inventoryManager, Provider<EconomyManager> economyManager, Provider<EconomyEOSConfig> economyEOSConfig, Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelper, Provider<LapsedUserManager> lapsedUserManager, Provider<WFPerformanceMetricsManager> performanceManager, Provider<IUtilityCenter> utilityCenter, Provider<ExceptionLogger> exceptionLogger, Provider<IFeatureManager> featureManager, Provider<AudioManager> audioManager, Provider<FacebookManager> facebookManager, Provider<ConfigManager> configManager, Provider<EntryNotifManager> entryNotifManager, Provider<ZLMCManager> zlmcManager, Provider<SyncServiceManager> syncServiceManager, Provider<W2BadgeManager> badgeManager, Provider<W2ReferralsManager> referralsManager, Provider<HelpshiftManager> helpshiftManager, Provider<W2DeepLinkManager> deepLinkManager, Provider<PopupManager> popupManager, Provider<ZLogManager> zLogManager, Provider<GameCreateManager> gameCreateManager, Provider<GdprActivityHelper> gdprActivityHelper, Provider<ActivityLifecycleListener> activityLifecycleListener, Provider<Words2UserCenter> userCenter, Provider<GameRepository> gameRepository, Provider<RNSettingsManager> settingsManager, Provider<EventBus> eventBus, Provider<ReactNativeEOSConfig> reactNativeEOSConfig, Provider<RNHelper> rnHelper, Provider<AdsManager> adsManager, Provider<W2BranchManager> branchManager) {
        // Only references are stored and no provider is called, so building the injector has no
        // effect on any activity.
        this.protocolProvider = protocolProvider;
        this.inventoryManager = inventoryManager;
        this.economyManager = economyManager;
        this.economyEOSConfig = economyEOSConfig;
        this.currencyTaxonomyHelper = currencyTaxonomyHelper;
        this.lapsedUserManager = lapsedUserManager;
        this.performanceManager = performanceManager;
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
    }

    /**
     * Static factory that forwards every argument to the constructor in the same order. Its return
     * type is the MembersInjector interface, so callers see only injectMembers.
     */
    public static MembersInjector<Words2UXActivity> create(Provider<W2ProtocolProvider> protocolProvider, Provider<InventoryManager> inventoryManager, Provider<EconomyManager> economyManager, Provider<EconomyEOSConfig> economyEOSConfig, Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelper, Provider<LapsedUserManager> lapsedUserManager, Provider<WFPerformanceMetricsManager> performanceManager, Provider<IUtilityCenter> utilityCenter, Provider<ExceptionLogger> exceptionLogger, Provider<IFeatureManager> featureManager, Provider<AudioManager> audioManager, Provider<FacebookManager> facebookManager, Provider<ConfigManager> configManager, Provider<EntryNotifManager> entryNotifManager, Provider<ZLMCManager> zlmcManager, Provider<SyncServiceManager> syncServiceManager, Provider<W2BadgeManager> badgeManager, Provider<W2ReferralsManager> referralsManager, Provider<HelpshiftManager> helpshiftManager, Provider<W2DeepLinkManager> deepLinkManager, Provider<PopupManager> popupManager, Provider<ZLogManager> zLogManager, Provider<GameCreateManager> gameCreateManager, Provider<GdprActivityHelper> gdprActivityHelper, Provider<ActivityLifecycleListener> activityLifecycleListener, Provider<Words2UserCenter> userCenter, Provider<GameRepository> gameRepository, Provider<RNSettingsManager> settingsManager, Provider<EventBus> eventBus, Provider<ReactNativeEOSConfig> reactNativeEOSConfig, Provider<RNHelper> rnHelper, Provider<AdsManager> adsManager, Provider<W2BranchManager> branchManager) {
        return new Words2UXActivity_MembersInjector(protocolProvider, inventoryManager, economyManager, economyEOSConfig, currencyTaxonomyHelper, lapsedUserManager, performanceManager, utilityCenter, exceptionLogger, featureManager, audioManager, facebookManager, configManager, entryNotifManager, zlmcManager, syncServiceManager, badgeManager, referralsManager, helpshiftManager, deepLinkManager, popupManager, zLogManager, gameCreateManager, gdprActivityHelper, activityLifecycleListener, userCenter, gameRepository, settingsManager, eventBus, reactNativeEOSConfig, rnHelper, adsManager, branchManager);
    }

    /**
     * Resolves and assigns one dependency at a time, from top to bottom. If a provider's get()
     * throws, fields assigned before it keep their new values and the rest stay as they were. With
     * a null instance, the NullPointerException comes only after the first provider has been
     * resolved, because the argument is evaluated before the assignment.
     */
    @Override
    public final void injectMembers(Words2UXActivity instance) {
        // The get() calls run in field order, so any provider that does work when resolved does it
        // in this sequence.
        injectMW2ProtocolProvider(instance, this.protocolProvider.get());
        injectMInventoryManager(instance, this.inventoryManager.get());
        injectMEconomyManager(instance, this.economyManager.get());
        injectMEconomyEOSConfig(instance, this.economyEOSConfig.get());
        injectMCurrencyTaxonomyHelper(instance, this.currencyTaxonomyHelper.get());
        injectMLapsedUserManager(instance, this.lapsedUserManager.get());
        injectMPerformanceManager(instance, this.performanceManager.get());
        injectMUtilityCenter(instance, this.utilityCenter.get());
        injectMExceptionLogger(instance, this.exceptionLogger.get());
        injectMFeatureManager(instance, this.featureManager.get());
        injectMAudioManager(instance, this.audioManager.get());
        injectMFacebookManager(instance, this.facebookManager.get());
        injectMConfigManager(instance, this.configManager.get());
        injectMEntryNotifManager(instance, this.entryNotifManager.get());
        injectMZLMCManager(instance, this.zlmcManager.get());
        injectMSyncServiceManager(instance, this.syncServiceManager.get());
        injectMBadgeManager(instance, this.badgeManager.get());
        injectMW2ReferralsManager(instance, this.referralsManager.get());
        injectMHelpshiftManager(instance, this.helpshiftManager.get());
        injectMDeepLinkManager(instance, this.deepLinkManager.get());
        // None of these assignments reads another field, so their order decides only which
        // provider is resolved first.
        injectMPopupManager(instance, this.popupManager.get());
        injectMZLogManager(instance, this.zLogManager.get());
        injectMGameCreateManager(instance, this.gameCreateManager.get());
        injectMGdprActivityHelper(instance, this.gdprActivityHelper.get());
        injectMActivityLifecycleListener(instance, this.activityLifecycleListener.get());
        injectMUserCenter(instance, this.userCenter.get());
        injectMGameRepository(instance, this.gameRepository.get());
        injectMSettingsManager(instance, this.settingsManager.get());
        injectMEventBus(instance, this.eventBus.get());
        injectMReactNativeEOSConfig(instance, this.reactNativeEOSConfig.get());
        injectMRNHelper(instance, this.rnHelper.get());
        injectMAdsManager(instance, this.adsManager.get());
        // When this returns, all 33 fields have been set.
        injectMBranchManager(instance, this.branchManager.get());
    }

    /**
     * Public and static, so one field can be set without running the rest. The method name carries
     * MW2, while the field is plain protocolProvider.
     */
    public static void injectMW2ProtocolProvider(Words2UXActivity instance, W2ProtocolProvider protocolProvider) {
        instance.protocolProvider = protocolProvider;
    }

    /**
     * A plain assignment, so calling it again replaces the earlier manager. The activity field
     * cannot be private, because this class writes it directly from outside the activity.
     */
    public static void injectMInventoryManager(Words2UXActivity instance, InventoryManager inventoryManager) {
        instance.inventoryManager = inventoryManager;
    }

    /**
     * The value is stored as given, null included; nothing checks it.
     */
    public static void injectMEconomyManager(Words2UXActivity instance, EconomyManager economyManager) {
        instance.economyManager = economyManager;
    }

    /**
     * Writes economyEosConfig, whose casing differs from the EOSConfig spelling in this method and
     * its parameter.
     */
    public static void injectMEconomyEOSConfig(Words2UXActivity instance, EconomyEOSConfig economyEOSConfig) {
        instance.economyEosConfig = economyEOSConfig;
    }

    public static void injectMCurrencyTaxonomyHelper(Words2UXActivity instance, CurrencyTaxonomyHelper currencyTaxonomyHelper) {
        instance.currencyTaxonomyHelper = currencyTaxonomyHelper;
    }

    /**
     * Only the field changes; no setter or other method on the activity runs.
     */
    public static void injectMLapsedUserManager(Words2UXActivity instance, LapsedUserManager lapsedUserManager) {
        instance.lapsedUserManager = lapsedUserManager;
    }

    /**
     * The parameter performanceManager lands in a field with a different name,
     * performanceMetricsManager.
     */
    public static void injectMPerformanceManager(Words2UXActivity instance, WFPerformanceMetricsManager performanceManager) {
        instance.performanceMetricsManager = performanceManager;
    }

    /**
     * The activity field must accept an IUtilityCenter, so it is typed as that interface or a
     * supertype of it; otherwise this assignment would not compile.
     */
    public static void injectMUtilityCenter(Words2UXActivity instance, IUtilityCenter utilityCenter) {
        instance.utilityCenter = utilityCenter;
    }

    /**
     * Overwrites without reading the old logger, so any earlier value is simply dropped.
     */
    public static void injectMExceptionLogger(Words2UXActivity instance, ExceptionLogger exceptionLogger) {
        instance.exceptionLogger = exceptionLogger;
    }

    /**
     * The field holds the IFeatureManager interface, so any implementation the provider supplies
     * is accepted.
     */
    public static void injectMFeatureManager(Words2UXActivity instance, IFeatureManager featureManager) {
        instance.featureManager = featureManager;
    }

    /**
     * Per the import, AudioManager here is the app's base.audio type, not
     * android.media.AudioManager.
     */
    public static void injectMAudioManager(Words2UXActivity instance, AudioManager audioManager) {
        instance.audioManager = audioManager;
    }

    public static void injectMFacebookManager(Words2UXActivity instance, FacebookManager facebookManager) {
        instance.facebookManager = facebookManager;
    }

    /**
     * The activity only gains the reference; setting it runs no code on the config.
     */
    public static void injectMConfigManager(Words2UXActivity instance, ConfigManager configManager) {
        instance.configManager = configManager;
    }

    public static void injectMEntryNotifManager(Words2UXActivity instance, EntryNotifManager entryNotifManager) {
        instance.entryNotifManager = entryNotifManager;
    }

    public static void injectMZLMCManager(Words2UXActivity instance, ZLMCManager zlmcManager) {
        instance.zlmcManager = zlmcManager;
    }

    public static void injectMSyncServiceManager(Words2UXActivity instance, SyncServiceManager syncServiceManager) {
        instance.syncServiceManager = syncServiceManager;
    }

    public static void injectMBadgeManager(Words2UXActivity instance, W2BadgeManager badgeManager) {
        instance.badgeManager = badgeManager;
    }

    /**
     * The method is named for W2ReferralsManager, yet it writes the field referralsManager.
     */
    public static void injectMW2ReferralsManager(Words2UXActivity instance, W2ReferralsManager referralsManager) {
        instance.referralsManager = referralsManager;
    }

    public static void injectMHelpshiftManager(Words2UXActivity instance, HelpshiftManager helpshiftManager) {
        instance.helpshiftManager = helpshiftManager;
    }

    public static void injectMDeepLinkManager(Words2UXActivity instance, W2DeepLinkManager deepLinkManager) {
        instance.deepLinkManager = deepLinkManager;
    }

    public static void injectMPopupManager(Words2UXActivity instance, PopupManager popupManager) {
        instance.popupManager = popupManager;
    }

    public static void injectMZLogManager(Words2UXActivity instance, ZLogManager zLogManager) {
        instance.zLogManager = zLogManager;
    }

    /**
     * Only this field is touched, so calling it alone leaves the other 32 fields as they were.
     */
    public static void injectMGameCreateManager(Words2UXActivity instance, GameCreateManager gameCreateManager) {
        instance.gameCreateManager = gameCreateManager;
    }

    /**
     * Stores into gdprHelper, a shorter name than the GdprActivityHelper in the method name.
     */
    public static void injectMGdprActivityHelper(Words2UXActivity instance, GdprActivityHelper gdprActivityHelper) {
        instance.gdprHelper = gdprActivityHelper;
    }

    /**
     * Writes lifecycleListener. The listener is only stored here and not registered with anything.
     */
    public static void injectMActivityLifecycleListener(Words2UXActivity instance, ActivityLifecycleListener activityLifecycleListener) {
        instance.lifecycleListener = activityLifecycleListener;
    }

    /**
     * The parameter is the concrete Words2UserCenter class, so only that type or a subclass of it
     * can be passed.
     */
    public static void injectMUserCenter(Words2UXActivity instance, Words2UserCenter userCenter) {
        instance.userCenter = userCenter;
    }

    public static void injectMGameRepository(Words2UXActivity instance, GameRepository gameRepository) {
        instance.gameRepository = gameRepository;
    }

    /**
     * Assigns the RNSettingsManager to rnSettingsManager, although the method and parameter say
     * settingsManager.
     */
    public static void injectMSettingsManager(Words2UXActivity instance, RNSettingsManager settingsManager) {
        instance.rnSettingsManager = settingsManager;
    }

    /**
     * Per the import, EventBus is the app's own base.eventbus type.
     */
    public static void injectMEventBus(Words2UXActivity instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }

    /**
     * The field is reactNativeEosConfig, with a lowercase Eos unlike the method name.
     */
    public static void injectMReactNativeEOSConfig(Words2UXActivity instance, ReactNativeEOSConfig reactNativeEOSConfig) {
        instance.reactNativeEosConfig = reactNativeEOSConfig;
    }

    /**
     * Like every inject method here, it reads none of the injector's providers, so it works
     * without an injector instance.
     */
    public static void injectMRNHelper(Words2UXActivity instance, RNHelper rnHelper) {
        instance.rnHelper = rnHelper;
    }

    public static void injectMAdsManager(Words2UXActivity instance, AdsManager adsManager) {
        instance.adsManager = adsManager;
    }

    /**
     * injectMembers sets this field last. If the field is set after that call, the whole sequence
     * ran, unless this method was called on its own.
     */
    public static void injectMBranchManager(Words2UXActivity instance, W2BranchManager branchManager) {
        instance.branchManager = branchManager;
    }
}
