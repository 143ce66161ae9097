/*
 * Supplies the WFApplication.AppSku stored in the module's appSku field, failing with a
 * NullPointerException if that field is null when get() runs.
 */
package com.meldelix.words2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideAppSkuFactory
    implements Factory<WFApplication.AppSku> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideAppSkuFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public WFApplication.AppSku get() {
    return Preconditions.checkNotNull(proxyProvideAppSku(module),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WFApplication.AppSku> create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideAppSkuFactory(module);
  }

  public static WFApplication.AppSku proxyProvideAppSku(Words2AppDxModule instance) {
    // Reads the field at call time rather than when this factory is built.
    return instance.appSku;
  }
}
