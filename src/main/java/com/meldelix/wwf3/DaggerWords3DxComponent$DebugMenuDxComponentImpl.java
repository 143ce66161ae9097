/*
 * Builds the object graph for the debug menu screen and injects it into a DebugMenuFragment. The
 * constructor stores the parent component, whose providers supply app-wide objects such as config,
 * user center, GDPR repository and schedulers, and then initialize() sets up the few providers
 * held per subcomponent. Each inject call walks the getter chain from getDebugMenuPresenter down
 * through every section and its presenters, creating fresh objects on each call. The fragment,
 * activity, view lifecycle relay and listener come from memoized providers, so they stay the same
 * across calls on one instance. initialize() must run before any getter reads a provider field,
 * which the constructor guarantees.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.Words2AppDxModule_ProvideApplicationContextFactory;
import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener_Factory;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay_Factory;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.gdpr.data.GetGdprMeldelixAccountIdUseCase;
import com.meldelix.words2.gdpr.domain.GetGdprComplianceUrlUseCase;
import com.meldelix.words2.gdpr.domain.GetGdprUserStateUseCase;
import com.meldelix.words2.gdpr.domain.SetGdprUserStateUseCase;
import com.meldelix.words2.gdpr.ui.GdprBlockedDialogNavigator;
import com.meldelix.words2.gdpr.ui.GdprDataRequestWebsiteNavigator;
import com.meldelix.words2.gdpr.ui.GdprSuspendedDialogNavigator;
import com.meldelix.words2.helpshift.ui.HelpShiftContactNavigator;
import com.meldelix.words2.user.domain.GetCurrentUserMeldelixIdUseCase;
import com.meldelix.words2.user.domain.GetCurrentUserMeldelixIdUseCase_Factory;
import com.meldelix.words2.user.domain.IUserCenter;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuDxComponent;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuDxModule;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuDxModule_ProvideActivityFactory;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuDxModule_ProvideFragmentFactory;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuFragment;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuFragment_MembersInjector;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigator;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigator_Factory;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuPresenter;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuPresenter_Factory;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuTableOfContentsCellPresenterFactory;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuTextViewPresenterFactory;
import com.meldelix.wwf3.debugmenu.ui.sections.avatar.DebugAllProfileFramesPresenter_Factory;
import com.meldelix.wwf3.debugmenu.ui.sections.avatar.DebugAvatarSection;
import com.meldelix.wwf3.debugmenu.ui.sections.avatar.DebugAvatarSection_Factory;
import com.meldelix.wwf3.debugmenu.ui.sections.avatar.DebugShowProfileTilesPresenter_Factory;
import com.meldelix.wwf3.debugmenu.ui.sections.cleardata.DebugClearDataSection;
import com.meldelix.wwf3.debugmenu.ui.sections.cleardata.DebugClearDataSection_Factory;
import com.meldelix.wwf3.debugmenu.ui.sections.cleardata.DebugClearOfflineGamesPresenter;
import com.meldelix.wwf3.debugmenu.ui.sections.clientconfigs.DebugClientConfigsPresenter_Factory;
import com.meldelix.wwf3.debugmenu.ui.sections.clientconfigs.DebugClientConfigsSection;
import com.meldelix.wwf3.debugmenu.ui.sections.clientconfigs.DebugClientConfigsSection_Factory;
import com.meldelix.wwf3.debugmenu.ui.sections.experiments.DebugExperimentCountPresenter;
import com.meldelix.wwf3.debugmenu.ui.sections.experiments.DebugExperimentCountPresenter_Factory;
import com.meldelix.wwf3.debugmenu.ui.sections.experiments.DebugExperimentDetailsPresenterFactory;
import com.meldelix.wwf3.debugmenu.ui.sections.experiments.DebugExperimentDetailsTextSection;
import com.meldelix.wwf3.debugmenu.ui.sections.experiments.DebugExperimentSection;
import com.meldelix.wwf3.debugmenu.ui.sections.experiments.DebugExperimentSection_Factory;
import com.meldelix.wwf3.debugmenu.ui.sections.gdpr.DebugGdprBlockedDialogPresenter;
import com.meldelix.wwf3.debugmenu.ui.sections.gdpr.DebugGdprSection;
import com.meldelix.wwf3.debugmenu.ui.sections.gdpr.DebugGdprSection_Factory;
import com.meldelix.wwf3.debugmenu.ui.sections.gdpr.DebugGdprSetStateBlockedPresenter;
import com.meldelix.wwf3.debugmenu.ui.sections.gdpr.DebugGdprSetStateNonePresenter;
import com.meldelix.wwf3.debugmenu.ui.sections.gdpr.DebugGdprSetStateSuspendedPresenter;
import com.meldelix.wwf3.debugmenu.ui.sections.gdpr.DebugGdprStatePresenter;
import com.meldelix.wwf3.debugmenu.ui.sections.gdpr.DebugGdprStatePresenter_Factory;
import com.meldelix.wwf3.debugmenu.ui.sections.gdpr.DebugGdprSuspendedDialogPresenter;
import com.meldelix.wwf3.debugmenu.ui.sections.lapsed.DebugForceLapsedPresenter;
import com.meldelix.wwf3.debugmenu.ui.sections.lapsed.DebugForceLapsedPresenter_Factory;
import com.meldelix.wwf3.debugmenu.ui.sections.lapsed.DebugLapsedSection;
import com.meldelix.wwf3.debugmenu.ui.sections.lapsed.DebugLapsedSection_Factory;
import com.meldelix.wwf3.debugmenu.ui.sections.lapsed.DebugTriggerUnlapsePresenter;
import com.meldelix.wwf3.debugmenu.ui.sections.logs.DebugLogsCategoryPresenterFactory;
import com.meldelix.wwf3.debugmenu.ui.sections.logs.DebugLogsSection;
import com.meldelix.wwf3.debugmenu.ui.sections.logs.DebugLogsSection_Factory;
import com.meldelix.wwf3.debugmenu.ui.sections.other.DebugAppTrackingPresenter;
import com.meldelix.wwf3.debugmenu.ui.sections.other.DebugAppTrackingTextSection;
import com.meldelix.wwf3.debugmenu.ui.sections.other.DebugAppTrackingTextSection_Factory;
import com.meldelix.wwf3.debugmenu.ui.sections.other.DebugForceCrashPresenter;
import com.meldelix.wwf3.debugmenu.ui.sections.other.DebugForceNativeCrashPresenter;
import com.meldelix.wwf3.debugmenu.ui.sections.other.DebugGamelistConfigPresenter;
import com.meldelix.wwf3.debugmenu.ui.sections.other.DebugInlineNotificationPresenter;
import com.meldelix.wwf3.debugmenu.ui.sections.other.DebugLaunchChuckPresenter_Factory;
import com.meldelix.wwf3.debugmenu.ui.sections.other.DebugOtherOptionsSection;
import com.meldelix.wwf3.debugmenu.ui.sections.other.DebugOtherOptionsSection_Factory;
import com.meldelix.wwf3.debugmenu.ui.sections.other.DebugSplashScreenDelayPresenter;
import com.meldelix.wwf3.debugmenu.ui.sections.textpages.DebugTextPageSection;
import com.meldelix.wwf3.debugmenu.ui.sections.textpages.DebugTextPageSection_Factory;
import com.meldelix.wwf3.debugmenu.ui.sections.user.DebugUserInfoPresenter;
import com.meldelix.wwf3.debugmenu.ui.sections.user.DebugUserInfoPresenter_Factory;
import com.meldelix.wwf3.debugmenu.ui.sections.user.DebugUserSection;
import com.meldelix.wwf3.debugmenu.ui.sections.user.DebugUserSection_Factory;
import com.meldelix.wwf3.threadinfo.ui.DebugThreadInfoSection;
import com.meldelix.wwf3.threadinfo.ui.DebugThreadInfoSection_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements the DebugMenuDxComponent subcomponent interface; one instance is tied to one
 * DebugMenuDxModule, so the activity and fragment it hands out are whatever that module's provide
 * methods return.
 */
