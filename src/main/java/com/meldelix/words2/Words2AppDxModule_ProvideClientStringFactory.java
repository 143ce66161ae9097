/*
 * Builds a String from two other bindings: each get() resolves the client version and the AppSku
 * from their providers, then passes both to the module's static provideClientString, so the result
 * depends only on those two values. A null result becomes a NullPointerException.
 */
package com.meldelix.words2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Words2AppDxModule_ProvideClientStringFactory implements Factory<String> {
  private final Words2AppDxModule module;

  private final Provider<String> clientVersionProvider;

  private final Provider<WFApplication.AppSku> appSkuProvider;

  public Words2AppDxModule_ProvideClientStringFactory(
      Words2AppDxModule module,
      Provider<String> clientVersionProvider,
      Provider<WFApplication.AppSku> appSkuProvider) {
    this.module = module;
    this.clientVersionProvider = clientVersionProvider;
    this.appSkuProvider = appSkuProvider;
  }

  @Override
  public String get() {
    // Java evaluates arguments left to right, so the version provider is asked before the AppSku
    // provider; either may throw before provideClientString runs.
    return Preconditions.checkNotNull(
        proxyProvideClientString(module, clientVersionProvider.get(), appSkuProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(
      Words2AppDxModule module,
      Provider<String> clientVersionProvider,
      Provider<WFApplication.AppSku> appSkuProvider) {
    return new Words2AppDxModule_ProvideClientStringFactory(
        module, clientVersionProvider, appSkuProvider);
  }

  public static String proxyProvideClientString(
      Words2AppDxModule instance, String clientVersion, WFApplication.AppSku appSku) {
    return Words2AppDxModule.provideClientString(clientVersion, appSku);
  }
}
