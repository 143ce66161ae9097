/*
 * Builds a Section by resolving a solo-play presenter, a network-required presenter, a spacer
 * presenter factory and a span size from their providers and passing them to the module's
 * provideNetworkRequiredSection. The constructor and the static create method only store the
 * module and the providers, so no dependency is resolved until get is called.
 */
package com.meldelix.words2.myprofile.ui;

import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.common.recyclerview.NetworkRequiredPresenter;
import com.meldelix.words2.common.recyclerview.W2SpacerPresenterFactory;
import com.meldelix.words2.soloplay.ui.SoloPlayPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileViewDxModule_ProvideNetworkRequiredSectionFactory implements Factory<Section> {
  private final ProfileViewDxModule module;

  private final Provider<SoloPlayPresenter> soloPlayPresenterProvider;

  private final Provider<NetworkRequiredPresenter> networkRequiredPresenterProvider;

  private final Provider<W2SpacerPresenterFactory> spacerPresenterFactoryProvider;

  private final Provider<Integer> spanSizeProvider;

  public ProfileViewDxModule_ProvideNetworkRequiredSectionFactory(ProfileViewDxModule module,
      Provider<SoloPlayPresenter> soloPlayPresenterProvider,
      Provider<NetworkRequiredPresenter> networkRequiredPresenterProvider,
      Provider<W2SpacerPresenterFactory> spacerPresenterFactoryProvider,
      Provider<Integer> spanSizeProvider) {  
    this.module = module;
    this.soloPlayPresenterProvider = soloPlayPresenterProvider;
    this.networkRequiredPresenterProvider = networkRequiredPresenterProvider;
    this.spacerPresenterFactoryProvider = spacerPresenterFactoryProvider;
    this.spanSizeProvider = spanSizeProvider;
  }

  @Override
  public Section get() {  
    return Preconditions.checkNotNull(
        module.provideNetworkRequiredSection(
            soloPlayPresenterProvider.get(), networkRequiredPresenterProvider.get(), spacerPresenterFactoryProvider.get(), spanSizeProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Section> create(ProfileViewDxModule module,
      Provider<SoloPlayPresenter> soloPlayPresenterProvider,
      Provider<NetworkRequiredPresenter> networkRequiredPresenterProvider,
      Provider<W2SpacerPresenterFactory> spacerPresenterFactoryProvider,
      Provider<Integer> spanSizeProvider) {  
    return new ProfileViewDxModule_ProvideNetworkRequiredSectionFactory(module, soloPlayPresenterProvider, networkRequiredPresenterProvider, spacerPresenterFactoryProvider, spanSizeProvider);
  }
}
