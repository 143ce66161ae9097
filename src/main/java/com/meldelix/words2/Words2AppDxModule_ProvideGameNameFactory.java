/*
 * Supplies a String from the module's application via getGameName, throwing a NullPointerException
 * if that returns null.
 */
package com.meldelix.words2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideGameNameFactory implements Factory<String> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideGameNameFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // The message states the rule the check enforces: this binding may not be null.
    return Preconditions.checkNotNull(proxyProvideGameName(module),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideGameNameFactory(module);
  }

  public static String proxyProvideGameName(Words2AppDxModule instance) {
    // No caching: each get() asks the application again.
    return instance.application.getGameName();
  }
}
