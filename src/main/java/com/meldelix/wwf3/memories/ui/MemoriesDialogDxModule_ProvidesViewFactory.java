/*
 * Dagger factory that exposes MemoriesDialogDxModule.provideView() as a Factory and turns a null
 * result into an error.
 */
package com.meldelix.wwf3.memories.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MemoriesDialogDxModule_ProvidesViewFactory implements Factory<MemoriesDialogView> {
  private final MemoriesDialogDxModule module;

  public MemoriesDialogDxModule_ProvidesViewFactory(MemoriesDialogDxModule module) {
    this.module = module;
  }

  @Override
  public MemoriesDialogView get() {
    // provideView is not @Nullable, so if the module holds a null view, checkNotNull throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MemoriesDialogView> create(MemoriesDialogDxModule module) {
    return new MemoriesDialogDxModule_ProvidesViewFactory(module);
  }

  /** Proxies {@link MemoriesDialogDxModule#provideView()}. */
  public static MemoriesDialogView proxyProvidesView(MemoriesDialogDxModule instance) {
    // Unlike get(), the proxy returns the module's view directly, without the null check.
    return instance.provideView();
  }
}
