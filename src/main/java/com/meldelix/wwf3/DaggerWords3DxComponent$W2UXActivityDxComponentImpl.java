/*
 * Builds the object graph for one activity-scoped component that is a child of
 * DaggerWords3DxComponent, then uses it to fill the fields of a Words2UXActivity. The constructor
 * stores the parent component and a protocol module, creates its own inventory protocol module and
 * calls initialize. initialize links a chain of Provider objects. Some come from the parent's
 * providers, and some are wrapped in DoubleCheck so they build a single instance for this
 * component. inject then asks each provider for a value and passes it to the matching
 * Words2UXActivity_MembersInjector method.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.SchedulersDxModule_ProvideObserverSchedulerFactory;
import com.meldelix.words2.SchedulersDxModule_ProvideSubscribeSchedulerFactory;
import com.meldelix.words2.Words2UXActivity;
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
import com.meldelix.words2.inventory.domain.InventoryManager;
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
import com.meldelix.words2.protocol.W2UXActivityDxComponent;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.user.domain.GetCurrentUserMeldelixIdUseCase;
import com.meldelix.words2.user.domain.GetCurrentUserMeldelixIdUseCase_Factory;
import com.meldelix.words2.utility.domain.IUtilityCenter;
import com.meldelix.words2.zlmc.domain.ZLMCManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

final class DaggerWords3DxComponent$W2UXActivityDxComponentImpl implements W2UXActivityDxComponent {
  /**
   * Both scheduler providers come from the parent's schedulersDxModule and are passed to every use
   * case built here. One scheduler is for subscribing and the other for observing, so the use
   * cases run and deliver their results on the schedulers that module picks.
   */
  private Provider<Scheduler> provideSubscribeSchedulerProvider;

  private Provider<Scheduler> provideObserverSchedulerProvider;

  private Provider<UseInventoryItemUseCase> useInventoryItemUseCaseProvider;

  private Provider<GetInventoryChangedNotificationUseCase>
      getInventoryChangedNotificationUseCaseProvider;

  /**
   * This is the plain factory for the concrete inventory protocol. It is not memoized, so in this
   * class it is reached only through provideInventoryProtocolProvider, which memoizes what the
   * module returns.
   */
  private Provider<W2InventoryProtocol> w2InventoryProtocolProvider;

  private Provider<InventoryProtocol> provideInventoryProtocolProvider;

  private Provider<HindsightProtocol> provideHindsightProtocolProvider;

  private Provider<W2MoveProtocol> w2MoveProtocolProvider;

  private Provider<MoveProtocol> provideMoveProtocolProvider;

  /**
   * This is memoized, so every inject call on this component receives the same W2ProtocolProvider
   * and the inventory, hindsight and move protocols it holds.
   */
  private Provider<W2ProtocolProvider> w2ProtocolProvider;

  private Provider<GetGdprUserStateUseCase> getGdprUserStateUseCaseProvider;

  /**
   * Every navigator below gets the activity through this one memoized provider, so all of them
   * share the same activity object supplied by w2ProtocolDxModule.
   */
  private Provider<Words2UXBaseActivity> provideActivityProvider;

  private Provider<GetGdprMeldelixAccountIdUseCase> getGdprMeldelixAccountIdUseCaseProvider;

  private Provider<HelpShiftContactNavigator> helpShiftContactNavigatorProvider;

  private Provider<GdprSuspendedDialogNavigator> gdprSuspendedDialogNavigatorProvider;

  private Provider<GetCurrentUserMeldelixIdUseCase> getCurrentUserMeldelixIdUseCaseProvider;

  private Provider<GetGdprComplianceUrlUseCase> getGdprComplianceUrlUseCaseProvider;

  private Provider<GdprDataRequestWebsiteNavigator> gdprDataRequestWebsiteNavigatorProvider;

  private Provider<GdprBlockedDialogNavigator> gdprBlockedDialogNavigatorProvider;

  private Provider<GdprActivityHelper> gdprActivityHelperProvider;

  /**
   * This is the parent component, read for its scheduler module and the many providers it owns.
   * Anything those providers hold is shared with the parent and is not reset when this component
   * is created.
   */
  final DaggerWords3DxComponent component;

  private final W2ProtocolDxModule w2ProtocolDxModule;

  /**
   * This module is constructed here with no arguments, while w2ProtocolDxModule must be supplied
   * by the caller.
   */
  private final W2InventoryProtocolDxModule w2InventoryProtocolDxModule;

  /**
   * checkNotNull rejects a null protocol module at once, so the failure happens here and not later
   * inside a provider. initialize must run after both module fields are assigned, because it reads
   * them.
   */
  DaggerWords3DxComponent$W2UXActivityDxComponentImpl(DaggerWords3DxComponent component, W2ProtocolDxModule w2ProtocolDxModuleParam) {
    this.component = component;
    this.w2ProtocolDxModule = Preconditions.checkNotNull(w2ProtocolDxModuleParam);
    this.w2InventoryProtocolDxModule = new W2InventoryProtocolDxModule();
    initialize();
  }

  /**
   * The raw Provider cast on words2UserCenterProvider below makes an unchecked conversion, which
   * is why this annotation is present. The order of assignments matters: each factory receives the
   * current value of the provider fields it is given, so a field must be set before any line that
   * passes it on.
   */
  @SuppressWarnings("unchecked")
  private void initialize() {
    this.provideSubscribeSchedulerProvider = SchedulersDxModule_ProvideSubscribeSchedulerFactory.create(component.schedulersDxModule);

    this.provideObserverSchedulerProvider = SchedulersDxModule_ProvideObserverSchedulerFactory.create(component.schedulersDxModule);

    // A new UseInventoryItemUseCase is built on each get() from the parent's inventory manager,
    // the leak watcher and the two schedulers. It is requested only by the inventory protocol
    // factory below.
    this.useInventoryItemUseCaseProvider = UseInventoryItemUseCase_Factory.create(component.inventoryManagerProvider, component.provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider, provideObserverSchedulerProvider);

    this.getInventoryChangedNotificationUseCaseProvider = GetInventoryChangedNotificationUseCase_Factory.create(component.provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider, provideObserverSchedulerProvider, component.inventoryRepositoryProvider);

    this.w2InventoryProtocolProvider = W2InventoryProtocol_Factory.create(component.inventoryManagerProvider, useInventoryItemUseCaseProvider, component.economyManagerProvider, component.economyEOSConfigProvider, component.provideExceptionLoggerProvider, getInventoryChangedNotificationUseCaseProvider, component.gameCenterProvider);

    // DoubleCheck builds the protocol through the module on the first get() and returns that same
    // object on every later get(). As a result, even though the inner factory is unscoped, only
    // one InventoryProtocol exists per instance of this component.
    this.provideInventoryProtocolProvider = DoubleCheck.provider(W2InventoryProtocolDxModule_ProvideInventoryProtocolFactory.create(w2InventoryProtocolDxModule, w2InventoryProtocolProvider));

    // The hindsight protocol needs only the parent's inventory manager, and the module given to
    // the constructor produces it.
    this.provideHindsightProtocolProvider = DoubleCheck.provider(W2ProtocolDxModule_ProvideHindsightProtocolFactory.create(w2ProtocolDxModule, component.inventoryManagerProvider));

    this.w2MoveProtocolProvider = W2MoveProtocol_Factory.create(component.provideExceptionLoggerProvider, component.moveManagerProvider);

    this.provideMoveProtocolProvider = DoubleCheck.provider(W2ProtocolDxModule_ProvideMoveProtocolFactory.create(w2ProtocolDxModule, w2MoveProtocolProvider));

    this.w2ProtocolProvider = DoubleCheck.provider(W2ProtocolProvider_Factory.create(provideInventoryProtocolProvider, provideHindsightProtocolProvider, provideMoveProtocolProvider, component.provideDependencyProtocolProvider));

    this.getGdprUserStateUseCaseProvider = GetGdprUserStateUseCase_Factory.create(component.provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider, provideObserverSchedulerProvider, component.gdprRepositoryProvider);

    // The activity is taken from w2ProtocolDxModule without any other dependency, so this
    // component is tied to whichever activity that module was built with.
    this.provideActivityProvider = DoubleCheck.provider(W2ProtocolDxModule_ProvideActivityFactory.create(w2ProtocolDxModule));

    this.getGdprMeldelixAccountIdUseCaseProvider = GetGdprMeldelixAccountIdUseCase_Factory.create(component.provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider, provideObserverSchedulerProvider, (Provider) component.words2UserCenterProvider, component.gdprRepositoryProvider);

    this.helpShiftContactNavigatorProvider = HelpShiftContactNavigator_Factory.create(provideActivityProvider);

    // The suspended dialog navigator gets the account-id use case and the HelpShift contact
    // navigator. Both of them, like this navigator, reach the shared activity through
    // provideActivityProvider.
    this.gdprSuspendedDialogNavigatorProvider = GdprSuspendedDialogNavigator_Factory.create(provideActivityProvider, getGdprMeldelixAccountIdUseCaseProvider, component.gdprTaxonomyHelperProvider, helpShiftContactNavigatorProvider);

    this.getCurrentUserMeldelixIdUseCaseProvider = GetCurrentUserMeldelixIdUseCase_Factory.create(component.provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider, provideObserverSchedulerProvider, component.words2UserCenterProvider);

    this.getGdprComplianceUrlUseCaseProvider = GetGdprComplianceUrlUseCase_Factory.create(component.provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider, provideObserverSchedulerProvider, component.gdprRepositoryProvider, getCurrentUserMeldelixIdUseCaseProvider);

    this.gdprDataRequestWebsiteNavigatorProvider = GdprDataRequestWebsiteNavigator_Factory.create(provideActivityProvider, getGdprComplianceUrlUseCaseProvider);

    this.gdprBlockedDialogNavigatorProvider = GdprBlockedDialogNavigator_Factory.create(provideActivityProvider, gdprDataRequestWebsiteNavigatorProvider, component.gdprTaxonomyHelperProvider);

    // The helper is memoized, so repeated inject calls receive one GdprActivityHelper. It connects
    // the user-state use case to the suspended and blocked navigators and reads the parent's GDPR
    // config.
    this.gdprActivityHelperProvider = DoubleCheck.provider(GdprActivityHelper_Factory.create(getGdprUserStateUseCaseProvider, gdprSuspendedDialogNavigatorProvider, gdprBlockedDialogNavigatorProvider, component.gdprEosConfigProvider));
  }

  /**
   * inject discards the instance returned by the helper method, because only the side effects on
   * the target's fields are needed.
   */
  @Override
  public final void inject(Words2UXActivity target) {
    injectWords2UXActivity(target);
  }

  private Words2UXActivity injectWords2UXActivity(Words2UXActivity instance) {
    Words2UXActivity_MembersInjector.injectMW2ProtocolProvider(instance, w2ProtocolProvider.get());
    Words2UXActivity_MembersInjector.injectMInventoryManager(instance, component.inventoryManagerProvider.get());
    Words2UXActivity_MembersInjector.injectMEconomyManager(instance, component.economyManagerProvider.get());
    Words2UXActivity_MembersInjector.injectMEconomyEOSConfig(instance, component.economyEOSConfigProvider.get());
    // Unlike the other fields, the currency taxonomy helper comes from a method on the parent
    // rather than from one of its provider fields.
    Words2UXActivity_MembersInjector.injectMCurrencyTaxonomyHelper(instance, component.getCurrencyTaxonomyHelper());
    Words2UXActivity_MembersInjector.injectMLapsedUserManager(instance, component.lapsedUserManagerProvider.get());
    Words2UXActivity_MembersInjector.injectMPerformanceManager(instance, component.provideWFPerformanceMetricManagerProvider.get());
    // This cast, like the ones that follow, narrows the parent provider's value to the type the
    // injector method expects. A value of any other type would throw ClassCastException at this
    // point.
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
    // The same instance passed in is returned after every field has been set.
    return instance;
  }
}
