/*
 * Dagger factory for the named title string, read from the module's data; a null result makes get
 * throw.
 */
package com.meldelix.wwf3.debugmenu.ui.components;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DebugMenuDialogDxModule_ProvideTitleFactory implements Factory<String> {
  private final DebugMenuDialogDxModule module;

  public DebugMenuDialogDxModule_ProvideTitleFactory(DebugMenuDialogDxModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // Title has no preset in builder, so it is always a value the caller passed.
    return Preconditions.checkNotNull(proxyProvideTitle(module), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(DebugMenuDialogDxModule module) {
    return new DebugMenuDialogDxModule_ProvideTitleFactory(module);
  }

  public static String proxyProvideTitle(DebugMenuDialogDxModule instance) {
    return instance.provideTitle();
  }
}
