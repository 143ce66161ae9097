/*
 * Wires a friends-list fragment from two sources: the per-screen FriendsListDxModule, which
 * supplies the activity, view and list options, and the parent DaggerWords3DxComponent, whose
 * providers supply shared services. The constructor stores both and runs initialize, which only
 * builds provider chains; objects are created when inject asks a provider for a value. The
 * presenter and the lifecycle relay are memoized per component instance, while navigators and
 * lifecycle listeners are rebuilt on every get. Injecting two fragments with one component
 * therefore hands both the same presenter and relay.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay_Factory;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.facebook.ui.FacebookInviteFriendNavigator;
import com.meldelix.words2.friendslist.ui.FriendsListCellPresenterFactory;
import com.meldelix.words2.friendslist.ui.FriendsListCellPresenterFactory_Factory;
import com.meldelix.words2.friendslist.ui.FriendsListDxComponent;
import com.meldelix.words2.friendslist.ui.FriendsListDxModule;
import com.meldelix.words2.friendslist.ui.FriendsListDxModule_ProvideActivityFactory;
import com.meldelix.words2.friendslist.ui.FriendsListDxModule_ProvideAddSpacersFactory;
import com.meldelix.words2.friendslist.ui.FriendsListDxModule_ProvideFacebookConnectPresenterUpperCaseFactory;
import com.meldelix.words2.friendslist.ui.FriendsListDxModule_ProvideFriendRecyclerViewAdapterFactory;
import com.meldelix.words2.friendslist.ui.FriendsListDxModule_ProvideFriendsListViewFactory;
import com.meldelix.words2.friendslist.ui.FriendsListDxModule_ProvideHasSearchHeaderFactory;
import com.meldelix.words2.friendslist.ui.FriendsListDxModule_ProvideInviteRecyclerViewAdapterFactory;
import com.meldelix.words2.friendslist.ui.FriendsListDxModule_ProvideSmsInviteRecyclerViewAdapterFactory;
import com.meldelix.words2.friendslist.ui.FriendsListDxModule_ProvideUpperCaseHeadersFactory;
import com.meldelix.words2.friendslist.ui.FriendsListInviteFriendsPresenter_Factory;
import com.meldelix.words2.friendslist.ui.W2FriendsListFragment;
import com.meldelix.words2.friendslist.ui.W2FriendsListFragment_MembersInjector;
import com.meldelix.words2.friendslist.ui.W2FriendsListPresenter;
import com.meldelix.words2.friendslist.ui.W2FriendsListPresenter_Factory;
import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogNavigator;
import com.meldelix.words2.permissions.domain.ShouldRequestPermissionUseCase;
import com.meldelix.words2.permissions.ui.RequestPermissionNavigator;
import com.meldelix.words2.smsinvite.ui.SmsInviteFriendNavigator;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Injects a W2FriendsListFragment: the words2 friends list presenter, built from the module's view, activity and
 * list options and the parent's singletons, and the adapters of its three pages, whose cells follow the fragment's
 * own lifecycle relay.
 */
final class DaggerWords3DxComponent$FriendsListDxComponentImpl implements FriendsListDxComponent {
  /**
   * Parent graph, read by the lambdas in initialize each time they run, not once at setup.
   */
  final DaggerWords3DxComponent component;
  /**
   * Non-null after construction; every FriendsListDxModule_*Factory.create(module) call below
   * reads from this same module.
   */
  private final FriendsListDxModule module;
  private Provider<FriendsListCellPresenterFactory> friendsListCellPresenterFactoryProvider;
  /**
   * Wrapped in DoubleCheck, so the first get builds the presenter and every later get, including
   * one from a second inject, returns that same object.
   */
  private Provider<W2FriendsListPresenter> w2FriendsListPresenterProvider;
  /**
   * Also memoized, so the fragment and every ViewLifecycleListener built here share this one
   * relay.
   */
  private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;
  /**
   * Not memoized: each get wraps the shared relay in a new listener.
   */
  private Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

  DaggerWords3DxComponent$FriendsListDxComponentImpl(DaggerWords3DxComponent component, FriendsListDxModule module) {
    this.component = component;
    // A null module throws NullPointerException here, before initialize creates lambdas that
    // dereference it.
    this.module = Preconditions.checkNotNull(module);
    // Runs after both fields are set, because the lambdas it creates capture this and read
    // component and module when called.
    initialize();
  }

