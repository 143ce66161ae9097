/*
 * Builds the dependency graph for one AchievementsListFtueDialogView under the parent component.
 * The constructor rejects a null module and calls initialize, which creates the only state this
 * class keeps: a memoized lifecycle relay and a listener built on it. Each inject call then builds
 * a presenter factory from a SetHasSeenAchievementsListFtueUseCase factory, the module's view and
 * callback, and parent providers. It pairs that factory with the two lifecycle providers and
 * injects the view.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.achievements.domain.SetHasSeenAchievementsListFtueUseCase_Factory;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener_Factory;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay_Factory;
import com.meldelix.wwf3.achievements.ui.achievementsListFTUE.AchievementFirstVisitFtueDxComponent;
import com.meldelix.wwf3.achievements.ui.achievementsListFTUE.AchievementsListFtueDialogPresenter_Factory;
import com.meldelix.wwf3.achievements.ui.achievementsListFTUE.AchievementsListFtueDialogView;
import com.meldelix.wwf3.achievements.ui.achievementsListFTUE.AchievementsListFtueDialogView_MembersInjector;
import com.meldelix.wwf3.achievements.ui.achievementsListFTUE.AchievementsListFtueDxModule;
import com.meldelix.wwf3.achievements.ui.achievementsListFTUE.AchievementsListFtueDxModule_ProvideAchievementFirstVisitFtueDialogViewFactory;
import com.meldelix.wwf3.achievements.ui.achievementsListFTUE.AchievementsListFtueDxModule_ProvideCallbackFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Injects an AchievementsListFtueDialogView: its presenter, built from the module's view and callback and
 * the parent's providers, and the dialog's own lifecycle relay and listener.
 */
final class DaggerWords3DxComponent$AchievementFirstVisitFtueDxComponentImpl implements AchievementFirstVisitFtueDxComponent {
    /**
     * Assigned in initialize, so it is null until the constructor has run initialize.
     */
    private Provider<ViewLifecycleListener> viewLifecycleListenerProvider;
    private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;
    /**
     * Parent component that supplies the memory leak watcher, the schedulers, the repository and
     * the other shared providers read by inject.
     */
    final DaggerWords3DxComponent component;
    private final AchievementsListFtueDxModule module;

    DaggerWords3DxComponent$AchievementFirstVisitFtueDxComponentImpl(DaggerWords3DxComponent component, AchievementsListFtueDxModule module) {
        this.component = component;
        // Throws NullPointerException on a null module, so the module factories used in inject
        // never see null.
        this.module = Preconditions.checkNotNull(module);
        initialize();
    }

    private void initialize() {
        // DoubleCheck keeps one relay per component instance, and every get returns it.
        this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
        // The relay must be assigned first, because the listener factory is built over that
        // provider. It is memoized too, so repeated inject calls on this component reuse one
        // listener.
        this.viewLifecycleListenerProvider = DoubleCheck.provider(ViewLifecycleListener_Factory.create(this.viewLifecycleRelayProvider));
    }

    @Override
    public final void inject(AchievementsListFtueDialogView instance) {
        // Arguments are positional. The use case factory takes the leak watcher, the two
        // schedulers and the achievements repository in that order, and it is rebuilt on every
        // inject call.
        AchievementsListFtueDialogView_MembersInjector.create(
                AchievementsListFtueDialogPresenter_Factory.create(
                        SetHasSeenAchievementsListFtueUseCase_Factory.create(this.component.provideMemoryLeakWatcherProvider,
                                this.component.provideSubscribeSchedulerProvider,
                                this.component.provideObserverSchedulerProvider,
                                this.component.achievementsRepositoryProvider),
                        AchievementsListFtueDxModule_ProvideAchievementFirstVisitFtueDialogViewFactory.create(this.module),
                        this.component.dialogMvpManagerProvider,
                        this.component.provideEventBusProvider,
                        this.component.provideExceptionLoggerProvider,
                        this.component.provideMemoryLeakWatcherProvider,
                        this.component.achievementTaxonomyHelperProvider,
                        this.component.words2UserCenterProvider,
                        AchievementsListFtueDxModule_ProvideCallbackFactory.create(this.module),
                        this.component.rxSubscriptionHandlerProvider),
                this.viewLifecycleRelayProvider,
                this.viewLifecycleListenerProvider).injectMembers(instance);
    }
}
