/*
 * Supplies the dictionary fragment with a presenter, a lifecycle relay and an exception logger.
 * initialize builds the presenter from the module's dictionary view plus the parent's connectivity
 * and dictionary managers, and caches one relay. inject then sets the three MvpFragment fields on
 * the fragment.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay_Factory;
import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.wwf3.dictionary.ui.W3DictionaryFragment;
import com.meldelix.wwf3.dictionary.ui.W3DictionaryFragmentDxComponent;
import com.meldelix.wwf3.dictionary.ui.W3DictionaryFragmentDxModule;
import com.meldelix.wwf3.dictionary.ui.W3DictionaryFragmentDxModule_ProvideActivityFactory;
import com.meldelix.wwf3.dictionary.ui.W3DictionaryFragmentDxModule_ProvideDictionaryViewFactory;
import com.meldelix.wwf3.dictionary.ui.W3DictionaryFragment_MembersInjector;
import com.meldelix.wwf3.dictionary.ui.W3DictionaryPresenter;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

final class DaggerWords3DxComponent$W3DictionaryFragmentDxComponentImpl implements W3DictionaryFragmentDxComponent {
  final DaggerWords3DxComponent component;
  private final W3DictionaryFragmentDxModule w3DictionaryFragmentDxModule;
  private Provider<W3DictionaryPresenter> w3DictionaryPresenterProvider;
  private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  DaggerWords3DxComponent$W3DictionaryFragmentDxComponentImpl(DaggerWords3DxComponent component, W3DictionaryFragmentDxModule w3DictionaryFragmentDxModule) {
    this.component = component;
    // A null module throws NullPointerException here rather than on the first get.
    this.w3DictionaryFragmentDxModule = Preconditions.checkNotNull(w3DictionaryFragmentDxModule);
    initialize();
  }

  private void initialize() {
    // Unscoped: every get builds a new presenter and calls the module's view method again through
    // its factory.
    this.w3DictionaryPresenterProvider = () -> new W3DictionaryPresenter(W3DictionaryFragmentDxModule_ProvideDictionaryViewFactory.create(w3DictionaryFragmentDxModule).get(), component.words2ConnectivityManagerProvider.get(), component.dictionaryManagerProvider.get());
    // DoubleCheck keeps one relay per instance, so repeated injects through the same instance
    // share it.
    this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
  }

  @Override
  public void inject(W3DictionaryFragment fragment) {
    injectW3DictionaryFragment(fragment);
  }

  private W3DictionaryFragment injectW3DictionaryFragment(W3DictionaryFragment instance) {
    MvpFragment_MembersInjector.injectMPresenter(instance, this.w3DictionaryPresenterProvider.get());
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, this.viewLifecycleRelayProvider.get());
    // The logger comes straight from the parent's provider on each inject.
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, component.provideExceptionLoggerProvider.get());
    return instance;
  }
}
