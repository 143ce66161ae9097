/*
 * Builds the object graph used to inject a Words2AuthActivity, mixing providers owned by the
 * parent DaggerWords3DxComponent with providers created here from the W2AuthActivityDxModule. The
 * constructor checks the module and then wires every provider once in initialize(). After that,
 * inject() pulls values from those providers into the activity's fields. The activity and the
 * GdprActivityHelper are held by DoubleCheck, so one component instance hands out one of each, and
 * all GDPR navigators built here share that single activity. Every use case created here receives
 * the same pair of subscribe and observe scheduler providers.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.FragmentManager;
import com.meldelix.words2.SchedulersDxModule_ProvideObserverSchedulerFactory;
import com.meldelix.words2.SchedulersDxModule_ProvideSubscribeSchedulerFactory;
import com.meldelix.words2.auth.ui.W2AuthActivityDxComponent;
import com.meldelix.words2.auth.ui.W2AuthActivityDxModule;
import com.meldelix.words2.auth.ui.W2AuthActivityDxModule_ProvideActivityFactory;
import com.meldelix.words2.auth.ui.Words2AuthActivity;
import com.meldelix.words2.auth.ui.Words2AuthActivity_MembersInjector;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.facebook.domain.FacebookManager;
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
import com.meldelix.words2.user.domain.GetCurrentUserMeldelixIdUseCase;
import com.meldelix.words2.user.domain.GetCurrentUserMeldelixIdUseCase_Factory;
import com.meldelix.words2.utility.domain.IUtilityCenter;
import com.meldelix.words2.zlmc.domain.ZLMCManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

final class DaggerWords3DxComponent$W2AuthActivityDxComponentImpl implements W2AuthActivityDxComponent {
  /**
   * Both scheduler providers come from the parent's schedulersDxModule, and initialize passes this
   * same pair to all four use-case factories.
   */
  private Provider<Scheduler> provideSubscribeSchedulerProvider;

  private Provider<Scheduler> provideObserverSchedulerProvider;

  private Provider<GetGdprUserStateUseCase> getGdprUserStateUseCaseProvider;

  /**
   * Wrapped in DoubleCheck, so the module is asked for the activity once. The help contact,
   * suspended, data-request and blocked navigators all receive that same instance.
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
   * Scoped by DoubleCheck, so repeated inject calls on one component instance get the same
   * GdprActivityHelper.
   */
  private Provider<GdprActivityHelper> gdprActivityHelperProvider;

  /**
   * The parent component supplies the shared providers read in initialize and in
   * injectWords2AuthActivity.
   */
  final DaggerWords3DxComponent daggerWords3DxComponent;

  private final W2AuthActivityDxModule w2AuthActivityDxModule;

  DaggerWords3DxComponent$W2AuthActivityDxComponentImpl(DaggerWords3DxComponent daggerWords3DxComponent,
      W2AuthActivityDxModule w2AuthActivityDxModuleParam) {
    this.daggerWords3DxComponent = daggerWords3DxComponent;
    // A null module fails here with NullPointerException, before initialize could build factories
    // around it.
    this.w2AuthActivityDxModule = Preconditions.checkNotNull(w2AuthActivityDxModuleParam);
    // This call must come after both fields are assigned, because initialize reads the module and
    // the parent's providers.
    initialize();
  }

  private void initialize() {
    // Order matters here. Each factory receives the provider references as they are when create is
    // called, so a provider must be assigned before any line that passes it on. For example, this
    // scheduler pair must exist before the use-case factories, and the activity provider before
    // the navigators.
    this.provideSubscribeSchedulerProvider = SchedulersDxModule_ProvideSubscribeSchedulerFactory.create(daggerWords3DxComponent.schedulersDxModule);
    this.provideObserverSchedulerProvider = SchedulersDxModule_ProvideObserverSchedulerFactory.create(daggerWords3DxComponent.schedulersDxModule);
    this.getGdprUserStateUseCaseProvider = GetGdprUserStateUseCase_Factory.create(daggerWords3DxComponent.provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider, provideObserverSchedulerProvider, daggerWords3DxComponent.gdprRepositoryProvider);
    this.provideActivityProvider = DoubleCheck.provider(W2AuthActivityDxModule_ProvideActivityFactory.create(w2AuthActivityDxModule));
    // The account-id use case reads the parent's user center in addition to the GDPR repository.
    this.getGdprMeldelixAccountIdUseCaseProvider = GetGdprMeldelixAccountIdUseCase_Factory.create(daggerWords3DxComponent.provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider, provideObserverSchedulerProvider, (Provider) daggerWords3DxComponent.words2UserCenterProvider, daggerWords3DxComponent.gdprRepositoryProvider);
    this.helpShiftContactNavigatorProvider = HelpShiftContactNavigator_Factory.create(provideActivityProvider);
    // The suspended dialog navigator combines the activity, the account-id use case, the parent's
    // taxonomy helper and the help contact navigator built on the previous line.
    this.gdprSuspendedDialogNavigatorProvider = GdprSuspendedDialogNavigator_Factory.create(provideActivityProvider, getGdprMeldelixAccountIdUseCaseProvider, daggerWords3DxComponent.gdprTaxonomyHelperProvider, helpShiftContactNavigatorProvider);
    this.getCurrentUserMeldelixIdUseCaseProvider = GetCurrentUserMeldelixIdUseCase_Factory.create(daggerWords3DxComponent.provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider, provideObserverSchedulerProvider, daggerWords3DxComponent.words2UserCenterProvider);
    // The compliance URL use case depends on the current-user id use case, which is why that
    // provider is created on the line above.
    this.getGdprComplianceUrlUseCaseProvider = GetGdprComplianceUrlUseCase_Factory.create(daggerWords3DxComponent.provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider, provideObserverSchedulerProvider, daggerWords3DxComponent.gdprRepositoryProvider, getCurrentUserMeldelixIdUseCaseProvider);
    this.gdprDataRequestWebsiteNavigatorProvider = GdprDataRequestWebsiteNavigator_Factory.create(provideActivityProvider, getGdprComplianceUrlUseCaseProvider);
    // This completes a chain: current-user id feeds the compliance URL use case, which feeds the
    // data-request website navigator, which in turn feeds this blocked dialog navigator.
    this.gdprBlockedDialogNavigatorProvider = GdprBlockedDialogNavigator_Factory.create(provideActivityProvider, gdprDataRequestWebsiteNavigatorProvider, daggerWords3DxComponent.gdprTaxonomyHelperProvider);
    // This is the last step, because GdprActivityHelper needs the user-state use case and both
    // dialog navigators; the parent supplies gdprEosConfigProvider.
    this.gdprActivityHelperProvider = DoubleCheck.provider(GdprActivityHelper_Factory.create(getGdprUserStateUseCaseProvider, gdprSuspendedDialogNavigatorProvider, gdprBlockedDialogNavigatorProvider, daggerWords3DxComponent.gdprEosConfigProvider));
  }

  @Override
  public final void inject(Words2AuthActivity words2AuthActivity) {
    // Delegates to injectWords2AuthActivity; the instance it returns is not needed here.
    injectWords2AuthActivity(words2AuthActivity);
  }

  private Words2AuthActivity injectWords2AuthActivity(Words2AuthActivity instance) {
    // Nine members are set in total: eight come from parent providers, read at injection time, and
    // the last comes from this component's scoped GdprActivityHelper.
    Words2AuthActivity_MembersInjector.injectMUtilityCenter(instance, (IUtilityCenter) daggerWords3DxComponent.utilityCenterProvider.get());
    Words2AuthActivity_MembersInjector.injectMGameCenter(instance, daggerWords3DxComponent.gameCenterProvider.get());
    Words2AuthActivity_MembersInjector.injectMFacebookManager(instance, (FacebookManager) daggerWords3DxComponent.defaultFacebookManagerProvider.get());
    Words2AuthActivity_MembersInjector.injectMConfigManager(instance, (ConfigManager) daggerWords3DxComponent.defaultConfigManagerProvider.get());
    Words2AuthActivity_MembersInjector.injectMZLMCManager(instance, (ZLMCManager) daggerWords3DxComponent.words2ZLMCManagerProvider.get());
    Words2AuthActivity_MembersInjector.injectMGameSyncManager(instance, daggerWords3DxComponent.gameSyncManagerProvider.get());
    Words2AuthActivity_MembersInjector.injectMGameObservers(instance, daggerWords3DxComponent.gameObserversProvider.get());
    Words2AuthActivity_MembersInjector.injectMFragmentManager(instance, (FragmentManager) daggerWords3DxComponent.w3FragmentManagerProvider.get());
    Words2AuthActivity_MembersInjector.injectMGdprActivityHelper(instance, gdprActivityHelperProvider.get());
    return instance;
  }
}
