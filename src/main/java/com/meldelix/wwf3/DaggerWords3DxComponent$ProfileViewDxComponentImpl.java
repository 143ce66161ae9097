/*
 * Builds the graph for the profile screen fragment and injects its presenter, relay, exception
 * logger, adapter and span size. The constructor keeps the parent component and two modules and
 * wires all providers; most are lambdas that build new objects on each get(), composing navigators
 * into presenters and presenters into the basic-stats and competitive-stats sections. Those
 * section providers, with the header presenter provider, go into a W2ProfileViewPresenterFactory,
 * which the presenter module turns into the fragment's presenter during injection. Only the relay
 * and adapter are memoized here, so the fragment and each competitive stats section share one
 * adapter, and the adapter's listener shares the fragment's relay.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay_Factory;
import com.meldelix.words2.badge.domain.GetBadgeUserDatasForUserUseCase;
import com.meldelix.words2.badge.domain.GetCachedBadgeUserDatasForUserUseCase;
import com.meldelix.words2.badge.domain.W2BadgeManager;
import com.meldelix.words2.badge.domain.W2BadgeTaxonomyHelper;
import com.meldelix.words2.badge.ui.W2BadgeCaseNavigator;
import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.recyclerview.NetworkRequiredPresenter;
import com.meldelix.words2.editprofile.ui.EditProfileNavigator;
import com.meldelix.words2.game.ui.CreateGameErrorDialogNavigator;
import com.meldelix.words2.game.ui.CreateSoloPlayNavigator;
import com.meldelix.words2.game.ui.GameNavigator;
import com.meldelix.words2.helpshift.ui.HelpNavigator;
import com.meldelix.words2.languageselector.ui.LanguageSelectorActivityNavigator;
import com.meldelix.words2.myprofile.ui.MyProfileHeaderPresenter;
import com.meldelix.words2.myprofile.ui.ProfileEnabledLanguagePresenter;
import com.meldelix.words2.myprofile.ui.ProfileViewDxComponent;
import com.meldelix.words2.myprofile.ui.ProfileViewDxModule;
import com.meldelix.words2.myprofile.ui.ProfileViewDxModule_MRecyclerViewAdapterFactory;
import com.meldelix.words2.myprofile.ui.ProfileViewDxModule_ProvideActivityFactory;
import com.meldelix.words2.myprofile.ui.ProfileViewDxModule_ProvideHorizontalSimpleStatePresenterFactory;
import com.meldelix.words2.myprofile.ui.ProfileViewDxModule_ProvideNetworkRequiredSectionFactory;
import com.meldelix.words2.myprofile.ui.ProfileViewDxModule_ProvideSpanSizeFactory;
import com.meldelix.words2.myprofile.ui.ProfileViewDxModule_ProvideUseSpacerFactory;
import com.meldelix.words2.myprofile.ui.ProfileViewDxModule_ProvideVerticalSimpleStatePresenterFactory;
import com.meldelix.words2.myprofile.ui.ProfileViewDxModule_ProvideViewFactory;
import com.meldelix.words2.myprofile.ui.W2ProfileFragment;
import com.meldelix.words2.myprofile.ui.W2ProfileFragment_MembersInjector;
import com.meldelix.words2.myprofile.ui.W2ProfileViewPresenterFactory;
import com.meldelix.words2.settings.ui.SettingsNavigator;
import com.meldelix.words2.soloplay.ui.SoloPlayPresenter;
import com.meldelix.words2.myprofile.ui.W2ProfileBadgesSectionPresenter;
import com.meldelix.words2.myprofile.ui.BasicStatsFooterPresenter;
import com.meldelix.words2.zlmc.domain.FetchProfileUseCase;
import com.meldelix.words2.myprofile.ui.ProfileBonusTilesPresenter;
import com.meldelix.words2.myprofile.ui.ProfileCircleStatPresenter;
import com.meldelix.words2.myprofile.ui.ProfileLineGraphPresenter;
import com.meldelix.words2.myprofile.ui.ProfileLineGraphPresenter_Factory;
import com.meldelix.words2.myprofile.ui.SectionEntryRingPresenter;
import com.meldelix.words2.ui.main.myprofile.sections.BasicStatsSection;
import com.meldelix.words2.ui.main.myprofile.sections.CompetitiveStatsSection;
import com.meldelix.words2.myprofile.ui.ProfileTogglePresenter;
import com.meldelix.words2.myprofile.ui.WinTieLossPresenter;
import com.meldelix.words2.myprofile.ui.ProfileWordStatPresenter;
import com.meldelix.words2.myprofile.ui.ProfileWordStatPresenter_Factory;
import com.meldelix.words2.webview.ui.WebViewNavigator;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeManager;
import com.meldelix.words2.myprofile.ui.W2ProfileViewPresenterDxModule;
import com.meldelix.words2.myprofile.ui.W2ProfileViewPresenterDxModule_ProvidePresenterFactory;

final class DaggerWords3DxComponent$ProfileViewDxComponentImpl implements ProfileViewDxComponent {
  /**
   * Parent graph; its provider fields supply the application-wide managers, repositories,
   * schedulers and logger that the lambdas below read on each get().
   */
  final DaggerWords3DxComponent component;
  private final ProfileViewDxModule profileViewDxModule;
  /**
   * Used only during injection, where it turns the view presenter factory provider into the
   * fragment's presenter.
   */
  private final W2ProfileViewPresenterDxModule w2ProfileViewPresenterDxModule;
  private Provider<GameNavigator> gameNavigatorProvider;
  private Provider<CreateGameErrorDialogNavigator> createGameErrorDialogNavigatorProvider;
  private Provider<CreateSoloPlayNavigator> createSoloPlayNavigatorProvider;
  private Provider<SoloPlayPresenter> soloPlayPresenterProvider;
  private Provider<NetworkRequiredPresenter> networkRequiredPresenterProvider;
  /**
   * Memoized; the fragment and the listener handed to the adapter get this one relay.
   */
  private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;
  private Provider<ViewLifecycleListener> viewLifecycleListenerProvider;
  /**
   * Memoized; one adapter shared between the fragment and every CompetitiveStatsSection built by
   * this component.
   */
  private Provider<RecyclerViewAdapter> recyclerViewAdapterProvider;
  private Provider<SettingsNavigator> settingsNavigatorProvider;
  private Provider<HelpNavigator> helpNavigatorProvider;
  private Provider<EditProfileNavigator> editProfileNavigatorProvider;
  private Provider<MyProfileHeaderPresenter> myProfileHeaderPresenterProvider;
  private Provider<LanguageSelectorActivityNavigator> languageSelectorActivityNavigatorProvider;
  private Provider<ProfileEnabledLanguagePresenter> profileEnabledLanguagePresenterProvider;
  /**
   * Alias of the parent's provider, so any caching is whatever the parent applied to it.
   */
  private Provider<W2BadgeManager> w2BadgeManagerProvider;
  private Provider<GetBadgeUserDatasForUserUseCase> getBadgeUserDatasForUserUseCaseProvider;
  private Provider<GetCachedBadgeUserDatasForUserUseCase> getCachedBadgeUserDatasForUserUseCaseProvider;
  private Provider<FetchProfileUseCase> fetchProfileUseCaseProvider;
  private Provider<W2BadgeCaseNavigator> w2BadgeCaseNavigatorProvider;
  private Provider<W2BadgeTaxonomyHelper> w2BadgeTaxonomyHelperProvider;
  private Provider<WebViewNavigator> webViewNavigatorProvider;
  private Provider<W2ProfileBadgesSectionPresenter> w2ProfileBadgesSectionPresenterProvider;
  private Provider<WinTieLossPresenter> winTieLossPresenterProvider;
  private Provider<SectionEntryRingPresenter> sectionEntryRingPresenterProvider;
  private Provider<ProfileCircleStatPresenter> profileCircleStatPresenterProvider;
  private Provider<BasicStatsSection> basicStatsSectionProvider;
  private Provider<ProfileTogglePresenter> profileTogglePresenterProvider;
  private Provider<ProfileLineGraphPresenter> profileLineGraphPresenterProvider;
  private Provider<ProfileWordStatPresenter> profileWordStatPresenterProvider;
  private Provider<ProfileBonusTilesPresenter> profileBonusTilesPresenterProvider;
  private Provider<CompetitiveStatsSection> competitiveStatsSectionProvider;
  /**
   * Not memoized; each get() makes a new factory that holds providers, not built sections.
   */
  private Provider<W2ProfileViewPresenterFactory> w2ProfileViewPresenterFactoryProvider;

  /**
   * Both modules must be non-null or checkNotNull throws a NullPointerException; the component is
   * not checked. All wiring is done before the constructor returns.
   */
  DaggerWords3DxComponent$ProfileViewDxComponentImpl(DaggerWords3DxComponent component, ProfileViewDxModule profileViewDxModule, W2ProfileViewPresenterDxModule w2ProfileViewPresenterDxModule) {
    this.component = component;
    this.profileViewDxModule = Preconditions.checkNotNull(profileViewDxModule);
    this.w2ProfileViewPresenterDxModule = Preconditions.checkNotNull(w2ProfileViewPresenterDxModule);
    initialize();
  }

  /**
   * Almost every assignment reads other fields inside a lambda, at get() time, so reordering them
   * does not change which providers are used. The badge manager assignment copies the parent's
   * field at this moment instead, so the parent must already have set it.
   */
  private void initialize() {
    // The activity is not cached here: each call creates a module factory and asks it for the
    // activity again.
    this.gameNavigatorProvider = () -> new GameNavigator(ProfileViewDxModule_ProvideActivityFactory.create(profileViewDxModule).get(), component.gameCenterProvider.get());
    this.createGameErrorDialogNavigatorProvider = () -> new CreateGameErrorDialogNavigator(ProfileViewDxModule_ProvideActivityFactory.create(profileViewDxModule).get(), component.createGameSearchUserNameNavigatorFactoryProvider.get(), component.createGameErrorDialogNavigatorFactoryProvider.get(), component.gameNavigatorFactoryProvider.get());
    // Each get() also builds a new GameNavigator and CreateGameErrorDialogNavigator rather than
    // reusing ones made for other objects.
    this.createSoloPlayNavigatorProvider = () -> new CreateSoloPlayNavigator(ProfileViewDxModule_ProvideActivityFactory.create(profileViewDxModule).get(), this.gameNavigatorProvider.get(), this.createGameErrorDialogNavigatorProvider.get(), component.gameCreateManagerProvider.get(), component.provideEventBusProvider.get());
    // End of a chain: one get() here builds a solo play navigator, which in turn builds the game
    // and error dialog navigators.
    this.soloPlayPresenterProvider = () -> new SoloPlayPresenter(this.createSoloPlayNavigatorProvider.get(), component.words2ZTrackHelperProvider.get(), component.words2ConnectivityManagerProvider.get());
    this.networkRequiredPresenterProvider = () -> new NetworkRequiredPresenter();
    this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
    this.viewLifecycleListenerProvider = () -> new ViewLifecycleListener(this.viewLifecycleRelayProvider.get());
    // The cast fixes the lambda's target type for DoubleCheck.provider. The listener is requested
    // only when the adapter is first built, so the memoized adapter gets exactly one listener.
    this.recyclerViewAdapterProvider = DoubleCheck.provider((Provider<RecyclerViewAdapter>) () -> new RecyclerViewAdapter(this.viewLifecycleListenerProvider.get()));
    this.settingsNavigatorProvider = () -> new SettingsNavigator(ProfileViewDxModule_ProvideActivityFactory.create(profileViewDxModule).get(), component.providesWords2ApplicationProvider.get());
    this.helpNavigatorProvider = () -> new HelpNavigator(ProfileViewDxModule_ProvideActivityFactory.create(profileViewDxModule).get(), component.helpshiftManagerProvider.get());
    this.editProfileNavigatorProvider = () -> new EditProfileNavigator(ProfileViewDxModule_ProvideActivityFactory.create(profileViewDxModule).get(), component.words2UserCenterProvider.get(), component.provideExceptionLoggerProvider.get());
    // Each header presenter gets its own settings, help and edit profile navigators, built on its
    // own get() calls.
    this.myProfileHeaderPresenterProvider = () -> new MyProfileHeaderPresenter(component.words2UserCenterProvider.get(), this.settingsNavigatorProvider.get(), this.helpNavigatorProvider.get(), this.editProfileNavigatorProvider.get());
    this.languageSelectorActivityNavigatorProvider = () -> new LanguageSelectorActivityNavigator(ProfileViewDxModule_ProvideActivityFactory.create(profileViewDxModule).get());
    this.profileEnabledLanguagePresenterProvider = () -> new ProfileEnabledLanguagePresenter(this.languageSelectorActivityNavigatorProvider.get(), component.isTabletProvider.get());
    // Copies the parent's provider reference now rather than reading it lazily.
    this.w2BadgeManagerProvider = component.w2BadgeManagerProvider;
    this.getBadgeUserDatasForUserUseCaseProvider = () -> new GetBadgeUserDatasForUserUseCase(component.badgeRepositoryProvider.get(), component.provideMemoryLeakWatcherProvider.get(), component.provideSubscribeSchedulerProvider.get(), component.provideObserverSchedulerProvider.get());
    this.getCachedBadgeUserDatasForUserUseCaseProvider = () -> new GetCachedBadgeUserDatasForUserUseCase(component.badgeRepositoryProvider.get(), component.provideMemoryLeakWatcherProvider.get(), component.provideSubscribeSchedulerProvider.get(), component.provideObserverSchedulerProvider.get());
    // Each badge section presenter gets a new FetchProfileUseCase backed by the parent's profiles
    // controller.
    this.fetchProfileUseCaseProvider = () -> new FetchProfileUseCase(component.provideProfilesControllerProvider.get(), component.provideMemoryLeakWatcherProvider.get(), component.provideSubscribeSchedulerProvider.get(), component.provideObserverSchedulerProvider.get());
    this.w2BadgeCaseNavigatorProvider = () -> new W2BadgeCaseNavigator(ProfileViewDxModule_ProvideActivityFactory.create(profileViewDxModule).get());
    this.w2BadgeTaxonomyHelperProvider = () -> new W2BadgeTaxonomyHelper(component.taxonomyUseCaseProvider.get());
    this.webViewNavigatorProvider = () -> new WebViewNavigator(ProfileViewDxModule_ProvideActivityFactory.create(profileViewDxModule).get());
    // The inline Provider is created and read at once, so each badge section presenter calls
    // provideWeeklyChallengeManager on the parent exactly once, during construction. Its badge use
    // cases, navigators and taxonomy helper are all new objects per presenter.
    this.w2ProfileBadgesSectionPresenterProvider = () -> new W2ProfileBadgesSectionPresenter(component.providesWords2ApplicationProvider.get(), component.words2UserCenterProvider.get(), ((Provider<WeeklyChallengeManager>) () -> component.provideWeeklyChallengeManager()).get(), this.w2BadgeManagerProvider.get(), this.getBadgeUserDatasForUserUseCaseProvider.get(), this.getCachedBadgeUserDatasForUserUseCaseProvider.get(), this.fetchProfileUseCaseProvider.get(), this.w2BadgeCaseNavigatorProvider.get(), this.w2BadgeTaxonomyHelperProvider.get(), this.webViewNavigatorProvider.get(), component.provideEventBusProvider.get());
    this.winTieLossPresenterProvider = () -> new WinTieLossPresenter();
    this.sectionEntryRingPresenterProvider = () -> new SectionEntryRingPresenter();
    this.profileCircleStatPresenterProvider = () -> new ProfileCircleStatPresenter();
    // Each argument is a separate get(): the two SectionEntryRingPresenter arguments are distinct
    // objects, the four vertical and two horizontal state presenters come from separate module
    // factory calls, and BasicStatsFooterPresenter is constructed directly without a provider.
    // Building one section also builds a full badge section presenter chain and a language
    // presenter.
    this.basicStatsSectionProvider = () -> new BasicStatsSection(ProfileViewDxModule_ProvideSpanSizeFactory.create(profileViewDxModule).get(), this.profileEnabledLanguagePresenterProvider.get(), this.w2ProfileBadgesSectionPresenterProvider.get(), this.winTieLossPresenterProvider.get(), ProfileViewDxModule_ProvideVerticalSimpleStatePresenterFactory.create(profileViewDxModule).get(), ProfileViewDxModule_ProvideVerticalSimpleStatePresenterFactory.create(profileViewDxModule).get(), ProfileViewDxModule_ProvideVerticalSimpleStatePresenterFactory.create(profileViewDxModule).get(), ProfileViewDxModule_ProvideVerticalSimpleStatePresenterFactory.create(profileViewDxModule).get(), ProfileViewDxModule_ProvideHorizontalSimpleStatePresenterFactory.create(profileViewDxModule).get(), ProfileViewDxModule_ProvideHorizontalSimpleStatePresenterFactory.create(profileViewDxModule).get(), this.sectionEntryRingPresenterProvider.get(), this.sectionEntryRingPresenterProvider.get(), this.profileCircleStatPresenterProvider.get(), new BasicStatsFooterPresenter(), component.isTabletProvider.get(), this.w2BadgeManagerProvider.get());
    this.profileTogglePresenterProvider = () -> new ProfileTogglePresenter();
    this.profileLineGraphPresenterProvider = () -> ProfileLineGraphPresenter_Factory.newProfileLineGraphPresenter();
    this.profileWordStatPresenterProvider = () -> ProfileWordStatPresenter_Factory.newProfileWordStatPresenter();
    this.profileBonusTilesPresenterProvider = () -> new ProfileBonusTilesPresenter();
    // The two word stat presenters come from two separate factory calls. Unlike the other
    // arguments, the adapter passed here is the memoized one, the same object the fragment
    // receives.
    this.competitiveStatsSectionProvider = () -> new CompetitiveStatsSection(ProfileViewDxModule_ProvideSpanSizeFactory.create(profileViewDxModule).get(), this.profileTogglePresenterProvider.get(), this.profileLineGraphPresenterProvider.get(), this.profileWordStatPresenterProvider.get(), this.profileWordStatPresenterProvider.get(), ProfileViewDxModule_ProvideVerticalSimpleStatePresenterFactory.create(profileViewDxModule).get(), ProfileViewDxModule_ProvideVerticalSimpleStatePresenterFactory.create(profileViewDxModule).get(), ProfileViewDxModule_ProvideVerticalSimpleStatePresenterFactory.create(profileViewDxModule).get(), this.profileBonusTilesPresenterProvider.get(), component.isTabletProvider.get(), this.recyclerViewAdapterProvider.get());
    // Only providers for the header and the two sections are passed, so the factory decides when
    // those are built. The network-required section factory is wired with providers for the solo
    // play and network-required presenters, and the spacer flag factory receives an activity
    // factory rather than an activity.
    this.w2ProfileViewPresenterFactoryProvider = () -> new W2ProfileViewPresenterFactory(this.myProfileHeaderPresenterProvider, this.basicStatsSectionProvider, this.competitiveStatsSectionProvider, component.words2UserCenterProvider, component.provideEventBusProvider, component.words2ConnectivityManagerProvider, ProfileViewDxModule_ProvideSpanSizeFactory.create(profileViewDxModule), component.isTabletProvider, ProfileViewDxModule_ProvideNetworkRequiredSectionFactory.create(profileViewDxModule, this.soloPlayPresenterProvider, this.networkRequiredPresenterProvider, component.provideSpacerFactoryProvider, ProfileViewDxModule_ProvideSpanSizeFactory.create(profileViewDxModule)), component.provideSpacerFactoryProvider, ProfileViewDxModule_ProvideUseSpacerFactory.create(profileViewDxModule, ProfileViewDxModule_ProvideActivityFactory.create(profileViewDxModule)));
  }

  @Override
  public void inject(W2ProfileFragment fragment) {
    // Delegates to the helper, which returns the instance; that return value is dropped here.
    injectW2ProfileFragment(fragment);
  }

  private W2ProfileFragment injectW2ProfileFragment(W2ProfileFragment instance) {
    // The DoubleCheck wrapper is made inside this call, read once and discarded, so it caches
    // nothing across injections; each inject asks the presenter module again, handing it the
    // factory provider.
    MvpFragment_MembersInjector.injectMPresenter(instance, DoubleCheck.provider(W2ProfileViewPresenterDxModule_ProvidePresenterFactory.create(w2ProfileViewPresenterDxModule, this.w2ProfileViewPresenterFactoryProvider)).get());
    // Same relay object the adapter's listener holds; both are memoized, so the order of these
    // get() calls does not matter.
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, this.viewLifecycleRelayProvider.get());
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, component.provideExceptionLoggerProvider.get());
    // The memoized adapter; any CompetitiveStatsSection built by this component holds this same
    // object.
    W2ProfileFragment_MembersInjector.injectMAdapter(instance, this.recyclerViewAdapterProvider.get());
    // A new module factory is created and read on every injection; the sections and the presenter
    // factory get their span size from the same module.
    W2ProfileFragment_MembersInjector.injectMSpanSize(instance, ProfileViewDxModule_ProvideSpanSizeFactory.create(profileViewDxModule).get());
    return instance;
  }
}