  private void initialize() {
    // Calls the parent's method on every get, so whether one FacebookManager is shared depends on
    // that method; this one lambda feeds the Facebook invite navigator, the presenter and the
    // invite presenter.
    Provider<FacebookManager> facebookManagerProvider = () -> component.provideFacebookManager();
    // Each of the three navigator lambdas constructs a new navigator per get and reads the
    // activity from the module at that moment rather than at setup.
    this.friendsListCellPresenterFactoryProvider = FriendsListCellPresenterFactory_Factory.create(
        () -> new CreateGameAgainstUserDialogNavigator(FriendsListDxModule_ProvideActivityFactory.create(module).get(), component.createGameAgainstUserNavigatorFactoryProvider.get(), component.words2UserCenterProvider.get(), component.gameCenterProvider.get()),
        () -> new FacebookInviteFriendNavigator(FriendsListDxModule_ProvideActivityFactory.create(module).get(), facebookManagerProvider.get()),
        () -> new SmsInviteFriendNavigator(FriendsListDxModule_ProvideActivityFactory.create(module).get(), component.smsInviteManagerProvider.get()),
        component.words2ZTrackHelperProvider, component.words2UserCenterProvider);
    // Built fresh per get from the application, permissions repository, leak watcher and both
    // schedulers.
    Provider<ShouldRequestPermissionUseCase> shouldRequestPermissionUseCaseProvider = () -> new ShouldRequestPermissionUseCase(component.providesWords2ApplicationProvider.get(), component.permissionsRepositoryProvider.get(), component.provideMemoryLeakWatcherProvider.get(), component.provideSubscribeSchedulerProvider.get(), component.provideObserverSchedulerProvider.get());
    Provider<RequestPermissionNavigator> requestPermissionNavigatorProvider = () -> new RequestPermissionNavigator(FriendsListDxModule_ProvideActivityFactory.create(module).get(), component.taxonomyUseCaseProvider.get(), component.updatePermissionRequestedTimestampUseCaseProvider.get(), component.provideEventBusProvider.get());
    // The invite presenter factory is nested here, so it shares the activity source and
    // facebookManagerProvider of the outer presenter; the module factories pass its view and the
    // spacer, search-header and upper-case options.
    this.w2FriendsListPresenterProvider = DoubleCheck.provider(W2FriendsListPresenter_Factory.create(FriendsListDxModule_ProvideFriendsListViewFactory.create(module), component.words2UserCenterProvider, facebookManagerProvider, FriendsListInviteFriendsPresenter_Factory.create(FriendsListDxModule_ProvideActivityFactory.create(module), component.words2ZTrackHelperProvider, facebookManagerProvider, FriendsListDxModule_ProvideFacebookConnectPresenterUpperCaseFactory.create(module)), this.friendsListCellPresenterFactoryProvider, component.words2ZTrackHelperProvider, component.provideEventBusProvider, FriendsListDxModule_ProvideAddSpacersFactory.create(module), FriendsListDxModule_ProvideHasSearchHeaderFactory.create(module), FriendsListDxModule_ProvideUpperCaseHeadersFactory.create(module), component.provideSpacerFactoryProvider, shouldRequestPermissionUseCaseProvider, requestPermissionNavigatorProvider, component.friendsListOrderingEOSConfigProvider));
    this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
    // Reads the relay field when invoked, so every listener wraps the memoized relay assigned just
    // above.
    this.viewLifecycleListenerProvider = () -> new ViewLifecycleListener(this.viewLifecycleRelayProvider.get());
  }

  @Override
  public void inject(W2FriendsListFragment fragment) {
    // A new members injector per call sets the presenter, relay, exception logger, the three page
    // adapters and the tablet flag; each adapter factory receives the listener provider itself, so
    // every listener it asks for is new but tied to the one relay.
    W2FriendsListFragment_MembersInjector.create(this.w2FriendsListPresenterProvider, this.viewLifecycleRelayProvider, component.provideExceptionLoggerProvider, FriendsListDxModule_ProvideFriendRecyclerViewAdapterFactory.create(module, this.viewLifecycleListenerProvider), FriendsListDxModule_ProvideInviteRecyclerViewAdapterFactory.create(module, this.viewLifecycleListenerProvider), FriendsListDxModule_ProvideSmsInviteRecyclerViewAdapterFactory.create(module, this.viewLifecycleListenerProvider), component.isTabletProvider).injectMembers(fragment);
  }
}
