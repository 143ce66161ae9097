/*
 * Fills the dependency fields of a W3FindMoreGamesDialogPresenter, mostly with coop and
 * solo-series helpers. Most bindings are lambdas that build a new object on each get(). Several
 * factories are handed providers rather than instances, so they can produce navigators and
 * presenters later, per cell or dialog. Only QualityOfServiceEOSConfig is memoized here; the other
 * shared state (EOS configs, managers, taxonomy helpers) is read from the parent component. The
 * activity comes from the module on every use, so each navigator built here is tied to that
 * module's activity.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.words2.reactdialog.ui.FindMoreGamesDxModule;
import com.meldelix.words2.reactdialog.ui.FindMoreGamesDxModule_ProvideActivityFactory;
import com.meldelix.words2.reactdialog.ui.FindMoreGamesDxModule_ProvideDialogTypeFactory;
import com.meldelix.wwf3.coop.domain.SearchCoopGameUseCase;
import com.meldelix.wwf3.coop.ui.CoopErrorDialogNavigatorFactory;
import com.meldelix.wwf3.coop.ui.CoopErrorDialogPresenterFactory;
import com.meldelix.wwf3.coop.ui.CoopFeatureDisabledDialogNavigatorFactory;
import com.meldelix.wwf3.coop.ui.CoopGameNavigatorFactory;
import com.meldelix.wwf3.coop.ui.CoopJoinGameDialogNavigator;
import com.meldelix.wwf3.coop.ui.SearchGameDialogPresenterFactory;
import com.meldelix.wwf3.navigators.W3SoloSeriesNavigator;
import com.meldelix.wwf3.qualityofservice.domain.QualityOfServiceEOSConfig;
import com.meldelix.wwf3.reactdialog.ui.FindMoreGamesCoopCellPresenterFactory;
import com.meldelix.wwf3.reactdialog.ui.FindMoreGamesSoloSeriesCellPresenterFactory;
import com.meldelix.wwf3.reactdialog.ui.W3FindMoreGamesDialogPresenter;
import com.meldelix.wwf3.reactdialog.ui.W3FindMoreGamesDialogPresenter_MembersInjector;
import com.meldelix.wwf3.reactdialog.ui.W3FindMoreGamesDxComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

final class DaggerWords3DxComponent$W3FindMoreGamesDxComponentImpl implements W3FindMoreGamesDxComponent {
  final DaggerWords3DxComponent component;
  private final FindMoreGamesDxModule findMoreGamesDxModule;
  private Provider<CoopGameNavigatorFactory> coopGameNavigatorFactoryProvider;
  private Provider<CoopErrorDialogPresenterFactory> coopErrorDialogPresenterFactoryProvider;
  private Provider<CoopErrorDialogNavigatorFactory> coopErrorDialogNavigatorFactoryProvider;
  private Provider<QualityOfServiceEOSConfig> qualityOfServiceEOSConfigProvider;
  private Provider<CoopFeatureDisabledDialogNavigatorFactory> coopFeatureDisabledDialogNavigatorFactoryProvider;
  private Provider<SearchCoopGameUseCase> searchCoopGameUseCaseProvider;
  private Provider<SearchGameDialogPresenterFactory> searchGameDialogPresenterFactoryProvider;
  private Provider<CoopJoinGameDialogNavigator> coopJoinGameDialogNavigatorProvider;
  private Provider<FindMoreGamesCoopCellPresenterFactory> findMoreGamesCoopCellPresenterFactoryProvider;
  private Provider<W3SoloSeriesNavigator> w3SoloSeriesNavigatorProvider;
  private Provider<FindMoreGamesSoloSeriesCellPresenterFactory> findMoreGamesSoloSeriesCellPresenterFactoryProvider;

  DaggerWords3DxComponent$W3FindMoreGamesDxComponentImpl(DaggerWords3DxComponent component, FindMoreGamesDxModule findMoreGamesDxModule) {
    this.component = component;
    // The module must be non-null, because it supplies the activity for both navigators built in
    // initialize.
    this.findMoreGamesDxModule = Preconditions.checkNotNull(findMoreGamesDxModule);
    initialize();
  }

  private void initialize() {
    // The factory keeps the parent's game center provider rather than a game center, so it can
    // pull one when it needs it.
    this.coopGameNavigatorFactoryProvider = () -> new CoopGameNavigatorFactory(component.gameCenterProvider);
    this.coopErrorDialogPresenterFactoryProvider = () -> new CoopErrorDialogPresenterFactory(component.coopTaxonomyHelperProvider);
    // Shares the same presenter-factory provider as the feature-disabled navigator factory, and
    // keeps the parent's coop EOS config as a provider.
    this.coopErrorDialogNavigatorFactoryProvider = () -> new CoopErrorDialogNavigatorFactory(this.coopErrorDialogPresenterFactoryProvider, component.coopEOSConfigProvider);
    // DoubleCheck makes this the only memoized binding here. The first get() builds the config
    // from the parent's EOS manager, application and event bus. After that, the feature-disabled
    // navigator factory and every join-game navigator share that one instance.
    this.qualityOfServiceEOSConfigProvider = DoubleCheck.provider((Provider<QualityOfServiceEOSConfig>) () -> new QualityOfServiceEOSConfig(component.eOSManagerProvider.get(), component.providesWords2ApplicationProvider.get(), component.provideEventBusProvider.get()));
    this.coopFeatureDisabledDialogNavigatorFactoryProvider = () -> new CoopFeatureDisabledDialogNavigatorFactory(this.coopErrorDialogPresenterFactoryProvider, this.qualityOfServiceEOSConfigProvider);
    // Returns a new use case per get(), wired to the parent's coop repository, current-user-id use
    // case, leak watcher, and subscribe and observe schedulers.
    this.searchCoopGameUseCaseProvider = () -> new SearchCoopGameUseCase(component.coopRepositoryProvider.get(), component.provideMemoryLeakWatcherProvider.get(), component.getCurrentUserIdUseCaseProvider.get(), component.provideSubscribeSchedulerProvider.get(), component.provideObserverSchedulerProvider.get());
    // Takes eight providers and no instances, so nothing here is built until the factory asks for
    // it.
    this.searchGameDialogPresenterFactoryProvider = () -> new SearchGameDialogPresenterFactory(component.coopTaxonomyHelperProvider, this.coopGameNavigatorFactoryProvider, this.coopErrorDialogNavigatorFactoryProvider, this.coopFeatureDisabledDialogNavigatorFactoryProvider, this.searchCoopGameUseCaseProvider, component.provideExceptionLoggerProvider, component.coopEOSConfigProvider, component.coopUtilsProvider);
    // Resolves its four inputs immediately: a new search presenter factory, a new feature-disabled
    // navigator factory, the shared quality config and the module's activity.
    this.coopJoinGameDialogNavigatorProvider = () -> new CoopJoinGameDialogNavigator(this.searchGameDialogPresenterFactoryProvider.get(), this.coopFeatureDisabledDialogNavigatorFactoryProvider.get(), this.qualityOfServiceEOSConfigProvider.get(), FindMoreGamesDxModule_ProvideActivityFactory.create(findMoreGamesDxModule).get());
    // Holds the join-game navigator provider, so each navigator it obtains is separate from the
    // one injected into the dialog presenter.
    this.findMoreGamesCoopCellPresenterFactoryProvider = () -> new FindMoreGamesCoopCellPresenterFactory(this.coopJoinGameDialogNavigatorProvider, component.coopEOSConfigProvider, component.coopTaxonomyHelperProvider);
    // Asks the module for the activity again on each get(); this navigator reaches the solo-series
    // cell factory only as a provider.
    this.w3SoloSeriesNavigatorProvider = () -> new W3SoloSeriesNavigator(FindMoreGamesDxModule_ProvideActivityFactory.create(findMoreGamesDxModule).get());
    this.findMoreGamesSoloSeriesCellPresenterFactoryProvider = () -> new FindMoreGamesSoloSeriesCellPresenterFactory(this.w3SoloSeriesNavigatorProvider, component.soloSeriesStateManagerProvider, component.w3SoloSeriesTaxonomyHelperProvider);
  }

  @Override
  public void inject(W3FindMoreGamesDialogPresenter fragment) {
    injectW3FindMoreGamesDialogPresenter(fragment);
  }

  private W3FindMoreGamesDialogPresenter injectW3FindMoreGamesDialogPresenter(W3FindMoreGamesDialogPresenter instance) {
    // Every value below is resolved now, once per inject call. The coop EOS config is fetched
    // twice from the same parent provider, once for the coop field and once for the no-turn coop
    // field.
    W3FindMoreGamesDialogPresenter_MembersInjector.injectFabEOSConfig(instance, component.fABEOSConfigProvider.get());
    W3FindMoreGamesDialogPresenter_MembersInjector.injectCoopEOSConfig(instance, component.coopEOSConfigProvider.get());
    W3FindMoreGamesDialogPresenter_MembersInjector.injectCoopManager(instance, component.coopManagerProvider.get());
    W3FindMoreGamesDialogPresenter_MembersInjector.injectCoopTaxonomyHelper(instance, component.coopTaxonomyHelperProvider.get());
    W3FindMoreGamesDialogPresenter_MembersInjector.injectCoopJoinGameDialogNavigator(instance, this.coopJoinGameDialogNavigatorProvider.get());
    W3FindMoreGamesDialogPresenter_MembersInjector.injectCoopCellPresenterFactory(instance, this.findMoreGamesCoopCellPresenterFactoryProvider.get());
    // Solo-series cells reach the state manager and taxonomy helper through the factory's
    // providers, while the presenter also receives both directly below.
    W3FindMoreGamesDialogPresenter_MembersInjector.injectSoloSeriesCellPresenterFactory(instance, this.findMoreGamesSoloSeriesCellPresenterFactoryProvider.get());
    W3FindMoreGamesDialogPresenter_MembersInjector.injectSoloSeriesTaxonomyHelper(instance, component.w3SoloSeriesTaxonomyHelperProvider.get());
    W3FindMoreGamesDialogPresenter_MembersInjector.injectSoloSeriesStateManager(instance, component.soloSeriesStateManagerProvider.get());
    W3FindMoreGamesDialogPresenter_MembersInjector.injectSoloSeriesUIStateManager(instance, component.soloSeriesUIStateManagerProvider.get());
    W3FindMoreGamesDialogPresenter_MembersInjector.injectNoTurnCoopEOSConfig(instance, component.coopEOSConfigProvider.get());
    return instance;
  }
}
