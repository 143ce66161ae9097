/*
 * Builds, in initialize, a graph of providers behind one memoized W3FriendsListPresenter. On each
 * inject call it hands that presenter to a members injector, together with the shared relay, a new
 * adapter, and the parent's exception logger and tracking helper. Section and cell-presenter
 * factories hold providers, so invite, profile, create-game and Facebook navigators are built only
 * when a cell or section asks. Every navigator takes the module's activity, fetched afresh each
 * time, and the Facebook manager is fetched from the parent on every use. Fields must be assigned
 * in the order shown, because each _Factory.create call captures whatever provider a field holds
 * at that moment.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay_Factory;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.recyclerview.W2SpacerPresenterFactory;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.discover.ui.DiscoverProfileSingleCardNavigator;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.facebook.domain.SetFacebookLoggedOutUseCase;
import com.meldelix.words2.facebook.ui.FacebookAuthPresenter;
import com.meldelix.words2.facebook.ui.FacebookInviteFriendNavigator;
import com.meldelix.words2.facebook.ui.FacebookLoginDialogNavigator;
import com.meldelix.words2.friendslist.ui.FriendsListInviteFriendsPresenter;
import com.meldelix.words2.friendslist.ui.FriendsListInviteFriendsPresenter_Factory;
import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogNavigator;
import com.meldelix.words2.game.ui.GameNavigator;
import com.meldelix.words2.offlinedialog.ui.OfflineDialogNavigator;
import com.meldelix.words2.smsinvite.ui.SmsInviteFriendNavigator;
import com.meldelix.words2.theirprofile.ui.TheirProfileNavigator;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.wwf3.friendslist.ui.W3FriendsListCellPresenterFactory;
import com.meldelix.wwf3.friendslist.ui.W3FriendsListCellPresenterFactory_Factory;
import com.meldelix.wwf3.friendslist.ui.W3FriendsListDxComponent;
import com.meldelix.wwf3.friendslist.ui.W3FriendsListFragment;
import com.meldelix.wwf3.friendslist.ui.W3FriendsListFragment_MembersInjector;
import com.meldelix.wwf3.friendslist.ui.W3FriendsListPresenter;
import com.meldelix.wwf3.friendslist.ui.W3FriendsListPresenter_Factory;
import com.meldelix.wwf3.friendslist.ui.W3FriendsListViewDxModule;
import com.meldelix.wwf3.friendslist.ui.W3FriendsListViewDxModule_ProvideActivityFactory;
import com.meldelix.wwf3.friendslist.ui.W3FriendsListViewDxModule_ProvideAddSpacersFactory;
import com.meldelix.wwf3.friendslist.ui.W3FriendsListViewDxModule_ProvideFacebookConnectPresenterUpperCaseFactory;
import com.meldelix.wwf3.friendslist.ui.W3FriendsListViewDxModule_ProvideFriendsListViewFactory;
import com.meldelix.wwf3.friendslist.ui.W3FriendsListViewDxModule_ProvideHasSearchHeaderFactory;
import com.meldelix.wwf3.friendslist.ui.W3FriendsListViewDxModule_ProvideSpacerFactoryFactory;
import com.meldelix.wwf3.friendslist.ui.W3FriendsListViewDxModule_ProvideUpperCaseHeadersFactory;
import com.meldelix.wwf3.friendslist.ui.W3ReferralsCellPresenterFactory;
import com.meldelix.wwf3.friendslist.ui.W3ReferralsCellPresenterFactory_Factory;
import com.meldelix.wwf3.navigators.W3CreateGameNavigator;
import com.meldelix.wwf3.referrals.ui.W3ReferralsWidgetPresenter;
import com.meldelix.wwf3.referrals.ui.W3ReferralsWidgetPresenter_Factory;
import com.meldelix.wwf3.socialscreen.ui.W3EmptySearchResultsPresenter_Factory;
import com.meldelix.wwf3.socialscreen.ui.W3FacebookSection;
import com.meldelix.wwf3.socialscreen.ui.W3FacebookSection_Factory;
import com.meldelix.wwf3.socialscreen.ui.W3ReferralsCellSocialPresenter_Factory;
import com.meldelix.wwf3.socialscreen.ui.W3ReferralsSection;
import com.meldelix.wwf3.socialscreen.ui.W3ReferralsSection_Factory;
import com.meldelix.wwf3.tappablefriends.domain.TappableFriendsEOSConfig;
import com.meldelix.wwf3.tappablefriends.domain.TappableFriendsEOSConfig_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Injects a W3FriendsListFragment: the wwf3 friends list presenter, built from the module's view, activity and
 * list options and the parent's singletons (the W3ReferralsManager under the W2ReferralsManager type), and the
 * fragment's adapter, whose cells follow the fragment's own lifecycle relay.
 */
