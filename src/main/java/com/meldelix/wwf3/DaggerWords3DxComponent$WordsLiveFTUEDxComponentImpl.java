/*
 * Wires the Words Live first-time-use view from three per-component providers set up in the
 * constructor and a presenter factory rebuilt on every inject() call. The factory's inputs stay
 * unresolved providers, so the presenter and its two navigators are created only when the injector
 * requests them. The activity provider is not memoized, so each navigator asks the module for the
 * activity when it is built; relay and listener are memoized, so every view injected through one
 * component shares them.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener_Factory;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay_Factory;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.webview.ui.WebViewNavigator;
import com.meldelix.words2.webview.ui.WebViewNavigatorFactory;
import com.meldelix.wwf3.wordslive.ui.WordsLiveFTUEDxComponent;
import com.meldelix.wwf3.wordslive.ui.WordsLiveFTUEDxModule;
import com.meldelix.wwf3.wordslive.ui.WordsLiveFTUEDxModule_ProvidesActivityFactory;
import com.meldelix.wwf3.wordslive.ui.WordsLiveFTUEDxModule_ProvidesDataFactory;
import com.meldelix.wwf3.wordslive.ui.WordsLiveFTUEDxModule_ProvidesViewFactory;
import com.meldelix.wwf3.wordslive.ui.WordsLiveFTUEPresenter_Factory;
import com.meldelix.wwf3.wordslive.ui.WordsLiveFTUEView;
import com.meldelix.wwf3.wordslive.ui.WordsLiveFTUEView_MembersInjector;
import com.meldelix.wwf3.wordslive.ui.WordsLiveNavigator_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Injects a WordsLiveFTUEView: its presenter, built from the module's view, data and activity, a
 * web view navigator and a Words Live navigator on that activity and the parent's Words Live
 * manager, config, taxonomy, image loader and multiplier event challenge; the dialog's own
 * lifecycle relay and listener, and the rules dialog config.
 */
final class DaggerWords3DxComponent$WordsLiveFTUEDxComponentImpl implements WordsLiveFTUEDxComponent {
    private Provider<ViewLifecycleListener> viewLifecycleListenerProvider;
    private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;
    private Provider<Words2UXBaseActivity> providesActivityProvider;
    final DaggerWords3DxComponent component;
    private final WordsLiveFTUEDxModule module;

    DaggerWords3DxComponent$WordsLiveFTUEDxComponentImpl(DaggerWords3DxComponent component, WordsLiveFTUEDxModule module) {
        this.component = component;
        // A null module throws NullPointerException here, before any provider is built from it.
        this.module = Preconditions.checkNotNull(module);
        this.providesActivityProvider = WordsLiveFTUEDxModule_ProvidesActivityFactory.create(this.module);
        this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
        // The listener is built over the memoized relay provider, so it holds the same relay
        // instance that inject() hands to the view.
        this.viewLifecycleListenerProvider = DoubleCheck.provider(ViewLifecycleListener_Factory.create(this.viewLifecycleRelayProvider));
    }

    @Override
    public final void inject(WordsLiveFTUEView instance) {
        WordsLiveFTUEView_MembersInjector.create(
                WordsLiveFTUEPresenter_Factory.create(
                        WordsLiveFTUEDxModule_ProvidesViewFactory.create(this.module),
                        WordsLiveFTUEDxModule_ProvidesDataFactory.create(this.module),
                        component.dialogMvpManagerProvider,
                        component.provideEventBusProvider,
                        component.provideMemoryLeakWatcherProvider,
                        component.wordsLiveManagerProvider,
                        component.wordsLiveEOSConfigProvider,
                        () -> new WebViewNavigator(this.providesActivityProvider.get()),
                        WordsLiveNavigator_Factory.create(this.providesActivityProvider, component.wordsLiveManagerProvider, component.wordsLiveEOSConfigProvider, WebViewNavigatorFactory::new, component.wordsLiveFTUENavigatorFactoryProvider, component.multiplierEventChallengeManagerProvider),
                        component.wordsLiveTaxonomyHelperProvider,
                        component.wordsLiveImageLoaderManagerProvider,
                        component.multiplierEventChallengeManagerProvider),
                this.viewLifecycleRelayProvider,
                this.viewLifecycleListenerProvider,
                component.wordsLiveFTUERulesDialogEOSConfigProvider).injectMembers(instance);
    }
}
