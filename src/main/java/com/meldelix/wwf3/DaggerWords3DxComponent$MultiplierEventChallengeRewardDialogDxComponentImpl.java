/*
 * Supplies a multiplier reward dialog view with its members. The constructor rejects a null module
 * and memoizes a lifecycle relay plus a listener built around that same relay. Each inject call
 * then builds a fresh presenter factory from the module's view and seven parent providers, and
 * passes it, the relay and the listener to the view's members injector.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener_Factory;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay_Factory;
import com.meldelix.wwf3.eventchallenge.ui.MultiplierEventChallengeRewardDialogDxComponent;
import com.meldelix.wwf3.eventchallenge.ui.MultiplierEventChallengeRewardDialogDxModule;
import com.meldelix.wwf3.eventchallenge.ui.MultiplierEventChallengeRewardDialogDxModule_ProvidesViewFactory;
import com.meldelix.wwf3.eventchallenge.ui.MultiplierEventChallengeRewardDialogPresenter_Factory;
import com.meldelix.wwf3.eventchallenge.ui.MultiplierEventChallengeRewardDialogView;
import com.meldelix.wwf3.eventchallenge.ui.MultiplierEventChallengeRewardDialogView_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires a multiplier event challenge reward dialog view: its presenter is built around the module's
 * view from the parent's dialog, words live and multiplier challenge providers; the relay and
 * listener are cached here for the life of this instance.
 */
final class DaggerWords3DxComponent$MultiplierEventChallengeRewardDialogDxComponentImpl implements MultiplierEventChallengeRewardDialogDxComponent {
    /**
     * Memoized in the constructor, so every view injected through one instance of this class
     * receives the same relay.
     */
    private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;
    /**
     * Built from the relay provider above, so the listener and the injected views share one relay.
     */
    private Provider<ViewLifecycleListener> viewLifecycleListenerProvider;
    final DaggerWords3DxComponent component;
    private final MultiplierEventChallengeRewardDialogDxModule module;

    DaggerWords3DxComponent$MultiplierEventChallengeRewardDialogDxComponentImpl(DaggerWords3DxComponent component, MultiplierEventChallengeRewardDialogDxModule module) {
        this.component = component;
        // A null module throws NullPointerException here. The parent component is stored
        // unchecked.
        this.module = Preconditions.checkNotNull(module);
        this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
        // Must follow the relay line: create reads viewLifecycleRelayProvider immediately, and
        // before that assignment the field is still null.
        this.viewLifecycleListenerProvider = DoubleCheck.provider(ViewLifecycleListener_Factory.create(this.viewLifecycleRelayProvider));
    }

    @Override
    public final void inject(MultiplierEventChallengeRewardDialogView instance) {
        // Nothing is resolved while wiring, because the presenter factory holds providers only.
        // Parent values are pulled when the members injector asks the factory for a presenter.
        MultiplierEventChallengeRewardDialogView_MembersInjector.create(
                MultiplierEventChallengeRewardDialogPresenter_Factory.create(
                        MultiplierEventChallengeRewardDialogDxModule_ProvidesViewFactory.create(this.module),
                        this.component.dialogMvpManagerProvider,
                        this.component.provideEventBusProvider,
                        this.component.provideMemoryLeakWatcherProvider,
                        this.component.wordsLiveNavigatorFactoryProvider,
                        this.component.multiplierEventChallengeManagerProvider,
                        this.component.multiplierEventChallengeTaxonomyHelperProvider),
                this.viewLifecycleRelayProvider,
                this.viewLifecycleListenerProvider).injectMembers(instance);
    }
}
