/*
 * Sets the presenter, lifecycle relay and lifecycle listener on a custom tile info dialog view.
 * initialize caches the relay and a listener that wraps it for the life of this instance. Each
 * inject builds a new presenter that takes both its view and its info data from the module.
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
import com.meldelix.wwf2.free.CustomTileInfoData;
import com.meldelix.wwf3.customtile.ui.infodialog.CustomTileInfoDialogPresenter;
import com.meldelix.wwf3.customtile.ui.infodialog.CustomTileInfoDialogPresenter_Factory;
import com.meldelix.wwf3.customtile.ui.infodialog.CustomTileInfoDialogView;
import com.meldelix.wwf3.customtile.ui.infodialog.CustomTileInfoDialogView_MembersInjector;
import com.meldelix.wwf3.customtile.ui.infodialog.CustomTileInfoDxComponent;
import com.meldelix.wwf3.customtile.ui.infodialog.CustomTileInfoDxModule;
import com.meldelix.wwf3.customtile.ui.infodialog.CustomTileInfoDxModule_ProvideDataFactory;
import com.meldelix.wwf3.customtile.ui.infodialog.CustomTileInfoDxModule_ProvideViewFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * Injects a CustomTileInfoDialogView: its presenter, built from the module's view and data and the parent's
 * providers, and the dialog's own lifecycle relay and listener.
 */
final class DaggerWords3DxComponent$CustomTileInfoDxComponentImpl implements CustomTileInfoDxComponent {
    private Provider<ViewLifecycleListener> viewLifecycleListenerProvider;
    private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;
    final DaggerWords3DxComponent component;
    private final CustomTileInfoDxModule module;

    DaggerWords3DxComponent$CustomTileInfoDxComponentImpl(DaggerWords3DxComponent component, CustomTileInfoDxModule module) {
        this.component = component;
        // A null module is rejected with NullPointerException before initialize reads anything.
        this.module = Preconditions.checkNotNull(module);
        initialize();
    }

    private void initialize() {
        this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
        // Must follow the relay line, because the relay provider field is read here rather than
        // later. DoubleCheck keeps one listener bound to the one relay.
        this.viewLifecycleListenerProvider = DoubleCheck.provider(ViewLifecycleListener_Factory.create(this.viewLifecycleRelayProvider));
    }

    /**
     * Built through the presenter factory's static constructor on each call, with no caching. The
     * parent's dialog manager, event bus and leak watcher are fetched at call time.
     */
    private CustomTileInfoDialogPresenter getCustomTileInfoDialogPresenter() {
        // View and data both come from the module's proxy methods, so the presenter gets whatever
        // the module holds when inject runs.
        return CustomTileInfoDialogPresenter_Factory.newCustomTileInfoDialogPresenter(CustomTileInfoDxModule_ProvideViewFactory.proxyProvideView(this.module),
                this.component.dialogMvpManagerProvider.get(),
                this.component.provideEventBusProvider.get(),
                this.component.provideMemoryLeakWatcherProvider.get(),
                CustomTileInfoDxModule_ProvideDataFactory.proxyProvideData(this.module));
    }

    @Override
    public final void inject(CustomTileInfoDialogView instance) {
        // Repeated inject calls share the relay and listener, but each call gets its own
        // presenter.
        BaseDialogView_MembersInjector.injectMPresenter(instance, getCustomTileInfoDialogPresenter());
        BaseDialogView_MembersInjector.injectMViewLifecycleRelay(instance, this.viewLifecycleRelayProvider.get());
        BaseDialogView_MembersInjector.injectMViewLifecycleListener(instance, this.viewLifecycleListenerProvider.get());

    }
}
