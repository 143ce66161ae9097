/*
 * Builds the objects a CoopProfileBrowserFragment needs and sets them on it. The constructor
 * stores the parent component and module, then initialize fills every provider field, so inject
 * can run only on a fully constructed instance. The module supplies the fragment view, and the
 * activity is read from that view each time a navigator is built. The navigators reach the card
 * cell factory as providers rather than as built objects. One lifecycle relay per instance is
 * shared by the fragment and every adapter it receives, while the presenter, adapters and
 * navigators are new on each request.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.base.fragmentmvp.FragmentView;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay_Factory;
import com.meldelix.words2.lapserinvite.domain.W2LapserInviteManager;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator;
import com.meldelix.words2.theirprofile.ui.TheirProfileNavigator;
import com.meldelix.wwf3.coop.ui.CoopProfileBrowserDxComponent;
import com.meldelix.wwf3.coop.ui.CoopProfileBrowserDxModule;
import com.meldelix.wwf3.coop.ui.CoopProfileBrowserDxModule_ProvideGameListViewFactory;
import com.meldelix.wwf3.coop.ui.CoopProfileBrowserFragment;
import com.meldelix.wwf3.coop.ui.CoopProfileBrowserFragment_MembersInjector;
import com.meldelix.wwf3.coop.ui.CoopProfileBrowserPresenter_Factory;
import com.meldelix.wwf3.coop.ui.CoopProfileCardCellFactory;
import com.meldelix.wwf3.navigators.W3ProfileNavigator;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires a co-op profile card browser fragment: the presenter gets the module's fragment as its
 * view, and the card cells' navigators are built on the fragment's activity.
 */
final class DaggerWords3DxComponent$CoopProfileBrowserDxComponentImpl implements CoopProfileBrowserDxComponent {
    /**
     * Parent component whose providers supply the app-wide collaborators, read at the moment each
     * object here is built.
     */
    final DaggerWords3DxComponent component;
    private final CoopProfileBrowserDxModule module;
    private Provider<FragmentView> fragmentViewProvider;
    private Provider<Words2UXBaseActivity> activityProvider;
    private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;
    private Provider<TheirProfileNavigator> theirProfileNavigatorProvider;
    private Provider<CreateGameAgainstUserNavigator> createGameAgainstUserNavigatorProvider;
    private Provider<W3ProfileNavigator> profileNavigatorProvider;
    private Provider<CoopProfileCardCellFactory> coopProfileCardCellFactoryProvider;
    private Provider<RecyclerViewAdapter> recyclerViewAdapterProvider;

    DaggerWords3DxComponent$CoopProfileBrowserDxComponentImpl(DaggerWords3DxComponent component, CoopProfileBrowserDxModule module) {
        this.component = component;
        // A null module fails here with NullPointerException, before initialize creates providers
        // that read it.
        this.module = Preconditions.checkNotNull(module);
        initialize();
    }

    private void initialize() {
        this.fragmentViewProvider = CoopProfileBrowserDxModule_ProvideGameListViewFactory.create(this.module);
        // Evaluated on every get, so the activity is taken from the fragment view when a navigator
        // is built, not when this component is created. The cast throws ClassCastException if that
        // activity is not a Words2UXBaseActivity.
        this.activityProvider = () -> (Words2UXBaseActivity) this.fragmentViewProvider.get().getActivity();
        // DoubleCheck caches the first relay, so the relay injected into the fragment and the one
        // wrapped by each adapter's ViewLifecycleListener are the same object.
        this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
        this.theirProfileNavigatorProvider = () -> new TheirProfileNavigator(this.activityProvider.get());
        this.createGameAgainstUserNavigatorProvider = () -> new CreateGameAgainstUserNavigator(this.activityProvider.get(), component.gameNavigatorFactoryProvider.get(), component.createGameErrorDialogNavigatorFactoryProvider.get(), ((Provider<W2LapserInviteManager>) () -> component.w3LapserInviteManagerProvider.get()).get(), component.matchOfTheDayTaxonomyHelperProvider.get(), component.gameCreateManagerProvider.get());
        this.profileNavigatorProvider = () -> new W3ProfileNavigator(this.activityProvider.get());
        // The factory receives providers rather than instances, so each of its get calls on them
        // builds a fresh navigator over the current activity.
        this.coopProfileCardCellFactoryProvider = () -> new CoopProfileCardCellFactory(component.coopTaxonomyHelperProvider, this.theirProfileNavigatorProvider, component.words2UserCenterProvider, this.createGameAgainstUserNavigatorProvider, this.profileNavigatorProvider, component.provideExceptionLoggerProvider);
        // Each get returns a new adapter with its own listener, all bound to the single cached
        // relay.
        this.recyclerViewAdapterProvider = () -> new RecyclerViewAdapter(new ViewLifecycleListener(this.viewLifecycleRelayProvider.get()));
    }

    @Override
    public final void inject(CoopProfileBrowserFragment instance) {
        // A new members injector is made on each call. The presenter factory pairs the parent's
        // coop manager with the module's fragment view, and injectMembers then fills the fragment
        // from these providers.
        CoopProfileBrowserFragment_MembersInjector.create(
                CoopProfileBrowserPresenter_Factory.create(component.coopManagerProvider, this.fragmentViewProvider),
                this.viewLifecycleRelayProvider,
                component.provideExceptionLoggerProvider,
                this.theirProfileNavigatorProvider,
                this.coopProfileCardCellFactoryProvider,
                component.provideEventBusProvider,
                this.recyclerViewAdapterProvider).injectMembers(instance);
    }
}
