/*
 * Dagger factory that hands out the module's dialog callback: get delegates to the module's
 * provide method and throws a NullPointerException if the result is null.
 */
package com.meldelix.wwf3.debugmenu.ui.components;

import com.meldelix.words2.base.appmodel.AppModelCallback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DebugMenuDialogDxModule_ProvideDebugMenuDialogCallbackFactory implements Factory<AppModelCallback<String>> {
  private final DebugMenuDialogDxModule module;

  public DebugMenuDialogDxModule_ProvideDebugMenuDialogCallbackFactory(DebugMenuDialogDxModule module) {
    this.module = module;
  }

  @Override
  public AppModelCallback<String> get() {
    return Preconditions.checkNotNull(proxyProvideDebugMenuDialogCallback(module), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppModelCallback<String>> create(DebugMenuDialogDxModule module) {
    return new DebugMenuDialogDxModule_ProvideDebugMenuDialogCallbackFactory(module);
  }

  /**
   * The static proxy lets callers reach the module method without a factory instance, while create
   * wraps a module for use as a Factory in the graph.
   */
  public static AppModelCallback<String> proxyProvideDebugMenuDialogCallback(DebugMenuDialogDxModule instance) {
    return instance.provideDebugMenuDialogCallback();
  }
}
