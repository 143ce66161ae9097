/*
 * Supplies a Boolean by asking the module's application whether it is a small tablet, repeating
 * the lookup on every get() call.
 */
package com.meldelix.words2;

import dagger.internal.Factory;

public final class Words2AppDxModule_IsSmallTabletFactory implements Factory<Boolean> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_IsSmallTabletFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    // The primitive is boxed, so no null check is needed.
    return proxyIsSmallTablet(module);
  }

  public static Factory<Boolean> create(Words2AppDxModule module) {
    return new Words2AppDxModule_IsSmallTabletFactory(module);
  }

  public static boolean proxyIsSmallTablet(Words2AppDxModule instance) {
    return instance.application.isSmallTablet();
  }
}
