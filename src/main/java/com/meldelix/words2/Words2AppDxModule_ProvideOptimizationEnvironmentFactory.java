/*
 * Supplies an OptimizationEnvironment from the module's static provideOptimizationEnvironment,
 * passing the result through a null check so a null value throws a NullPointerException at
 * injection time.
 */
package com.meldelix.words2;

import com.meldelix.words2.eos.data.OptimizationEnvironment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideOptimizationEnvironmentFactory
    implements Factory<OptimizationEnvironment> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideOptimizationEnvironmentFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public OptimizationEnvironment get() {
    return Preconditions.checkNotNull(proxyProvideOptimizationEnvironment(module),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OptimizationEnvironment> create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideOptimizationEnvironmentFactory(module);
  }

  public static OptimizationEnvironment proxyProvideOptimizationEnvironment(
      Words2AppDxModule instance) {
    // The static method receives no arguments, so the value does not depend on the module instance
    // this factory was built with.
    return Words2AppDxModule.provideOptimizationEnvironment();
  }
}
