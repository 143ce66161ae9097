/*
 * Builds the your-info profile tab around one memoized presenter and one memoized recycler
 * adapter, plus the per-section providers the presenter factory draws on. initialize() only
 * assigns lambdas and wrapped factories that read other fields when get() runs, which lets a
 * provider refer to a field assigned later in the method. The activity, view lifecycle relay, main
 * adapter and presenter are memoized per component, so every navigator shares one activity; every
 * other provider builds a new object per get(). inject() hands the fragment the memoized
 * presenter, relay and adapter, with the span size read from the module on each request.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.badge.domain.GetBadgeUserDatasForUserUseCase;
import com.meldelix.words2.badge.domain.GetCachedBadgeUserDatasForUserUseCase;
import com.meldelix.words2.badge.domain.W2BadgeTaxonomyHelper;
import com.meldelix.words2.badge.ui.W2BadgeCaseNavigator;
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
import com.meldelix.words2.myprofile.ui.ProfileEnabledLanguagePresenter;
import com.meldelix.words2.settings.ui.SettingsNavigator;
import com.meldelix.words2.soloplay.ui.SoloPlayPresenter;
import com.meldelix.words2.myprofile.ui.W2ProfileBadgesSectionPresenter;
import com.meldelix.words2.myprofile.ui.BasicStatsFooterPresenter;
import com.meldelix.words2.zlmc.domain.FetchProfileUseCase;
import com.meldelix.words2.myprofile.ui.ProfileBonusTilesPresenter;
import com.meldelix.words2.myprofile.ui.ProfileCircleStatPresenter;
import com.meldelix.words2.myprofile.ui.ProfileLineGraphPresenter_Factory;
import com.meldelix.words2.myprofile.ui.SectionEntryRingPresenter;
import com.meldelix.words2.ui.main.myprofile.sections.CompetitiveStatsSection;
import com.meldelix.words2.myprofile.ui.ProfileTogglePresenter;
import com.meldelix.words2.myprofile.ui.WinTieLossPresenter;
import com.meldelix.words2.myprofile.ui.ProfileWordStatPresenter_Factory;
import com.meldelix.words2.webview.ui.WebViewNavigator;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeManager;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.game.domain.GetGameIdWithStreakUserUseCase;
import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogNavigatorFactory;
import com.meldelix.wwf3.achievements.ui.ProfileAchievementsMapPresenter;
import com.meldelix.wwf3.common.recyclerview.W3SpacerFactory;
import com.meldelix.wwf3.myprofile.ui.TopStreaksSection;
import com.meldelix.words2.ui.main.myprofile.sections.BasicStatsSection;
import com.meldelix.wwf3.myprofile.ui.W3BasicStatsSection;
import com.meldelix.wwf3.myprofile.ui.W3MyProfileHeaderPresenter;
import com.meldelix.wwf3.myprofile.ui.YourInfoComponent;
import com.meldelix.wwf3.myprofile.ui.YourInfoFragment;
import com.meldelix.wwf3.myprofile.ui.YourInfoFragment_MembersInjector;
import com.meldelix.wwf3.myprofile.ui.YourInfoViewPresenter;
import com.meldelix.wwf3.myprofile.ui.YourInfoViewPresenterDxModule;
import com.meldelix.wwf3.myprofile.ui.YourInfoViewPresenterDxModule_MRecyclerViewAdapterFactory;
import com.meldelix.wwf3.myprofile.ui.YourInfoViewPresenterDxModule_ProvideActivityFactory;
import com.meldelix.wwf3.myprofile.ui.YourInfoViewPresenterDxModule_ProvideHorizontalSimpleStatePresenterFactory;
import com.meldelix.wwf3.myprofile.ui.YourInfoViewPresenterDxModule_ProvideNetworkRequiredSectionFactory;
import com.meldelix.wwf3.myprofile.ui.YourInfoViewPresenterDxModule_ProvidePresenterFactory;
import com.meldelix.wwf3.myprofile.ui.YourInfoViewPresenterFactory;
import com.meldelix.wwf3.streaks.domain.GetTopStreaksCellPresentersUseCase;
import com.meldelix.wwf3.streaks.domain.StreaksTaxonomyHelper;
import com.meldelix.wwf3.streaks.ui.StreaksInfoDialogNavigatorFactory;
import com.meldelix.wwf3.streaks.ui.TopStreaksCellPresenterFactory;
import com.meldelix.wwf3.streaks.ui.TopStreaksPresenter;

/**
 * Injects a YourInfoFragment: the profile header, basic and competitive stats, top streaks and
 * achievements map sections of one your-info tab, built as ProfileViewDxComponentImpl builds the words2
 * profile's, with the wwf3 header and basic stats section.
 */
