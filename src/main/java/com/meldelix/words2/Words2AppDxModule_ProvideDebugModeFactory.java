/*
 * Supplies the Boolean false for this binding on every call, boxing the primitive result.
 */
package com.meldelix.words2;

import dagger.internal.Factory;

public final class Words2AppDxModule_ProvideDebugModeFactory implements Factory<Boolean> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideDebugModeFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return proxyProvideDebugMode(module);
  }

  public static Factory<Boolean> create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideDebugModeFactory(module);
  }

  public static boolean proxyProvideDebugMode(Words2AppDxModule instance) {
    // The module is not read, so every caller receives false.
    return false;
  }
}
