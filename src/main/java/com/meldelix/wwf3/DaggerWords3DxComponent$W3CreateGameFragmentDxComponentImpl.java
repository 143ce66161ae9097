/*
 * Builds the create-game fragment's presenter from a set of cell presenters: friends, username
 * search, smart match, solo play, branded solo play, solo series, coop, SMS invite and a
 * network-required cell. It then injects the fragment with that presenter plus the lifecycle
 * relay, exception logger, adapter and application. Each cell gets its own navigator, built inline
 * around the hosting activity, which is fetched once from the module and cached. Coop cells are
 * built from nested factories that receive providers rather than instances, so their dependencies
 * are resolved only when those factories ask. The activity, quality-of-service config, relay and
 * listener are cached per instance; every other provider builds new objects on each get.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener_Factory;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay_Factory;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.brandedsoloplay.ui.BrandedSoloPlayPresenter;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.recyclerview.NetworkRequiredPresenter;
import com.meldelix.words2.creategame.ui.NewCreateGameView;
import com.meldelix.words2.friendslist.ui.FriendsListNavigator;
import com.meldelix.words2.friendslist.ui.FriendsPresenter;
import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogNavigator;
import com.meldelix.words2.game.ui.CreateGameErrorDialogNavigator;
import com.meldelix.words2.game.ui.CreateGameSearchUserNameNavigator;
import com.meldelix.words2.game.ui.CreateRandomGameNavigator;
import com.meldelix.words2.game.ui.CreateSoloPlayNavigator;
import com.meldelix.words2.game.ui.GameNavigator;
import com.meldelix.words2.offlinedialog.ui.OfflineDialogNavigator;
import com.meldelix.words2.smartmatch.ui.SmartMatchPresenter;
import com.meldelix.words2.smsinvite.ui.SmsInviteEntryPresenter;
import com.meldelix.words2.smsinvite.ui.SmsInviteNavigator;
import com.meldelix.words2.soloplay.ui.SoloPlayPresenter;
import com.meldelix.words2.usernamesearch.ui.UserNameSearchPresenter;
import com.meldelix.wwf3.coop.domain.SearchCoopGameUseCase;
import com.meldelix.wwf3.coop.ui.CoopCreateGameCellPresenter;
import com.meldelix.wwf3.coop.ui.CoopErrorDialogNavigatorFactory;
import com.meldelix.wwf3.coop.ui.CoopErrorDialogPresenterFactory;
import com.meldelix.wwf3.coop.ui.CoopFeatureDisabledDialogNavigatorFactory;
import com.meldelix.wwf3.coop.ui.CoopGameNavigatorFactory;
import com.meldelix.wwf3.coop.ui.CoopJoinGameDialogNavigator;
import com.meldelix.wwf3.coop.ui.SearchGameDialogPresenterFactory;
import com.meldelix.wwf3.creategame.ui.W3CreateFragment;
import com.meldelix.wwf3.creategame.ui.W3CreateFragment_MembersInjector;
import com.meldelix.wwf3.creategame.ui.W3CreateGameFragmentDxComponent;
import com.meldelix.wwf3.creategame.ui.W3CreateGameFragmentDxModule;
import com.meldelix.wwf3.creategame.ui.W3CreateGameFragmentDxModule_ProvideActivityFactory;
import com.meldelix.wwf3.creategame.ui.W3CreateGameFragmentDxModule_ProvideCreateGameViewFactory;
import com.meldelix.wwf3.creategame.ui.W3CreateGameViewPresenter;
import com.meldelix.wwf3.creategame.ui.W3CreateGameViewPresenter_Factory;
import com.meldelix.wwf3.navigators.W3SoloSeriesNavigator;
import com.meldelix.wwf3.qualityofservice.domain.QualityOfServiceEOSConfig;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesCreateGameCellPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds the W3 create-game fragment bindings: the module supplies the view, the hosting activity and
 * the presenter; the cells' navigators are built for that activity, the rest comes from the parent
 * component.
 */
