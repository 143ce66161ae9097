/*
 * Supplies a Boolean read from the module's isTablet field; every get() call reads the field
 * again, so it reflects the value held at that moment.
 */
package com.meldelix.words2;

import dagger.internal.Factory;

public final class Words2AppDxModule_IsTabletFactory implements Factory<Boolean> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_IsTabletFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return proxyIsTablet(module);
  }

  public static Factory<Boolean> create(Words2AppDxModule module) {
    return new Words2AppDxModule_IsTabletFactory(module);
  }

  public static boolean proxyIsTablet(Words2AppDxModule instance) {
    return instance.isTablet;
  }
}
