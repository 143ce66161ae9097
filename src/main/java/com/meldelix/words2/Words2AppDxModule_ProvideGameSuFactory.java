/*
 * Supplies the Words2Application.WordsSku returned by the module's application from getWordsSku,
 * and throws a NullPointerException instead of returning null.
 */
package com.meldelix.words2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideGameSuFactory
    implements Factory<Words2Application.WordsSku> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideGameSuFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public Words2Application.WordsSku get() {
    return Preconditions.checkNotNull(proxyProvideGameSu(module),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2Application.WordsSku> create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideGameSuFactory(module);
  }

  public static Words2Application.WordsSku proxyProvideGameSu(Words2AppDxModule instance) {
    // Looked up on each call through the application rather than stored in the factory.
    return instance.application.getWordsSku();
  }
}
