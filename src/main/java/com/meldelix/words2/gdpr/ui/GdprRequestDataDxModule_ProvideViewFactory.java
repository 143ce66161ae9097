/*
 * Dagger factory that supplies the GdprRequestDataFragment returned by the module's provideView(),
 * calling the module on every get().
 */
package com.meldelix.words2.gdpr.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GdprRequestDataDxModule_ProvideViewFactory implements Factory<GdprRequestDataFragment> {
  private final GdprRequestDataDxModule module;

  public GdprRequestDataDxModule_ProvideViewFactory(GdprRequestDataDxModule module) {
    this.module = module;
  }

  @Override
  public GdprRequestDataFragment get() {
    // A null fragment throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GdprRequestDataFragment> create(GdprRequestDataDxModule module) {
    return new GdprRequestDataDxModule_ProvideViewFactory(module);
  }

  public static GdprRequestDataFragment proxyProvideView(GdprRequestDataDxModule instance) {
    // Static call to the module with no null check.
    return instance.provideView();
  }
}
