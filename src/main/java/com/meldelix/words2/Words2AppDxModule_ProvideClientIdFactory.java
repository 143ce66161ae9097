/*
 * Supplies an Integer read from the module's clientId field, boxing the primitive int so no null
 * check is needed.
 */
package com.meldelix.words2;

import dagger.internal.Factory;

public final class Words2AppDxModule_ProvideClientIdFactory implements Factory<Integer> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideClientIdFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return proxyProvideClientId(module);
  }

  public static Factory<Integer> create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideClientIdFactory(module);
  }

  public static int proxyProvideClientId(Words2AppDxModule instance) {
    // The field is read at each call, not copied when the factory is built.
    return instance.clientId;
  }
}
