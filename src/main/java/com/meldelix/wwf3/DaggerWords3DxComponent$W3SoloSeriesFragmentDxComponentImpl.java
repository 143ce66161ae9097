/*
 * Assembles what the solo series ladder fragment needs: its presenter, the recycler adapter, and
 * the presenter factories for the ladder's game, reward, banner and info cells, together with the
 * game, bot-game, bypass, error, offline and mystery-box navigators those cells open. initialize()
 * runs once from the constructor and only stores lambdas and factories, so nothing is built until
 * a provider's get() is called, which first happens through inject(). The activity and the view
 * lifecycle relay are memoized per component and shared by everything made here; every other
 * provider makes a new object on each get().
 */
package com.meldelix.wwf3;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay_Factory;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.dialogs.twobutton.TwoButtonDialogNavigatorFactory;
import com.meldelix.words2.game.ui.GameNavigator;
import com.meldelix.words2.offlinedialog.ui.OfflineDialogNavigator;
import com.meldelix.words2.store.ui.StoreNavigatorFactory;
import com.meldelix.wwf3.mysterybox.MysteryBoxTaxonomyHelper;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxEOSConfig;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxPreviewNavigator;
import com.meldelix.wwf3.navigators.W3CreateBotGameNavigator;
import com.meldelix.wwf3.navigators.W3CreateBotGameNavigatorFactory;
import com.meldelix.wwf3.navigators.W3CreateBotGameNavigator_Factory;
import com.meldelix.wwf3.soloseries.ui.SoloSeriesBypassDialogNavigator;
import com.meldelix.wwf3.soloseries.ui.SoloSeriesErrorDialogNavigator;
import com.meldelix.wwf3.soloseries.ui.ladder.InfoCellPresenterFactory;
import com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesBannerCellPresenterFactory;
import com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesCellPresenterFactory;
import com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesFragment;
import com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesFragmentDxComponent;
import com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesFragmentDxModule;
import com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesFragmentDxModule_ProvideActivityFactory;
import com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesFragmentDxModule_ProvideSoloProgressionFragmentFactory;
import com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesFragment_MembersInjector;
import com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesLadderRewardCellPresenterFactory;
import com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesPresenter;
import com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesPresenter_Factory;
import com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesStarRewardsDialogNavigatorFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires the solo series ladder fragment: its presenter, the ladder's cell presenter factories and
 * the navigators they open, all on the fragment's activity (one per fragment), with the solo
 * series managers of the parent component.
 */
final class DaggerWords3DxComponent$W3SoloSeriesFragmentDxComponentImpl implements W3SoloSeriesFragmentDxComponent {
    final DaggerWords3DxComponent component;
    private final W3SoloSeriesFragmentDxModule module;
    private Provider<W3SoloSeriesFragment> fragmentProvider;
    private Provider<Words2UXBaseActivity> activityProvider;
    private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;
    private Provider<GameNavigator> gameNavigatorProvider;
    private Provider<W3CreateBotGameNavigator> createBotGameNavigatorProvider;
    private Provider<W3CreateBotGameNavigatorFactory> createBotGameNavigatorFactoryProvider;
    private Provider<SoloSeriesBypassDialogNavigator> bypassDialogNavigatorProvider;
    private Provider<SoloSeriesErrorDialogNavigator> errorDialogNavigatorProvider;
    private Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider;
    private Provider<MysteryBoxPreviewNavigator> mysteryBoxPreviewNavigatorProvider;
    private Provider<MysteryBoxTaxonomyHelper> mysteryBoxTaxonomyHelperProvider;
    private Provider<W3SoloSeriesCellPresenterFactory> cellPresenterFactoryProvider;
    private Provider<W3SoloSeriesLadderRewardCellPresenterFactory> ladderRewardCellPresenterFactoryProvider;
    private Provider<W3SoloSeriesBannerCellPresenterFactory> bannerCellPresenterFactoryProvider;
    private Provider<InfoCellPresenterFactory> infoCellPresenterFactoryProvider;
    private Provider<W3SoloSeriesPresenter> presenterProvider;
    private Provider<RecyclerViewAdapter> recyclerViewAdapterProvider;

