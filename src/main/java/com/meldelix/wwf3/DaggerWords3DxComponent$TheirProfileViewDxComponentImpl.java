/*
 * Builds the dependency graph for the opponent-profile screen and injects three fragment types
 * from it. initialize assigns one provider per dependency: activity-based navigators, use cases on
 * the parent's repositories and schedulers, section presenters, three section objects, and the
 * top-level profile presenter that combines them. Most providers are plain lambdas that build a
 * new object on each get(), so each injection assembles a fresh presenter tree. Only the chat-mute
 * config, lifecycle relay and recycler adapter are memoized, and so are shared by every fragment
 * this instance injects.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay_Factory;
import com.meldelix.words2.Words2UXActivityNavigator;
import com.meldelix.words2.badge.domain.GetBadgeUserDatasForUserUseCase;
import com.meldelix.words2.badge.domain.GetCachedBadgeUserDatasForUserUseCase;
import com.meldelix.words2.badge.domain.W2BadgeTaxonomyHelper;
import com.meldelix.words2.badge.ui.W2BadgeCaseNavigator;
import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.chatmute.domain.ChatMuteEOSConfig;
import com.meldelix.words2.chatmute.domain.ChatMuteEOSConfig_Factory;
import com.meldelix.words2.chatmute.domain.ChatMuteTaxonomyHelper;
import com.meldelix.words2.common.dialogs.confirmation.ConfirmationDialogNavigator;
import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogNavigator;
import com.meldelix.words2.myprofile.ui.W2ProfileBadgesSectionPresenter;
import com.meldelix.words2.offlinedialog.ui.OfflineDialogNavigator;
import com.meldelix.words2.securitymenu.ui.SecurityMenuDialogNavigator;
import com.meldelix.words2.securitymenu.ui.SecurityMenuDialogPresenterFactory;
import com.meldelix.words2.theirprofile.ui.ComparativeLineGraphPresenter;
import com.meldelix.words2.theirprofile.ui.ComparativeStatsSection;
import com.meldelix.words2.theirprofile.ui.FirstHeadToHeadSection;
import com.meldelix.words2.theirprofile.ui.HeadToHeadWinsPresenter;
import com.meldelix.words2.theirprofile.ui.SecondHeadToHeadSection;
import com.meldelix.words2.theirprofile.ui.SimpleStatsComparisonPresenter;
import com.meldelix.words2.theirprofile.ui.TheirEnabledLanguagePresenter;
import com.meldelix.words2.theirprofile.ui.TheirProfileBonusTilesPresenter;
import com.meldelix.words2.theirprofile.ui.TheirProfileHeaderPresenter;
import com.meldelix.words2.theirprofile.ui.TheirProfileTogglePresenter;
import com.meldelix.words2.theirprofile.ui.TheirProfileViewDxComponent;
import com.meldelix.words2.theirprofile.ui.TheirProfileViewDxModule;
import com.meldelix.words2.theirprofile.ui.TheirProfileViewDxModule_MRecyclerViewAdapterFactory;
import com.meldelix.words2.theirprofile.ui.TheirProfileViewDxModule_ProvideActivityFactory;
import com.meldelix.words2.theirprofile.ui.TheirProfileViewDxModule_ProvideIsCurrentLanguageEnglishFactory;
import com.meldelix.words2.theirprofile.ui.TheirProfileViewDxModule_ProvideOpponentUserIdFactory;
import com.meldelix.words2.theirprofile.ui.TheirProfileViewDxModule_ProvidePresenterFactory;
import com.meldelix.words2.theirprofile.ui.TheirProfileViewDxModule_ProvideSpacerBetweenHeadToHeadSectionsFactory;
import com.meldelix.words2.theirprofile.ui.TheirProfileViewDxModule_ProvideSpanSizeFactory;
import com.meldelix.words2.theirprofile.ui.TheirProfileViewDxModule_ProvideTheirProfileViewFactory;
import com.meldelix.words2.theirprofile.ui.TheirProfileViewDxModule_ProvideUseFooterFactory;
import com.meldelix.words2.theirprofile.ui.TheirProfileViewDxModule_ProvideUseSpacerFactory;
import com.meldelix.words2.theirprofile.ui.TheirProfileViewDxModule_ProvidesShowOfflineDialogFactory;
import com.meldelix.words2.theirprofile.ui.W2TheirProfileFragment;
import com.meldelix.words2.theirprofile.ui.W2TheirProfileFragment_MembersInjector;
import com.meldelix.words2.theirprofile.ui.W2TheirProfileViewPresenter;
import com.meldelix.words2.webview.ui.WebViewNavigator;
import com.meldelix.words2.zlmc.domain.FetchProfileUseCase;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.meldelix.words2.myprofile.ui.ProfileCompetitiveFooterPresenter_Factory;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeManager;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;

/**
 * Every provider field is written once in initialize and only read after that. The lambdas read
 * sibling fields when invoked, not when created, so they may refer to fields assigned further
 * down.
 */
