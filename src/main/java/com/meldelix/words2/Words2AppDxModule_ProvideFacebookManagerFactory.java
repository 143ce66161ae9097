/*
 * Dagger Factory that supplies a FacebookManager by calling the static
 * Words2AppDxModule.provideFacebookManager() on every get(). Preconditions.checkNotNull turns a
 * null result into a NullPointerException carrying the given message.
 */
package com.meldelix.words2;

import com.meldelix.toybox.facebook.FacebookManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideFacebookManagerFactory implements Factory<FacebookManager> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideFacebookManagerFactory(Words2AppDxModule module) {
    // This check runs only when JVM assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public FacebookManager get() {
    return Preconditions.checkNotNull(
        Words2AppDxModule.provideFacebookManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FacebookManager> create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideFacebookManagerFactory(module);
  }
}
