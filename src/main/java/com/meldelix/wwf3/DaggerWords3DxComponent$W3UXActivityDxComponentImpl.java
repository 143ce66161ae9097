/*
 * Builds the dependency graph for one Words3UXActivity and writes the resulting objects into that
 * activity's fields. The constructor stores the parent DaggerWords3DxComponent and the caller's
 * W2ProtocolDxModule, creates the other two modules, then calls initialize(). initialize() links
 * each provider field to factories that draw on this object's own providers and on the parent's
 * shared providers. inject() later calls get() on those providers and passes each value to a
 * static setter on the Words2UXActivity and Words3UXActivity members-injector classes.
 * initialize() must finish before any inject() call, because inject() reads the provider fields it
 * assigns.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.SchedulersDxModule_ProvideObserverSchedulerFactory;
import com.meldelix.words2.SchedulersDxModule_ProvideSubscribeSchedulerFactory;
import com.meldelix.words2.Words2UXActivity_MembersInjector;
import com.meldelix.words2.base.audio.AudioManager;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.deeplink.domain.W2DeepLinkManager;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.features.domain.IFeatureManager;
import com.meldelix.words2.gdpr.data.GetGdprMeldelixAccountIdUseCase;
import com.meldelix.words2.gdpr.data.GetGdprMeldelixAccountIdUseCase_Factory;
import com.meldelix.words2.gdpr.domain.GetGdprComplianceUrlUseCase;
import com.meldelix.words2.gdpr.domain.GetGdprComplianceUrlUseCase_Factory;
import com.meldelix.words2.gdpr.domain.GetGdprUserStateUseCase;
import com.meldelix.words2.gdpr.domain.GetGdprUserStateUseCase_Factory;
import com.meldelix.words2.gdpr.ui.GdprActivityHelper;
import com.meldelix.words2.gdpr.ui.GdprActivityHelper_Factory;
import com.meldelix.words2.gdpr.ui.GdprBlockedDialogNavigator;
import com.meldelix.words2.gdpr.ui.GdprBlockedDialogNavigator_Factory;
import com.meldelix.words2.gdpr.ui.GdprDataRequestWebsiteNavigator;
import com.meldelix.words2.gdpr.ui.GdprDataRequestWebsiteNavigator_Factory;
import com.meldelix.words2.gdpr.ui.GdprSuspendedDialogNavigator;
import com.meldelix.words2.gdpr.ui.GdprSuspendedDialogNavigator_Factory;
import com.meldelix.words2.helpshift.ui.HelpShiftContactNavigator;
import com.meldelix.words2.helpshift.ui.HelpShiftContactNavigator_Factory;
import com.meldelix.words2.inventory.W2InventoryProtocolDxModule;
import com.meldelix.words2.inventory.W2InventoryProtocolDxModule_ProvideInventoryProtocolFactory;
import com.meldelix.words2.inventory.domain.GetInventoryChangedNotificationUseCase;
import com.meldelix.words2.inventory.domain.GetInventoryChangedNotificationUseCase_Factory;
import com.meldelix.words2.inventory.domain.UseInventoryItemUseCase;
import com.meldelix.words2.inventory.domain.UseInventoryItemUseCase_Factory;
import com.meldelix.words2.inventory.ui.HindsightProtocol;
import com.meldelix.words2.inventory.ui.InventoryProtocol;
import com.meldelix.words2.inventory.ui.W2InventoryProtocol;
import com.meldelix.words2.inventory.ui.W2InventoryProtocol_Factory;
import com.meldelix.words2.move.ui.MoveProtocol;
import com.meldelix.words2.move.ui.W2MoveProtocol;
import com.meldelix.words2.move.ui.W2MoveProtocol_Factory;
import com.meldelix.words2.protocol.W2ProtocolDxModule;
import com.meldelix.words2.protocol.W2ProtocolDxModule_ProvideActivityFactory;
import com.meldelix.words2.protocol.W2ProtocolDxModule_ProvideHindsightProtocolFactory;
import com.meldelix.words2.protocol.W2ProtocolDxModule_ProvideMoveProtocolFactory;
import com.meldelix.words2.protocol.W2ProtocolProvider;
import com.meldelix.words2.protocol.W2ProtocolProvider_Factory;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.user.domain.GetCurrentUserMeldelixIdUseCase;
import com.meldelix.words2.user.domain.GetCurrentUserMeldelixIdUseCase_Factory;
import com.meldelix.words2.utility.domain.IUtilityCenter;
import com.meldelix.words2.zlmc.domain.ZLMCManager;
import com.meldelix.wwf3.coop.ui.CoopProtocol;
import com.meldelix.wwf3.coop.ui.W3ProtocolDxModule;
import com.meldelix.wwf3.coop.ui.W3ProtocolDxModule_ProvideCustomTileProtocolFactory;
import com.meldelix.wwf3.coop.ui.W3ProtocolDxModule_ProvideW3ProtocolFactory;
import com.meldelix.wwf3.coop.ui.W3ProtocolProvider;
import com.meldelix.wwf3.customtile.domain.GameboardEquipTilesetUseCase;
import com.meldelix.wwf3.customtile.domain.GameboardEquipTilesetUseCase_Factory;
import com.meldelix.wwf3.customtile.domain.GetGameboardEquippableTilesetsUseCase;
import com.meldelix.wwf3.customtile.domain.GetGameboardEquippableTilesetsUseCase_Factory;
import com.meldelix.wwf3.customtile.domain.GetGameboardTilesetDetailsUseCase;
import com.meldelix.wwf3.customtile.domain.GetGameboardTilesetDetailsUseCase_Factory;
import com.meldelix.wwf3.customtile.ui.CustomTileProtocol;
import com.meldelix.wwf3.customtile.ui.W3CustomTileProtocol;
import com.meldelix.wwf3.customtile.ui.W3CustomTileProtocol_Factory;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigator;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigator_Factory;
import com.meldelix.wwf3.navigators.W3SoloSeriesNavigator;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

final class DaggerWords3DxComponent$W3UXActivityDxComponentImpl implements W3UXActivityDxComponent {
  /**
   * Cached through DoubleCheck in initialize(), so every activity injected by this component gets
   * the same GDPR helper instance.
   */
  private Provider<GdprActivityHelper> gdprActivityHelperProvider;

  private Provider<GetGdprUserStateUseCase> getGdprUserStateUseCaseProvider;

  /**
   * Supplies the activity held by w2ProtocolDxModule. The navigators and getDebugMenuNavigator() /
   * getW3SoloSeriesNavigator() all take the activity from here.
   */
  private Provider<Words2UXBaseActivity> provideActivityProvider;

  private Provider<GetGdprMeldelixAccountIdUseCase> getGdprMeldelixAccountIdUseCaseProvider;

  private Provider<HelpShiftContactNavigator> helpShiftContactNavigatorProvider;

  private Provider<GdprSuspendedDialogNavigator> gdprSuspendedDialogNavigatorProvider;

  private Provider<GetCurrentUserMeldelixIdUseCase> getCurrentUserMeldelixIdUseCaseProvider;

  private Provider<GetGdprComplianceUrlUseCase> getGdprComplianceUrlUseCaseProvider;

  private Provider<GdprDataRequestWebsiteNavigator> gdprDataRequestWebsiteNavigatorProvider;

  private Provider<GdprBlockedDialogNavigator> gdprBlockedDialogNavigatorProvider;

  /**
   * Scheduler pair shared by every use-case factory below, so all those use cases subscribe and
   * observe on the same two schedulers from the parent's SchedulersDxModule.
   */
  private Provider<Scheduler> provideSubscribeSchedulerProvider;

  private Provider<Scheduler> provideObserverSchedulerProvider;

  private Provider<UseInventoryItemUseCase> useInventoryItemUseCaseProvider;

  private Provider<GetInventoryChangedNotificationUseCase> getInventoryChangedNotificationUseCaseProvider;

  /**
   * Left unwrapped, so each get() builds a new W2InventoryProtocol. It is read only through
   * provideInventoryProtocolProvider, whose cache means the module method sees it once.
   */
  private Provider<W2InventoryProtocol> w2InventoryProtocolProvider;

  private Provider<InventoryProtocol> provideInventoryProtocolProvider;

  private Provider<HindsightProtocol> provideHindsightProtocolProvider;

  private Provider<W2MoveProtocol> w2MoveProtocolProvider;

  private Provider<MoveProtocol> provideMoveProtocolProvider;

  /**
   * Combines the inventory, hindsight, move and parent dependency protocols. Because it is cached,
   * repeated inject() calls on this component hand out one shared instance.
   */
  private Provider<W2ProtocolProvider> w2ProtocolProvider;

  private Provider<CoopProtocol> provideW3ProtocolProvider;

  private Provider<GetGameboardEquippableTilesetsUseCase> getGameboardEquippableTilesetsUseCaseProvider;

  private Provider<GetGameboardTilesetDetailsUseCase> getGameboardTilesetDetailsUseCaseProvider;

  private Provider<GameboardEquipTilesetUseCase> gameboardEquipTilesetUseCaseProvider;

  private Provider<W3CustomTileProtocol> w3CustomTileProtocolProvider;

  private Provider<CustomTileProtocol> provideCustomTileProtocolProvider;

  /**
   * Package-visible so this object can read the parent's schedulersDxModule and its many
   * application-wide providers, such as the managers and repositories.
   */
  final DaggerWords3DxComponent component;

  /**
   * The only module passed in from outside. It is the source of the activity instance (see
   * initialize()), and the hindsight and move protocol factories also read from it.
   */
  private final W2ProtocolDxModule w2ProtocolDxModule;

  private final W2InventoryProtocolDxModule w2InventoryProtocolDxModule;

  private final W3ProtocolDxModule w3ProtocolDxModule;

  /**
   * Builds a fresh W3ProtocolProvider on every call. Its two parts come from cached providers, so
   * separate instances still share the same CoopProtocol and CustomTileProtocol objects.
   */
  private W3ProtocolProvider getW3ProtocolProvider() {
    return new W3ProtocolProvider(provideW3ProtocolProvider.get(), provideCustomTileProtocolProvider.get());
  }

  /**
   * Creates a new navigator per call, each wrapping the single cached activity from
   * provideActivityProvider.
   */
  private W3SoloSeriesNavigator getW3SoloSeriesNavigator() {
    return new W3SoloSeriesNavigator(provideActivityProvider.get());
  }

  /**
   * Goes through the factory's static constructor rather than a Provider, so each call yields a
   * new navigator bound to the cached activity.
   */
  private DebugMenuNavigator getDebugMenuNavigator() {
    return DebugMenuNavigator_Factory.newDebugMenuNavigator(provideActivityProvider.get());
  }

  /**
   * The only constructor. A null W2ProtocolDxModule stops construction before initialize() runs,
   * because checkNotNull throws NullPointerException.
   */
  DaggerWords3DxComponent$W3UXActivityDxComponentImpl(DaggerWords3DxComponent component,
      W2ProtocolDxModule w2ProtocolDxModuleParam) {
    this.component = component;
    this.w2ProtocolDxModule = Preconditions.checkNotNull(w2ProtocolDxModuleParam);
    // Unlike w2ProtocolDxModule, these two modules are built here with no-argument constructors,
    // so callers cannot supply their own.
    this.w2InventoryProtocolDxModule = new W2InventoryProtocolDxModule();
    this.w3ProtocolDxModule = new W3ProtocolDxModule();
    initialize();
  }

  /**
   * Assignment order matters here. Each create() call captures the provider references it is given
   * at that moment, so a field read before it is assigned would be stored as null and fail only on
   * a later get(). For example, provideActivityProvider is set before the four navigator factories
   * that take it.
   */
  private void initialize() {
    // Scheduler providers come first because nearly every use-case factory below takes both of
    // them as arguments.
    this.provideSubscribeSchedulerProvider = SchedulersDxModule_ProvideSubscribeSchedulerFactory.create(component.schedulersDxModule);
    this.provideObserverSchedulerProvider = SchedulersDxModule_ProvideObserverSchedulerFactory.create(component.schedulersDxModule);
    // Use-case factories are not wrapped, so each get() from a dependent factory creates a new use
    // case.
    this.useInventoryItemUseCaseProvider = UseInventoryItemUseCase_Factory.create(component.inventoryManagerProvider, component.provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider, provideObserverSchedulerProvider);
    this.getInventoryChangedNotificationUseCaseProvider = GetInventoryChangedNotificationUseCase_Factory.create(component.provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider, provideObserverSchedulerProvider, component.inventoryRepositoryProvider);
    this.w2InventoryProtocolProvider = W2InventoryProtocol_Factory.create(component.inventoryManagerProvider, useInventoryItemUseCaseProvider, component.economyManagerProvider, component.economyEOSConfigProvider, component.provideExceptionLoggerProvider, getInventoryChangedNotificationUseCaseProvider, component.gameCenterProvider);
    // DoubleCheck.provider memoizes the first get() result, so the module method runs at most once
    // per component. Later calls return the same InventoryProtocol.
    this.provideInventoryProtocolProvider = DoubleCheck.provider(W2InventoryProtocolDxModule_ProvideInventoryProtocolFactory.create(w2InventoryProtocolDxModule, w2InventoryProtocolProvider));
    // The hindsight protocol is built straight from the module and the parent's inventory manager,
    // with no intermediate factory.
    this.provideHindsightProtocolProvider = DoubleCheck.provider(W2ProtocolDxModule_ProvideHindsightProtocolFactory.create(w2ProtocolDxModule, component.inventoryManagerProvider));
    this.w2MoveProtocolProvider = W2MoveProtocol_Factory.create(component.provideExceptionLoggerProvider, component.moveManagerProvider);
    this.provideMoveProtocolProvider = DoubleCheck.provider(W2ProtocolDxModule_ProvideMoveProtocolFactory.create(w2ProtocolDxModule, w2MoveProtocolProvider));
    // All three protocol providers passed here are already cached. The W2ProtocolProvider
    // therefore always wraps the same inventory, hindsight and move instances.
    this.w2ProtocolProvider = DoubleCheck.provider(W2ProtocolProvider_Factory.create(provideInventoryProtocolProvider, provideHindsightProtocolProvider, provideMoveProtocolProvider, component.provideDependencyProtocolProvider));
    this.getGdprUserStateUseCaseProvider = GetGdprUserStateUseCase_Factory.create(component.provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider, provideObserverSchedulerProvider, component.gdprRepositoryProvider);
    // The activity provider takes only w2ProtocolDxModule. Caching it makes every navigator in
    // this graph work on one activity object.
    this.provideActivityProvider = DoubleCheck.provider(W2ProtocolDxModule_ProvideActivityFactory.create(w2ProtocolDxModule));
    // The raw (Provider) cast drops the generic type argument. This lets the parent's user-center
    // provider be passed where the factory's parameter declares another element type, and nothing
    // is checked at runtime.
    this.getGdprMeldelixAccountIdUseCaseProvider = GetGdprMeldelixAccountIdUseCase_Factory.create(component.provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider, provideObserverSchedulerProvider, (Provider) component.words2UserCenterProvider, component.gdprRepositoryProvider);
    this.helpShiftContactNavigatorProvider = HelpShiftContactNavigator_Factory.create(provideActivityProvider);
    // The suspended-dialog navigator depends on the account-id use case and the HelpShift
    // navigator, so both are assigned on the lines just above.
    this.gdprSuspendedDialogNavigatorProvider = GdprSuspendedDialogNavigator_Factory.create(provideActivityProvider, getGdprMeldelixAccountIdUseCaseProvider, component.gdprTaxonomyHelperProvider, helpShiftContactNavigatorProvider);
    this.getCurrentUserMeldelixIdUseCaseProvider = GetCurrentUserMeldelixIdUseCase_Factory.create(component.provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider, provideObserverSchedulerProvider, component.words2UserCenterProvider);
    // The compliance-URL use case itself depends on the current-user-id use case from the previous
    // line. That is why the chain reads use case, use case, then navigator.
    this.getGdprComplianceUrlUseCaseProvider = GetGdprComplianceUrlUseCase_Factory.create(component.provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider, provideObserverSchedulerProvider, component.gdprRepositoryProvider, getCurrentUserMeldelixIdUseCaseProvider);
    this.gdprDataRequestWebsiteNavigatorProvider = GdprDataRequestWebsiteNavigator_Factory.create(provideActivityProvider, getGdprComplianceUrlUseCaseProvider);
    this.gdprBlockedDialogNavigatorProvider = GdprBlockedDialogNavigator_Factory.create(provideActivityProvider, gdprDataRequestWebsiteNavigatorProvider, component.gdprTaxonomyHelperProvider);
    // Gathers the user-state use case and both dialog navigators into one cached helper, together
    // with the parent's GDPR config provider.
    this.gdprActivityHelperProvider = DoubleCheck.provider(GdprActivityHelper_Factory.create(getGdprUserStateUseCaseProvider, gdprSuspendedDialogNavigatorProvider, gdprBlockedDialogNavigatorProvider, component.gdprEosConfigProvider));
    this.provideW3ProtocolProvider = DoubleCheck.provider(W3ProtocolDxModule_ProvideW3ProtocolFactory.create(w3ProtocolDxModule, component.provideRNHelperProvider, (Provider) component.w3PartyBridgeDelegateProvider, component.coopUtilsProvider));
    // Of the three custom-tile use cases, only the equippable-tilesets one also receives the
    // application context provider.
    this.getGameboardEquippableTilesetsUseCaseProvider = GetGameboardEquippableTilesetsUseCase_Factory.create(component.provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider, provideObserverSchedulerProvider, component.provideApplicationContextProvider, component.customTileRepositoryProvider, component.customTileAssetManagerProvider);
    this.getGameboardTilesetDetailsUseCaseProvider = GetGameboardTilesetDetailsUseCase_Factory.create(component.provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider, provideObserverSchedulerProvider, component.customTileRepositoryProvider, component.customTileAssetManagerProvider);
    this.gameboardEquipTilesetUseCaseProvider = GameboardEquipTilesetUseCase_Factory.create(component.provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider, provideObserverSchedulerProvider, component.customTileRepositoryProvider);
    this.w3CustomTileProtocolProvider = W3CustomTileProtocol_Factory.create(component.providesWords2ApplicationProvider, component.customTileManagerProvider, component.provideExceptionLoggerProvider, getGameboardEquippableTilesetsUseCaseProvider, getGameboardTilesetDetailsUseCaseProvider, gameboardEquipTilesetUseCaseProvider);
    // This is assigned last because it depends on the three tileset use-case providers and
    // w3CustomTileProtocolProvider, all set on the lines just above.
    this.provideCustomTileProtocolProvider = DoubleCheck.provider(W3ProtocolDxModule_ProvideCustomTileProtocolFactory.create(w3ProtocolDxModule, w3CustomTileProtocolProvider));
  }

  @Override
  public final void inject(Words3UXActivity activity) {
    injectWords3UXActivity(activity);
  }

  /**
   * Fields declared through Words2UXActivity_MembersInjector are set first, then those through
   * Words3UXActivity_MembersInjector. Every value is obtained at call time, so the objects
   * supplied depend on each provider's scope: cached ones repeat across calls, while the helper
   * methods always build new ones.
   */
  private Words3UXActivity injectWords3UXActivity(Words3UXActivity instance) {
    Words2UXActivity_MembersInjector.injectMW2ProtocolProvider(instance, w2ProtocolProvider.get());
    Words2UXActivity_MembersInjector.injectMInventoryManager(instance, component.inventoryManagerProvider.get());
    Words2UXActivity_MembersInjector.injectMEconomyManager(instance, component.economyManagerProvider.get());
    Words2UXActivity_MembersInjector.injectMEconomyEOSConfig(instance, component.economyEOSConfigProvider.get());
    Words2UXActivity_MembersInjector.injectMCurrencyTaxonomyHelper(instance, component.getCurrencyTaxonomyHelper());
    Words2UXActivity_MembersInjector.injectMLapsedUserManager(instance, component.lapsedUserManagerProvider.get());
    Words2UXActivity_MembersInjector.injectMPerformanceManager(instance, component.provideWFPerformanceMetricManagerProvider.get());
    // The cast narrows the provided object to the type the setter declares. An object of another
    // type would raise ClassCastException at injection time rather than at construction.
    Words2UXActivity_MembersInjector.injectMUtilityCenter(instance, (IUtilityCenter) component.utilityCenterProvider.get());
    Words2UXActivity_MembersInjector.injectMExceptionLogger(instance, component.provideExceptionLoggerProvider.get());
    Words2UXActivity_MembersInjector.injectMFeatureManager(instance, (IFeatureManager) component.featureManagerProvider.get());
    Words2UXActivity_MembersInjector.injectMAudioManager(instance, (AudioManager) component.defaultAudioManagerProvider.get());
    Words2UXActivity_MembersInjector.injectMFacebookManager(instance, (FacebookManager) component.defaultFacebookManagerProvider.get());
    Words2UXActivity_MembersInjector.injectMConfigManager(instance, (ConfigManager) component.defaultConfigManagerProvider.get());
    Words2UXActivity_MembersInjector.injectMEntryNotifManager(instance, component.entryNotifManagerProvider.get());
    Words2UXActivity_MembersInjector.injectMZLMCManager(instance, (ZLMCManager) component.words2ZLMCManagerProvider.get());
    Words2UXActivity_MembersInjector.injectMSyncServiceManager(instance, component.syncServiceManagerProvider.get());
    Words2UXActivity_MembersInjector.injectMBadgeManager(instance, component.w2BadgeManagerProvider.get());
    Words2UXActivity_MembersInjector.injectMW2ReferralsManager(instance, (W2ReferralsManager) component.w3ReferralsManagerProvider.get());
    Words2UXActivity_MembersInjector.injectMHelpshiftManager(instance, component.helpshiftManagerProvider.get());
    Words2UXActivity_MembersInjector.injectMDeepLinkManager(instance, (W2DeepLinkManager) component.w3DeepLinkManagerProvider.get());
    Words2UXActivity_MembersInjector.injectMPopupManager(instance, component.popupManagerProvider.get());
    Words2UXActivity_MembersInjector.injectMZLogManager(instance, component.zLogManagerProvider.get());
    Words2UXActivity_MembersInjector.injectMGameCreateManager(instance, component.gameCreateManagerProvider.get());
    // This reads this component's cached GDPR helper, not a parent provider.
    Words2UXActivity_MembersInjector.injectMGdprActivityHelper(instance, gdprActivityHelperProvider.get());
    Words2UXActivity_MembersInjector.injectMActivityLifecycleListener(instance, component.activityLifecycleListenerProvider.get());
    Words2UXActivity_MembersInjector.injectMUserCenter(instance, component.words2UserCenterProvider.get());
    Words2UXActivity_MembersInjector.injectMGameRepository(instance, component.gameRepositoryProvider.get());
    Words2UXActivity_MembersInjector.injectMSettingsManager(instance, component.rNSettingsManagerProvider.get());
    Words2UXActivity_MembersInjector.injectMEventBus(instance, component.provideEventBusProvider.get());
    Words2UXActivity_MembersInjector.injectMReactNativeEOSConfig(instance, component.reactNativeEOSConfigProvider.get());
    Words2UXActivity_MembersInjector.injectMRNHelper(instance, component.provideRNHelperProvider.get());
    Words2UXActivity_MembersInjector.injectMAdsManager(instance, component.adsManagerProvider.get());
    Words2UXActivity_MembersInjector.injectMBranchManager(instance, component.w2BranchManagerProvider.get());
    // The Words3-specific injection starts here, after all base-class fields have been set.
    Words3UXActivity_MembersInjector.injectMSoloSeriesManager(instance, component.w3SoloSeriesManagerProvider.get());
    Words3UXActivity_MembersInjector.injectMSoloSeriesStateManager(instance, component.soloSeriesStateManagerProvider.get());
    Words3UXActivity_MembersInjector.injectMCustomTileManager(instance, component.customTileManagerProvider.get());
    // A new W3ProtocolProvider is built on each inject() call, but its coop and custom-tile parts
    // are the cached instances.
    Words3UXActivity_MembersInjector.injectMW3ProtocolProvider(instance, getW3ProtocolProvider());
    Words3UXActivity_MembersInjector.injectMW3ReferralsManager(instance, component.w3ReferralsManagerProvider.get());
    Words3UXActivity_MembersInjector.injectMSoloSeriesNavigator(instance, getW3SoloSeriesNavigator());
    Words3UXActivity_MembersInjector.injectMWords2ZTrackHelper(instance, component.words2ZTrackHelperProvider.get());
    Words3UXActivity_MembersInjector.injectMRNHelper(instance, component.provideRNHelperProvider.get());
    // A new DebugMenuNavigator is made for this activity, wrapping the activity held by the
    // module.
    Words3UXActivity_MembersInjector.injectMDebugMenuNavigator(instance, getDebugMenuNavigator());
    Words3UXActivity_MembersInjector.injectMForceUpdateManager(instance, component.forceUpdateManagerProvider.get());
    // The same instance is returned so the caller can chain, though inject() ignores it.
    return instance;
  }
}
