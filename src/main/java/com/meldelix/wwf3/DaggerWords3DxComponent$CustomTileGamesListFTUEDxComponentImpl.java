/*
 * Sets the presenter, lifecycle relay and lifecycle listener on a custom tile games list FTUE
 * dialog view. initialize creates the relay and a listener built on that same relay, and both are
 * cached for the life of this instance. inject then builds a fresh presenter from the module's
 * view and the parent component's providers, and hands all three objects to the view through the
 * base dialog injector.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener_Factory;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay_Factory;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView_MembersInjector;
import com.meldelix.wwf3.customtile.CustomTileTaxonomyHelper;
import com.meldelix.wwf3.customtile.domain.CustomTileGamesListFTUEPopupReceiver;
import com.meldelix.wwf3.customtile.domain.GetCustomTileAssetUseCase;
import com.meldelix.wwf3.customtile.ui.gameslist.ftue.CustomTileGamesListFTUEDialogPresenter;
import com.meldelix.wwf3.customtile.ui.gameslist.ftue.CustomTileGamesListFTUEDialogView;
import com.meldelix.wwf3.customtile.ui.gameslist.ftue.CustomTileGamesListFTUEDialogView_MembersInjector;
import com.meldelix.wwf3.customtile.ui.gameslist.ftue.CustomTileGamesListFTUEDxComponent;
import com.meldelix.wwf3.customtile.ui.gameslist.ftue.CustomTileGamesListFTUEDxModule;
import com.meldelix.wwf3.customtile.ui.gameslist.ftue.CustomTileGamesListFTUEDxModule_ProvideCustomTileGamesListFTUEDialogViewFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Injects a CustomTileGamesListFTUEDialogView: its presenter, built from the module's view and data and the parent's
 * providers, and the dialog's own lifecycle relay and listener.
 */
final class DaggerWords3DxComponent$CustomTileGamesListFTUEDxComponentImpl implements CustomTileGamesListFTUEDxComponent {
    private Provider<ViewLifecycleListener> viewLifecycleListenerProvider;
    private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;
    final DaggerWords3DxComponent component;
    private final CustomTileGamesListFTUEDxModule module;

    DaggerWords3DxComponent$CustomTileGamesListFTUEDxComponentImpl(DaggerWords3DxComponent component, CustomTileGamesListFTUEDxModule module) {
        this.component = component;
        // A null module throws NullPointerException here, before initialize runs.
        this.module = Preconditions.checkNotNull(module);
        initialize();
    }

    private void initialize() {
        this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
        // The relay's provider is passed as a value here, so it must be assigned first, or the
        // listener factory would receive null. DoubleCheck then makes the listener, and the relay
        // it wraps, single instances per component.
        this.viewLifecycleListenerProvider = DoubleCheck.provider(ViewLifecycleListener_Factory.create(this.viewLifecycleRelayProvider));
    }

    /**
     * Not cached: every call resolves the parent's providers at that moment and returns a new
     * presenter.
     */
    private CustomTileGamesListFTUEDialogPresenter getCustomTileGamesListFTUEDialogPresenter() {
        // The view comes from the module on every call. The asset use case is built on the spot
        // from the leak watcher, the subscribe and observe schedulers and the parent's custom tile
        // asset manager.
        return new CustomTileGamesListFTUEDialogPresenter(CustomTileGamesListFTUEDxModule_ProvideCustomTileGamesListFTUEDialogViewFactory.proxyProvideCustomTileGamesListFTUEDialogView(this.module),
                this.component.dialogMvpManagerProvider.get(),
                this.component.customTileGamesListFTUEPopupReceiverSingletonProvider.get(),
                this.component.provideEventBusProvider.get(),
                this.component.provideMemoryLeakWatcherProvider.get(),
                this.component.popupManagerProvider.get(),
                this.component.customTileTaxonomyHelperProvider.get(),
                new com.meldelix.wwf3.customtile.domain.GetCustomTileAssetUseCase(this.component.provideMemoryLeakWatcherProvider.get(), this.component.provideSubscribeSchedulerProvider.get(), this.component.provideObserverSchedulerProvider.get(), this.component.customTileAssetManagerProvider.get()));
    }

    @Override
    public final void inject(CustomTileGamesListFTUEDialogView instance) {
        // The presenter is set first, then the relay and listener. A second inject through this
        // component gets a new presenter but the same relay and listener.
        BaseDialogView_MembersInjector.injectMPresenter(instance, getCustomTileGamesListFTUEDialogPresenter());
        BaseDialogView_MembersInjector.injectMViewLifecycleRelay(instance, this.viewLifecycleRelayProvider.get());
        BaseDialogView_MembersInjector.injectMViewLifecycleListener(instance, this.viewLifecycleListenerProvider.get());

    }
}
