package com.meldelix.wwf3;

import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay_Factory;
import com.meldelix.words2.reactnative.RNBaseFragment_MembersInjector;
import com.meldelix.words2.reactnative.RNDxComponent;
import com.meldelix.words2.reactnative.RNDxModule;
import com.meldelix.words2.reactnative.RNDxModule_ProvideViewFactory;
import com.meldelix.words2.reactnative.RNFragment;
import com.meldelix.words2.reactnative.RNFragmentPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Injects RNFragment. The view and the relay are cached once per component. The presenter, the
 * helper and the application come from elsewhere on each inject.
 */
final class DaggerWords3DxComponent$RNDxComponentImpl implements RNDxComponent {
  private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private Provider<RNFragment> provideViewProvider;

  private final RNDxModule rNDxModule;

  final DaggerWords3DxComponent daggerComponent;

  DaggerWords3DxComponent$RNDxComponentImpl(DaggerWords3DxComponent daggerComponent, RNDxModule rNDxModule) {
    this.daggerComponent = daggerComponent;
    this.rNDxModule = Preconditions.checkNotNull(rNDxModule);
    initialize();
  }

  private RNFragmentPresenter getRNFragmentPresenter() {
    // Creates a new presenter on every call, always bound to the single view held by
    // provideViewProvider.
    return new RNFragmentPresenter(provideViewProvider.get());
  }

  private void initialize() {
    this.provideViewProvider = DoubleCheck.provider(RNDxModule_ProvideViewFactory.create(rNDxModule));
    this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
  }

  @Override
  public final void inject(RNFragment rnFragment) {
    injectRNFragment(rnFragment);
  }

  /**
   * The presenter, relay and logger go through the MvpFragment injector. The helper and the
   * application go through the RNBaseFragment one. Both sets are applied to the same instance,
   * which is returned unchanged.
   */
  private RNFragment injectRNFragment(RNFragment instance) {
    MvpFragment_MembersInjector.injectMPresenter(instance, getRNFragmentPresenter());
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, daggerComponent.provideExceptionLoggerProvider.get());
    RNBaseFragment_MembersInjector.injectMRNHelper(instance, daggerComponent.provideRNHelperProvider.get());
    RNBaseFragment_MembersInjector.injectMApplication(instance, daggerComponent.providesWords2ApplicationProvider.get());
    return instance;
  }
}
