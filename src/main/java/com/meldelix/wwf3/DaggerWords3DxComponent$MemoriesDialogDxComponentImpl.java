/*
 * Supplies a MemoriesDialogView with a presenter and lifecycle objects. The presenter is assembled
 * by hand in getMemoriesDialogPresenter from the module's view and data plus ten parent providers,
 * such as the memories manager, game create manager and memories config. The relay and listener
 * are memoized per component instance, while the presenter is rebuilt on every inject. The
 * constructor must come first: it null-checks the module and creates the memoized providers that
 * inject reads.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener_Factory;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay_Factory;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.domain.GameCreateManager;
import com.meldelix.words2.game.ui.GameNavigatorFactory;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.lapserinvite.domain.W2LapserInviteManager;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView_MembersInjector;
import com.meldelix.wwf3.memories.MemoriesTaxonomyHelper;
import com.meldelix.wwf3.memories.domain.MemoriesEOSConfig;
import com.meldelix.wwf3.memories.domain.MemoriesManager;
import com.meldelix.wwf3.memories.ui.MemoriesDialogDxComponent;
import com.meldelix.wwf3.memories.ui.MemoriesDialogDxModule;
import com.meldelix.wwf3.memories.ui.MemoriesDialogDxModule_ProvidesDataFactory;
import com.meldelix.wwf3.memories.ui.MemoriesDialogDxModule_ProvidesViewFactory;
import com.meldelix.wwf3.memories.ui.MemoriesDialogPresenter;
import com.meldelix.wwf3.memories.ui.MemoriesDialogView;
import com.meldelix.wwf3.memories.ui.MemoriesDialogView_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Injects a MemoriesDialogView: its presenter, built from the module's view and data and the parent's
 * providers, and the dialog's own lifecycle relay and listener.
 */
final class DaggerWords3DxComponent$MemoriesDialogDxComponentImpl implements MemoriesDialogDxComponent {
    /**
     * Memoized and built from the relay provider, so this component yields one listener tied to
     * its one relay.
     */
    private Provider<ViewLifecycleListener> viewLifecycleListenerProvider;
    private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;
    final DaggerWords3DxComponent component;
    /**
     * Non-null after construction; supplies both the view and the data handed to the presenter.
     */
    private final MemoriesDialogDxModule module;

    DaggerWords3DxComponent$MemoriesDialogDxComponentImpl(DaggerWords3DxComponent component, MemoriesDialogDxModule module) {
        this.component = component;
        this.module = Preconditions.checkNotNull(module);
        initialize();
    }

    private void initialize() {
        // The relay provider is assigned first because the listener factory below is handed this
        // provider object itself.
        this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
        this.viewLifecycleListenerProvider = DoubleCheck.provider(ViewLifecycleListener_Factory.create(this.viewLifecycleRelayProvider));
    }

    /**
     * Not cached: each call constructs a new presenter, calling get on every parent provider it
     * needs and reading view and data straight from the module.
     */
    private MemoriesDialogPresenter getMemoriesDialogPresenter() {
        return new MemoriesDialogPresenter(MemoriesDialogDxModule_ProvidesViewFactory.proxyProvidesView(this.module), this.component.dialogMvpManagerProvider.get(), this.component.provideEventBusProvider.get(), this.component.provideMemoryLeakWatcherProvider.get(), MemoriesDialogDxModule_ProvidesDataFactory.proxyProvidesData(this.module), this.component.memoriesManagerProvider.get(), this.component.gameCreateManagerProvider.get(), this.component.provideExceptionLoggerProvider.get(), this.component.gameNavigatorFactoryProvider.get(), this.component.w3LapserInviteManagerProvider.get(), this.component.memoriesEOSConfigProvider.get(), this.component.memoriesTaxonomyHelperProvider.get());
    }

    @Override
    public final void inject(MemoriesDialogView instance) {
        // Writes the presenter, relay and listener through the shared base dialog injector,
        // overwriting any values from an earlier inject.
        BaseDialogView_MembersInjector.injectMPresenter(instance, getMemoriesDialogPresenter());
        BaseDialogView_MembersInjector.injectMViewLifecycleRelay(instance, this.viewLifecycleRelayProvider.get());
        BaseDialogView_MembersInjector.injectMViewLifecycleListener(instance, this.viewLifecycleListenerProvider.get());
    // The image loader is the only field set through the MemoriesDialogView injector itself.
    MemoriesDialogView_MembersInjector.injectMImageLoaderManager(instance, this.component.imageLoaderManagerProvider.get());
    }
}