final class DaggerWords3DxComponent$W3FriendsListDxComponentImpl implements W3FriendsListDxComponent {
  final DaggerWords3DxComponent component;
  private final W3FriendsListViewDxModule module;
  private Provider<GameNavigator> gameNavigatorProvider;
  private Provider<W3CreateGameNavigator> w3CreateGameNavigatorProvider;
  private Provider<W3ReferralsWidgetPresenter> w3ReferralsWidgetPresenterProvider;
  private Provider<W3ReferralsSection> w3ReferralsSectionProvider;
  private Provider<FriendsListInviteFriendsPresenter> friendsListInviteFriendsPresenterProvider;
  private Provider<W3ReferralsCellPresenterFactory> w3ReferralsCellPresenterFactoryProvider;
  private Provider<CreateGameAgainstUserDialogNavigator> createGameAgainstUserDialogNavigatorProvider;
  private Provider<FacebookInviteFriendNavigator> facebookInviteFriendNavigatorProvider;
  private Provider<SmsInviteFriendNavigator> smsInviteFriendNavigatorProvider;
  private Provider<TheirProfileNavigator> theirProfileNavigatorProvider;
  private Provider<DiscoverProfileSingleCardNavigator> discoverProfileSingleCardNavigatorProvider;
  private Provider<TappableFriendsEOSConfig> tappableFriendsEOSConfigProvider;
  private Provider<W3FriendsListCellPresenterFactory> w3FriendsListCellPresenterFactoryProvider;
  private Provider<SetFacebookLoggedOutUseCase> setFacebookLoggedOutUseCaseProvider;
  private Provider<FacebookLoginDialogNavigator> facebookLoginDialogNavigatorProvider;
  private Provider<FacebookAuthPresenter> facebookAuthPresenterProvider;
  private Provider<W3FacebookSection> w3FacebookSectionProvider;
  private Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider;
  private Provider<W3FriendsListPresenter> w3FriendsListPresenterProvider;
  private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;
  private Provider<ViewLifecycleListener> viewLifecycleListenerProvider;
  private Provider<RecyclerViewAdapter> recyclerViewAdapterProvider;

  DaggerWords3DxComponent$W3FriendsListDxComponentImpl(DaggerWords3DxComponent component, W3FriendsListViewDxModule module) {
    this.component = component;
    // A null module throws NullPointerException here; every activity, view and list option below
    // comes from it.
    this.module = Preconditions.checkNotNull(module);
    initialize();
  }

