/*
 * Wires a streaks info dialog view to a new presenter and to a lifecycle relay and listener that
 * live as long as this component instance. initialize memoizes the relay first, then builds the
 * listener factory on that same relay provider. As a result, the listener injected into a view
 * observes the relay injected into the same view. The presenter is not memoized, so each inject
 * call builds a new one.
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
import com.meldelix.wwf3.streaks.domain.StreaksEOSConfig;
import com.meldelix.wwf3.streaks.ui.StreakInfoDxComponent;
import com.meldelix.wwf3.streaks.ui.StreaksInfoDialogPresenter;
import com.meldelix.wwf3.streaks.ui.StreaksInfoDialogView;
import com.meldelix.wwf3.streaks.ui.StreaksInfoDialogView_MembersInjector;
import com.meldelix.wwf3.streaks.ui.StreaksInfoDxModule;
import com.meldelix.wwf3.streaks.ui.StreaksInfoDxModule_ProvideViewFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Injects a StreaksInfoDialogView: its presenter, built from the module's view and data and the parent's
 * providers, and the dialog's own lifecycle relay and listener.
 */
final class DaggerWords3DxComponent$StreakInfoDxComponentImpl implements StreakInfoDxComponent {
    private Provider<ViewLifecycleListener> viewLifecycleListenerProvider;
    private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;
    final DaggerWords3DxComponent component;
    private final StreaksInfoDxModule module;

    DaggerWords3DxComponent$StreakInfoDxComponentImpl(DaggerWords3DxComponent component, StreaksInfoDxModule module) {
        this.component = component;
        // Rejects a null module with NullPointerException before any presenter can be built from
        // it.
        this.module = Preconditions.checkNotNull(module);
        initialize();
    }

    private void initialize() {
        // DoubleCheck makes the relay a lazily created single object per component instance, and
        // every view injected here gets it.
        this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
        // The relay provider is passed to the listener factory as an object right now, so it must
        // already be assigned. In the opposite order, the factory would be handed null.
        this.viewLifecycleListenerProvider = DoubleCheck.provider(ViewLifecycleListener_Factory.create(this.viewLifecycleRelayProvider));
    }

    private StreaksInfoDialogPresenter getStreaksInfoDialogPresenter() {
        // Each call resolves the view through the module's static provider method. It reads the
        // parent's dialog manager, event bus, memory-leak watcher and streaks config at that
        // moment, so every dialog gets its own presenter.
        return new StreaksInfoDialogPresenter(StreaksInfoDxModule_ProvideViewFactory.proxyProvideView(this.module),
                this.component.dialogMvpManagerProvider.get(),
                this.component.provideEventBusProvider.get(),
                this.component.provideMemoryLeakWatcherProvider.get(),
                this.component.streaksEOSConfigSingletonProvider.get());
    }

    @Override
    public final void inject(StreaksInfoDialogView instance) {
        // A new presenter is set on each call, while the relay and listener set after it are the
        // memoized ones shared across views.
        BaseDialogView_MembersInjector.injectMPresenter(instance, getStreaksInfoDialogPresenter());
        BaseDialogView_MembersInjector.injectMViewLifecycleRelay(instance, this.viewLifecycleRelayProvider.get());
        BaseDialogView_MembersInjector.injectMViewLifecycleListener(instance, this.viewLifecycleListenerProvider.get());

    }
}