final class DaggerWords3DxComponent$YourInfoComponentImpl implements YourInfoComponent {
  final DaggerWords3DxComponent component;
  private final YourInfoViewPresenterDxModule yourInfoViewPresenterDxModule;
  private Provider<Words2UXBaseActivity> provideActivityProvider;
  private Provider<GameNavigator> gameNavigatorProvider;
  private Provider<CreateGameErrorDialogNavigator> createGameErrorDialogNavigatorProvider;
  private Provider<CreateSoloPlayNavigator> createSoloPlayNavigatorProvider;
  private Provider<SoloPlayPresenter> soloPlayPresenterProvider;
  private Provider<NetworkRequiredPresenter> networkRequiredPresenterProvider;
  private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;
  private Provider<ViewLifecycleListener> viewLifecycleListenerProvider;
  private Provider<RecyclerViewAdapter> recyclerViewAdapterProvider;
  private Provider<SettingsNavigator> settingsNavigatorProvider;
  private Provider<HelpNavigator> helpNavigatorProvider;
  private Provider<EditProfileNavigator> editProfileNavigatorProvider;
  private Provider<W3MyProfileHeaderPresenter> w3MyProfileHeaderPresenterProvider;
  private Provider<LanguageSelectorActivityNavigator> languageSelectorActivityNavigatorProvider;
  private Provider<ProfileEnabledLanguagePresenter> profileEnabledLanguagePresenterProvider;
  private Provider<GetBadgeUserDatasForUserUseCase> getBadgeUserDatasForUserUseCaseProvider;
  private Provider<GetCachedBadgeUserDatasForUserUseCase> getCachedBadgeUserDatasForUserUseCaseProvider;
  private Provider<FetchProfileUseCase> fetchProfileUseCaseProvider;
  private Provider<W2BadgeCaseNavigator> w2BadgeCaseNavigatorProvider;
  private Provider<W2BadgeTaxonomyHelper> w2BadgeTaxonomyHelperProvider;
  private Provider<WebViewNavigator> webViewNavigatorProvider;
  private Provider<W2ProfileBadgesSectionPresenter> w2ProfileBadgesSectionPresenterProvider;
  private Provider<BasicStatsSection> basicStatsSectionProvider;
  private Provider<CompetitiveStatsSection> competitiveStatsSectionProvider;
  private Provider<StreaksTaxonomyHelper> streaksTaxonomyHelperProvider;
  private Provider<GetGameIdWithStreakUserUseCase> getGameIdWithStreakUserUseCaseProvider;
  private Provider<CreateGameAgainstUserDialogNavigatorFactory> createGameAgainstUserDialogNavigatorFactoryProvider;
  private Provider<TopStreaksCellPresenterFactory> topStreaksCellPresenterFactoryProvider;
  private Provider<GetTopStreaksCellPresentersUseCase> getTopStreaksCellPresentersUseCaseProvider;
  private Provider<TopStreaksPresenter> topStreaksPresenterProvider;
  private Provider<TopStreaksSection> topStreaksSectionProvider;
  private Provider<YourInfoViewPresenterFactory> yourInfoViewPresenterFactoryProvider;
  private Provider<YourInfoViewPresenter> providePresenterProvider;
  private Provider<RecyclerViewAdapter> mainRecyclerViewAdapterProvider;

  DaggerWords3DxComponent$YourInfoComponentImpl(DaggerWords3DxComponent component, YourInfoViewPresenterDxModule yourInfoViewPresenterDxModule) {
    this.component = component;
    // Preconditions.checkNotNull throws NullPointerException on a null module, before initialize()
    // builds anything from it.
    this.yourInfoViewPresenterDxModule = Preconditions.checkNotNull(yourInfoViewPresenterDxModule);
    initialize();
  }

