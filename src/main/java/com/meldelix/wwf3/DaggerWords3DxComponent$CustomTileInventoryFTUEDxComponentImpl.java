/*
 * Sets the presenter, lifecycle relay and lifecycle listener on a custom tile inventory FTUE
 * dialog view. initialize caches one relay and one listener built on it. inject builds a new
 * presenter whose three use cases are constructed inline from the parent component's leak watcher,
 * schedulers, custom tile repository and asset manager, then passes all three objects to the view.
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
import com.meldelix.wwf3.customtile.domain.GetCustomTileAssetUseCase;
import com.meldelix.wwf3.customtile.domain.MarkSeenCustomTilesInventoryFTUEUseCase;
import com.meldelix.wwf3.customtile.domain.MarkShowCustomTilesInventoryFavoritingFTUEUseCase;
import com.meldelix.wwf3.customtile.ui.inventory.ftue.CustomTileInventoryFTUEDialogPresenter;
import com.meldelix.wwf3.customtile.ui.inventory.ftue.CustomTileInventoryFTUEDialogView;
import com.meldelix.wwf3.customtile.ui.inventory.ftue.CustomTileInventoryFTUEDialogView_MembersInjector;
import com.meldelix.wwf3.customtile.ui.inventory.ftue.CustomTileInventoryFTUEDxComponent;
import com.meldelix.wwf3.customtile.ui.inventory.ftue.CustomTileInventoryFTUEDxModule;
import com.meldelix.wwf3.customtile.ui.inventory.ftue.CustomTileInventoryFTUEDxModule_ProvideCustomTileInventoryFTUEDialogViewFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Injects a CustomTileInventoryFTUEDialogView: its presenter, built from the module's view and data and the parent's
 * providers, and the dialog's own lifecycle relay and listener.
 */
final class DaggerWords3DxComponent$CustomTileInventoryFTUEDxComponentImpl implements CustomTileInventoryFTUEDxComponent {
    private Provider<ViewLifecycleListener> viewLifecycleListenerProvider;
    private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;
    final DaggerWords3DxComponent component;
    private final CustomTileInventoryFTUEDxModule module;

    DaggerWords3DxComponent$CustomTileInventoryFTUEDxComponentImpl(DaggerWords3DxComponent component, CustomTileInventoryFTUEDxModule module) {
        this.component = component;
        this.module = Preconditions.checkNotNull(module);
        // initialize runs only after the module is checked, so a null module fails with
        // NullPointerException before any provider is set.
        initialize();
    }

    private void initialize() {
        this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
        // Reads the relay provider assigned on the previous line; if the two were reversed, the
        // listener factory would receive null. Both are DoubleCheck-cached, so repeated inject
        // calls reuse them.
        this.viewLifecycleListenerProvider = DoubleCheck.provider(ViewLifecycleListener_Factory.create(this.viewLifecycleRelayProvider));
    }

    /**
     * Each call returns a new presenter with new use cases, and the parent's providers are
     * consulted at call time.
     */
    private CustomTileInventoryFTUEDialogPresenter getCustomTileInventoryFTUEDialogPresenter() {
        return new CustomTileInventoryFTUEDialogPresenter(CustomTileInventoryFTUEDxModule_ProvideCustomTileInventoryFTUEDialogViewFactory.proxyProvideCustomTileInventoryFTUEDialogView(this.module),
                this.component.dialogMvpManagerProvider.get(),
                new com.meldelix.wwf3.customtile.domain.MarkSeenCustomTilesInventoryFTUEUseCase(this.component.provideMemoryLeakWatcherProvider.get(), this.component.provideSubscribeSchedulerProvider.get(), this.component.provideObserverSchedulerProvider.get(), this.component.customTileRepositoryProvider.get()),
                new com.meldelix.wwf3.customtile.domain.MarkShowCustomTilesInventoryFavoritingFTUEUseCase(this.component.provideMemoryLeakWatcherProvider.get(), this.component.provideSubscribeSchedulerProvider.get(), this.component.provideObserverSchedulerProvider.get(), this.component.customTileRepositoryProvider.get()),
                this.component.provideEventBusProvider.get(),
                this.component.provideMemoryLeakWatcherProvider.get(),
                new com.meldelix.wwf3.customtile.domain.GetCustomTileAssetUseCase(this.component.provideMemoryLeakWatcherProvider.get(), this.component.provideSubscribeSchedulerProvider.get(), this.component.provideObserverSchedulerProvider.get(), this.component.customTileAssetManagerProvider.get()));
    }

    @Override
    public final void inject(CustomTileInventoryFTUEDialogView instance) {
        // The presenter is created before the relay and listener are read. It is the only one of
        // the three that differs between inject calls.
        BaseDialogView_MembersInjector.injectMPresenter(instance, getCustomTileInventoryFTUEDialogPresenter());
        BaseDialogView_MembersInjector.injectMViewLifecycleRelay(instance, this.viewLifecycleRelayProvider.get());
        BaseDialogView_MembersInjector.injectMViewLifecycleListener(instance, this.viewLifecycleListenerProvider.get());

    }
}
