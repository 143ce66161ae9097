/*
 * Dagger factory for the offline Section. It holds the module and four providers. Each get() asks
 * every provider once, in this order: solo-play presenter, network-required presenter, spacer
 * factory, span size. It then passes the values to provideNetworkRequiredSection and rejects a
 * null result. Because that module method has no scope, each get() returns a new section object.
 */
package com.meldelix.wwf3.myprofile.ui;

import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.common.recyclerview.NetworkRequiredPresenter;
import com.meldelix.words2.common.recyclerview.W2SpacerPresenterFactory;
import com.meldelix.words2.soloplay.ui.SoloPlayPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class YourInfoViewPresenterDxModule_ProvideNetworkRequiredSectionFactory
    implements Factory<Section> {
  private final YourInfoViewPresenterDxModule module;

  private final Provider<SoloPlayPresenter> soloPlayPresenterProvider;

  private final Provider<NetworkRequiredPresenter> networkRequiredPresenterProvider;

  private final Provider<W2SpacerPresenterFactory> spacerFactoryProvider;

  /**
   * An Integer provider that is unboxed into the module's int parameter, so a null value would
   * throw NullPointerException.
   */
  private final Provider<Integer> spanSizeProvider;

  public YourInfoViewPresenterDxModule_ProvideNetworkRequiredSectionFactory(
      YourInfoViewPresenterDxModule module,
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
    return Preconditions.checkNotNull(
        module.provideNetworkRequiredSection(
            soloPlayPresenterProvider.get(),
            networkRequiredPresenterProvider.get(),
            spacerFactoryProvider.get(),
            spanSizeProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor. It stores the providers without calling
   * them, so nothing is built until get().
   */
  public static Factory<Section> create(
      YourInfoViewPresenterDxModule module,
      Provider<SoloPlayPresenter> soloPlayPresenterProvider,
      Provider<NetworkRequiredPresenter> networkRequiredPresenterProvider,
      Provider<W2SpacerPresenterFactory> spacerFactoryProvider,
      Provider<Integer> spanSizeProvider) {
    return new YourInfoViewPresenterDxModule_ProvideNetworkRequiredSectionFactory(
        module,
        soloPlayPresenterProvider,
        networkRequiredPresenterProvider,
        spacerFactoryProvider,
        spanSizeProvider);
  }
}
