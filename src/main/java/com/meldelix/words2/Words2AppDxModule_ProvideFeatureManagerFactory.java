/*
 * Dagger Factory that supplies an IFeatureManager by calling the static
 * Words2AppDxModule.provideFeatureManager() on each get(). A null result is turned into a
 * NullPointerException by Preconditions.checkNotNull.
 */
package com.meldelix.words2;

import com.meldelix.toybox.features.IFeatureManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideFeatureManagerFactory implements Factory<IFeatureManager> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideFeatureManagerFactory(Words2AppDxModule module) {
    // This check runs only when the JVM has assertions enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public IFeatureManager get() {
    return Preconditions.checkNotNull(
        Words2AppDxModule.provideFeatureManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IFeatureManager> create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideFeatureManagerFactory(module);
  }
}
