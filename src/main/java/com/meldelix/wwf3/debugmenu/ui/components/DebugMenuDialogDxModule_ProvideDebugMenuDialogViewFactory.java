/*
 * Dagger factory that returns the dialog view held by its module; get delegates through the static
 * proxy and throws if the module returns null.
 */
package com.meldelix.wwf3.debugmenu.ui.components;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DebugMenuDialogDxModule_ProvideDebugMenuDialogViewFactory implements Factory<DebugMenuDialogView> {
  private final DebugMenuDialogDxModule module;

  public DebugMenuDialogDxModule_ProvideDebugMenuDialogViewFactory(DebugMenuDialogDxModule module) {
    this.module = module;
  }

  @Override
  public DebugMenuDialogView get() {
    // The module hands back the same view object on every call, so repeated get calls yield one
    // instance.
    return Preconditions.checkNotNull(proxyProvideDebugMenuDialogView(module), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DebugMenuDialogView> create(DebugMenuDialogDxModule module) {
    return new DebugMenuDialogDxModule_ProvideDebugMenuDialogViewFactory(module);
  }

  public static DebugMenuDialogView proxyProvideDebugMenuDialogView(DebugMenuDialogDxModule instance) {
    return instance.provideDebugMenuDialogView();
  }
}