final class DaggerWords3DxComponent$TheirProfileViewDxComponentImpl implements com.meldelix.wwf3.theirprofile.ui.W3TheirProfileViewDxComponent {
  final DaggerWords3DxComponent component;
  private final TheirProfileViewDxModule theirProfileViewDxModule;
  /**
   * Unmemoized; it is read only by the security menu presenter factory, which holds the provider
   * itself.
   */
  private Provider<ChatMuteTaxonomyHelper> chatMuteTaxonomyHelperProvider;
  private Provider<SecurityMenuDialogPresenterFactory> securityMenuDialogPresenterFactoryProvider;
  private Provider<Words2UXActivityNavigator> words2UXActivityNavigatorProvider;
  private Provider<SecurityMenuDialogNavigator> securityMenuDialogNavigatorProvider;
  private Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider;
  private Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider;
  private Provider<CreateGameAgainstUserDialogNavigator> createGameAgainstUserDialogNavigatorProvider;
  /**
   * Each get() builds a header presenter with its own new create-game dialog navigator.
   */
  private Provider<TheirProfileHeaderPresenter> theirProfileHeaderPresenterProvider;
  private Provider<TheirEnabledLanguagePresenter> theirEnabledLanguagePresenterProvider;
  private Provider<GetBadgeUserDatasForUserUseCase> getBadgeUserDatasForUserUseCaseProvider;
  private Provider<GetCachedBadgeUserDatasForUserUseCase> getCachedBadgeUserDatasForUserUseCaseProvider;
  private Provider<FetchProfileUseCase> fetchProfileUseCaseProvider;
  private Provider<W2BadgeCaseNavigator> w2BadgeCaseNavigatorProvider;
  private Provider<W2BadgeTaxonomyHelper> w2BadgeTaxonomyHelperProvider;
  private Provider<WebViewNavigator> webViewNavigatorProvider;
  /**
   * Read only by the comparative stats section. Each get() builds the whole badge section,
   * including three new use cases and two new navigators.
   */
  private Provider<W2ProfileBadgesSectionPresenter> w2ProfileBadgesSectionPresenterProvider;
  /**
   * Not memoized, so each read yields a separate presenter. The comparative and first head-to-head
   * sections each receive four distinct ones, and the second head-to-head section receives one.
   */
  private Provider<SimpleStatsComparisonPresenter> simpleStatsComparisonPresenterProvider;
  private Provider<ComparativeLineGraphPresenter> comparativeLineGraphPresenterProvider;
  private Provider<ComparativeStatsSection> comparativeStatsSectionProvider;
  private Provider<HeadToHeadWinsPresenter> headToHeadWinsPresenterProvider;
  private Provider<FirstHeadToHeadSection> firstHeadToHeadSectionProvider;
  private Provider<TheirProfileTogglePresenter> theirProfileTogglePresenterProvider;
  private Provider<TheirProfileBonusTilesPresenter> theirProfileBonusTilesPresenterProvider;
  private Provider<SecondHeadToHeadSection> secondHeadToHeadSectionProvider;
  /**
   * Memoized per component instance and shared by the profile presenter and the chat-mute field of
   * every injected fragment.
   */
  private Provider<ChatMuteEOSConfig> chatMuteEOSConfigProvider;
  private Provider<W2TheirProfileViewPresenter> w2TheirProfileViewPresenterProvider;
  /**
   * Memoized; each listener and every injected fragment get this single relay.
   */
  private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;
  private Provider<ViewLifecycleListener> viewLifecycleListenerProvider;
  /**
   * Assigned last in initialize but read earlier inside the second head-to-head section lambda.
   * That works because the lambda reads the field only when invoked, after initialize has
   * returned.
   */
  private Provider<RecyclerViewAdapter> recyclerViewAdapterProvider;