  @SuppressWarnings("unchecked")
  private void initialize() {
    // Calls the parent's provideFacebookManager on each get(), so every consumer here goes back to
    // the parent each time it resolves a manager.
    Provider<FacebookManager> facebookManagerProvider = () -> component.provideFacebookManager();
    // Reuses the parent's W3ReferralsManager provider under the W2ReferralsManager type through a
    // raw cast. Because generics are erased, no check happens here, and get() returns exactly what
    // the parent provider returns.
    Provider<W2ReferralsManager> referralsManagerProvider = (Provider<W2ReferralsManager>) (Provider) component.w3ReferralsManagerProvider;
    // Assigned before the referrals widget factory below, which captures this field's current
    // value; if the two lines were swapped, that factory would receive null.
    this.gameNavigatorProvider = () -> new GameNavigator(W3FriendsListViewDxModule_ProvideActivityFactory.create(module).get(), component.gameCenterProvider.get());
    this.w3CreateGameNavigatorProvider = () -> new W3CreateGameNavigator(W3FriendsListViewDxModule_ProvideActivityFactory.create(module).get(), component.words2ZTrackHelperProvider.get());
    // Hands the widget presenter factory providers rather than instances, including the two
    // navigator providers set just above.
    this.w3ReferralsWidgetPresenterProvider = W3ReferralsWidgetPresenter_Factory.create(component.providesWords2ApplicationProvider, component.w3ReferralsManagerProvider, component.words2ZTrackHelperProvider, this.gameNavigatorProvider, component.gameCenterProvider, this.w3CreateGameNavigatorProvider, component.getReferralsMysteryBoxRewardTypeUseCaseProvider);
    // The section, the social cell presenter and the referrals cell factory all share the cast
    // referrals manager provider.
    this.w3ReferralsSectionProvider = W3ReferralsSection_Factory.create(referralsManagerProvider, this.w3ReferralsWidgetPresenterProvider);
    // Built from the module's activity and its upper-case flag for the Facebook connect presenter,
    // plus the tracking helper and the Facebook manager provider.
    this.friendsListInviteFriendsPresenterProvider = FriendsListInviteFriendsPresenter_Factory.create(W3FriendsListViewDxModule_ProvideActivityFactory.create(module), component.words2ZTrackHelperProvider, facebookManagerProvider, W3FriendsListViewDxModule_ProvideFacebookConnectPresenterUpperCaseFactory.create(module));
    this.w3ReferralsCellPresenterFactoryProvider = W3ReferralsCellPresenterFactory_Factory.create(referralsManagerProvider);
    // Resolves the module's activity and the parent's create-game navigator factory, user center
    // and game center each time a cell asks for a navigator.
    this.createGameAgainstUserDialogNavigatorProvider = () -> new CreateGameAgainstUserDialogNavigator(W3FriendsListViewDxModule_ProvideActivityFactory.create(module).get(), component.createGameAgainstUserNavigatorFactoryProvider.get(), component.words2UserCenterProvider.get(), component.gameCenterProvider.get());
    this.facebookInviteFriendNavigatorProvider = () -> new FacebookInviteFriendNavigator(W3FriendsListViewDxModule_ProvideActivityFactory.create(module).get(), facebookManagerProvider.get());
    this.smsInviteFriendNavigatorProvider = () -> new SmsInviteFriendNavigator(W3FriendsListViewDxModule_ProvideActivityFactory.create(module).get(), component.smsInviteManagerProvider.get());
    this.theirProfileNavigatorProvider = () -> new TheirProfileNavigator(W3FriendsListViewDxModule_ProvideActivityFactory.create(module).get());
    // Calls the parent's provideDiscoverManager each time a navigator is built.
    this.discoverProfileSingleCardNavigatorProvider = () -> new DiscoverProfileSingleCardNavigator(W3FriendsListViewDxModule_ProvideActivityFactory.create(module).get(), component.provideDiscoverManager());
    // Memoized, so every friend cell made through this component's cell factory reads one
    // TappableFriendsEOSConfig built from the parent's EOS manager.
    this.tappableFriendsEOSConfigProvider = DoubleCheck.provider(TappableFriendsEOSConfig_Factory.create(component.eOSManagerProvider));
    // The config manager comes through a lambda that calls the parent's provideConfigManager. The
    // cell factory also receives the create-game, Facebook invite, SMS invite, profile and
    // discover navigators as providers, each of which builds fresh per get().
    this.w3FriendsListCellPresenterFactoryProvider = W3FriendsListCellPresenterFactory_Factory.create(() -> component.provideConfigManager(), this.createGameAgainstUserDialogNavigatorProvider, this.facebookInviteFriendNavigatorProvider, this.smsInviteFriendNavigatorProvider, component.words2UserCenterProvider, component.featuredUserManagerProvider, component.words2ZTrackHelperProvider, this.theirProfileNavigatorProvider, this.discoverProfileSingleCardNavigatorProvider, this.tappableFriendsEOSConfigProvider);
    // Returns a new use case per get(), bound to the parent's application, leak watcher, and
    // subscribe and observe schedulers.
    this.setFacebookLoggedOutUseCaseProvider = () -> new SetFacebookLoggedOutUseCase(component.providesWords2ApplicationProvider.get(), component.provideMemoryLeakWatcherProvider.get(), component.provideSubscribeSchedulerProvider.get(), component.provideObserverSchedulerProvider.get(), facebookManagerProvider.get());
    this.facebookLoginDialogNavigatorProvider = () -> new FacebookLoginDialogNavigator(W3FriendsListViewDxModule_ProvideActivityFactory.create(module).get(), facebookManagerProvider.get());
    // Each Facebook auth presenter gets its own logged-out use case and login dialog navigator,
    // all drawing on the same Facebook manager provider.
    this.facebookAuthPresenterProvider = () -> new FacebookAuthPresenter(this.setFacebookLoggedOutUseCaseProvider.get(), this.facebookLoginDialogNavigatorProvider.get(), facebookManagerProvider.get());
    // Receives the manager provider and the auth presenter provider, so an auth presenter exists
    // only once the section requests one.
    this.w3FacebookSectionProvider = W3FacebookSection_Factory.create(facebookManagerProvider, this.facebookAuthPresenterProvider);
    // Uses the parent's shared navigator factory binding, unlike the FTUE component, which builds
    // its own.
    this.offlineDialogNavigatorProvider = () -> new OfflineDialogNavigator(W3FriendsListViewDxModule_ProvideActivityFactory.create(module).get(), component.words2UXActivityNavigatorFactoryProvider.get());
    // The module hands its W3SpacerFactory out as a RecyclerViewPresenterFactory; the presenter takes the
    // W2SpacerPresenterFactory that W3SpacerFactory extends.
    Provider<W2SpacerPresenterFactory> spacerFactoryProvider = () -> (W2SpacerPresenterFactory) W3FriendsListViewDxModule_ProvideSpacerFactoryFactory.create(module).get();
    // DoubleCheck makes one presenter per component instance: the first get(), during inject,
    // builds it, and every later fragment injected by this component receives the same one. The
    // module's view and its add-spacers, search-header and upper-case-header options are passed as
    // providers, next to the sections, cell factories and parent bindings.
    this.w3FriendsListPresenterProvider = DoubleCheck.provider(W3FriendsListPresenter_Factory.create(component.providesWords2ApplicationProvider, component.provideExceptionLoggerProvider, W3FriendsListViewDxModule_ProvideFriendsListViewFactory.create(module), component.words2UserCenterProvider, facebookManagerProvider, referralsManagerProvider, this.w3ReferralsSectionProvider, this.friendsListInviteFriendsPresenterProvider, W3EmptySearchResultsPresenter_Factory.create(), W3ReferralsCellSocialPresenter_Factory.create(referralsManagerProvider), this.w3ReferralsCellPresenterFactoryProvider, this.w3FriendsListCellPresenterFactoryProvider, this.w3FacebookSectionProvider, () -> component.provideW2ContactsManager(), component.words2ConnectivityManagerProvider, this.offlineDialogNavigatorProvider, component.words2ZTrackHelperProvider, component.provideEventBusProvider, W3FriendsListViewDxModule_ProvideAddSpacersFactory.create(module), W3FriendsListViewDxModule_ProvideHasSearchHeaderFactory.create(module), W3FriendsListViewDxModule_ProvideUpperCaseHeadersFactory.create(module), spacerFactoryProvider));
    // Also memoized, so the adapter's listener and the fragment's relay field hold the same relay.
    this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
    this.viewLifecycleListenerProvider = () -> new ViewLifecycleListener(this.viewLifecycleRelayProvider.get());
    // Not memoized: each injection gets a new adapter and a new listener, both wired to the one
    // relay.
    this.recyclerViewAdapterProvider = () -> new RecyclerViewAdapter(this.viewLifecycleListenerProvider.get());
  }

  @Override
  public void inject(W3FriendsListFragment fragment) {
    // A new members injector is created on each call. It resolves all five providers for this
    // fragment, reusing the memoized presenter and relay and building a fresh adapter.
    W3FriendsListFragment_MembersInjector.create(this.w3FriendsListPresenterProvider, this.viewLifecycleRelayProvider, component.provideExceptionLoggerProvider, this.recyclerViewAdapterProvider, component.words2ZTrackHelperProvider).injectMembers(fragment);
  }
}
