/*
 * Builds the dependency graph for one AchievementTiersCarouselDialogView under the parent
 * component. initialize memoizes four values: the lifecycle relay, the listener built on it, and
 * the module's achievement id and card span size. inject builds a presenter factory over the
 * module's view, the memoized id, a GetAchievementWithTiersUseCase factory, and a tier card
 * presenter factory reading the memoized span size. It then injects the view with that factory and
 * the lifecycle providers.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.achievements.domain.GetAchievementWithTiersUseCase_Factory;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener_Factory;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay_Factory;
import com.meldelix.wwf3.achievements.ui.AchievementTiersCarouselDialogPresenter_Factory;
import com.meldelix.wwf3.achievements.ui.AchievementTiersCarouselDialogView;
import com.meldelix.wwf3.achievements.ui.AchievementTiersCarouselDialogView_MembersInjector;
import com.meldelix.wwf3.achievements.ui.AchievementTiersCarouselDxComponent;
import com.meldelix.wwf3.achievements.ui.AchievementTiersCarouselDxModule;
import com.meldelix.wwf3.achievements.ui.AchievementTiersCarouselDxModule_ProvideAchievementCardSpanSizeFactory;
import com.meldelix.wwf3.achievements.ui.AchievementTiersCarouselDxModule_ProvideAchievementIdFactory;
import com.meldelix.wwf3.achievements.ui.AchievementTiersCarouselDxModule_ProvideViewFactory;
import com.meldelix.wwf3.achievements.ui.achievementslist.AchievementTierCardPresenterFactory_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Injects an AchievementTiersCarouselDialogView: its presenter, built from the module's view, achievement
 * id and card span size and the parent's providers, and the dialog's own lifecycle relay and listener.
 */
final class DaggerWords3DxComponent$AchievementTiersCarouselDxComponentImpl implements AchievementTiersCarouselDxComponent {
    private Provider<ViewLifecycleListener> viewLifecycleListenerProvider;
    private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;
    /**
     * Boxed Long; after the first get the module is not asked again, because of DoubleCheck in
     * initialize.
     */
    private Provider<Long> achievementIdProvider;
    /**
     * Boxed Integer, read by the tier card presenter factory that inject builds.
     */
    private Provider<Integer> cardSpanSizeProvider;
    final DaggerWords3DxComponent component;
    private final AchievementTiersCarouselDxModule module;

    DaggerWords3DxComponent$AchievementTiersCarouselDxComponentImpl(DaggerWords3DxComponent component, AchievementTiersCarouselDxModule module) {
        this.component = component;
        // Throws NullPointerException for a null module, before initialize creates the module
        // factories.
        this.module = Preconditions.checkNotNull(module);
        initialize();
    }

    private void initialize() {
        // DoubleCheck yields a single relay per component.
        this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
        // The listener is built over the relay provider above and is memoized as well.
        this.viewLifecycleListenerProvider = DoubleCheck.provider(ViewLifecycleListener_Factory.create(this.viewLifecycleRelayProvider));
        // Both are per-fragment in the module.
        this.achievementIdProvider = DoubleCheck.provider(AchievementTiersCarouselDxModule_ProvideAchievementIdFactory.create(this.module));
        // All tier card presenter factories created by later inject calls share this one memoized
        // span size.
        this.cardSpanSizeProvider = DoubleCheck.provider(AchievementTiersCarouselDxModule_ProvideAchievementCardSpanSizeFactory.create(this.module));
    }

    /**
     * Each call rebuilds the presenter factory, the use case factory and the card presenter
     * factory. The four memoized providers are reused.
     */
    @Override
    public final void inject(AchievementTiersCarouselDialogView instance) {
        // Arguments are positional; the achievement id sits between the leak watcher and the use
        // case factory. The use case takes the leak watcher, both schedulers and the achievements
        // repository.
        AchievementTiersCarouselDialogView_MembersInjector.create(
                AchievementTiersCarouselDialogPresenter_Factory.create(
                        AchievementTiersCarouselDxModule_ProvideViewFactory.create(this.module),
                        this.component.dialogMvpManagerProvider,
                        this.component.provideEventBusProvider,
                        this.component.provideMemoryLeakWatcherProvider,
                        this.achievementIdProvider,
                        GetAchievementWithTiersUseCase_Factory.create(this.component.provideMemoryLeakWatcherProvider,
                                this.component.provideSubscribeSchedulerProvider,
                                this.component.provideObserverSchedulerProvider,
                                this.component.achievementsRepositoryProvider),
                        AchievementTierCardPresenterFactory_Factory.create(this.cardSpanSizeProvider),
                        this.component.provideExceptionLoggerProvider),
                this.viewLifecycleRelayProvider,
                this.viewLifecycleListenerProvider).injectMembers(instance);
    }
}
