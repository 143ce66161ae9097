/*
 * Adapts StreaksFtueDxModule.provideView to a Factory. get calls provideView on the held module
 * and throws a NullPointerException if it returns null. The static proxy method calls provideView
 * without that check. Each get returns the one view the module stores.
 */
package com.meldelix.wwf3.streaks.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public final class StreaksFtueDxModule_ProvideStreaksFtueDialogViewFactory implements Factory<StreaksFtueDialogView> {
  private final StreaksFtueDxModule module;

  public StreaksFtueDxModule_ProvideStreaksFtueDialogViewFactory(StreaksFtueDxModule module) {
    this.module = module;
  }

  @Override
  public StreaksFtueDialogView get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StreaksFtueDialogView> create(StreaksFtueDxModule module) {
    return new StreaksFtueDxModule_ProvideStreaksFtueDialogViewFactory(module);
  }

  public static StreaksFtueDialogView proxyProvideStreaksFtueDialogView(StreaksFtueDxModule instance) {
    return instance.provideView();
  }
}
