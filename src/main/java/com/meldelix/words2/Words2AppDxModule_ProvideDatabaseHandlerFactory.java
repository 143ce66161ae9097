/*
 * Supplies a String obtained from the module's static provideDatabaseHandler method, passing it
 * through a null check before it reaches the object that asked for it.
 */
package com.meldelix.words2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideDatabaseHandlerFactory implements Factory<String> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideDatabaseHandlerFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(proxyProvideDatabaseHandler(module),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideDatabaseHandlerFactory(module);
  }

  public static String proxyProvideDatabaseHandler(Words2AppDxModule instance) {
    // The static call reads nothing from the given module instance.
    return Words2AppDxModule.provideDatabaseHandler();
  }
}
