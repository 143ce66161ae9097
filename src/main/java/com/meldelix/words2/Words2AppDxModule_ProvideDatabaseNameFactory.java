/*
 * Supplies a String from the module's static provideDatabaseName method, throwing a
 * NullPointerException if that method returns null.
 */
package com.meldelix.words2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideDatabaseNameFactory implements Factory<String> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideDatabaseNameFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(proxyProvideDatabaseName(module),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideDatabaseNameFactory(module);
  }

  public static String proxyProvideDatabaseName(Words2AppDxModule instance) {
    // Static call: the result does not depend on which module instance the factory was built with.
    return Words2AppDxModule.provideDatabaseName();
  }
}