  DaggerWords3DxComponent$TheirProfileViewDxComponentImpl(DaggerWords3DxComponent component, TheirProfileViewDxModule theirProfileViewDxModule) {
    this.component = component;
    // NullPointerException on a null module. Every module factory used below relies on this field.
    this.theirProfileViewDxModule = Preconditions.checkNotNull(theirProfileViewDxModule);
    initialize();
  }

  /**
   * Assignment order matters only where a field is passed as an object outside a lambda. No field
   * assigned here is used that way: the memoized wrappers take either parent fields or lambdas.
   */
  private void initialize() {
    // A new helper is built on the parent's taxonomy use case on each get().
    this.chatMuteTaxonomyHelperProvider = () -> new ChatMuteTaxonomyHelper(component.taxonomyUseCaseProvider.get());
    // Takes the parent's conversation center provider and the local taxonomy helper provider as
    // objects, so the factory decides when either is created.
    this.securityMenuDialogPresenterFactoryProvider = () -> new SecurityMenuDialogPresenterFactory(component.conversationCenterProvider, this.chatMuteTaxonomyHelperProvider);
    // As with several navigators below, each get() creates a new module activity factory and reads
    // the activity through it.
    this.words2UXActivityNavigatorProvider = () -> new Words2UXActivityNavigator(TheirProfileViewDxModule_ProvideActivityFactory.create(theirProfileViewDxModule).get());
    // Receives its own new presenter factory and UX navigator, separate from the UX navigator that
    // the profile presenter is given.
    this.securityMenuDialogNavigatorProvider = () -> new SecurityMenuDialogNavigator(TheirProfileViewDxModule_ProvideActivityFactory.create(theirProfileViewDxModule).get(), this.securityMenuDialogPresenterFactoryProvider.get(), this.words2UXActivityNavigatorProvider.get());
    this.confirmationDialogNavigatorProvider = () -> new ConfirmationDialogNavigator(TheirProfileViewDxModule_ProvideActivityFactory.create(theirProfileViewDxModule).get());
    // Combines the module's activity with a navigator factory taken from the parent component, not
    // the local one.
    this.offlineDialogNavigatorProvider = () -> new OfflineDialogNavigator(TheirProfileViewDxModule_ProvideActivityFactory.create(theirProfileViewDxModule).get(), component.words2UXActivityNavigatorFactoryProvider.get());
    // Combines the module's activity with three parent services: the create-game navigator
    // factory, the user center and the game center.
    this.createGameAgainstUserDialogNavigatorProvider = () -> new CreateGameAgainstUserDialogNavigator(TheirProfileViewDxModule_ProvideActivityFactory.create(theirProfileViewDxModule).get(), component.createGameAgainstUserNavigatorFactoryProvider.get(), component.words2UserCenterProvider.get(), component.gameCenterProvider.get());
    this.theirProfileHeaderPresenterProvider = () -> new TheirProfileHeaderPresenter(this.createGameAgainstUserDialogNavigatorProvider.get(), component.words2ZTrackHelperProvider.get());
    this.theirEnabledLanguagePresenterProvider = () -> new TheirEnabledLanguagePresenter(component.isTabletProvider.get());
    // This and the next two use cases share the parent's leak watcher, subscribe scheduler and
    // observer scheduler. They differ only in data source: the badge repository for two, the
    // profiles controller for the fetch.
    this.getBadgeUserDatasForUserUseCaseProvider = () -> new GetBadgeUserDatasForUserUseCase(component.badgeRepositoryProvider.get(), component.provideMemoryLeakWatcherProvider.get(), component.provideSubscribeSchedulerProvider.get(), component.provideObserverSchedulerProvider.get());
    this.getCachedBadgeUserDatasForUserUseCaseProvider = () -> new GetCachedBadgeUserDatasForUserUseCase(component.badgeRepositoryProvider.get(), component.provideMemoryLeakWatcherProvider.get(), component.provideSubscribeSchedulerProvider.get(), component.provideObserverSchedulerProvider.get());
    this.fetchProfileUseCaseProvider = () -> new FetchProfileUseCase(component.provideProfilesControllerProvider.get(), component.provideMemoryLeakWatcherProvider.get(), component.provideSubscribeSchedulerProvider.get(), component.provideObserverSchedulerProvider.get());
    this.w2BadgeCaseNavigatorProvider = () -> new W2BadgeCaseNavigator(TheirProfileViewDxModule_ProvideActivityFactory.create(theirProfileViewDxModule).get());
    this.w2BadgeTaxonomyHelperProvider = () -> new W2BadgeTaxonomyHelper(component.taxonomyUseCaseProvider.get());
    this.webViewNavigatorProvider = () -> new WebViewNavigator(TheirProfileViewDxModule_ProvideActivityFactory.create(theirProfileViewDxModule).get());
    // Eleven inputs per get(). The weekly challenge manager comes from a direct call to the
    // parent's provideWeeklyChallengeManager() each time, and the three use cases and two
    // navigators are all new.
    this.w2ProfileBadgesSectionPresenterProvider = () -> new W2ProfileBadgesSectionPresenter(component.providesWords2ApplicationProvider.get(), component.words2UserCenterProvider.get(), ((Provider<WeeklyChallengeManager>) () -> component.provideWeeklyChallengeManager()).get(), component.w2BadgeManagerProvider.get(), this.getBadgeUserDatasForUserUseCaseProvider.get(), this.getCachedBadgeUserDatasForUserUseCaseProvider.get(), this.fetchProfileUseCaseProvider.get(), this.w2BadgeCaseNavigatorProvider.get(), this.w2BadgeTaxonomyHelperProvider.get(), this.webViewNavigatorProvider.get(), component.provideEventBusProvider.get());
    this.simpleStatsComparisonPresenterProvider = () -> new SimpleStatsComparisonPresenter();
    this.comparativeLineGraphPresenterProvider = () -> new ComparativeLineGraphPresenter();
    // The four simple comparison presenters passed here are four distinct objects, and the badge
    // section is built in full on every get(). The show-offline-dialog value is read from the
    // module through a new factory.
    this.comparativeStatsSectionProvider = () -> new ComparativeStatsSection(this.theirEnabledLanguagePresenterProvider.get(), this.w2ProfileBadgesSectionPresenterProvider.get(), this.simpleStatsComparisonPresenterProvider.get(), this.simpleStatsComparisonPresenterProvider.get(), this.simpleStatsComparisonPresenterProvider.get(), this.simpleStatsComparisonPresenterProvider.get(), this.comparativeLineGraphPresenterProvider.get(), component.isTabletProvider.get(), TheirProfileViewDxModule_ProvidesShowOfflineDialogFactory.create(theirProfileViewDxModule).get(), component.providesWords2ApplicationProvider.get(), component.w2BadgeEOSConfigProvider.get());
    this.headToHeadWinsPresenterProvider = () -> new HeadToHeadWinsPresenter();
    // The show-offline-dialog value is read twice, through two separate module factories. Each of
    // the four comparison presenters and the head-to-head presenter is new.
    this.firstHeadToHeadSectionProvider = () -> new FirstHeadToHeadSection(this.headToHeadWinsPresenterProvider.get(), this.simpleStatsComparisonPresenterProvider.get(), this.simpleStatsComparisonPresenterProvider.get(), this.simpleStatsComparisonPresenterProvider.get(), this.simpleStatsComparisonPresenterProvider.get(), this.comparativeLineGraphPresenterProvider.get(), component.isTabletProvider.get(), TheirProfileViewDxModule_ProvidesShowOfflineDialogFactory.create(theirProfileViewDxModule).get(), TheirProfileViewDxModule_ProvidesShowOfflineDialogFactory.create(theirProfileViewDxModule).get(), component.providesWords2ApplicationProvider.get());
    this.theirProfileTogglePresenterProvider = () -> new TheirProfileTogglePresenter(component.words2ZTrackHelperProvider.get());
    this.theirProfileBonusTilesPresenterProvider = () -> new TheirProfileBonusTilesPresenter();
    // The adapter argument passes through four nested module adapter factories, each using the
    // previous one as its source, with the memoized adapter innermost. The footer presenter comes
    // from its own factory's get(), and the show-offline-dialog value is read three times.
    this.secondHeadToHeadSectionProvider = () -> new SecondHeadToHeadSection(this.theirProfileTogglePresenterProvider.get(), this.simpleStatsComparisonPresenterProvider.get(), this.theirProfileBonusTilesPresenterProvider.get(), ProfileCompetitiveFooterPresenter_Factory.create().get(), component.isTabletProvider.get(), TheirProfileViewDxModule_ProvidesShowOfflineDialogFactory.create(theirProfileViewDxModule).get(), TheirProfileViewDxModule_ProvidesShowOfflineDialogFactory.create(theirProfileViewDxModule).get(), TheirProfileViewDxModule_ProvidesShowOfflineDialogFactory.create(theirProfileViewDxModule).get(), TheirProfileViewDxModule_MRecyclerViewAdapterFactory.create(theirProfileViewDxModule, TheirProfileViewDxModule_MRecyclerViewAdapterFactory.create(theirProfileViewDxModule, TheirProfileViewDxModule_MRecyclerViewAdapterFactory.create(theirProfileViewDxModule, TheirProfileViewDxModule_MRecyclerViewAdapterFactory.create(theirProfileViewDxModule, this.recyclerViewAdapterProvider)))).get());
    // The parent's event bus and EOS manager providers are passed as objects now. The config is
    // created on the first get() and reused afterward, so those parent fields must already be set
    // when this instance is constructed.
    this.chatMuteEOSConfigProvider = DoubleCheck.provider(ChatMuteEOSConfig_Factory.create(component.provideEventBusProvider, component.eOSManagerProvider));
    // Each get() builds a whole new tree: four navigators, the header presenter and all three
    // sections. Only the chat-mute config and the parent's services are shared. The module
    // supplies the view, opponent user id, span size and two show-offline-dialog reads.
    this.w2TheirProfileViewPresenterProvider = () -> new W2TheirProfileViewPresenter(TheirProfileViewDxModule_ProvideTheirProfileViewFactory.create(theirProfileViewDxModule).get(), TheirProfileViewDxModule_ProvideOpponentUserIdFactory.create(theirProfileViewDxModule).get(), component.providesWords2ApplicationProvider.get(), component.words2UserCenterProvider.get(), component.words2ZTrackHelperProvider.get(), component.words2ConnectivityManagerProvider.get(), component.userStatsManagerProvider.get(), ((Provider<DiscoverManager>) () -> component.provideDiscoverManager()).get(), component.brandedSoloPlayManagerProvider.get(), component.blockUsersManagerProvider.get(), this.securityMenuDialogNavigatorProvider.get(), this.words2UXActivityNavigatorProvider.get(), this.confirmationDialogNavigatorProvider.get(), this.offlineDialogNavigatorProvider.get(), this.theirProfileHeaderPresenterProvider.get(), this.comparativeStatsSectionProvider.get(), this.firstHeadToHeadSectionProvider.get(), this.secondHeadToHeadSectionProvider.get(), this.chatMuteEOSConfigProvider.get(), component.provideSpacerFactoryProvider.get(), TheirProfileViewDxModule_ProvideSpanSizeFactory.create(theirProfileViewDxModule).get(), component.isTabletProvider.get(), TheirProfileViewDxModule_ProvidesShowOfflineDialogFactory.create(theirProfileViewDxModule).get(), TheirProfileViewDxModule_ProvidesShowOfflineDialogFactory.create(theirProfileViewDxModule).get());
    this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
    // Not memoized, but every listener it makes wraps the one memoized relay.
    this.viewLifecycleListenerProvider = () -> new ViewLifecycleListener(this.viewLifecycleRelayProvider.get());
    // Memoized, so the listener provider is called only on the first get(), and every later get()
    // returns the adapter built with that listener.
    this.recyclerViewAdapterProvider = DoubleCheck.provider((Provider<RecyclerViewAdapter>) () -> new RecyclerViewAdapter(this.viewLifecycleListenerProvider.get()));
  }

