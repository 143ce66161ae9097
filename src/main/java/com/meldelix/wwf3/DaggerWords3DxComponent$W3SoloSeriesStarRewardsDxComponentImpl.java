/*
 * Builds and injects the star rewards dialog view of the solo series ladder. The constructor
 * memoizes a view lifecycle relay and a listener created over that same relay, so both reach the
 * view as a linked pair. The presenter is not cached: each inject() creates a new one from the
 * module's view and the parent's dialog manager, event bus, memory leak watcher and taxonomy
 * helper. inject() then writes presenter, relay and listener directly into the base dialog view's
 * fields.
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
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.starrewards.W3SoloSeriesStarRewardsDxModule;
import com.meldelix.wwf3.soloseries.starrewards.W3SoloSeriesStarRewardsDxModule_ProvideW3SoloSeriesStarRewardsDialogViewFactory;
import com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesStarRewardsDialogPresenter;
import com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesStarRewardsDialogView;
import com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesStarRewardsDialogView_MembersInjector;
import com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesStarRewardsDxComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Injects a W3SoloSeriesStarRewardsDialogView: its presenter, built from the module's view and data and the parent's
 * providers, and the dialog's own lifecycle relay and listener.
 */
final class DaggerWords3DxComponent$W3SoloSeriesStarRewardsDxComponentImpl implements W3SoloSeriesStarRewardsDxComponent {
    private Provider<ViewLifecycleListener> viewLifecycleListenerProvider;
    private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;
    final DaggerWords3DxComponent component;
    private final W3SoloSeriesStarRewardsDxModule module;

    DaggerWords3DxComponent$W3SoloSeriesStarRewardsDxComponentImpl(DaggerWords3DxComponent component, W3SoloSeriesStarRewardsDxModule module) {
        this.component = component;
        // A null module fails here with a NullPointerException, before initialize() runs.
        this.module = Preconditions.checkNotNull(module);
        initialize();
    }

    private void initialize() {
        // The relay provider must exist before the listener factory, which takes it as input; both
        // are memoized, so the listener's relay is the one later injected into the view.
        this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
        this.viewLifecycleListenerProvider = DoubleCheck.provider(ViewLifecycleListener_Factory.create(this.viewLifecycleRelayProvider));
    }

    private W3SoloSeriesStarRewardsDialogPresenter getW3SoloSeriesStarRewardsDialogPresenter() {
        // The view is obtained by calling the module's provide method directly through the proxy,
        // not through a Provider, and all parent values are resolved at this call.
        return new W3SoloSeriesStarRewardsDialogPresenter(W3SoloSeriesStarRewardsDxModule_ProvideW3SoloSeriesStarRewardsDialogViewFactory.proxyProvideW3SoloSeriesStarRewardsDialogView(this.module),
                this.component.dialogMvpManagerProvider.get(),
                this.component.provideEventBusProvider.get(),
                this.component.provideMemoryLeakWatcherProvider.get(),
                this.component.w3SoloSeriesTaxonomyHelperProvider.get());
    }

    @Override
    public final void inject(W3SoloSeriesStarRewardsDialogView instance) {
        // Each call builds a fresh presenter but reuses the component's single relay and listener,
        // so two views injected through one component get separate presenters and shared lifecycle
        // objects.
        BaseDialogView_MembersInjector.injectMPresenter(instance, getW3SoloSeriesStarRewardsDialogPresenter());
        BaseDialogView_MembersInjector.injectMViewLifecycleRelay(instance, this.viewLifecycleRelayProvider.get());
        BaseDialogView_MembersInjector.injectMViewLifecycleListener(instance, this.viewLifecycleListenerProvider.get());

    }
}
