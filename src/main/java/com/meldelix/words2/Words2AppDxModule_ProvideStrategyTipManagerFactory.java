/*
 * Dagger factory for StrategyTipManager: get() calls the static
 * Words2AppDxModule.provideStrategyTipManager on each request with no caching here, and a null
 * result makes Preconditions.checkNotNull throw a NullPointerException with the given message.
 */
package com.meldelix.words2;

import com.meldelix.words2.managers.StrategyTipManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideStrategyTipManagerFactory implements Factory<StrategyTipManager> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideStrategyTipManagerFactory(Words2AppDxModule module) {
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public final StrategyTipManager get() {
    return Preconditions.checkNotNull(
        Words2AppDxModule.provideStrategyTipManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StrategyTipManager> create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideStrategyTipManagerFactory(module);
  }
}
