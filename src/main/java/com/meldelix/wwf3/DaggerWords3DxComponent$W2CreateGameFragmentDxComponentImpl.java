/*
 * Supplies the dependencies of a NewCreateFragment: its presenter, view lifecycle relay, exception
 * logger, recycler adapter and application. Some come from the W2CreateGameFragmentDxModule and
 * the rest from the parent DaggerWords3DxComponent. The constructor validates the module,
 * initialize wires the providers in dependency order, and inject then fills the fragment's fields.
 * The presenter chain runs from the create-game view, languages-played, Facebook button and
 * network-required section providers into W2CreateGameViewPresenter, which the module's presenter
 * factory turns into the CreateGameViewPresenter. The presenter, activity, relay and lifecycle
 * listener are held by DoubleCheck, so one component hands out one of each.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener_Factory;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay_Factory;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.recyclerview.NetworkRequiredPresenter_Factory;
import com.meldelix.words2.creategame.ui.CreateGameViewPresenter;
import com.meldelix.words2.creategame.ui.NewCreateFragment;
import com.meldelix.words2.creategame.ui.NewCreateFragment_MembersInjector;
import com.meldelix.words2.creategame.ui.NewCreateGameView;
import com.meldelix.words2.creategame.ui.W2CreateGameFragmentDxComponent;
import com.meldelix.words2.creategame.ui.W2CreateGameFragmentDxModule;
import com.meldelix.words2.creategame.ui.W2CreateGameFragmentDxModule_ProvideActivityFactory;
import com.meldelix.words2.creategame.ui.W2CreateGameFragmentDxModule_ProvideCreateGameViewFactory;
import com.meldelix.words2.creategame.ui.W2CreateGameFragmentDxModule_ProvideNetworkRequiredSectionFactory;
import com.meldelix.words2.creategame.ui.W2CreateGameFragmentDxModule_ProvidePresenterFactory;
import com.meldelix.words2.creategame.ui.W2CreateGameFragmentDxModule_ProvideSpanSizeFactory;
import com.meldelix.words2.creategame.ui.W2CreateGameViewPresenter;
import com.meldelix.words2.creategame.ui.W2CreateGameViewPresenter_Factory;
import com.meldelix.words2.facebook.ui.FacebookButtonPresenter;
import com.meldelix.words2.facebook.ui.FacebookButtonPresenter_Factory;
import com.meldelix.words2.languageselector.ui.LanguageSelectorActivityNavigator;
import com.meldelix.words2.languageselector.ui.LanguageSelectorActivityNavigator_Factory;
import com.meldelix.words2.localization.ui.LanguagesPlayedPresenter;
import com.meldelix.words2.localization.ui.LanguagesPlayedPresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

final class DaggerWords3DxComponent$W2CreateGameFragmentDxComponentImpl implements W2CreateGameFragmentDxComponent {
  private Provider<NewCreateGameView> provideCreateGameViewProvider;

  private Provider<Words2UXBaseActivity> provideActivityProvider;

  private Provider<LanguageSelectorActivityNavigator> languageSelectorActivityNavigatorProvider;

  private Provider<LanguagesPlayedPresenter> languagesPlayedPresenterProvider;

  private Provider<FacebookButtonPresenter> facebookButtonPresenterProvider;

  /**
   * The span size comes from the module, and its only use here is as an input to the
   * network-required section.
   */
  private Provider<Integer> provideSpanSizeProvider;

  private Provider<Section> provideNetworkRequiredSectionProvider;

  /**
   * This provider is not scoped itself. It is only passed to the module's presenter factory, and
   * the provider built from that factory is cached by DoubleCheck.
   */
  private Provider<W2CreateGameViewPresenter> w2CreateGameViewPresenterProvider;

  private Provider<CreateGameViewPresenter> providePresenterProvider;

  /**
   * The relay is scoped so that the instance given to the fragment is the same one the lifecycle
   * listener was built around.
   */
  private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

  final DaggerWords3DxComponent daggerWords3DxComponent;

  private final W2CreateGameFragmentDxModule w2CreateGameFragmentDxModule;

  DaggerWords3DxComponent$W2CreateGameFragmentDxComponentImpl(DaggerWords3DxComponent daggerWords3DxComponent,
      W2CreateGameFragmentDxModule w2CreateGameFragmentDxModuleParam) {
    this.daggerWords3DxComponent = daggerWords3DxComponent;
    // A null module throws NullPointerException here, before initialize reads it.
    this.w2CreateGameFragmentDxModule = Preconditions.checkNotNull(w2CreateGameFragmentDxModuleParam);
    initialize();
  }

  /**
   * Creates a new adapter on each call. However, every adapter shares the single scoped
   * ViewLifecycleListener, which is built on the same relay that is injected into the fragment.
   */
  private RecyclerViewAdapter getRecyclerViewAdapter() {
    return new RecyclerViewAdapter(viewLifecycleListenerProvider.get());
  }

  private void initialize() {
    this.provideCreateGameViewProvider = W2CreateGameFragmentDxModule_ProvideCreateGameViewFactory.create(w2CreateGameFragmentDxModule);
    // The activity is cached, so the language selector navigator and the Facebook button presenter
    // receive the same instance.
    this.provideActivityProvider = DoubleCheck.provider(W2CreateGameFragmentDxModule_ProvideActivityFactory.create(w2CreateGameFragmentDxModule));
    this.languageSelectorActivityNavigatorProvider = LanguageSelectorActivityNavigator_Factory.create(provideActivityProvider);
    this.languagesPlayedPresenterProvider = LanguagesPlayedPresenter_Factory.create(languageSelectorActivityNavigatorProvider, daggerWords3DxComponent.provideEventBusProvider);
    this.facebookButtonPresenterProvider = FacebookButtonPresenter_Factory.create((Provider) daggerWords3DxComponent.defaultFacebookManagerProvider, provideActivityProvider, daggerWords3DxComponent.words2ZTrackHelperProvider);
    this.provideSpanSizeProvider = W2CreateGameFragmentDxModule_ProvideSpanSizeFactory.create(w2CreateGameFragmentDxModule);
    // The network-required section is built from a NetworkRequiredPresenter factory, the parent's
    // spacer factory and the span size provider above.
    this.provideNetworkRequiredSectionProvider = W2CreateGameFragmentDxModule_ProvideNetworkRequiredSectionFactory.create(w2CreateGameFragmentDxModule, NetworkRequiredPresenter_Factory.create(), daggerWords3DxComponent.provideSpacerFactoryProvider, provideSpanSizeProvider);
    // By this line, everything the view presenter needs is ready: the view, both sub-presenters,
    // the section, and the parent's connectivity, event bus and tablet providers.
    this.w2CreateGameViewPresenterProvider = W2CreateGameViewPresenter_Factory.create(provideCreateGameViewProvider, languagesPlayedPresenterProvider, facebookButtonPresenterProvider, provideNetworkRequiredSectionProvider, daggerWords3DxComponent.words2ConnectivityManagerProvider, daggerWords3DxComponent.provideEventBusProvider, daggerWords3DxComponent.isTabletProvider);
    this.providePresenterProvider = DoubleCheck.provider(W2CreateGameFragmentDxModule_ProvidePresenterFactory.create(w2CreateGameFragmentDxModule, w2CreateGameViewPresenterProvider));
    // The relay is created before the listener, because the listener's factory takes the relay
    // provider.
    this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
    this.viewLifecycleListenerProvider = DoubleCheck.provider(ViewLifecycleListener_Factory.create(viewLifecycleRelayProvider));
  }

  @Override
  public final void inject(NewCreateFragment newCreateFragment) {
    injectNewCreateFragment(newCreateFragment);
  }

  private NewCreateFragment injectNewCreateFragment(NewCreateFragment instance) {
    // MvpFragment members are set first, then NewCreateFragment's. The adapter is built on this
    // call by getRecyclerViewAdapter.
    MvpFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, daggerWords3DxComponent.provideExceptionLoggerProvider.get());
    NewCreateFragment_MembersInjector.injectMAdapter(instance, getRecyclerViewAdapter());
    NewCreateFragment_MembersInjector.injectMApplication(instance, daggerWords3DxComponent.providesWords2ApplicationProvider.get());
    return instance;
  }
}