final class DaggerWords3DxComponent$W3CreateGameFragmentDxComponentImpl implements W3CreateGameFragmentDxComponent {
  final DaggerWords3DxComponent component;
  private final W3CreateGameFragmentDxModule w3CreateGameFragmentDxModule;
  /**
   * Not cached: each get calls the module's view method again.
   */
  private Provider<NewCreateGameView> provideCreateGameViewProvider;
  /**
   * DoubleCheck makes the module's activity method run at most once per instance, so every
   * navigator built here is bound to the same activity object.
   */
  private Provider<Words2UXBaseActivity> provideActivityProvider;
  /**
   * A new game navigator per get, so the username-search and solo-play navigators each receive
   * their own.
   */
  private Provider<GameNavigator> gameNavigatorProvider;
  private Provider<CreateGameErrorDialogNavigator> createGameErrorDialogNavigatorProvider;
  private Provider<FriendsPresenter> friendsPresenterProvider;
  private Provider<UserNameSearchPresenter> userNameSearchPresenterProvider;
  private Provider<SmartMatchPresenter> smartMatchPresenterProvider;
  private Provider<SoloPlayPresenter> soloPlayPresenterProvider;
  private Provider<BrandedSoloPlayPresenter> brandedSoloPlayPresenterProvider;
  private Provider<W3SoloSeriesCreateGameCellPresenter> w3SoloSeriesCreateGameCellPresenterProvider;
  private Provider<CoopErrorDialogPresenterFactory> coopErrorDialogPresenterFactoryProvider;
  private Provider<QualityOfServiceEOSConfig> qualityOfServiceEOSConfigProvider;
  private Provider<CoopFeatureDisabledDialogNavigatorFactory> coopFeatureDisabledDialogNavigatorFactoryProvider;
  private Provider<SearchGameDialogPresenterFactory> searchGameDialogPresenterFactoryProvider;
  private Provider<CoopCreateGameCellPresenter> coopCreateGameCellPresenterProvider;
  private Provider<SmsInviteEntryPresenter> smsInviteEntryPresenterProvider;
  private Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider;
  private Provider<W3CreateGameViewPresenter> w3CreateGameViewPresenterProvider;
  private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;
  private Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

  DaggerWords3DxComponent$W3CreateGameFragmentDxComponentImpl(DaggerWords3DxComponent component,
      W3CreateGameFragmentDxModule w3CreateGameFragmentDxModuleParam) {
    this.component = component;
    this.w3CreateGameFragmentDxModule = Preconditions.checkNotNull(w3CreateGameFragmentDxModuleParam);
    initialize();
  }

