/*
 * Wires a SingleButtonImageDialogView with its presenter and view-lifecycle helpers. Shared
 * services come from the parent DaggerWords3DxComponent, and the dialog's own values come from a
 * SingleButtonImageDialogDxModule. The constructor builds the lifecycle providers once, and each
 * inject call then builds a new presenter and hands it, with the relay and listener, to the view
 * through BaseDialogView_MembersInjector.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener_Factory;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay_Factory;
import com.meldelix.words2.common.dialogs.singlebutton.SingleButtonImageDialogDxComponent;
import com.meldelix.words2.common.dialogs.singlebutton.SingleButtonImageDialogDxModule;
import com.meldelix.words2.common.dialogs.singlebutton.SingleButtonImageDialogDxModule_ProvidesCallbackFactory;
import com.meldelix.words2.common.dialogs.singlebutton.SingleButtonImageDialogDxModule_ProvidesDataFactory;
import com.meldelix.words2.common.dialogs.singlebutton.SingleButtonImageDialogDxModule_ProvidesViewFactory;
import com.meldelix.words2.common.dialogs.singlebutton.SingleButtonImageDialogPresenter;
import com.meldelix.words2.common.dialogs.singlebutton.SingleButtonImageDialogView;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

final class DaggerWords3DxComponent$SingleButtonImageDialogDxComponentImpl implements SingleButtonImageDialogDxComponent {
    /**
     * DoubleCheck memoizes this provider, so every get on one subcomponent instance returns the
     * same listener, built around the same relay that is injected into the view.
     */
    private Provider<ViewLifecycleListener> viewLifecycleListenerProvider;
    private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;
    /**
     * Supplies the dialog manager, event bus, memory leak watcher and image loader providers used
     * when building the presenter.
     */
    final DaggerWords3DxComponent component;
    private final SingleButtonImageDialogDxModule singleButtonImageDialogDxModule;

    DaggerWords3DxComponent$SingleButtonImageDialogDxComponentImpl(DaggerWords3DxComponent component, SingleButtonImageDialogDxModule module) {
        this.component = component;
        this.singleButtonImageDialogDxModule = Preconditions.checkNotNull(module);
        initialize();
    }

    private void initialize() {
        // The relay provider must be assigned first because the listener factory captures it;
        // swapping these two lines would pass a null field into
        // ViewLifecycleListener_Factory.create.
        this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
        this.viewLifecycleListenerProvider = DoubleCheck.provider(ViewLifecycleListener_Factory.create(this.viewLifecycleRelayProvider));
    }

    private SingleButtonImageDialogPresenter getSingleButtonImageDialogPresenter() {
        // The presenter is not memoized, so each call builds a fresh one. The module's view,
        // callback and data each pass through checkNotNull, so a module returning null for any of
        // them throws NullPointerException with the message shown.
        return new SingleButtonImageDialogPresenter(Preconditions.checkNotNull(SingleButtonImageDialogDxModule_ProvidesViewFactory.proxyProvidesView(this.singleButtonImageDialogDxModule), "Cannot return null from a non-@Nullable @Provides method"), this.component.dialogMvpManagerProvider.get(), this.component.provideEventBusProvider.get(), this.component.provideMemoryLeakWatcherProvider.get(), Preconditions.checkNotNull(SingleButtonImageDialogDxModule_ProvidesCallbackFactory.proxyProvidesCallback(this.singleButtonImageDialogDxModule), "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(SingleButtonImageDialogDxModule_ProvidesDataFactory.proxyProvidesData(this.singleButtonImageDialogDxModule), "Cannot return null from a non-@Nullable @Provides method"), this.component.imageLoaderManagerProvider.get());
    }

    private SingleButtonImageDialogView injectSingleButtonImageDialogView(SingleButtonImageDialogView singleButtonImageDialogView) {
        // Repeated inject calls on one subcomponent reuse the same relay and listener but give the
        // view a new presenter each time.
        BaseDialogView_MembersInjector.injectMPresenter(singleButtonImageDialogView, getSingleButtonImageDialogPresenter());
        BaseDialogView_MembersInjector.injectMViewLifecycleRelay(singleButtonImageDialogView, this.viewLifecycleRelayProvider.get());
        BaseDialogView_MembersInjector.injectMViewLifecycleListener(singleButtonImageDialogView, this.viewLifecycleListenerProvider.get());
        return singleButtonImageDialogView;
    }

    @Override
    public final void inject(SingleButtonImageDialogView singleButtonImageDialogView) {
        injectSingleButtonImageDialogView(singleButtonImageDialogView);
    }
}
