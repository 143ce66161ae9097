/*
 * Dagger factory for the network_required_section binding. It keeps the module plus one provider
 * per parameter of provideNetworkRequiredSection. On each get it resolves all four in parameter
 * order, calls the module and rejects a null section with NullPointerException. Because that
 * binding is unscoped in the module, every get returns a newly constructed section.
 */
package com.meldelix.words2.store.ui;

import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.common.recyclerview.NetworkRequiredPresenter;
import com.meldelix.words2.common.recyclerview.W2SpacerPresenterFactory;
import com.meldelix.words2.soloplay.ui.SoloPlayPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreDxModule_ProvideNetworkRequiredSectionFactory implements Factory<Section> {
  private final StoreDxModule module;

  private final Provider<SoloPlayPresenter> soloPlayPresenterProvider;

  private final Provider<NetworkRequiredPresenter> networkRequiredPresenterProvider;

  private final Provider<W2SpacerPresenterFactory> spacerFactoryProvider;

  /**
   * Carries the primitive span_size binding; the Integer is unboxed for the module's int
   * parameter, so a null value would throw NullPointerException before the module runs.
   */
  private final Provider<Integer> spanSizeProvider;

  public StoreDxModule_ProvideNetworkRequiredSectionFactory(StoreDxModule module,
      Provider<SoloPlayPresenter> soloPlayPresenterProvider,
      Provider<NetworkRequiredPresenter> networkRequiredPresenterProvider,
      Provider<W2SpacerPresenterFactory> spacerFactoryProvider,
      Provider<Integer> spanSizeProvider) {
    this.module = module;
    this.soloPlayPresenterProvider = soloPlayPresenterProvider;
    this.networkRequiredPresenterProvider = networkRequiredPresenterProvider;
    this.spacerFactoryProvider = spacerFactoryProvider;
    this.spanSizeProvider = spanSizeProvider;
  }

  @Override
  public Section get() {
    // All four providers are queried on every call, so building a section requires each of them to
    // resolve.
    return Preconditions.checkNotNull(
        module.provideNetworkRequiredSection(soloPlayPresenterProvider.get(), networkRequiredPresenterProvider.get(), spacerFactoryProvider.get(), spanSizeProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Section> create(StoreDxModule module,
      Provider<SoloPlayPresenter> soloPlayPresenterProvider,
      Provider<NetworkRequiredPresenter> networkRequiredPresenterProvider,
      Provider<W2SpacerPresenterFactory> spacerFactoryProvider,
      Provider<Integer> spanSizeProvider) {
    // Only stores the module and providers; nothing is resolved until get.
    return new StoreDxModule_ProvideNetworkRequiredSectionFactory(module, soloPlayPresenterProvider, networkRequiredPresenterProvider, spacerFactoryProvider, spanSizeProvider);
  }
}
