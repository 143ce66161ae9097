/*
 * Builds the dependency graph for one AchievementBookDetailDialogView under the parent component.
 * The constructor rejects a null module and runs initialize, which stores a memoized lifecycle
 * relay and a listener on it. Each inject call builds a presenter factory from the module's view
 * and two level use case factories, then hands it to the view's members injector along with the
 * two lifecycle providers.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener_Factory;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay_Factory;
import com.meldelix.wwf3.achievements.domain.GetCompletedDateForLevelUseCase_Factory;
import com.meldelix.wwf3.achievements.domain.GetXpStatusForLevelUseCase_Factory;
import com.meldelix.wwf3.achievements.ui.AchievementBookDetailDialogPresenter_Factory;
import com.meldelix.wwf3.achievements.ui.AchievementBookDetailDialogView;
import com.meldelix.wwf3.achievements.ui.AchievementBookDetailDialogView_MembersInjector;
import com.meldelix.wwf3.achievements.ui.AchievementBookDetailDxModule;
import com.meldelix.wwf3.achievements.ui.AchievementBookDetailDxModule_ProvideAchievementBookDetailViewFactory;
import com.meldelix.wwf3.achievements.ui.AchievementLevelTapDxComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Injects an AchievementBookDetailDialogView: its presenter, built from the module's view and the
 * parent's providers, and the dialog's own lifecycle relay and listener.
 */
final class DaggerWords3DxComponent$AchievementLevelTapDxComponentImpl implements AchievementLevelTapDxComponent {
    private Provider<ViewLifecycleListener> viewLifecycleListenerProvider;
    private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;
    /**
     * Parent component; inject reads its achievements manager, application, scheduler and logger
     * providers.
     */
    final DaggerWords3DxComponent component;
    private final AchievementBookDetailDxModule module;

    DaggerWords3DxComponent$AchievementLevelTapDxComponentImpl(DaggerWords3DxComponent component, AchievementBookDetailDxModule module) {
        this.component = component;
        // Throws NullPointerException on a null module, before initialize assigns anything.
        this.module = Preconditions.checkNotNull(module);
        initialize();
    }

    private void initialize() {
        // DoubleCheck gives a single relay per component, and the listener below is built over it.
        this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
        // The relay must already be assigned here, because the listener factory captures that
        // provider. Memoizing makes repeated inject calls share one listener.
        this.viewLifecycleListenerProvider = DoubleCheck.provider(ViewLifecycleListener_Factory.create(this.viewLifecycleRelayProvider));
    }

    /**
     * Every call rebuilds the presenter factory and both use case factories, while the relay and
     * the listener stay shared.
     */
    @Override
    public final void inject(AchievementBookDetailDialogView instance) {
        // Arguments are positional. The completed-date and XP-status use cases take the
        // achievements manager first, and XP status also takes the application provider, so their
        // orders differ from use cases elsewhere that take the manager last.
        AchievementBookDetailDialogView_MembersInjector.create(
                AchievementBookDetailDialogPresenter_Factory.create(
                        AchievementBookDetailDxModule_ProvideAchievementBookDetailViewFactory.create(this.module),
                        this.component.words2UserCenterProvider,
                        GetCompletedDateForLevelUseCase_Factory.create(this.component.achievementsManagerProvider,
                                this.component.provideMemoryLeakWatcherProvider,
                                this.component.provideSubscribeSchedulerProvider,
                                this.component.provideObserverSchedulerProvider),
                        this.component.providesWords2ApplicationProvider,
                        this.component.provideExceptionLoggerProvider,
                        GetXpStatusForLevelUseCase_Factory.create(this.component.achievementsManagerProvider,
                                this.component.providesWords2ApplicationProvider,
                                this.component.provideMemoryLeakWatcherProvider,
                                this.component.provideSubscribeSchedulerProvider,
                                this.component.provideObserverSchedulerProvider),
                        this.component.dialogMvpManagerProvider,
                        this.component.provideEventBusProvider,
                        this.component.provideMemoryLeakWatcherProvider),
                this.viewLifecycleRelayProvider,
                this.viewLifecycleListenerProvider).injectMembers(instance);
    }
}
