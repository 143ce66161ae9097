/*
 * Builds the dependency graph for one AchievementCompletedFtueView under the parent
 * DaggerWords3DxComponent, whose providers it reads through the component field. The constructor
 * checks the module and calls initialize once. initialize sets up the dialog-local lifecycle relay
 * and listener, and a chain that runs from the module's activity to a store navigator and on to
 * the HUD presenter factory. inject then combines those fields with fresh factories over the
 * module and the parent into a members injector, and applies it to the view. inject reads the
 * fields that initialize assigns, so it only works after construction has finished.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.Words2UXActivityNavigatorFactory;
import com.meldelix.words2.achievements.domain.GetLevelXpGoalUseCase_Factory;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener_Factory;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay_Factory;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.inventory.domain.GetCoinBalanceUseCase_Factory;
import com.meldelix.words2.offlinedialog.ui.OfflineDialogNavigatorFactory;
import com.meldelix.words2.store.ui.StoreNavigator;
import com.meldelix.wwf3.achievements.domain.AchievementsUIUtils;
import com.meldelix.wwf3.achievements.ui.AchievementCompletedFTUE.AchievementCompletedFtueDxComponent;
import com.meldelix.wwf3.achievements.ui.AchievementCompletedFTUE.AchievementCompletedFtueDxModule;
import com.meldelix.wwf3.achievements.ui.AchievementCompletedFTUE.AchievementCompletedFtueDxModule_ProvideAchievementCompletedFtuePresenterDataFactory;
import com.meldelix.wwf3.achievements.ui.AchievementCompletedFTUE.AchievementCompletedFtueDxModule_ProvideAchievementCompletedFtueViewFactory;
import com.meldelix.wwf3.achievements.ui.AchievementCompletedFTUE.AchievementCompletedFtueDxModule_ProvideRecyclerViewAdapterFactory;
import com.meldelix.wwf3.achievements.ui.AchievementCompletedFTUE.AchievementCompletedFtueDxModule_ProvideWords2UXBaseActivityFactory;
import com.meldelix.wwf3.achievements.ui.AchievementCompletedFTUE.AchievementCompletedFtuePresenter_Factory;
import com.meldelix.wwf3.achievements.ui.AchievementCompletedFTUE.AchievementCompletedFtueView;
import com.meldelix.wwf3.achievements.ui.AchievementCompletedFTUE.AchievementCompletedFtueView_MembersInjector;
import com.meldelix.wwf3.achievements.ui.AchievementImageLoader_Factory;
import com.meldelix.wwf3.hud.AchievementHudPresenterFactory;
import com.meldelix.wwf3.hud.AchievementHudPresenterFactory_Factory;
import com.meldelix.wwf3.navigators.W3ProfileNavigator;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Injects an AchievementCompletedFtueView: its presenter, built from the module's view and data, a HUD
 * presenter factory with store and profile navigators on the module's activity, and the parent's
 * providers; the dialog's own lifecycle relay, listener and HUD adapter; an image loader.
 */
final class DaggerWords3DxComponent$AchievementCompletedFtueDxComponentImpl implements AchievementCompletedFtueDxComponent {
    /**
     * Parent component; every shared dependency comes from its provider fields. The lambdas below
     * read them when get is called, not when this object is built.
     */
    final DaggerWords3DxComponent component;
    private final AchievementCompletedFtueDxModule module;
    private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;
    private Provider<ViewLifecycleListener> viewLifecycleListenerProvider;
    private Provider<Words2UXBaseActivity> activityProvider;
    private Provider<StoreNavigator> storeNavigatorProvider;
    private Provider<AchievementHudPresenterFactory> achievementHudPresenterFactoryProvider;

    DaggerWords3DxComponent$AchievementCompletedFtueDxComponentImpl(DaggerWords3DxComponent component, AchievementCompletedFtueDxModule module) {
        this.component = component;
        // A null module throws NullPointerException here, before initialize runs, so every module
        // factory created later can rely on a non-null module.
        this.module = Preconditions.checkNotNull(module);
        initialize();
    }

