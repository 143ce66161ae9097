/*
 * Assembles what a PurchaseFlowFragment needs and writes it into the fragment's fields. The
 * constructor stores the parent component and the module, then initialize builds two providers.
 * Later, inject draws from those providers and from the parent's exception logger and event bus.
 * The presenter provider makes a new presenter on every call. The lifecycle relay is memoized, so
 * every fragment injected through one instance of this class shares one relay.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay_Factory;
import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.store.ui.PurchaseFlowDxComponent;
import com.meldelix.words2.store.ui.PurchaseFlowDxModule;
import com.meldelix.words2.store.ui.PurchaseFlowDxModule_ProvideActivityFactory;
import com.meldelix.words2.store.ui.PurchaseFlowDxModule_ProvidePurchaseFlowFragmentFactory;
import com.meldelix.words2.store.ui.PurchaseFlowFragment;
import com.meldelix.words2.store.ui.PurchaseFlowFragment_MembersInjector;
import com.meldelix.words2.store.ui.PurchaseFlowPresenter;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

final class DaggerWords3DxComponent$PurchaseFlowDxComponentImpl implements PurchaseFlowDxComponent {
  final DaggerWords3DxComponent component;
  private final PurchaseFlowDxModule purchaseFlowDxModule;
  private Provider<PurchaseFlowPresenter> purchaseFlowPresenterProvider;
  private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  DaggerWords3DxComponent$PurchaseFlowDxComponentImpl(DaggerWords3DxComponent component, PurchaseFlowDxModule purchaseFlowDxModule) {
    this.component = component;
    // Preconditions.checkNotNull throws NullPointerException on a null module here, so the
    // presenter provider never meets a missing module later.
    this.purchaseFlowDxModule = Preconditions.checkNotNull(purchaseFlowDxModule);
    initialize();
  }

  private void initialize() {
    // Each get() asks the module's fragment factory again and wraps that fragment in a new
    // presenter.
    this.purchaseFlowPresenterProvider = () -> new PurchaseFlowPresenter(PurchaseFlowDxModule_ProvidePurchaseFlowFragmentFactory.create(purchaseFlowDxModule).get());
    // DoubleCheck creates the relay lazily on the first get() and returns that same object
    // afterward.
    this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
  }

  @Override
  public void inject(PurchaseFlowFragment fragment) {
    injectPurchaseFlowFragment(fragment);
  }

  private PurchaseFlowFragment injectPurchaseFlowFragment(PurchaseFlowFragment instance) {
    // The presenter provider is not memoized, so each injected fragment receives its own new
    // presenter.
    MvpFragment_MembersInjector.injectMPresenter(instance, this.purchaseFlowPresenterProvider.get());
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, this.viewLifecycleRelayProvider.get());
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, component.provideExceptionLoggerProvider.get());
    // The base MvpFragment fields are filled first, and this subclass field comes last.
    PurchaseFlowFragment_MembersInjector.injectMEventBus(instance, component.provideEventBusProvider.get());
    return instance;
  }
}
