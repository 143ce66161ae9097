/*
 * Builds the dependency graph for one AchievementsListActivity under the parent component.
 * initialize builds a memoized lifecycle relay and listener, plus a chain of non-memoized
 * providers rooted at the module's activity: a store navigator, a HUD presenter factory using it
 * and a profile navigator, and an offline dialog navigator. inject gives the activity a header
 * adapter built from the module and the memoized listener, the HUD and offline providers, and
 * parent providers. initialize must finish before inject, since inject reads its fields.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.Words2UXActivityNavigatorFactory;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener_Factory;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay_Factory;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.inventory.domain.GetCoinBalanceUseCase_Factory;
import com.meldelix.words2.offlinedialog.ui.OfflineDialogNavigator;
import com.meldelix.words2.offlinedialog.ui.OfflineDialogNavigatorFactory;
import com.meldelix.words2.store.ui.StoreNavigator;
import com.meldelix.wwf3.hud.AchievementHudPresenterFactory;
import com.meldelix.wwf3.hud.AchievementHudPresenterFactory_Factory;
import com.meldelix.wwf3.navigators.W3ProfileNavigator;
import com.meldelix.wwf3.achievements.ui.achievementslist.AchievementsListDxComponent;
import com.meldelix.wwf3.achievements.ui.achievementslist.AchievementsListActivity;
import com.meldelix.wwf3.achievements.ui.achievementslist.AchievementsListActivity_MembersInjector;
import com.meldelix.wwf3.achievements.ui.achievementslist.AchievementsListDxModule;
import com.meldelix.wwf3.achievements.ui.achievementslist.AchievementsListDxModule_ProvideActivityFactory;
import com.meldelix.wwf3.achievements.ui.achievementslist.AchievementsListDxModule_ProvideHeaderRecyclerViewAdapterFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Injects a AchievementsListActivity: the header adapter on the activity's own lifecycle listener, a HUD presenter
 * factory with store and profile navigators on the module's activity, an offline dialog navigator, and the
 * parent's achievements UI manager and connectivity manager.
 */
final class DaggerWords3DxComponent$AchievementsListDxComponentImpl implements AchievementsListDxComponent {
    /**
     * Parent component; the lambdas below read its providers on every get.
     */
    final DaggerWords3DxComponent component;
    private final AchievementsListDxModule module;
    private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;
    private Provider<ViewLifecycleListener> viewLifecycleListenerProvider;
    private Provider<Words2UXBaseActivity> activityProvider;
    private Provider<StoreNavigator> storeNavigatorProvider;
    private Provider<AchievementHudPresenterFactory> achievementHudPresenterFactoryProvider;
    /**
     * Not memoized, so each get builds a new OfflineDialogNavigator.
     */
    private Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider;

    DaggerWords3DxComponent$AchievementsListDxComponentImpl(DaggerWords3DxComponent component, AchievementsListDxModule module) {
        this.component = component;
        // A null module throws NullPointerException here, before the module factories in
        // initialize are created.
        this.module = Preconditions.checkNotNull(module);
        initialize();
    }

    private void initialize() {
        // DoubleCheck yields a single relay per component instance.
        this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
        // Memoized listener over the relay. The header adapter factory in inject receives this
        // provider, so every get gives it the same listener.
        this.viewLifecycleListenerProvider = DoubleCheck.provider(ViewLifecycleListener_Factory.create(this.viewLifecycleRelayProvider));
        // Not memoized: every get asks the module for the activity, and the three activity-bound
        // providers below go through this provider.
        this.activityProvider = AchievementsListDxModule_ProvideActivityFactory.create(this.module);
        // Each get builds a new StoreNavigator and a new inline OfflineDialogNavigatorFactory. It
        // does not use the parent's offlineDialogNavigatorFactoryProvider.
        this.storeNavigatorProvider = () -> new StoreNavigator(this.activityProvider.get(), component.economyEOSConfigProvider.get(), component.bundleManagerProvider.get(), component.provideEventBusProvider.get(), component.words2ConnectivityManagerProvider.get(), new OfflineDialogNavigatorFactory(Words2UXActivityNavigatorFactory::new));
        // Arguments are positional and must follow AchievementHudPresenterFactory_Factory.create,
        // in the same order the completed-dialog component uses. The profile lambda builds a new
        // W3ProfileNavigator on the module's activity for each get.
        this.achievementHudPresenterFactoryProvider = AchievementHudPresenterFactory_Factory.create(component.words2UserCenterProvider, this.storeNavigatorProvider, component.bundleManagerProvider, () -> new W3ProfileNavigator(this.activityProvider.get()), component.achievementTaxonomyHelperProvider, component.economyEOSConfigProvider, component.provideExceptionLoggerProvider, component.provideEventBusProvider,
                GetCoinBalanceUseCase_Factory.create(component.inventoryManagerProvider, component.provideMemoryLeakWatcherProvider, component.provideSubscribeSchedulerProvider, component.provideObserverSchedulerProvider),
                component.words2ZTrackHelperProvider, component.getAchievementUserProgressUseCaseProvider, component.getHudBadgeUseCaseProvider, component.customTileRepositoryProvider, component.words2ConnectivityManagerProvider);
        // This navigator is built from the activity and the parent's
        // Words2UXActivityNavigatorFactory provider, not from an OfflineDialogNavigatorFactory
        // like the one inside the store navigator.
        this.offlineDialogNavigatorProvider = () -> new OfflineDialogNavigator(this.activityProvider.get(), component.words2UXActivityNavigatorFactoryProvider.get());
    }

    /**
     * Each call creates a new members injector and header adapter factory, while the fields from
     * initialize stay shared.
     */
    @Override
    public final void inject(AchievementsListActivity instance) {
        // The order must match AchievementsListActivity_MembersInjector.create. The parent's UI
        // manager, connectivity manager and list popup manager providers are passed through
        // unchanged.
        AchievementsListActivity_MembersInjector.create(
                AchievementsListDxModule_ProvideHeaderRecyclerViewAdapterFactory.create(this.module, this.viewLifecycleListenerProvider),
                this.achievementHudPresenterFactoryProvider,
                component.achievementsUIManagerProvider,
                this.offlineDialogNavigatorProvider,
                component.words2ConnectivityManagerProvider,
                component.achievementsListPopupManagerProvider).injectMembers(instance);
    }
}
