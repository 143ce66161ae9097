/*
 * Dagger factory for the named hint string, read from the module's data; a null result makes get
 * throw.
 */
package com.meldelix.wwf3.debugmenu.ui.components;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DebugMenuDialogDxModule_ProvideHintFactory implements Factory<String> {
  private final DebugMenuDialogDxModule module;

  public DebugMenuDialogDxModule_ProvideHintFactory(DebugMenuDialogDxModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // An unset hint arrives as the empty string that builder presets, not as null.
    return Preconditions.checkNotNull(proxyProvideHint(module), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(DebugMenuDialogDxModule module) {
    return new DebugMenuDialogDxModule_ProvideHintFactory(module);
  }

  public static String proxyProvideHint(DebugMenuDialogDxModule instance) {
    return instance.provideHint();
  }
}
