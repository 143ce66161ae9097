/*
 * Factory that supplies the module's fragment. Each get rejects a null result, and the static
 * create wraps a module in a new instance.
 */
package com.meldelix.wwf3.debugmenu.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DebugMenuDxModule_ProvideFragmentFactory implements Factory<DebugMenuFragment> {
  private final DebugMenuDxModule module;

  public DebugMenuDxModule_ProvideFragmentFactory(DebugMenuDxModule module) {
    this.module = module;
  }

  @Override
  public final DebugMenuFragment get() {
    DebugMenuFragment provided = module.provideFragment();
    // The module returns the fragment passed to its constructor, so this only fails if that
    // fragment was null.
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DebugMenuFragment> create(DebugMenuDxModule module) {
    return new DebugMenuDxModule_ProvideFragmentFactory(module);
  }
}
