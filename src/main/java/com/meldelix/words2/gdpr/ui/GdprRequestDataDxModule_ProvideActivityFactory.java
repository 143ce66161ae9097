/*
 * Dagger factory that supplies the Words2UXBaseActivity returned by the module's
 * provideActivity(), so activity-dependent navigators on the data request screen can receive it.
 */
package com.meldelix.words2.gdpr.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GdprRequestDataDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  private final GdprRequestDataDxModule module;

  public GdprRequestDataDxModule_ProvideActivityFactory(GdprRequestDataDxModule module) {
    this.module = module;
  }

  @Override
  public Words2UXBaseActivity get() {
    // A null activity from the module throws NullPointerException here rather than reaching a
    // navigator constructor.
    return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(GdprRequestDataDxModule module) {
    return new GdprRequestDataDxModule_ProvideActivityFactory(module);
  }

  public static Words2UXBaseActivity proxyProvideActivity(GdprRequestDataDxModule instance) {
    // This path has no null check.
    return instance.provideActivity();
  }
}
