/*
 * Supplies an Android Context taken from the module's application via getApplicationContext,
 * guarded by a null check that throws instead of returning null.
 */
package com.meldelix.words2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideApplicationContextFactory implements Factory<Context> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideApplicationContextFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(proxyProvideApplicationContext(module),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideApplicationContextFactory(module);
  }

  public static Context proxyProvideApplicationContext(Words2AppDxModule instance) {
    // The value is looked up again on each call; nothing here caches it.
    return instance.application.getApplicationContext();
  }
}
