/*
 * Provides the module's dialog view to the graph. get() returns the view the module was
 * constructed with and throws NullPointerException if that view is null.
 * proxyProvideMiniStoreDialogView returns it directly, without the check.
 */
package com.meldelix.words2.store.ministore;

import com.meldelix.words2.store.ui.MiniStoreDialogView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MiniStoreDxModule_ProvideMiniStoreDialogViewFactory
    implements Factory<MiniStoreDialogView> {
  private final MiniStoreDxModule module;

  public MiniStoreDxModule_ProvideMiniStoreDialogViewFactory(MiniStoreDxModule module) {
    this.module = module;
  }

  @Override
  public MiniStoreDialogView get() {
    return Preconditions.checkNotNull(
        module.provideMiniStoreDialogView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MiniStoreDialogView> create(MiniStoreDxModule module) {
    return new MiniStoreDxModule_ProvideMiniStoreDialogViewFactory(module);
  }

  /** Proxies {@link MiniStoreDxModule#provideMiniStoreDialogView()}. */
  public static MiniStoreDialogView proxyProvideMiniStoreDialogView(MiniStoreDxModule instance) {
    return instance.provideMiniStoreDialogView();
  }
}
