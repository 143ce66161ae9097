/*
 * Builds the presenter, lifecycle relay and exception logger for a solo series first-time-use
 * fragment and writes them into it. The module supplies only the badge case view; every other
 * presenter input comes from the parent component's providers. The relay is memoized in the
 * constructor, so all fragments injected through one component instance share one relay, while the
 * presenter factory and members injector are rebuilt on every inject() call.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay_Factory;
import com.meldelix.wwf3.soloseries.ui.W3SoloProgressionFTUEDxComponent;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesFTUEDxModule;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesFTUEDxModule_ProvideBadgeCaseViewFactory;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesFTUEFragment;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesFTUEFragment_MembersInjector;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesFTUEPresenter_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Injects a W3SoloSeriesFTUEFragment: its presenter, built from the module's view and the parent's solo
 * series providers, the fragment's own lifecycle relay, and the exception logger.
 */
final class DaggerWords3DxComponent$W3SoloProgressionFTUEDxComponentImpl implements W3SoloProgressionFTUEDxComponent {
    private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;
    final DaggerWords3DxComponent component;
    private final W3SoloSeriesFTUEDxModule module;

    DaggerWords3DxComponent$W3SoloProgressionFTUEDxComponentImpl(DaggerWords3DxComponent component, W3SoloSeriesFTUEDxModule module) {
        this.component = component;
        this.module = Preconditions.checkNotNull(module);
        // DoubleCheck.provider makes the first get() create the relay and every later get() return
        // that same instance.
        this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
    }

    @Override
    public final void inject(W3SoloSeriesFTUEFragment instance) {
        // The presenter factory holds providers, not values, so the parent's solo series managers,
        // repository and config are resolved only when the injector asks it for a presenter.
        W3SoloSeriesFTUEFragment_MembersInjector.create(
                W3SoloSeriesFTUEPresenter_Factory.create(
                        W3SoloSeriesFTUEDxModule_ProvideBadgeCaseViewFactory.create(this.module),
                        this.component.w3SoloSeriesTaxonomyHelperProvider,
                        this.component.w3SoloSeriesManagerProvider,
                        this.component.w3SoloSeriesRepositoryProvider,
                        this.component.w3SoloSeriesEOSConfigProvider,
                        this.component.soloSeriesUIStateManagerProvider),
                this.viewLifecycleRelayProvider,
                this.component.provideExceptionLoggerProvider).injectMembers(instance);
    }
}
