/*
 * Adapts StreaksInfoDxModule.provideView into a Factory, so every get returns the module's stored
 * view.
 */
package com.meldelix.wwf3.streaks.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StreaksInfoDxModule_ProvideViewFactory implements Factory<StreaksInfoDialogView> {
  private final StreaksInfoDxModule module;

  public StreaksInfoDxModule_ProvideViewFactory(StreaksInfoDxModule module) {
    this.module = module;
  }

  @Override
  public StreaksInfoDialogView get() {
    // Fails with this message if the module holds null, because provideView is not marked
    // nullable.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StreaksInfoDialogView> create(StreaksInfoDxModule module) {
    return new StreaksInfoDxModule_ProvideViewFactory(module);
  }

  /** Proxies {@link StreaksInfoDxModule#provideView()}. */
  public static StreaksInfoDialogView proxyProvideView(StreaksInfoDxModule instance) {
    // Unlike get, this path does no null check.
    return instance.provideView();
  }
}