final class DaggerWords3DxComponent$DebugMenuDxComponentImpl implements DebugMenuDxComponent {
  /**
   * Parent component; its provider fields and modules are read directly for shared dependencies,
   * and it is never replaced after construction.
   */
  final DaggerWords3DxComponent component;

  /**
   * Source of the fragment and activity bindings; checked for null in the constructor so the
   * factories built in initialize() never receive a null module.
   */
  private final DebugMenuDxModule debugMenuDxModule;

  /**
   * Memoized in initialize(), so every get() on one subcomponent returns the same fragment; the
   * root presenter receives this instance.
   */
  private Provider<DebugMenuFragment> provideFragmentProvider;

  /**
   * Memoized like the fragment provider; every navigator and presenter here that needs an activity
   * shares this one instance.
   */
  private Provider<Words2UXBaseActivity> provideActivityProvider;

  /**
   * Not memoized: each get() builds a new DebugMenuNavigator over the shared activity. It is
   * handed as a Provider, not an instance, to the two presenter factories below.
   */
  private Provider<DebugMenuNavigator> debugMenuNavigatorProvider;

  /**
   * Memoized; the same relay goes into the fragment and underneath the lifecycle listener, so the
   * fragment and every adapter's listener share one relay.
   */
  private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  /**
   * Memoized and built on the relay provider, so every RecyclerViewAdapter made here gets the same
   * listener.
   */
  private Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

