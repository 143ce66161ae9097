/*
 * Supplies a String produced by the module's provideApplicationName method, and throws a
 * NullPointerException with the message below if that method returns null.
 */
package com.meldelix.words2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideApplicationNameFactory implements Factory<String> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideApplicationNameFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(proxyProvideApplicationName(module),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideApplicationNameFactory(module);
  }

  public static String proxyProvideApplicationName(Words2AppDxModule instance) {
    // Calls the module instance method anew for every get(), so no value is cached in this
    // factory.
    return instance.provideApplicationName();
  }
}
