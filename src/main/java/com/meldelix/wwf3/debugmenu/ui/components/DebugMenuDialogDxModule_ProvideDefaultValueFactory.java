/*
 * Dagger factory for the named default-value string; get reads it from the module's data and
 * throws a NullPointerException on null.
 */
package com.meldelix.wwf3.debugmenu.ui.components;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DebugMenuDialogDxModule_ProvideDefaultValueFactory implements Factory<String> {
  private final DebugMenuDialogDxModule module;

  public DebugMenuDialogDxModule_ProvideDefaultValueFactory(DebugMenuDialogDxModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // Data made through DebugMenuDialogPresenterData.builder yields the empty string here unless
    // the caller sets another value.
    return Preconditions.checkNotNull(proxyProvideDefaultValue(module), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(DebugMenuDialogDxModule module) {
    return new DebugMenuDialogDxModule_ProvideDefaultValueFactory(module);
  }

  public static String proxyProvideDefaultValue(DebugMenuDialogDxModule instance) {
    return instance.provideDefaultValue();
  }
}
