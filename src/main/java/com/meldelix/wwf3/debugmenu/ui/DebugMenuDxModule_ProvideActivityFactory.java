/*
 * Factory that supplies the host activity. Each get calls the module's provideActivity and rejects
 * a null result, and create wraps a module in a new factory.
 */
package com.meldelix.wwf3.debugmenu.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DebugMenuDxModule_ProvideActivityFactory
    implements Factory<Words2UXBaseActivity>
{
  private final DebugMenuDxModule module;
  public DebugMenuDxModule_ProvideActivityFactory(DebugMenuDxModule module) {
    this.module = module;
  }

  @Override
  public final Words2UXBaseActivity get() {
    Words2UXBaseActivity provided = module.provideActivity();
    // A null activity, such as one from a fragment that is not attached, fails here with a
    // NullPointerException carrying this message, so it never reaches the class being injected.
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(DebugMenuDxModule module) {
    return new DebugMenuDxModule_ProvideActivityFactory(module);
  }
}
