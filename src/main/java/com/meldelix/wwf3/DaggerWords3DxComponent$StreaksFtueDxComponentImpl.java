/*
 * Wires a streaks first-time-user dialog view by building a members injector from providers and
 * applying it immediately. The constructor memoizes a lifecycle relay and a listener on that
 * relay, and every view this instance injects shares them. inject passes most dependencies as
 * provider objects, not values, so the presenter factory and members injector resolve them only
 * while injectMembers runs. Two of them, the has-seen use case and the taxonomy helper, are
 * lambdas that build a new object on every get().
 */
package com.meldelix.wwf3;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener_Factory;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay_Factory;
import com.meldelix.wwf3.streaks.domain.SetHasSeenStreaksFtueUseCase;
import com.meldelix.wwf3.streaks.domain.StreaksTaxonomyHelper;
import com.meldelix.wwf3.streaks.ui.StreaksFtueDialogPresenter_Factory;
import com.meldelix.wwf3.streaks.ui.StreaksFtueDialogView;
import com.meldelix.wwf3.streaks.ui.StreaksFtueDialogView_MembersInjector;
import com.meldelix.wwf3.streaks.ui.StreaksFtueDxComponent;
import com.meldelix.wwf3.streaks.ui.StreaksFtueDxModule;
import com.meldelix.wwf3.streaks.ui.StreaksFtueDxModule_ProvideStreaksFtueDialogViewFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Injects a StreaksFtueDialogView: its presenter, built from the module's view, a has-seen use case on the
 * parent's streaks repository, the parent's streaks popup receiver and the parent's providers, the
 * dialog's own lifecycle relay and listener, and the popup manager.
 */
final class DaggerWords3DxComponent$StreaksFtueDxComponentImpl implements StreaksFtueDxComponent {
    private Provider<ViewLifecycleListener> viewLifecycleListenerProvider;
    private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;
    final DaggerWords3DxComponent component;
    private final StreaksFtueDxModule module;

    DaggerWords3DxComponent$StreaksFtueDxComponentImpl(DaggerWords3DxComponent component, StreaksFtueDxModule module) {
        this.component = component;
        // Fails with NullPointerException on a null module before the view factory can capture it.
        this.module = Preconditions.checkNotNull(module);
        // The relay provider has to be assigned before the listener factory below captures it as
        // an object. If the order were reversed, the factory would hold null.
        this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
        this.viewLifecycleListenerProvider = DoubleCheck.provider(ViewLifecycleListener_Factory.create(this.viewLifecycleRelayProvider));
    }

    @Override
    public final void inject(StreaksFtueDialogView instance) {
        // Each inject call creates a new members injector and presenter factory. Only the memoized
        // relay and listener carry over between injections, along with whatever the parent's
        // providers themselves reuse. The has-seen use case combines the parent's streaks
        // repository, memory-leak watcher, subscribe scheduler and observer scheduler.
        StreaksFtueDialogView_MembersInjector.create(
                StreaksFtueDialogPresenter_Factory.create(
                        StreaksFtueDxModule_ProvideStreaksFtueDialogViewFactory.create(this.module),
                        component.dialogMvpManagerProvider,
                        component.provideEventBusProvider,
                        component.provideMemoryLeakWatcherProvider,
                        () -> new SetHasSeenStreaksFtueUseCase(component.streaksRepositoryProvider.get(), component.provideMemoryLeakWatcherProvider.get(), component.provideSubscribeSchedulerProvider.get(), component.provideObserverSchedulerProvider.get()),
                        component.provideExceptionLoggerProvider,
                        component.streaksPopupReceiverProvider,
                        () -> new StreaksTaxonomyHelper(component.taxonomyUseCaseProvider.get())),
                this.viewLifecycleRelayProvider,
                this.viewLifecycleListenerProvider,
                component.popupManagerProvider).injectMembers(instance);
    }
}
