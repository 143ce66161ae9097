/*
 * Sets the presenter, lifecycle relay and lifecycle listener on a custom tile inventory favoriting
 * FTUE dialog view. initialize caches one relay and one listener that wraps it. inject builds a
 * new presenter from the module's view, the parent's dialog manager, event bus and leak watcher,
 * and a MarkSeenCustomTilesInventoryFavoritingFTUEUseCase backed by the custom tile repository.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener_Factory;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay_Factory;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView_MembersInjector;
import com.meldelix.wwf3.customtile.domain.MarkSeenCustomTilesInventoryFavoritingFTUEUseCase;
import com.meldelix.wwf3.customtile.ui.inventory.favoritingftue.CustomTileInventoryFavoritingFTUEDialogPresenter;
import com.meldelix.wwf3.customtile.ui.inventory.favoritingftue.CustomTileInventoryFavoritingFTUEDialogView;
import com.meldelix.wwf3.customtile.ui.inventory.favoritingftue.CustomTileInventoryFavoritingFTUEDialogView_MembersInjector;
import com.meldelix.wwf3.customtile.ui.inventory.favoritingftue.CustomTileInventoryFavoritingFTUEDxComponent;
import com.meldelix.wwf3.customtile.ui.inventory.favoritingftue.CustomTileInventoryFavoritingFTUEDxModule;
import com.meldelix.wwf3.customtile.ui.inventory.favoritingftue.CustomTileInventoryFavoritingFTUEDxModule_ProvideCustomTileInventoryFavoritingFTUEDialogViewFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Injects a CustomTileInventoryFavoritingFTUEDialogView: its presenter, built from the module's view and data and the parent's
 * providers, and the dialog's own lifecycle relay and listener.
 */
final class DaggerWords3DxComponent$CustomTileInventoryFavoritingFTUEDxComponentImpl implements CustomTileInventoryFavoritingFTUEDxComponent {
    /**
     * Cached by DoubleCheck and built over viewLifecycleRelayProvider, so it always wraps the same
     * relay that this component injects.
     */
    private Provider<ViewLifecycleListener> viewLifecycleListenerProvider;
    private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;
    final DaggerWords3DxComponent component;
    private final CustomTileInventoryFavoritingFTUEDxModule module;

    DaggerWords3DxComponent$CustomTileInventoryFavoritingFTUEDxComponentImpl(DaggerWords3DxComponent component, CustomTileInventoryFavoritingFTUEDxModule module) {
        this.component = component;
        // A null module throws NullPointerException here, so initialize never runs without a
        // module.
        this.module = Preconditions.checkNotNull(module);
        initialize();
    }

    private void initialize() {
        this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
        // Order matters: the relay provider is captured as a value when the listener factory is
        // created, so the relay line must come first.
        this.viewLifecycleListenerProvider = DoubleCheck.provider(ViewLifecycleListener_Factory.create(this.viewLifecycleRelayProvider));
    }

    /**
     * Not cached; the module's view proxy and the parent's providers are read on every call.
     */
    private CustomTileInventoryFavoritingFTUEDialogPresenter getCustomTileInventoryFavoritingFTUEDialogPresenter() {
        return new CustomTileInventoryFavoritingFTUEDialogPresenter(CustomTileInventoryFavoritingFTUEDxModule_ProvideCustomTileInventoryFavoritingFTUEDialogViewFactory.proxyProvideCustomTileInventoryFavoritingFTUEDialogView(this.module),
                this.component.dialogMvpManagerProvider.get(),
                new com.meldelix.wwf3.customtile.domain.MarkSeenCustomTilesInventoryFavoritingFTUEUseCase(this.component.provideMemoryLeakWatcherProvider.get(), this.component.provideSubscribeSchedulerProvider.get(), this.component.provideObserverSchedulerProvider.get(), this.component.customTileRepositoryProvider.get()),
                this.component.provideEventBusProvider.get(),
                this.component.provideMemoryLeakWatcherProvider.get());
    }

    @Override
    public final void inject(CustomTileInventoryFavoritingFTUEDialogView instance) {
        // Each inject hands the view a new presenter, along with the component's single relay and
        // listener.
        BaseDialogView_MembersInjector.injectMPresenter(instance, getCustomTileInventoryFavoritingFTUEDialogPresenter());
        BaseDialogView_MembersInjector.injectMViewLifecycleRelay(instance, this.viewLifecycleRelayProvider.get());
        BaseDialogView_MembersInjector.injectMViewLifecycleListener(instance, this.viewLifecycleListenerProvider.get());

    }
}
