/*
 * Supplies a String from the module's application via getDapiServerUrl, throwing a
 * NullPointerException with the message below instead of returning null.
 */
package com.meldelix.words2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideDapiBaseUrlFactory implements Factory<String> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideDapiBaseUrlFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(proxyProvideDapiBaseUrl(module),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideDapiBaseUrlFactory(module);
  }

  public static String proxyProvideDapiBaseUrl(Words2AppDxModule instance) {
    // Fetched anew on each get(); this factory stores nothing.
    return instance.application.getDapiServerUrl();
  }
}