    private void initialize() {
        // DoubleCheck memoizes. The first get creates the relay, and every later get on this
        // component returns that same relay, so all listeners built from it share one relay.
        this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
        // This is also memoized, and inject hands this one provider to both the view injector and
        // the adapter factory. Both therefore receive the same listener object, fed by the single
        // relay above.
        this.viewLifecycleListenerProvider = DoubleCheck.provider(ViewLifecycleListener_Factory.create(this.viewLifecycleRelayProvider));
        // This is not memoized, so each get goes back to the module for the activity.
        this.activityProvider = AchievementCompletedFtueDxModule_ProvideWords2UXBaseActivityFactory.create(this.module);
        // Each get builds a new StoreNavigator, reading the activity and four parent providers at
        // that moment. Its OfflineDialogNavigatorFactory is made inline from a
        // Words2UXActivityNavigatorFactory constructor reference instead of coming from the
        // parent's offlineDialogNavigatorFactoryProvider.
        this.storeNavigatorProvider = () -> new StoreNavigator(this.activityProvider.get(), component.economyEOSConfigProvider.get(), component.bundleManagerProvider.get(), component.provideEventBusProvider.get(), component.words2ConnectivityManagerProvider.get(), new OfflineDialogNavigatorFactory(Words2UXActivityNavigatorFactory::new));
        // Arguments are positional and must follow the order of
        // AchievementHudPresenterFactory_Factory.create. Two providers of the same type swapped by
        // mistake would still compile. The profile navigator lambda builds a new
        // W3ProfileNavigator on the same module activity for every get.
        this.achievementHudPresenterFactoryProvider = AchievementHudPresenterFactory_Factory.create(component.words2UserCenterProvider, this.storeNavigatorProvider, component.bundleManagerProvider, () -> new W3ProfileNavigator(this.activityProvider.get()), component.achievementTaxonomyHelperProvider, component.economyEOSConfigProvider, component.provideExceptionLoggerProvider, component.provideEventBusProvider,
                GetCoinBalanceUseCase_Factory.create(component.inventoryManagerProvider, component.provideMemoryLeakWatcherProvider, component.provideSubscribeSchedulerProvider, component.provideObserverSchedulerProvider),
                component.words2ZTrackHelperProvider, component.getAchievementUserProgressUseCaseProvider, component.getHudBadgeUseCaseProvider, component.customTileRepositoryProvider, component.words2ConnectivityManagerProvider);
    }

    /**
     * Each call creates a new presenter factory and members injector. Only the relay, the listener
     * and the HUD factory provider are shared across calls.
     */
    @Override
    public final void inject(AchievementCompletedFtueView instance) {
        // The presenter gets the module's view and presenter data, the HUD factory chain from
        // initialize and a GetLevelXpGoalUseCase factory over four parent providers. The adapter
        // factory is given the module and the shared memoized listener.
        AchievementCompletedFtueView_MembersInjector.create(
                AchievementCompletedFtuePresenter_Factory.create(
                        AchievementCompletedFtueDxModule_ProvideAchievementCompletedFtueViewFactory.create(this.module),
                        component.dialogMvpManagerProvider,
                        component.popupManagerProvider,
                        component.provideEventBusProvider,
                        component.words2UserCenterProvider,
                        component.provideMemoryLeakWatcherProvider,
                        component.provideExceptionLoggerProvider,
                        AchievementCompletedFtueDxModule_ProvideAchievementCompletedFtuePresenterDataFactory.create(this.module),
                        this.achievementHudPresenterFactoryProvider,
                        component.offlineDialogNavigatorFactoryProvider,
                        component.words2ConnectivityManagerProvider,
                        component.achievementTaxonomyHelperProvider,
                        GetLevelXpGoalUseCase_Factory.create(component.provideMemoryLeakWatcherProvider, component.provideSubscribeSchedulerProvider, component.provideObserverSchedulerProvider, component.achievementsManagerProvider)),
                this.viewLifecycleRelayProvider,
                this.viewLifecycleListenerProvider,
                AchievementImageLoader_Factory.create(component.imageLoaderManagerProvider, component.provideExceptionLoggerProvider, component.providesWords2ApplicationProvider),
                AchievementsUIUtils::new,
                AchievementCompletedFtueDxModule_ProvideRecyclerViewAdapterFactory.create(this.module, this.viewLifecycleListenerProvider)).injectMembers(instance);
    }
}
