/*
 * Dagger Factory that supplies a ZTrackManager by calling the static
 * Words2AppDxModule.provideZTrackManager() on each get(). A null result raises a
 * NullPointerException through Preconditions.checkNotNull.
 */
package com.meldelix.words2;

import com.meldelix.wfframework.analytics.ztrack.ZTrackManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideZTrackManagerFactory implements Factory<ZTrackManager> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideZTrackManagerFactory(Words2AppDxModule module) {
    // This check runs only when the JVM has assertions enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public ZTrackManager get() {
    return Preconditions.checkNotNull(
        Words2AppDxModule.provideZTrackManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ZTrackManager> create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideZTrackManagerFactory(module);
  }
}
