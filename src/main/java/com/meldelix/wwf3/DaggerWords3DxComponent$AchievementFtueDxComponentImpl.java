/*
 * Builds the dependency graph for one AchievementsGameslistFtueDialogView under the parent
 * component. Unlike the sibling components, the constructor creates the memoized relay and
 * listener directly, with no initialize step. The presenter is built by hand in getPresenter,
 * which resolves every dependency at call time. inject passes getPresenter as a method-reference
 * provider, together with the lifecycle providers and the parent's popup manager, to the view's
 * members injector.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.achievements.domain.GetNumCompletedAchievementTiersUseCase;
import com.meldelix.words2.achievements.domain.SetHasSeenAchievementsFtueUseCase;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener_Factory;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay_Factory;
import com.meldelix.wwf3.achievements.ui.achievementsGamelistFTUE.AchievementFtueDxComponent;
import com.meldelix.wwf3.achievements.ui.achievementsGamelistFTUE.AchievementsGameslistFtueDialogPresenter;
import com.meldelix.wwf3.achievements.ui.achievementsGamelistFTUE.AchievementsGameslistFtueDialogView;
import com.meldelix.wwf3.achievements.ui.achievementsGamelistFTUE.AchievementsGameslistFtueDialogView_MembersInjector;
import com.meldelix.wwf3.achievements.ui.achievementsGamelistFTUE.AchievementsGameslistFtueDxModule;
import com.meldelix.wwf3.achievements.ui.achievementsGamelistFTUE.AchievementsGameslistFtueDxModule_ProvideAchievementsFtueDialogViewFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Injects an AchievementsGameslistFtueDialogView: its presenter, built from the module's view, the
 * parent's providers and the shared games-list FTUE popup receiver, and the dialog's own lifecycle relay
 * and listener.
 */
final class DaggerWords3DxComponent$AchievementFtueDxComponentImpl implements AchievementFtueDxComponent {
    /**
     * Parent component; getPresenter calls get on its providers each time a presenter is
     * requested.
     */
    final DaggerWords3DxComponent component;
    private final AchievementsGameslistFtueDxModule module;
    private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;
    private Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

    DaggerWords3DxComponent$AchievementFtueDxComponentImpl(DaggerWords3DxComponent component, AchievementsGameslistFtueDxModule module) {
        this.component = component;
        // A null module throws NullPointerException here, before any provider is assigned.
        this.module = Preconditions.checkNotNull(module);
        // DoubleCheck makes the relay a single instance per component, returned by every get.
        this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
        // The listener is built over the relay provider just assigned, so the relay line must run
        // first. It is memoized as well.
        this.viewLifecycleListenerProvider = DoubleCheck.provider(ViewLifecycleListener_Factory.create(this.viewLifecycleRelayProvider));
    }

    /**
     * Each call returns a new presenter and new instances of both use cases, which are built with
     * the same four dependencies: leak watcher, subscribe scheduler, observer scheduler and
     * achievements repository. Nothing here is cached. Whether parent dependencies repeat across
     * calls depends on how the parent scopes its providers.
     */
    private AchievementsGameslistFtueDialogPresenter getPresenter() {
        // The constructor arguments are positional, so their order has to match the presenter's
        // constructor. The view comes from a new module factory on every call.
        return new AchievementsGameslistFtueDialogPresenter(
                AchievementsGameslistFtueDxModule_ProvideAchievementsFtueDialogViewFactory.create(this.module).get(),
                component.dialogMvpManagerProvider.get(),
                component.words2ConnectivityManagerProvider.get(),
                component.providesWords2ApplicationProvider.get(),
                new SetHasSeenAchievementsFtueUseCase(component.provideMemoryLeakWatcherProvider.get(), component.provideSubscribeSchedulerProvider.get(), component.provideObserverSchedulerProvider.get(), component.achievementsRepositoryProvider.get()),
                component.achievementsGamesListFtuePopupReceiverProvider.get(),
                component.offlineDialogNavigatorFactoryProvider.get(),
                component.words2UserCenterProvider.get(),
                component.achievementTaxonomyHelperProvider.get(),
                component.provideExceptionLoggerProvider.get(),
                component.provideEventBusProvider.get(),
                component.provideMemoryLeakWatcherProvider.get(),
                new GetNumCompletedAchievementTiersUseCase(component.provideMemoryLeakWatcherProvider.get(), component.provideSubscribeSchedulerProvider.get(), component.provideObserverSchedulerProvider.get(), component.achievementsRepositoryProvider.get()),
                component.userStatsManagerProvider.get());
    }

    /**
     * No presenter is created here. this::getPresenter defers that until the injector calls get on
     * it.
     */
    @Override
    public final void inject(AchievementsGameslistFtueDialogView instance) {
        // The popup manager provider goes to the view itself, not the presenter.
        AchievementsGameslistFtueDialogView_MembersInjector.create(this::getPresenter, this.viewLifecycleRelayProvider, this.viewLifecycleListenerProvider, component.popupManagerProvider).injectMembers(instance);
    }
}