  DaggerWords3DxComponent$DebugMenuDxComponentImpl(
      DaggerWords3DxComponent component, DebugMenuDxModule debugMenuDxModuleParam) {
    this.component = component;
    // A null module fails fast here with NullPointerException, before any provider is wired.
    this.debugMenuDxModule = Preconditions.checkNotNull(debugMenuDxModuleParam);

    // Must stay last: initialize() reads debugMenuDxModule, and every getter depends on the fields
    // it sets.
    initialize();
  }

  /**
   * Assembles the root presenter from the fragment, the table of contents factory and eleven
   * freshly built sections; the argument order must match the factory method's parameter order.
   */
  private DebugMenuPresenter getDebugMenuPresenter() {
    return DebugMenuPresenter_Factory.newDebugMenuPresenter(
        provideFragmentProvider.get(),
        getDebugMenuTableOfContentsCellPresenterFactory(),
        getDebugAvatarSection(),
        getDebugClearDataSection(),
        getDebugExperimentSection(),
        getDebugLapsedSection(),
        getDebugLogsSection(),
        getDebugOtherOptionsSection(),
        getDebugTextPageSection(),
        getDebugUserSection(),
        getDebugGdprSection(),
        getDebugClientConfigsSection(),
        getDebugThreadInfoSection());
  }

  /**
   * Receives the navigator Provider rather than a navigator, so the factory can obtain a new
   * navigator on each get() it makes.
   */
  private DebugMenuTableOfContentsCellPresenterFactory
      getDebugMenuTableOfContentsCellPresenterFactory() {
    return new DebugMenuTableOfContentsCellPresenterFactory(debugMenuNavigatorProvider);
  }

  /**
   * Both presenters come from no-argument factory methods, so this section uses nothing held by
   * either component.
   */
  private DebugAvatarSection getDebugAvatarSection() {
    return DebugAvatarSection_Factory.newDebugAvatarSection(
        DebugShowProfileTilesPresenter_Factory.newDebugShowProfileTilesPresenter(),
        DebugAllProfileFramesPresenter_Factory.newDebugAllProfileFramesPresenter());
  }

  private DebugClearDataSection getDebugClearDataSection() {
    return DebugClearDataSection_Factory.newDebugClearDataSection(
        getDebugClearOfflineGamesPresenter());
  }

  private DebugClearOfflineGamesPresenter getDebugClearOfflineGamesPresenter() {
    // Takes the solo mode manager from the parent component, so that object's lifetime is governed
    // there, not here.
    return new DebugClearOfflineGamesPresenter(component.soloModeManagerProvider.get());
  }

  private DebugExperimentSection getDebugExperimentSection() {
    // The parent's experiment manager provider is called once here and once inside
    // getDebugExperimentCountPresenter, so each receives whatever that provider yields on its own
    // call.
    return DebugExperimentSection_Factory.newDebugExperimentSection(
        getDebugExperimentCountPresenter(),
        getDebugExperimentDetailsPresenterFactory(),
        component.eOSManagerProvider.get());
  }

  private DebugExperimentCountPresenter getDebugExperimentCountPresenter() {
    return DebugExperimentCountPresenter_Factory.newDebugExperimentCountPresenter(
        component.eOSManagerProvider.get());
  }

  private DebugExperimentDetailsPresenterFactory getDebugExperimentDetailsPresenterFactory() {
    return new DebugExperimentDetailsPresenterFactory(debugMenuNavigatorProvider);
  }

  private DebugLapsedSection getDebugLapsedSection() {
    // The unlapse presenter has no dependencies and is made with new; only the force-lapsed
    // presenter reads the parent's config manager.
    return DebugLapsedSection_Factory.newDebugLapsedSection(
        getDebugForceLapsedPresenter(), new DebugTriggerUnlapsePresenter());
  }

