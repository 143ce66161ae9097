/*
 * Supplies a String taken from the module's application via getGWFServerUrl, with a null check
 * that turns a missing value into a NullPointerException at the injection site.
 */
package com.meldelix.words2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideBaseUrlFactory implements Factory<String> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideBaseUrlFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(proxyProvideBaseUrl(module),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideBaseUrlFactory(module);
  }

  public static String proxyProvideBaseUrl(Words2AppDxModule instance) {
    // Looked up on every call rather than stored.
    return instance.application.getGWFServerUrl();
  }
}
