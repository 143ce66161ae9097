/*
 * Supplies a String from the module's application via getGameType, with a null check that makes a
 * missing value fail at injection time.
 */
package com.meldelix.words2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideGameTypeFactory implements Factory<String> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideGameTypeFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(proxyProvideGameType(module),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideGameTypeFactory(module);
  }

  public static String proxyProvideGameType(Words2AppDxModule instance) {
    // Each get() repeats this lookup; nothing is cached.
    return instance.application.getGameType();
  }
}
