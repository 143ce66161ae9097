/*
 * Factory<Section> that builds the network-required section by calling the module's
 * provideNetworkRequiredSection with a presenter, a spacer factory and a span size. Each of these
 * comes from its own Provider at the moment get() runs. The factory keeps the module and providers
 * it was given and adds a null check on the result.
 */
package com.meldelix.words2.creategame.ui;

import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.common.recyclerview.NetworkRequiredPresenter;
import com.meldelix.words2.common.recyclerview.W2SpacerPresenterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class W2CreateGameFragmentDxModule_ProvideNetworkRequiredSectionFactory implements Factory<Section> {
  private final W2CreateGameFragmentDxModule module;
  private final Provider<NetworkRequiredPresenter> presenterProvider;
  private final Provider<W2SpacerPresenterFactory> spacerFactoryProvider;
  /**
   * Unboxed to int when passed to the module, so a null Integer from this provider would throw
   * NullPointerException.
   */
  private final Provider<Integer> spanSizeProvider;

  public W2CreateGameFragmentDxModule_ProvideNetworkRequiredSectionFactory(W2CreateGameFragmentDxModule module,
                                                                           Provider<NetworkRequiredPresenter> presenterProvider,
                                                                           Provider<W2SpacerPresenterFactory> spacerFactoryProvider,
                                                                           Provider<Integer> spanSizeProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
    this.spacerFactoryProvider = spacerFactoryProvider;
    this.spanSizeProvider = spanSizeProvider;
  }

  @Override
  public final Section get() {  
    return Preconditions.checkNotNull(
        module.provideNetworkRequiredSection(presenterProvider.get(), spacerFactoryProvider.get(), spanSizeProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that only wraps the given module and providers.
   */
  public static Factory<Section> create(W2CreateGameFragmentDxModule module, Provider<NetworkRequiredPresenter> presenterProvider, Provider<W2SpacerPresenterFactory> spacerFactoryProvider, Provider<Integer> spanSizeProvider) {  
    return new W2CreateGameFragmentDxModule_ProvideNetworkRequiredSectionFactory(module, presenterProvider, spacerFactoryProvider, spanSizeProvider);
  }
}