  private void initialize() {
    this.provideCreateGameViewProvider = W3CreateGameFragmentDxModule_ProvideCreateGameViewFactory.create(w3CreateGameFragmentDxModule);
    this.provideActivityProvider = DoubleCheck.provider(W3CreateGameFragmentDxModule_ProvideActivityFactory.create(w3CreateGameFragmentDxModule));
    this.gameNavigatorProvider = () -> new GameNavigator(provideActivityProvider.get(), component.gameCenterProvider.get());
    // The parent supplies a factory, and each get calls its create with the cached activity, which
    // yields a new navigator per call.
    this.createGameErrorDialogNavigatorProvider = () -> component.createGameErrorDialogNavigatorFactoryProvider.get().create(provideActivityProvider.get());
    this.friendsPresenterProvider = () -> new FriendsPresenter(new FriendsListNavigator(provideActivityProvider.get()), component.provideEventBusProvider.get());
    // The search navigator is built inline together with its own error-dialog and game navigators,
    // none of which is shared with other cells.
    this.userNameSearchPresenterProvider = () -> new UserNameSearchPresenter(component.words2ZTrackHelperProvider.get(),
        new CreateGameSearchUserNameNavigator(provideActivityProvider.get(), createGameErrorDialogNavigatorProvider.get(), gameNavigatorProvider.get()));
    // The smart-match manager is fetched twice, once for the navigator and once for the presenter.
    // Whether both are the same object depends on how the parent's provider is scoped.
    this.smartMatchPresenterProvider = () -> new SmartMatchPresenter(new CreateRandomGameNavigator(provideActivityProvider.get(),
        component.provideEventBusProvider.get(), component.words2ZTrackHelperProvider.get(), component.gameNavigatorFactoryProvider.get(),
        component.isTabletProvider.get(), component.gameCreateManagerProvider.get(), component.smartMatchManagerProvider.get()),
        component.words2ZTrackHelperProvider.get(), component.providesWords2ApplicationProvider.get(), component.provideEventBusProvider.get(),
        component.smartMatchManagerProvider.get());
    this.soloPlayPresenterProvider = () -> new SoloPlayPresenter(new CreateSoloPlayNavigator(provideActivityProvider.get(),
        gameNavigatorProvider.get(), createGameErrorDialogNavigatorProvider.get(), component.gameCreateManagerProvider.get(),
        component.provideEventBusProvider.get()), component.words2ZTrackHelperProvider.get(), component.words2ConnectivityManagerProvider.get());
    this.brandedSoloPlayPresenterProvider = () -> new BrandedSoloPlayPresenter(component.brandedSoloPlayManagerProvider.get(),
        new CreateGameAgainstUserDialogNavigator(provideActivityProvider.get(), component.createGameAgainstUserNavigatorFactoryProvider.get(),
            component.words2UserCenterProvider.get(), component.gameCenterProvider.get()), component.words2ZTrackHelperProvider.get());
    this.w3SoloSeriesCreateGameCellPresenterProvider = () -> new W3SoloSeriesCreateGameCellPresenter(new W3SoloSeriesNavigator(provideActivityProvider.get()),
        component.w3SoloSeriesTaxonomyHelperProvider.get(), component.w3SoloSeriesEOSConfigProvider.get(),
        component.soloSeriesUIStateManagerProvider.get(), component.soloSeriesStateManagerProvider.get());
    // Holds the parent's taxonomy-helper provider itself rather than an instance, so the helper is
    // obtained whenever the factory asks for it.
    this.coopErrorDialogPresenterFactoryProvider = () -> new CoopErrorDialogPresenterFactory(component.coopTaxonomyHelperProvider);
    // The cast gives the lambda the Provider target type that DoubleCheck.provider needs. The
    // cached config is then shared by the feature-disabled navigator factory and every coop join
    // navigator built on this instance.
    this.qualityOfServiceEOSConfigProvider = DoubleCheck.provider((Provider<QualityOfServiceEOSConfig>) () -> new QualityOfServiceEOSConfig(component.eOSManagerProvider.get(), component.providesWords2ApplicationProvider.get(), component.provideEventBusProvider.get()));
    // Passing providers lets each factory built here obtain a fresh error-presenter factory while
    // still seeing the one cached config.
    this.coopFeatureDisabledDialogNavigatorFactoryProvider = () -> new CoopFeatureDisabledDialogNavigatorFactory(this.coopErrorDialogPresenterFactoryProvider, this.qualityOfServiceEOSConfigProvider);
    // Several arguments are lambdas, so each get on them yields a new navigator factory,
    // error-dialog navigator factory or search use case. The use case is wired to the parent's
    // coop repository, leak watcher, current-user lookup and both schedulers.
    this.searchGameDialogPresenterFactoryProvider = () -> new SearchGameDialogPresenterFactory(component.coopTaxonomyHelperProvider,
        () -> new CoopGameNavigatorFactory(component.gameCenterProvider),
        () -> new CoopErrorDialogNavigatorFactory(this.coopErrorDialogPresenterFactoryProvider, component.coopEOSConfigProvider),
        this.coopFeatureDisabledDialogNavigatorFactoryProvider,
        () -> new SearchCoopGameUseCase(component.coopRepositoryProvider.get(), component.provideMemoryLeakWatcherProvider.get(), component.getCurrentUserIdUseCaseProvider.get(), component.provideSubscribeSchedulerProvider.get(), component.provideObserverSchedulerProvider.get()),
        component.provideExceptionLoggerProvider, component.coopEOSConfigProvider, component.coopUtilsProvider);
    // The join navigator combines a fresh search-presenter factory and feature-disabled factory
    // with the shared config and activity.
    this.coopCreateGameCellPresenterProvider = () -> new CoopCreateGameCellPresenter(component.coopTaxonomyHelperProvider.get(),
        new CoopJoinGameDialogNavigator(this.searchGameDialogPresenterFactoryProvider.get(), this.coopFeatureDisabledDialogNavigatorFactoryProvider.get(),
            this.qualityOfServiceEOSConfigProvider.get(), provideActivityProvider.get()),
        component.coopManagerProvider.get(), component.coopEOSConfigProvider.get());
    this.smsInviteEntryPresenterProvider = () -> new SmsInviteEntryPresenter(new SmsInviteNavigator(provideActivityProvider.get(),
        component.provideWords2UserPreferencesProvider.get()), component.smsInviteManagerProvider.get());
    // Built through the parent's offline-dialog factory for the cached activity, giving one
    // navigator per get.
    this.offlineDialogNavigatorProvider = () -> component.offlineDialogNavigatorFactoryProvider.get().create(provideActivityProvider.get());
    // The presenter factory receives providers, not instances, so no cell presenter or navigator
    // is created until it calls them. NetworkRequiredPresenter::new serves as a provider that
    // builds a new instance on every call.
    this.w3CreateGameViewPresenterProvider = W3CreateGameViewPresenter_Factory.create(provideCreateGameViewProvider, friendsPresenterProvider,
        userNameSearchPresenterProvider, smartMatchPresenterProvider, soloPlayPresenterProvider, brandedSoloPlayPresenterProvider,
        w3SoloSeriesCreateGameCellPresenterProvider, coopCreateGameCellPresenterProvider, smsInviteEntryPresenterProvider,
        NetworkRequiredPresenter::new, offlineDialogNavigatorProvider, component.words2ConnectivityManagerProvider,
        component.smsInviteManagerProvider, component.soloSeriesUIStateManagerProvider, component.provideEventBusProvider,
        component.w3SoloSeriesEOSConfigProvider);
    // The relay must be assigned before the listener: ViewLifecycleListener_Factory.create takes
    // the field's current value, so swapping the two lines would give the listener factory null.
    this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
    // Also cached, so every adapter made by injection shares one listener, which wraps the cached
    // relay.
    this.viewLifecycleListenerProvider = DoubleCheck.provider(ViewLifecycleListener_Factory.create(viewLifecycleRelayProvider));
  }

  @Override
  public final void inject(W3CreateFragment fragment) {
    // Only delegates; the private method returns the instance, but the value is discarded here.
    injectW3CreateFragment(fragment);
  }

  /**
   * Base-class fields from MvpFragment are set before the fragment's own fields.
   */
  private W3CreateFragment injectW3CreateFragment(W3CreateFragment instance) {
    // The presenter provider is not cached here, so each inject call receives the result of a
    // fresh get on the factory.
    MvpFragment_MembersInjector.injectMPresenter(instance, w3CreateGameViewPresenterProvider.get());
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, component.provideExceptionLoggerProvider.get());
    // A new adapter on every inject, built around the cached listener.
    W3CreateFragment_MembersInjector.injectMAdapter(instance, new RecyclerViewAdapter(viewLifecycleListenerProvider.get()));
    W3CreateFragment_MembersInjector.injectMApplication(instance, component.providesWords2ApplicationProvider.get());
    return instance;
  }
}
