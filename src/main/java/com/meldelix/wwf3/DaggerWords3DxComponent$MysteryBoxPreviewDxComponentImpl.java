/*
 * Injects a mystery box preview dialog. initialize memoizes, in dependency order, the relay, a
 * listener sharing that relay, and an adapter built from the module and the listener. inject wraps
 * the module's view, box type and package identifier, four parent providers and a method reference
 * that builds the rewards use case into a presenter factory. It passes that factory and the three
 * memoized providers to the view's members injector.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener_Factory;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay_Factory;
import com.meldelix.wwf3.mysterybox.domain.GetMysteryBoxPreviewRewardsUseCase;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxEOSConfig;
import com.meldelix.wwf3.mysterybox.preview.MysteryBoxPreviewDxModule;
import com.meldelix.wwf3.mysterybox.preview.MysteryBoxPreviewDxModule_ProvideMysteryBoxPreviewAdapterFactory;
import com.meldelix.wwf3.mysterybox.preview.MysteryBoxPreviewDxModule_ProvideMysteryBoxPreviewDialogViewFactory;
import com.meldelix.wwf3.mysterybox.preview.MysteryBoxPreviewDxModule_ProvideMysteryBoxTypeFactory;
import com.meldelix.wwf3.mysterybox.preview.MysteryBoxPreviewDxModule_ProvidePackageIdentifierFactory;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxPreviewDialogPresenter_Factory;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxPreviewDialogView;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxPreviewDialogView_MembersInjector;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxPreviewDxComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;

/**
 * Injects a MysteryBoxPreviewDialogView: its presenter, built from the module's view, box type and package
 * identifier, a preview-rewards use case on the parent's managers, and the dialog's own lifecycle relay,
 * listener and (per dialog) adapter.
 */
final class DaggerWords3DxComponent$MysteryBoxPreviewDxComponentImpl implements MysteryBoxPreviewDxComponent {
    private Provider<ViewLifecycleListener> viewLifecycleListenerProvider;
    private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;
    /**
     * One adapter per instance of this class, reused by every inject call on it.
     */
    private Provider<RecyclerViewAdapter> recyclerViewAdapterProvider;
    final DaggerWords3DxComponent component;
    /**
     * Source of the view, box type, package identifier and adapter, read through the
     * MysteryBoxPreviewDxModule_* factories.
     */
    private final MysteryBoxPreviewDxModule module;

    DaggerWords3DxComponent$MysteryBoxPreviewDxComponentImpl(DaggerWords3DxComponent component, MysteryBoxPreviewDxModule module) {
        this.component = component;
        // A null module throws NullPointerException before any provider exists.
        this.module = Preconditions.checkNotNull(module);
        initialize();
    }

    private void initialize() {
        this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
        // This eager create reads the relay field, so the relay must be assigned first.
        this.viewLifecycleListenerProvider = DoubleCheck.provider(ViewLifecycleListener_Factory.create(this.viewLifecycleRelayProvider));
        // This create likewise reads the listener field, so the order relay, listener, adapter
        // cannot change.
        this.recyclerViewAdapterProvider = DoubleCheck.provider(MysteryBoxPreviewDxModule_ProvideMysteryBoxPreviewAdapterFactory.create(this.module, this.viewLifecycleListenerProvider));
    }

    /**
     * Builds a new use case on every call, each with its own MysteryBoxEOSConfig from the parent's
     * EOS manager, logger and Gson. Nothing here is memoized.
     */
    private GetMysteryBoxPreviewRewardsUseCase getMysteryBoxPreviewRewardsUseCase() {
        return new GetMysteryBoxPreviewRewardsUseCase(this.component.customTileManagerProvider.get(),
                new MysteryBoxEOSConfig(this.component.eOSManagerProvider.get(), this.component.provideExceptionLoggerProvider.get(), this.component.provideW3AutovalueGsonProvider.get()),
                this.component.provideMemoryLeakWatcherProvider.get(),
                this.component.mysteryBoxManagerProvider.get(),
                this.component.provideSubscribeSchedulerProvider.get(),
                this.component.provideObserverSchedulerProvider.get());
    }

    @Override
    public final void inject(MysteryBoxPreviewDialogView instance) {
        // The method reference turns the rewards use case into a provider, so a new one is built
        // each time the presenter factory asks for it, never during wiring.
        MysteryBoxPreviewDialogView_MembersInjector.create(
                MysteryBoxPreviewDialogPresenter_Factory.create(
                        MysteryBoxPreviewDxModule_ProvideMysteryBoxPreviewDialogViewFactory.create(this.module),
                        this.component.dialogMvpManagerProvider,
                        this.component.provideEventBusProvider,
                        this.component.provideMemoryLeakWatcherProvider,
                        MysteryBoxPreviewDxModule_ProvideMysteryBoxTypeFactory.create(this.module),
                        MysteryBoxPreviewDxModule_ProvidePackageIdentifierFactory.create(this.module),
                        this::getMysteryBoxPreviewRewardsUseCase),
                this.viewLifecycleRelayProvider,
                this.viewLifecycleListenerProvider,
                this.recyclerViewAdapterProvider).injectMembers(instance);
    }
}
