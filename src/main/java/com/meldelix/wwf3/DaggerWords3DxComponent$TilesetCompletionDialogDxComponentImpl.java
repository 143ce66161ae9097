/*
 * Wires a TilesetCompletionDialogView with a presenter, three custom-tile use cases and
 * view-lifecycle helpers. Shared managers, repositories and schedulers come from the parent
 * DaggerWords3DxComponent, while the view and rarity come from a TilesetCompletionDialogDxModule.
 * The constructor builds the memoized lifecycle providers, and each inject call builds a new
 * presenter, with new use cases, and injects it together with the relay and listener.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener_Factory;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay_Factory;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView_MembersInjector;
import com.meldelix.wwf3.customtile.domain.GameboardEquipTilesetUseCase;
import com.meldelix.wwf3.customtile.domain.GetActiveTilesetUseCase;
import com.meldelix.wwf3.customtile.domain.GetCustomTileAssetUseCase;
import com.meldelix.wwf3.customtile.domain.GetCustomTileAssetUseCase_Factory;
import com.meldelix.wwf3.customtile.ui.rewardsflowdialogs.TilesetCompletionDialogDxComponent;
import com.meldelix.wwf3.customtile.ui.rewardsflowdialogs.TilesetCompletionDialogDxModule;
import com.meldelix.wwf3.customtile.ui.rewardsflowdialogs.TilesetCompletionDialogDxModule_ProvideRarityFactory;
import com.meldelix.wwf3.customtile.ui.rewardsflowdialogs.TilesetCompletionDialogDxModule_ProvideTilesetCompletionDialogViewFactory;
import com.meldelix.wwf3.customtile.ui.rewardsflowdialogs.TilesetCompletionDialogPresenter;
import com.meldelix.wwf3.customtile.ui.rewardsflowdialogs.TilesetCompletionDialogView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

final class DaggerWords3DxComponent$TilesetCompletionDialogDxComponentImpl implements TilesetCompletionDialogDxComponent {
    /**
     * DoubleCheck memoizes this provider, so one relay and one listener are shared by every view
     * this subcomponent injects.
     */
    private Provider<ViewLifecycleListener> viewLifecycleListenerProvider;
    private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;
    final DaggerWords3DxComponent component;
    /**
     * The presenter reads its view and rarity from this module on every build.
     */
    private final TilesetCompletionDialogDxModule tilesetCompletionDialogDxModule;

    DaggerWords3DxComponent$TilesetCompletionDialogDxComponentImpl(DaggerWords3DxComponent component, TilesetCompletionDialogDxModule module) {
        this.component = component;
        this.tilesetCompletionDialogDxModule = Preconditions.checkNotNull(module);
        initialize();
    }

    private void initialize() {
        // This line must run first because the listener factory on the next line captures the
        // relay provider.
        this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
        this.viewLifecycleListenerProvider = DoubleCheck.provider(ViewLifecycleListener_Factory.create(this.viewLifecycleRelayProvider));
    }

    private GetCustomTileAssetUseCase getGetCustomTileAssetUseCase() {
        // Each call returns a new use case built from the leak watcher, the subscribe and observe
        // schedulers of the parent's schedulersDxModule, and the custom tile asset manager. If
        // either scheduler is null, a NullPointerException is thrown.
        return GetCustomTileAssetUseCase_Factory.newGetCustomTileAssetUseCase(this.component.provideMemoryLeakWatcherProvider.get(), Preconditions.checkNotNull(this.component.schedulersDxModule.provideSubscribeScheduler(), "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(this.component.schedulersDxModule.provideObserverScheduler(), "Cannot return null from a non-@Nullable @Provides method"), this.component.customTileAssetManagerProvider.get());
    }

    private GetActiveTilesetUseCase getGetActiveTilesetUseCase() {
        // This use case takes the same leak watcher and scheduler pair, plus both the custom tile
        // manager and the custom tile repository.
        return new GetActiveTilesetUseCase(this.component.provideMemoryLeakWatcherProvider.get(), Preconditions.checkNotNull(this.component.schedulersDxModule.provideSubscribeScheduler(), "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(this.component.schedulersDxModule.provideObserverScheduler(), "Cannot return null from a non-@Nullable @Provides method"), this.component.customTileManagerProvider.get(), this.component.customTileRepositoryProvider.get());
    }

    private GameboardEquipTilesetUseCase getGameboardEquipTilesetUseCase() {
        // This use case needs only the repository besides the leak watcher and schedulers, and it
        // is rebuilt on every call.
        return new GameboardEquipTilesetUseCase(this.component.provideMemoryLeakWatcherProvider.get(), Preconditions.checkNotNull(this.component.schedulersDxModule.provideSubscribeScheduler(), "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(this.component.schedulersDxModule.provideObserverScheduler(), "Cannot return null from a non-@Nullable @Provides method"), this.component.customTileRepositoryProvider.get());
    }

    private TilesetCompletionDialogPresenter getTilesetCompletionDialogPresenter() {
        // Every presenter gets its own taxonomy helper and its own asset, active-tileset and equip
        // use cases. A null view or rarity from the module throws NullPointerException here.
        return new TilesetCompletionDialogPresenter(Preconditions.checkNotNull(TilesetCompletionDialogDxModule_ProvideTilesetCompletionDialogViewFactory.proxyProvideTilesetCompletionDialogView(this.tilesetCompletionDialogDxModule), "Cannot return null from a non-@Nullable @Provides method"), this.component.dialogMvpManagerProvider.get(), this.component.provideEventBusProvider.get(), this.component.provideMemoryLeakWatcherProvider.get(), this.component.getCustomTileTaxonomyHelper(), getGetCustomTileAssetUseCase(), getGetActiveTilesetUseCase(), Preconditions.checkNotNull(TilesetCompletionDialogDxModule_ProvideRarityFactory.proxyProvideRarity(this.tilesetCompletionDialogDxModule), "Cannot return null from a non-@Nullable @Provides method"), getGameboardEquipTilesetUseCase());
    }

    private TilesetCompletionDialogView injectTilesetCompletionDialogView(TilesetCompletionDialogView tilesetCompletionDialogView) {
        // The presenter is injected first, then the memoized relay and listener, so each inject
        // call gives the view a new presenter but the same lifecycle helpers.
        BaseDialogView_MembersInjector.injectMPresenter(tilesetCompletionDialogView, getTilesetCompletionDialogPresenter());
        BaseDialogView_MembersInjector.injectMViewLifecycleRelay(tilesetCompletionDialogView, this.viewLifecycleRelayProvider.get());
        BaseDialogView_MembersInjector.injectMViewLifecycleListener(tilesetCompletionDialogView, this.viewLifecycleListenerProvider.get());
        return tilesetCompletionDialogView;
    }

    @Override
    public final void inject(TilesetCompletionDialogView tilesetCompletionDialogView) {
        injectTilesetCompletionDialogView(tilesetCompletionDialogView);
    }
}