  private DebugForceLapsedPresenter getDebugForceLapsedPresenter() {
    // The cast narrows the config manager provider's value to ConfigManager; an object of another
    // type would throw ClassCastException at injection time.
    return DebugForceLapsedPresenter_Factory.newDebugForceLapsedPresenter(
        (ConfigManager) component.defaultConfigManagerProvider.get());
  }

  private DebugLogsSection getDebugLogsSection() {
    return DebugLogsSection_Factory.newDebugLogsSection(
        new DebugLogsCategoryPresenterFactory());
  }

  private DebugOtherOptionsSection getDebugOtherOptionsSection() {
    // Argument order follows the section factory's parameters; the first three presenters take no
    // dependencies, while the other four are built by getters that read the activity, config or
    // navigator.
    return DebugOtherOptionsSection_Factory.newDebugOtherOptionsSection(
        DebugLaunchChuckPresenter_Factory.newDebugLaunchChuckPresenter(),
        new DebugForceCrashPresenter(),
        new DebugForceNativeCrashPresenter(),
        getDebugAppTrackingPresenter(),
        getDebugGamelistConfigPresenter(),
        getDebugSplashScreenDelayPresenter(),
        getDebugInlineNotificationPresenter());
  }

  /**
   * Builds a new navigator per call, so the app-tracking and gamelist presenters each hold their
   * own navigator, both wrapping the same memoized activity.
   */
  private DebugMenuNavigator getDebugMenuNavigator() {
    return DebugMenuNavigator_Factory.newDebugMenuNavigator(provideActivityProvider.get());
  }

  private DebugAppTrackingPresenter getDebugAppTrackingPresenter() {
    return new DebugAppTrackingPresenter(getDebugMenuNavigator());
  }

  private DebugGamelistConfigPresenter getDebugGamelistConfigPresenter() {
    return new DebugGamelistConfigPresenter(getDebugMenuNavigator());
  }

  private DebugSplashScreenDelayPresenter getDebugSplashScreenDelayPresenter() {
    // Needs both the config manager and the activity; the activity is the memoized one, so it
    // matches the one the navigators use.
    return new DebugSplashScreenDelayPresenter(
        (ConfigManager) component.defaultConfigManagerProvider.get(),
        provideActivityProvider.get());
  }

  private DebugInlineNotificationPresenter getDebugInlineNotificationPresenter() {
    return new DebugInlineNotificationPresenter(provideActivityProvider.get());
  }

  private DebugTextPageSection getDebugTextPageSection() {
    return DebugTextPageSection_Factory.newDebugTextPageSection(
        getDebugAppTrackingTextSection(),
        getDebugExperimentDetailsTextSection());
  }

  private DebugAppTrackingTextSection getDebugAppTrackingTextSection() {
    // Gets the application object from the parent's provider rather than using the activity.
    return DebugAppTrackingTextSection_Factory.newDebugAppTrackingTextSection(
        component.providesWords2ApplicationProvider.get());
  }

  private DebugExperimentDetailsTextSection getDebugExperimentDetailsTextSection() {
    return new DebugExperimentDetailsTextSection(component.eOSManagerProvider.get());
  }

  private DebugUserSection getDebugUserSection() {
    return DebugUserSection_Factory.newDebugUserSection(getDebugUserInfoPresenter());
  }

  private DebugUserInfoPresenter getDebugUserInfoPresenter() {
    // Same narrowing cast as in getDebugForceLapsedPresenter, here to IUserCenter.
    return DebugUserInfoPresenter_Factory.newDebugUserInfoPresenter(
        (IUserCenter) component.words2UserCenterProvider.get());
  }

  private DebugGdprSection getDebugGdprSection() {
    return DebugGdprSection_Factory.newDebugGdprSection(
        getDebugGdprBlockedDialogPresenter(),
        getDebugGdprSuspendedDialogPresenter(),
        getDebugGdprStatePresenter(),
        getDebugGdprSetStateNonePresenter(),
        getDebugGdprSetStateSuspendedPresenter(),
        getDebugGdprSetStateBlockedPresenter());
  }

  private DebugGdprBlockedDialogPresenter getDebugGdprBlockedDialogPresenter() {
    return new DebugGdprBlockedDialogPresenter(getGdprBlockedDialogNavigator());
  }