  @Override
  public void inject(W2TheirProfileFragment fragment) {
    injectW2TheirProfileFragment(fragment);
  }

  /**
   * Fills the base MvpFragment fields first, then the W2 fragment's span size, adapter and
   * chat-mute config.
   */
  private W2TheirProfileFragment injectW2TheirProfileFragment(W2TheirProfileFragment instance) {
    // The module's presenter factory receives the presenter provider, and get() goes through the
    // module with that provider as its input.
    MvpFragment_MembersInjector.injectMPresenter(instance, TheirProfileViewDxModule_ProvidePresenterFactory.create(theirProfileViewDxModule, this.w2TheirProfileViewPresenterProvider).get());
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, this.viewLifecycleRelayProvider.get());
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, component.provideExceptionLoggerProvider.get());
    W2TheirProfileFragment_MembersInjector.injectMSpanSize(instance, TheirProfileViewDxModule_ProvideSpanSizeFactory.create(theirProfileViewDxModule).get());
    // Here the adapter passes through two nested module factory layers around the memoized
    // adapter, unlike the four layers used in the second head-to-head section.
    W2TheirProfileFragment_MembersInjector.injectMAdapter(instance, TheirProfileViewDxModule_MRecyclerViewAdapterFactory.create(theirProfileViewDxModule, TheirProfileViewDxModule_MRecyclerViewAdapterFactory.create(theirProfileViewDxModule, this.recyclerViewAdapterProvider)).get());
    W2TheirProfileFragment_MembersInjector.injectMChatMuteEOSConfig(instance, this.chatMuteEOSConfigProvider.get());
    return instance;
  }

  @Override
  public void inject(com.meldelix.wwf3.theirprofile.ui.W3TheirProfileFragment fragment) {
    // The members injector holds provider objects, so the presenter, span size and adapter are
    // resolved only during injectMembers. The adapter goes through one module factory layer.
    com.meldelix.wwf3.theirprofile.ui.W3TheirProfileFragment_MembersInjector.create(TheirProfileViewDxModule_ProvidePresenterFactory.create(theirProfileViewDxModule, this.w2TheirProfileViewPresenterProvider), this.viewLifecycleRelayProvider, component.provideExceptionLoggerProvider, TheirProfileViewDxModule_ProvideSpanSizeFactory.create(theirProfileViewDxModule), TheirProfileViewDxModule_MRecyclerViewAdapterFactory.create(theirProfileViewDxModule, this.recyclerViewAdapterProvider), this.chatMuteEOSConfigProvider).injectMembers(fragment);
  }

  @Override
  public void inject(com.meldelix.wwf3.theirprofile.ui.RNW3TheirProfileFragment fragment) {
    // Shares the presenter path, relay, logger and chat-mute config with the W3 variant. In place
    // of span size and adapter, it takes the parent's provideRNHelperProvider and application
    // provider.
    com.meldelix.wwf3.theirprofile.ui.RNW3TheirProfileFragment_MembersInjector.create(TheirProfileViewDxModule_ProvidePresenterFactory.create(theirProfileViewDxModule, this.w2TheirProfileViewPresenterProvider), this.viewLifecycleRelayProvider, component.provideExceptionLoggerProvider, component.provideRNHelperProvider, component.providesWords2ApplicationProvider, this.chatMuteEOSConfigProvider).injectMembers(fragment);
  }
}
