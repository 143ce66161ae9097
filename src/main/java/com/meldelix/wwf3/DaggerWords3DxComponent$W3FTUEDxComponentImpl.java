/*
 * Wires a W3FTUEFragment: inject first fills the MvpFragment base fields (presenter, lifecycle
 * relay, exception logger) and then the fragment's RecyclerViewAdapter. The presenter combines the
 * module's activity and FTUE fragment with an offline dialog navigator and the parent's user
 * center, connectivity, discover and Facebook bindings. Every provider except the relay builds a
 * new object per get(). The relay alone is shared, so the adapter's ViewLifecycleListener wraps
 * the same relay the fragment receives.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay_Factory;
import com.meldelix.words2.Words2UXActivityNavigatorFactory;
import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.offlinedialog.ui.OfflineDialogNavigator;
import com.meldelix.wwf3.ftuev3.ui.W3FTUEDxComponent;
import com.meldelix.wwf3.ftuev3.ui.W3FTUEDxModule;
import com.meldelix.wwf3.ftuev3.ui.W3FTUEDxModule_ProvideActivityFactory;
import com.meldelix.wwf3.ftuev3.ui.W3FTUEDxModule_ProvideFTUEFragmentFactory;
import com.meldelix.wwf3.ftuev3.ui.W3FTUEFragment;
import com.meldelix.wwf3.ftuev3.ui.W3FTUEFragment_MembersInjector;
import com.meldelix.wwf3.ftuev3.ui.W3FTUEPresenter;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.facebook.domain.FacebookManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

final class DaggerWords3DxComponent$W3FTUEDxComponentImpl implements W3FTUEDxComponent {
  final DaggerWords3DxComponent component;
  private final W3FTUEDxModule w3FTUEDxModule;
  private Provider<Words2UXActivityNavigatorFactory> words2UXActivityNavigatorFactoryProvider;
  private Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider;
  private Provider<W3FTUEPresenter> w3FTUEPresenterProvider;
  private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;
  private Provider<ViewLifecycleListener> viewLifecycleListenerProvider;
  private Provider<RecyclerViewAdapter> recyclerViewAdapterProvider;

  DaggerWords3DxComponent$W3FTUEDxComponentImpl(DaggerWords3DxComponent component, W3FTUEDxModule w3FTUEDxModule) {
    this.component = component;
    this.w3FTUEDxModule = Preconditions.checkNotNull(w3FTUEDxModule);
    initialize();
  }

  private void initialize() {
    this.words2UXActivityNavigatorFactoryProvider = () -> new Words2UXActivityNavigatorFactory();
    // Builds a fresh navigator factory and asks the module for the activity on each call; the
    // resulting navigator goes only into the presenter.
    this.offlineDialogNavigatorProvider = () -> new OfflineDialogNavigator(W3FTUEDxModule_ProvideActivityFactory.create(w3FTUEDxModule).get(), this.words2UXActivityNavigatorFactoryProvider.get());
    // The DiscoverManager comes from the parent cast to Words3DxComponent, and the FacebookManager
    // from the parent's provideFacebookManager. Both inline providers are read at once, so they
    // act as direct calls.
    this.w3FTUEPresenterProvider = () -> new W3FTUEPresenter(W3FTUEDxModule_ProvideFTUEFragmentFactory.create(w3FTUEDxModule).get(), ((Provider<DiscoverManager>) () -> ((Words3DxComponent) component).provideDiscoverManager()).get(), component.words2UserCenterProvider.get(), this.offlineDialogNavigatorProvider.get(), component.words2ConnectivityManagerProvider.get(), ((Provider<FacebookManager>) () -> component.provideFacebookManager()).get());
    // Memoized once per component instance, which is what lets the listener and the fragment share
    // one relay.
    this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
    this.viewLifecycleListenerProvider = () -> new ViewLifecycleListener(this.viewLifecycleRelayProvider.get());
    // Each adapter gets its own listener, but every listener is bound to the shared relay.
    this.recyclerViewAdapterProvider = () -> new RecyclerViewAdapter(this.viewLifecycleListenerProvider.get());
  }

  @Override
  public void inject(W3FTUEFragment fragment) {
    injectW3FTUEFragment(fragment);
  }

  private W3FTUEFragment injectW3FTUEFragment(W3FTUEFragment instance) {
    MvpFragment_MembersInjector.injectMPresenter(instance, this.w3FTUEPresenterProvider.get());
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, this.viewLifecycleRelayProvider.get());
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, component.provideExceptionLoggerProvider.get());
    // Runs after the base members, so the presenter and relay fields are already assigned when the
    // adapter is set.
    W3FTUEFragment_MembersInjector.injectMRecyclerViewAdapter(instance, this.recyclerViewAdapterProvider.get());
    return instance;
  }
}