  private void initialize() {
    // Local alias so the lambdas and method references below capture the module value directly
    // instead of reading the field through this.
    final YourInfoViewPresenterDxModule module = this.yourInfoViewPresenterDxModule;
    // Memoized, so every navigator built below runs on the same activity, whichever provider
    // reaches it first.
    this.provideActivityProvider = DoubleCheck.provider(YourInfoViewPresenterDxModule_ProvideActivityFactory.create(module));
    this.gameNavigatorProvider = () -> new GameNavigator(this.provideActivityProvider.get(), component.gameCenterProvider.get());
    this.createGameErrorDialogNavigatorProvider = () -> new CreateGameErrorDialogNavigator(this.provideActivityProvider.get(), component.createGameSearchUserNameNavigatorFactoryProvider.get(), component.createGameErrorDialogNavigatorFactoryProvider.get(), component.gameNavigatorFactoryProvider.get());
    // The solo play chain: each navigator pulls a new game navigator and error dialog navigator,
    // the presenter on the next line wraps one, and the network-required section factory receives
    // that presenter's provider.
    this.createSoloPlayNavigatorProvider = () -> new CreateSoloPlayNavigator(this.provideActivityProvider.get(), this.gameNavigatorProvider.get(), this.createGameErrorDialogNavigatorProvider.get(), component.gameCreateManagerProvider.get(), component.provideEventBusProvider.get());
    this.soloPlayPresenterProvider = () -> new SoloPlayPresenter(this.createSoloPlayNavigatorProvider.get(), component.words2ZTrackHelperProvider.get(), component.words2ConnectivityManagerProvider.get());
    this.networkRequiredPresenterProvider = () -> new NetworkRequiredPresenter();
    // The cast turns the constructor reference into a Provider for DoubleCheck; the fragment and
    // every listener made on the next line share this one relay.
    this.viewLifecycleRelayProvider = DoubleCheck.provider((Provider<ViewLifecycleRelay>) ViewLifecycleRelay::new);
    this.viewLifecycleListenerProvider = () -> new ViewLifecycleListener(this.viewLifecycleRelayProvider.get());
    // A new adapter per get(); only the memoized main adapter further down keeps a single
    // instance.
    this.recyclerViewAdapterProvider = () -> new RecyclerViewAdapter(this.viewLifecycleListenerProvider.get());
    this.settingsNavigatorProvider = () -> new SettingsNavigator(this.provideActivityProvider.get(), component.providesWords2ApplicationProvider.get());
    this.helpNavigatorProvider = () -> new HelpNavigator(this.provideActivityProvider.get(), component.helpshiftManagerProvider.get());
    this.editProfileNavigatorProvider = () -> new EditProfileNavigator(this.provideActivityProvider.get(), component.words2UserCenterProvider.get(), component.provideExceptionLoggerProvider.get());
    // Each header presenter gets fresh settings, help and edit-profile navigators on the shared
    // activity, plus three parent values resolved at that get().
    this.w3MyProfileHeaderPresenterProvider = () -> new W3MyProfileHeaderPresenter(component.words2UserCenterProvider.get(), this.settingsNavigatorProvider.get(), this.helpNavigatorProvider.get(), this.editProfileNavigatorProvider.get(), component.words2ZTrackHelperProvider.get(), component.achievementsEOSConfigProvider.get());
    this.languageSelectorActivityNavigatorProvider = () -> new LanguageSelectorActivityNavigator(this.provideActivityProvider.get());
    this.profileEnabledLanguagePresenterProvider = () -> new ProfileEnabledLanguagePresenter(this.languageSelectorActivityNavigatorProvider.get(), component.isTabletProvider.get());
    // The three use cases take their data source first, then the parent's memory leak watcher and
    // the subscribe and observer schedulers in that order.
    this.getBadgeUserDatasForUserUseCaseProvider = () -> new GetBadgeUserDatasForUserUseCase(component.badgeRepositoryProvider.get(), component.provideMemoryLeakWatcherProvider.get(), component.provideSubscribeSchedulerProvider.get(), component.provideObserverSchedulerProvider.get());
    this.getCachedBadgeUserDatasForUserUseCaseProvider = () -> new GetCachedBadgeUserDatasForUserUseCase(component.badgeRepositoryProvider.get(), component.provideMemoryLeakWatcherProvider.get(), component.provideSubscribeSchedulerProvider.get(), component.provideObserverSchedulerProvider.get());
    this.fetchProfileUseCaseProvider = () -> new FetchProfileUseCase(component.provideProfilesControllerProvider.get(), component.provideMemoryLeakWatcherProvider.get(), component.provideSubscribeSchedulerProvider.get(), component.provideObserverSchedulerProvider.get());
    this.w2BadgeCaseNavigatorProvider = () -> new W2BadgeCaseNavigator(this.provideActivityProvider.get());
    this.w2BadgeTaxonomyHelperProvider = () -> new W2BadgeTaxonomyHelper(component.taxonomyUseCaseProvider.get());
    this.webViewNavigatorProvider = () -> new WebViewNavigator(this.provideActivityProvider.get());
    // Wrapping provideWeeklyChallengeManager() in a Provider and calling get() at once means the
    // method runs for every badges presenter created, along with fresh badge use cases, navigators
    // and taxonomy helper.
    this.w2ProfileBadgesSectionPresenterProvider = () -> new W2ProfileBadgesSectionPresenter(component.providesWords2ApplicationProvider.get(), component.words2UserCenterProvider.get(), ((Provider<WeeklyChallengeManager>) () -> component.provideWeeklyChallengeManager()).get(), component.w2BadgeManagerProvider.get(), this.getBadgeUserDatasForUserUseCaseProvider.get(), this.getCachedBadgeUserDatasForUserUseCaseProvider.get(), this.fetchProfileUseCaseProvider.get(), this.w2BadgeCaseNavigatorProvider.get(), this.w2BadgeTaxonomyHelperProvider.get(), this.webViewNavigatorProvider.get(), component.provideEventBusProvider.get());
    // A W3BasicStatsSection fills the BasicStatsSection slot. The span size is read from the
    // module per section, four separate provideVerticalSimpleStatePresenter() calls and two
    // horizontal factory gets fill the state slots, and the ring, circle, footer and win-tie-loss
    // presenters are new each time.
    this.basicStatsSectionProvider = () -> new W3BasicStatsSection(module.provideSpanSize(), this.profileEnabledLanguagePresenterProvider.get(), this.w2ProfileBadgesSectionPresenterProvider.get(), new WinTieLossPresenter(), module.provideVerticalSimpleStatePresenter(), module.provideVerticalSimpleStatePresenter(), module.provideVerticalSimpleStatePresenter(), module.provideVerticalSimpleStatePresenter(), YourInfoViewPresenterDxModule_ProvideHorizontalSimpleStatePresenterFactory.create(module).get(), YourInfoViewPresenterDxModule_ProvideHorizontalSimpleStatePresenterFactory.create(module).get(), new SectionEntryRingPresenter(), new SectionEntryRingPresenter(), new ProfileCircleStatPresenter(), new BasicStatsFooterPresenter(), component.isTabletProvider.get(), component.w2BadgeManagerProvider.get());
    // Reads mainRecyclerViewAdapterProvider, which is assigned only near the end of initialize();
    // this works because the lambda reads the field on get(), so this provider must not be called
    // before initialize() returns. The section then holds the same adapter the fragment is
    // injected with.
    this.competitiveStatsSectionProvider = () -> new CompetitiveStatsSection(module.provideSpanSize(), new ProfileTogglePresenter(), ProfileLineGraphPresenter_Factory.newProfileLineGraphPresenter(), ProfileWordStatPresenter_Factory.newProfileWordStatPresenter(), ProfileWordStatPresenter_Factory.newProfileWordStatPresenter(), module.provideVerticalSimpleStatePresenter(), module.provideVerticalSimpleStatePresenter(), module.provideVerticalSimpleStatePresenter(), new ProfileBonusTilesPresenter(), component.isTabletProvider.get(), this.mainRecyclerViewAdapterProvider.get());
    this.streaksTaxonomyHelperProvider = () -> new StreaksTaxonomyHelper(component.taxonomyUseCaseProvider.get());
    this.getGameIdWithStreakUserUseCaseProvider = () -> new GetGameIdWithStreakUserUseCase(component.provideMemoryLeakWatcherProvider.get(), component.provideSubscribeSchedulerProvider.get(), component.provideObserverSchedulerProvider.get(), component.gameCenterProvider.get());
    // The dialog navigator factory keeps the parent's three providers unresolved.
    this.createGameAgainstUserDialogNavigatorFactoryProvider = () -> new CreateGameAgainstUserDialogNavigatorFactory(component.createGameAgainstUserNavigatorFactoryProvider, component.words2UserCenterProvider, component.gameCenterProvider);
    // The cell presenter factory receives providers, not instances, so none of the game navigator,
    // game-id use case, dialog navigator factory or taxonomy helper is built when the factory is.
    this.topStreaksCellPresenterFactoryProvider = () -> new TopStreaksCellPresenterFactory(component.words2UserCenterProvider, this.gameNavigatorProvider, this.getGameIdWithStreakUserUseCaseProvider, this.createGameAgainstUserDialogNavigatorFactoryProvider, this.streaksTaxonomyHelperProvider);
    // Each use case gets a fresh cell presenter factory along with the parent's streaks manager,
    // user repository, leak watcher and schedulers.
    this.getTopStreaksCellPresentersUseCaseProvider = () -> new GetTopStreaksCellPresentersUseCase(component.streaksManagerSingletonProvider.get(), component.userRepositoryProvider.get(), this.topStreaksCellPresenterFactoryProvider.get(), component.provideMemoryLeakWatcherProvider.get(), component.provideSubscribeSchedulerProvider.get(), component.provideObserverSchedulerProvider.get());
    this.topStreaksPresenterProvider = () -> new TopStreaksPresenter(this.getTopStreaksCellPresentersUseCaseProvider.get(), new StreaksInfoDialogNavigatorFactory(), this.streaksTaxonomyHelperProvider.get());
    // Each section built here gets a new top streaks presenter and the parent's streaks manager.
    this.topStreaksSectionProvider = () -> new TopStreaksSection(component.streaksManagerSingletonProvider.get(), this.topStreaksPresenterProvider.get());
    // The presenter factory receives providers for the header and every section, so sections are
    // made when the factory calls get(), not here. Span size goes in twice as
    // module::provideSpanSize, once directly and once to the network-required section factory;
    // W3SpacerFactory::new and ProfileAchievementsMapPresenter::new give a new object per get().
    this.yourInfoViewPresenterFactoryProvider = () -> new YourInfoViewPresenterFactory(this.w3MyProfileHeaderPresenterProvider, this.basicStatsSectionProvider, this.competitiveStatsSectionProvider, component.words2UserCenterProvider, component.provideEventBusProvider, component.words2ConnectivityManagerProvider, module::provideSpanSize, YourInfoViewPresenterDxModule_ProvideNetworkRequiredSectionFactory.create(module, this.soloPlayPresenterProvider, this.networkRequiredPresenterProvider, component.provideSpacerFactoryProvider, module::provideSpanSize), W3SpacerFactory::new, this.topStreaksSectionProvider, ProfileAchievementsMapPresenter::new, component.achievementsEOSConfigProvider, component.provideExceptionLoggerProvider, component.customTileManagerProvider);
    // Memoized: the first get() asks the module's factory for the main adapter using the plain
    // adapter provider, and every later get(), from CompetitiveStatsSection or inject(), returns
    // that same adapter.
    this.mainRecyclerViewAdapterProvider = DoubleCheck.provider(YourInfoViewPresenterDxModule_MRecyclerViewAdapterFactory.create(module, this.recyclerViewAdapterProvider));
    // Memoized and assigned last: the presenter factory is resolved only on the first get(), then
    // the module's presenter is reused for every fragment this component injects.
    this.providePresenterProvider = DoubleCheck.provider(YourInfoViewPresenterDxModule_ProvidePresenterFactory.create(module, this.yourInfoViewPresenterFactoryProvider));
  }

  @Override
  public void inject(YourInfoFragment fragment) {
    // Span size is passed as a method reference on the module field, so the fragment calls
    // provideSpanSize() on each get(); the other component providers are memoized, so the fragment
    // holds the same adapter CompetitiveStatsSection holds.
    YourInfoFragment_MembersInjector.create(this.providePresenterProvider, this.viewLifecycleRelayProvider, component.provideExceptionLoggerProvider, this.mainRecyclerViewAdapterProvider, this.yourInfoViewPresenterDxModule::provideSpanSize).injectMembers(fragment);
  }
}
