/*
 * Wires a TwoButtonAvatarDialogView with its presenter and view-lifecycle helpers. The dialog
 * manager, event bus and leak watcher come from the parent DaggerWords3DxComponent, and view,
 * callback and data come from a TwoButtonAvatarDialogDxModule. The constructor builds the memoized
 * lifecycle providers once, and each inject call builds a new presenter.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener_Factory;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay_Factory;
import com.meldelix.words2.common.dialogs.twobutton.TwoButtonAvatarDialogDxComponent;
import com.meldelix.words2.common.dialogs.twobutton.TwoButtonAvatarDialogDxModule;
import com.meldelix.words2.common.dialogs.twobutton.TwoButtonAvatarDialogDxModule_ProvidesCallbackFactory;
import com.meldelix.words2.common.dialogs.twobutton.TwoButtonAvatarDialogDxModule_ProvidesDataFactory;
import com.meldelix.words2.common.dialogs.twobutton.TwoButtonAvatarDialogDxModule_ProvidesViewFactory;
import com.meldelix.words2.common.dialogs.twobutton.TwoButtonAvatarDialogPresenter;
import com.meldelix.words2.common.dialogs.twobutton.TwoButtonAvatarDialogView;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

final class DaggerWords3DxComponent$TwoButtonAvatarDialogDxComponentImpl implements TwoButtonAvatarDialogDxComponent {
    /**
     * Because DoubleCheck memoizes this provider, the listener and the relay it wraps stay the
     * same across all inject calls on this instance.
     */
    private Provider<ViewLifecycleListener> viewLifecycleListenerProvider;
    private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;
    final DaggerWords3DxComponent component;
    /**
     * A null module is rejected in the constructor, before any provides method is reached.
     */
    private final TwoButtonAvatarDialogDxModule twoButtonAvatarDialogDxModule;

    DaggerWords3DxComponent$TwoButtonAvatarDialogDxComponentImpl(DaggerWords3DxComponent component, TwoButtonAvatarDialogDxModule module) {
        this.component = component;
        this.twoButtonAvatarDialogDxModule = Preconditions.checkNotNull(module);
        initialize();
    }

    private void initialize() {
        // This assignment must come before the listener's, since the listener factory captures
        // this provider field.
        this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
        this.viewLifecycleListenerProvider = DoubleCheck.provider(ViewLifecycleListener_Factory.create(this.viewLifecycleRelayProvider));
    }

    private TwoButtonAvatarDialogPresenter getTwoButtonAvatarDialogPresenter() {
        // Each call builds a fresh presenter without an image loader. The module's view, callback
        // and data must be non-null, or checkNotNull throws NullPointerException with the message
        // shown.
        return new TwoButtonAvatarDialogPresenter(Preconditions.checkNotNull(TwoButtonAvatarDialogDxModule_ProvidesViewFactory.proxyProvidesView(this.twoButtonAvatarDialogDxModule), "Cannot return null from a non-@Nullable @Provides method"), this.component.dialogMvpManagerProvider.get(), this.component.provideEventBusProvider.get(), this.component.provideMemoryLeakWatcherProvider.get(), Preconditions.checkNotNull(TwoButtonAvatarDialogDxModule_ProvidesCallbackFactory.proxyProvidesCallback(this.twoButtonAvatarDialogDxModule), "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(TwoButtonAvatarDialogDxModule_ProvidesDataFactory.proxyProvidesData(this.twoButtonAvatarDialogDxModule), "Cannot return null from a non-@Nullable @Provides method"));
    }

    private TwoButtonAvatarDialogView injectTwoButtonAvatarDialogView(TwoButtonAvatarDialogView twoButtonAvatarDialogView) {
        // The presenter is injected before the relay and listener. Repeated injections reuse those
        // two but never the presenter.
        BaseDialogView_MembersInjector.injectMPresenter(twoButtonAvatarDialogView, getTwoButtonAvatarDialogPresenter());
        BaseDialogView_MembersInjector.injectMViewLifecycleRelay(twoButtonAvatarDialogView, this.viewLifecycleRelayProvider.get());
        BaseDialogView_MembersInjector.injectMViewLifecycleListener(twoButtonAvatarDialogView, this.viewLifecycleListenerProvider.get());
        return twoButtonAvatarDialogView;
    }

    @Override
    public final void inject(TwoButtonAvatarDialogView twoButtonAvatarDialogView) {
        injectTwoButtonAvatarDialogView(twoButtonAvatarDialogView);
    }
}