    DaggerWords3DxComponent$W3SoloSeriesFragmentDxComponentImpl(DaggerWords3DxComponent component, W3SoloSeriesFragmentDxModule module) {
        this.component = component;
        // checkNotNull rejects a null module with a NullPointerException before initialize() reads
        // it.
        this.module = Preconditions.checkNotNull(module);
        initialize();
    }

    private void initialize() {
        // Not memoized: each get() asks the module's factory again, and only the presenter factory
        // reads this provider.
        this.fragmentProvider = W3SoloSeriesFragmentDxModule_ProvideSoloProgressionFragmentFactory.create(this.module);
        // @PerFragment: one activity for every navigator of this fragment.
        this.activityProvider = DoubleCheck.provider(W3SoloSeriesFragmentDxModule_ProvideActivityFactory.create(this.module));
        // One relay per component, so the fragment receives through inject() the same relay
        // instance that every adapter's listener wraps.
        this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
        // Each get() builds a new GameNavigator on the shared activity with the parent's game
        // center.
        this.gameNavigatorProvider = () -> new GameNavigator(this.activityProvider.get(), component.gameCenterProvider.get());
        // Bot-game navigators made here are bound to this fragment's memoized activity, while the
        // factory on the next line receives no activity at all, only the parent's providers.
        this.createBotGameNavigatorProvider = W3CreateBotGameNavigator_Factory.create(this.activityProvider, component.gameNavigatorFactoryProvider, component.w3SoloSeriesManagerProvider, component.soloSeriesActiveGameManagerProvider, component.soloSeriesStateManagerProvider);
        this.createBotGameNavigatorFactoryProvider = () -> new W3CreateBotGameNavigatorFactory(component.gameNavigatorFactoryProvider, component.w3SoloSeriesManagerProvider, component.soloSeriesActiveGameManagerProvider, component.soloSeriesStateManagerProvider);
        // Each bypass dialog navigator gets a new two-button dialog factory and a new store
        // navigator factory; the store factory keeps the parent's providers unresolved, while
        // every other argument is resolved at this get().
        this.bypassDialogNavigatorProvider = () -> new SoloSeriesBypassDialogNavigator(this.activityProvider.get(), component.inventoryManagerProvider.get(), new TwoButtonDialogNavigatorFactory(), this.createBotGameNavigatorFactoryProvider.get(), new StoreNavigatorFactory(component.economyEOSConfigProvider, component.bundleManagerProvider, component.provideEventBusProvider, component.words2ConnectivityManagerProvider, component.offlineDialogNavigatorFactoryProvider), component.soloSeriesStateManagerProvider.get(), component.provideEventBusProvider.get(), component.provideRNHelperProvider.get(), component.words2ConnectivityManagerProvider.get(), component.offlineDialogNavigatorFactoryProvider.get(), component.soloSeriesBotUnlockedAlarmProvider.get());
        this.errorDialogNavigatorProvider = () -> new SoloSeriesErrorDialogNavigator(this.activityProvider.get());
        this.offlineDialogNavigatorProvider = () -> new OfflineDialogNavigator(this.activityProvider.get(), component.words2UXActivityNavigatorFactoryProvider.get());
        // A new MysteryBoxEOSConfig is built per navigator from the parent's EOS manager,
        // exception logger and W3 Gson, rather than taken from a parent provider.
        this.mysteryBoxPreviewNavigatorProvider = () -> new MysteryBoxPreviewNavigator(this.activityProvider.get(), new MysteryBoxEOSConfig(component.eOSManagerProvider.get(), component.provideExceptionLoggerProvider.get(), component.provideW3AutovalueGsonProvider.get()));
        this.mysteryBoxTaxonomyHelperProvider = () -> new MysteryBoxTaxonomyHelper(component.taxonomyUseCaseProvider.get());
        // The cell presenter factory receives providers, not instances, so each navigator it needs
        // is created when it asks, always against the memoized activity.
        this.cellPresenterFactoryProvider = () -> new W3SoloSeriesCellPresenterFactory(this.gameNavigatorProvider, component.w3SoloSeriesManagerProvider, this.createBotGameNavigatorProvider, this.bypassDialogNavigatorProvider, component.w3SoloSeriesTaxonomyHelperProvider, component.serverTimeProvider, component.w3SoloSeriesEOSConfigProvider, component.soloSeriesUIStateManagerProvider, component.soloSeriesStateManagerProvider, component.w3SoloSeriesRepositoryProvider, this.errorDialogNavigatorProvider, component.provideEventBusProvider, component.gameListCacheProvider, component.moveManagerProvider);
        // Reward cells reach mystery boxes only through the preview navigator and taxonomy helper
        // providers defined just above, each yielding a new object per get().
        this.ladderRewardCellPresenterFactoryProvider = () -> new W3SoloSeriesLadderRewardCellPresenterFactory(component.soloSeriesStateManagerProvider, component.soloSeriesUIStateManagerProvider, component.w3SoloSeriesRepositoryProvider, this.mysteryBoxPreviewNavigatorProvider, this.mysteryBoxTaxonomyHelperProvider, component.provideEventBusProvider, component.words2InstallTrackerProvider);
        this.bannerCellPresenterFactoryProvider = () -> new W3SoloSeriesBannerCellPresenterFactory(component.w3SoloSeriesTaxonomyHelperProvider, component.soloSeriesStateManagerProvider);
        this.infoCellPresenterFactoryProvider = () -> new InfoCellPresenterFactory(component.soloSeriesUIStateManagerProvider);
        // The presenter is not memoized: each get() makes a new presenter. The game simulator and
        // the star-rewards dialog navigator factory go in as method references, so
        // provideGameSimulator() and that constructor run on each request rather than here.
        this.presenterProvider = W3SoloSeriesPresenter_Factory.create(this.fragmentProvider, component.w3SoloSeriesManagerProvider, this.cellPresenterFactoryProvider, this.ladderRewardCellPresenterFactoryProvider, this.bannerCellPresenterFactoryProvider, this.infoCellPresenterFactoryProvider, component.w3SoloSeriesTaxonomyHelperProvider, component.providesWords2ApplicationProvider, component.provideEventBusProvider, component::provideGameSimulator, component.refreshInventoryItemsUseCaseProvider, component.soloSeriesUIStateManagerProvider, component.soloSeriesActiveGameManagerProvider, component.soloSeriesStateManagerProvider, component.w3SoloSeriesEOSConfigProvider, component.syncServiceManagerProvider, this.offlineDialogNavigatorProvider, this.createBotGameNavigatorProvider, component.words2ConnectivityManagerProvider, component.moveManagerProvider, component.moveRepositoryProvider, this.bypassDialogNavigatorProvider, component.serverTimeProvider, W3SoloSeriesStarRewardsDialogNavigatorFactory::new);
        // A new adapter per get(), whose new listener wraps the single memoized relay.
        this.recyclerViewAdapterProvider = () -> new RecyclerViewAdapter(new ViewLifecycleListener(this.viewLifecycleRelayProvider.get()));
    }

    @Override
    public final void inject(W3SoloSeriesFragment instance) {
        // Only the presenter, relay and adapter providers come from this component; the logger,
        // solo series managers and image loader are passed straight through from the parent.
        W3SoloSeriesFragment_MembersInjector.create(
                this.presenterProvider,
                this.viewLifecycleRelayProvider,
                component.provideExceptionLoggerProvider,
                component.w3SoloSeriesManagerProvider,
                component.soloSeriesUIStateManagerProvider,
                component.imageLoaderManagerProvider,
                this.recyclerViewAdapterProvider).injectMembers(instance);
    }
}
