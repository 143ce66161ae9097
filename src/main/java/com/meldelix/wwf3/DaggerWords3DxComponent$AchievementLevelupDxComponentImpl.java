/*
 * Builds the dependency graph for one AchievementLevelupDialogView under the parent component. The
 * constructor rejects a null module and calls initialize to store the memoized lifecycle relay and
 * listener. inject builds a presenter factory from the module's view and new level, parent
 * providers, an inline navigator factory and a GetLevelXpGoalUseCase factory. It passes that
 * factory, the lifecycle providers, and the parent's user center, image loader and logger to the
 * view's members injector.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.achievements.domain.GetLevelXpGoalUseCase_Factory;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener_Factory;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay_Factory;
import com.meldelix.wwf3.achievements.ui.AchievementLevelupDialogPresenter_Factory;
import com.meldelix.wwf3.achievements.ui.AchievementLevelupDialogView;
import com.meldelix.wwf3.achievements.ui.AchievementLevelupDialogView_MembersInjector;
import com.meldelix.wwf3.achievements.ui.AchievementLevelupDxComponent;
import com.meldelix.wwf3.achievements.ui.AchievementLevelupDxModule;
import com.meldelix.wwf3.achievements.ui.AchievementLevelupDxModule_ProvideAchievementLevelupDialogViewFactory;
import com.meldelix.wwf3.achievements.ui.AchievementLevelupDxModule_ProvideNewLevelFactory;
import com.meldelix.wwf3.achievements.ui.achievementslist.AchievementsListNavigatorFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Injects an AchievementLevelupDialogView: its presenter, built from the module's view and new level and
 * the parent's providers, the dialog's own lifecycle relay and listener, and the view's user center,
 * image loader and exception logger.
 */
final class DaggerWords3DxComponent$AchievementLevelupDxComponentImpl implements AchievementLevelupDxComponent {
    private Provider<ViewLifecycleListener> viewLifecycleListenerProvider;
    private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;
    /**
     * Parent component that supplies every shared provider used in inject.
     */
    final DaggerWords3DxComponent component;
    private final AchievementLevelupDxModule module;

    DaggerWords3DxComponent$AchievementLevelupDxComponentImpl(DaggerWords3DxComponent component, AchievementLevelupDxModule module) {
        this.component = component;
        // A null module throws NullPointerException, so the view and new level factories in inject
        // always receive a non-null module.
        this.module = Preconditions.checkNotNull(module);
        initialize();
    }

    private void initialize() {
        // DoubleCheck keeps one relay per component instance.
        this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
        // The listener is built over the relay provider assigned just above and is memoized as
        // well.
        this.viewLifecycleListenerProvider = DoubleCheck.provider(ViewLifecycleListener_Factory.create(this.viewLifecycleRelayProvider));
    }

    /**
     * Each call creates a new presenter factory and use case factory. Only the two lifecycle
     * providers persist across calls.
     */
    @Override
    public final void inject(AchievementLevelupDialogView instance) {
        // The navigator factory lambda creates a new AchievementsListNavigatorFactory on every
        // get. The last three parent providers go to the view itself, and their order must match
        // the members injector's create signature.
        AchievementLevelupDialogView_MembersInjector.create(
                AchievementLevelupDialogPresenter_Factory.create(
                        AchievementLevelupDxModule_ProvideAchievementLevelupDialogViewFactory.create(this.module),
                        this.component.dialogMvpManagerProvider,
                        this.component.providesWords2ApplicationProvider,
                        this.component.offlineDialogNavigatorFactoryProvider,
                        () -> new AchievementsListNavigatorFactory(),
                        this.component.achievementTaxonomyHelperProvider,
                        this.component.words2ConnectivityManagerProvider,
                        this.component.popupManagerProvider,
                        this.component.provideEventBusProvider,
                        this.component.provideMemoryLeakWatcherProvider,
                        AchievementLevelupDxModule_ProvideNewLevelFactory.create(this.module),
                        GetLevelXpGoalUseCase_Factory.create(this.component.provideMemoryLeakWatcherProvider,
                                this.component.provideSubscribeSchedulerProvider,
                                this.component.provideObserverSchedulerProvider,
                                this.component.achievementsManagerProvider)),
                this.viewLifecycleRelayProvider,
                this.viewLifecycleListenerProvider,
                this.component.words2UserCenterProvider,
                this.component.imageLoaderManagerProvider,
                this.component.provideExceptionLoggerProvider).injectMembers(instance);
    }
}
