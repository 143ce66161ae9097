/*
 * Dagger Factory that supplies the host activity by calling the module's provideActivity on each
 * get() and rejecting a null result. create wraps a module, and the static proxy calls the module
 * method directly without the null check.
 */
package com.meldelix.wwf3.soloseries.starrewards;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W3SoloSeriesStarRewardsDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  private final W3SoloSeriesStarRewardsDxModule module;

  public W3SoloSeriesStarRewardsDxModule_ProvideActivityFactory(W3SoloSeriesStarRewardsDxModule module) {  
    this.module = module;
  }

  @Override
  public Words2UXBaseActivity get() {  
    // A null activity fails here as a NullPointerException with this message instead of reaching
    // the caller.
    return Preconditions.checkNotNull(
        module.provideActivity(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(W3SoloSeriesStarRewardsDxModule module) {  
    return new W3SoloSeriesStarRewardsDxModule_ProvideActivityFactory(module);
  }

  /** Proxies {@link W3SoloSeriesStarRewardsDxModule#provideActivity()}. */
  public static Words2UXBaseActivity proxyProvideActivity(W3SoloSeriesStarRewardsDxModule instance) {  
    return instance.provideActivity();
  }
}
