/*
 * Supplies a Section for Dagger by calling ProfileViewDxModule.provideNetworkRequiredSection. On
 * each get() it takes one value from each of four providers and passes them on. A null Section
 * from the module is turned into an immediate NullPointerException that carries the message shown.
 */
package com.meldelix.words2.ui.main.myprofile;

import com.meldelix.words2.common.recyclerview.W2SpacerPresenterFactory;
import com.meldelix.words2.ui.main.gamelist.celldata.NetworkRequiredPresenter;
import com.meldelix.words2.soloplay.ui.SoloPlayPresenter;
import com.meldelix.words2.base.recyclerview.Section;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileViewDxModule_ProvideNetworkRequiredSectionFactory implements Factory<Section> {
  /**
   * The module instance whose provider method builds the Section. It is the same object on every
   * get() call.
   */
  private final ProfileViewDxModule module;

  private final Provider<SoloPlayPresenter> soloPlayPresenterProvider;

  private final Provider<NetworkRequiredPresenter> networkRequiredPresenterProvider;

  private final Provider<W2SpacerPresenterFactory> spacerPresenterFactoryProvider;

  private final Provider<Integer> sectionTypeProvider;

  public ProfileViewDxModule_ProvideNetworkRequiredSectionFactory(
      ProfileViewDxModule module,
      Provider<SoloPlayPresenter> soloPlayPresenterProvider,
      Provider<NetworkRequiredPresenter> networkRequiredPresenterProvider,
      Provider<W2SpacerPresenterFactory> spacerPresenterFactoryProvider,
      Provider<Integer> sectionTypeProvider) {  
    // These asserts are checked only when JVM assertions are enabled. Otherwise a null argument is
    // stored and fails later, inside get().
    assert module != null;
    this.module = module;
    assert soloPlayPresenterProvider != null;
    this.soloPlayPresenterProvider = soloPlayPresenterProvider;  
    assert networkRequiredPresenterProvider != null;
    this.networkRequiredPresenterProvider = networkRequiredPresenterProvider;  
    assert spacerPresenterFactoryProvider != null;
    this.spacerPresenterFactoryProvider = spacerPresenterFactoryProvider;  
    assert sectionTypeProvider != null;
    this.sectionTypeProvider = sectionTypeProvider;
  }

  @Override
  public Section get() {  
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // a missing section fails here rather than wherever the Section is later used.
    return Preconditions.checkNotNull(
        module.provideNetworkRequiredSection(soloPlayPresenterProvider.get(), networkRequiredPresenterProvider.get(), spacerPresenterFactoryProvider.get(), sectionTypeProvider.get()),
         "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds the factory with the same argument order as the constructor.
   */
  public static Factory<Section> create(
      ProfileViewDxModule module,
      Provider<SoloPlayPresenter> soloPlayPresenterProvider,
      Provider<NetworkRequiredPresenter> networkRequiredPresenterProvider,
      Provider<W2SpacerPresenterFactory> spacerPresenterFactoryProvider,
      Provider<Integer> sectionTypeProvider) {  
    return new ProfileViewDxModule_ProvideNetworkRequiredSectionFactory(module, soloPlayPresenterProvider, networkRequiredPresenterProvider, spacerPresenterFactoryProvider, sectionTypeProvider);
  }
}
