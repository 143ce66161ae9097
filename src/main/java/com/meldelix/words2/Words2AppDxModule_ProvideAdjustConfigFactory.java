/*
 * Supplies the Words2InstallTracker.AdjustConfig built by the module's provideAdjustConfig method,
 * passing it through a null check before returning it.
 */
package com.meldelix.words2;

import com.meldelix.words2.analytics.domain.Words2InstallTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideAdjustConfigFactory
    implements Factory<Words2InstallTracker.AdjustConfig> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideAdjustConfigFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public Words2InstallTracker.AdjustConfig get() {
    // Each call invokes provideAdjustConfig again, so whether callers get one shared instance or a
    // new one depends on that method, not on this factory.
    return Preconditions.checkNotNull(proxyProvideAdjustConfig(module),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2InstallTracker.AdjustConfig> create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideAdjustConfigFactory(module);
  }

  public static Words2InstallTracker.AdjustConfig proxyProvideAdjustConfig(Words2AppDxModule instance) {
    return instance.provideAdjustConfig();
  }
}
