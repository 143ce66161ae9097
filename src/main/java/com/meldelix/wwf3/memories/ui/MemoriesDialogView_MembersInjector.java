/*
 * Dagger members injector for MemoriesDialogView. It holds one provider per injected field;
 * injectMembers pulls a value from each provider and writes it into the view. The presenter and
 * the two lifecycle fields belong to the base dialog class and are set through that class's own
 * injector methods. Only imageLoaderManager is assigned here directly, which needs that field to
 * be non-private and in this package.
 */
package com.meldelix.wwf3.memories.ui;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MemoriesDialogView_MembersInjector implements MembersInjector<MemoriesDialogView> {
  private final Provider<MemoriesDialogPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

  private final Provider<ImageLoaderManager> imageLoaderManagerProvider;

  public MemoriesDialogView_MembersInjector(
      Provider<MemoriesDialogPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ViewLifecycleListener> viewLifecycleListenerProvider,
      Provider<ImageLoaderManager> imageLoaderManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.viewLifecycleListenerProvider = viewLifecycleListenerProvider;
    this.imageLoaderManagerProvider = imageLoaderManagerProvider;
  }

  public static MembersInjector<MemoriesDialogView> create(
      Provider<MemoriesDialogPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ViewLifecycleListener> viewLifecycleListenerProvider,
      Provider<ImageLoaderManager> imageLoaderManagerProvider) {
    return new MemoriesDialogView_MembersInjector(presenterProvider, viewLifecycleRelayProvider, viewLifecycleListenerProvider, imageLoaderManagerProvider);
  }

  @Override
  public void injectMembers(MemoriesDialogView instance) {
    // The base class fields are set first, then this class's own field; each get may create a new
    // value or reuse one, depending on its provider.
    BaseDialogView_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    BaseDialogView_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    BaseDialogView_MembersInjector.injectMViewLifecycleListener(instance, viewLifecycleListenerProvider.get());
    injectMImageLoaderManager(instance, imageLoaderManagerProvider.get());
  }

  /**
   * Also callable on its own to set just this one field, without touching the base class fields.
   */
  public static void injectMImageLoaderManager(MemoriesDialogView instance,
      ImageLoaderManager imageLoaderManager) {
    instance.imageLoaderManager = imageLoaderManager;
  }
}
