/*
 * Wires the objects a W3AuthActivity needs and assigns them into its fields. The constructor
 * records the parent DaggerWords3DxComponent, which supplies schedulers, repositories, managers
 * and other shared bindings. It then calls initialize, which builds the local provider chain in
 * dependency order: schedulers, GDPR use cases, the activity, navigators, and last the
 * GdprActivityHelper. inject hands the activity to injectW3AuthActivity, which fetches each value
 * from a provider and sets it through the members injectors. Because the constructor always runs
 * initialize, every local provider is set before inject can be called.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.SchedulersDxModule_ProvideObserverSchedulerFactory;
import com.meldelix.words2.SchedulersDxModule_ProvideSubscribeSchedulerFactory;
import com.meldelix.words2.auth.ui.Words2AuthActivity_MembersInjector;
import com.meldelix.words2.common.Words2UXBaseActivity;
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
import com.meldelix.wwf3.auth.ui.W3AuthActivity;
import com.meldelix.wwf3.auth.ui.W3AuthActivityDxComponent;
import com.meldelix.wwf3.auth.ui.W3AuthActivityDxModule;
import com.meldelix.wwf3.auth.ui.W3AuthActivityDxModule_ProvideActivityFactory;
import com.meldelix.wwf3.auth.ui.W3AuthActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

final class DaggerWords3DxComponent$W3AuthActivityDxComponentImpl implements W3AuthActivityDxComponent {
        /**
         * Parent component: every binding not built in initialize is read from its provider
         * fields, and its schedulersDxModule feeds both scheduler factories.
         */
        final DaggerWords3DxComponent component;

        private final W3AuthActivityDxModule w3AuthActivityDxModule;

        /**
         * Each provider field is set once in initialize. Those not wrapped in DoubleCheck are
         * plain factories, so every get() on them builds a fresh object.
         */
        private Provider<Scheduler> provideSubscribeSchedulerProvider;

        private Provider<Scheduler> provideObserverSchedulerProvider;

        private Provider<GetGdprUserStateUseCase> getGdprUserStateUseCaseProvider;

        private Provider<Words2UXBaseActivity> provideActivityProvider;

        private Provider<GetGdprMeldelixAccountIdUseCase> getGdprMeldelixAccountIdUseCaseProvider;

        private Provider<HelpShiftContactNavigator> helpShiftContactNavigatorProvider;

        private Provider<GdprSuspendedDialogNavigator> gdprSuspendedDialogNavigatorProvider;

        private Provider<GetCurrentUserMeldelixIdUseCase> getCurrentUserMeldelixIdUseCaseProvider;

        private Provider<GetGdprComplianceUrlUseCase> getGdprComplianceUrlUseCaseProvider;

        private Provider<GdprDataRequestWebsiteNavigator> gdprDataRequestWebsiteNavigatorProvider;

        private Provider<GdprBlockedDialogNavigator> gdprBlockedDialogNavigatorProvider;

        private Provider<GdprActivityHelper> gdprActivityHelperProvider;

        DaggerWords3DxComponent$W3AuthActivityDxComponentImpl(DaggerWords3DxComponent component,
            W3AuthActivityDxModule w3AuthActivityDxModuleParam) {

          this.component = component;
          // checkNotNull throws NullPointerException on a null module, so a missing module fails
          // here rather than on the first provider get().
          this.w3AuthActivityDxModule = Preconditions.checkNotNull(w3AuthActivityDxModuleParam);
          // Runs after component is assigned because the factory calls inside initialize read
          // component's fields; calling it earlier would dereference a null component.
          initialize(w3AuthActivityDxModuleParam);
        }

        /**
         * The suppression covers the raw Provider cast passed to the account-id use case factory
         * below.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final W3AuthActivityDxModule w3AuthActivityDxModuleParam) {

          // Both scheduler providers are shared by all four use case factories below, each of
          // which takes the subscribe scheduler before the observe scheduler.
          this.provideSubscribeSchedulerProvider =
                SchedulersDxModule_ProvideSubscribeSchedulerFactory.create(component.schedulersDxModule);
          this.provideObserverSchedulerProvider =
                SchedulersDxModule_ProvideObserverSchedulerFactory.create(component.schedulersDxModule);
          this.getGdprUserStateUseCaseProvider =
                GetGdprUserStateUseCase_Factory.create(
                    component.provideMemoryLeakWatcherProvider,
                    provideSubscribeSchedulerProvider,
                    provideObserverSchedulerProvider,
                    component.gdprRepositoryProvider);

          // DoubleCheck memoizes the module's activity, so every navigator built from this
          // component receives the same Words2UXBaseActivity instance.
          this.provideActivityProvider =
                DoubleCheck.provider(W3AuthActivityDxModule_ProvideActivityFactory.create(w3AuthActivityDxModuleParam));

          // words2UserCenterProvider is cast to a raw Provider to fit this factory's parameter
          // type, while the current-user id use case below takes it uncast.
          this.getGdprMeldelixAccountIdUseCaseProvider =
                GetGdprMeldelixAccountIdUseCase_Factory.create(
                    component.provideMemoryLeakWatcherProvider,
                    provideSubscribeSchedulerProvider,
                    provideObserverSchedulerProvider,
                    (Provider) component.words2UserCenterProvider,
                    component.gdprRepositoryProvider);

          // Factories capture the provider objects passed to create, so each provider must be
          // assigned before a later factory reads it. For example, moving this below the
          // suspended-dialog navigator would hand that factory a null provider.
          this.helpShiftContactNavigatorProvider =
                HelpShiftContactNavigator_Factory.create(provideActivityProvider);

          this.gdprSuspendedDialogNavigatorProvider =
                GdprSuspendedDialogNavigator_Factory.create(
                    provideActivityProvider,
                    getGdprMeldelixAccountIdUseCaseProvider,
                    component.gdprTaxonomyHelperProvider,
                    helpShiftContactNavigatorProvider);

          // Must precede the compliance URL use case, which takes this provider as its last
          // argument.
          this.getCurrentUserMeldelixIdUseCaseProvider =
                GetCurrentUserMeldelixIdUseCase_Factory.create(
                    component.provideMemoryLeakWatcherProvider,
                    provideSubscribeSchedulerProvider,
                    provideObserverSchedulerProvider,
                    component.words2UserCenterProvider);

          this.getGdprComplianceUrlUseCaseProvider =
                GetGdprComplianceUrlUseCase_Factory.create(
                    component.provideMemoryLeakWatcherProvider,
                    provideSubscribeSchedulerProvider,
                    provideObserverSchedulerProvider,
                    component.gdprRepositoryProvider,
                    getCurrentUserMeldelixIdUseCaseProvider);

          // The navigators form a chain: the blocked dialog navigator receives this website
          // navigator, which in turn receives the compliance URL use case.
          this.gdprDataRequestWebsiteNavigatorProvider =
                GdprDataRequestWebsiteNavigator_Factory.create(
                    provideActivityProvider, getGdprComplianceUrlUseCaseProvider);

          this.gdprBlockedDialogNavigatorProvider =
                GdprBlockedDialogNavigator_Factory.create(
                    provideActivityProvider,
                    gdprDataRequestWebsiteNavigatorProvider,
                    component.gdprTaxonomyHelperProvider);

          // DoubleCheck makes the helper a single instance per component. The first get() builds
          // it along with the user-state use case and both dialog navigators, and later calls
          // return that same object.
          this.gdprActivityHelperProvider =
                DoubleCheck.provider(
                    GdprActivityHelper_Factory.create(
                        getGdprUserStateUseCaseProvider,
                        gdprSuspendedDialogNavigatorProvider,
                        gdprBlockedDialogNavigatorProvider,
                        component.gdprEosConfigProvider));
        }

        @Override
        public void inject(W3AuthActivity mActivity) {
          // The instance returned by injectW3AuthActivity is not needed, since its fields are set
          // in place.
          injectW3AuthActivity(mActivity);
        }

        /**
         * Sets the fields declared for Words2AuthActivity first and then those for W3AuthActivity;
         * each value is fetched by calling get() on its provider at injection time.
         */
        private W3AuthActivity injectW3AuthActivity(W3AuthActivity instance) {
          Words2AuthActivity_MembersInjector.injectMUtilityCenter(
              instance, component.utilityCenterProvider.get());
          Words2AuthActivity_MembersInjector.injectMGameCenter(
              instance, component.gameCenterProvider.get());
          Words2AuthActivity_MembersInjector.injectMFacebookManager(
              instance, component.defaultFacebookManagerProvider.get());
          Words2AuthActivity_MembersInjector.injectMConfigManager(
              instance, component.defaultConfigManagerProvider.get());
          Words2AuthActivity_MembersInjector.injectMZLMCManager(
              instance, component.words2ZLMCManagerProvider.get());
          Words2AuthActivity_MembersInjector.injectMGameSyncManager(
              instance, component.gameSyncManagerProvider.get());
          Words2AuthActivity_MembersInjector.injectMGameObservers(
              instance, component.gameObserversProvider.get());
          Words2AuthActivity_MembersInjector.injectMFragmentManager(
              instance, component.w3FragmentManagerProvider.get());
          // The only value here that comes from a local provider; on the first inject it triggers
          // construction of the whole GDPR chain set up in initialize.
          Words2AuthActivity_MembersInjector.injectMGdprActivityHelper(
              instance, gdprActivityHelperProvider.get());
          // The remaining three fields belong to W3AuthActivity itself and come from the parent
          // component.
          W3AuthActivity_MembersInjector.injectMDeepLinkManager(instance, component.w3DeepLinkManagerProvider.get());
          W3AuthActivity_MembersInjector.injectMAuthSessionManager(instance, component.authSessionManagerProvider.get());
          W3AuthActivity_MembersInjector.injectMActivityLifeCycleListener(instance, component.activityLifecycleListenerProvider.get());
          return instance;
        }
}
