/*
 * Injects the debug-menu dialog view as a child of DaggerWords3DxComponent, combining values from
 * a DebugMenuDialogDxModule with services taken from the parent's providers. The constructor
 * stores both objects and runs initialize(), which creates a memoized ViewLifecycleRelay provider
 * and a ViewLifecycleListener provider built on it. inject() then builds a fresh presenter and
 * assigns the presenter, relay and listener to the view. Because both lifecycle providers are
 * wrapped in DoubleCheck, views injected through one instance of this class share a single relay
 * and listener, while each inject() call gets its own presenter.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener_Factory;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay_Factory;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView_MembersInjector;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogDxComponent;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogDxModule;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogDxModule_ProvideDebugMenuDialogCallbackFactory;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogDxModule_ProvideDebugMenuDialogViewFactory;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogDxModule_ProvideDefaultValueFactory;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogDxModule_ProvideHintFactory;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogDxModule_ProvideTitleFactory;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogPresenter;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogPresenter_Factory;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

final class DaggerWords3DxComponent$DebugMenuDialogDxComponentImpl implements DebugMenuDialogDxComponent {

    /**
     * This is the parent component. Its dialog-manager, event-bus and memory-leak-watcher
     * providers are read each time a presenter is built.
     */
    final DaggerWords3DxComponent component;

    /**
     * Supplies the view, title, hint, default value and callback passed to the presenter. It is
     * null-checked once in the constructor, so later provider calls can rely on it.
     */
    private final DebugMenuDialogDxModule debugMenuDialogDxModule;

    /**
     * Null until initialize() runs, and inject() depends on the constructor having called it
     * first.
     */
    private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;
    private Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

    DaggerWords3DxComponent$DebugMenuDialogDxComponentImpl(DaggerWords3DxComponent daggerWords3DxComponent, DebugMenuDialogDxModule debugMenuDialogDxModule) {
        this.component = daggerWords3DxComponent;
        this.debugMenuDialogDxModule = Preconditions.checkNotNull(debugMenuDialogDxModule);
        initialize();
    }

    /**
     * Builds a new presenter on every call, and nothing caches it. Each module value is wrapped in
     * Preconditions.checkNotNull, so a module method that returns null fails here with a
     * NullPointerException carrying the quoted message. Arguments must stay in the order the
     * factory method declares: view, manager, event bus, leak watcher, title, hint, default value,
     * callback.
     */
    private DebugMenuDialogPresenter getDebugMenuDialogPresenter() {
        return DebugMenuDialogPresenter_Factory.newDebugMenuDialogPresenter(Preconditions.checkNotNull(DebugMenuDialogDxModule_ProvideDebugMenuDialogViewFactory.proxyProvideDebugMenuDialogView(this.debugMenuDialogDxModule), "Cannot return null from a non-@Nullable @Provides method"), this.component.dialogMvpManagerProvider.get(), this.component.provideEventBusProvider.get(), this.component.provideMemoryLeakWatcherProvider.get(), Preconditions.checkNotNull(DebugMenuDialogDxModule_ProvideTitleFactory.proxyProvideTitle(this.debugMenuDialogDxModule), "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(DebugMenuDialogDxModule_ProvideHintFactory.proxyProvideHint(this.debugMenuDialogDxModule), "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(DebugMenuDialogDxModule_ProvideDefaultValueFactory.proxyProvideDefaultValue(this.debugMenuDialogDxModule), "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(DebugMenuDialogDxModule_ProvideDebugMenuDialogCallbackFactory.proxyProvideDebugMenuDialogCallback(this.debugMenuDialogDxModule), "Cannot return null from a non-@Nullable @Provides method"));
    }

    /**
     * The relay provider must be created first because the listener factory takes it as input.
     * DoubleCheck memoizes each provider, so the listener and the view receive the same relay
     * instance.
     */
    private void initialize() {
        this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
        this.viewLifecycleListenerProvider = DoubleCheck.provider(ViewLifecycleListener_Factory.create(this.viewLifecycleRelayProvider));
    }

    @Override
    public final void inject(DebugMenuDialogView debugMenuDialogView) {
        // The presenter is injected before the relay and listener. Each value comes from its own
        // call, but only the presenter is new on each inject().
        BaseDialogView_MembersInjector.injectMPresenter(debugMenuDialogView, getDebugMenuDialogPresenter());
        BaseDialogView_MembersInjector.injectMViewLifecycleRelay(debugMenuDialogView, this.viewLifecycleRelayProvider.get());
        BaseDialogView_MembersInjector.injectMViewLifecycleListener(debugMenuDialogView, this.viewLifecycleListenerProvider.get());
    }
}