  /**
   * Nested construction: this navigator builds a website navigator, which builds a compliance URL
   * use case, which builds a current-user id use case, so one call creates four objects plus
   * whatever the parent providers return.
   */
  private GdprBlockedDialogNavigator getGdprBlockedDialogNavigator() {
    return new GdprBlockedDialogNavigator(
        provideActivityProvider.get(),
        getGdprDataRequestWebsiteNavigator(),
        component.gdprTaxonomyHelperProvider.get());
  }

  private GdprDataRequestWebsiteNavigator getGdprDataRequestWebsiteNavigator() {
    return new GdprDataRequestWebsiteNavigator(
        provideActivityProvider.get(),
        getGetGdprComplianceUrlUseCase());
  }

  private GetGdprComplianceUrlUseCase getGetGdprComplianceUrlUseCase() {
    // Both scheduler calls go straight to the parent's schedulers module on every call with no
    // caching; checkNotNull throws NullPointerException with the given message if either returns
    // null.
    return new GetGdprComplianceUrlUseCase(
        component.provideMemoryLeakWatcherProvider.get(),
        Preconditions.checkNotNull(component.schedulersDxModule.provideSubscribeScheduler(),
            "Cannot return null from a non-@Nullable @Provides method"),
        Preconditions.checkNotNull(component.schedulersDxModule.provideObserverScheduler(),
            "Cannot return null from a non-@Nullable @Provides method"),
        component.gdprRepositoryProvider.get(),
        getGetCurrentUserMeldelixIdUseCase());
  }

  /**
   * Same shape as the other use cases here: leak watcher, the two null-checked schedulers, then
   * the user center cast to IUserCenter.
   */
  private GetCurrentUserMeldelixIdUseCase getGetCurrentUserMeldelixIdUseCase() {
    return GetCurrentUserMeldelixIdUseCase_Factory.newGetCurrentUserMeldelixIdUseCase(
        component.provideMemoryLeakWatcherProvider.get(),
        Preconditions.checkNotNull(component.schedulersDxModule.provideSubscribeScheduler(),
            "Cannot return null from a non-@Nullable @Provides method"),
        Preconditions.checkNotNull(component.schedulersDxModule.provideObserverScheduler(),
            "Cannot return null from a non-@Nullable @Provides method"),
        (IUserCenter) component.words2UserCenterProvider.get());
  }

  private DebugGdprSuspendedDialogPresenter getDebugGdprSuspendedDialogPresenter() {
    return new DebugGdprSuspendedDialogPresenter(getGdprSuspendedDialogNavigator());
  }

  private GdprSuspendedDialogNavigator getGdprSuspendedDialogNavigator() {
    return new GdprSuspendedDialogNavigator(
        provideActivityProvider.get(),
        getGetGdprMeldelixAccountIdUseCase(),
        component.gdprTaxonomyHelperProvider.get(),
        getHelpShiftContactNavigator());
  }

  /**
   * Argument order differs from GetGdprComplianceUrlUseCase: user center before repository,
   * matching this constructor's parameters.
   */
  private GetGdprMeldelixAccountIdUseCase getGetGdprMeldelixAccountIdUseCase() {
    return new GetGdprMeldelixAccountIdUseCase(
        component.provideMemoryLeakWatcherProvider.get(),
        Preconditions.checkNotNull(component.schedulersDxModule.provideSubscribeScheduler(),
            "Cannot return null from a non-@Nullable @Provides method"),
        Preconditions.checkNotNull(component.schedulersDxModule.provideObserverScheduler(),
            "Cannot return null from a non-@Nullable @Provides method"),
        (IUserCenter) component.words2UserCenterProvider.get(),
        component.gdprRepositoryProvider.get());
  }

  private HelpShiftContactNavigator getHelpShiftContactNavigator() {
    return new HelpShiftContactNavigator(provideActivityProvider.get());
  }

  private DebugGdprStatePresenter getDebugGdprStatePresenter() {
    return DebugGdprStatePresenter_Factory.newDebugGdprStatePresenter(
        getGetGdprUserStateUseCase());
  }

  private GetGdprUserStateUseCase getGetGdprUserStateUseCase() {
    return new GetGdprUserStateUseCase(
        component.provideMemoryLeakWatcherProvider.get(),
        Preconditions.checkNotNull(component.schedulersDxModule.provideSubscribeScheduler(),
            "Cannot return null from a non-@Nullable @Provides method"),
        Preconditions.checkNotNull(component.schedulersDxModule.provideObserverScheduler(),
            "Cannot return null from a non-@Nullable @Provides method"),
        component.gdprRepositoryProvider.get());
  }

