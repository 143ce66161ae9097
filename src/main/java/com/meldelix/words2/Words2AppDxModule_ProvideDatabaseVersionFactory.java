/*
 * Supplies the fixed Integer 243 for this binding, boxed from an int on each get() call.
 */
package com.meldelix.words2;

import dagger.internal.Factory;

public final class Words2AppDxModule_ProvideDatabaseVersionFactory implements Factory<Integer> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideDatabaseVersionFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return proxyProvideDatabaseVersion(module);
  }

  public static Factory<Integer> create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideDatabaseVersionFactory(module);
  }

  public static int proxyProvideDatabaseVersion(Words2AppDxModule instance) {
    // Returned whatever module instance is passed; nothing is read from it.
    return 243;
  }
}
