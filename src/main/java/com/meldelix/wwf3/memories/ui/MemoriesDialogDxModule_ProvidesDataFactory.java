/*
 * Dagger factory that exposes MemoriesDialogDxModule.provideData() as a Factory and turns a null
 * result into an error.
 */
package com.meldelix.wwf3.memories.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MemoriesDialogDxModule_ProvidesDataFactory implements Factory<MemoriesDialogData> {
  private final MemoriesDialogDxModule module;

  public MemoriesDialogDxModule_ProvidesDataFactory(MemoriesDialogDxModule module) {
    this.module = module;
  }

  @Override
  public MemoriesDialogData get() {
    // provideData is not @Nullable, so if the module holds null data, checkNotNull throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideData(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MemoriesDialogData> create(MemoriesDialogDxModule module) {
    return new MemoriesDialogDxModule_ProvidesDataFactory(module);
  }

  /** Proxies {@link MemoriesDialogDxModule#provideData()}. */
  public static MemoriesDialogData proxyProvidesData(MemoriesDialogDxModule instance) {
    // Unlike get(), the proxy returns the module's value directly, without the null check.
    return instance.provideData();
  }
}
