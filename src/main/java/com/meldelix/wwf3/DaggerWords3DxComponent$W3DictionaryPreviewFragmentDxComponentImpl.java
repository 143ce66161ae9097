/*
 * Wires a W3DictionaryPreviewFragment: inject fills its MvpFragment fields with a new
 * W3DictionaryPreviewPresenter, this component's single ViewLifecycleRelay and the parent's
 * exception logger. The presenter is built from three inputs: the module's dictionary view and the
 * parent's connectivity and dictionary managers. Each injection gets its own presenter, while the
 * relay is shared by every fragment this instance injects.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay_Factory;
import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.wwf3.dictionarypreview.ui.W3DictionaryPreviewFragment;
import com.meldelix.wwf3.dictionarypreview.ui.W3DictionaryPreviewFragmentDxComponent;
import com.meldelix.wwf3.dictionarypreview.ui.W3DictionaryPreviewFragmentDxModule;
import com.meldelix.wwf3.dictionarypreview.ui.W3DictionaryPreviewFragmentDxModule_ProvideActivityFactory;
import com.meldelix.wwf3.dictionarypreview.ui.W3DictionaryPreviewFragmentDxModule_ProvideDictionaryViewFactory;
import com.meldelix.wwf3.dictionarypreview.ui.W3DictionaryPreviewFragment_MembersInjector;
import com.meldelix.wwf3.dictionarypreview.ui.W3DictionaryPreviewPresenter;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

final class DaggerWords3DxComponent$W3DictionaryPreviewFragmentDxComponentImpl implements W3DictionaryPreviewFragmentDxComponent {
  final DaggerWords3DxComponent component;
  private final W3DictionaryPreviewFragmentDxModule w3DictionaryPreviewFragmentDxModule;
  private Provider<W3DictionaryPreviewPresenter> w3DictionaryPreviewPresenterProvider;
  private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  DaggerWords3DxComponent$W3DictionaryPreviewFragmentDxComponentImpl(DaggerWords3DxComponent component, W3DictionaryPreviewFragmentDxModule w3DictionaryPreviewFragmentDxModule) {
    this.component = component;
    // A null module throws NullPointerException here, before initialize builds any provider that
    // reads it.
    this.w3DictionaryPreviewFragmentDxModule = Preconditions.checkNotNull(w3DictionaryPreviewFragmentDxModule);
    initialize();
  }

  private void initialize() {
    // This provider is not memoized. Each get() asks the module for the view again and builds a
    // new presenter, reading the parent's providers only at that moment.
    this.w3DictionaryPreviewPresenterProvider = () -> new W3DictionaryPreviewPresenter(W3DictionaryPreviewFragmentDxModule_ProvideDictionaryViewFactory.create(w3DictionaryPreviewFragmentDxModule).get(), component.words2ConnectivityManagerProvider.get(), component.dictionaryManagerProvider.get());
    // DoubleCheck creates the relay on the first get() and returns that same instance on later
    // calls, under a lock.
    this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
  }

  @Override
  public void inject(W3DictionaryPreviewFragment fragment) {
    injectW3DictionaryPreviewFragment(fragment);
  }

  private W3DictionaryPreviewFragment injectW3DictionaryPreviewFragment(W3DictionaryPreviewFragment instance) {
    // The presenter is built only here, once per inject call.
    MvpFragment_MembersInjector.injectMPresenter(instance, this.w3DictionaryPreviewPresenterProvider.get());
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, this.viewLifecycleRelayProvider.get());
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, component.provideExceptionLoggerProvider.get());
    return instance;
  }
}