  private DebugGdprSetStateNonePresenter getDebugGdprSetStateNonePresenter() {
    return new DebugGdprSetStateNonePresenter(getSetGdprUserStateUseCase());
  }

  /**
   * Called once per set-state presenter, so the none, suspended and blocked presenters each hold a
   * separate SetGdprUserStateUseCase.
   */
  private SetGdprUserStateUseCase getSetGdprUserStateUseCase() {
    return new SetGdprUserStateUseCase(
        component.provideMemoryLeakWatcherProvider.get(),
        Preconditions.checkNotNull(component.schedulersDxModule.provideSubscribeScheduler(),
            "Cannot return null from a non-@Nullable @Provides method"),
        Preconditions.checkNotNull(component.schedulersDxModule.provideObserverScheduler(),
            "Cannot return null from a non-@Nullable @Provides method"),
        component.gdprRepositoryProvider.get());
  }

  private DebugGdprSetStateSuspendedPresenter getDebugGdprSetStateSuspendedPresenter() {
    return new DebugGdprSetStateSuspendedPresenter(getSetGdprUserStateUseCase());
  }

  private DebugGdprSetStateBlockedPresenter getDebugGdprSetStateBlockedPresenter() {
    return new DebugGdprSetStateBlockedPresenter(getSetGdprUserStateUseCase());
  }

  private DebugClientConfigsSection getDebugClientConfigsSection() {
    return DebugClientConfigsSection_Factory.newDebugClientConfigsSection(
        DebugClientConfigsPresenter_Factory.newDebugClientConfigsPresenter());
  }

  private DebugThreadInfoSection getDebugThreadInfoSection() {
    // The application context comes from a static call on the parent's app module rather than a
    // provider, so it is fetched again on every call and null-checked like the schedulers.
    return DebugThreadInfoSection_Factory.newDebugThreadInfoSection(
        new DebugMenuTextViewPresenterFactory(),
        Preconditions.checkNotNull(Words2AppDxModule_ProvideApplicationContextFactory.proxyProvideApplicationContext(component.words2AppDxModule), "Cannot return null from a non-@Nullable @Provides method"));
  }

  /**
   * Each call makes a new adapter, but all of them share the memoized lifecycle listener.
   */
  private RecyclerViewAdapter getRecyclerViewAdapter() {
    return new RecyclerViewAdapter(viewLifecycleListenerProvider.get());
  }

  /**
   * Order matters: the activity provider must be set before the navigator factory captures it, and
   * the relay provider before the listener factory wraps it; swapping either pair would hand a
   * null provider to the factory.
   */
  private void initialize() {
    // DoubleCheck caches the first get() result and returns it on later calls, locking so
    // concurrent first calls still see one instance.
    this.provideFragmentProvider = DoubleCheck.provider(DebugMenuDxModule_ProvideFragmentFactory.create(debugMenuDxModule));
    this.provideActivityProvider = DoubleCheck.provider(DebugMenuDxModule_ProvideActivityFactory.create(debugMenuDxModule));
    // Left unwrapped, so navigators are not cached and each get() makes a new one.
    this.debugMenuNavigatorProvider = DebugMenuNavigator_Factory.create(provideActivityProvider);
    this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
    this.viewLifecycleListenerProvider = DoubleCheck.provider(ViewLifecycleListener_Factory.create(viewLifecycleRelayProvider));
  }

  /**
   * Entry point for the fragment; nothing is returned, the passed instance is populated in place.
   */
  @Override
  public final void inject(DebugMenuFragment debugMenuFragment) {
    injectDebugMenuFragment(debugMenuFragment);
  }

  /**
   * Calling inject twice on one fragment builds a second presenter and adapter but reuses the
   * memoized relay and listener.
   */
  private DebugMenuFragment injectDebugMenuFragment(DebugMenuFragment instance) {
    // Builds the whole section graph; most of the object creation in this class happens through
    // this call.
    MvpFragment_MembersInjector.injectMPresenter(instance, getDebugMenuPresenter());
    // Same relay instance the adapter's listener was built on.
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    // The exception logger comes from the parent, so whether it is shared follows the parent's
    // scoping.
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, component.provideExceptionLoggerProvider.get());
    // Runs after the presenter and relay are set, giving the fragment a new adapter whose listener
    // wraps the relay injected just above.
    DebugMenuFragment_MembersInjector.injectMRecyclerViewAdapter(instance, getRecyclerViewAdapter());
    return instance;
  }
}
